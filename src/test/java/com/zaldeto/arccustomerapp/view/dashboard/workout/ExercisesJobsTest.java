/*
 * Tests of ExercisesActivity as it is opened for a plan day, for a guided-workout check-in and for
 * the performance flow. Before each test the member signs in and the static AppApplication flags
 * are reset, so that no check-in is open. Each test starts the screen through the Screens rule
 * with the extras its entry uses, waits for adapters and data, and drives buttons, sheets and
 * dialogs. It then checks both what is shown and the backend collections the screen changes:
 * CheckIns, WorkoutLogs, ExerciseLogs, CustomerWorkouts and AcceptedTerms. The helpers coll and
 * row read those collections as Gson arrays and objects.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.create.SearchExercisesActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.base.view.dashboard.workout.adapter.HorizontalExerciseAdapter;
import app.dialogs.AppFilterFragment;
import app.dialogs.GenericAlertDialog;
import app.workout.addexercise.AddExerciseSheet;
import testing.Screens;
import testing.Ui;

/** Jobs of the exercises screen (ExercisesActivity), opened as the plan's day card and the check-in report open it. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesJobsTest {

    /**
     * Rule through which the tests start their activities.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        Ui.signIn();
        // What the home screen sets from the member's check list; no check-in yet.
        AppApplication.canCreateWoPlan = true;
        AppApplication.canUploadVideo = true;
        // Static fields keep their values from one test to the next, so each test starts with no
        // open check-in, an empty check-in id and the non-guided layout, whatever an earlier test
        // left.
        AppApplication.isCheckedIn = false;
        AppApplication.checkInId = "";
        AppApplication.isGuidedWorkoutApp = false;
    }

    /** Opens day 1 of my plan as WorkoutDayClickListener does. */
    private ExercisesActivity openDay() {
        // Extras for day 1 of personal plan 601; checkInID is empty because no check-in is open
        // yet.
        Intent intent = new Intent().putExtra("title", "Legs, Core").putExtra("dayValue", "1").putExtra("isPersonalized", true)
                .putExtra("categoryId", "").putExtra("checkInID", "").putExtra("dayId", "1").putExtra("planId", "601");
        ExercisesActivity a = screens.start(ExercisesActivity.class, intent);
        // Waits for both the list adapter and the terms data, since the tests use the list and the
        // terms sheet that is shown on open.
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter() != null && a.termsData != null);
        Ui.settle();
        return a;
    }

    /**
     * Returns the most recently shown alert dialog, so a call made after a new dialog appears sees
     * that new one.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static JsonArray coll(String name) {
        return Ui.backend().coll(name);
    }

    private static JsonObject row(String coll, String field, String value) {
        // A linear search that returns the first row whose field equals value, or null if none
        // matches; a row lacking the field makes get return null, and getAsString then throws a
        // NullPointerException.
        for (JsonElement e : coll(coll)) if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J11: a plan day shows its exercises, the day note and the promotion carousel. */
    @Test
    public void showsDayExercises() {
        ExercisesActivity a = openDay();
        // Day 1 has two exercises, Squats and Plank.
        assertEquals(2, a.verticalRecyclerView.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Legs, Core"));
        assertTrue(shown, shown.contains("Squats"));
        assertTrue(shown, shown.contains("Plank"));
        assertTrue(shown, shown.contains("Focus on form"));
        assertTrue(shown, shown.contains("Protein week"));
        assertEquals(View.VISIBLE, a.filterButton.getVisibility());
    }

    /** J12: picking the "Strength" tag in the filter sheet reloads with only the matching exercise. */
    @Test
    public void filterByTag() {
        ExercisesActivity a = openDay();
        a.filterButton.performClick();
        Ui.settle();
        AppFilterFragment sheet = (AppFilterFragment) a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        // The tag is selected on the sheet's static filters list before submit, matched by its
        // title.
        for (com.zaldeto.arccustomerapp.model.generic.AppFilterDO f : AppFilterFragment.filters) if (f.getTitle().equals("Strength")) f.setSelected(true);
        sheet.btnSubmit.performClick();
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter().getItemCount() == 1);
        // A tag is kept by its title, while a body part is kept by its id: Core is id 2, matching
        // the body part ids "1,2" that the report shows as "Legs, Core".
        assertEquals("Strength", a.filterQuery);
        assertTrue(Ui.texts(a).contains("Squats"));
        assertFalse(Ui.texts(a).contains("Plank"));
    }

    /** J12: picking a body part in the filter sheet reloads with only its exercises. */
    @Test
    public void filterByBodyPart() {
        ExercisesActivity a = openDay();
        a.filterButton.performClick();
        Ui.settle();
        AppFilterFragment sheet = (AppFilterFragment) a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        for (com.zaldeto.arccustomerapp.model.generic.AppFilterDO f : AppFilterFragment.filters) if (f.getTitle().equals("Core")) f.setSelected(true);
        sheet.btnSubmit.performClick();
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("2", a.bodyPartFilterQuery);
        assertTrue(Ui.texts(a).contains("Plank"));
    }

    /** J13, J14: starting the workout checks in, shows the checkout card with its timer and logs the day's body parts. */
    @Test
    public void startWorkoutChecksInAndLogs() {
        ExercisesActivity a = openDay();
        assertEquals(View.VISIBLE, a.startWorkoutLayout.getVisibility());
        a.startWorkoutLayout.performClick();
        // Waits for both the check-in flag and the written workout log, because the log is
        // asserted below.
        Ui.waitFor(() -> AppApplication.isCheckedIn && coll("WorkoutLogs").size() > 0);
        assertEquals(View.VISIBLE, a.checkOutCard.getVisibility());
        assertEquals(View.GONE, a.startWorkoutLayout.getVisibility());
        assertTrue(a.workoutTimeText.getText().toString().endsWith("mins"));
        // The last CheckIns row is the one just created; Open "1" marks it as still open.
        JsonObject checkIn = coll("CheckIns").get(coll("CheckIns").size() - 1).getAsJsonObject();
        assertEquals("1", checkIn.get("Open").getAsString());
        assertEquals(checkIn.get("CheckInId").getAsString(), AppApplication.checkInId);
        JsonObject log = coll("WorkoutLogs").get(0).getAsJsonObject();
        assertEquals(AppApplication.checkInId, log.get("CheckInId").getAsString());
        // The log names both of the day's body parts, 1 and 2.
        assertTrue(log.get("BodyPartIds").getAsString().contains("1"));
        assertTrue(log.get("BodyPartIds").getAsString().contains("2"));
    }

    /** J13: on a plan marked for auto-play, starting the workout opens the player with the day's exercises. */
    @Test
    public void startWorkoutOpensAutoPlay() {
        // The seeded plan row is changed before the screen opens, so the screen reads CanAutoPlay
        // "1" when it loads.
        row("WorkoutPlans", "PlanId", "601").addProperty("CanAutoPlay", "1");
        ExercisesActivity a = openDay();
        a.startWorkoutLayout.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(AutoPlayExerciseScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppApplication.checkInId, next.getStringExtra("checkInId"));
        // The player gets the day's two exercises.
        assertEquals(2, ((java.util.List<?>) next.getSerializableExtra("exerciseList")).size());
    }

    /** J15: checking out, confirmed, closes the check-in and opens the report with the rules and tips. */
    @Test
    public void checkOutOpensReport() {
        ExercisesActivity a = openDay();
        a.startWorkoutLayout.performClick();
        Ui.waitFor(() -> AppApplication.isCheckedIn);
        String id = AppApplication.checkInId;
        a.checkOutButton.performClick();
        // Confirms the checkout in the alert dialog.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("checkInID"));
        assertEquals("Wear clean indoor shoes\nWipe the floor after floor work", next.getStringExtra("rules"));
        // Checkout sets the check-in row's Open back to "0" and clears the app's check-in flag.
        assertEquals("0", row("CheckIns", "CheckInId", id).get("Open").getAsString());
        assertFalse(AppApplication.isCheckedIn);
        assertEquals(View.GONE, a.checkOutCard.getVisibility());
    }

    /** J16: on a guided-workout app each exercise shows its sets of the check-in; a set is saved inline and one deleted. */
    @Test
    public void guidedInlineSets() {
        // Set before the screen starts, so the list is built with HorizontalExerciseAdapter and
        // inline set rows.
        AppApplication.isGuidedWorkoutApp = true;
        // Check-in 540 already has logged sets: two rows for Squats, the second at 45, and one
        // empty row for Plank.
        Intent intent = new Intent().putExtra("dayValue", "1").putExtra("isPersonalized", true).putExtra("checkInID", "540").putExtra("dayId", "1");
        ExercisesActivity a = screens.start(ExercisesActivity.class, intent);
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter() instanceof HorizontalExerciseAdapter);
        Ui.settle();
        ViewGroup squatSets = a.verticalRecyclerView.getChildAt(0).findViewById(R.id.setsLayout);
        assertEquals(2, squatSets.getChildCount());
        assertEquals("45", ((EditText) squatSets.getChildAt(1).findViewById(R.id.weightL)).getText().toString());
        ViewGroup plankSets = a.verticalRecyclerView.getChildAt(1).findViewById(R.id.setsLayout);
        assertEquals(1, plankSets.getChildCount());
        ((EditText) plankSets.getChildAt(0).findViewById(R.id.repsL)).setText("12");
        // Saving the plank row writes an ExerciseLogs row for workout exercise 503, tied to
        // check-in 540.
        plankSets.getChildAt(0).findViewById(R.id.logBtn).performClick();
        Ui.waitFor(() -> row("ExerciseLogs", "CustomerWorkoutExerciseId", "503") != null);
        JsonObject saved = row("ExerciseLogs", "CustomerWorkoutExerciseId", "503");
        assertEquals("12", saved.get("Reps").getAsString());
        assertEquals("540", saved.get("CheckInId").getAsString());
        // Waits until the plank's first current record log carries the saved RecordId, so the
        // screen has reloaded after the save.
        Ui.waitFor(() -> saved.get("RecordId").getAsString().equals(a.exercises.getWorkouts().get(1).getCurrentRecordLogs().get(0).getRecordId()));
        // Deleting the first squat set removes record 561, and Squats goes from two record logs to
        // one.
        squatSets.getChildAt(0).findViewById(R.id.logDeleteBtn).performClick();
        Ui.waitFor(() -> row("ExerciseLogs", "RecordId", "561") == null);
        Ui.waitFor(() -> a.exercises.getWorkouts().get(0).getCurrentRecordLogs().size() == 1);
    }

    /** J16: a set without reps is not sent. */
    @Test
    public void guidedSetNeedsReps() {
        AppApplication.isGuidedWorkoutApp = true;
        Intent intent = new Intent().putExtra("dayValue", "1").putExtra("isPersonalized", true).putExtra("checkInID", "540").putExtra("dayId", "1");
        ExercisesActivity a = screens.start(ExercisesActivity.class, intent);
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter() instanceof HorizontalExerciseAdapter);
        Ui.settle();
        ViewGroup plankSets = a.verticalRecyclerView.getChildAt(1).findViewById(R.id.setsLayout);
        plankSets.getChildAt(0).findViewById(R.id.logBtn).performClick();
        Ui.settle();
        assertEquals("Enter valid reps", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // ExerciseLogs still holds its four prior rows, so nothing was sent.
        assertEquals(4, coll("ExerciseLogs").size());
    }

    /** J17: editing an exercise of my plan saves the new sets and reps and reloads the list. */
    @Test
    public void editExercise() {
        ExercisesActivity a = openDay();
        a.verticalRecyclerView.getChildAt(0).findViewById(R.id.editBtn).performClick();
        // The edit sheet is added under the same "FILTER_SHEET" tag as the filter sheet, so the
        // test casts it to AddExerciseSheet.
        Ui.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET") != null);
        Ui.settle();
        AddExerciseSheet sheet = (AddExerciseSheet) a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        assertEquals("Squats", sheet.nameLabel.getText().toString());
        sheet.setsInput.setText("4");
        sheet.minRepsInput.setText("8");
        sheet.maxRepsInput.setText("10");
        sheet.submitButton.performClick();
        // Row 551 is the first item, Squats; it had 3 sets before the edit.
        Ui.waitFor(() -> "4".equals(row("CustomerWorkouts", "CustomerWorkoutId", "551").get("CustomerWorkoutExerciseSets").getAsString()));
        JsonObject w = row("CustomerWorkouts", "CustomerWorkoutId", "551");
        assertEquals("8", w.get("CustomerWorkoutExerciseReps").getAsString());
        assertEquals("10", w.get("CustomerWorkoutExerciseMaxReps").getAsString());
        // Waits until the reloaded list still has two items and its first shows 4 sets.
        Ui.waitFor(() -> a.exercises.getWorkouts().size() == 2 && "4".equals(a.exercises.getWorkouts().get(0).getCustomerWorkoutExerciseSets()));
    }

    /** J17: a sets value that is not a number is refused in the sheet and nothing is sent. */
    @Test
    public void editRefusesBadSets() {
        ExercisesActivity a = openDay();
        a.verticalRecyclerView.getChildAt(0).findViewById(R.id.editBtn).performClick();
        Ui.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET") != null);
        Ui.settle();
        AddExerciseSheet sheet = (AddExerciseSheet) a.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        sheet.setsInput.setText("");
        sheet.submitButton.performClick();
        Ui.settle();
        assertEquals("Invalid value", sheet.setsInput.getError().toString());
        // The row keeps its 3 sets, so nothing was saved.
        assertEquals("3", row("CustomerWorkouts", "CustomerWorkoutId", "551").get("CustomerWorkoutExerciseSets").getAsString());
    }

    /** J18: removing an exercise deletes it from my plan and the list reloads without it. */
    @Test
    public void removeExercise() {
        ExercisesActivity a = openDay();
        // The second item is workout 552 (Plank); after removal one item is left.
        a.verticalRecyclerView.getChildAt(1).findViewById(R.id.removeBtn).performClick();
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(null, row("CustomerWorkouts", "CustomerWorkoutId", "552"));
        assertTrue(Ui.texts(a).contains("Squats"));
    }

    /** J19: the add button opens the exercise search for this day, and an added exercise reloads the list. */
    @Test
    public void addExerciseOpensSearchAndReloads() {
        ExercisesActivity a = openDay();
        assertEquals(View.VISIBLE, a.addExerciseFab.getVisibility());
        a.addExerciseFab.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(SearchExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("dayValue"));
        // Copies row 553 as a new workout 554 on day 1, as the search screen would add it, so the
        // next load of the day has three items.
        JsonObject added = row("CustomerWorkouts", "CustomerWorkoutId", "553").deepCopy();
        added.addProperty("CustomerWorkoutId", "554");
        added.addProperty("DayValue", "1");
        coll("CustomerWorkouts").add(added);
        // Returns RESULT_OK with exerciseAdded to the search request, which makes the screen
        // reload its list.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("exerciseAdded", true));
        Ui.waitFor(() -> a.verticalRecyclerView.getAdapter().getItemCount() == 3);
    }

    /** J20: the workout terms are shown on open; accepting records the acceptance. */
    @Test
    public void acceptTerms() {
        ExercisesActivity a = openDay();
        // The terms sheet is shown on open under the "ALERT_SHEET" tag.
        GenericAlertDialog terms = (GenericAlertDialog) a.getSupportFragmentManager().findFragmentByTag("ALERT_SHEET");
        assertNotNull(terms);
        assertEquals("Studio terms", terms.titleText.getText().toString());
        terms.confirmButton.performClick();
        // Accepting writes exactly one AcceptedTerms row.
        Ui.waitFor(() -> coll("AcceptedTerms").size() == 1);
        assertEquals("101", coll("AcceptedTerms").get(0).getAsJsonObject().get("CustomerUserId").getAsString());
    }

    /** J20: declining the terms and then choosing "Cancel" closes the screen. */
    @Test
    public void declineTermsCloses() {
        ExercisesActivity a = openDay();
        GenericAlertDialog terms = (GenericAlertDialog) a.getSupportFragmentManager().findFragmentByTag("ALERT_SHEET");
        terms.dismissButton.performClick();
        Ui.settle();
        // Dismissing the terms brings up an alert with the message "Later"; its negative button
        // closes the screen without recording acceptance.
        assertEquals("Later", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.settle();
        assertTrue(a.isFinishing());
        assertEquals(0, coll("AcceptedTerms").size());
    }

    /** J21: in the performance flow the screen opens the check-in report, the video upload and "log more". */
    @Test
    public void performanceFlowButtons() {
        // Performance-flow extras: check-in 77 and exercise ids "1".
        Intent intent = new Intent().putExtra("performanceFlow", true).putExtra("checkInID", "77").putExtra("ids", "1");
        ExercisesActivity a = screens.start(ExercisesActivity.class, intent);
        // This flow waits on the exercises data, not on the adapter used by the day view.
        Ui.waitFor(() -> a.exercises != null);
        Ui.settle();
        assertTrue(Ui.texts(a).contains("Squats"));
        a.checkInLayout.performClick();
        Intent report = Ui.nextScreen(a);
        assertEquals(CheckoutActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("77", report.getStringExtra("checkInID"));
        a.uploadVideoLayout.performClick();
        Intent diary = Ui.nextScreen(a);
        assertEquals(DiaryListActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("77", diary.getStringExtra("checkInId"));
        a.logMoreButton.performClick();
        Intent more = Ui.nextScreen(a);
        // "Log more" starts a screen flagged logMoreExerciseFlow, carrying the same ids.
        assertTrue(more.getBooleanExtra("logMoreExerciseFlow", false));
        assertEquals("1", more.getStringExtra("ids"));
    }

    /** J22: tapping the promotion opens its web page. */
    @Test
    public void promotionOpensLink() {
        ExercisesActivity a = openDay();
        RecyclerView promos = a.horizontalRecyclerView;
        // Exactly one promotion is listed, "Protein week".
        assertEquals(1, promos.getAdapter().getItemCount());
        promos.getChildAt(0).findViewById(R.id.promoLayout).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(ArcWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/protein", next.getStringExtra("url"));
    }
}
