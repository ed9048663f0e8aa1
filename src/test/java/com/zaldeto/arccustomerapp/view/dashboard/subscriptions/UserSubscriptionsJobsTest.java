/*
 * Checks the member's subscription list and its two navigation buttons. Before each test it signs
 * in and adds an upcoming PT subscription whose payment is recorded as FL, so the list holds two
 * plans, one shown as failed.
 */
package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class UserSubscriptionsJobsTest {
    @Before
    public void signIn() {
        // Sign-in comes before the record is added, which the screen then loads with the member's
        // other plan.
        Ui.signIn();
        JsonObject pt = new JsonObject();
        pt.addProperty("SubscriptionId", "402");
        pt.addProperty("CustomerUserId", "101");
        pt.addProperty("MembershipId", "303");
        pt.addProperty("Status", "Upcoming");
        // FL is the status the list is expected to show as "Payment Failed".
        pt.addProperty("PaymentStatus", "FL");
        Ui.backend().coll("Subscriptions").add(pt);
    }

    /** J38: my subscriptions list both plans with category and payment state. */
    @Test
    public void listsMySubscriptions() {
        UserSubscriptionsActivity screen = Robolectric.buildActivity(UserSubscriptionsActivity.class).setup().get();
        // Both plans must appear before the test goes on, since they load asynchronously.
        Ui.waitFor(() -> Ui.texts(screen).contains("Monthly unlimited") && Ui.texts(screen).contains("10 PT sessions"));
        assertTrue(Ui.texts(screen), Ui.texts(screen).contains("Payment Failed"));
    }

    /** J39: "Browse" opens the membership categories, "PT memberships" the trainers. */
    @Test
    public void browseAndPtButtons() {
        UserSubscriptionsActivity screen = Robolectric.buildActivity(UserSubscriptionsActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Monthly unlimited"));
        // Each click is followed by Ui.nextScreen so the next check sees only the intent that
        // button started.
        screen.browseMembershipsButton.performClick();
        assertEquals(SubscriptionCategoryActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
        screen.ptMembershipsButton.performClick();
        assertEquals(TrainersListActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
    }
}
