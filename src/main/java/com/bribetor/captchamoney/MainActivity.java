/*
 * Signs a user in with email and password through Firebase Auth, then hands over to
 * CaptchaActivity. onCreate forwards at once when a user is already signed in. Otherwise it shows
 * the form and routes login clicks to onClick, which needs both fields filled before it starts the
 * sign-in. The task's completion listener starts the captcha screen and finishes this one on
 * success, or shows a toast and keeps the form on failure.
 */
package com.bribetor.captchamoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    EditText edt_email, edt_password;
    Button btn_login;
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() != null) {
            startActivity(new Intent(MainActivity.this, CaptchaActivity.class));
            finish();
            // Returning before setContentView leaves the view fields null, but no click listener
            // has been set yet, so onClick never runs to read them.
            return;
        }
        setContentView(R.layout.activity_main);
        edt_email = findViewById(R.id.edt_email);
        edt_password = findViewById(R.id.edt_password);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_login) {
            String email = edt_email.getText().toString().trim();
            // Unlike the email, the password is not trimmed, so surrounding spaces count as part
            // of it, and a password of only spaces passes the empty check below.
            String password = edt_password.getText().toString();
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Please Enter Your Email and Password", Toast.LENGTH_SHORT).show();
                return;
            }
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        startActivity(new Intent(MainActivity.this, CaptchaActivity.class));
                        finish();
                    } else {
                        Toast.makeText(MainActivity.this, "Login Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
