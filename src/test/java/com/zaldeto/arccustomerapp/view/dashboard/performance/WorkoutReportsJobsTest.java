package com.zaldeto.arccustomerapp.view.dashboard.performance;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

/** J40: the workout reports screen, which nothing in the app starts, shows its static layout. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutReportsJobsTest {

    /** J40: opened directly, it shows the "workout report" heading. */
    @Test
    public void showsStaticLayout() {
        WorkoutReports a = Robolectric.buildActivity(WorkoutReports.class).setup().get();
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains(a.getString(com.hnw.dancity.R.string.lbl_workout_report)));
    }
}
