/*
 * Runs the main earning screen for a signed-in user: it shows a random text captcha, checks what
 * the user types against it, and after an interstitial ad is shown adds points to the user's
 * record under users/<uid> in Firebase Realtime Database. A value listener on that record keeps cp
 * and cl in step with the database, shows the points, creates the record on first visit and
 * rebinds the validate and daily check-in buttons on every change. The level chosen by
 * generateCaptcha is kept in randoms and read later by showInterstitial to pick the reward, so a
 * captcha must be generated before it is validated. An auth-state listener, active between onStart
 * and onStop, sends the user back to MainActivity once signed out.
 */
package com.bribetor.captchamoney;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.bribetor.captchamoney.Model.UserModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * One click handler serves the bound controls; onClick tells them apart by comparing the clicked
 * view with each field.
 */
public class CaptchaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Views filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.btn_logout) Button btn_logout;
    @BindView(R.id.txt_point) TextView txt_point;
    @BindView(R.id.txt_level) TextView txt_level;
    @BindView(R.id.btn_validate) Button btn_validate;
    @BindView(R.id.edt_captcha) EditText edt_captcha;
    @BindView(R.id.txt_captcha) TextView txt_captcha;
    @BindView(R.id.btn_refresh) Button btn_refresh;
    @BindView(R.id.lv_instruction) LinearLayout lv_instruction;
    @BindView(R.id.lv_paymentreq) LinearLayout lv_paymentreq;
    @BindView(R.id.daily_checkin) Button btn_checkin;
    /**
     * Shared generator for picking captcha characters; the level itself is drawn from a separate
     * Random in generateCaptcha.
     */
    private static final Random random  = new Random();
    /**
     * Alphabet that every captcha character is drawn from by index; the comparison in onClick is
     * exact, so letter case counts.
     */
    private static final String CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNOPQRSTUVWXYZ234567890!@#$#@&";
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    DatabaseReference mDatabase;
    /**
     * Starting point total, written as a string when a new user record is created.
     */
    int point=50;
    /**
     * Level of the captcha now on screen, 1 to 3; showInterstitial turns it into a reward of ten
     * times its value.
     */
    int randoms;
    /**
     * Kept so onDestroy can detach the same listener from users/<uid>.
     */
    private ValueEventListener listener;
    String uid;
    FirebaseUser user;
    /**
     * Current point total and the amount counted toward the daily cap, parsed from the latest
     * snapshot; both stay null until the first snapshot arrives.
     */
    Integer cp, cl;
    /**
     * One interstitial instance is reused by check-in, refresh and validate; each of those sets a
     * new ad listener, so only the latest one reacts to a load.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        ButterKnife.bind(this);
        // ButterKnife has filled txt_captcha and txt_level by this point, so the first captcha can
        // be drawn; generateCaptcha writes to both.
        generateCaptcha(txt_captcha);
        mAdView = findViewById(R.id.adView);
        btn_logout.setOnClickListener(this);
        btn_validate.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        lv_instruction.setOnClickListener(this);
        lv_paymentreq.setOnClickListener(this);
        // Blocking progress dialog that stays up until the first database callback dismisses it in
        // one of its branches.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Getting Your Account");
        pDialog.setCancelable(false);
        pDialog.show();
        auth = FirebaseAuth.getInstance();
        // Assumes a user is already signed in; uid is read from this user below.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Registered only in onStart and removed in onStop, so a sign-out is noticed while the
        // activity is visible.
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if(user==null){
                    startActivity(new Intent(CaptchaActivity.this, MainActivity.class));
                    finish();
                }
            }
        };
        // All reads and writes go under users/<uid>, with multi-path updates keyed as
        // "<uid>/field" against this reference.
        mDatabase = FirebaseDatabase.getInstance().getReference("users");
        uid = user.getUid();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner listener only reports closing, load failure and leaving the app with toasts;
        // it does not affect points.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                Toast.makeText(getApplicationContext(), "Ad failed to load! error code: " + error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        mAdView.loadAd(adRequest);
        // Fires once with the current record and again after every change, including the writes
        // this activity makes, so cp, cl, the points text and the button handlers are refreshed
        // after each reward or check-in.
        listener=mDatabase.child(uid).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // Resets validate to the shared handler on each snapshot, so the limit handler
                    // below only stays in place while cl is 20000 or more.
                    btn_validate.setOnClickListener(CaptchaActivity.this);
                    // This local user shadows the auth user field inside the callback.
                    UserModel user = dataSnapshot.getValue(UserModel.class);
                    // Point and limitation are stored as strings; parseInt throws
                    // NumberFormatException if either is not a plain integer.
                    cp = Integer.parseInt(user.getPoint());
                    cl = Integer.parseInt(user.getLimitation());
                    // The check-in field is compared with this year/month/day string, so it must
                    // be stored in exactly the same slash format.
                    Date currentime = Calendar.getInstance().getTime();
                    SimpleDateFormat dt = new SimpleDateFormat("yyyy/MM/dd");
                    String stringdate = dt.format(currentime);
                    String dailycheckin = user.getCheckin();
                    // Once the counted amount reaches 20000, validate only shows the limit alert;
                    // for example cl 19990 still allows one more captcha, and a hard one raises it
                    // to 20020.
                    if (cl>=20000){
                        btn_validate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Sorry")
                                        .setContentText("Your Daily Limitation is over \n Please Do Daily Checkin Tomorrow")
                                        .show();
                            }
                        });
                    }
                    // Already checked in today: the button shows an ad and an error, and no points
                    // are written.
                    if (dailycheckin.equals(stringdate)) {
                        btn_checkin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AdRequest adRequest = new AdRequest.Builder().build();
                                mInterstitialAd.loadAd(adRequest);
                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        showInterstitial2();
                                    }
                                });
                                new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Already Checkin")
                                        .setContentText("Please Comeback Tomorrow")
                                        .show();
                            }
                        });
                    } else {
                        // First check-in of the day: adds 50 to cp and sets limitation back to
                        // "0", which lifts the 20000 cap on the next snapshot.
                        btn_checkin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The date is taken again at click time, so a click after midnight
                                // records the new day rather than the snapshot's day.
                                Date currentime = Calendar.getInstance().getTime();
                                SimpleDateFormat dt = new SimpleDateFormat("yyyy/MM/dd");
                                String stringdate = dt.format(currentime);
                                // One multi-path update writes all three fields together; with cp
                                // 250 it writes point "300".
                                Map<String, Object> map = new HashMap<>();
                                map.put(uid + "/" + "checkin", stringdate);
                                map.put(uid + "/" + "point", String.valueOf(cp + 50));
                                map.put(uid + "/" + "limitation", "0");
                                // Results are reported only through dialogs and toasts; the
                                // snapshot listener picks up the new values.
                                mDatabase.updateChildren(map).addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public void onComplete(@NonNull Task task) {
                                        if (task.isSuccessful()) {
                                            new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("Good job!")
                                                    .setContentText("Daily Checkin Success \n Please Comeback Tomorrow")
                                                    .show();
                                            // The ad is requested only after the write succeeds
                                            // and is shown as soon as it loads.
                                            AdRequest adRequest = new AdRequest.Builder().build();
                                            mInterstitialAd.loadAd(adRequest);
                                            mInterstitialAd.setAdListener(new AdListener() {
                                                @Override
                                                public void onAdLoaded() {
                                                    showInterstitial2();
                                                }
                                            });
                                        } else {
                                            Log.d("ERRORCHECKIN", "1");
                                            Toast.makeText(CaptchaActivity.this, "Check Your Connection Please", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    // Shows the value just parsed; the label changes only when a new snapshot
                    // arrives after a write completes.
                    txt_point.setText(String.valueOf(cp));
                    pDialog.dismissWithAnimation();
                }else{
                    // No record yet: create one with the starting points; that write triggers this
                    // listener again, which then takes the branch above.
                    pDialog.dismissWithAnimation();
                    UserModel users = new UserModel(user.getEmail(),String.valueOf(point),"0","0","notcheck");
                    mDatabase.child(uid).setValue(users).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()){
                                Log.d("CREATESUCCESS","1");
                            }else{
                                Log.d("ERRORCREATE","1");
                            }
                        }
                    });
                }
            }
            // A failed or denied read dismisses the dialog so the screen is not blocked, then
            // shows the database message.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                pDialog.dismissWithAnimation();
                Toast.makeText(CaptchaActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }
    /**
     * Shows the check-in ad only if it has finished loading; otherwise nothing happens.
     */
    private void showInterstitial2() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Draws a level from 1 to 3 into randoms and fills the given view with a captcha of matching
     * length: 6 characters for level 1, 8 for level 2 and 13 for level 3, then sets the level
     * label to its reward. For example, nextInt(3) returning 1 gives level 2 and an 8-character
     * captcha.
     */
    public void generateCaptcha(TextView txt_captcha){
        Random r = new Random();
        randoms = r.nextInt(3)+1;
        if (randoms==1){
            final StringBuilder token = new StringBuilder(5);
            for (int i = 0;  i < 6;  ++i)
                token.append(CHARS.charAt(random.nextInt(CHARS.length())));
            txt_captcha.setText(token.toString());
            txt_level.setText("Easy +10");
        }else if (randoms==2){
            final StringBuilder token = new StringBuilder(8);
            for (int i = 0;  i < 8;  ++i)
                token.append(CHARS.charAt(random.nextInt(CHARS.length())));
            txt_captcha.setText(token.toString());
            txt_level.setText("Medium +20");
        }else if (randoms==3){
            final StringBuilder token = new StringBuilder(13);
            for (int i = 0;  i < 13;  ++i)
                token.append(CHARS.charAt(random.nextInt(CHARS.length())));
            txt_captcha.setText(token.toString());
            txt_level.setText("Hard +30");
        }
    }

    @Override
    public void onClick(View v) {
        // The payment row opens the request form; the instruction row opens a plain dialog with
        // the instruction layout.
        if (v==lv_paymentreq){
            showDialogPayment();
        }else if (v==lv_instruction){
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.instruction_dialog);
            dialog.show();
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }else if (v==btn_refresh){
            // Refresh: a new captcha appears only when an interstitial is actually shown.
            final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Getting Another Captcha");
            pDialog.setCancelable(false);
            pDialog.show();
            // If an ad from an earlier load is still ready, it is shown and the captcha replaced
            // at once, before the new load starts.
            showInterstitialRefresh();
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            // Dismisses the progress dialog on both load and failure; on failure the captcha stays
            // the same.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    pDialog.dismissWithAnimation();
                    showInterstitialRefresh();
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    pDialog.dismissWithAnimation();
                    Toast.makeText(CaptchaActivity.this, "Check Your Connection Please "+i, Toast.LENGTH_SHORT).show();
                }
            });
        }else if (v==btn_logout){
            // The activity switch runs only when authListener is set, which onCreate does before
            // any click can arrive.
            auth.signOut();
            if (authListener != null) {
                auth.removeAuthStateListener(authListener);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }else if (v==btn_validate){
            // This dialog is dismissed by the ad listener below or by the mismatch branch.
            final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Validating");
            pDialog.setCancelable(false);
            pDialog.show();
            // Compares the full text exactly, case and length included; no trimming is done.
            String captcha = txt_captcha.getText().toString();
            String enter_captcha = edt_captcha.getText().toString();
                Toast.makeText(this, "Validating", Toast.LENGTH_SHORT).show();
                // A match only starts an ad load; points are written in showInterstitial once the
                // ad has loaded.
                if (Objects.equals(captcha,enter_captcha)){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            pDialog.dismissWithAnimation();
                            showInterstitial();
                        }

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // If the ad cannot load, no points are granted and the same captcha
                            // stays on screen for another try.
                            pDialog.dismissWithAnimation();
                            Toast.makeText(CaptchaActivity.this, "Check Your Connection Please "+i, Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    pDialog.dismissWithAnimation();
                    new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Oops...")
                            .setContentText("Please Check Again")
                            .show();
                }
        }
    }
    /**
     * Shows a ready ad and swaps the captcha; with no loaded ad it leaves the screen unchanged.
     */
    public void showInterstitialRefresh(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            generateCaptcha(txt_captcha);
        }
    }
    /**
     * Shows a ready ad, then rewards the level in randoms: level 1 adds 10, level 2 adds 20 and
     * level 3 adds 30 to both point and limitation in one update. For example, with cp 300, cl 100
     * and level 2 it writes point "320" and limitation "120". The new values are computed from cp
     * and cl as last read from the snapshot.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (randoms==1){
                Map<String, Object> map = new HashMap<>();
                map.put(uid+"/"+"limitation", String.valueOf(cl+10));
                map.put(uid+"/"+"point", String.valueOf(cp+10));
                mDatabase.updateChildren(map).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            // A new captcha and cleared input follow only a successful write; on
                            // failure the solved captcha stays on screen.
                            generateCaptcha(txt_captcha);
                            edt_captcha.setText("");
                            new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Good job!")
                                    .setContentText("You get 10 Point")
                                    .show();

                        } else {
                            Log.d("ERRORSPIN", "1");
                            Toast.makeText(CaptchaActivity.this, "Check Your Connection Please", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else if (randoms==2){
                Map<String, Object> map = new HashMap<>();
                map.put(uid+"/"+"limitation", String.valueOf(cl+20));
                map.put(uid+"/"+"point", String.valueOf(cp+20));
                mDatabase.updateChildren(map).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            generateCaptcha(txt_captcha);
                            edt_captcha.setText("");
                            new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Good job!")
                                    .setContentText("You get 20 Point")
                                    .show();
                        } else {
                            Log.d("ERRORSPIN", "1");
                            Toast.makeText(CaptchaActivity.this, "Check Your Connection Please", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else if (randoms==3){
                Map<String, Object> map = new HashMap<>();
                map.put(uid+"/"+"limitation", String.valueOf(cl+30));
                map.put(uid+"/"+"point", String.valueOf(cp+30));
                mDatabase.updateChildren(map).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            generateCaptcha(txt_captcha);
                            edt_captcha.setText("");
                            new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("Good job!")
                                    .setContentText("You get 30 Point")
                                    .show();
                        } else {
                            Log.d("ERRORSPIN", "1");
                            Toast.makeText(CaptchaActivity.this, "Check Your Connection Please", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }
    /**
     * Pauses the banner before the activity pauses; onResume resumes it after the activity
     * resumes.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    /**
     * Pairs with onStop so the auth listener is active only while the activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        auth.addAuthStateListener(authListener);
    }
    @Override
    public void onStop() {
        super.onStop();
        auth.removeAuthStateListener(authListener);
    }
    /**
     * Detaches the record listener registered in onCreate so no snapshot callbacks reach a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        mDatabase.child(uid).removeEventListener(listener);
        super.onDestroy();
    }
    /**
     * Opens the payment request form; the send button checks the point total at click time, using
     * cp from the latest snapshot.
     */
    public void showDialogPayment(){
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Validasi");
        dialog.setContentView(R.layout.payment_dialog);

        final EditText edt_name = dialog.findViewById(R.id.edt_name);
        final EditText edt_address = dialog.findViewById(R.id.edt_address);
        final EditText edt_paymentdetail = dialog.findViewById(R.id.edt_paymentdetail);
        Button btn_send = dialog.findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is allowed only at 500000 points or more; the points are not
                // deducted here.
                if (cp>=500000){
                    String to = "payments@mail.example";
                    String name = edt_name.getText().toString();
                    String address = edt_address.getText().toString();
                    String pdet = edt_paymentdetail.getText().toString();
                    // Body of the message
                    String message = "Hello i want to send my payment Request,here is my detail \nName : "+name+"\nAddress : "+address+"\nPayment Detail : "+pdet;

                    // Declare implicit Intent.
                    Intent email = new Intent(Intent.ACTION_SEND);

                    // Put the to email address string in email intent.
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});

                    // Put the subject string in intent.
                    email.putExtra(Intent.EXTRA_SUBJECT, "Paymen Request Captcha Money app");

                    // Put the message string in intent.
                    email.putExtra(Intent.EXTRA_TEXT, message);

                    // Set the type property of email intent to message/rfc822
                    email.setType("message/rfc822");

                    // Launch the chooser to select email application.
                    CaptchaActivity.this.startActivity(Intent.createChooser(email, "Select your email app"));
                }else {
                    new SweetAlertDialog(CaptchaActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Sorry")
                            .setContentText("You cannot send your request payment \n until your point is 500000")
                            .show();
                }
            }
        });
        // Widens the dialog to the full screen width, with its height fitting the content.
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }
}
