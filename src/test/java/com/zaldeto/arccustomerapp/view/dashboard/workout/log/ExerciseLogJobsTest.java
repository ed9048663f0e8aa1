/*
 * Exercises the per-exercise set log under Robolectric: listing the check-in's sets, then saving,
 * updating and deleting them, marking a multi-exercise entry done and undone, and leaving for the
 * scanner, the details or the records. Every test starts with check-in 540 active and opens
 * ExerciseLogActivity through open(), whose default extras each test may override. Helpers read
 * rows of setDefRecycler and search the ExerciseLogs collection by field. The counts and ids
 * asserted (four log records, records 561 and 562) assume what that collection holds when a test
 * starts.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Screens;
import testing.Ui;

/** Jobs of one exercise's log (ExerciseLogActivity), opened as an exercise card opens it. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseLogJobsTest {

    /**
     * Every test launches its activity through screens.start, which this rule provides.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        Ui.signIn();
        // The static check-in id matches the default checkInID extra. Tests that need no check-in
        // blank both.
        AppApplication.isCheckedIn = true;
        AppApplication.checkInId = "540";
    }

    /**
     * putExtras runs last, so any key in the argument replaces the default of the same name. The
     * wait ends once exerciseLog is loaded, and the settle lets the rows bind.
     */
    private ExerciseLogActivity open(Intent extras) {
        Intent intent = new Intent().putExtra("excerciseId", "501").putExtra("title", "Squats").putExtra("customerWorkoutId", "551")
                .putExtra("checkInID", "540").putExtra("canViewDetails", true).putExtra("setType", "1").putExtras(extras);
        ExerciseLogActivity a = screens.start(ExerciseLogActivity.class, intent);
        Ui.waitFor(() -> a.exerciseLog != null);
        Ui.settle();
        return a;
    }

    private ExerciseLogActivity open() {
        return open(new Intent());
    }

    /**
     * The row is picked by child index, which matches the adapter position only while every row is
     * laid out.
     */
    private static View set(ExerciseLogActivity a, int i) {
        return a.setDefRecycler.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((EditText) row.findViewById(id)).getText().toString();
    }

    /**
     * Accepts the latest dialog without settling, so callers wait for the outcome themselves.
     */
    private static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonArray logs() {
        return Ui.backend().coll("ExerciseLogs");
    }

    /**
     * Returns the first record whose field equals value as a string, or null if none matches.
     * Every record must carry the field, since a missing one makes get return null and getAsString
     * throw.
     */
    private static JsonObject log(String field, String value) {
        for (JsonElement e : logs()) if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J23: the log shows this check-in's sets (padded with a blank row), the best set and the last session's sets. */
    @Test
    public void showsExerciseLog() {
        ExerciseLogActivity a = open();
        // Two saved sets plus the blank row added for a new entry make three rows.
        assertEquals(3, a.setDefRecycler.getAdapter().getItemCount());
        assertEquals("40", text(set(a, 0), R.id.weightL));
        assertEquals("8", text(set(a, 1), R.id.repsL));
        assertEquals("", text(set(a, 2), R.id.weightL));
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Squats Log"));
        assertTrue(shown, shown.contains("Recorded on 2026-12-10"));
        assertTrue(shown, shown.contains("8 X 45"));
        // The last session's sets are listed separately, and here there is one.
        assertEquals(1, a.lastLogRecycler.getAdapter().getItemCount());
    }

    /** J24, J27: a new set typed into the blank row is saved against the check-in, the list reloads, and a further empty row can be added. */
    @Test
    public void saveNewSetThenAddRow() {
        // The new set goes into the blank third row.
        ExerciseLogActivity a = open();
        ((EditText) set(a, 2).findViewById(R.id.weightL)).setText("50");
        ((EditText) set(a, 2).findViewById(R.id.repsL)).setText("6");
        set(a, 2).findViewById(R.id.logBtn).performClick();
        Ui.waitFor(() -> log("Weight", "50") != null);
        JsonObject saved = log("Weight", "50");
        assertEquals("6", saved.get("Reps").getAsString());
        assertEquals("540", saved.get("CheckInId").getAsString());
        // SetType comes from the "setType" extra that open() passes by default.
        assertEquals("1", saved.get("SetType").getAsString());
        // Waits until the reloaded list holds three sets, the third being the record just saved,
        // so the add-row click acts on the refreshed list.
        Ui.waitFor(() -> a.exerciseLog.getCurrentRecordLogs().size() == 3 && saved.get("RecordId").getAsString().equals(a.exerciseLog.getCurrentRecordLogs().get(2).getRecordId()));
        a.addNewSetButton.performClick();
        Ui.settle();
        assertEquals(4, a.setDefRecycler.getAdapter().getItemCount());
    }

    /** J24: changing a saved set updates that record. */
    @Test
    public void updateSavedSet() {
        // Editing the first row changes saved record 561.
        ExerciseLogActivity a = open();
        ((EditText) set(a, 0).findViewById(R.id.repsL)).setText("11");
        set(a, 0).findViewById(R.id.logBtn).performClick();
        Ui.waitFor(() -> "11".equals(log("RecordId", "561").get("Reps").getAsString()));
        // An unchanged total of four shows the save updated the record instead of adding one.
        assertEquals(4, logs().size());
    }

    /** J24: a set without a weight is refused and nothing is sent. */
    @Test
    public void setNeedsWeight() {
        // Reps without a weight must be refused before any request, so the record count stays at
        // four.
        ExerciseLogActivity a = open();
        ((EditText) set(a, 2).findViewById(R.id.repsL)).setText("6");
        set(a, 2).findViewById(R.id.logBtn).performClick();
        Ui.settle();
        assertEquals(4, logs().size());
    }

    /** J24: without a check-in, saving asks to start the workout, checks in and then saves against the new check-in. */
    @Test
    public void saveWithoutCheckInChecksInFirst() {
        // Both the static id and the extra are blanked, so the save has no check-in to use.
        AppApplication.checkInId = "";
        ExerciseLogActivity a = open(new Intent().putExtra("checkInID", ""));
        ((EditText) set(a, 0).findViewById(R.id.weightL)).setText("30");
        ((EditText) set(a, 0).findViewById(R.id.repsL)).setText("15");
        set(a, 0).findViewById(R.id.logBtn).performClick();
        Ui.settle();
        // Accepts the start-workout prompt, which creates a check-in before the set is saved.
        yes();
        Ui.waitFor(() -> log("Weight", "30") != null);
        // The new check-in, read as the first CheckIns record, must be stored on the saved set and
        // in the static id.
        String checkIn = Ui.backend().coll("CheckIns").get(0).getAsJsonObject().get("CheckInId").getAsString();
        assertEquals(checkIn, log("Weight", "30").get("CheckInId").getAsString());
        assertEquals(checkIn, AppApplication.checkInId);
    }

    /** J25: deleting a saved set, confirmed, removes its record and the list reloads without it. */
    @Test
    public void deleteSet() {
        // Deleting the first row targets record 561.
        ExerciseLogActivity a = open();
        set(a, 0).findViewById(R.id.logDeleteBtn).performClick();
        Ui.settle();
        yes();
        Ui.waitFor(() -> log("RecordId", "561") == null);
        // After the reload, the former second set, record 562, moves to the top.
        Ui.waitFor(() -> "562".equals(a.exerciseLog.getCurrentRecordLogs().get(0).getRecordId()));
    }

    /** J26: a multi-exercise entry is marked done with one tap and undone after a confirm. */
    @Test
    public void multiExerciseDoneAndUndo() {
        // Exercise 503 as a non-single entry replaces the row editor with a one-tap log block.
        ExerciseLogActivity a = open(new Intent().putExtra("excerciseId", "503").putExtra("isSingleExercise", false));
        assertEquals("Click here to log exercise", a.multiExerciseLogText.getText().toString());
        a.multiExerciseChildLayout.performClick();
        Ui.waitFor(() -> a.multiExerciseLogText.getText().toString().equals("This exercise has been logged"));
        JsonObject saved = log("CustomerWorkoutExerciseId", "503");
        assertEquals("540", saved.get("CheckInId").getAsString());
        // Undoing asks for confirmation, whereas marking done did not.
        a.multiExerciseChildLayout.performClick();
        Ui.settle();
        yes();
        Ui.waitFor(() -> a.multiExerciseLogText.getText().toString().equals("Click here to log exercise"));
        assertNull(log("CustomerWorkoutExerciseId", "503"));
    }

    /** J27: the last-log block opens and closes its card. */
    @Test
    public void lastLogCardToggles() {
        ExerciseLogActivity a = open();
        assertEquals(View.GONE, a.lastLogCard.getVisibility());
        // Each tap on the last-log block flips the card between gone and visible.
        a.lastLogLayout.performClick();
        assertEquals(View.VISIBLE, a.lastLogCard.getVisibility());
        a.lastLogLayout.performClick();
        assertEquals(View.GONE, a.lastLogCard.getVisibility());
    }

    /** J28: not checked in, the QR prompt opens the scanner; coming back reloads the log with the new check-in. */
    @Test
    public void checkInByQr() {
        // Clearing the static check-in state is what makes the not-checked-in prompt show.
        AppApplication.isCheckedIn = false;
        AppApplication.checkInId = "";
        ExerciseLogActivity a = open(new Intent().putExtra("checkInID", ""));
        assertEquals(View.VISIBLE, a.notCheckedInLayout.getVisibility());
        a.notCheckedInLayout.performClick();
        Intent scan = Ui.nextScreen(a);
        assertEquals(QRScanner.class.getName(), scan.getComponent().getClassName());
        // The scanner is told, through the "from" extra, which screen opened it.
        assertEquals("LogWO", scan.getStringExtra("from"));
        // The check-in a successful scan would set is simulated by hand before the result is
        // delivered.
        AppApplication.isCheckedIn = true;
        AppApplication.checkInId = "540";
        // The result is delivered as cancelled with no data, and the log still reloads with
        // check-in 540.
        shadowOf(a).receiveResult(scan, Activity.RESULT_CANCELED, null);
        Ui.waitFor(() -> a.exerciseLog.getCurrentRecordLogs().size() >= 2 && "561".equals(a.exerciseLog.getCurrentRecordLogs().get(0).getRecordId()));
        assertEquals(View.GONE, a.notCheckedInLayout.getVisibility());
    }

    /** J29: "view details" opens the exercise's details, and "view PR" the personal records. */
    @Test
    public void opensDetailsAndRecords() {
        ExerciseLogActivity a = open();
        a.viewDetailsLayout.performClick();
        Intent details = Ui.nextScreen(a);
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives this log's exercise id under the same extra key.
        assertEquals("501", details.getStringExtra("excerciseId"));
        a.viewPrLabel.performClick();
        assertEquals(PersonalRecordsActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
    }
}
