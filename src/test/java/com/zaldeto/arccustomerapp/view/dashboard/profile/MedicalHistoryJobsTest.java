/*
 * Checks the medical-history screen: loading the signed-in member's saved pointer ticks and notes,
 * submitting new ones, and refusing an empty submit. Tests edit the first Customers record before
 * opening the screen so its load sees the change, then read the same record back after Submit.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class MedicalHistoryJobsTest {

    private MedicalHistoryActivity open() {
        Ui.signIn();
        // The "Type" extra is empty; pointer rows appearing marks the asynchronous load as done.
        MedicalHistoryActivity screen = Robolectric.buildActivity(MedicalHistoryActivity.class, new Intent().putExtra("Type", "")).setup().get();
        Ui.waitFor(() -> screen.pointersRecycler.getChildCount() > 0);
        return screen;
    }

    private static JsonObject me() {
        // The member's record is the first Customers entry; tests change it in place.
        return Ui.backend().coll("Customers").get(0).getAsJsonObject();
    }

    /** J3: the checklist loads with the saved ticks and notes. */
    @Test
    public void loadsChecklistAndNotes() {
        // Saves pointer id 2 as ticked before the screen loads.
        me().addProperty("SelectedPointerIds", "2");
        me().addProperty("MedicalNotes", "Mild asthma");
        MedicalHistoryActivity screen = open();
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Knee injury") && shown.contains("Asthma"));
        assertEquals("Mild asthma", screen.notesInput.getText().toString());
        // selectedPointerIds keeps the saved id string exactly as loaded.
        assertEquals("2", screen.selectedPointerIds);
    }

    /** J4: ticking pointers and typing notes, Submit stores them and the confirm dialog closes the screen. */
    @Test
    public void submitsTicksAndNotes() {
        MedicalHistoryActivity screen = open();
        // Ticking rows 0 and 1 is expected to store "1,2", the ids joined by commas in row order.
        screen.pointersRecycler.getChildAt(0).findViewById(sdk.chat.ui.R.id.container).performClick();
        screen.pointersRecycler.getChildAt(1).findViewById(sdk.chat.ui.R.id.container).performClick();
        screen.notesInput.setText("Old knee surgery");
        screen.submitButton.performClick();
        // The record is written by the time the Success dialog shows, so the asserts below need no
        // wait.
        AlertDialog done = Ui.dialog(screen, "Success");
        assertEquals("1,2", me().get("SelectedPointerIds").getAsString());
        assertEquals("Old knee surgery", me().get("MedicalNotes").getAsString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's listener, which closes the screen.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** J4: with nothing ticked and no notes, Submit only asks for a choice. */
    @Test
    public void submitWithNothingChosenAsks() {
        MedicalHistoryActivity screen = open();
        screen.submitButton.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains(screen.getString(com.hnw.dancity.R.string.lbl_select_points_medical_history)));
        // The field is still absent from the record, so nothing was stored.
        assertTrue(!me().has("SelectedPointerIds"));
    }
}
