/*
 * Tests the profile statistics screen: totals, workout hours, the week strip, session cards, the
 * body-part bar chart with its period filter, drill-down navigation and the sponsored carousel.
 * open() seeds check-ins and workout logs timed at the present moment before signing in and
 * building the activity, so every figure asserted below derives from those four records. The
 * controller is kept so a test can move the activity through later lifecycle steps.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.db.chart.view.HorizontalBarChartView;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ProfileStatisticsJobsTest {

    /**
     * kv holds alternating keys and values, all added as string properties; an odd count makes
     * kv[i + 1] run past the end and throw.
     */
    private static void add(String coll, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        Ui.backend().coll(coll).add(o);
    }

    /**
     * Set by open() so a test can pause the activity later.
     */
    private ActivityController<ProfileStatisticsActivity> controller;

    private ProfileStatisticsActivity open() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // 90 * 60000 ms is 90 minutes, so each check-in lasts 1:30.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 90 * 60000));
        // Two check-ins, in categories 1 and 2, each 1:30 long.
        add("CheckIns", "CheckInId", "2001", "CustomerUserId", "101", "CheckedInAt", now, "CheckedOutAt", later, "CategoryId", "1", "Open", "0");
        add("CheckIns", "CheckInId", "2002", "CustomerUserId", "101", "CheckedInAt", now, "CheckedOutAt", later, "CategoryId", "2", "Open", "0");
        // Body part 1 appears in both logs and body part 2 in one, so the first bar counts 2.
        add("WorkoutLogs", "LogId", "2101", "CustomerUserId", "101", "BodyPartIds", "1", "CreatedAt", now);
        add("WorkoutLogs", "LogId", "2102", "CustomerUserId", "101", "BodyPartIds", "1,2", "CreatedAt", now);
        Ui.signIn();
        controller = Robolectric.buildActivity(ProfileStatisticsActivity.class, new Intent().putExtra("BodyPartsOnly", false)).setup();
        ProfileStatisticsActivity screen = controller.get();
        // The stats and the carousel load separately; waiting for both makes every test start
        // fully loaded.
        Ui.waitFor(() -> screen.customerStats != null && screen.horizontalRecyclerView.getChildCount() > 0);
        return screen;
    }

    /** J13: the member's stats: check-ins, recorded workouts, hours, week strip and session counts. */
    @Test
    public void showsPersonalStats() {
        ProfileStatisticsActivity screen = open();
        assertEquals("2", screen.totalCheckins.getText().toString());
        assertEquals("2", screen.recordedWorkouts.getText().toString());
        assertEquals("0", screen.missedWorkouts.getText().toString());
        // 2 × 90 min = 180 min, shown as "3:00"; the average is 180 / 2 = 90 min, shown as "1:30".
        assertEquals("3:00", screen.workoutHrs.getText().toString());
        assertEquals("1:30", screen.avgWorkoutTime.getText().toString());
        // One cell per day of the week.
        assertEquals(7, screen.statsDaysRecyclerView.getChildCount());
        String sessions = Ui.texts(screen.sessionsRecyclerView);
        assertTrue(sessions, sessions.contains("Dance classes") && sessions.contains("Personal training"));
        assertEquals(View.VISIBLE, screen.dataLayout.getVisibility());
    }

    /** J13: when the stats can't be had the empty layout and "No data found" show. */
    @Test
    public void errorShowsEmptyLayout() {
        Ui.signIn();
        // Removing the member's record makes the stats load fail; this screen is built with no
        // extras.
        Ui.backend().coll("Customers").remove(0);
        ProfileStatisticsActivity screen = Robolectric.buildActivity(ProfileStatisticsActivity.class).setup().get();
        Ui.waitFor(() -> screen.emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(screen).contains("No data found"));
        assertEquals(View.GONE, screen.dataLayout.getVisibility());
    }

    /** J14: the body-part bar chart filters by period, and tapping a bar opens that body part's details. */
    @Test
    public void bodyPartChartFiltersAndOpensDetails() {
        ProfileStatisticsActivity screen = open();
        HorizontalBarChartView chart = screen.horizontalBarChart;
        // Two bars; the first has value 2 from the two logs that include body part 1.
        assertEquals(2, chart.getData().get(0).size());
        assertEquals(2f, chart.getData().get(0).getEntry(0).getValue(), 0f);
        screen.sortButton.performClick();
        // Calls the context-menu handler directly with a fake item whose title picks the period;
        // the button then shows that title.
        screen.onContextItemSelected(new RoboMenuItem(0).setTitle("Last Week"));
        assertEquals("Last Week", screen.sortButton.getText().toString());
        // All logs were created now, so last week has none and the bar drops to 0.
        assertEquals(0f, chart.getData().get(0).getEntry(0).getValue(), 0f);
        screen.onContextItemSelected(new RoboMenuItem(0).setTitle("This Week"));
        // Switches back to This Week and idles two seconds so posted chart work runs before the
        // touch.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Height of one row of the two-row chart; 1.5 rows down from the top padding is the middle
        // of the second bar.
        float row = (chart.getHeight() - chart.getPaddingTop() - chart.getPaddingBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP just inside the left padding is treated as a tap on the second bar,
        // which the assert below expects to be Core.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, chart.getPaddingLeft() + 1, chart.getPaddingTop() + row * 1.5f, 0));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(BodyStatsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The "data" extra carries the tapped bar as JSON.
        assertTrue(details.getStringExtra("data"), details.getStringExtra("data").contains("\"BodyPartName\":\"Core\""));
    }

    /** J15: tapping the totals and a session-count card opens the check-in details of that kind. */
    @Test
    public void drillsIntoCheckIns() {
        ProfileStatisticsActivity screen = open();
        screen.totalCheckins.performClick();
        assertEquals("TOTAL_CHECKINS", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));
        screen.missedWorkouts.performClick();
        assertEquals("MISSED_WORKOUTS", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));
        screen.recordedWorkouts.performClick();
        assertEquals("RECORDED_WORKOUTS", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));
        // The card at index 3 is expected to be the Personal training category, id 2.
        screen.sessionsRecyclerView.getChildAt(3).findViewById(com.hnw.dancity.R.id.container).performClick();
        Intent category = shadowOf(screen).getNextStartedActivity();
        assertEquals(TotalCheckInsActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("CATEGORY_CHECKINS", category.getStringExtra("type"));
        assertEquals("2", category.getStringExtra("catId"));
        // The display name is the category name followed by " Category Check-Ins".
        assertEquals("Personal training Category Check-Ins", category.getStringExtra("displayName"));
    }

    /** J16: the sponsored carousel lists the feeds and advances a page every 3 s; pausing the screen stops nothing else. */
    @Test
    public void sponsoredCarouselAdvances() {
        ProfileStatisticsActivity screen = open();
        assertEquals(2, screen.horizontalRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.pageIndicator.getVisibility());
        String feed = Ui.texts(screen.horizontalRecyclerView);
        assertTrue(feed, feed.contains("Five stretches for dancers"));
        assertEquals(0, screen.currentPage);
        // 3100 ms is just past one 3-second step, so the carousel moves to page 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, screen.currentPage);
        controller.pause();
        assertTrue(!screen.isFinishing());
    }
}
