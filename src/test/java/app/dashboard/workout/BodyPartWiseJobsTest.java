/*
 * Robolectric tests that start WorkoutActivity with category "1" and drive the body-part picker
 * fragment it hosts. Data comes from the fake backend in Ui.backend(), and results are read as the
 * intents the host launches. Before each test the member is signed in and the static check-in and
 * workout flags on AppApplication are reset. Tests seed or change backend rows before calling
 * open(), so the fragment's first load sees them.
 */
package app.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.BodyStatsDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Screens;
import testing.Ui;

/** Jobs of picking today's body parts (BodyPartWiseWorkoutFragment), hosted by WorkoutActivity as "track directly" opens it. */
@RunWith(RobolectricTestRunner.class)
public class BodyPartWiseJobsTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * Builds a JsonObject from alternating key and value strings, so row("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}. Every value is stored as a string, and an odd argument count throws
     * ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Clears the check-in state so that each test begins not checked in, unless it sets the flags
     * again itself.
     */
    @Before
    public void signIn() {
        Ui.signIn();
        AppApplication.isCheckedIn = false;
        AppApplication.checkInId = "";
        AppApplication.workoutInProgress = false;
    }

    /**
     * Set by open() and passed to Ui.nextScreen so the tests can read the intents this activity
     * started.
     */
    private WorkoutActivity host;

    private BodyPartWiseWorkoutFragment open() {
        // The categoryId extra "1" is expected back unchanged on the intents the fragment starts.
        host = screens.start(WorkoutActivity.class, new Intent().putExtra("categoryId", "1"));
        // The fragment is looked up by the tag "WORKOUT". If it is missing, f is null and the
        // waitFor lambda throws NullPointerException.
        BodyPartWiseWorkoutFragment f = (BodyPartWiseWorkoutFragment) host.getSupportFragmentManager().findFragmentByTag("WORKOUT");
        // Both the loaded data and the adapter are needed before the tests click cards through
        // getChildAt.
        Ui.waitFor(() -> f.workoutData != null && f.bodyPartRecycler.getAdapter() != null);
        Ui.settle();
        return f;
    }

    /** J36: picking two body parts and browsing opens their exercises. */
    @Test
    public void pickBodyPartsAndBrowse() {
        BodyPartWiseWorkoutFragment f = open();
        // The seeded backend offers three body parts, so the picker shows three cards.
        assertEquals(3, f.bodyPartRecycler.getAdapter().getItemCount());
        // Tapping the first two cards selects body parts 1 and 2.
        f.bodyPartRecycler.getChildAt(0).findViewById(R.id.dayCard).performClick();
        f.bodyPartRecycler.getChildAt(1).findViewById(R.id.dayCard).performClick();
        // Because the member is not checked in, the button reads as a browse action rather than a
        // start action.
        assertEquals(View.VISIBLE, f.startWorkoutButton.getVisibility());
        assertEquals(f.getString(R.string.lbl_browse_workout), f.startWorkoutButton.getText().toString());
        f.startWorkoutButton.performClick();
        Intent next = Ui.nextScreen(host);
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        // Spaces are removed so that both "1,2" and "1, 2" satisfy the check.
        assertEquals("1,2", next.getStringExtra("ids").replace(" ", ""));
        assertEquals("1", next.getStringExtra("categoryId"));
    }

    /** J36: checked in with a plan day for today, starting other body parts asks first, then opens them. */
    @Test
    public void startWhenCheckedInAsksFirst() {
        // Both the static flag and an open CheckIns row for the signed-in member (101) are set up.
        // The row supplies the check-in id, since signIn() cleared AppApplication.checkInId.
        AppApplication.isCheckedIn = true;
        Ui.backend().coll("CheckIns").add(row("CheckInId", "910", "CustomerUserId", "101", "Open", "1"));
        BodyPartWiseWorkoutFragment f = open();
        // The third card is body part "3", which is the only id expected on the intent.
        f.bodyPartRecycler.getChildAt(2).findViewById(R.id.dayCard).performClick();
        assertEquals(f.getString(R.string.lbl_workout_start), f.startWorkoutButton.getText().toString());
        f.startWorkoutButton.performClick();
        Ui.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(host);
        assertEquals("3", next.getStringExtra("ids"));
        // The id "910" can only come from the seeded check-in row.
        assertEquals("910", next.getStringExtra("checkInID"));
        assertTrue(next.getBooleanExtra("makeSilentCall", false));
    }

    /** J37: with a plan, the "view plan" card opens the plan and today's card opens today's exercises. */
    @Test
    public void planCards() {
        BodyPartWiseWorkoutFragment f = open();
        // The default customer row carries a workout plan, so the plan card is shown.
        assertEquals(View.VISIBLE, f.viewWorkoutPlanCard.getVisibility());
        f.viewWorkoutPlanCard.performClick();
        Intent plan = Ui.nextScreen(host);
        assertEquals(WorkoutDaysActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("1", plan.getStringExtra("categoryId"));
        f.todayWorkoutCard.performClick();
        Intent today = Ui.nextScreen(host);
        assertEquals(ExercisesActivity.class.getName(), today.getComponent().getClassName());
        // Today's plan day in the backend resolves to id "1" and the title "Legs, Core".
        assertEquals("1", today.getStringExtra("ids"));
        assertEquals("Legs, Core", today.getStringExtra("title"));
    }

    /** J37: without a plan, today's card leads to the workout plans instead. */
    @Test
    public void noPlanLeadsToPlans() {
        // Setting WorkoutPlanId to an empty string, rather than removing it, is enough for the
        // fragment to treat the member as having no plan.
        Ui.backend().coll("Customers").get(0).getAsJsonObject().addProperty("WorkoutPlanId", "");
        BodyPartWiseWorkoutFragment f = open();
        assertEquals(View.GONE, f.viewWorkoutPlanCard.getVisibility());
        f.todayWorkoutCard.performClick();
        Intent next = Ui.nextScreen(host);
        assertEquals(PlansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WORKOUT_PLANS", next.getStringExtra("Type"));
    }

    /** J37: the last-workout card shows my last workout, opens its details and my recorded workouts. */
    @Test
    public void lastWorkoutCard() {
        // BodyPartIds "2" is the body part the card is expected to show as "Core".
        Ui.backend().coll("WorkoutLogs").add(row("LogId", "911", "CustomerUserId", "101", "CheckInId", "900", "BodyPartIds", "2", "CreatedAt", "2026-12-12 18:00:00"));
        BodyPartWiseWorkoutFragment f = open();
        assertEquals(View.VISIBLE, f.lastWorkoutCard.getVisibility());
        assertEquals("Core", f.lastWorkoutNameText.getText().toString());
        f.lastWorkoutDetailsButton.performClick();
        // The details button expands the hidden part of the card.
        assertEquals(View.VISIBLE, f.lastWorkoutCardLayout.getVisibility());
        f.lastWorkoutCard.performClick();
        Intent next = Ui.nextScreen(host);
        assertEquals(BodyStatsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RECORDED_WORKOUTS", next.getStringExtra("type"));
    }
}
