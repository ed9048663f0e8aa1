/*
 * Exercises the demo screen's dialog and snackbar buttons and its two navigation taps. It also
 * tests a delayed notifier that shows an alert while the screen is in front and posts a
 * notification once the screen has paused. Each navigation is read back from the activity shadow's
 * queue of started activities.
 */
package com.zaldeto.arccustomerapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class DemoJobsTest {

    /**
     * Takes the next started intent off the shadow's queue and returns its target class name; each
     * call consumes one, so calls must follow the taps in order.
     */
    private static String next(DemoActivity demo) {
        return shadowOf(demo).getNextStartedActivity().getComponent().getClassName();
    }

    /** J28: the demo's dialog, snackbar and taps: card to the home page, image to the plans. */
    @Test
    public void dialogSnackbarAndTaps() {
        // setup runs the activity to resumed so its buttons respond to clicks.
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.showDialogButton.performClick();
        assertEquals("Hey hello", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        demo.snackbarButton.performClick();
        // The snackbar text is searched for from the root view rather than inside the main
        // container.
        assertNotNull(Ui.find(demo.mainContainer.getRootView(), "Hey hello"));
        demo.cardView.performClick();
        assertEquals(AppHomePageActitvity.class.getName(), next(demo));
        demo.image2.performClick();
        assertEquals(FCMembershipsActivity.class.getName(), next(demo));
    }

    /** J28: 5 s after the QR button: an alert while the screen is in front, a notification once it has left. */
    @Test
    public void notifierAlertsOrNotifies() {
        ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class).setup();
        DemoActivity demo = controller.get();
        // The alert comes after a delay, so the test polls until one with the active title shows;
        // the title is matched exactly as the screen writes it.
        demo.qrCodeButton.performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Activty Active".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The second press is followed at once by pause, so when the delay ends the screen is no
        // longer in front and a notification is expected instead of an alert.
        demo.qrCodeButton.performClick();
        controller.pause();
        NotificationManager nm = (NotificationManager) demo.getSystemService(Context.NOTIFICATION_SERVICE);
        Ui.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        assertTrue(shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence("android.text").toString().contains("Activty Inactive"));
    }
}
