/*
 * Drives the goal list screen under Robolectric against the test backend: each test signs in,
 * builds GoalListsActivity through its controller, and reads both the drawn rows and the backend's
 * CustomerGoals collection. The controller is kept in a field so the teardown can close whichever
 * screen the test built. A test that fails before building leaves it null, and the teardown skips
 * it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dialogs.GoalListDialog;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class GoalListsJobsTest {

    private ActivityController<GoalListsActivity> controller;

    /** The screen stops, as when the member leaves it, so it no longer takes the next test\'s events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private GoalListsActivity open() {
        Ui.signIn();
        GoalListsActivity screen = (controller = Robolectric.buildActivity(GoalListsActivity.class)).setup().get();
        // The condition holds for a loaded list or for a shown error label, so open() returns in
        // both cases and the assertions of each test decide which outcome passes.
        Ui.waitFor(() -> screen.goalsRecycler.getChildCount() > 0 || screen.errorLabel.getVisibility() == android.view.View.VISIBLE);
        return screen;
    }

    /** J21: the member's goals are listed, the first shown as the current goal. */
    @Test
    public void listsOwnGoals() {
        GoalListsActivity screen = open();
        assertEquals(2, screen.goalsRecycler.getChildCount());
        assertEquals("Build stamina", screen.goalLabel.getText().toString());
        assertTrue(Ui.texts(screen).contains("Lose weight"));
    }

    /** J21: "+" opens the goal catalogue; tapping a goal adds it and the list reloads with it. */
    @Test
    public void addsGoalFromCatalogue() {
        GoalListsActivity screen = open();
        screen.addGoalButton.performClick();
        GoalListDialog[] dialog = new GoalListDialog[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof GoalListDialog && f.getView() != null) dialog[0] = (GoalListDialog) f;
            // The dialog is taken only once its view exists and its list has drawn all three
            // catalogue rows, so getChildAt(2) below is the third goal.
            return dialog[0] != null && dialog[0].goalsList.getChildCount() == 3;
        });
        ((TextView) dialog[0].goalsList.getChildAt(2).findViewById(butterknife.R.id.text)).performClick();
        Ui.waitFor(() -> screen.goalsRecycler.getChildCount() == 3);
        boolean stored = false;
        // Every stored goal is checked and the matches are OR-ed together, so the order of the
        // collection does not matter; only an entry with GoalId 3 for member 101 counts.
        for (JsonElement e : Ui.backend().coll("CustomerGoals"))
            stored |= "3".equals(e.getAsJsonObject().get("GoalId").getAsString()) && "101".equals(e.getAsJsonObject().get("CustomerUserId").getAsString());
        assertTrue(stored);
        assertTrue(Ui.texts(screen).contains("Improve flexibility"));
    }
}
