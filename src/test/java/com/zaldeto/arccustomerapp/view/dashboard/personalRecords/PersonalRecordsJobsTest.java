/*
 * Checks the personal records screen: listing each exercise's best set, a failed load, and the
 * body-part and date-range filters. A JUnit rule starts the screen, and each test signs in first.
 * The open helper waits until records have loaded before returning. Filter dialogs are found among
 * the activity's fragments by class, then filled and submitted directly. Each result is read back
 * from the activity's records list and its visible texts.
 */
package com.zaldeto.arccustomerapp.view.dashboard.personalRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.WorkoutReportFragment;
import lib.client.core.ui.screens.records.BodyPartFilterDialog;
import lib.client.core.ui.screens.records.adapters.RecordsAdapter;
import testing.Screens;
import testing.Ui;

/** Jobs of the personal records screen (PersonalRecordsActivity). */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecordsJobsTest {

    /**
     * Every start of PersonalRecordsActivity here goes through this rule.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * Waits for at least one record, then settles so the adapter has bound rows before a test
     * reads texts or item counts.
     */
    private PersonalRecordsActivity open() {
        PersonalRecordsActivity a = screens.start(PersonalRecordsActivity.class, new Intent());
        Ui.waitFor(() -> a.records.size() > 0);
        Ui.settle();
        return a;
    }

    /**
     * Returns the first fragment of the given class; the unchecked cast matches the isInstance
     * test before it.
     */
    @SuppressWarnings("unchecked")
    private static <T> T dialog(PersonalRecordsActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        // Fails the test with the dialog's class name when it is not among the fragments.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** J38: my best set per exercise is listed. */
    @Test
    public void listsRecords() {
        PersonalRecordsActivity a = open();
        // The test backend holds two records for this customer: one for Squats and one for Bicep
        // curls.
        assertEquals(2, a.recordsRecyclerView.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Squats") && shown.contains("45 Kg"));
        assertTrue(shown, shown.contains("Bicep curls") && shown.contains("8 Kg"));
    }

    /** J38: a server error leaves the list empty; sample records are for the sample build only. */
    @Test
    public void errorShowsNoSampleRecords() {
        // Removing the first customer makes the records request fail.
        Ui.backend().coll("Customers").remove(0);
        PersonalRecordsActivity a = screens.start(PersonalRecordsActivity.class, new Intent());
        Ui.settle();
        // Even after the error the list keeps the RecordsAdapter, with no sample rows.
        assertTrue(a.recordsRecyclerView.getAdapter() instanceof RecordsAdapter);
        assertEquals(0, a.recordsRecyclerView.getAdapter().getItemCount());
    }

    /** J39: filtering by a body part lists only its records; clearing the filters lists all again. */
    @Test
    public void filterByBodyPartAndClear() {
        PersonalRecordsActivity a = open();
        a.filterImage.performClick();
        // The dialog needs the body parts, which load after the click, so the test waits for all
        // three.
        Ui.waitFor(() -> a.workoutData.getBodyParts() != null && a.workoutData.getBodyParts().size() == 3);
        Ui.settle();
        BodyPartFilterDialog filter = dialog(a, BodyPartFilterDialog.class);
        ((CheckBox) filter.bodyPartsLayout.getChildAt(2)).setChecked(true);
        filter.submitButton.performClick();
        Ui.waitFor(() -> a.records.size() == 1);
        assertEquals("Bicep curls", a.records.get(0).getExerciseName());
        assertTrue(Ui.texts(a).contains("Selected Body Part: Arms"));
        // The same filter button clears the filters, hides the filter bar and reloads both
        // records.
        a.filterButton.performClick();
        Ui.waitFor(() -> a.records.size() == 2);
        assertEquals(View.GONE, a.filterLayout.getVisibility());
    }

    /** J39: a date range lists only the records set within it. */
    @Test
    public void filterByDates() {
        PersonalRecordsActivity a = open();
        a.calendarButton.performClick();
        Ui.settle();
        WorkoutReportFragment range = dialog(a, WorkoutReportFragment.class);
        // The range covers the Squats record only.
        range.startDateInput.setText("2026-12-09");
        range.endDateInput.setText("2026-12-12");
        range.submitButton.performClick();
        Ui.waitFor(() -> a.records.size() == 1);
        assertEquals("Squats", a.records.get(0).getExerciseName());
        assertTrue(Ui.texts(a).contains("Selected Date from 2026-12-09 to 2026-12-12"));
    }

    /** J39: a range that ends before it starts is refused. */
    @Test
    public void refusesBackwardRange() {
        PersonalRecordsActivity a = open();
        a.calendarButton.performClick();
        Ui.settle();
        WorkoutReportFragment range = dialog(a, WorkoutReportFragment.class);
        range.startDateInput.setText("2026-12-12");
        range.endDateInput.setText("2026-12-09");
        range.submitButton.performClick();
        Ui.settle();
        // The end date is refused on its own field, the list keeps both records, and no range
        // label appears.
        assertEquals("Select appropriate End Date", range.endDateInput.getError().toString());
        assertEquals(2, a.records.size());
        assertFalse(Ui.texts(a).contains("Selected Date"));
    }
}
