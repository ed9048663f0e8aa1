/*
 * A Robolectric test that clicks a view carrying EmailClickListener twice. The first click happens
 * with the static useDirectEmailContact flag off and is expected to open ContactActivity. The
 * second happens with the flag on and is expected to open a chooser that wraps a mailto intent to
 * the gym's address. The @After method turns the flag off again because the test leaves it on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class EmailClickJobsTest {

    /**
     * The flag is static and outlives this test, so it is reset here for the tests that run later.
     */
    @After
    public void resetBuildFlag() {
        AppApplication.useDirectEmailContact = false;
    }

    /** J26: a tap opens the contact screen; in direct-email builds a mail to the gym's address (loaded at start). */
    @Test
    public void contactGym() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The screen the splash opens by itself is taken first, so the following
        // getNextStartedActivity calls see only launches from the listener.
        Ui.nextScreen(splash);
        // A bare View is enough as the button, because only its click listener is exercised.
        View button = new View(splash);
        button.setOnClickListener(new EmailClickListener(splash));
        button.performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The same listener is clicked again after the flag flips, which shows the flag is read at
        // click time.
        AppApplication.useDirectEmailContact = true;
        button.performClick();
        Intent chooser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("hello@dancity.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
