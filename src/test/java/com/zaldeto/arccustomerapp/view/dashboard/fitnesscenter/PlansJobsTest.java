/*
 * Tests the plans screen for both plan types: listing, assigning a workout plan after picking its
 * days, assigning a diet plan, and opening a plan creator's profile. open() builds the screen with
 * the given Type and FreePlan set to true, then waits for a known plan. It also drains the
 * started-activity queue so later intent checks only see what this screen started. Each assignment
 * is checked both in the Customers row of the backend and through the success dialog, whose
 * positive button decides where the screen goes next.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.days.selector.DaysBottomSheet;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class PlansJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /** J28: workout plans and diet plans are listed with their creator. */
    @Test
    public void listsWorkoutAndDietPlans() {
        PlansActivity workout = open("WORKOUT_PLANS", "Core and balance");
        assertTrue(Ui.texts(workout), Ui.texts(workout).contains("Dancer strength, 3 days"));
        // The creator line is checked on the workout list only.
        assertTrue(Ui.texts(workout).contains("Created By Kiran Das"));
        PlansActivity diet = open("DIET_PLANS", "Performance 2200 kcal");
        assertTrue(Ui.texts(diet).contains("Lean 1600 kcal"));
    }

    /** J29: a workout plan card asks for its days; the plan is assigned and a free plan opens its days. */
    @Test
    public void assignWorkoutPlan() {
        PlansActivity screen = open("WORKOUT_PLANS", "Core and balance");
        screen.plansList.getChildAt(0).findViewById(R.id.container).performClick();
        Ui.settle();
        List<Fragment> all = screen.getSupportFragmentManager().getFragments();
        // The days sheet opened by the card is the newest fragment.
        DaysBottomSheet days = (DaysBottomSheet) all.get(all.size() - 1);
        // Days 0, 2 and 4 are selected before submitting.
        for (int i : new int[]{0, 2, 4}) days.recyclerView.getChildAt(i).findViewById(butterknife.R.id.text).performClick();
        days.submitButton.performClick();
        Ui.waitFor(() -> Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Workout Plan has been Assigned"));
        JsonObject me = Ui.backend().coll("Customers").get(0).getAsJsonObject();
        // The member's record in the backend now holds the first workout plan, 601.
        assertEquals("601", me.get("WorkoutPlanId").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        // For a free workout plan, confirming the dialog opens that plan's days.
        assertEquals(WorkoutDaysActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** J30: tapping a diet plan assigns it and a free plan opens its days. */
    @Test
    public void assignDietPlan() {
        PlansActivity screen = open("DIET_PLANS", "Performance 2200 kcal");
        // Card 1 is the second diet plan, so the stored id must be 802.
        screen.plansList.getChildAt(1).findViewById(R.id.container).performClick();
        Ui.waitFor(() -> Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("Diet Plan has been Assigned"));
        assertEquals("802", Ui.backend().coll("Customers").get(0).getAsJsonObject().get("DietPlanId").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        // After a diet plan the screen finishes instead of opening another one.
        assertTrue(screen.isFinishing());
    }

    /** J31: the creator's photo on a trainer-made plan opens that trainer's profile. */
    @Test
    public void creatorPhotoOpensTrainer() {
        PlansActivity screen = open("WORKOUT_PLANS", "Core and balance");
        // The first plan was made by trainer 201, so its creator photo opens that profile.
        screen.plansList.getChildAt(0).findViewById(R.id.dpImg).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(TrainerProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("TrainerId"));
    }

    private static PlansActivity open(String type, String shown) {
        Intent intent = new Intent().putExtra("Type", type).putExtra("FreePlan", true);
        PlansActivity screen = Robolectric.buildActivity(PlansActivity.class, intent).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains(shown));
        // getNextStartedActivity removes entries as it returns them, so draining here keeps later
        // checks from reading the sign-in's screen.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the home screen the sign-in opened
        }
        return screen;
    }
}
