/*
 * Drives the measurements screen under Robolectric against the backend collections that Ui
 * exposes, covering the graph tab, the paged log, deletion, the reminder switch and navigation.
 * Each test signs in, builds the activity with setup(), then polls with Ui.waitFor until the
 * screen's own fields show the asynchronous load has finished. Tests change backend collections
 * before opening the screen so the first load sees the change, and read them afterwards to check
 * what the screen wrote. Dialog buttons are clicked directly and the main looper is idled so their
 * listeners run before the next check.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.ReminderTimeFragment;
import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class MeasurementsListJobsTest {

    /**
     * Signs in first so the screen's first request is made as the member; a non-null graphData is
     * the point every test treats as loaded.
     */
    private MeasurementsListActivity open(Intent intent) {
        Ui.signIn();
        MeasurementsListActivity screen = Robolectric.buildActivity(MeasurementsListActivity.class, intent).setup().get();
        Ui.waitFor(() -> screen.graphData != null);
        return screen;
    }

    /**
     * Selects the second tab (index 1, the log) and returns once the log shows rows or a visible
     * error, so success, empty and failure tests can all use it.
     */
    private MeasurementsListActivity openLog() {
        MeasurementsListActivity screen = open(new Intent());
        screen.tabLayout.getTabAt(1).select();
        // Either condition ends the wait; waiting for rows alone would never end in the empty or
        // failed cases.
        Ui.waitFor(() -> screen.measurementsRecycler.getChildCount() > 0 || screen.errorText.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Taps the positive button of the confirm dialog the screen shows (not its progress dialog). */
    private static void confirm(MeasurementsListActivity screen) {
        // Finding the dialog by its message text picks the confirm dialog even while another
        // dialog is showing.
        Ui.dialog(screen, "Are you sure you want to delete").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted before the caller checks results.
        shadowOf(getMainLooper()).idle();
    }

    /** J5: the Graph tab shows one line chart per measured field. */
    @Test
    public void graphTabShowsOneChartPerMeasurement() {
        MeasurementsListActivity screen = open(new Intent());
        String shown = Ui.texts(screen.graphRecycler);
        // Passing the rendered text as the message puts it in any failure report; the first field
        // is expected to show 58 as the current log and 60 as the last.
        assertTrue(shown, shown.contains("Weight") && shown.contains("Waist") && shown.contains("Current Log : 58") && shown.contains("Last Log : 60"));
        LineChart chart = screen.graphRecycler.getChildAt(0).findViewById(com.hnw.dancity.R.id.chart);
        // Two entries in the first data set, one point per logged weight.
        assertEquals(2, chart.getData().getDataSets().get(0).getEntryCount());
    }

    /** J6: the Log tab lists the logged records and scrolling to the end loads the next page. */
    @Test
    public void logTabPagesThroughRecords() {
        // Adds ten records with ids 1910 to 1919, dates 2026-10-10 to 2026-10-19 and weights 60 to
        // 69; the test expects 12 in total, so two records were already there.
        for (int i = 0; i < 10; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("MeasurementId", "19" + (10 + i));
            m.addProperty("CustomerUserId", "101");
            m.addProperty("MeasureDate", "2026-10-" + (10 + i));
            m.addProperty("WeightKG", "6" + i);
            Ui.backend().coll("Measurements").add(m);
        }
        MeasurementsListActivity screen = openLog();
        // Only ten rows show on the first page, while totalCount already reports all 12.
        assertEquals(10, screen.measurementsRecycler.getChildCount());
        assertEquals(12, screen.totalCount);
        // Scrolling far past the end asks for the next page; measurements reaching 12 shows both
        // pages merged.
        screen.scrollView.scrollTo(0, 100000);
        Ui.waitFor(() -> screen.measurements.size() == 12);
        // "Weight : 69" is the record added at i = 9.
        assertTrue(Ui.texts(screen.measurementsRecycler).contains("Weight : 69"));
    }

    /** J6: with nothing logged the Log tab says so. */
    @Test
    public void emptyLogSaysNoData() {
        // Index 1 goes before index 0 so the first removal does not shift the record the second
        // removal targets; this empties the collection.
        Ui.backend().coll("Measurements").remove(1);
        Ui.backend().coll("Measurements").remove(0);
        MeasurementsListActivity screen = openLog();
        assertTrue(Ui.texts(screen).contains("No data available"));
    }

    /** J7: deleting a record from its row (confirmed) removes it and reloads the log. */
    @Test
    public void deleteRowRemovesRecord() {
        MeasurementsListActivity screen = openLog();
        screen.measurementsRecycler.getChildAt(0).findViewById(com.hnw.dancity.R.id.imgDelete).performClick();
        confirm(screen);
        // The first row shows 01 Nov 2026; the wait needs both the backend record gone and the
        // reloaded list without that date.
        Ui.waitFor(() -> Ui.backend().coll("Measurements").size() == 1 && !Ui.texts(screen.measurementsRecycler).contains("01 Nov 2026"));
        assertTrue(Ui.texts(screen.measurementsRecycler).contains("01 Dec 2026"));
        // The surviving record is 1902, so the other one was deleted.
        assertEquals("1902", Ui.backend().coll("Measurements").get(0).getAsJsonObject().get("MeasurementId").getAsString());
    }

    /** J7: a failed delete offers a retry. */
    @Test
    public void failedDeleteOffersRetry() {
        MeasurementsListActivity screen = openLog();
        // The record is removed from the backend after the list is shown, so the screen still
        // offers a row whose delete is expected to fail.
        Ui.backend().coll("Measurements").remove(0);
        screen.measurementsRecycler.getChildAt(0).findViewById(com.hnw.dancity.R.id.imgDelete).performClick();
        confirm(screen);
        Ui.waitFor(() -> Ui.texts(screen).contains("RETRY"));
        assertTrue(Ui.texts(screen).contains("Unable to load data"));
    }

    /** J8: switching the reminder on, picking date and time schedules the alarm; switching off cancels it. */
    @Test
    public void reminderSwitchSchedulesAndCancels() {
        MeasurementsListActivity screen = open(new Intent());
        // Checking the switch is expected to bring up ReminderTimeFragment; settling lets that
        // happen before the lookup.
        screen.reminderSwitch.setChecked(true);
        Ui.settle();
        // The fragment is looked up by an empty tag.
        ReminderTimeFragment picker = (ReminderTimeFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        picker.dateEditText.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is January; the date is 20 January 2030.
        date.updateDate(2030, 0, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the date to the fragment before the time picker opens.
        shadowOf(getMainLooper()).idle();
        picker.timeEditText.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:30 on a 24-hour clock.
        time.updateTime(19, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        picker.submitButton.performClick();
        Ui.settle();
        assertTrue(Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false));
        assertTrue(Ui.texts(screen).contains("Reminders Enabled"));
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        // Unchecking is checked with no settle, so clearing the preference and cancelling the
        // alarm are expected to happen during the setChecked call.
        screen.reminderSwitch.setChecked(false);
        assertFalse(Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false));
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }

    /** J9: "Add measurement" opens the add screen; back from a reminder launch goes home. */
    @Test
    public void addAndBackFromNotification() {
        // The "screen" extra set to "notification" marks a launch from a reminder, which changes
        // where back leads.
        MeasurementsListActivity screen = open(new Intent().putExtra("screen", "notification"));
        screen.addMeasurementLayout.performClick();
        // getNextStartedActivity hands back started intents in order, so this is the add screen
        // and the next call sees only what back starts.
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddMeasurementActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("addMeasurement", add.getStringExtra("mode"));
        screen.backButton.performClick();
        assertEquals(AppHomePageActitvity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen closes itself after starting the home screen.
        assertTrue(screen.isFinishing());
    }
}
