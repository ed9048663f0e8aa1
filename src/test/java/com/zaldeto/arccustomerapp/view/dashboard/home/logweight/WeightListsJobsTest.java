/*
 * Tests the weight log screen opened with screenType "weight". It covers listing the stored
 * Weights entries, adding one through WeightAddDialog, and refusing empty or zero input. It also
 * turns on a weekly reminder through a day sheet, a time sheet and a time picker. Each test signs
 * in through open(), which returns once the recycler has at least one row. The assertions read the
 * views, the backend's Weights collection and Robolectric's alarm manager shadow.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.logweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialogs.WeightAddDialog;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class WeightListsJobsTest {

    private ActivityController<WeightListsActivity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test\'s events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private WeightListsActivity open() {
        Ui.signIn();
        Intent intent = new Intent().putExtra("screenType", "weight");
        WeightListsActivity screen = (controller = Robolectric.buildActivity(WeightListsActivity.class, intent)).setup().get();
        Ui.waitFor(() -> screen.recyclerView.getChildCount() > 0);
        return screen;
    }

    /** J22: the weight log lists the member's entries. */
    @Test
    public void listsOwnWeights() {
        WeightListsActivity screen = open();
        assertEquals(2, screen.recyclerView.getChildCount());
        String shown = Ui.texts(screen);
        // Matching is on substrings of all the screen's texts, so "59" and "58" also pass when
        // they appear inside longer values such as 59.0.
        assertTrue(shown, shown.contains("59") && shown.contains("58"));
    }

    /** J22: "+" opens the weight sheet; the entered weight is stored with today's date and listed. */
    @Test
    public void addsWeight() {
        WeightListsActivity screen = open();
        screen.addWeightFab.performClick();
        Ui.settle();
        WeightAddDialog dialog = null;
        // If several WeightAddDialog fragments are present, the last one in the manager's list is
        // kept.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof WeightAddDialog) dialog = (WeightAddDialog) f;
        dialog.weightEdit.setText("57.5");
        dialog.btnSubmit.performClick();
        Ui.waitFor(() -> screen.recyclerView.getChildCount() == 3);
        // Index 2 is the third Weights entry, after the two the list showed before the sheet was
        // submitted.
        JsonObject added = Ui.backend().coll("Weights").get(2).getAsJsonObject();
        assertEquals("57.5", added.get("weight_in_KG").getAsString());
        // The expected value is today's date as two-digit day, two-digit month and four-digit year
        // separated by slashes, built here in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), added.get("weight_measure_date").getAsString());
        assertTrue(Ui.texts(screen).contains("57.5"));
    }

    /**
     * Only fragments whose view has been created count, so the fields read from the returned sheet
     * are already bound. When several match, the last one in the manager's list is returned.
     */
    private static <T> T shown(WeightListsActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** J23: the reminder switch asks for a day, then a time, and sets a weekly alarm for the log-weight reminder. */
    @Test
    public void setsWeeklyReminder() {
        WeightListsActivity screen = open();
        screen.reminderSwitch.setChecked(true);
        app.dashboard.filter.DaysBottomSheet days = shown(screen, app.dashboard.filter.DaysBottomSheet.class);
        Ui.waitFor(() -> days.daysList.getChildCount() == 7);
        // Index 2 is the third day row, which the assertions below expect to map to Wednesday.
        days.daysList.getChildAt(2).findViewById(butterknife.R.id.text).performClick();
        app.dialogs.ReminderTimeFragment time = shown(screen, app.dialogs.ReminderTimeFragment.class);
        time.timeEditText.performClick();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 19:30 on the 24-hour picker appears as 07:30 PM in the reminder text checked below.
        picker.updateTime(19, 30);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        time.submitButton.performClick();
        Ui.settle();
        assertEquals("Reminders Enabled", screen.reminderHeading.getText().toString());
        assertEquals("You will be notified at Wednesday, 07:30 PM", screen.reminderDetail.getText().toString());
        android.app.AlarmManager am = (android.app.AlarmManager) screen.getSystemService(android.content.Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = org.robolectric.Shadows.shadowOf(am).getNextScheduledAlarm();
        // A weekly repeat: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
        assertEquals(7L * 24 * 60 * 60 * 1000, alarm.interval);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(java.util.Calendar.WEDNESDAY, at.get(java.util.Calendar.DAY_OF_WEEK));
        assertEquals(19, at.get(java.util.Calendar.HOUR_OF_DAY));
    }

    /** J22: an empty or zero weight is refused on the sheet and nothing is stored. */
    @Test
    public void refusesEmptyOrZeroWeight() {
        WeightListsActivity screen = open();
        screen.addWeightFab.performClick();
        WeightAddDialog dialog = shown(screen, WeightAddDialog.class);
        dialog.btnSubmit.performClick();
        // String.valueOf turns an unset error into "null", so the assertion fails with a readable
        // message instead of a null pointer.
        assertEquals("Enter Weight", String.valueOf(dialog.weightEdit.getError()));
        dialog.weightEdit.setText("0");
        dialog.btnSubmit.performClick();
        assertEquals("Weight Not conatins 0", String.valueOf(dialog.weightEdit.getError()));
        Ui.settle();
        // Still the two seeded entries, so neither refused submit stored anything.
        assertEquals(2, Ui.backend().coll("Weights").size());
    }
}
