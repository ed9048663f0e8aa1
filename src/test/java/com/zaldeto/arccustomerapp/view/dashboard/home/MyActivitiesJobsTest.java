package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class MyActivitiesJobsTest {

    private ActivityController<MyActivitiesActivity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** J26: "My activity" hosts the fitness tab, which shows the other activities to log. */
    @Test
    public void hostsFitnessTab() {
        Ui.signIn();
        MyActivitiesActivity screen = (controller = Robolectric.buildActivity(MyActivitiesActivity.class)).setup().get();
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("111");
        assertTrue(tab instanceof app.dashboard.workout.FitnessTabFragment);
        Ui.waitFor(() -> Ui.texts(screen.fragmentContainer).contains("Running"));
        assertTrue(Ui.texts(screen.fragmentContainer).contains("Cycling"));
    }
}
