/*
 * Checks MainActivity's login flow under Robolectric. A missing password gives a toast and no
 * sign-in. A filled form signs in, opens CaptchaActivity and finishes. A MainActivity built while
 * signed in forwards at once and finishes.
 */
package com.bribetor.captchamoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void loginOpensCaptchaScreen() {
        // Signs out first so that onCreate shows the form; a user still signed in would forward
        // straight to CaptchaActivity, leaving the view fields null.
        FirebaseAuth.getInstance().signOut();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.edt_email.setText("login@example.com");
        activity.btn_login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enter Your Email and Password", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        activity.edt_password.setText("secret");
        activity.btn_login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("login@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(CaptchaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The user is still signed in here, so this second activity takes the early-forward path
        // in onCreate.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CaptchaActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
