package app.dashboard.home.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** Home jobs beyond the first load: free trial, gold members, membership categories, live sessions. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest {

    private ActivityController<AppHomePageActitvity> controller;
    private AppHomePageActitvity screen;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private HomeFragment openHome() {
        Ui.signIn();
        screen = (controller = Robolectric.buildActivity(AppHomePageActitvity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof HomeFragment) home[0] = (HomeFragment) f;
            return home[0] != null && home[0].homeData != null;
        });
        Ui.settle();
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // screens opened while loading are not what the tests tap for
        }
        return home[0];
    }

    /** J11: the "free trial" action item claims the trainer's free trial; the server keeps the claim and home reloads. */
    @Test
    public void actionItemClaimsFreeTrial() {
        JsonObject item = new JsonObject();
        item.addProperty("Text", "Claim your free trial");
        item.addProperty("Link", "FREE_TRIAL");
        item.addProperty("ColorCode", "#2E7D32");
        Ui.backend().coll("ActionItems").set(0, item);
        HomeFragment home = openHome();
        Ui.tap(home.getView(), "Claim your free trial");
        Ui.waitFor(() -> Ui.backend().coll("OfferClaims").size() == 1);
        assertEquals("101", Ui.backend().coll("OfferClaims").get(0).getAsJsonObject().get("CustomerUserId").getAsString());
        assertEquals("", Ui.backend().coll("OfferClaims").get(0).getAsJsonObject().get("OfferId").getAsString());
    }

    /** J12: "view more" on the gold members opens the sheet with the members; a search of 2+ letters narrows it, one letter does nothing. */
    @Test
    public void goldMembersSheetSearches() {
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, home.goldMemberLayout.getVisibility());
        home.viewMoreLabel.performClick();
        Ui.waitFor(() -> home.clientList.size() == 2);
        String shown = Ui.texts(home.clientListRecycler);
        assertTrue(shown, shown.contains("Ravi Menon") && shown.contains("Meera Iyer"));
        home.searchEditText.setText("M");
        Ui.settle();
        assertEquals(2, home.clientList.size());
        home.searchEditText.setText("Mee");
        Ui.waitFor(() -> home.clientList.size() == 1 && Ui.texts(home.clientListRecycler).contains("Meera Iyer"));
        home.searchEditText.setText("");
        Ui.waitFor(() -> home.clientList.size() == 2);
    }

    /** J3: the membership categories show on home; a tap opens that category's plans. */
    @Test
    public void membershipCategoriesOpenPlans() {
        HomeFragment home = openHome();
        Ui.waitFor(() -> home.membershipLayout.getVisibility() == View.VISIBLE && home.membershipRecycler.getChildCount() == 2);
        home.membershipRecycler.getChildAt(1).findViewById(sdk.chat.ui.R.id.container).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(FCMembershipsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("categoryId"));
    }

    /** J7: joining a live session on home (confirmed) records the join once and, after the quality pick, starts the video call in its room. */
    @Test
    public void joinsLiveSession() {
        HomeFragment home = openHome();
        View card = Ui.find(home.getView(), "Topic: Salsa live");
        while (card.findViewById(com.hnw.dancity.R.id.joinNowL) == null) card = (View) card.getParent();
        card.findViewById(com.hnw.dancity.R.id.joinNowL).performClick();
        Ui.settle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && Ui.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Medium") != null);
        Ui.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Medium");
        Intent call = Ui.nextScreen(screen);
        assertTrue(call.getComponent().getClassName().endsWith("VideoCallActivity"));
        assertEquals("480", call.getStringExtra("videoQuality"));
        Ui.settle();
        assertEquals(1, Ui.backend().coll("SessionJoins").size());
        assertEquals("2001", Ui.backend().coll("SessionJoins").get(0).getAsJsonObject().get("session_ids").getAsString());
    }
}
