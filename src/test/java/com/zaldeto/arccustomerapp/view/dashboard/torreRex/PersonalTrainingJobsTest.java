package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class PersonalTrainingJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /** Gives the member a PT subscription (plan 303, with Kiran Das), as buying one does. */
    private static void subscribe(String id) {
        JsonObject pt = new JsonObject();
        pt.addProperty("SubscriptionId", id);
        pt.addProperty("CustomerUserId", "101");
        pt.addProperty("MembershipId", "303");
        pt.addProperty("StartDate", "2026-12-01");
        pt.addProperty("EndDate", "2027-02-28");
        pt.addProperty("Status", "Active");
        pt.addProperty("PaymentStatus", "Success");
        Ui.backend().coll("Subscriptions").add(pt);
    }

    private static String status(String sessionId) {
        for (JsonElement e : Ui.backend().coll("PTSessions")) if (sessionId.equals(e.getAsJsonObject().get("SessionId").getAsString())) return e.getAsJsonObject().get("Status").getAsString();
        return null;
    }

    /** Counts the session-request lists the bus delivers to the screens. */
    public static class Lists {
        int count;

        @Subscribe
        public void onList(RequestSessionListDO list) {
            count++;
        }
    }

    private static TorreRexActivity openTab() {
        return Robolectric.buildActivity(TorreRexActivity.class).setup().get();
    }

    /** J33, J36: without a PT plan the PT screen shows the trainers to choose from; a search narrows them. */
    @Test
    public void noPlanShowsTrainers() {
        TorreRexActivity screen = openTab();
        Ui.waitFor(() -> Ui.texts(screen).contains("Nisha Paul"));
        assertTrue(Ui.texts(screen).contains("Kiran Das"));
        assertEquals(View.GONE, screen.findViewById(R.id.linearPTSubscription).getVisibility());
        ((android.widget.EditText) screen.findViewById(R.id.etSearch)).setText("nisha");
        Ui.waitFor(() -> !Ui.texts(screen).contains("Kiran Das"));
        assertTrue(Ui.texts(screen).contains("Nisha Paul"));
    }

    /** J33: with one PT plan the screen shows its card: trainer, plan, payment and session counters, and the session requests. */
    @Test
    public void onePlanShowsItsCard() {
        subscribe("403");
        TorreRexActivity screen = openTab();
        Ui.waitFor(() -> Ui.texts(screen).contains("Mobility and stretching"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Kiran Das") && shown.contains("10 PT sessions") && shown.contains("Paid") && shown.contains("Legs and core"));
        assertEquals("10", ((android.widget.TextView) screen.findViewById(R.id.txtTotalSession)).getText().toString());
    }

    /** J34: accepting a session request records it, refreshes the counters and drops the row; rejecting (confirmed) drops the other. */
    @Test
    public void acceptAndRejectRequests() {
        subscribe("403");
        TorreRexActivity screen = openTab();
        Ui.waitFor(() -> Ui.texts(screen).contains("Legs and core"));
        View list = screen.findViewById(R.id.sessionLogRV);
        ((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.txtAccept).performClick();
        Ui.waitFor(() -> "Accepted".equals(status("1901")));
        Ui.waitFor(() -> !Ui.texts(screen).contains("Legs and core"));
        assertEquals("1", ((android.widget.TextView) screen.findViewById(R.id.txtSessionRecorded)).getText().toString());
        assertEquals("9", ((android.widget.TextView) screen.findViewById(R.id.txtPendingSession)).getText().toString());
        ((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.txtCancel).performClick();
        Ui.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "Rejected".equals(status("1902")));
        Ui.waitFor(() -> Ui.texts(screen).contains("No session requests found."));
    }

    /** J35: the card's trainer opens the trainer's profile, the plan its payment summary. */
    @Test
    public void cardNavigation() {
        subscribe("403");
        TorreRexActivity screen = openTab();
        Ui.waitFor(() -> Ui.texts(screen).contains("10 PT sessions"));
        screen.findViewById(R.id.txtTrainerName).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(TrainerProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("TrainerId"));
        screen.findViewById(R.id.planDetailLinear).performClick();
        next = Ui.nextScreen(screen);
        assertEquals(SubscriptionSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("403", next.getStringExtra("subscriptionId"));
    }

    /** J35: the recorded-sessions counter opens the list of the plan's recorded sessions. */
    @Test
    public void recordedSessionsList() {
        subscribe("403");
        for (JsonElement e : Ui.backend().coll("PTSessions")) e.getAsJsonObject().addProperty("Status", "Accepted");
        TorreRexActivity screen = openTab();
        Ui.waitFor(() -> "2".equals(((android.widget.TextView) screen.findViewById(R.id.txtSessionRecorded)).getText().toString()));
        screen.findViewById(R.id.linearSessionRecorded).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals("RECORDED", next.getStringExtra("sessionType"));
        PtSubscriptionSessionListActivity list = Robolectric.buildActivity(PtSubscriptionSessionListActivity.class, next).setup().get();
        Ui.waitFor(() -> Ui.texts(list).contains("2026-12-16 07:00"));
        assertTrue(Ui.texts(list).contains("Recorded Sessions") && Ui.texts(list).contains("2026-12-14 07:00"));
    }

    /** J37: with several PT plans the screen lists them; a row opens that plan's details with its requests. */
    @Test
    public void severalPlansListAndDetails() {
        subscribe("403");
        subscribe("404");
        TorreRexActivity screen = openTab();
        View list = screen.findViewById(R.id.subscriptionRV);
        Ui.waitFor(() -> ((android.view.ViewGroup) list).getChildCount() == 2);
        Ui.tap(((android.view.ViewGroup) list).getChildAt(0), "10 PT sessions");
        Intent next = Ui.nextScreen(screen);
        assertEquals(PTSubscriptionDetailsActivity.class.getName(), next.getComponent().getClassName());
        PTSubscriptionDetailsActivity details = Robolectric.buildActivity(PTSubscriptionDetailsActivity.class, next).setup().get();
        Ui.waitFor(() -> Ui.texts(details).contains("Mobility and stretching"));
        assertTrue(Ui.texts(details).contains("Kiran Das"));
    }

    /** J37: opened by subscription id, the details screen finds the plan itself and accepts a request. */
    @Test
    public void detailsBySubscriptionId() {
        subscribe("403");
        Lists lists = new Lists();
        EventBus.getDefault().register(lists);
        PTSubscriptionDetailsActivity details = Robolectric.buildActivity(PTSubscriptionDetailsActivity.class, new Intent().putExtra("subscriptionId", "403")).setup().get();
        // The screen asks for the requests on resume and again once it has found the plan; a list asked
        // before the tap but answered after it would bring the accepted row back: tap once both are in.
        Ui.waitFor(() -> lists.count == 2 && Ui.texts(details).contains("Legs and core"));
        assertTrue(Ui.texts(details).contains("10 PT sessions"));
        details.findViewById(R.id.txtAccept).performClick();
        Ui.waitFor(() -> "Accepted".equals(status("1901")));
        Ui.waitFor(() -> !Ui.texts(details).contains("Legs and core"));
    }
}
