/*
 * Exercises the notifications list: a test passes an unread count through the "newCount" extra,
 * waits for the list to load, then checks rows, the subtitle, the empty state and where a tap
 * leads.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class NotificationsJobsTest {

    private NotificationsActivity open(int newCount) {
        Ui.signIn();
        // newCount is only passed in; the list itself comes from the Notifications collection.
        Intent intent = new Intent().putExtra("newCount", newCount);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        // Waiting for the loaded list or the empty text lets the empty case return too.
        Ui.waitFor(() -> screen.notifications != null || screen.emptyText.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** J1: the member's notifications are listed, with the new-count subtitle. */
    @Test
    public void listsOwnNotifications() {
        NotificationsActivity screen = open(1);
        String shown = Ui.texts(screen);
        // A count of 1 gives the singular "notification" followed by a line break, matched
        // exactly.
        assertTrue(shown, shown.contains("1 new notification\n"));
        assertTrue(shown, shown.contains("Membership renewal") && shown.contains("Salsa social"));
        assertEquals(2, screen.recyclerView.getChildCount());
    }

    /** J1: with no notifications the empty text shows. */
    @Test
    public void noNotificationsShowsEmptyText() {
        // Index 1 goes before index 0 so the removals don't shift each other; this empties the
        // collection.
        Ui.backend().coll("Notifications").remove(1);
        Ui.backend().coll("Notifications").remove(0);
        NotificationsActivity screen = open(0);
        assertTrue(Ui.texts(screen).contains("No Notifications found"));
        // With no notifications and a count of 0 the subtitle is hidden.
        assertEquals(View.GONE, screen.subTitleText.getVisibility());
    }

    /** J2: tapping a linked notification opens its screen; one without a link opens nothing. */
    @Test
    public void tapOpensLinkedScreen() {
        NotificationsActivity screen = open(0);
        // Row 1 has no link, so its tap starts nothing and the queue stays empty.
        screen.recyclerView.getChildAt(1).findViewById(sdk.chat.ui.R.id.container).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.recyclerView.getChildAt(0).findViewById(sdk.chat.ui.R.id.container).performClick();
        // Row 0 links to the member's subscriptions.
        assertEquals(UserSubscriptionsActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
    }
}
