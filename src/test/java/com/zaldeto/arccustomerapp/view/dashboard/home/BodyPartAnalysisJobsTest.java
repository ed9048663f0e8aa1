package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class BodyPartAnalysisJobsTest {

    private ActivityController<BodyPartAnalysisActivity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** J18: weight-training analysis totals the member's logged sets and lists them per body part. */
    @Test
    public void showsWeightTrainingTotalsPerBodyPart() {
        Ui.signIn();
        Intent intent = new Intent().putExtra("screen", "wtAnalysis").putExtra("customerUserId", "101").putExtra("BodyPartsOnly", true);
        BodyPartAnalysisActivity screen = (controller = Robolectric.buildActivity(BodyPartAnalysisActivity.class, intent)).setup().get();
        Ui.waitFor(() -> "40.0".equals(screen.totalRepsTxt.getText().toString()));
        assertEquals("4.0", screen.totalSetsTxt.getText().toString());
        assertEquals("1260.0 Kg", screen.totalVolumeTxt.getText().toString());
        assertEquals("3", screen.totalWorkoutTxt.getText().toString());
        assertEquals(2, screen.bodyPartRecycler.getChildCount());
        String parts = Ui.texts(screen.bodyPartRecycler);
        assertTrue(parts, parts.contains("Legs") && parts.contains("Arms"));
    }
}
