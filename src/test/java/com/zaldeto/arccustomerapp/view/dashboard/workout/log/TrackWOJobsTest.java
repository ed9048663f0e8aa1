/*
 * Drives the workout-recording screen in Robolectric as the check-in report opens it, for check-in
 * 900. The tests check which categories are offered, which body-part ids are written to the
 * server's WorkoutLogs collection, and where the screen goes after saving. A Screens rule starts
 * the activity, and every test signs in first. open() waits until the screen's workout has loaded
 * and the main looper has settled, so the row views exist before they are clicked. The
 * showRecordedAlert extra chooses between the "Yay!" dialog path and closing straight away.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Screens;
import testing.Ui;

/** Jobs of recording a workout against a check-in (TrackWOActivity), opened as the check-in report opens it. */
@RunWith(RobolectricTestRunner.class)
public class TrackWOJobsTest {

    /**
     * open() starts the activity through this rule rather than through Robolectric.buildActivity.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        // Runs before every test, so the screen's requests are made as a signed-in member.
        Ui.signIn();
    }

    private TrackWOActivity open(boolean showRecordedAlert) {
        // checkInID 900 is the id later asserted on the stored log and on the next screen's
        // extras.
        Intent intent = new Intent().putExtra("checkInID", "900").putExtra("showRecordedAlert", showRecordedAlert).putExtra("Route", "EXERCISES");
        TrackWOActivity a = screens.start(TrackWOActivity.class, intent);
        // Rows only exist once the workout has loaded, so clicks made before this would find an
        // empty recycler.
        Ui.waitFor(() -> a.workout != null);
        Ui.settle();
        return a;
    }

    /** J30: the body parts and the other fitness categories are offered. */
    @Test
    public void showsWhatCanBeRecorded() {
        TrackWOActivity a = open(false);
        // The vertical list holds three body-part rows, clicked below by index 0 to 2, and the
        // horizontal list holds the two other categories.
        assertEquals(3, a.verticalRecycler.getAdapter().getItemCount());
        assertEquals(2, a.horizontalRecycler.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Legs") && shown.contains("Arms"));
        assertTrue(shown, shown.contains("Running") && shown.contains("Cycling"));
        // With nothing picked the start button stays hidden; recordBodyParts checks that picking a
        // row shows it.
        assertEquals(View.GONE, a.startButton.getVisibility());
    }

    /** J31: two body parts picked and recorded are stored against the check-in; "Yay!" leads to logging the exercises. */
    @Test
    public void recordBodyParts() {
        TrackWOActivity a = open(true);
        // Picking rows 0 and 2 is stored as body-part ids 1 and 3.
        a.verticalRecycler.getChildAt(0).findViewById(R.id.dayCard).performClick();
        a.verticalRecycler.getChildAt(2).findViewById(R.id.dayCard).performClick();
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
        a.startButton.performClick();
        Ui.waitFor(() -> Ui.backend().coll("WorkoutLogs").size() == 1);
        JsonObject log = Ui.backend().coll("WorkoutLogs").get(0).getAsJsonObject();
        assertEquals("900", log.get("CheckInId").getAsString());
        // Spaces are stripped so that "1, 3" and "1,3" both pass; only the values and their order
        // are checked.
        assertEquals("1,3", log.get("BodyPartIds").getAsString().replace(" ", ""));
        Ui.settle();
        // Settling lets the save callback show its dialog before the latest alert is read.
        AlertDialog yay = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yay!", org.robolectric.Shadows.shadowOf(yay).getTitle().toString());
        yay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900", next.getStringExtra("checkInID"));
        // The default is false, so a missing extra fails the assertion.
        assertTrue(next.getBooleanExtra("performanceFlow", false));
        assertTrue(a.isFinishing());
    }

    /** J31: without the "recorded" alert the screen just closes once the workout is stored. */
    @Test
    public void recordThenClose() {
        TrackWOActivity a = open(false);
        // Row 1 on its own yields the single id "2".
        a.verticalRecycler.getChildAt(1).findViewById(R.id.dayCard).performClick();
        a.startButton.performClick();
        // No dialog is expected on this path, so the test waits for the activity to finish.
        Ui.waitFor(a::isFinishing);
        assertEquals("2", Ui.backend().coll("WorkoutLogs").get(0).getAsJsonObject().get("BodyPartIds").getAsString());
    }
}
