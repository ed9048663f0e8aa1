package com.zaldeto.arccustomerapp.view.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Preferences;
import testing.Ui;

/** The seeded member signs in through the app's own screen, Retrofit interface and callback,
 *  against the backend stand-in (started by TestAppApplication), and reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInWiringTest {
    @Test
    public void seededMemberSignsIn() {
        ArcSignIn activity = Robolectric.buildActivity(ArcSignIn.class).setup().get();
        activity.phoneNumberField.setText(Ui.PHONE);
        activity.passwordField.setText(Ui.PASSWORD);
        activity.signInButton.performClick();
        Intent next = Ui.nextScreen(activity);
        assertEquals(AppHomePageActitvity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", Preferences.getInstance().getString(Preferences.userId, ""));
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class, next).setup().get();
        Ui.waitFor(() -> Ui.texts(home).contains("Asha"));
    }
}
