package app.dashboard.home.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.waterintake.WaterIntakeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private ActivityController<AppHomePageActitvity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test\'s events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private AppHomePageActitvity screen;

    /** Signs in, opens the home page as the app does and waits for the home tab's data. */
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
        while (org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // screens opened while loading are not what the tests tap for
        }
        return home[0];
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** J1: the home tab shows the member's cards (unread count, trainers, today's classes, workshops); pull to refresh reloads them. */
    @Test
    public void homeShowsCards() {
        HomeFragment home = openHome();
        String shown = Ui.texts(home.getView());
        assertEquals(" 2 ", home.notificationCount.getText().toString());
        assertTrue(shown, shown.contains("Kiran Das\nNisha Paul"));
        assertTrue(shown, shown.contains("Salsa beginners") && shown.contains("Contemporary flow"));
        assertTrue(shown, shown.contains("Bachata weekend workshop"));
        // Pull to refresh: a notification that came in since shows in the count.
        com.google.gson.JsonObject note = Ui.backend().coll("Notifications").get(0).getAsJsonObject().deepCopy();
        note.addProperty("NotificationId", "1299");
        Ui.backend().coll("Notifications").add(note);
        home.onRefresh();
        Ui.waitFor(() -> " 3 ".equals(home.notificationCount.getText().toString()));
    }

    /** J16: tapping the "Log Weight" action tile opens the weight log. */
    @Test
    public void logWeightTileOpensWeightLog() {
        HomeFragment home = openHome();
        View label = withText(home.getView(), "Log Weight");
        ((View) label.getParent()).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(WeightListsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("weight", next.getStringExtra("screenType"));
    }

    /** J15: the cards open their screens: hydration, the notifications bell (with the new count), the avatar (own profile). */
    @Test
    public void cardsOpenTheirScreens() {
        HomeFragment home = openHome();
        home.hydrationCard.performClick();
        assertEquals(WaterIntakeActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
        home.notificationImage.performClick();
        Intent bell = Ui.nextScreen(screen);
        assertEquals(com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity.class.getName(), bell.getComponent().getClassName());
        assertEquals(2, bell.getIntExtra("newCount", 0));
        home.userImage.performClick();
        Intent avatar = Ui.nextScreen(screen);
        assertTrue(avatar.getComponent().getClassName().endsWith("CommunityProfileActivity"));
        assertEquals("101", avatar.getStringExtra("profileUserId"));
    }

    /** J6: "Join batch" lists the batches; joining one after confirming stores it and home shows it; leaving removes it. */
    @Test
    public void joinsAndLeavesBatch() {
        HomeFragment home = openHome();
        home.joinBatchesLabel.performClick();
        app.fitnesscenter.batchslots.SlotSheetFragment[] sheet = new app.fitnesscenter.batchslots.SlotSheetFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments())
                if (f instanceof app.fitnesscenter.batchslots.SlotSheetFragment && f.getView() != null) sheet[0] = (app.fitnesscenter.batchslots.SlotSheetFragment) f;
            return sheet[0] != null && sheet[0].slotList.getChildCount() == 2;
        });
        sheet[0].slotList.getChildAt(1).findViewById(com.hnw.dancity.R.id.lblJoinBatch).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> home.batchRecycler.getVisibility() == View.VISIBLE && home.batchRecycler.getChildCount() == 1);
        assertEquals("1702", Ui.backend().coll("BatchMembers").get(0).getAsJsonObject().get("BatchId").getAsString());
        assertTrue(Ui.texts(home.batchRecycler).contains("Evening contemporary"));

        home.batchRecycler.getChildAt(0).findViewById(com.hnw.dancity.R.id.imgDelete).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> home.noBatchLabel.getVisibility() == View.VISIBLE);
        assertEquals(0, Ui.backend().coll("BatchMembers").size());
    }

    /** J4: a checked-in member sees the check-in card; "Checkout" after confirming closes the check-in and opens its report. */
    @Test
    public void checksOutFromCheckedInCard() {
        com.google.gson.JsonObject checkIn = new com.google.gson.JsonObject();
        checkIn.addProperty("CheckInId", "1991");
        checkIn.addProperty("CustomerUserId", "101");
        checkIn.addProperty("Open", "1");
        checkIn.addProperty("CheckedInAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        Ui.backend().coll("CheckIns").add(checkIn);
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, home.checkedInCard.getVisibility());
        assertTrue(home.lastCheckInTimeLabel.getText().toString().startsWith("You checked in at "));
        home.checkoutButton.performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1991", next.getStringExtra("checkInID"));
        assertEquals("0", checkIn.get("Open").getAsString());
    }

    /** J5: "Book Now" on a free class takes the free session after confirming and marks today's attendance. */
    @Test
    public void takesFreeClassAndMarksAttendance() {
        HomeFragment home = openHome();
        assertEquals(2, home.classesRecycler.getChildCount());
        home.classesRecycler.getChildAt(0).findViewById(com.hnw.dancity.R.id.lblJoinBatch).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> Ui.backend().coll("Attendance").size() == 1);
        com.google.gson.JsonObject attended = Ui.backend().coll("Attendance").get(0).getAsJsonObject();
        assertEquals("1401", attended.get("ClassId").getAsString());
        assertEquals("101", attended.get("CustomerUserId").getAsString());
        Ui.waitFor(() -> "Class attendance marked".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
