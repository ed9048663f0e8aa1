/*
 * Shows a physiotherapy assessment form, fills it from the saved server copy, and sends it back
 * with four photos encoded as Base64 JPEG text. onCreate binds the views and requests the saved
 * form. onPhysiotherapyFormDetails copies each non-empty value into the views and downloads
 * existing photos so their encoded text is ready again. Tapping a photo slot records its index in
 * selectedPhotoIndex, checks permissions and opens the picker; onActivityResult then passes the
 * chosen image to the square cropper and encodes the cropped result into that slot's field. Submit
 * validates every field and photo, then posts the form and waits for a listener callback.
 */
package com.zaldeto.arccustomerapp.view.dashboard.physiotherapy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.util2.CalorieCalculator;
import app.network.callbacks.AddPhysioFormCallback;
import app.network.callbacks.PhysioFormInfoCallback;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.TedPermission;

/**
 * Serves as both the click handler for the back button, submit button and photo slots, and the
 * ProfileService listener that receives the load and save replies.
 */
public class PhysiotherapyAssessmentActivity extends AppCompatActivity implements View.OnClickListener, ProfileService.ProfileListener {
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView centreContainer;
    public TextView txtScreenHeading;
    public EditText etComplain;
    public TextView lblProblem;
    public RadioGroup rgProblem;
    public RadioButton rbFewDays;
    public RadioButton rbOneMonth;
    public RadioButton rbMoreOneMonth;
    public TextView lblStart;
    public RadioGroup rgStart;
    public RadioButton rbDirectTrauma;
    public RadioButton rbOverActivity;
    public RadioButton rbSuddenly;
    public RadioButton rbUnknown;
    public TextInputLayout inputLayoutStart;
    public EditText etStart;
    public TextView lblPainForm;
    public EditText etPainForm;
    public LinearLayout uploadPhotoLayout;
    public TextView lblUploadPhoto;
    public ImageView photo1Img;
    public ImageView photo2Img;
    public ImageView photo3Img;
    public ImageView photo4Img;
    public EditText etAdditionalNote;
    public Button btnSubmit;

    /**
     * Holds the last form details from the server. It stays null until the load reply arrives, and
     * submit then sends an empty form id.
     */
    public PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO;
    /**
     * The picked image kept while the runtime read-storage request is pending, so
     * onRequestPermissionsResult can crop it afterwards.
     */
    public Uri selectedImageUri;

    /**
     * Set once TedPermission reports a grant, so later photo taps open the picker directly without
     * asking again.
     */
    public boolean permissionGranted = false;
    /**
     * Holds "1" to "4" for the photo slot last tapped, and tells the crop result which
     * encodedPhoto field and ImageView to fill.
     */
    public String selectedPhotoIndex = "";
    public String encodeLogPrefix = "";
    public String encodeLogSuffix = "";
    public String encodedImage;
    /**
     * encodedPhoto1 to encodedPhoto4 hold the Base64 JPEG text for each slot, filled from a
     * download or a crop. Submit refuses to send while any of them is empty.
     */
    public String encodedPhoto1 = "";
    public String encodedPhoto2 = "";
    public String encodedPhoto3 = "";
    public String encodedPhoto4 = "";
    /**
     * Shared by all four slots, it becomes ".jpg" as soon as any photo is encoded, and submit
     * sends it as the single extension for all images.
     */
    public String imageExtension = "";
    /**
     * problemDuration and howStart hold the server codes built from the radio selections at submit
     * time, for example "FEW_DAYS" or "UK".
     */
    public String problemDuration = "";
    public String howStart = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the application flag is on, FLAG_SECURE blocks screenshots of this screen and keeps
        // its content off non-secure displays.
        if (AppApplication.restrictScreenshot) {

            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_physiotherapy__assessment);

