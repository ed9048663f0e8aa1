/*
 * Checks LogWOActivity's set editing. The screen is started with exercise 501, check-in 540 and a
 * title, and the test waits for its two saved sets. A tapped set loads into the edit form, is
 * changed and saved, and the test waits for both the record and the list to update. A long-pressed
 * set is deleted after a confirm.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Screens;
import testing.Ui;

/** J44: the older set log (LogWOActivity), which nothing in the app starts; opened with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class LogWOJobsTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * Finds an ExerciseLogs record by its RecordId, or returns null.
     */
    private static JsonObject log(String id) {
        for (JsonElement e : Ui.backend().coll("ExerciseLogs")) if (id.equals(e.getAsJsonObject().get("RecordId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J44: the saved sets are listed; a tapped set is edited and saved again, and a long-pressed one deleted. */
    @Test
    public void editAndDeleteSets() {
        LogWOActivity a = screens.start(LogWOActivity.class, new Intent().putExtra("excerciseId", "501").putExtra("checkInID", "540").putExtra("title", "Squats"));
        Ui.waitFor(() -> a.sets.size() == 2);
        Ui.settle();
        assertEquals("Squats", a.navBarTitle.getText().toString());
        // A tap opens the edit form prefilled with that set's values, here 10 reps.
        a.setsRecyclerView.getChildAt(0).findViewById(R.id.mainContainer).performClick();
        assertEquals(View.VISIBLE, a.setLayout.getVisibility());
        assertEquals("10", a.repsInput.getText().toString());
        a.repsInput.setText("12");
        a.saveButton.performClick();
        // The first wait is for the stored record to change, the second for the screen's list to
        // reload it.
        Ui.waitFor(() -> "12".equals(log("561").get("Reps").getAsString()));
        Ui.waitFor(() -> "12".equals(a.sets.get(0).getReps()));
        // A long press asks for confirmation before deleting record 562.
        a.setsRecyclerView.getChildAt(1).findViewById(R.id.mainContainer).performLongClick();
        Ui.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> log("562") == null && a.sets.size() == 1);
    }
}
