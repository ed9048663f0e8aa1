/*
 * Collects and submits a new member's basic profile (name, birth date, optional email, height,
 * weight, fitness goal and level) and a cropped profile picture. On creation it requests the goal
 * and level catalogue and the current profile. Results come back as EventBus events to the
 * onSuccessEvent overloads, which are registered only between onStart and onStop; they fill the
 * fields and keep the catalogue for the selection sheets. Submit validates the form, then sends
 * the edited values with the untouched ones carried over from the loaded customerProfile. A
 * picture goes through pick, crop, resize, size check and upload, and a following BaseResponseDO
 * event reloads the profile with pendingAction set so that only the picture is refreshed.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileEditActivity;
import com.hnw.dancity.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.member.dashboard.BirthDateListener;
import app.member.dashboard.DialogCancelListener;
import app.member.dashboard.GoalLevelSheet;
import app.member.dashboard.PermissionCallback;
import app.network.callbacks.GoalLevelPlanCallback;
import app.network.callbacks.ProfileService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.TedPermission;

/**
 * Acts as the click listener for the back, submit, link and picture views, and as the selection
 * listener for the goal and level sheet.
 */
public class CompleteProfileActivity extends AppCompatActivity implements View.OnClickListener, GoalLevelSheet.SelectionListener{

    public ImageButton backButton;
    public CustomInputLayout firstNameField, lastNameField, dobField, emailField, weightField, heightField,
            heightInchesField, heightCmField, fitnessGoalField, fitnessLevelField;

    public ImageView userImage;
    public ImageView profileEditImage;
    public TextView headingLabel, additionalLabel, addMedicalHistoryLabel, submitButton;
    /**
     * Holds the ID of the goal picked in the sheet and is sent unchanged with the update. It stays
     * empty until a pick is made, because filling the goal label from the loaded profile does not
     * set it.
     */
    public String selectedGoal = "";

    /**
     * Request code that onActivityResult matches for a picked-image result.
     */
    private static final int PICK_IMAGE = 200;
    /**
     * Matches the request code that the cropper's builder.start uses, so the crop result in
     * onActivityResult is recognised by it.
     */
    private static final int CROP_IMAGE = 203;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings when the
        // app-wide switch asks for it. It is set before setContentView so the content is never
        // shown without it.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_complete_profile);

        // mainContainer is the anchor for the snackbars raised by the birth-date checks at submit.
        mainContainer = findViewById(R.id.mainContainer);
        scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
        headingLabel = findViewById(R.id.lblScreenHeading);

        userImage = findViewById(R.id.userImg);
        profileEditImage = findViewById(R.id.profileEditImg);

        firstNameField = findViewById(R.id.firstNameField);
        lastNameField = findViewById(R.id.lastNameField);
        dobField = findViewById(R.id.dobField);
        emailField = findViewById(R.id.emailField);
        weightField = findViewById(R.id.weightField);
        heightField = findViewById(R.id.heightField);
        heightInchesField = findViewById(R.id.heightFieldInInches);
        heightCmField = findViewById(R.id.heightFieldInCm);
        fitnessGoalField = findViewById(R.id.fitnessGoalField);
        fitnessLevelField = findViewById(R.id.fitnessLevelField);

        additionalLabel = findViewById(R.id.lblAdditional);
        addMedicalHistoryLabel = findViewById(R.id.lblAddMedicalHistory);
        submitButton = findViewById(R.id.btnSubmit);

        backButton = findViewById(R.id.backBtn);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        additionalLabel.setOnClickListener(this);
        addMedicalHistoryLabel.setOnClickListener(this);
        profileEditImage.setOnClickListener(this);

        dobField.setOnClickListener(this);

        AppUtils.applyBoldTypeface(this, headingLabel, submitButton);
        AppUtils.applySemiboldTypeface(this, additionalLabel, addMedicalHistoryLabel);

