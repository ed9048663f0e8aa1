/*
 * Robolectric tests for the home tab of a member whose checklist turns workout plans off, covering
 * the live trainers strip and the gym traffic meter. openHome seeds the test backend, signs in,
 * starts the home screen and waits until the home fragment has traffic data and two live trainer
 * rows. The tests then read the fragment's views or tap the traffic card and build the traffic
 * details screen from the intent it sent. close tears down both screens and resets a static flag
 * shared by the whole run.
 */
package app.dashboard.home.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** Home for a member whose plan has no workout plans: live trainers and the gym traffic meter. */
@RunWith(RobolectricTestRunner.class)
public class HomeTrafficJobsTest {

    /**
     * Kept so that close can stop the home screen after each test.
     */
    private ActivityController<AppHomePageActitvity> controller;
    /**
     * Stays null unless trafficCardOpensDetails builds the traffic details screen.
     */
    private ActivityController<FCTrafficActivity> traffic;

    /** The screens stop; the plan flag is the app's start value again, as after a restart. */
    @After
    public void close() {
        if (traffic != null) traffic.pause().stop().destroy();
        if (controller != null) controller.pause().stop().destroy();
        // A static field outlives the test, so it is set back to true here to keep later tests in
        // the same run from inheriting this test's plan setting.
        AppApplication.isWOPlanAllowed = true;
    }

    /**
     * Each call adds one open check-in stamped with the current time, so the two calls in openHome
     * give two people working out.
     */
    private static void checkIn(String id, String member) {
        JsonObject c = new JsonObject();
        c.addProperty("CheckInId", id);
        c.addProperty("CustomerUserId", member);
        c.addProperty("Open", "1");
        c.addProperty("CheckedInAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Ui.backend().coll("CheckIns").add(c);
    }

    private HomeFragment openHome() {
        // All seeding happens before signing in and building the screen, because home reads the
        // backend while it loads.
        Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList").addProperty("IsWOPlanAllowed", "0");
        Ui.backend().coll("Trainers").get(1).getAsJsonObject().addProperty("IsLive", "1");
        checkIn("1981", "102");
        checkIn("1982", "103");
        Ui.signIn();
        AppHomePageActitvity screen = (controller = Robolectric.buildActivity(AppHomePageActitvity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof HomeFragment) home[0] = (HomeFragment) f;
            // Both traffic data and two trainer rows must be present, or the assertions would race
            // the loading.
            return home[0] != null && home[0].trafficData != null && home[0].liveTrainersRecycler.getChildCount() == 2;
        });
        Ui.settle();
        // Each getNextStartedActivity call removes the intent it returns, so this loop empties the
        // queue and later nextScreen calls see only screens opened by taps.
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // screens opened while loading are not what the tests tap for
        }
        return home[0];
    }

    /** J2: the live trainers strip lists the trainers live now, and the traffic meter counts who is checked in. */
    @Test
    public void showsLiveTrainersAndTraffic() {
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, home.liveTrainerLayout.getVisibility());
        String trainers = Ui.texts(home.liveTrainersRecycler);
        assertTrue(trainers, trainers.contains("Kiran Das") && trainers.contains("Nisha Paul"));
        assertEquals(View.VISIBLE, home.trafficCard.getVisibility());
        assertEquals("1", home.maleCount.getText().toString());
        assertEquals("1", home.femaleCount.getText().toString());
        // Check-ins 1981 and 1982 make the total 2, hence "*2 people".
        assertEquals("*2 people are working out now", home.trafficDetailsText.getText().toString());
    }

    /** J20: the traffic card opens the traffic details: live counts and last week's check-ins per session. */
    @Test
    public void trafficCardOpensDetails() {
        HomeFragment home = openHome();
        home.trafficCard.performClick();
        Intent next = Ui.nextScreen(home.getActivity());
        assertEquals(FCTrafficActivity.class.getName(), next.getComponent().getClassName());
        // The intent from the tap is passed on, so the details screen starts with the extras home
        // put into it.
        FCTrafficActivity screen = (traffic = Robolectric.buildActivity(FCTrafficActivity.class, next)).setup().get();
        Ui.waitFor(() -> screen.sessionsRecycler.getVisibility() == View.VISIBLE && screen.sessionsRecycler.getChildCount() == 3);
        // The total of 2 matches the two open check-ins seeded in openHome.
        assertEquals("2", screen.totalCountLabel.getText().toString());
        assertEquals("SORT", screen.sessionButton.getText().toString());
        String sessions = Ui.texts(screen.sessionsRecycler);
        assertTrue(sessions, sessions.contains("Morning") && sessions.contains("Evening"));
    }
}
