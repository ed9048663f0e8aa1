/*
 * Tests adding and editing body measurements and the helpers on that form. The screen is built
 * directly from an intent, in add mode or from the edit intent the measurements list produces.
 * Results are read from the backend's Measurements collection by id or as its newest entry. Saves
 * and their dialogs run in the background, so tests wait for dialogs or texts, and idle the main
 * looper where a click queues work. Failures are forced by removing the customer from the backend,
 * then putting it back before tapping RETRY.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.Ui;

/**
 * Each test signs in, directly or through openAdd.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMeasurementJobsTest {

    /**
     * Settling after setup lets the screen finish loading before a test fills it.
     */
    private static AddMeasurementActivity open(Intent intent) {
        AddMeasurementActivity screen = Robolectric.buildActivity(AddMeasurementActivity.class, intent).setup().get();
        Ui.settle();
        return screen;
    }

    /**
     * Add mode is chosen by the "mode" extra "addMeasurement".
     */
    private static AddMeasurementActivity openAdd() {
        Ui.signIn();
        return open(new Intent().putExtra("mode", "addMeasurement"));
    }

    /** Waits for the dialog with this message and returns the message. */
    private static String dialogMessage(AddMeasurementActivity screen, String message) {
        // Waits for the matching dialog and reads its message through the shadow.
        return shadowOf(Ui.dialog(screen, message)).getMessage().toString();
    }

    /**
     * Returns null when no record has that id.
     */
    private static JsonObject measurement(String id) {
        for (JsonElement e : Ui.backend().coll("Measurements"))
            if (id.equals(e.getAsJsonObject().get("MeasurementId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /**
     * New records are appended, so the last entry is the one just saved.
     */
    private static JsonObject newest() {
        return Ui.backend().coll("Measurements").get(Ui.backend().coll("Measurements").size() - 1).getAsJsonObject();
    }

    /** J10: adding a record stores what was typed with today's date, then the screen closes. */
    @Test
    public void addRecord() {
        AddMeasurementActivity screen = openAdd();
        screen.weightInput.setText("57");
        screen.waistInput.setText("70");
        screen.noteInput.setText("After holidays");
        screen.submitButton.performClick();
        AlertDialog done = Ui.dialog(screen, "Record added successfully");
        JsonObject m = newest();
        assertEquals("57", m.get("WeightKG").getAsString());
        assertEquals("70", m.get("Waist").getAsString());
        assertEquals("After holidays", m.get("DeviationNote").getAsString());
        // The date is stored as day, short month name and year in the default locale, so the
        // expectation is today in that same format.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(new Date()), m.get("MeasureDate").getAsString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK click queues work; idling runs it so the finishing state is set.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** J10: editing a logged record from its row prefills the form and updates that record. */
    @Test
    public void editRecordFromLog() {
        Ui.signIn();
        MeasurementsListActivity list = Robolectric.buildActivity(MeasurementsListActivity.class).setup().get();
        // The second tab shows the measurement log rows.
        list.tabLayout.getTabAt(1).select();
        Ui.waitFor(() -> list.measurementsRecycler.getChildCount() == 2);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The second row is record "1902", which the update is checked against.
        list.measurementsRecycler.getChildAt(1).findViewById(R.id.imgEdit).performClick();
        AddMeasurementActivity screen = open(Ui.nextScreen(list));
        assertEquals("58", screen.weightInput.getText().toString());
        // The edit form shows the record's date as dd/MM/yyyy.
        assertEquals("01/12/2026", screen.dateText.getText().toString());
        screen.weightInput.setText("56");
        screen.submitButton.performClick();
        assertEquals("Record updated successfully", dialogMessage(screen, "Record updated successfully"));
        assertEquals("56", measurement("1902").get("WeightKG").getAsString());
        // The count stays at two, so the edit updated the record in place rather than adding one.
        assertEquals(2, Ui.backend().coll("Measurements").size());
    }

    /** J10: with every field empty the form asks to be filled and sends nothing. */
    @Test
    public void emptyFormIsRefused() {
        AddMeasurementActivity screen = openAdd();
        screen.submitButton.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("Fill the details"));
        // The backend starts with two records, and a refused form adds none.
        assertEquals(2, Ui.backend().coll("Measurements").size());
    }

    /** J10: circumferences typed in inches are sent in cm; a server error offers a retry that resends them. */
    @Test
    public void inchesAreSentInCmAndRetried() {
        AddMeasurementActivity screen = openAdd();
        // The removed customer is kept so it can be added back before the retry.
        JsonObject me = Ui.backend().coll("Customers").remove(0).getAsJsonObject();
        screen.inchesRadio.setChecked(true);
        screen.waistInput.setText("30");
        screen.submitButton.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("RETRY"));
        assertEquals(2, Ui.backend().coll("Measurements").size());
        Ui.backend().coll("Customers").add(me);
        // Clearing the field before RETRY shows that the retry resends the values from the first
        // submit, not what the field now holds.
        screen.waistInput.setText("");
        clickText(screen.getWindow().getDecorView(), "RETRY");
        assertEquals("Record added successfully", dialogMessage(screen, "Record added successfully"));
        // 30 in × 2.54 = 76.2 cm, stored as "76"; the unit chosen is kept as IN.
        assertEquals("76", newest().get("Waist").getAsString());
        assertEquals("IN", newest().get("MeasureUnit").getAsString());
    }

    /** J11: a progress photo is picked, cropped and sent (base64 JPEG) with the record. */
    @Test
    public void attachPhoto() throws Exception {
        AddMeasurementActivity screen = openAdd();
        // Permissions are granted before the slot is tapped, so the picker starts without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The first slot of the image list is the progress photo.
        screen.imageList.getChildAt(0).findViewById(sdk.chat.ui.R.id.container).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup();
        clickText(crop.get().getWindow().getDecorView(), "Next");
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        // The cropped image is kept with a ".jpg" extension even though a PNG was picked.
        assertEquals(".jpg", screen.imageExtension1);
        screen.weightInput.setText("57");
        screen.submitButton.performClick();
        dialogMessage(screen, "Record added successfully");
        assertFalse(newest().get("WeeklyImage").getAsString().isEmpty());
        assertEquals(".jpg", newest().get("WeeklyImageExt").getAsString());
    }

    /** J12: the helpers: BMI/BMR calculators, the additional section, the date picker and the unit toggle. */
    @Test
    public void helpers() {
        AddMeasurementActivity screen = openAdd();
        screen.bmiButton.performClick();
        // The raw values 1 and 2 are read under the "TOOL_TYPE" key.
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("TOOL_TYPE", 0));
        screen.bmrButton.performClick();
        Intent bmr = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToolActivity.class.getName(), bmr.getComponent().getClassName());
        assertEquals(2, bmr.getIntExtra("TOOL_TYPE", 0));
        // The additional section toggles, so the check compares against its state before the
        // click.
        boolean shown = screen.additionalLayout.getVisibility() == View.VISIBLE;
        screen.additionalLabel.performClick();
        assertEquals(!shown, screen.additionalLayout.getVisibility() == View.VISIBLE);
        screen.changeDateButton.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month index is zero-based, so 10 is shown as month 11 in the dd/MM/yyyy text.
        date.updateDate(2026, 10, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date dialog's callback runs on the main looper, so it is idled before the text is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals("05/11/2026", screen.dateText.getText().toString());
        screen.waistInput.setText("100");
        screen.inchesRadio.setChecked(true);
        // Switching to inches converts the value typed: 100 / 2.54 ≈ 39.37.
        assertEquals("39.37", screen.waistInput.getText().toString());
        screen.cmRadio.setChecked(true);
        // Switching back shows 100 again.
        assertEquals("100", screen.waistInput.getText().toString());
    }

    /**
     * Fails with the missing text instead of doing nothing, and idles the main looper so work
     * queued by the click has run.
     */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view showing " + text);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first TextView whose text equals this one exactly, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
