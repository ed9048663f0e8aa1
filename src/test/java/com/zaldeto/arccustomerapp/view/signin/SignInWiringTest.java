package com.zaldeto.arccustomerapp.view.signin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Preferences;

/** The seeded member signs in through the app's own screen, Retrofit interface and callback,
 *  against the backend stand-in (started by TestAppApplication). */
@RunWith(RobolectricTestRunner.class)
public class SignInWiringTest {
    @Test
    public void seededMemberSignsIn() throws Exception {
        ArcSignIn activity = Robolectric.buildActivity(ArcSignIn.class).setup().get();
        activity.phoneNumberField.setText("9876543210");
        activity.passwordField.setText("dance123");
        activity.signInButton.performClick();
        Intent next = null;
        // The answer comes on OkHttp's thread and is posted to the main looper.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        assertNotNull("no screen opened after sign-in", next);
        assertEquals(AppHomePageActitvity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", Preferences.getInstance().getString(Preferences.userId, ""));
    }
}
