/*
 * Robolectric tests of CaptchaActivity against in-process Firebase Auth, Realtime Database and ad
 * classes that post their callbacks to the main looper. open signs in, optionally seeds the user's
 * record under users/<uid>, sets up the activity and drains the looper. stored reads that record
 * back the same way. Clicks and writes are followed by idle(), or by settle() where a dialog
 * closes with an animation, before assertions look at views, dialogs or the record.
 */
package com.bribetor.captchamoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.bribetor.captchamoney.Model.UserModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {
    /**
     * Formatted as yyyy/MM/dd once, when the class loads; the check-in test expects the record's
     * checkin field to hold exactly this string.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
    private ActivityController<CaptchaActivity> controller;
    private String uid;

    private DatabaseReference record() {
        return FirebaseDatabase.getInstance().getReference("users").child(uid);
    }

    /**
     * Each test passes its own email, and the in-process FirebaseAuth maps one email to one uid,
     * so every test works on its own record. A null point skips seeding and leaves a user with no
     * record, for the activity to create.
     */
    private CaptchaActivity open(String email, String point, String limitation, String checkin) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        if (point != null) {
            record().setValue(new UserModel(email, point, limitation, "0", checkin));
        }
        // setup() takes the activity through create, start and resume. The idle() after it runs
        // the posted auth, database and ad callbacks, so the views show stored values before a
        // test reads them.
        controller = Robolectric.buildActivity(CaptchaActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread on until dialogs closing with an animation are gone. */
    private static void settle() {
        // idleFor also advances the looper clock by two seconds, so delayed tasks due in that span
        // run; plain idle() leaves those queued.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private UserModel stored() {
        final UserModel[] user = new UserModel[1];
        // The in-memory database posts the current value to each new listener, so the array is
        // filled only when idle() below runs, and a missing record gives null. The listener stays
        // registered afterwards.
        record().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                user[0] = dataSnapshot.getValue(UserModel.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return user[0];
    }

    private static SweetAlertDialog latestAlert() {
        // Casts the newest dialog, so this fails if the last dialog shown was not a
        // SweetAlertDialog; the instruction and payment tests read their dialogs through
        // ShadowDialog directly.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newUserGetsRecordAndPointsFollowIt() {
        CaptchaActivity activity = open("account@example.com", null, null, null);
        // The first dialog shown is the loading alert raised while the record is fetched, so it is
        // checked by index rather than as the latest dialog.
        assertEquals("Getting Your Account", ((SweetAlertDialog) ShadowDialog.getShownDialogs().get(0)).getTitleText());
        UserModel user = stored();
        assertEquals("account@example.com", user.getEmail());
        assertEquals("50", user.getPoint());
        assertEquals("0", user.getLimitation());
        assertEquals("0", user.getLimitation2());
        assertEquals("notcheck", user.getCheckin());
        assertEquals("50", activity.txt_point.getText().toString());

        // A write to users/<uid>/point through the parent reference still reaches a listener
        // watching users/<uid>, because the written path starts with that path plus a slash, so
        // the record is delivered again.
        FirebaseDatabase.getInstance().getReference("users").updateChildren(Collections.<String, Object>singletonMap(uid + "/point", "70"));
        idle();
        assertEquals("70", activity.txt_point.getText().toString());
    }

    @Test
    public void captchaLengthMatchesItsLevel() {
        CaptchaActivity activity = open("levels@example.com", "0", "0", "notcheck");
        for (int i = 0; i < 30; i++) {
            activity.generateCaptcha(activity.txt_captcha);
            String level = activity.txt_level.getText().toString();
            int length = activity.txt_captcha.getText().length();
            assertEquals(level, level.equals("Easy +10") ? 6 : level.equals("Medium +20") ? 8 : 13, length);
            assertTrue(level, level.matches("Easy \\+10|Medium \\+20|Hard \\+30"));
        }
    }

    @Test
    public void rightCaptchaEarnsLevelPoints() {
        CaptchaActivity activity = open("validate@example.com", "100", "40", "notcheck");
        int points = 100, limitation = 40;
        java.util.Set<String> levels = new java.util.HashSet<>();
        // Loops until all three levels have been seen, for at most 200 rounds; the assertion after
        // the loop fails if a level never came up.
        for (int round = 0; round < 200 && levels.size() < 3; round++) {
            String captcha = activity.txt_captcha.getText().toString();
            String level = activity.txt_level.getText().toString();
            // Keeps what follows the last '+', so "Hard +30" gives 30.
            int amount = Integer.parseInt(level.replaceAll(".*\\+", ""));
            levels.add(level);
            activity.edt_captcha.setText(captcha);
            activity.btn_validate.performClick();
            idle();
            // Points and the day's limitation both rise by the reward: starting from 100 and 40,
            // an Easy round expects 110 and 50.
            points += amount;
            limitation += amount;
            assertEquals(level, String.valueOf(points), activity.txt_point.getText().toString());
            assertEquals(String.valueOf(limitation), stored().getLimitation());
            assertNotEquals(captcha, activity.txt_captcha.getText().toString());
            assertEquals("", activity.edt_captcha.getText().toString());
            assertEquals("Good job!", latestAlert().getTitleText());
            assertEquals("You get " + amount + " Point", latestAlert().getContentText());
        }
        assertEquals(3, levels.size());

        // With no ad unit id, any later interstitial load fails with code 3, so this click takes
        // the path where no ad is ready; the alert must still close and the points stay stored.
        activity.mInterstitialAd.setAdUnitId(null);
        activity.edt_captcha.setText(activity.txt_captcha.getText());
        activity.btn_validate.performClick();
        settle();
        assertFalse(latestAlert().isShowing());
        assertEquals(String.valueOf(points), stored().getPoint());
    }

    @Test
    public void wrongOrEmptyCaptchaIsRefused() {
        CaptchaActivity activity = open("wrong@example.com", "100", "0", "notcheck");
        for (String typed : new String[] {"", "not it"}) {
            activity.edt_captcha.setText(typed);
            activity.btn_validate.performClick();
            idle();
            assertEquals("Oops...", latestAlert().getTitleText());
            assertEquals("Please Check Again", latestAlert().getContentText());
            assertEquals("100", activity.txt_point.getText().toString());
        }
    }

    @Test
    public void dailyLimitStopsValidation() {
        // A limitation of 20000 counts as spent for the day, so a correct answer earns nothing and
        // point stays 100.
        CaptchaActivity activity = open("limit@example.com", "100", "20000", "notcheck");
        activity.edt_captcha.setText(activity.txt_captcha.getText());
        activity.btn_validate.performClick();
        idle();
        assertEquals("Sorry", latestAlert().getTitleText());
        assertTrue(latestAlert().getContentText().startsWith("Your Daily Limitation is over"));
        assertEquals("100", stored().getPoint());
    }

    @Test
    public void refreshShowsAnotherCaptcha() {
        CaptchaActivity activity = open("refresh@example.com", "100", "0", "notcheck");
        String captcha = activity.txt_captcha.getText().toString();
        activity.btn_refresh.performClick();
        assertEquals("Getting Another Captcha", latestAlert().getTitleText());
        idle();
        assertNotEquals(captcha, activity.txt_captcha.getText().toString());
        assertEquals("100", stored().getPoint());

        activity.mInterstitialAd.setAdUnitId(null);
        activity.btn_refresh.performClick();
        settle();
        assertFalse(latestAlert().isShowing());
    }

    @Test
    public void dailyCheckinOncePerDay() {
        // A checkin stamp that isn't today lets the first click through: it adds 50 points (100 to
        // 150), resets limitation from 300 to 0 and stamps TODAY. A second click the same day is
        // refused and leaves 150.
        CaptchaActivity activity = open("checkin@example.com", "100", "300", "2020/01/01");
        activity.btn_checkin.performClick();
        idle();
        UserModel user = stored();
        assertEquals("150", user.getPoint());
        assertEquals("0", user.getLimitation());
        assertEquals(TODAY, user.getCheckin());
        assertEquals("Good job!", latestAlert().getTitleText());

        activity.btn_checkin.performClick();
        idle();
        assertEquals("Already Checkin", latestAlert().getTitleText());
        assertEquals("150", stored().getPoint());
    }

    @Test
    public void instructionDialogShowsTheRules() {
        CaptchaActivity activity = open("instructions@example.com", "100", "0", "notcheck");
        activity.lv_instruction.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reads the rules as the first child of the dialog's content frame, which assumes the
        // dialog's content view is a single TextView.
        TextView rules = (TextView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(rules.getText().toString().contains("Hard +30"));
    }

    @Test
    public void paymentRequestNeedsHalfAMillionPoints() {
        // 499999 is one point under the threshold and 500000 is at it, so the pair pins the
        // boundary: below it, the send button shows an alert and starts nothing.
        CaptchaActivity activity = open("poor@example.com", "499999", "0", "notcheck");
        activity.lv_paymentreq.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        assertEquals("Sorry", latestAlert().getTitleText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = open("rich@example.com", "500000", "0", "notcheck");
        activity.lv_paymentreq.performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(R.id.edt_name)).setText("Ann");
        ((EditText) payment.findViewById(R.id.edt_address)).setText("1 Main St");
        ((EditText) payment.findViewById(R.id.edt_paymentdetail)).setText("IBAN 123");
        payment.findViewById(R.id.btn_send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("payments@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Ann") && text.contains("1 Main St") && text.contains("IBAN 123"));
    }

    @Test
    public void logoutAndSignOutElsewhereReturnToMain() {
        CaptchaActivity activity = open("logout@example.com", "100", "0", "notcheck");
        activity.btn_logout.performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second poll gives null, so logout started MainActivity exactly once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        activity = open("elsewhere@example.com", "100", "0", "notcheck");
        // This sign-out happens outside the activity: FirebaseAuth posts to its registered
        // listeners, so after idle() the activity's own listener must send the user back to
        // MainActivity.
        FirebaseAuth.getInstance().signOut();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsAndPausesWithTheScreen() {
        CaptchaActivity activity = open("banner@example.com", "100", "0", "notcheck");
        // The idle() in open ran the posted banner load; pausing and resuming the activity must
        // reach the banner.
        assertTrue(activity.mAdView.isLoaded());
        controller.pause();
        assertTrue(activity.mAdView.isPaused());
        controller.resume();
        assertFalse(activity.mAdView.isPaused());
    }
}
