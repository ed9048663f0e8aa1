/*
 * Tests of CheckoutActivity, the report for a finished check-in. Before each test, signIn turns on
 * four AppApplication flags and appends a closed check-in 900. It also appends a workout log for
 * that check-in naming body parts 1 and 2, and one set of 50 kg for 10 reps on exercise 501. Most
 * tests call open, which starts the screen with checkInID 900 through the Screens rule and waits
 * for the details and the exercise list adapter. The tests then check the texts shown and use
 * Ui.nextScreen to read the intent each button starts, with its extras.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.ExerciseGraphActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.TrackWOActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;
import testing.Ui;

/** Jobs of the checkout / workout report screen (CheckoutActivity), for a finished check-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /**
     * Rule through which the tests start their activities.
     */
    @Rule
    public final Screens screens = new Screens();

    /**
     * Builds a row from alternating keys and values, storing every value as a string: row("A",
     * "1", "B", "2") gives {"A":"1","B":"2"}. An odd count throws ArrayIndexOutOfBoundsException,
     * since kv[i + 1] is read for the last key.
     */
    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    @Before
    public void signIn() {
        Ui.signIn();
        // These static flags are set before any screen starts, so the report is built with video
        // upload, the volume graph, the diet plan and the fitness profile allowed.
        AppApplication.canUploadVideo = true;
        AppApplication.showExerciseVolumeGraph = true;
        AppApplication.isDietPlanAllowed = true;
        AppApplication.isFitnessProfileEnabled = true;
        // A finished check-in with its recorded body parts and one logged set.
        Ui.backend().coll("CheckIns").add(row("CheckInId", "900", "CustomerUserId", "101", "Open", "0", "CheckedInAt", "2026-12-13 10:00:00", "CheckedOutAt", "2026-12-13 10:45:00"));
        // Linked to the check-in by CheckInId 900; body part ids 1 and 2 are what showsReport
        // expects to read as "Legs, Core".
        Ui.backend().coll("WorkoutLogs").add(row("LogId", "901", "CustomerUserId", "101", "CheckInId", "900", "BodyPartIds", "1,2"));
        // The one logged set: 50 kg for 10 reps shows as "50 kg x 10", and the kg stat of 500
        // equals 50 × 10.
        Ui.backend().coll("ExerciseLogs").add(row("RecordId", "902", "CustomerUserId", "101", "CustomerWorkoutExerciseId", "501", "CheckInId", "900", "Weight", "50", "Reps", "10"));
    }

    private CheckoutActivity open() {
        CheckoutActivity a = screens.start(CheckoutActivity.class, new Intent().putExtra("checkInID", "900"));
        // Both waits are needed, because the report tests read the details and the list of
        // exercises done.
        Ui.waitFor(() -> a.checkoutDetails != null);
        Ui.waitFor(() -> a.exerciseList.getAdapter() != null);
        return a;
    }

    /** J32: the report shows rules and tips, today's workout, time/kg/PR stats, the exercises done and the points earned. */
    @Test
    public void showsReport() {
        CheckoutActivity a = open();
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Wear clean indoor shoes\nWipe the floor after floor work"));
        assertTrue(shown, shown.contains("Drink water within 30 minutes"));
        assertTrue(shown, shown.contains("Legs, Core"));
        assertTrue(shown, shown.contains("45 mins"));
        assertEquals("500", a.kgText.getText().toString());
        assertEquals("1", a.repsText.getText().toString());
        assertTrue(shown, shown.contains("Squats"));
        assertTrue(shown, shown.contains("50 kg x 10"));
        assertTrue(shown, shown.contains("You have earned 10 coins"));
    }

    /** J32: a check-in with nothing recorded asks to record the missed workout. */
    @Test
    public void nothingRecordedAsksToRecord() {
        // add appends, so the last row is the log added in signIn; removing it leaves check-in 900
        // with no workout log.
        Ui.backend().coll("WorkoutLogs").remove(Ui.backend().coll("WorkoutLogs").size() - 1);
        CheckoutActivity a = screens.start(CheckoutActivity.class, new Intent().putExtra("checkInID", "900"));
        Ui.waitFor(() -> a.checkoutDetails != null);
        // With no log, the today-workout card is hidden and the record button asks to record the
        // workout now.
        assertEquals(View.GONE, a.todayWorkoutCard.getVisibility());
        assertEquals(a.getString(com.hnw.dancity.R.string.lbl_record_workout_now), a.recordButton.getText().toString());
    }

    /** J33: "record workout" opens the recorder for this check-in; a done exercise opens its log in the performance flow. */
    @Test
    public void recordAndOpenExercise() {
        CheckoutActivity a = open();
        // Each Ui.nextScreen call comes right after a click, so it reads the intent that this
        // click started.
        a.recordButton.performClick();
        Intent track = Ui.nextScreen(a);
        assertEquals(TrackWOActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("900", track.getStringExtra("checkInID"));
        // Clicks the container of the first exercise row to open that exercise's log.
        a.exerciseList.getChildAt(0).findViewById(sdk.chat.ui.R.id.container).performClick();
        Intent exercise = Ui.nextScreen(a);
        assertEquals(ExercisesActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("1", exercise.getStringExtra("ids"));
        assertEquals("900", exercise.getStringExtra("checkInID"));
        assertTrue(exercise.getBooleanExtra("performanceFlow", false));
    }

    /** J34: the report leads to stats, offers, video upload, the exercise graph and the fitness profile. */
    @Test
    public void leadsToOtherScreens() {
        CheckoutActivity a = open();
        a.performanceStatsButton.performClick();
        assertEquals(ProfileStatisticsActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
        a.offersButton.performClick();
        Intent offers = Ui.nextScreen(a);
        assertEquals(OffersActivity.class.getName(), offers.getComponent().getClassName());
        // The offers screen gets campaign id "1".
        assertEquals("1", offers.getStringExtra("campaignId"));
        a.exerciseGraphCard.performClick();
        assertEquals(ExerciseGraphActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
        a.fitnessProfileCard.performClick();
        Intent profile = Ui.nextScreen(a);
        assertEquals(CalorieGoalActivity.class.getName(), profile.getComponent().getClassName());
        // The fitness profile card opens the calorie goal screen in its "homeCalculate" mode.
        assertEquals("homeCalculate", profile.getStringExtra("screenType"));
        a.uploadVideoButton.performClick();
        Intent diary = Ui.nextScreen(a);
        assertEquals(DiaryListActivity.class.getName(), diary.getComponent().getClassName());
        // The upload button leads to the diary for this check-in; note the extra key is
        // "checkInId" here, while the recorder uses "checkInID".
        assertEquals("900", diary.getStringExtra("checkInId"));
    }
}
