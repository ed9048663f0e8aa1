/*
 * Robolectric tests of the fitness tab fragment, which MyActivitiesActivity hosts under the tag
 * "111". Before each test the member is signed in, the static check-in fields are cleared, and an
 * open check-in plus one workout log are seeded. open() waits until the activities list has an
 * adapter, and it returns the host through a one-element array alongside the fragment. Assertions
 * cover adapter counts, the joined visible text, the static check-in fields and the intents the
 * host starts.
 */
package app.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Screens;
import testing.Ui;

/** Jobs of the fitness tab (FitnessTabFragment), hosted by "my activities" as the app hosts it. */
@RunWith(RobolectricTestRunner.class)
public class FitnessTabJobsTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * Pairs alternating key and value strings into string properties; an odd number of arguments
     * throws at kv[i + 1].
     */
    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    @Before
    public void signIn() {
        Ui.signIn();
        // The check-in fields start false and empty, so the later checks of isCheckedIn and
        // checkInId prove that the tab itself copied them from the seeded row.
        AppApplication.isCheckedIn = false;
        AppApplication.checkInId = "";
        // I am checked in, and my last recorded workout was legs.
        Ui.backend().coll("CheckIns").add(row("CheckInId", "910", "CustomerUserId", "101", "Open", "1", "CheckedInAt", "2026-12-13 10:00:00"));
        // BodyPartIds "1" is the body part expected to appear as "Legs" on the last-workout card.
        Ui.backend().coll("WorkoutLogs").add(row("LogId", "911", "CustomerUserId", "101", "CheckInId", "900", "BodyPartIds", "1", "CreatedAt", "2026-12-12 18:00:00"));
    }

    /**
     * Java has no out-parameters, so the single-element array lets the caller get back both the
     * host activity and the fragment.
     */
    private FitnessTabFragment open(MyActivitiesActivity[] host) {
        host[0] = screens.start(MyActivitiesActivity.class, new Intent());
        FitnessTabFragment tab = (FitnessTabFragment) host[0].getSupportFragmentManager().findFragmentByTag("111");
        // The activities adapter is used as the sign that loading finished.
        Ui.waitFor(() -> tab.activitiesRecyclerView.getAdapter() != null);
        Ui.settle();
        return tab;
    }

    /** J35: the tab shows the sponsored carousel, my last workout and the activities, and takes over my open check-in. */
    @Test
    public void showsFitnessTab() {
        MyActivitiesActivity[] host = new MyActivitiesActivity[1];
        FitnessTabFragment tab = open(host);
        // Two activities ("Running" and "Cycling") and two sponsored items come from the fake
        // backend.
        assertEquals(2, tab.activitiesRecyclerView.getAdapter().getItemCount());
        assertEquals(2, tab.sponsoredFeedRecyclerView.getAdapter().getItemCount());
        String shown = Ui.texts(tab.getView());
        assertTrue(shown, shown.contains("Running") && shown.contains("Cycling"));
        assertTrue(shown, shown.contains("Legs"));
        assertTrue(shown, shown.contains("2026-12-12 18:00:00"));
        // After loading, the tab has taken over the open check-in with id 910 from the backend.
        assertTrue(AppApplication.isCheckedIn);
        assertEquals("910", AppApplication.checkInId);
        assertEquals(View.VISIBLE, tab.myWOPlanLayout.getVisibility());
    }

    /** J35: the last-workout card opens my recorded workouts, and "my workout plan" the plan. */
    @Test
    public void opensRecordedWorkoutsAndPlan() {
        MyActivitiesActivity[] host = new MyActivitiesActivity[1];
        FitnessTabFragment tab = open(host);
        tab.lastWOLayout.performClick();
        Intent recorded = Ui.nextScreen(host[0]);
        assertEquals(TotalCheckInsActivity.class.getName(), recorded.getComponent().getClassName());
        assertEquals("RECORDED_WORKOUTS", recorded.getStringExtra("type"));
        tab.myWOPlanLayout.performClick();
        assertEquals(WorkoutDaysActivity.class.getName(), Ui.nextScreen(host[0]).getComponent().getClassName());
    }

    /** J35: without a server the tab shows its error layout. */
    @Test
    public void serverErrorShowsErrorLayout() {
        // Removing the first customer row makes the tab's load fail, which drives the error path.
        Ui.backend().coll("Customers").remove(0);
        // This test starts the host itself instead of calling open(), because open() waits for the
        // activities adapter, which the error path may never set.
        MyActivitiesActivity host = screens.start(MyActivitiesActivity.class, new Intent());
        FitnessTabFragment tab = (FitnessTabFragment) host.getSupportFragmentManager().findFragmentByTag("111");
        Ui.waitFor(() -> tab.errorLayout.getVisibility() == View.VISIBLE);
        // Once the error layout is shown, the loader is expected to be hidden.
        assertEquals(View.GONE, tab.loaderLayout.getVisibility());
    }
}
