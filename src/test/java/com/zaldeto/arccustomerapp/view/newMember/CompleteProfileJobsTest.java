/*
 * Covers the profile-completion form a member fills in after sign-up: loading the stored profile
 * into its fields, editing and submitting, per-field validation, the links to the fuller profile
 * and history screens, and changing the picture through gallery, crop and upload. open() signs in,
 * builds the activity and waits for both the profile and the goal/level lists, because the field
 * values and the goal sheet depend on them. Outcomes are checked on the first record of the
 * server's Customers collection, read through member(), and on Preferences for the values kept for
 * other screens. idle() drains the main looper so dialog and click callbacks have run before
 * assertions.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class CompleteProfileJobsTest {

    /** The seeded member signs in and opens the form, as the new-member page does; waits for the profile and the goal/level lists. */
    private static CompleteProfileActivity open() {
        Ui.signIn();
        CompleteProfileActivity form = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        // The two loads finish separately; waiting on only one could leave fields unfilled or the
        // goal sheet empty.
        Ui.waitFor(() -> form.customerProfile != null && form.goalLevelWorkoutPlan != null);
        return form;
    }

    private static JsonObject member() {
        // The signed-in member is the first Customers record; reading it again after a submit
        // shows what the server stored.
        return Ui.backend().coll("Customers").get(0).getAsJsonObject();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J16: the form fills with the member's stored profile, and the name is kept for the other screens. */
    @Test
    public void formShowsProfile() {
        CompleteProfileActivity form = open();
        assertEquals("Asha", form.firstNameField.getValue());
        assertEquals("Rao", form.lastNameField.getValue());
        assertEquals("asha@example.com", form.emailField.getValue());
        // Dates use dd/MM/yyyy, the same form the picker writes and the server stores in
        // editAndSubmit.
        assertEquals("12/03/1994", form.dobField.getLabelValue());
        assertEquals("58", form.weightField.getValue());
        assertEquals("165", form.heightField.getValue());
        assertEquals("Beginner", form.fitnessLevelField.getLabelValue());
        assertEquals("Stay fit", form.fitnessGoalField.getLabelValue());
        // The stored name is the first and last names joined by a space.
        assertEquals("Asha Rao", Preferences.getInstance().getString(Preferences.userName, ""));
    }

    /** J17: pick a goal in the sheet and a birth date in the picker, change the name, submit: the server keeps it, OK returns status 1. */
    @Test
    public void editAndSubmit() {
        CompleteProfileActivity form = open();
        // The goal field opens a dialog of choices; idle() lets it show before the tap looks for
        // the "Flexibility" text in its decor view.
        form.fitnessGoalField.lblValue.performClick();
        idle();
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Flexibility");
        idle();
        assertEquals("Flexibility", form.fitnessGoalField.getLabelValue());
        form.dobField.lblValue.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (1990, 4, 20) is 20 May 1990 and is shown as
        // 20/05/1990.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("20/05/1990", form.dobField.getLabelValue());
        form.firstNameField.setEdtValue("Ashalata");
        form.submitButton.performClick();
        // The update finishes later, so the test polls until the latest alert carries the success
        // message; String.valueOf copes with a null message before then.
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Profile has been updated".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("Ashalata", member().get("CustomerFirstName").getAsString());
        assertEquals("20/05/1990", member().get("CustomerDOB").getAsString());
        assertEquals("Flexibility", member().get("CustomerGoal").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After OK the caller receives result code 124 with status 1 in the result intent.
        assertEquals(124, shadowOf(form).getResultCode());
        assertEquals(1, shadowOf(form).getResultIntent().getIntExtra("status", 0));
        assertTrue(form.isFinishing());
    }

    /** J17: a one-letter first name, a birth date under 18 and a bad email are each refused; nothing is sent. */
    @Test
    public void invalidFieldsAreRefused() {
        CompleteProfileActivity form = open();
        form.firstNameField.setEdtValue("A");
        // Today's date gives an age of zero, which is under 18.
        form.dobField.setLabelValue(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
        form.emailField.setEdtValue("asha@");
        form.submitButton.performClick();
        // Settling lets validation put its messages into each field's error label.
        Ui.settle();
        assertEquals("Enter a valid First Name", form.firstNameField.lblError.getText().toString());
        assertEquals("Please enter a valid Birth Date.", form.dobField.lblError.getText().toString());
        assertEquals("Enter a valid Email Id", form.emailField.lblError.getText().toString());
        // The stored first name is still the seeded one, so nothing was sent.
        assertEquals("Asha", member().get("CustomerFirstName").getAsString());
    }

    /** J17: "Add More Details" in the success dialog goes on to the full profile editor. */
    @Test
    public void addMoreDetailsAfterSubmit() {
        CompleteProfileActivity form = open();
        form.submitButton.performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Profile has been updated".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The negative button of the success dialog is the one that leads to the full profile
        // editor.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(ProfileEditActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** J19: "Additional" opens the profile editor for result 124; "Add medical history" opens the history form. */
    @Test
    public void moreDetails() {
        CompleteProfileActivity form = open();
        form.additionalLabel.performClick();
        // The editor is started for a result with request code 124, the same code the form hands
        // back in editAndSubmit.
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ProfileEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(124, edit.requestCode);
        form.addMedicalHistoryLabel.performClick();
        Intent history = shadowOf(form).getNextStartedActivity();
        assertEquals("com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity", history.getComponent().getClassName());
        // The history screen receives an empty Type extra, and the test checks it exactly.
        assertEquals("", history.getStringExtra("Type"));
    }

    /** J18: the photo is picked from the gallery, cropped, and uploaded; the form reloads and keeps the stored picture. */
    @Test
    public void changePicture() throws Exception {
        CompleteProfileActivity form = open();
        // Granting the storage and camera permissions first skips the permission screen, so the
        // tap goes straight to the gallery pick with request code 200.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        form.profileEditImage.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        // A real 800 by 600 JPEG in the cache directory gives the cropper a readable image, and
        // the gallery result carries its file Uri.
        java.io.File photo = new java.io.File(form.getCacheDir(), "gallery.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // After a gallery result the form starts the cropper with request code 203.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The cropper is built from the form's own crop intent and its "Next" is tapped; its
        // result is then fed back to the form as the system would.
        android.app.Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop.intent).setup().get();
        Ui.tap(cropper.getWindow().getDecorView(), "Next");
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload is stored as a data URI with a jpg base64 prefix, both on the server and in
        // Preferences for other screens.
        Ui.waitFor(() -> member().get("CustomerProfilePic").getAsString().startsWith("data:image/jpg;base64,"));
        Ui.waitFor(() -> Preferences.getInstance().getString(Preferences.userDpUrl, "").startsWith("data:image/jpg;base64,"));
    }

    /** A2 J36: refusing the photo permissions (then "Close" on the denied message) says "Permission denied!"; no picture is sent. */
    @Test
    public void pictureWithoutPermission() {
        CompleteProfileActivity form = open();
        // Without granted permissions, the tap starts the permission library's activity instead of
        // the gallery.
        form.profileEditImage.performClick();
        Intent ask = shadowOf(form).getNextStartedActivity();
        android.app.Activity asker = Robolectric.buildActivity(com.gun0912.tedpermission.TedPermissionActivity.class, ask).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
        // Every requested permission is answered as denied, whatever their number.
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle();
        assertTrue(Ui.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("unable to use this service"));
        // The negative button is "Close" on the denied message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(Ui.find(form.mainContainer.getRootView(), "Permission denied!") != null);
        assertTrue(asker.isFinishing());
        // The picture field stays empty, so no upload took place.
        assertEquals("", member().get("CustomerProfilePic").getAsString());
    }
}
