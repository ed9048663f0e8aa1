/*
 * Covers three workout screens under Robolectric: exercise details, auto-play through an exercise
 * list, and checking out of an other-fitness session. Each test starts its activity with the
 * intent extras that screen reads. It then asserts on the activity's views, answers confirm
 * dialogs through answer(), and checks the next started intent or that the activity is finishing.
 * The checkout test first adds an open CheckIns record and sets the AppApplication check-in
 * statics, since that screen reads both.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Screens;
import testing.Ui;

/** Jobs of the screens that play exercise videos (YouTube stand-in) and of an other-fitness session. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerJobsTest {

    /**
     * Every test launches its activity through screens.start, which this rule provides.
     */
    @Rule
    public final Screens screens = new Screens();

    /**
     * Runs before every test, so each screen opens in the state Ui.signIn leaves.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * Clicks the given button on the most recent alert dialog and settles. It must follow the
     * action that showed that dialog.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        Ui.settle();
    }

    /** J42: an exercise's details show its name and its video block. */
    @Test
    public void exerciseDetailsPlayVideo() {
        // The key is spelled "excerciseId" because that is the extra the activity reads.
        WorkoutDetailsActivity a = screens.start(WorkoutDetailsActivity.class, new Intent().putExtra("excerciseId", "501").putExtra("woList", true));
        // The title turning to "Squats" shows that exercise 501 has loaded; the settle after it
        // lets the video block bind.
        Ui.waitFor(() -> a.navBarTitle.getText().toString().equals("Squats"));
        Ui.settle();
        assertEquals(View.VISIBLE, a.videoContainer.getVisibility());
        assertEquals("Squats", a.exerciseNameText.getText().toString());
    }

    /** J41: auto-play shows the first exercise with its video and a running timer; finishing, confirmed, closes it. */
    @Test
    public void autoPlayShowsAndFinishes() {
        List<WorkoutDO> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // deepCopy keeps the added video property out of the stored CustomerWorkouts records.
            // Each copy gets a distinct video address before Gson maps it to WorkoutDO.
            JsonObject w = Ui.backend().coll("CustomerWorkouts").get(i).getAsJsonObject().deepCopy();
            w.addProperty("CustomerWorkoutExerciseVideo", "https://youtu.be/vid" + i);
            list.add(new Gson().fromJson(w, WorkoutDO.class));
        }
        AutoPlayExerciseScreenActivity a = screens.start(AutoPlayExerciseScreenActivity.class,
                new Intent().putExtra("exerciseList", (Serializable) list).putExtra("checkInId", "540").putExtra("canAutoPlay", true));
        Ui.settle();
        assertEquals("Squats", a.exerciseNameText.getText().toString());
        // The counter reads current position over list size, so with two exercises the start is "1
        // / 2".
        assertEquals("1 / 2", a.exerciseCountText.getText().toString());
        // The timer prints hours, minutes and seconds without padding, so any seconds value within
        // the first minute matches, for example "0:0:3".
        assertTrue(a.timerText.getText().toString().matches("0:0:\\d+"));
        // With an argument of 2, the second exercise, Plank, is shown.
        a.playExercise(2);
        assertEquals("Plank", a.exerciseNameText.getText().toString());
        // Back, once confirmed, leaves the screen showing position 1 of 2 instead of closing it.
        a.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1 / 2", a.exerciseCountText.getText().toString());
        // Only finish, once confirmed, closes the activity.
        a.finishButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }

    /** J43: an other-fitness session shows its elapsed time, and checking out closes the check-in and opens the report. */
    @Test
    public void otherFitnessSessionChecksOut() {
        // The test keeps this object and reads Open from it after checkout. That assertion sees
        // the change only if the collection stores this object itself.
        JsonObject open = new JsonObject();
        open.addProperty("CheckInId", "920");
        open.addProperty("CustomerUserId", "101");
        open.addProperty("Open", "1");
        Ui.backend().coll("CheckIns").add(open);
        AppApplication.isCheckedIn = true;
        // A check-in time five minutes back (5 × 60,000 ms) is what the duration text renders as
        // "5 mins".
        AppApplication.checkInTime = new java.util.Date(System.currentTimeMillis() - 5 * 60000);
        OtherFitnessDetailsActivity a = screens.start(OtherFitnessDetailsActivity.class,
                new Intent().putExtra("checkInID", "920").putExtra("name", "Running").putExtra("categoryId", "1").putExtra("performanceFlow", true));
        Ui.settle();
        assertEquals("Running", a.navBarTitle.getText().toString());
        assertEquals("5 mins", a.durationText.getText().toString());
        assertEquals(View.VISIBLE, a.timerLayout.getVisibility());
        a.checkoutButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Checkout passes the same check-in id on to the report screen.
        Intent report = Ui.nextScreen(a);
        assertEquals(CheckoutActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("920", report.getStringExtra("checkInID"));
        assertEquals("0", open.get("Open").getAsString());
        assertTrue(a.isFinishing());
    }
}