        // Names take plain text, centimetres take whole numbers only, and feet and weight accept
        // decimals.
        firstNameField.setType(InputType.TYPE_CLASS_TEXT);
        lastNameField.setType(InputType.TYPE_CLASS_TEXT);
        heightCmField.setType(InputType.TYPE_CLASS_NUMBER);
        heightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        emailField.setType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        firstNameField.setEdtHintTxt("");
        lastNameField.setEdtHintTxt("");
        emailField.setEdtHintTxt("");
        fitnessGoalField.setEdtHintTxt("");
        fitnessLevelField.setEdtHintTxt("");
        // The two height fields each carry a button that switches to the other unit. The feet
        // field starts with a 0.0 hint while the other hints are cleared.
        heightCmField.setChangeBtnTxt("Change to feet");
        heightField.setChangeBtnTxt("Change to cm");
        heightField.setEdtHintTxt("0.0");

        // The birth date is shown as a label rather than an editable text, and its built-in click
        // is removed so that only the listener set below opens the date picker.
        dobField.showLabelMode();

        dobField.removeClickListener();
        fitnessGoalField.removeClickListener();
        fitnessGoalField.setListener(this);
        fitnessLevelField.removeClickListener();
        fitnessLevelField.setListener(this);

        // Feet entry is shown first, and the centimetre field stays hidden until its switch button
        // is tapped.
        AppUtils.hideViews(heightCmField);

        // This wait dialog covers the goal and level catalogue request, and the
        // GoalLevelWorkoutPlanDO handler dismisses it.
        AppUtils.showPleaseWait(this);
        ProfileService goalLevelService = new ProfileService(this);
        ProfileService.profileApi.getLevelGoalForPlan(Constants.appApiKey, Constants.formContentType)
                .enqueue(new GoalLevelPlanCallback(goalLevelService));

        // pendingAction is still empty at this point, so the check below shows the wait dialog,
        // and the CustomerProfileDO handler later takes its full-form branch.
        new ProfileService(this).loadProfile();
        if (!pendingAction.equalsIgnoreCase("updateProfilePic"))
            AppUtils.showPleaseWait(this);

        // The two switch buttons swap which height field is visible. Submit reads whichever one is
        // visible, so exactly one of them must be shown at a time.
        heightField.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showViews(heightCmField);