        // A permit-all thread policy lets this thread do network and disk work, such as the stream
        // read in loadImageFromUrl, without StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Any failure while binding views or requesting the form is only logged, so the screen
        // stays open but may be partly wired.
        try {

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            centreContainer = findViewById(sdk.chat.ui.R.id.scrollView);
            txtScreenHeading = findViewById(R.id.txtScreenHeading);
            etComplain = findViewById(R.id.etComplain);
            lblProblem = findViewById(R.id.lblProblem);
            rgProblem = findViewById(R.id.rgProblem);
            rbFewDays = findViewById(R.id.rbFewDays);
            rbOneMonth = findViewById(R.id.rbOneMonth);
            rbMoreOneMonth = findViewById(R.id.rbMoreOneMonth);
            lblStart = findViewById(R.id.lblStart);
            rgStart = findViewById(R.id.rgStart);
            rbDirectTrauma = findViewById(R.id.rbDirectTrauma);
            rbOverActivity = findViewById(R.id.rbOverActivity);
            rbSuddenly = findViewById(R.id.rbSuddenly);
            rbUnknown = findViewById(R.id.rbUnknown);
            inputLayoutStart = findViewById(R.id.inputLayoutStart);
            etStart = findViewById(R.id.etStart);
            lblPainForm = findViewById(R.id.lblPainForm);
            etPainForm = findViewById(R.id.etPainForm);
            uploadPhotoLayout = findViewById(R.id.uploadPhotoLayout);
            lblUploadPhoto = findViewById(R.id.lblUploadPhoto);
            photo1Img = findViewById(R.id.photo1Img);
            photo2Img = findViewById(R.id.photo2Img);
            photo3Img = findViewById(R.id.photo3Img);
            photo4Img = findViewById(R.id.photo4Img);
            etAdditionalNote = findViewById(R.id.etAdditionalNote);
            btnSubmit = findViewById(R.id.btnSubmit);

            backButton.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);
            photo1Img.setOnClickListener(this);
            photo2Img.setOnClickListener(this);
            photo3Img.setOnClickListener(this);
            photo4Img.setOnClickListener(this);

            // The free-text reason field starts hidden and only appears when "unknown" is chosen
            // as how the problem started.
            AppUtils.hideViews(inputLayoutStart);

            applyTypefaces();

