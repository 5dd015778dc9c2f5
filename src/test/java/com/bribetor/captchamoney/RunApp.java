/*
 * Launches the app from its package launch intent, as a device would, and prints the visible text
 * of each screen it reaches to standard output. start builds the activity an intent names, sets it
 * up, drains the main looper and walks its view tree through print. run logs in only when both the
 * email and password system properties are set, then starts whatever activity the click launched.
 */
package com.bribetor.captchamoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as its host does: mvn -B test -Dtest=RunApp [-Demail=... -Dpassword=...]. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = start(launch);
        String email = System.getProperty("email"), password = System.getProperty("password");
        if (email != null && password != null) {
            ((EditText) screen.findViewById(R.id.edt_email)).setText(email);
            ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
            screen.findViewById(R.id.btn_login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A failed sign-in starts nothing, so the run then ends on the login screen.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // Needs an intent with an explicit component; for an implicit one getComponent() gives
        // null and this line throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // Buttons and edit fields are TextViews too, so they print here; an empty one prints
            // its hint in brackets, and the walk never looks inside a TextView.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
