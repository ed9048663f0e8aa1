/*
 * Exercises DietDaysActivity, the weekly diet tracker, under Robolectric. The plan id saved in
 * Preferences before launch decides what shows: "801" gives a week of two day rows, and "0" gives
 * the empty state. Each test signs in, opens the activity with open, and waits until dietPlanDays
 * has loaded. It then taps rows, buttons, menu items or dialog buttons and checks the started
 * intents, the view visibilities, Preferences and the DietGoal on the first Customers record.
 * dialog() returns whichever AlertDialog was shown last, so each call may see a different dialog.
 * AppUtilsDate rebuilds row dates from dayDates.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.MacrosCalculatorActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.util.Preferences;
import testing.Ui;

/** Jobs of the diet tracker week screen (DietDaysActivity), on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DietDaysJobsTest {

    /**
     * Runs before each test, so every screen below starts with a session from Ui.signIn.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * The plan id is saved before the activity is built, so the load that setup starts uses it;
     * the data arrives after setup returns, hence the wait.
     */
    private static DietDaysActivity open(String planId, Intent intent) {
        Preferences.getInstance().saveString(Preferences.KEY_PLAN_ID, planId);
        DietDaysActivity a = Robolectric.buildActivity(DietDaysActivity.class, intent).setup().get();
        Ui.waitFor(() -> a.dietPlanDays != null);
        return a;
    }

    /**
     * Returns the latest AlertDialog at call time, so after a second dialog opens, the same call
     * gives the new one.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** J1: the assigned plan's week shows its day rows, weekly totals, note and PDF link. */
    @Test
    public void showsPlanWeek() {
        DietDaysActivity a = open("801", new Intent());
        // Plan 801 holds two days, so the adapter must have two rows.
        assertEquals(2, a.dietRecyclerView.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        // Row titles are the day name followed by its date in "dd MMM yyyy" form, built here by
        // AppUtilsDate.
        assertTrue(shown, shown.contains("Monday (" + AppUtilsDate.day(a, 0) + ")"));
        assertTrue(shown, shown.contains("Tuesday (" + AppUtilsDate.day(a, 1) + ")"));
        assertTrue(shown, shown.contains("Calories: 1600 Kcal"));
        // The weekly totals are checked as text anywhere on screen, not in a particular view.
        assertTrue(shown, shown.contains("3150 kcal"));
        assertTrue(shown, shown.contains("155 gm"));
        assertTrue(shown, shown.contains("Note: Drink water before meals"));
        // The PDF link shows only when a plan is loaded, as the empty-state test shows.
        assertEquals(View.VISIBLE, a.planPdfLabel.getVisibility());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
    }

    /** J1: with no plan the empty state offers the ways to start. */
    @Test
    public void noPlanShowsEmptyState() {
        // Plan id "0" means no plan, so the list is hidden and the start options are shown.
        DietDaysActivity a = open("0", new Intent());
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.dietRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.getPlanButton.getVisibility());
        assertEquals(View.VISIBLE, a.startTrackingButton.getVisibility());
        assertEquals(View.GONE, a.planPdfLabel.getVisibility());
    }

    /** J2: tapping a day opens the day plan with its id, name, date and note. */
    @Test
    public void dayOpensDayPlan() {
        DietDaysActivity a = open("801", new Intent());
        // The click goes to the row's dayCard view rather than the row itself.
        a.dietRecyclerView.getChildAt(0).findViewById(R.id.dayCard).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(DietPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("dayId"));
        assertEquals("Monday", next.getStringExtra("title"));
        // recordDate is passed through as the raw yyyy-MM-dd entry of dayDates.
        assertEquals(a.dayDates.get(0), next.getStringExtra("recordDate"));
        // The extra keeps the spelling psuedoDate, and it must be true for a plan day.
        assertTrue(next.getBooleanExtra("psuedoDate", false));
        assertEquals("Light dinner", next.getStringExtra("note"));
    }

    /** J3: the empty state's buttons open the calculator, manual goal, standard plans, macros; the PDF link opens the viewer. */
    @Test
    public void emptyStateOptionsOpenTheirScreens() {
        // All four empty-state buttons are tapped on one activity; Ui.nextScreen reads the intent
        // each tap started.
        DietDaysActivity a = open("0", new Intent());
        a.getPlanButton.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(CalorieGoalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("calculate", next.getStringExtra("screenType"));
        // saveApiCall true lets the calculator store the goal it makes.
        assertTrue(next.getBooleanExtra("saveApiCall", false));
        a.setCaloriesButton.performClick();
        assertEquals("manual", Ui.nextScreen(a).getStringExtra("screenType"));
        a.standardPlanButton.performClick();
        next = Ui.nextScreen(a);
        assertEquals(PlansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DIET_PLANS", next.getStringExtra("Type"));
        a.calculateMacrosButton.performClick();
        next = Ui.nextScreen(a);
        assertEquals(MacrosCalculatorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dietPlan", next.getStringExtra("screenType"));

        // The PDF link is hidden in the empty state, so a second activity with plan 801 is opened
        // to reach it.
        DietDaysActivity p = open("801", new Intent());
        p.planPdfLabel.performClick();
        next = Ui.nextScreen(p);
        assertEquals(ArcWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/lean.pdf", next.getStringExtra("url"));
        assertEquals("application/pdf", next.getStringExtra("contentType"));
    }

    /** J3: a standard plan picked from the empty state is assigned and remembered, and the week then shows its days. */
    @Test
    public void standardPlanThenWeek() {
        DietDaysActivity a = open("0", new Intent());
        a.standardPlanButton.performClick();
        // PlansActivity is built from the intent the empty state started, so it gets the
        // DIET_PLANS type.
        PlansActivity plans = Robolectric.buildActivity(PlansActivity.class, Ui.nextScreen(a)).setup().get();
        // The plans list fills after setup returns; the test waits for both plans before settling.
        Ui.waitFor(() -> plans.plansList.getAdapter() != null && plans.plansList.getAdapter().getItemCount() == 2);
        // Settling lays out the rows so that getChildAt(0) exists.
        Ui.settle();
        plans.plansList.getChildAt(0).findViewById(R.id.container).performClick();
        // Picking the plan stores its id 801 under KEY_PLAN_ID, which the new week screen then
        // reads.
        Ui.waitFor(() -> "801".equals(Preferences.getInstance().getString(Preferences.KEY_PLAN_ID, "")));
        // Built without open(), so the week relies on the plan id stored by the pick rather than
        // one the test saved.
        DietDaysActivity week = Robolectric.buildActivity(DietDaysActivity.class, new Intent()).setup().get();
        Ui.waitFor(() -> week.dietPlanDays != null);
        assertEquals(2, week.dietRecyclerView.getAdapter().getItemCount());
    }

    /** J4: "Start tracking" confirmed resets the goal on the server, says so, and reopens the week. */
    @Test
    public void startTrackingResetsGoal() {
        DietDaysActivity a = open("0", new Intent());
        a.startTrackingButton.performClick();
        // The first positive button confirms the start-tracking question.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends only once the server's answer dialog replaces the question.
        Ui.waitFor(() -> dialog().isShowing() && shadowOf(dialog()).getMessage().toString().contains("target has been set"));
        JsonObject goal = Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("DietGoal");
        // Start tracking saves the goal with IsReset "1".
        assertEquals("1", goal.get("IsReset").getAsString());
        // The answer dialog offers only OK; its negative button is hidden.
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(DietDaysActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("calorieGoal", next.getStringExtra("screen"));
        // The week is reopened as a new screen and this one finishes.
        assertTrue(a.isFinishing());
    }

    /** J5: the menu's "change goal" confirmed switches to the empty state without a request. */
    @Test
    public void changeGoalShowsEmptyState() {
        DietDaysActivity a = open("801", new Intent());
        // Records whether a DietGoal exists before the change, as 1 or 0, so the end can prove
        // nothing was written.
        int goals = Ui.backend().coll("Customers").get(0).getAsJsonObject().has("DietGoal") ? 1 : 0;
        a.otherImage.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the changeGoal item, since the popup is not
        // tapped on screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.changeGoal));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.dietRecyclerView.getVisibility());
        assertEquals(View.GONE, a.planPdfLabel.getVisibility());
        // An unchanged DietGoal presence shows that the switch to the empty state sent no request.
        assertEquals(goals, Ui.backend().coll("Customers").get(0).getAsJsonObject().has("DietGoal") ? 1 : 0);
    }

    /** J6: opening clears scheduled reminders; Back from a notification goes home, or to sign-in without a session. */
    @Test
    public void remindersClearedAndNotificationBack() {
        // A reminder flag and count are saved first, so the test can see opening the screen clear
        // them.
        Preferences.getInstance().saveBoolean(Preferences.dietPlanReminder, true);
        Preferences.getInstance().saveInt(Preferences.noOfDietPlanReminder, 3);
        DietDaysActivity a = open("801", new Intent().putExtra("screen", "notification"));
        // Opening the screen sets the reminder count to 0 and the flag to false.
        assertEquals(0, Preferences.getInstance().getInt(Preferences.noOfDietPlanReminder, 0));
        assertFalse(Preferences.getInstance().getBoolean(Preferences.dietPlanReminder, true));
        a.backButton.performClick();
        // With a session, Back from a notification goes to the home page and finishes this screen.
        assertEquals(AppHomePageActitvity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        // An empty userId counts as no session here, so Back must lead to sign-in.
        Preferences.getInstance().saveString(Preferences.userId, "");
        // Built without open(), since this screen is used only for its Back button.
        DietDaysActivity b = Robolectric.buildActivity(DietDaysActivity.class, new Intent().putExtra("screen", "notification")).setup().get();
        b.backButton.performClick();
        Intent next = Ui.nextScreen(b);
        assertEquals(ArcSignIn.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSignIn", false));
    }

    /** The dates the rows show: "dd MMM yyyy" of the week's days. */
    static final class AppUtilsDate {
        /**
         * Parses the row's yyyy-MM-dd date and formats it as "dd MMM yyyy", the form the row
         * titles show.
         */
        static String day(DietDaysActivity a, int i) {
            return app.util.AppUtils.formatDate(app.util.AppUtils.parseDate(a.dayDates.get(i), "yyyy-MM-dd"), "dd MMM yyyy");
        }
    }
}
