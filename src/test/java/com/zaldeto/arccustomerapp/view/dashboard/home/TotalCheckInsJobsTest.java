/*
 * Seeds WorkoutLogs entries for today and for an earlier day, then opens the check-in history with
 * the TOTAL_CHECKINS type. It checks which entries the list shows and which screen a tapped row
 * starts, reading started intents through Robolectric's shadow of the screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class TotalCheckInsJobsTest {

    private ActivityController<TotalCheckInsActivity> controller;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Builds one log for member 101. Its LogDate is the given day written as full weekday,
     * two-digit day, short month name, four-digit year and 12-hour time with AM or PM, in the
     * default locale. EXERCISES and OTHER are the two types whose rows the tests expect to open
     * different screens.
     */
    private static void log(String id, String checkIn, String title, String type, Calendar day) {
        JsonObject l = new JsonObject();
        l.addProperty("LogId", id);
        l.addProperty("CustomerUserId", "101");
        l.addProperty("CheckedInId", checkIn);
        l.addProperty("Title", title);
        l.addProperty("Type", type);
        l.addProperty("BodyPartId", "1");
        l.addProperty("CatId", "7");
        l.addProperty("LogDate", new SimpleDateFormat("EEEE dd MMM yyyy hh:mm a", Locale.getDefault()).format(day.getTime()));
        Ui.backend().coll("WorkoutLogs").add(l);
    }

    /** J27: the check-in history shows the day's check-ins (not other days'); a workout row opens its exercises in the performance flow. */
    @Test
    public void showsDayAndOpensWorkout() {
        Calendar today = Calendar.getInstance(), earlier = Calendar.getInstance();
        // Going twenty days back keeps the third log off today's list, so "Arms" must be absent
        // while the two rows from today show.
        earlier.add(Calendar.DAY_OF_MONTH, -20);
        log("2501", "530", "Legs", "EXERCISES", today);
        log("2502", "531", "Yoga", "OTHER", today);
        log("2503", "520", "Arms", "EXERCISES", earlier);
        Ui.signIn();
        Intent intent = new Intent().putExtra("type", "TOTAL_CHECKINS").putExtra("title", "Total Check-ins");
        TotalCheckInsActivity screen = (controller = Robolectric.buildActivity(TotalCheckInsActivity.class, intent)).setup().get();
        Ui.waitFor(() -> screen.listView.getVisibility() == View.VISIBLE && screen.listView.getChildCount() == 2);
        String shown = Ui.texts(screen.listView);
        assertTrue(shown, shown.contains("Legs") && shown.contains("Yoga") && !shown.contains("Arms"));
        // The queue of started activities is emptied first, so the intent read after the tap is
        // the one the tap itself started.
        while (org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // screens opened while loading are not what the test taps for
        }
        Ui.tap(screen.listView, "Legs");
        Intent next = Ui.nextScreen(screen);
        assertTrue(next.getComponent().getClassName().endsWith("ExercisesActivity"));
        // The row's CheckedInId, 530 for the Legs log, is what the exercises screen receives as
        // checkInID.
        assertEquals("530", next.getStringExtra("checkInID"));
        assertTrue(next.getBooleanExtra("performanceFlow", false));
        Ui.tap(screen.listView, "Yoga");
        assertTrue(Ui.nextScreen(screen).getComponent().getClassName().endsWith("OtherFitnessDetailsActivity"));
    }

    /** J27: a day without check-ins shows the empty state. */
    @Test
    public void emptyDay() {
        Ui.signIn();
        TotalCheckInsActivity screen = (controller = Robolectric.buildActivity(TotalCheckInsActivity.class, new Intent().putExtra("type", "TOTAL_CHECKINS"))).setup().get();
        Ui.waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        // Either hidden state passes; the list only has to be off screen while the empty layout
        // shows.
        assertEquals(View.GONE == screen.listView.getVisibility() || View.INVISIBLE == screen.listView.getVisibility(), true);
    }
}
