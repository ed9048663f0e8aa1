/*
 * Drives the workout plan screen through its user jobs under Robolectric. Each test signs in and
 * may first edit the customer, plan or day records. It then starts WorkoutDaysActivity and asserts
 * on its views, the next started intent, dialogs, scheduled alarms or stored preferences. Record
 * edits must happen before the screen starts, because the activity reads them while it opens. The
 * ids asserted here (plan 601, trainer 201, customer 101) must match what the Customers,
 * WorkoutPlans and WorkoutDays collections hold when a test begins.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.days.selector.DaysBottomSheet;
import app.dialogs.ReminderTimeFragment;
import app.util.Preferences;
import testing.Screens;
import testing.Ui;

/** Jobs of the workout plan screen (WorkoutDaysActivity), on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutDaysJobsTest {

    /**
     * Every test launches its activity through screens.start, which this rule provides.
     */
    @Rule
    public final Screens screens = new Screens();

    /**
     * Runs before every test, so each screen opens in the state that Ui.signIn leaves.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * Starts the screen with an empty intent, so the activity must find the plan through the
     * member's record. The method returns only once the plan field is non-null and the views bound
     * after the load have settled.
     */
    private WorkoutDaysActivity open() {
        WorkoutDaysActivity a = screens.start(WorkoutDaysActivity.class, new Intent());
        // The wait is on the plan field rather than on a view, so a screen whose load never sets
        // plan would block here. This is why serverErrorShowsEmptyLayout starts the screen itself
        // and waits on the empty layout instead.
        Ui.waitFor(() -> a.plan != null);
        Ui.settle();
        return a;
    }

    /**
     * Returns the most recent alert dialog, so call it straight after the click that opens the
     * dialog being answered.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The first customer object is edited in place, so a property changed here is what the
     * activity reads when it is opened afterwards.
     */
    private static JsonObject member() {
        return Ui.backend().coll("Customers").get(0).getAsJsonObject();
    }

    /** J1: the assigned plan shows its title, creator, notes, PDF link and one card per day. */
    @Test
    public void showsAssignedPlan() {
        WorkoutDaysActivity a = open();
        String shown = Ui.texts(a);
        // The plan title and its assignment date are checked as one sentence, so the assertion
        // pins the wording as well as both values.
        assertTrue(shown, shown.contains("Dancer strength, 3 days was assigned to you on 2026-12-01"));
        assertTrue(shown, shown.contains("Kiran Das"));
        assertTrue(shown, shown.contains("Warm up 10 minutes first"));
        assertEquals(View.VISIBLE, a.planPdfLabel.getVisibility());
        // The adapter holds one entry per plan day. The assigned plan has two days, which the two
        // "DAY n" lines below confirm.
        assertEquals(2, a.workoutDayRecycler.getAdapter().getItemCount());
        assertTrue(shown, shown.contains("DAY 1 - Your preferred day is MONDAY"));
        assertTrue(shown, shown.contains("DAY 2 - Your preferred day is WEDNESDAY"));
        assertTrue(shown, shown.contains("Legs, Core"));
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
    }

    /** J1: with no plan assigned the empty layout offers get/create/track. */
    @Test
    public void noPlanShowsEmptyLayout() {
        // An empty WorkoutPlanId, set rather than removed, is how these tests reach the no-plan
        // state.
        member().addProperty("WorkoutPlanId", "");
        WorkoutDaysActivity a = open();
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.workoutDayRecycler.getVisibility());
        assertEquals(View.VISIBLE, a.getPlanButton.getVisibility());
    }

    /** J1: a server refusal shows the empty layout. */
    @Test
    public void serverErrorShowsEmptyLayout() {
        // With the first customer record gone, the plan request is refused. The test then waits
        // for the empty layout rather than for a plan that never arrives.
        Ui.backend().coll("Customers").remove(0);
        WorkoutDaysActivity a = screens.start(WorkoutDaysActivity.class, new Intent());
        Ui.waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.workoutDayRecycler.getVisibility());
    }

    /** J2: tapping a day card opens its exercises with the plan's extras. */
    @Test
    public void dayCardOpensExercises() {
        WorkoutDaysActivity a = open();
        RecyclerView list = a.workoutDayRecycler;
        // Child index 1 is the second bound row, here day 2 ("Arms"). It equals adapter position 1
        // only while no row has scrolled off.
        list.getChildAt(1).findViewById(R.id.dayCard).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Arms", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("dayValue"));
        // The extras carry the assigned plan's id and the personalized flag, read from the plan
        // rather than from the day.
        assertEquals("601", next.getStringExtra("planId"));
        assertTrue(next.getBooleanExtra("isPersonalized", false));
    }

    /** J3: creating my own plan with seven days stores it and reloads the screen with its days. */
    @Test
    public void createOwnPlan() {
        // The create button sits in the empty layout, so the plan must be blanked first.
        member().addProperty("WorkoutPlanId", "");
        WorkoutDaysActivity a = open();
        a.createPlanButton.performClick();
        Ui.settle();
        // The days sheet is looked up by the tag it was shown with, so a change of that tag breaks
        // this lookup.
        DaysBottomSheet sheet = (DaysBottomSheet) a.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        // Submitting with no day selected must create nothing. The expression compares the
        // collection size against the two plans present at start.
        sheet.submitButton.performClick();
        assertEquals(0, Ui.backend().coll("WorkoutPlans").size() - 2);
        // Selects all seven days through DaysBottomSheet's static allDays list, in week order,
        // before submitting again.
        for (int i = 0; i < 7; i++) DaysBottomSheet.allDays.get(i).setSelected(true);
        sheet.submitButton.performClick();
        Ui.waitFor(() -> a.workoutDayRecycler.getAdapter().getItemCount() == 7);
        // The new plan is the third entry, after the two existing ones. Its name joins the
        // selected day abbreviations with commas in week order, and its owner is the signed-in
        // member 101.
        JsonObject plan = Ui.backend().coll("WorkoutPlans").get(2).getAsJsonObject();
        assertEquals("Mon,Tue,Wed,Thu,Fri,Sat,Sun", plan.get("PlanName").getAsString());
        assertEquals("101", plan.get("CustomerUserId").getAsString());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
    }

    /** J4: "get a plan" opens the plans list for workout plans, and a plan taken there reloads the screen. */
    @Test
    public void getPlanOpensPlansAndReloads() {
        // Only the no-plan screen shows the get-plan button.
        member().addProperty("WorkoutPlanId", "");
        WorkoutDaysActivity a = open();
        a.getPlanButton.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(PlansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WORKOUT_PLANS", next.getStringExtra("Type"));
        // Taking plan 602 in the plans list is simulated by assigning it to the member and moving
        // the first day record to it. The later count of one card holds only if no other day
        // record carries PlanId 602.
        member().addProperty("WorkoutPlanId", "602");
        Ui.backend().coll("WorkoutDays").get(0).getAsJsonObject().addProperty("PlanId", "602");
        // Delivers RESULT_OK with an empty data intent for the plans request, which is what makes
        // the screen reload the plan.
        shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, new Intent());
        Ui.waitFor(() -> a.workoutDayRecycler.getVisibility() == View.VISIBLE);
        assertEquals(1, a.workoutDayRecycler.getAdapter().getItemCount());
    }

    /** J5: "track directly" opens my activities. */
    @Test
    public void trackDirectlyOpensActivities() {
        // The track-directly button lives in the empty layout.
        member().addProperty("WorkoutPlanId", "");
        WorkoutDaysActivity a = open();
        a.trackDirectlyButton.performClick();
        assertEquals(MyActivitiesActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
    }

    /** J6: "change plan" from the menu, confirmed, switches the screen to its empty state. */
    @Test
    public void changePlanShowsEmptyState() {
        WorkoutDaysActivity a = open();
        // The options icon opens a popup menu. The change-plan item is then fired through the
        // latest popup's menu and its confirm dialog is accepted.
        a.moreOptionsIcon.performClick();
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.changeWOPlan, 0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.workoutDayRecycler.getVisibility());
    }

    /** J7: enabling reminders asks a time and sets one weekly alarm per plan day; disabling cancels them. */
    @Test
    public void remindersOnAndOff() {
        WorkoutDaysActivity a = open();
        a.reminderIcon.performClick();
        // The first tap only asks for confirmation; accepting it must show the
        // ReminderTimeFragment found in the loop below.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        ReminderTimeFragment picker = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ReminderTimeFragment) picker = (ReminderTimeFragment) f;
        assertTrue("no time picker", picker != null);
        // Calls the picker's callback on the activity directly instead of driving the time
        // picker's own UI.
        a.onReminderSet("07:30 PM", "19.5");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // One alarm per plan day, and this plan has two days.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        // The repeat interval is one week, 7 × 86,400,000 ms = 604,800,000 ms.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, shadowOf(alarms).getNextScheduledAlarm().interval);
        assertEquals("07:30 PM", Preferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", ""));
        // A second tap, confirmed, turns reminders off.
        a.reminderIcon.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        // Reading the flag with a default of true means this passes only if false was explicitly
        // stored.
        assertTrue(!Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, true));
    }

    /** J8: the "created by" block opens the trainer's profile. */
    @Test
    public void creatorOpensTrainerProfile() {
        WorkoutDaysActivity a = open();
        a.createdByLayout.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(TrainerProfileActivity.class.getName(), next.getComponent().getClassName());
        // 201 is the id of the plan's creating trainer, passed on under the TrainerId key.
        assertEquals("201", next.getStringExtra("TrainerId"));
    }

    /** J9: the plan PDF link opens a viewer chooser for the PDF. */
    @Test
    public void pdfLinkOpensViewer() {
        WorkoutDaysActivity a = open();
        a.planPdfLabel.performClick();
        Intent next = Ui.nextScreen(a);
        // The PDF opens through a chooser, so the view intent with the PDF's address is nested in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        Intent view = next.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/plan601.pdf", view.getDataString());
    }

    /** J10: on a subscription build an unsubscribed member sees the upgrade banner, which opens the memberships. */
    @Test
    public void upgradeBannerOpensMemberships() {
        // These static flags are read by the activity when it opens, so they are set before
        // open().
        com.zaldeto.arccustomerapp.application.AppApplication.isSubscriptionApp = true;
        com.zaldeto.arccustomerapp.application.AppApplication.isSubscribed = false;
        try {
            WorkoutDaysActivity a = open();
            assertEquals(View.VISIBLE, a.upgradeMembershipLayout.getVisibility());
            a.upgradeMembershipLayout.performClick();
            Intent next = Ui.nextScreen(a);
            assertEquals(com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity.class.getName(), next.getComponent().getClassName());
            // The memberships screen is opened as if from sign-up.
            assertTrue(next.getBooleanExtra("isFromSignUp", false));
        } finally {
            // Restored in finally so that a failed assertion does not leave later tests running as
            // a subscription build.
            com.zaldeto.arccustomerapp.application.AppApplication.isSubscriptionApp = false;
        }
    }
}
