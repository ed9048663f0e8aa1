/*
 * Exercises the physiotherapy assessment form as a user would: reopening a saved form, submitting
 * a filled one with four photos, and refusing an incomplete one. The open helper signs in, grants
 * storage and camera permissions, then builds and settles the screen. pickPhoto acts as the picker
 * by writing a small coloured PNG and returning its uri. It then runs the crop screen the app
 * starts, taps its Next label, and returns the crop result to the assessment. Saved forms are
 * checked in the backend's PhysioForms collection.
 */
package com.zaldeto.arccustomerapp.view.dashboard.physiotherapy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Ui;

/**
 * Every test here goes through open, which handles sign-in and permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysiotherapyAssessmentJobsTest {

    private static PhysiotherapyAssessmentActivity open() {
        Ui.signIn();
        // Permissions are granted before the activity is built, so photo picking proceeds without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PhysiotherapyAssessmentActivity screen = Robolectric.buildActivity(PhysiotherapyAssessmentActivity.class).setup().get();
        Ui.settle();
        return screen;
    }

    /** Picks a photo for a slot through the picker and the crop screen, as the user does. */
    private static void pickPhoto(PhysiotherapyAssessmentActivity screen, View slot, int color) throws Exception {
        slot.performClick();
        // The slot starts the picker for a result; its intent is needed to return a matching
        // result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png", screen.getCacheDir());
        // A solid 60 × 60 bitmap is enough to make a real image file; the colour only varies the
        // content between slots.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        // Returning the file's uri as if it were picked makes the screen start the crop screen
        // next.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop screen is built from the screen's own intent, so it reads the same source uri.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        click(crop.getWindow().getDecorView(), "Next");
        // The crop's result code and intent go back to the assessment under the crop intent, as
        // the system would deliver them.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Ui.settle();
    }

    /** J17: a saved assessment is reopened with its answers filled in. */
    @Test
    public void reopensSavedAssessment() {
        // The seeded form belongs to customer "101", which the screen loads on open; the enum
        // codes map to the One month and Unknown buttons.
        JsonObject f = new JsonObject();
        f.addProperty("PhysioId", "2301"); f.addProperty("CustomerUserId", "101"); f.addProperty("CheifComplain", "Lower back pain");
        f.addProperty("ProblemDurationValue", "ONE_MONTH"); f.addProperty("HowStartValue", "UK"); f.addProperty("UnknownReason", "Woke up with it");
        f.addProperty("PainGrade", "6"); f.addProperty("Note", "Worse after class");
        Ui.backend().coll("PhysioForms").add(f);
        PhysiotherapyAssessmentActivity screen = open();
        // The form loads in the background; the fields are filled only once its details object is
        // set.
        Ui.waitFor(() -> screen.physiotheraphyFormDetailsDO != null);
        assertEquals("Lower back pain", screen.etComplain.getText().toString());
        assertTrue(screen.rbOneMonth.isChecked());
        assertTrue(screen.rbUnknown.isChecked());
        // Choosing Unknown as the cause shows the extra reason field, filled from UnknownReason.
        assertEquals(View.VISIBLE, screen.inputLayoutStart.getVisibility());
        assertEquals("Woke up with it", screen.etStart.getText().toString());
        assertEquals("6", screen.etPainForm.getText().toString());
        assertEquals("Worse after class", screen.etAdditionalNote.getText().toString());
    }

    /** J18: the assessment with four photos is submitted, stored, confirmed, and the screen closes. */
    @Test
    public void submitsAssessmentWithPhotos() throws Exception {
        PhysiotherapyAssessmentActivity screen = open();
        screen.etComplain.setText("Knee pain");
        screen.rbFewDays.setChecked(true);
        screen.rbOverActivity.setChecked(true);
        screen.etPainForm.setText("4");
        screen.etAdditionalNote.setText("After jumps");
        pickPhoto(screen, screen.photo1Img, Color.RED);
        pickPhoto(screen, screen.photo2Img, Color.GREEN);
        pickPhoto(screen, screen.photo3Img, Color.BLUE);
        pickPhoto(screen, screen.photo4Img, Color.YELLOW);
        screen.btnSubmit.performClick();
        // Ui.dialog waits for an alert with this message and returns it.
        AlertDialog done = Ui.dialog(screen, "Form updated successfully");
        JsonObject saved = Ui.backend().coll("PhysioForms").get(0).getAsJsonObject();
        assertEquals("Knee pain", saved.get("CheifComplain").getAsString());
        assertEquals("FEW_DAYS", saved.get("ProblemDurationValue").getAsString());
        assertEquals("O_A", saved.get("HowStartValue").getAsString());
        // The stored extension is ".jpg" even though the picked files were PNG.
        assertEquals(".jpg", saved.get("extension").getAsString());
        // Each of the four image fields must hold data.
        for (String k : new String[] {"frontImage", "sideImage", "backImage", "fullImage"}) assertFalse(k, saved.get(k).getAsString().isEmpty());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the OK click, after which the screen is
        // finishing.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** J18: without answers, an out-of-range grade or photos nothing is sent and the fields say why. */
    @Test
    public void incompleteFormIsRefused() {
        PhysiotherapyAssessmentActivity screen = open();
        screen.rbUnknown.setChecked(true);
        // A grade of 12 is above the accepted range of 0 to 10.
        screen.etPainForm.setText("12");
        screen.btnSubmit.performClick();
        Ui.settle();
        assertEquals("Enter your complain", screen.etComplain.getError().toString());
        // With no duration chosen, the error sits on the last duration button.
        assertEquals("Please select valid problem", screen.rbMoreOneMonth.getError().toString());
        // Unknown is chosen but no reason is typed, so the reason field asks for one.
        assertEquals("Enter a valid reason", screen.etStart.getError().toString());
        assertEquals("Enter grade from 0 to 10", screen.etPainForm.getError().toString());
        assertEquals(0, Ui.backend().coll("PhysioForms").size());
    }

    /**
     * Depth-first search that clicks the first TextView whose text matches exactly and returns
     * what performClick returned; contentEquals compares the CharSequence, so styled text also
     * matches.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
