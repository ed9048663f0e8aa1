/*
 * Checks the app's start screen. On a first start it fetches the studio's details, stores them in
 * Preferences and SessionPrefs and opens sign-in. A signed-in member goes to the home page with
 * any push link passed on. With no network it shows an "Internet Unavailable" dialog and opens
 * nothing. An empty FitnessCenters collection makes the studio request fail with a "Server Error"
 * alert. Each test builds the activity with Robolectric and reads the next screen through
 * Ui.nextScreen or the activity shadow.
 */
package com.zaldeto.arccustomerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.Preferences;
import app.util.SessionPrefs;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenJobsTest {

    /** Signs in, forgetting the home page the sign-in screen opened. */
    private static void signIn() {
        Ui.signIn();
    }

    /** J1: a first start fetches the studio's details, stores them and opens sign-in after the wait. */
    @Test
    public void firstStartStoresStudioAndOpensSignIn() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = Ui.nextScreen(splash);
        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSignIn", false));
        assertEquals("Dancity Studio", Preferences.getInstance().getString(SessionPrefs.getInstance().fcNamePrefKey, ""));
        // The latitude is read back as the same string the studio record holds.
        assertEquals("12.9716", SessionPrefs.getInstance().getFcLat());
        assertEquals("Please accept the studio terms.", Preferences.getInstance().getString(Preferences.termMessage, ""));
        assertTrue(splash.isFinishing());
    }

    /** J1: a signed-in member goes from the splash to the home page, with the push's link passed on. */
    @Test
    public void signedInMemberGoesHomeWithLink() {
        signIn();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
                .putExtra("Link", "OFFERS").putExtra("LinkId", "7");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, push).setup().get();
        Intent next = Ui.nextScreen(splash);
        assertEquals(AppHomePageActitvity.class.getName(), next.getComponent().getClassName());
        assertEquals("OFFERS", next.getStringExtra("Link"));
        assertEquals("7", next.getStringExtra("LinkId"));
        // LinkSubId was not on the push, so it is passed on as an empty string rather than null.
        assertEquals("", next.getStringExtra("LinkSubId"));
        // ScreenType "notification" marks the home page as opened from a push.
        assertEquals("notification", next.getStringExtra("ScreenType"));
    }

    /** J1: offline with no studio details: "Internet Unavailable", no next screen, OK closes the app. */
    @Test
    public void offlineShowsDialogAndOpensNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The dialog is shown during setup, so it can be read straight away without waiting.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Unavailable", shadowOf(dialog).getTitle().toString());
        // Several settles let posted and delayed work run, so a next screen opened late would
        // still be caught by the null check.
        Ui.settle();
        Ui.settle();
        Ui.settle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    /** J1: the server refuses the studio request: a "Server Error" alert, and the splash stays. */
    @Test
    public void serverErrorShowsAlert() {
        JsonArray centers = Ui.backend().coll("FitnessCenters");
        while (centers.size() > 0) centers.remove(0);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Server Error".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        Ui.settle();
        // After the alert and a settle, no screen has been started, so the splash stays.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