                AppUtils.hideViews(heightField);

            }
        });

        heightCmField.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideViews(heightCmField);
                AppUtils.showViews(heightField);

            }
        });

        // goalLevelWorkoutPlan stays null until its event arrives. The tag passed here, "goal" or
        // "level", comes back as goalStatus in onItemSelected and decides which label is filled.
        fitnessGoalField.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The keyboard is hidden before the sheet opens, and a failure here is only
                    // logged and does not stop the sheet.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    Logger.logDebug(e.getLocalizedMessage());
                }
                GoalLevelSheet.newInstance(goalLevelWorkoutPlan, "goal").show(getSupportFragmentManager(), "");
            }
        });

        fitnessLevelField.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    Logger.logDebug(e.getLocalizedMessage());
                }
                GoalLevelSheet.newInstance(goalLevelWorkoutPlan, "level").show(getSupportFragmentManager(), "");
            }
        });

        dobField.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    Logger.logDebug(e.getLocalizedMessage());
                }
                // The picker opens on today's date, and the same Calendar instance is handed to
                // BirthDateListener.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(CompleteProfileActivity.this, R.style.CustomDatePickerDialogTheme,
                        new BirthDateListener(CompleteProfileActivity.this, c), mYear, mMonth, mDay);
                // The maximum is now plus 86,400,000 ms (one day), so dates up to tomorrow can be
                // picked. The 18-year check at submit is what rejects recent dates.
                datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis() +  1000 * 60 * 60 * 24);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit: {
                // isFormValid is first assigned by the first-name check, and every later check can
                // only set it to false. The first-name check must stay first, or its assignment
                // would overwrite an earlier failure.
                boolean isFormValid;
                // A name shorter than 2 characters after trimming is rejected, for example "A". A
                // name such as "Al" goes on to the AppUtils.isValidName check.
                if (firstNameField.getValue().trim().length() < 2 || TextUtils.isEmpty(firstNameField.getValue().toString().trim())) {
                    firstNameField.showError("Enter a valid First Name");
                    isFormValid = false;
                } else if (AppUtils.isValidName(firstNameField.getValue().trim())) {
                    firstNameField.showError(null);
                    isFormValid = true;
                } else {
                    firstNameField.showError("Enter a valid first name. The name can contain only alphabets and apostrophe.");
                    isFormValid = false;
                }

                // Same rules as the first name, but a valid last name leaves isFormValid as it
                // already is.
                if (lastNameField.getValue().trim().length() < 2 || TextUtils.isEmpty(lastNameField.getValue().toString().trim())) {
                    lastNameField.showError("Enter a valid Last Name");
                    isFormValid = false;
                } else if (AppUtils.isValidName(lastNameField.getValue().trim())) {
                    lastNameField.showError(null);
                } else {
                    lastNameField.showError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                    isFormValid = false;
                }

                // An empty label fails at once. A non-empty label is parsed and then checked
                // against the minimum age.
                if (!TextUtils.isEmpty(dobField.getLabelValue().toString().trim())) {
                    dobField.showError(null);
                    try {
                        // The label is parsed as dd/MM/yyyy, the format the date picker writes. Any
                        // parse failure lands in the catch below and marks the form invalid.
                        Date dob = AppUtils.parseDate(dobField.getLabelValue().toString().trim(), "dd/MM/yyyy");
                        Date today = new Date();
                        Calendar calendarDob = Calendar.getInstance(Locale.US);
                        calendarDob.setTime(dob);
                        Calendar calendarToday = Calendar.getInstance(Locale.US);
                        calendarToday.setTime(today);
                        // Age is the difference in calendar years, reduced by one if this year's
                        // birthday has not come yet. For example, a birth date of 15/06/2000
                        // checked on 01/03/2018 gives 18 - 1 = 17, which is rejected.
                        int age = calendarToday.get(Calendar.YEAR) - calendarDob.get(Calendar.YEAR);
                        if (calendarDob.get(Calendar.MONTH) > calendarToday.get(Calendar.MONTH) ||
                                (calendarDob.get(Calendar.MONTH) == calendarToday.get(Calendar.MONTH) && calendarDob.get(Calendar.DATE) > calendarToday.get(Calendar.DATE))) {
                            age--;
                        }
                        // A member who turns 18 today passes, because the decrement above happens
                        // only when the birthday is still ahead.
                        if (age < 18) {
                            dobField.showError("Please enter a valid Birth Date.");
                            AppUtils.showSnackbar(mainContainer, "Please enter a valid Birth Date.", -1);
                            isFormValid = false;
                        }
                    } catch (Exception e) {
                        dobField.showError("Enter a valid Birth Date");
                        AppUtils.showSnackbar(mainContainer, "Enter a valid Birth Date", -1);
                        isFormValid = false;
                    }
                } else {
                    dobField.showError("Enter a valid Birth Date");
                    AppUtils.showSnackbar(mainContainer, "Enter a valid Birth Date", -1);
                    isFormValid = false;
                }


                if (!emailField.getValue().trim().toString().equalsIgnoreCase("")) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getValue().toString().trim()).matches()) {
                        emailField.showError("Enter a valid Email Id");
                        isFormValid = false;
                    } else {
                        emailField.showError(null);
                    }
                }


                // Height is always sent in feet. The feet field's text is sent as typed, and the
                // centimetre field is converted below.
                if (heightField.getVisibility()==View.VISIBLE)
                    heightValue = heightField.getValue().trim();
                else {
                    // The value from getCmToInches is divided by 12 and formatted with "##.##",
                    // which drops trailing zeros. For example, 70 gives 5.8333, sent as "5.83",
                    // and 72 gives exactly 6, sent as "6".
                    double heightInInches = heightCmField.getCmToInches()/12.0; // inches to feet
                    DecimalFormat df2 = new DecimalFormat("##.##");
                    heightValue = String.valueOf(df2.format(heightInInches));
                }

                // Only the name, email, birth date, level label, height, weight and goal ID come
                // from the form; every other argument is read from customerProfile. Submitting
                // therefore relies on the profile load event having arrived. The wait dialog shown
                // afterwards is dismissed by the String handler.
                if (isFormValid) {
                    new ProfileService(CompleteProfileActivity.this).updateProfile(firstNameField.getValue().toString().trim(), lastNameField.getValue().toString().trim(),
                            emailField.getValue().toString().trim(), customerProfile.getCustomerMobile().toString().trim(), customerProfile.getCustomerGender().toString().trim(),
                            dobField.getLabelValue().toString().trim(), customerProfile.getCustomerStreetAddr1().toString().trim(),
                            customerProfile.getCustomerStreetAddr2().toString().trim(), customerProfile.getCustomerLandmark().toString().trim(),
                            customerProfile.getCustomerCity().toString().trim(), customerProfile.getCustomerState().toString().trim(),
                            customerProfile.getCustomerPincode().toString().trim(), customerProfile.getCustomerCountry().toString().trim(),
                            customerProfile.getCustomerEmergencyFirstName().toString().trim(), customerProfile.getCustomerEmergencyLastName().toString().trim(),
                            customerProfile.getCustomerEmergencyPhoneNo().toString().trim(), customerProfile.getCustomerEmergencyEmail().toString().trim(),
                            customerProfile.getCustomerEmergencyRelation().toString().trim(), customerProfile.getCustomerSourceOfPromo().toString().trim(),
                            customerProfile.getCustomerEmploymentStatus().toString().trim(), customerProfile.getCustomerOrganizationName().toString().trim(),
                            customerProfile.getMotivationStatus().toString().trim(), fitnessLevelField.getLabelValue().toString().trim(), heightValue,
                            weightField.getValue().toString().trim(), selectedGoal);
                    AppUtils.showPleaseWait(this);
                }
                break;
            }
            case R.id.backBtn:
                finish();
                break;

            case R.id.lblAdditional:
                // ProfileEditActivity is started with request code 124, the same value this
                // activity later passes to setResult on success.
                startActivityForResult(new Intent(CompleteProfileActivity.this, ProfileEditActivity.class), profileEditRequestCode);
                break;

            case R.id.lblAddMedicalHistory:
                Intent medicalHistoryIntent = new Intent(this, MedicalHistoryActivity.class);
                medicalHistoryIntent.putExtra("Type", "");
                startActivity(medicalHistoryIntent);
                break;

            case R.id.profileEditImg:
                // Storage and camera permissions are requested together, and PermissionCallback
                // receives the outcome. If they are denied, the dialog offers a button that leads
                // to the app's settings.
                PermissionCallback c = new PermissionCallback(this);
                TedPermission.Builder builder = TedPermission.with(this);
                builder.setPermissionListener(c);
                builder.setDeniedTitle("Permission denied");
                builder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
                builder.setGotoSettingButtonText("Go To Settings");


                builder.setPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA});
                builder.check();

                break;
        }
    }

    /**
     * Opens the cropper with a fixed (square) aspect ratio, no guidelines, no multi-touch and no
     * auto zoom. Its result returns to onActivityResult under request code 203.
     */
    public final void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setCropMenuCropButtonTitle("Next");
        builder.setActivityTitle("Crop Image");
        builder.setGuidelines(CropImageView.Guidelines.OFF);
        builder.setMultiTouchEnabled(false);
        builder.setFixAspectRatio(true);
        builder.setAutoZoomEnabled(false);
        builder.start(this);
    }

    /**
     * Sizes the byte array in binary units and writes the rounded figure and unit into
     * act.sizeValue and act.sizeUnit as a side effect. Anything under 1 MB is allowed. A size in
     * MB is allowed up to 5.00, and a size in GB is never allowed. For example, 5,242,880 bytes is
     * 5.00 mb and passes, while 6,000,000 bytes is 5.72 mb and is rejected.
     */
    public static boolean isImageSizeAllowed(CompleteProfileActivity act, byte[] imageBytes) {
        boolean flag = false;
        long size = imageBytes.length;
        final float KILOBYTE = 1024.0f;
        final float MEGABYTE = 1024.0f * KILOBYTE;
        final float GIGABYTE = 1024.0f * MEGABYTE;
        final float TERABYTE = 1024.0f * GIGABYTE;
        // Rounding to two decimals happens before the 5 MB comparison, so the limit applies to the
        // rounded figure.
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < MEGABYTE) {
            act.sizeValue = Float.parseFloat(df.format(size / KILOBYTE));
            act.sizeUnit = "kb";
        } else if (size < GIGABYTE) {
            act.sizeValue = Float.parseFloat(df.format(size / MEGABYTE));
            act.sizeUnit = "mb";
        } else if (size < TERABYTE) {
            act.sizeValue = Float.parseFloat(df.format(size / GIGABYTE));
            act.sizeUnit = "gb";
        }


        if (!act.sizeUnit.equalsIgnoreCase("gb")) {
            if (act.sizeUnit.equalsIgnoreCase("kb")) {
                flag = true;
            } else if (act.sizeUnit.contains("mb")) {
                if ((act.sizeValue <= 5)) {
                    flag = true;
                }
            }
        }
        return flag;
    }


    /**
     * Handles both the picked-image result and the crop result. Any exception in either path is
     * caught at the end and only logged.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if(resultCode == profileEditRequestCode){
                 data.getIntExtra("status", 0);
            }

            // When read permission is still needed, the URI is kept in pendingImageUri and the
            // crop starts from onRequestPermissionsResult once permission is granted. Otherwise
            // cropping starts at once.
            if (requestCode == PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = CropImage.getPickImageResultUri(this, data);

                    if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                        // request permissions and handle the result in onRequestPermissionsResult()
                        pendingImageUri = imageUri;
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    } else {
                        // no permissions required or already granted, crop the imageUri

                        startImageCrop(imageUri);
                    }
                }
            }

            if (requestCode == CROP_IMAGE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {
                    final Uri resultUri = result.getUri();

                    try {
                        // The cropped image is decoded and scaled to 500 by 500 pixels. Because
                        // the crop is square, this keeps its proportions, and it is this scaled
                        // copy that is uploaded.
                        final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        final Bitmap resized = Bitmap.createScaledBitmap(bitmap, 500, 500, true);

                        // Glide loads the same cropped URI for display. The encoding, the size
                        // check and the upload run only once that load is ready.
                        Glide.with(this).asBitmap().load(resultUri).into(new BitmapImageViewTarget(userImage) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);

                                try {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    // The 500 by 500 copy is compressed to JPEG at quality 100,
                                    // and those bytes are both Base64-encoded into imageBase64 and
                                    // used for the size check.
                                    resized.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] bytes = baos.toByteArray();
                                    imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                                    Resources res = getResources();
                                    // The preview shows Glide's bitmap as a circle, not the scaled
                                    // copy that is uploaded.
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, resource);
                                    drawable.setCircular(true);
                                    userImage.setImageDrawable(drawable);

                                    // A picture within the limit is uploaded as ".jpg" with the
                                    // wait dialog shown. An oversized one is not uploaded: the
                                    // previously saved picture URL, if any, is loaded back over
                                    // the preview, and a 5 MB alert is shown.
                                    if (isImageSizeAllowed(CompleteProfileActivity.this, bytes)){
                                        AppUtils.showPleaseWait(CompleteProfileActivity.this);
                                        new ProfileService(CompleteProfileActivity.this, "UPLOAD_PIC").uploadPicture(imageBase64, ".jpg");
                                    }
                                    else {
                                        if (!Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equalsIgnoreCase(""))
                                            AppUtils.loadImageWithCallback(CompleteProfileActivity.this,
                                                    userImage, Preferences.getInstance().getString(Preferences.userDpUrl, ""));
                                        AppUtils.showConfirmDialogCancelable(CompleteProfileActivity.this,
                                                "Image size should not exceed more than 5 MB.", "Alert", "Ok",
                                                "", new DialogCancelListener(CompleteProfileActivity.this), false, false);
                                    }
                                } catch (Exception e) {
                                    Logger.logError(e.getLocalizedMessage());
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == 204) {
                    Toast.makeText(CompleteProfileActivity.this, "Somethiing went wrong...",
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }

    }

    public NestedScrollView scrollView;
    /**
     * imageBase64 holds the last encoded picture. heightValue is recomputed at each submit from
     * whichever height field is visible.
     */
    public String imageBase64, heightValue = "";

    public LinearLayout mainContainer;
    /**
     * When pendingAction is "updateProfilePic", the next CustomerProfileDO event refreshes only
     * the picture and then clears the flag. sizeUnit and sizeValue are written by
     * isImageSizeAllowed.
     */
    public String pendingAction = "", sizeUnit;
    public float sizeValue;

    /**
     * 124 is used both as the request code for ProfileEditActivity and as the result code this
     * activity returns. profileEditStatus becomes 1 when the user accepts the success dialog.
     */
    public int profileEditRequestCode = 124, profileEditStatus = 0;

    /**
     * Null until the first profile event arrives. After that it supplies the fields that submit
     * carries over unchanged.
     */
    public CustomerProfileDO customerProfile;


    /**
     * Stores the loaded profile and either refreshes only the picture or fills the whole form,
     * depending on pendingAction.
     */
    @Subscribe
    public void onSuccessEvent(CustomerProfileDO customerProfile) {
        AppUtils.dismissProgressDialog(CompleteProfileActivity.this);
        this.customerProfile = customerProfile;
        try {
            if (pendingAction.equalsIgnoreCase("updateProfilePic")) {
                // A picture URL counts only when it is non-empty and is not just the fixed media
                // base address. A valid URL is cached in Preferences.userDpUrl, and otherwise the
                // default user icon is shown.
                if (!customerProfile.getCustomerProfilePic().trim().equals("") && !customerProfile.getCustomerProfilePic().trim().equals("https://www.media-host.example/static/")) {
                    Preferences.getInstance().saveString(Preferences.userDpUrl, customerProfile.getCustomerProfilePic().trim());
                    AppUtils.loadImageWithCallback(CompleteProfileActivity.this, userImage, customerProfile.getCustomerProfilePic().trim());
                } else {
                    AppUtils.loadImageResource(CompleteProfileActivity.this, userImage, R.drawable.ic_user_color);
                }

                pendingAction = "";
            } else {
                if (!customerProfile.getCustomerProfilePic().trim().equals("") && !customerProfile.getCustomerProfilePic().trim().equals("https://www.media-host.example/static/")) {
                    Preferences.getInstance().saveString(Preferences.userDpUrl, customerProfile.getCustomerProfilePic().trim());
                    AppUtils.loadImageWithCallback(CompleteProfileActivity.this, userImage, customerProfile.getCustomerProfilePic().trim());
                } else {
                    AppUtils.loadImageResource(CompleteProfileActivity.this, userImage, R.drawable.ic_user_color);
                }

                // Each field is filled only when the server value is non-null and non-blank, so a
                // blank value leaves whatever the field already holds. The first name is also
                // cached in Preferences.
                if (customerProfile.getCustomerFirstName() != null) {
                    if (!customerProfile.getCustomerFirstName().trim().equalsIgnoreCase("")) {
                        Preferences.getInstance().saveString(Preferences.userFirstName, customerProfile.getCustomerFirstName().trim());
                        firstNameField.setEdtValue(customerProfile.getCustomerFirstName());
                    }
                }
                if (customerProfile.getCustomerLastName() != null) {
                    if (!customerProfile.getCustomerLastName().trim().equalsIgnoreCase(""))
                        lastNameField.setEdtValue(customerProfile.getCustomerLastName());
                }
                if (customerProfile.getCustomerEmail() != null) {
                    if (!customerProfile.getCustomerEmail().trim().equalsIgnoreCase(""))
                        emailField.setEdtValue(customerProfile.getCustomerEmail());
                }
                if (customerProfile.getCustomerDOB() != null) {
                    if (!customerProfile.getCustomerDOB().trim().equalsIgnoreCase(""))
                        dobField.setLabelValue(customerProfile.getCustomerDOB());
                }
                // A "kg" suffix is stripped, so "70 kg" becomes "70". Below, an "ft" suffix is
                // stripped the same way, so "5.8 ft" becomes "5.8". The height always goes into
                // the feet field.
                if (customerProfile.getCustomerWeightKg() != null) {
                    if (!customerProfile.getCustomerWeightKg().trim().equalsIgnoreCase(""))
                        if (customerProfile.getCustomerWeightKg().trim().contains("kg")) {
                            weightField.setEdtValue(customerProfile.getCustomerWeightKg().replace("kg", "").trim());
                        }
                        else {
                            weightField.setEdtValue(customerProfile.getCustomerWeightKg());
                        }
                }

                if (customerProfile.getCustomerHeight() != null) {
                    if (!customerProfile.getCustomerHeight().trim().equalsIgnoreCase(""))
                        if (customerProfile.getCustomerHeight().trim().contains("ft"))
                            heightField.setEdtValue(customerProfile.getCustomerHeight().replace("ft","").trim());
                        else
                            heightField.setEdtValue(customerProfile.getCustomerHeight());
                }

                // Only the labels are set here. selectedGoal keeps its value until a goal is
                // picked in the sheet.
                if (customerProfile.getCustomerLevel()!=null)
                    if (!customerProfile.getCustomerLevel().trim().equalsIgnoreCase(""))
                        fitnessLevelField.setLabelValue(customerProfile.getCustomerLevel());

                if (customerProfile.getCustomerGoal()!=null)
                    if (!customerProfile.getCustomerGoal().trim().equalsIgnoreCase(""))
                        fitnessGoalField.setLabelValue(customerProfile.getCustomerGoal());

                // The cached user name is "First Last" when both names are present, and the first
                // name alone otherwise.
                if (customerProfile.getCustomerFirstName() != null && !customerProfile.getCustomerFirstName().trim().equalsIgnoreCase("") &&
                        customerProfile.getCustomerLastName() != null && !customerProfile.getCustomerLastName().trim().equalsIgnoreCase("")) {
                    Preferences.getInstance().saveString(Preferences.userName, customerProfile.getCustomerFirstName().trim() + " " + customerProfile.getCustomerLastName().trim());
                } else {
                    Preferences.getInstance().saveString(Preferences.userName, customerProfile.getCustomerFirstName().trim());
                }
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    /**
     * pendingAction is set before the reload so that the resulting profile event refreshes only
     * the picture. Because the flag was just set, the check below shows no wait dialog for this
     * reload.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        AppUtils.dismissProgressDialog(CompleteProfileActivity.this);
        pendingAction = "updateProfilePic";
        new ProfileService(this).loadProfile();
        if (!pendingAction.equalsIgnoreCase("updateProfilePic"))
            AppUtils.showPleaseWait(this);
    }

    public GoalLevelWorkoutPlanDO goalLevelWorkoutPlan;

    /**
     * Keeps the catalogue that the goal and level sheets are built from. The wait dialog started
     * in onCreate is dismissed here.
     */
    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO glw) {
        AppUtils.dismissProgressDialog(CompleteProfileActivity.this);
        try {
            goalLevelWorkoutPlan = glw;
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Only "OK" leads to the success dialog; any other string just closes the wait dialog. The
     * positive choice returns result code 124 with status 1 and finishes, and the other choice
     * opens ProfileEditActivity for more details.
     */
    @Subscribe
    public void onSuccessEvent(String s) {
        AppUtils.dismissProgressDialog(CompleteProfileActivity.this);
        if (s.equals("OK")) {
            AppUtils.showConfirmDialogOptional(CompleteProfileActivity.this, "Profile has been updated", "Successful", "OK",
                    "Add More Details", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int choice) {

                            if (choice == DialogInterface.BUTTON_POSITIVE) {
                                profileEditStatus = 1;
                                Intent profileEdit = new Intent();
                                profileEdit.putExtra("status", profileEditStatus);
                                setResult(124, profileEdit);
                                finish();
                            } else {
                                startActivityForResult(new Intent(CompleteProfileActivity.this, ProfileEditActivity.class), profileEditRequestCode);
                            }
                        }
                    }, true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any wait dialog still open so it does not outlive the activity.
        AppUtils.dismissProgressDialog(CompleteProfileActivity.this);
    }

    public Uri pendingImageUri;

    /**
     * Only the first grant result is checked, and the crop resumes only for a URI left by the pick
     * flow. Any other outcome shows a cancel message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // required permissions granted, start crop image activity
            startImageCrop(pendingImageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. A non-sticky event posted while the
        // activity is stopped is not delivered here, so its wait dialog would stay until
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For "goal" both the label and the ID are kept, and the ID is what submit sends. For any
     * other tag only the level label is set, and submit sends that label text.
     */
    @Override
    public void onItemSelected(String name, String ID, String goalStatus) {
        if (goalStatus.equalsIgnoreCase("goal")) {
            fitnessGoalField.setLabelValue(name);
            selectedGoal = ID;
        } else {
            fitnessLevelField.setLabelValue(name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
