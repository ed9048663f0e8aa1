/*
 * Robolectric tests that call ProfileService request methods directly and read the answers posted
 * on the default EventBus. Received is registered before each test and unregistered after it. Each
 * test waits until at least one event has arrived and then checks the first event against what it
 * seeded in, or reads back from, the fake backend.
 */
package app.network.callbacks;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.Constants;
import testing.Ui;

/** ProfileService's requests that other screens (or none in this tree) start; their answers come over EventBus. */
@RunWith(RobolectricTestRunner.class)
public class ProfileServiceJobsTest {

    /** Collects what the callbacks post. */
    public static class Received {
        /**
         * Events are collected in arrival order, and each test reads index 0.
         */
        public final List<Object> events = new ArrayList<>();

        /**
         * EventBus picks the handler by parameter type, so each of the three answer types reaches
         * its own overload.
         */
        @Subscribe
        public void on(DetailedStatsDO e) { events.add(e); }

        @Subscribe
        public void on(ClientAddMeasurementDO e) { events.add(e); }

        @Subscribe
        public void on(GoalLevelWorkoutPlanDO e) { events.add(e); }
    }

    /**
     * A new Received instance is created with each test instance, so the list starts empty.
     */
    private final Received received = new Received();
    private ProfileService service;

    @Before
    public void start() {
        Ui.signIn();
        EventBus.getDefault().register(received);
        // The service is built on the Robolectric application context.
        service = new ProfileService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // The default EventBus is a process-wide singleton, so without this call subscribers from
        // earlier tests would stay registered and keep receiving events.
        EventBus.getDefault().unregister(received);
    }

    /** J34: the monthly detailed stats come back with the member's logged sessions. */
    @Test
    public void detailedStats() {
        // Two logs for member 101 are seeded, and the stats are expected to report both as
        // sessions.
        for (String id : new String[] {"2401", "2402"}) {
            JsonObject log = new JsonObject();
            log.addProperty("LogId", id);
            log.addProperty("CustomerUserId", "101");
            log.addProperty("BodyPartIds", "1");
            Ui.backend().coll("WorkoutLogs").add(log);
        }
        // The month and year are passed as strings.
        service.loadDetailedStats("12", "2026");
        Ui.waitFor(() -> !received.events.isEmpty());
        assertEquals(2, ((DetailedStatsDO) received.events.get(0)).getBodyPartSessionsLog().size());
    }

    /** J34: a trainer-style measurement record is stored for the client and confirmed. */
    @Test
    public void addClientMeasurement() {
        // The arguments are positional, and only the first two are checked: the client id "101"
        // and the weight "57".
        service.addClientMeasurement("101", "57", "5", "5", "32", "86", "70", "52", "40", "33", "20", "", "", "2026-12-13", "ft", "kg", "", "Asha Rao", "",
                "1", "34", "34", "28", "28", "24", "24", "22", "", "72", "93", "28", "40", "3", "18", "35", 1, 0, 0, 0, "30", "6", "55", "21.3", "1300");
        Ui.waitFor(() -> !received.events.isEmpty());
        assertEquals(ClientAddMeasurementDO.class, received.events.get(0).getClass());
        // The record just stored is taken to be the last element of the Measurements collection,
        // at index size - 1.
        JsonObject saved = Ui.backend().coll("Measurements").get(Ui.backend().coll("Measurements").size() - 1).getAsJsonObject();
        assertEquals("101", saved.get("ClientId").getAsString());
        assertEquals("57", saved.get("weight").getAsString());
    }

    /** J35: the goal and level lists for a workout plan come back through GoalLevelPlanCallback. */
    @Test
    public void goalLevelPlan() {
        // The static API is called directly, and the callback is given the service so that it can
        // post its answer on the bus.
        ProfileService.profileApi.getLevelGoalForPlan(Constants.appApiKey, Constants.formContentType).enqueue(new GoalLevelPlanCallback(service));
        Ui.waitFor(() -> !received.events.isEmpty());
        GoalLevelWorkoutPlanDO plan = (GoalLevelWorkoutPlanDO) received.events.get(0);
        // The fake backend holds two goals and two levels.
        assertEquals(2, plan.getWorkoutGoals().size());
        assertEquals(2, plan.getWorkoutLevels().size());
    }
}