            // Picking any duration clears the error that submit may have placed on the duration
            // buttons.
            rgProblem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    rbFewDays.setError(null);
                    rbOneMonth.setError(null);
                    rbMoreOneMonth.setError(null);
                }
            });

            rgStart.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    rbDirectTrauma.setError(null);
                    rbOverActivity.setError(null);
                    rbSuddenly.setError(null);
                    rbUnknown.setError(null);
                    // The first three cases fall through to one block that hides the reason field
                    // and clears its text, so a stale reason is not sent after switching away from
                    // "unknown".
                    switch (checkedId) {

                        case R.id.rbDirectTrauma:

                        case R.id.rbOverActivity:

                        case R.id.rbSuddenly:
                            AppUtils.hideViews(inputLayoutStart);
                            etStart.setText("");
                            break;

                        case R.id.rbUnknown:
                            AppUtils.showViews(inputLayoutStart);
                            break;
                    }

                }
            });

            // Runs last, so the views and listeners already exist when the saved values are copied
            // in and set radio buttons trigger the listeners above.
            loadFormInfo();

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Asks for storage and camera permissions through TedPermission and opens the image picker
     * once they are granted. On denial it shows a toast and closes the whole screen, so the form
     * cannot be completed without these permissions.
     */
    public final void checkPermissionAndPick() {
        final com.gun0912.tedpermission.PermissionListener permissionCallback = new com.gun0912.tedpermission.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                permissionGranted = true;

                CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
            }

            /**
             * Condition: when permission denied
             */
            @Override
            public void onPermissionDenied(ArrayList<String> alDeniedPermission) {
                Toast.makeText(PhysiotherapyAssessmentActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // The denied title, message and settings button text are shown by TedPermission when the
        // user rejects, pointing them to the system settings.
        TedPermission.Builder permissionBuilder = TedPermission.with(this);
        permissionBuilder.setDeniedTitle("Permission denied");
        permissionBuilder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
        permissionBuilder.setGotoSettingButtonText("Permission");
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        permissionBuilder.setPermissionListener(permissionCallback);
        permissionBuilder.setPermissions(permissions);
        permissionBuilder.check();

    }



    public final void applyTypefaces() {
        AppUtils.applyBoldTypeface(this, txtScreenHeading, btnSubmit);
        AppUtils.applyRegularTypeface(this, lblProblem, lblStart, lblPainForm, lblUploadPhoto);
    }

    /**
     * Requests the saved form for the stored user id, which is "0" when none is stored. The
     * callback is built around a service whose listener is this activity, and the please-wait
     * dialog stays up until a load or error reply dismisses it.
     */
    public final void loadFormInfo() {
        ProfileService service = new ProfileService(this);
        service.listener = this;
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        ProfileService.profileApi.getPhysioFormInfo(Constants.appApiKey, Constants.formContentType, userId)
                .enqueue(new PhysioFormInfoCallback(service));
        AppUtils.showPleaseWait(this);
    }

    /**
     * Required by ProfileListener. This screen does not use this reply or the other empty
     * handlers.
     */
    @Override
    public void onChildForm(ChildFormDO childFormDO) {

    }

    @Override
    public void onAddChildForm(AddChildFormDO addChildFormDO) {

    }

    @Override
    public void onCustomerFormDetails(CustomerFormDetailsDO customerFormDetailsDO) {

    }

    /**
     * Copies each saved value into the form only when it is non-null and non-empty, so blank
     * server fields leave the views untouched. Any exception is logged, and the progress dialog is
     * then left open.
     */
    @Override
    public void onPhysiotherapyFormDetails(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {
        try {
            this.physiotheraphyFormDetailsDO = physiotheraphyFormDetailsDO;

            if (this.physiotheraphyFormDetailsDO.getCheifComplain() != null && !this.physiotheraphyFormDetailsDO.getCheifComplain().equalsIgnoreCase("")) {
                etComplain.setText(this.physiotheraphyFormDetailsDO.getCheifComplain());
            }

            // Maps the stored duration code to its radio button: "FEW_DAYS", "ONE_MONTH" or
            // "MORE_THEN_MONTH". An unknown code leaves all three unchecked.
            if (this.physiotheraphyFormDetailsDO.getProblemDurationValue() != null && !this.physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("")) {
                if (this.physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("FEW_DAYS")) {
                    rbFewDays.setChecked(true);
                } else if (this.physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("ONE_MONTH")) {
                    rbOneMonth.setChecked(true);
                } else if (this.physiotheraphyFormDetailsDO.getProblemDurationValue().equalsIgnoreCase("MORE_THEN_MONTH")) {
                    rbMoreOneMonth.setChecked(true);
                }
            }

            // Maps "D_T", "O_A", "SDN" and "UK" to the start buttons. Checking a button fires the
            // rgStart listener, which hides and clears the reason field for the first three codes.
            if (this.physiotheraphyFormDetailsDO.getHowStartValue() != null && !this.physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("")) {
                if (this.physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("D_T")) {
                    rbDirectTrauma.setChecked(true);
                } else if (this.physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("O_A")) {
                    rbOverActivity.setChecked(true);
                } else if (this.physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("SDN")) {
                    rbSuddenly.setChecked(true);
                } else if (this.physiotheraphyFormDetailsDO.getHowStartValue().equalsIgnoreCase("UK")) {
                    rbUnknown.setChecked(true);
                    AppUtils.showViews(inputLayoutStart);
                }
            }

            // The reason is filled after the start button is set, so the listener's clearing has
            // already run and does not wipe the saved text.
            if (this.physiotheraphyFormDetailsDO.getUnknownReason() != null && !this.physiotheraphyFormDetailsDO.getUnknownReason().equalsIgnoreCase("")) {
                etStart.setText(this.physiotheraphyFormDetailsDO.getUnknownReason());
            }

            if (this.physiotheraphyFormDetailsDO.getPainGrade() != null && !this.physiotheraphyFormDetailsDO.getPainGrade().equalsIgnoreCase("")) {
                etPainForm.setText(this.physiotheraphyFormDetailsDO.getPainGrade());
            }

            // An image is skipped when it is empty or equals a fixed base address string, which
            // this code treats as no image. Otherwise it is shown and also downloaded, so its
            // encoded text is ready and a resubmit passes the photo checks without picking again.
            if (this.physiotheraphyFormDetailsDO.getImageOne() != null && !this.physiotheraphyFormDetailsDO.getImageOne().equalsIgnoreCase("") && !this.physiotheraphyFormDetailsDO.getImageOne().equalsIgnoreCase("https://www.dev.studio.example/static/")) {
                AppUtils.loadImage(this, photo1Img, this.physiotheraphyFormDetailsDO.getImageOne());
                loadImageFromUrl(this.physiotheraphyFormDetailsDO.getImageOne(), "1");
            }

            if (this.physiotheraphyFormDetailsDO.getImageTwo() != null && !this.physiotheraphyFormDetailsDO.getImageTwo().equalsIgnoreCase("") && !this.physiotheraphyFormDetailsDO.getImageTwo().equalsIgnoreCase("https://www.dev.studio.example/static/")) {
                AppUtils.loadImage(this, photo2Img, this.physiotheraphyFormDetailsDO.getImageTwo());
                loadImageFromUrl(this.physiotheraphyFormDetailsDO.getImageTwo(), "2");
            }

            if (this.physiotheraphyFormDetailsDO.getImageThree() != null && !this.physiotheraphyFormDetailsDO.getImageThree().equalsIgnoreCase("") && !this.physiotheraphyFormDetailsDO.getImageThree().equalsIgnoreCase("https://www.dev.studio.example/static/")) {
                AppUtils.loadImage(this, photo3Img, this.physiotheraphyFormDetailsDO.getImageThree());
                loadImageFromUrl(this.physiotheraphyFormDetailsDO.getImageThree(), "3");
            }

            if (this.physiotheraphyFormDetailsDO.getImageFour() != null && !this.physiotheraphyFormDetailsDO.getImageFour().equalsIgnoreCase("") && !this.physiotheraphyFormDetailsDO.getImageFour().equalsIgnoreCase("https://www.dev.studio.example/static/")) {
                AppUtils.loadImage(this, photo4Img, this.physiotheraphyFormDetailsDO.getImageFour());
                loadImageFromUrl(this.physiotheraphyFormDetailsDO.getImageFour(), "4");
            }

            // The dialog is dismissed only after every field and image download has run, including
            // the blocking downloads in loadImageFromUrl.
            if (this.physiotheraphyFormDetailsDO.getNote() != null && !this.physiotheraphyFormDetailsDO.getNote().equalsIgnoreCase("")) {
                etAdditionalNote.setText(this.physiotheraphyFormDetailsDO.getNote());
            }

            AppUtils.dismissProgressDialog(this);

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphDO) {

    }

    /**
     * Every load or save error gets the same generic toast, and the error message is not shown to
     * the user.
     */
    @Override
    public void onError(String errorMsg) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.showErrorToast(this, "Something went wrong");
    }

    /**
     * A saved form is answered with the success alert. Closing the alert closes the screen.
     */
    @Override
    public void onBaseResponseReceived(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(this);

        try {
            AppUtils.showAlert(this, "Form updated successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onBaseResponseFailed(BaseResponseDO baseResponseDO) {
        // A failed save only closes the progress dialog. No message is shown and the form stays
        // open for another try.
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * Opens the cropper with a fixed 1:1 square, no guidelines, no multi-touch and no auto zoom,
     * and with the menu button titled "Next". Its result comes back to onActivityResult under the
     * code that branch reads with getActivityResult.
     */
    public final void cropImage(Uri uri) {
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(uri);
        cropBuilder.setCropMenuCropButtonTitle("Next");
        cropBuilder.setActivityTitle("Crop Image");
        cropBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropBuilder.setMultiTouchEnabled(false);
        cropBuilder.setFixAspectRatio(true);
        cropBuilder.setAutoZoomEnabled(false);
        cropBuilder.setAspectRatio(1, 1);
        cropBuilder.start(this);
    }

    /**
     * Downloads the image at imageUrl, then re-encodes it for slot imageNumber ("1" to "4"). It
     * compresses the image as JPEG at quality 100, Base64-encodes it into that slot's field, sets
     * the extension to ".jpg" and shows the bitmap. Any other slot value only reaches the log
     * line, and any exception, such as a failed connection or a null decoded bitmap, is printed
     * and leaves the slot's field unchanged.
     */
    public final void loadImageFromUrl(String imageUrl, String imageNumber) {

        try {
            URL url = new URL(imageUrl);
            String extension = "";
            // The stream is read synchronously, so the caller waits for the whole download before
            // the next image or field is handled.
            Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            final String encodedIMage;
            if (imageNumber.equalsIgnoreCase("1")) {

                extension = ".jpg";

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                // Base64.DEFAULT wraps its output into lines, and the server receives this wrapped
                // text as the photo value.
                encodedIMage = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                encodedPhoto1 = encodedIMage;
                imageExtension = extension;
                URLEncoder.encode(encodedIMage, "UTF-8");
                photo1Img.setImageBitmap(bmp);

            } else if (imageNumber.equalsIgnoreCase("2")) {

                extension = ".jpg";

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                encodedIMage = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                encodedPhoto2 = encodedIMage;
                imageExtension = extension;
                URLEncoder.encode(encodedIMage, "UTF-8");
                photo2Img.setImageBitmap(bmp);

            } else if (imageNumber.equalsIgnoreCase("3")) {

                extension = ".jpg";

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                encodedIMage = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                encodedPhoto3 = encodedIMage;
                imageExtension = extension;
                URLEncoder.encode(encodedIMage, "UTF-8");
                photo3Img.setImageBitmap(bmp);

            } else if (imageNumber.equalsIgnoreCase("4")) {

                extension = ".jpg";

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] byteArray = baos.toByteArray();

                encodedIMage = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                encodedPhoto4 = encodedIMage;
                imageExtension = extension;
                URLEncoder.encode(encodedIMage, "UTF-8");
                photo4Img.setImageBitmap(bmp);

            }

            Logger.logError("Encode Image " + encodeLogPrefix + " " + encodeLogSuffix + " " + imageExtension + " ");

        } catch (Exception ex) {

            try {

                ex.printStackTrace();
            } catch (Exception ec) {
                Logger.logError(ec.getLocalizedMessage());
            }
        }

    }

    /**
     * Handles two results in turn: the picker result, which goes on to the cropper, and the
     * cropper result, which becomes the encoded photo for selectedPhotoIndex. Exceptions from
     * either step are logged.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        try {
            // 200 is the request code this screen treats as the picker's result. Only a successful
            // pick goes on to cropping.
            if (requestCode == 200 && resultCode == RESULT_OK) {

                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                // Some content URIs need runtime read permission. The URI is parked in
                // selectedImageUri, and cropping resumes in onRequestPermissionsResult after the
                // user answers.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                    // request permissions and handle the result in onRequestPermissionsResult()
                    selectedImageUri = imageUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    // no permissions required or already granted, can start crop image activity
                    cropImage(imageUri);
                }
            }

            // 203 is the code this branch reads as the cropper's result. Result code 204 is
            // answered with an error toast and leaves the slot unchanged.
            if (requestCode == 203) {
                CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;

                    Uri initialImageUri = cropResult.getUri();
                    try {

                        // The cropped square is rescaled to 750 by 500 pixels with filtering, and
                        // this scaled bitmap, not the one Glide decodes, is what gets encoded and
                        // shown.
                        bitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), initialImageUri), 750, 500, true);

                        // Each slot branch loads the cropped URI through Glide into its ImageView.
                        // When the image is ready, the branch encodes the scaled bitmap into that
                        // slot's field, so the field is only filled after Glide's callback runs.
                        if (selectedPhotoIndex.equalsIgnoreCase("1")) {

                            final Bitmap finalBitmap = bitmap;

                            final RequestBuilder<Bitmap> decode = Glide.with(this)
                                    .asBitmap();
                            decode.load(initialImageUri);
                            decode.into(new BitmapImageViewTarget(photo1Img) {

                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        final String encodedString;

                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] byteArray = baos.toByteArray();

                                        encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                                        encodedPhoto1 = encodedString;
                                        imageExtension = ".jpg";
                                        // encodedImage keeps a URL-encoded copy of the last
                                        // cropped photo, and the form post itself sends the plain
                                        // Base64 text from encodedPhoto1 to encodedPhoto4.
                                        encodedImage = URLEncoder.encode(encodedPhoto1, "UTF-8");

                                        photo1Img.setImageBitmap(finalBitmap);

                                    } catch (Exception ec) {
                                        Logger.logError(ec.getLocalizedMessage());
                                    }
                                }
                            });
                        } else if (selectedPhotoIndex.equalsIgnoreCase("2")) {

                            final Bitmap finalBitmap = bitmap;

                            final RequestBuilder<Bitmap> decode = Glide.with(this)
                                    .asBitmap();
                            decode.load(initialImageUri);
                            decode.into(new BitmapImageViewTarget(photo2Img) {

                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        final String encodedString;
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] byteArray = baos.toByteArray();

                                        encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                                        encodedPhoto2 = encodedString;
                                        imageExtension = ".jpg";
                                        encodedImage = URLEncoder.encode(encodedPhoto2, "UTF-8");

                                        photo2Img.setImageBitmap(finalBitmap);

                                    } catch (Exception ec) {
                                        Logger.logError(ec.getLocalizedMessage());
                                    }
                                }
                            });
                        } else if (selectedPhotoIndex.equalsIgnoreCase("3")) {

                            final Bitmap finalBitmap = bitmap;

                            final RequestBuilder<Bitmap> decode = Glide.with(this)
                                    .asBitmap();
                            decode.load(initialImageUri);
                            decode.into(new BitmapImageViewTarget(photo3Img) {

                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        final String encodedString;

                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] byteArray = baos.toByteArray();

                                        encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                                        encodedPhoto3 = encodedString;
                                        imageExtension = ".jpg";
                                        encodedImage = URLEncoder.encode(encodedPhoto3, "UTF-8");

                                        photo3Img.setImageBitmap(finalBitmap);

                                    } catch (Exception ec) {
                                        Logger.logError(ec.getLocalizedMessage());
                                    }
                                }
                            });
                        } else if (selectedPhotoIndex.equalsIgnoreCase("4")) {

                            final Bitmap finalBitmap = bitmap;

                            final RequestBuilder<Bitmap> decode = Glide.with(this)
                                    .asBitmap();
                            decode.load(initialImageUri);
                            decode.into(new BitmapImageViewTarget(photo4Img) {

                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        final String encodedString;

                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] byteArray = baos.toByteArray();

                                        encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT); // that's where the expected string is generated

                                        encodedPhoto4 = encodedString;
                                        imageExtension = ".jpg";
                                        encodedImage = URLEncoder.encode(encodedPhoto4, "UTF-8");

                                        photo4Img.setImageBitmap(finalBitmap);

                                    } catch (Exception ec) {
                                        Logger.logError(ec.getLocalizedMessage());
                                    }
                                }
                            });


                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == 204) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Routes taps from the back button, the four photo slots and submit. Submit runs every check
     * before deciding, so all field errors and photo toasts show at once rather than one per tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.photo1Img:
                // The slot index is set before the picker opens, because the crop result only
                // knows which slot to fill from this field.
                selectedPhotoIndex = "1";

                // After the first grant the picker opens straight away. Otherwise TedPermission
                // asks first and opens the picker from its grant callback.
                if (permissionGranted) {
                    CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
                    return;
                }
                checkPermissionAndPick();
                break;

            case R.id.photo2Img:
                selectedPhotoIndex = "2";

                if (permissionGranted) {
                    CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
                    return;
                }
                checkPermissionAndPick();
                break;

            case R.id.photo3Img:
                selectedPhotoIndex = "3";

                if (permissionGranted) {
                    CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
                    return;
                }
                checkPermissionAndPick();
                break;

            case R.id.photo4Img:
                selectedPhotoIndex = "4";

                if (permissionGranted) {
                    CropImage.startPickImageActivity(PhysiotherapyAssessmentActivity.this);
                    return;
                }
                checkPermissionAndPick();
                break;

            case R.id.btnSubmit:

                boolean baseStatus = true;

                if (CalorieCalculator.isEmpty(etComplain)) {
                    etComplain.setError("Enter your complain");
                    baseStatus = false;
                } else {
                    etComplain.setError(null);
                }

                // A group with no selection returns a negative id. The error is placed on the last
                // duration button so it appears beside the group.
                if (rgProblem.getCheckedRadioButtonId() < 0) {
                    rbMoreOneMonth.setError("Please select valid problem");
                    baseStatus = false;
                } else {
                    rbFewDays.setError(null);
                    rbMoreOneMonth.setError(null);
                    rbMoreOneMonth.setError(null);

                    // Converts the checked button to the code the server expects, the same codes
                    // onPhysiotherapyFormDetails maps back to buttons.
                    if (rgProblem.getCheckedRadioButtonId() == R.id.rbFewDays) {
                        problemDuration = "FEW_DAYS";
                    } else if (rgProblem.getCheckedRadioButtonId() == R.id.rbOneMonth) {
                        problemDuration = "ONE_MONTH";
                    } else if (rgProblem.getCheckedRadioButtonId() == R.id.rbMoreOneMonth) {
                        problemDuration = "MORE_THEN_MONTH";
                    }
                }

                // As with the duration, a missing start choice puts its error on the last button,
                // "unknown".
                if (rgStart.getCheckedRadioButtonId() < 0) {
                    rbUnknown.setError("Please select start");
                    baseStatus = false;
                } else {
                    rbDirectTrauma.setError(null);
                    rbOverActivity.setError(null);
                    rbSuddenly.setError(null);
                    rbUnknown.setError(null);

                    if (rgStart.getCheckedRadioButtonId() == R.id.rbDirectTrauma) {
                        howStart = "D_T";
                    } else if (rgStart.getCheckedRadioButtonId() == R.id.rbOverActivity) {
                        howStart = "O_A";
                    } else if (rgStart.getCheckedRadioButtonId() == R.id.rbSuddenly) {
                        howStart = "SDN";
                    } else if (rgStart.getCheckedRadioButtonId() == R.id.rbUnknown) {
                        howStart = "UK";
                    }
                }

                // The reason text is required only for "UK". For example, choosing "suddenly"
                // sends "SDN" with an empty reason, because the listener cleared the field.
                if (howStart.equalsIgnoreCase("UK")) {
                    if (CalorieCalculator.isEmpty(etStart)) {
                        etStart.setError("Enter a valid reason");
                        baseStatus = false;
                    } else {
                        etStart.setError(null);
                    }
                }


                if (CalorieCalculator.isEmpty(etPainForm)) {
                    etPainForm.setError("Enter a valid grade");
                    baseStatus = false;
                } else {
                    // The grade must parse as an integer from 0 to 10 inclusive. For example, "7"
                    // passes and "11" gets the range error.
                    int value = Integer.parseInt(etPainForm.getText().toString());

                    if (value >= 0 && value <= 10) {
                        etPainForm.setError(null);
                    } else {
                        etPainForm.setError("Enter grade from 0 to 10");
                        baseStatus = false;
                    }
                }

                // Each photo check also requires the shared extension. Because any encoded photo
                // sets it, in practice the check comes down to each slot's own encoded text.
                if (encodedPhoto1.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {

                    AppUtils.showColoredToast(this, "Please select first Image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    baseStatus = false;
                }

                if (encodedPhoto2.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {

                    AppUtils.showColoredToast(this, "Please select second image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    baseStatus = false;
                }

                if (encodedPhoto3.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {

                    AppUtils.showColoredToast(this, "Please select third image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    baseStatus = false;
                }

                if (encodedPhoto4.equalsIgnoreCase("") || imageExtension.equalsIgnoreCase("")) {

                    AppUtils.showColoredToast(this, "Please select fourth image", Toast.LENGTH_SHORT, getResources().getColor(R.color.closeColor));
                    baseStatus = false;
                }

                // Any failed check stops the submit here, before a service is built or the
                // progress dialog opens.
                if (!baseStatus) {
                    return;
                }

                ProfileService userProfileService = new ProfileService(PhysiotherapyAssessmentActivity.this);
                userProfileService.listener = PhysiotherapyAssessmentActivity.this;

                // The saved form's id is sent when the load reply gave one. Otherwise an empty id
                // goes with the post.
                String formId = "";

                if (physiotheraphyFormDetailsDO != null && physiotheraphyFormDetailsDO.getPhysioId() != null) {
                    formId = physiotheraphyFormDetailsDO.getPhysioId();
                }

                String complain = etComplain.getText().toString();
                // Copied into locals so the long argument list below reads in the order
                // addPhysioFormInfo takes them.
                String problemDuration = this.problemDuration;
                String startMode = howStart;
                // The reason is sent whatever start mode is chosen. For modes other than "UK" the
                // listener has normally cleared it.
                String startDuration = etStart.getText().toString();
                String painGrade = etPainForm.getText().toString();

                String frontImage = encodedPhoto1;
                String sideImage = encodedPhoto2;
                String backImage = encodedPhoto3;
                String fullImage = encodedPhoto4;
                String extension = imageExtension;

                String additionalNote = etAdditionalNote.getText().toString();

                String userId = Preferences.getInstance().getString(Preferences.userId, "0");

                // The photos are posted in the order front, side, back and full, matching slots 1
                // to 4. The last argument is always an empty string.
                ProfileService.profileApi.addPhysioFormInfo(
                        Constants.appApiKey,
                        Constants.formContentType,
                        userId,
                        formId,
                        complain,
                        problemDuration,
                        startMode,
                        startDuration,
                        painGrade,
                        frontImage,
                        sideImage,
                        backImage,
                        fullImage,
                        extension,
                        additionalNote,
                        "")
                        .enqueue(new AddPhysioFormCallback(userProfileService));

                // The dialog is closed by onBaseResponseReceived, onBaseResponseFailed or onError
                // when the save reply arrives.
                AppUtils.showPleaseWait(this);
                break;
        }
    }

    /**
     * Only the first grant result is checked, and the request code is ignored. Cropping resumes
     * only when a parked selectedImageUri exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This local flag is separate from the field of the same name, so the field is not changed
        // by this answer.
        boolean permissionGranted = selectedImageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        } else {
            cropImage(selectedImageUri);
        }
    }
}
