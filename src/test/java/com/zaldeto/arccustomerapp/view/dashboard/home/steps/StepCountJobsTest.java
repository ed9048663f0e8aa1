/*
 * Tests the step count screen: its Google Fit prompt and the WorkoutReportFragment date-range
 * sheet opened from the filter button. Dates are entered the way a member would, by clicking a
 * field, setting the DatePickerDialog it opened and pressing its positive button. The screen's
 * startDate and endDate fields then show what the sheet handed over.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.WorkoutReportFragment;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class StepCountJobsTest {

    private ActivityController<StepCountActivity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private StepCountActivity open() {
        Ui.signIn();
        StepCountActivity screen = (controller = Robolectric.buildActivity(StepCountActivity.class)).setup().get();
        Ui.settle();
        return screen;
    }

    private static void pick(EditText field, int year, int month, int day) {
        field.performClick();
        // The click is expected to have opened a date picker as the latest dialog; any other
        // dialog type makes this cast throw.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, so month 10 is November and comes back as 11 in
        // the yyyy-MM-dd strings.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the positive button queued on the main thread, so
        // the field holds the date before the next step.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static WorkoutReportFragment filter(StepCountActivity screen) {
        screen.filterButton.performClick();
        WorkoutReportFragment[] sheet = new WorkoutReportFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof WorkoutReportFragment && f.getView() != null) sheet[0] = (WorkoutReportFragment) f;
            return sheet[0] != null;
        });
        return sheet[0];
    }

    /** J24: without Google Fit access the step screen offers to enable it, switch off. */
    @Test
    public void offersGoogleFit() {
        StepCountActivity screen = open();
        assertTrue(Ui.texts(screen).contains("Enable Google Fit"));
        assertEquals(android.view.View.VISIBLE, screen.gFitPermissionLayout.getVisibility());
        assertTrue(!screen.fitSwitch.isChecked());
    }

    /** J29: the date-range sheet hands the chosen start and end dates (yyyy-MM-dd) to the screen. */
    @Test
    public void filtersByDateRange() {
        StepCountActivity screen = open();
        WorkoutReportFragment sheet = filter(screen);
        pick(sheet.startDateInput, 2026, 10, 1);
        pick(sheet.endDateInput, 2026, 10, 30);
        sheet.submitButton.performClick();
        assertEquals("2026-11-01", screen.startDate);
        assertEquals("2026-11-30", screen.endDate);
    }

    /** J29: an end date before the start date, or a missing date, is refused and the sheet stays. */
    @Test
    public void refusesEndBeforeStart() {
        StepCountActivity screen = open();
        WorkoutReportFragment sheet = filter(screen);
        sheet.submitButton.performClick();
        assertEquals("Select start date", String.valueOf(sheet.startDateInput.getError()));
        pick(sheet.startDateInput, 2026, 10, 20);
        // The end day 5 falls before the start day 20 in the same month, which the sheet refuses.
        pick(sheet.endDateInput, 2026, 10, 5);
        sheet.submitButton.performClick();
        assertEquals("Select appropriate End Date", String.valueOf(sheet.endDateInput.getError()));
        // The screen's start date stays the empty string, which shows that neither refused submit
        // reached it.
        assertEquals("", screen.startDate);
        assertTrue(sheet.isAdded());
    }
}
