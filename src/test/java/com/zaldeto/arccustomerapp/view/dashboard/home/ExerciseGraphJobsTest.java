package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.diet.food.log.LogFoodDialog;
import app.dialogs.AppFilterFragment;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ExerciseGraphJobsTest {

    private ActivityController<ExerciseGraphActivity> controller;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private <T extends Fragment> T shown(ExerciseGraphActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Opens the graphs and picks "Legs" in the body-part sheet, which loads its graphs. */
    private ExerciseGraphActivity openLegs() {
        JsonObject set = Ui.backend().coll("ExerciseLogs").get(0).getAsJsonObject().deepCopy();
        set.addProperty("RecordId", "569");
        set.addProperty("CustomerWorkoutExerciseId", "502");
        Ui.backend().coll("ExerciseLogs").add(set);
        Ui.signIn();
        ExerciseGraphActivity screen = (controller = Robolectric.buildActivity(ExerciseGraphActivity.class)).setup().get();
        Ui.waitFor(() -> screen.selectPartLabel.getVisibility() == View.VISIBLE);
        screen.selectPartLabel.performClick();
        Ui.tap(shown(screen, LogFoodDialog.class).getView(), "Legs");
        Ui.waitFor(() -> screen.exerciseGraphList.getVisibility() == View.VISIBLE && screen.exerciseGraphList.getChildCount() == 2);
        return screen;
    }

    /** J19: picking a body part shows a max-weight graph per exercise the member logged in the last month. */
    @Test
    public void bodyPartShowsGraphPerExercise() {
        ExerciseGraphActivity screen = openLegs();
        String shown = Ui.texts(screen.exerciseGraphList);
        assertTrue(shown, shown.contains("Squats") && shown.contains("Lunges"));
        assertEquals("Legs", screen.selectPartLabel.getText().toString());
        assertEquals(View.VISIBLE, screen.selectedDateLayout.getVisibility());
    }

    /** J19: the filter needs a body part first: without one it only says so. */
    @Test
    public void filterAsksForBodyPart() {
        Ui.signIn();
        ExerciseGraphActivity screen = (controller = Robolectric.buildActivity(ExerciseGraphActivity.class)).setup().get();
        screen.filterImage.performClick();
        assertEquals("Select a bodypart", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** J30: the exercise filter lists the member's exercises; choosing one and applying leaves only its graph. */
    @Test
    public void exerciseFilterNarrowsGraphs() {
        ExerciseGraphActivity screen = openLegs();
        screen.filterImage.performClick();
        AppFilterFragment sheet = shown(screen, AppFilterFragment.class);
        Ui.waitFor(() -> AppFilterFragment.filters.size() > 1);
        Ui.waitFor(() -> Ui.find(sheet.getView(), "Squats") != null);
        Ui.tap(sheet.getView(), "Squats");
        sheet.btnSubmit.performClick();
        Ui.waitFor(() -> screen.exerciseGraphList.getChildCount() == 1);
        assertEquals("501", screen.exerciseFilter);
        assertTrue(Ui.texts(screen.exerciseGraphList).contains("Squats"));
    }
}
