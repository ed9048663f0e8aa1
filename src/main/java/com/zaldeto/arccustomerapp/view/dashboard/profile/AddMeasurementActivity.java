/*
 * Lets a user create or edit a body-measurement record: the launching intent's mode extra selects
 * add or edit, edit mode fills the form from a serialized measurement, and the submit button
 * gathers every field into one ProfileService request. Circumference fields can be shown in
 * centimetres or inches, but their values always leave the screen in whole centimetres, with a CM
 * or IN flag recording the unit the user chose. Photos live in a fixed three-slot list. Picking
 * one runs a permission check, the image chooser and a 4:3 crop, then Base64-encodes the result
 * into fields specific to that slot. Server results come back to EventBus subscribers that are
 * registered only between onStart and onStop; they close the progress dialog and either confirm
 * and finish or offer a retry.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import org.greenrobot.eventbus.EventBus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.list.MeasurementImageAdapter;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.MeasurementImageDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import app.util2.CalorieCalculator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

/**
 * Acts as the click listener for every tappable view wired in onCreate and as the image adapter's
 * click callback, so all UI events route through onClick and onImageClick.
 */
public class AddMeasurementActivity extends AppCompatActivity implements View.OnClickListener, MeasurementImageAdapter.OnImageClickListener {
    /**
     * mode holds the intent's mode extra and is read again in loadImages and onSuccessEvent, so it
     * must be set before either runs; dateValue is used only to stamp today's date in add mode.
     */
    public String mode, dateValue, allowedDateChars = "0123456789/", bustValue = "";
    /**
     * The submit click fills unitValue and the circumference strings, and the error retry reuses
     * them unchanged. The strings always hold centimetre values because inch input is converted
     * first, while unitValue records which unit was selected.
     */
    public String unitValue = "", bustText = "", chestText = "", waistText = "", hipsText = "", midwayText = "", thighsText = "", kneesText = "", calvesText = "", upperArmsText = "", foreArmText = "", neckText = "", shoulderText = "", wristText = "", upperAbdomenText = "", lowerAbdomenText = "";
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, measurementIdText, dateText, changeDateButton, bmiButton, bmrButton, dateLabel, additionalLabel, unitSelectLabel;
    public EditText heightFeetInput, heightInchesInput, weightInput, heartRateInput, bodyFatInput, bloodPressureInput, bustInput, chestInput,
            waistInput, hipsInput, midwayInput, thighsInput, kneesInput, calvesInput, upperArmsInput, foreArmInput, neckInput, shoulderInput,
            wristInput, upperAbdomenInput, lowerAbdomenInput, bmiInput, bmrInput, visceralFatInput, subCutaneousFatInput, bodyMetabolicAgeInput,
            muscleMassInput, noteInput;
    /**
     * Minute and second boxes for four personal-best times, combined into the pr*Seconds totals
     * when submit is pressed.
     */
    public EditText pr1MinutesInput, pr1SecondsInput, pr3MinutesInput, pr3SecondsInput, pr5MinutesInput, pr5SecondsInput, pr10MinutesInput, pr10SecondsInput;
    /**
     * Totals in seconds computed on the submit click. submitMeasurement reads these fields
     * directly rather than taking them as parameters, so a retry sends whatever the last submit
     * click computed.
     */
    public int pr1Seconds, pr3Seconds, pr5Seconds, pr10Seconds;
    public Button submitButton;
    public LinearLayout expandLayout, mainLayout, runningPrLayout, runningPrExpandLayout;
    public LinearLayout additionalLayout;
    public RadioGroup unitGroup;
    public RadioButton cmRadio, inchesRadio;
    public TextInputLayout bustLayout, chestLayout, waistLayout, hipsLayout, midwayLayout, thighsLayout, kneesLayout, calvesLayout, upperArmsLayout
            , foreArmsLayout, neckLayout, shoulderLayout, wristLayout, upperAbdomenLayout, lowerAbdomenLayout;
    public ImageView statusIcon, measurementImage, infoButton;
    public Intent launchIntent;
    public ClientsShowMeasurementDO.ClientMeasurements measurement;
    public RecyclerView imageList;
    /**
     * Holds exactly three entries once loadImages has run, ordered as slots One, Two and Three.
     * onActivityResult replaces the bitmap at selectedImageIndex, and refreshImageList hands this
     * list to the adapter.
     */
    public ArrayList<MeasurementImageDO> images = new ArrayList<>();
    public MeasurementImageDO currentImage;
    /**
     * Slot that the next cropped image fills: 0 maps to imageBase64One, 1 to Two and 2 to Three.
     * It starts at 1, so a crop result that arrives before any list item is tapped goes into the
     * second slot.
     */
    public int selectedImageIndex = 1;
    /**
     * Becomes true after the runtime permissions are granted; later taps then open the chooser
     * directly instead of repeating the permission check.
     */
    public boolean pendingImageSelect = false;
    public String imageFilePath = "";
    /**
     * Base64 payload and file extension for each slot, sent with the measurement. They start
     * empty, are filled from downloaded existing images in edit mode, and are replaced when the
     * user crops a new image for that slot.
     */
    public String imageExtension1 = "", imageBase64One = "";
    public String imageBase64Two = "", imageExtension2 = "";
    public String imageBase64Three = "", imageExtension3 = "";
    /**
     * Image chosen in the picker, kept while the storage-permission request is pending so that
     * onRequestPermissionsResult can still crop it.
     */
    public Uri imageUri;

    /**
     * Life cycle methods of Activity and their overrides.
     *
     * @param savedInstanceState Bundle data of the activity instance
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add_measurement);

        // permitAll lifts the main-thread restrictions. This lets downloadAndEncodeImage open URL
        // connections while loadImages runs inside onCreate in edit mode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Any exception during setup is logged and the remaining steps are skipped, so a failure
        // in populateForm leaves every listener below unattached.
        try {
            // bindViews must run first because populateForm and every listener call below write to
            // the bound view fields.
            bindViews();
            populateForm();

            backButton.setOnClickListener(this);
            changeDateButton.setOnClickListener(this);
            bmiButton.setOnClickListener(this);
            bmrButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            additionalLabel.setOnClickListener(this);
            expandLayout.setOnClickListener(this);
            statusIcon.setOnClickListener(this);
            measurementImage.setOnClickListener(this);
            // The listener is attached only after populateForm, so the setChecked calls made there
            // fire no conversion, and populateForm converts stored values itself. From here on,
            // each change of selection rewrites every circumference field into the new unit; for
            // example, switching to inches turns 100 into 39.37.
            unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbCm:
                            setCmHints();
                            convertFieldsToCm();
                            break;

                        case R.id.rbInches:
                            setInchHints();
                            convertFieldsToInches();
                            break;


                    }


                }
            });

            // Despite its name, this call only sets typefaces; visibility is decided by the
            // package checks that follow.
            setupViewVisibility();

            // The measurement-guide info button is shown only when the running application's
            // package name equals one specific value.
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.healthwalafitness")) {
                AppUtils.showViews(infoButton);
            } else {
                AppUtils.hideViews(infoButton);
            }


            // For two specific packages the screen becomes a personal-best form: the
            // body-measurement layout and the expand row are hidden, and only the running PR
            // inputs are shown.
            if (AppApplication.packageName.equals("com.ydl.runwithaman") || AppApplication.packageName.equals("com.ydl.runnersacademy")) {
                AppUtils.hideViews(mainLayout, runningPrExpandLayout);
                AppUtils.showViews(runningPrLayout);
            } else {
                AppUtils.hideViews(runningPrLayout);
            }

            // The single image view is always hidden, so photos are picked through the three-slot
            // list.
            AppUtils.hideViews(measurementImage);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the call in onStop. The two must stay symmetric so that
        // the @Subscribe handlers are only attached while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes a progress dialog that submitMeasurement may have left open, so the dialog does not
     * remain after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two stages of the image flow. The chooser result (request code 200) is cropped,
        // or held while a permission is requested. The crop result (203) is encoded as a
        // quality-100 JPEG into the slot chosen by selectedImageIndex. Any exception is logged and
        // leaves the slot unchanged.
        try {
            // image picked from the chooser
            if (requestCode == 200 && resultCode == RESULT_OK) {

                Uri resultUri = CropImage.getPickImageResultUri(this, data);
                // If reading the chosen URI needs storage permission, the URI is saved and
                // cropping waits for onRequestPermissionsResult; otherwise the crop screen opens
                // at once.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, resultUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    imageUri = resultUri;
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                } else {
                    cropImage(resultUri);

                }
            }
            // result of the crop screen
            if (requestCode == 203) {

                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {

                    Uri resultUri = result.getUri();
                    try {

                        // Load the cropped image
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality 100 keeps the crop as close to the source as JPEG allows before
                        // it is Base64 encoded for upload.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        byte[] byteArray = bytes.toByteArray();
                        // Maps the slot index to its payload: 1 fills Two, 2 fills Three, and any
                        // other value (in practice 0) fills One. Each branch clears the slot's URL
                        // so it no longer refers to the previously loaded remote image, then
                        // stores the local bitmap.
                        if (selectedImageIndex == 1) {
                            imageBase64Two = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            imageExtension2 = ".jpg";
                            images.get(selectedImageIndex).setImageUrl("");
                            images.get(selectedImageIndex).setBitmap(bitmap);
                        } else if (selectedImageIndex == 2) {
                            imageBase64Three = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            imageExtension3 = ".jpg";
                            images.get(selectedImageIndex).setImageUrl("");
                            images.get(selectedImageIndex).setBitmap(bitmap);
                        } else {
                            imageBase64One = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            imageExtension1 = ".jpg";
                            images.get(selectedImageIndex).setImageUrl("");
                            images.get(selectedImageIndex).setBitmap(bitmap);

                        }


                        // Builds a new adapter so the list shows the replaced bitmap.
                        refreshImageList();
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
     * Opens the crop screen for the picked image with a fixed 4:3 frame, no guidelines,
     * single-touch gestures and no auto-zoom. Its result returns to onActivityResult, which
     * encodes it into the selected slot.
     */
    public final void cropImage(Uri resultUri) {
        CropImage.ActivityBuilder cropImageBuilder = CropImage.activity(resultUri);
        cropImageBuilder.setCropMenuCropButtonTitle("Next");
        cropImageBuilder.setActivityTitle("Crop Image");
        cropImageBuilder.setGuidelines(CropImageView.Guidelines.OFF);
        cropImageBuilder.setMultiTouchEnabled(false);
        cropImageBuilder.setFixAspectRatio(true);
        cropImageBuilder.setAutoZoomEnabled(false);
        cropImageBuilder.setAspectRatio(4, 3);
        cropImageBuilder.start(this);
    }

    /**
     * Starts the image chooser, whose result arrives in onActivityResult. Callers reach this only
     * after a successful permission check, or once pendingImageSelect is already set.
     */
    public void onSelectImageClick(View view) {

        CropImage.startPickImageActivity(this);


    }

    public final void populateForm() {

        // Fills the form according to the mode extra. Add mode stamps today's date and creates
        // three empty image slots. Edit mode copies every stored value, the date, the images and
        // the unit from the intent. A mode other than these two leaves the form untouched apart
        // from the package-specific heading.
        try {

            launchIntent = getIntent();
            mode = launchIntent.getStringExtra("mode");

            if (mode.equalsIgnoreCase("addMeasurement")) {

                headingText.setText(getResources().getString(R.string.lbl_add_measurement));
                submitButton.setText(getResources().getString(R.string.lbl_add_measurement));

                // The date is kept as dd/MM/yyyy text, the same form that the date picker writes
                // and that submit sends.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                dateValue = formatter.format(new Date());

                dateText.setText(dateValue);
                // measurement is still null in add mode; loadImages does not read it on this path.
                loadImages(measurement);


            } else if (mode.equalsIgnoreCase("editMeasurement")) {

                headingText.setText(getResources().getString(R.string.lbl_edit_measurement));
                submitButton.setText(getResources().getString(R.string.lbl_edit_measurement));

                measurementIdText.setText(launchIntent.getStringExtra("measurementId"));
                // The record arrives as a Serializable extra, so the launching screen must pass
                // this same class.
                measurement = (ClientsShowMeasurementDO.ClientMeasurements) launchIntent.getSerializableExtra("measurementData");

                // The incoming date is day, abbreviated month name and year, and it is reformatted
                // into the dd/MM/yyyy form used elsewhere. Both formatters use the default locale,
                // so the month names must be in that locale's language.
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");

                Date inputDate = null;

                try {
                    inputDate = inputFormat.parse(launchIntent.getStringExtra("measureDate"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                String outputDateStr = outputFormat.format(inputDate);


                dateText.setText(outputDateStr);

                String clientWeight = launchIntent.getStringExtra("clientWeight");
                String clientHeightFeet = launchIntent.getStringExtra("clientHeightFeet");
                String clientHeightInch = launchIntent.getStringExtra("clientHeightInch");

                // Stored fields use "--" to mean no value. Those are skipped so the input stays
                // empty and keeps its hint instead of showing the dash.
                if (!measurement.getHeightFeet().equalsIgnoreCase("--")) {
                    heightFeetInput.setText(measurement.getHeightFeet());
                }

                if (!measurement.getHeightInch().equalsIgnoreCase("--")) {
                    heightInchesInput.setText(measurement.getHeightInch());
                }

                if (!measurement.getWeightKG().equalsIgnoreCase("--")) {
                    weightInput.setText(measurement.getWeightKG().trim());
                }

                if (!measurement.getHeartRate().trim().equalsIgnoreCase("--")) {
                    heartRateInput.setText(measurement.getHeartRate().trim());
                }

                if (!measurement.getWaist().trim().equalsIgnoreCase("--")) {
                    waistInput.setText(measurement.getWaist().trim());
                }

                if (!measurement.getForearm().trim().equalsIgnoreCase("--")) {
                    foreArmInput.setText(measurement.getForearm().trim());
                }

                if (!measurement.getUpperArm().trim().equalsIgnoreCase("--")) {
                    upperArmsInput.setText(measurement.getUpperArm().trim());
                }

                if (!measurement.getMidway().trim().equalsIgnoreCase("--")) {
                    midwayInput.setText(measurement.getMidway().trim());
                }

                if (!measurement.getBust().trim().equalsIgnoreCase("--")) {
                    bustInput.setText(measurement.getBust().trim());
                }

                if (!measurement.getBodyFat().trim().equalsIgnoreCase("--")) {
                    bodyFatInput.setText(measurement.getBodyFat().trim());
                }

                if (!measurement.getBloodPressure().trim().equalsIgnoreCase("--")) {
                    bloodPressureInput.setText(measurement.getBloodPressure().trim());
                }

                if (!measurement.getCalves().trim().equalsIgnoreCase("--")) {
                    calvesInput.setText(measurement.getCalves().trim());
                }

                if (!measurement.getChest().trim().equalsIgnoreCase("--")) {
                    chestInput.setText(measurement.getChest().trim());
                }

                if (!measurement.getThighs().trim().equalsIgnoreCase("--")) {
                    thighsInput.setText(measurement.getThighs().trim());
                }

                if (!measurement.getHips().trim().equalsIgnoreCase("--")) {
                    hipsInput.setText(measurement.getHips().trim());
                }

                if (!measurement.getNeck().trim().equalsIgnoreCase("--")) {
                    neckInput.setText(measurement.getNeck().trim());
                }

                if (!measurement.getShoulder().trim().equalsIgnoreCase("--")) {
                    shoulderInput.setText(measurement.getShoulder().trim());
                }

                if (!measurement.getWrist().trim().equalsIgnoreCase("--")) {
                    wristInput.setText(measurement.getWrist().trim());
                }

                if (!measurement.getUpperAbdomen().trim().equalsIgnoreCase("--")) {
                    upperAbdomenInput.setText(measurement.getUpperAbdomen().trim());
                }

                if (!measurement.getLowerAbdomen().trim().equalsIgnoreCase("--")) {
                    lowerAbdomenInput.setText(measurement.getLowerAbdomen().trim());
                }

                if (!measurement.getbMI().trim().equalsIgnoreCase("--")) {
                    bmiInput.setText(measurement.getbMI().trim());
                }

                if (!measurement.getbMR().trim().equalsIgnoreCase("--")) {
                    bmrInput.setText(measurement.getbMR().trim());
                }

                if (!measurement.getVisceralFat().trim().equalsIgnoreCase("--")) {
                    visceralFatInput.setText(measurement.getVisceralFat().trim());
                }

                if (!measurement.getSubCutaneousFat().trim().equalsIgnoreCase("--")) {
                    subCutaneousFatInput.setText(measurement.getSubCutaneousFat().trim());
                }

                if (!measurement.getBodyMetabolicAge().trim().equalsIgnoreCase("--")) {
                    bodyMetabolicAgeInput.setText(measurement.getBodyMetabolicAge().trim());
                }

                if (!measurement.getMuscleMass().trim().equalsIgnoreCase("--")) {
                    muscleMassInput.setText(measurement.getMuscleMass().trim());
                }

                if (!measurement.getKnees().trim().equalsIgnoreCase("--")) {
                    kneesInput.setText(measurement.getKnees().trim());
                }

                // The note is checked for null and for empty text as well as for the dash
                // placeholder before it is copied in.
                if (measurement.getDeviationNote() != null && !measurement.getDeviationNote().equalsIgnoreCase("") &&
                        !measurement.getDeviationNote().equalsIgnoreCase("--")) {
                    noteInput.setText(measurement.getDeviationNote().trim());
                }
                // Builds the three image slots and downloads any stored images, so an image left
                // unchanged is sent again on submit.
                loadImages(measurement);

                // A missing or empty stored unit falls back to centimetres.
                if (measurement.getMeasureUnit() != null && !measurement.getMeasureUnit().equalsIgnoreCase("")) {
                    unitValue = measurement.getMeasureUnit();
                } else {
                    unitValue = "cm";
                }

                // Stored circumferences are in cm. For inches, the radio is checked and the values
                // are converted here because the change listener is not yet attached; for example,
                // a stored 100 is shown as 39.37. unitValue is then normalized to CM or IN.
                if (unitValue.equalsIgnoreCase("cm")) {
                    cmRadio.setChecked(true);
                    setCmHints();
                    unitValue = "CM";
                } else {
                    inchesRadio.setChecked(true);
                    setInchHints();
                    convertFieldsToInches();
                    unitValue = "IN";
                }

            }

            // For the personal-best packages, the heading and button text are overridden in both
            // modes.
            if (AppApplication.packageName.equals("com.ydl.runwithaman") || AppApplication.packageName.equals("com.ydl.runnersacademy")) {
                headingText.setText("Add personal best");
                submitButton.setText("SUBMIT");
            }


        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }

    }


    /**
     * Handles clicks on the screen's views.
     *
     * @param view View being clicked
     */
    @Override
    public void onClick(View view) {
        // Routes every registered click by view id; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.imgStatus:
            case R.id.lblAdditional:
            case R.id.linearExpand:
                // The icon, the label and the expand row share this toggle. It shows or hides the
                // additional-fields section and sets the chevron to point up when open and down
                // when closed.
                if (additionalLayout.getVisibility() != View.VISIBLE) {
                    statusIcon.setImageResource(R.drawable.chevron_up_black);
                    AppUtils.showViews(additionalLayout);
                } else {
                    statusIcon.setImageResource(R.drawable.chevron_down_black);
                    AppUtils.hideViews(additionalLayout);
                }

                break;

            case R.id.txtChange:
                // c starts at the current time and supplies the picker's initial date; onDateSet
                // then reuses the same instance to build the chosen date.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(this, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Writes the same dd/MM/yyyy form that populateForm uses, so submit always
                        // sends one date format.
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        dateText.setText(format.format(c.getTime()));

                    }

                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

                // Allows dates up to one day after the moment the dialog opens: 1000*60*60*24 is
                // 86,400,000 ms, which still fits in an int. Earlier dates are not limited.
                datePicker.getDatePicker().setMaxDate(c.getTimeInMillis() + (1000 * 60 * 60 * 24));
                datePicker.show();

                break;

            case R.id.backBtn:
                // Closes the screen without submitting, so nothing typed is kept.
                finish();
                break;

            case R.id.infoImg:
                // Reuses launchIntent for the outgoing intent; populateForm has already copied
                // everything it needs from the original.
                launchIntent = new Intent(this, ArcWebViewActivity.class);
                launchIntent.putExtra("url", "https://measure-guide.example/how-to-take-body-measurements-for-weight-loss/");
                startActivity(launchIntent);
                break;

            case R.id.txtCalculateBMI:
                launchIntent = new Intent(this, ToolActivity.class);
                // The BMI and BMR buttons open ToolActivity with TOOL_TYPE 1 and 2 respectively.
                // It is started without a result, so nothing it computes flows back into this
                // form.
                launchIntent.putExtra("TOOL_TYPE", 1);
                startActivity(launchIntent);
                break;

            case R.id.txtCalculateBMR:
                launchIntent = new Intent(this, ToolActivity.class);
                launchIntent.putExtra("TOOL_TYPE", 2);
                startActivity(launchIntent);
                break;

            case R.id.measurementImg:
                // Once one permission check has succeeded, the chooser opens directly.
                if (pendingImageSelect) {
                    onSelectImageClick(view);
                } else {
                    requestImagePermissions(view);
                }
                break;

            case R.id.btnClientAddMeasurement:
                // Each personal best becomes a total in seconds. With both boxes filled it is
                // minutes*60 plus seconds, so 4 and 30 give 270. Minutes alone give minutes*60,
                // seconds alone give the seconds, and neither gives 0. The same rule is repeated
                // for the 3, 5 and 10 pairs below.
                if (CalorieCalculator.isEmpty(pr1MinutesInput) || CalorieCalculator.isEmpty(pr1SecondsInput)) {
                    if (!CalorieCalculator.isEmpty(pr1MinutesInput)) {
                        pr1Seconds = Integer.parseInt(pr1MinutesInput.getText().toString()) * 60;
                    } else if (!CalorieCalculator.isEmpty(pr1SecondsInput)) {
                        pr1Seconds = 0 + Integer.parseInt(pr1SecondsInput.getText().toString());
                    } else {
                        pr1Seconds = 0;
                    }
                } else {
                    pr1Seconds = (Integer.parseInt(pr1MinutesInput.getText().toString()) * 60) + Integer.parseInt(pr1SecondsInput.getText().toString());
                }

                if (CalorieCalculator.isEmpty(pr3MinutesInput) || CalorieCalculator.isEmpty(pr3SecondsInput)) {
                    if (!CalorieCalculator.isEmpty(pr3MinutesInput)) {
                        pr3Seconds = Integer.parseInt(pr3MinutesInput.getText().toString()) * 60;
                    } else if (!CalorieCalculator.isEmpty(pr3SecondsInput)) {
                        pr3Seconds = 0 + Integer.parseInt(pr3SecondsInput.getText().toString());
                    } else {
                        pr3Seconds = 0;
                    }
                } else {
                    pr3Seconds = (Integer.parseInt(pr3MinutesInput.getText().toString()) * 60) + Integer.parseInt(pr3SecondsInput.getText().toString());
                }

                if (CalorieCalculator.isEmpty(pr5MinutesInput) || CalorieCalculator.isEmpty(pr5SecondsInput)) {
                    if (!CalorieCalculator.isEmpty(pr5MinutesInput)) {
                        pr5Seconds = Integer.parseInt(pr5MinutesInput.getText().toString()) * 60;
                    } else if (!CalorieCalculator.isEmpty(pr5SecondsInput)) {
                        pr5Seconds = 0 + Integer.parseInt(pr5SecondsInput.getText().toString());
                    } else {
                        pr5Seconds = 0;
                    }
                } else {
                    pr5Seconds = (Integer.parseInt(pr5MinutesInput.getText().toString()) * 60) + Integer.parseInt(pr5SecondsInput.getText().toString());
                }

                if (CalorieCalculator.isEmpty(pr10MinutesInput) || CalorieCalculator.isEmpty(pr10SecondsInput)) {
                    if (!CalorieCalculator.isEmpty(pr10MinutesInput)) {
                        pr10Seconds = Integer.parseInt(pr10MinutesInput.getText().toString()) * 60;
                    } else if (!CalorieCalculator.isEmpty(pr10SecondsInput)) {
                        pr10Seconds = 0 + Integer.parseInt(pr10SecondsInput.getText().toString());
                    } else {
                        pr10Seconds = 0;
                    }
                } else {
                    pr10Seconds = (Integer.parseInt(pr10MinutesInput.getText().toString()) * 60) + Integer.parseInt(pr10SecondsInput.getText().toString());
                }

                // Circumferences are always sent in cm. With cm selected the text is sent as
                // typed; otherwise each inch value is converted, so 10 becomes 25, while unitValue
                // still records IN.
                if (unitGroup.getCheckedRadioButtonId() == R.id.rbCm) {
                    unitValue = "CM";
                    bustText = bustInput.getText().toString();
                    chestText = chestInput.getText().toString();
                    waistText = waistInput.getText().toString();
                    hipsText = hipsInput.getText().toString();
                    midwayText = midwayInput.getText().toString();
                    thighsText = thighsInput.getText().toString();
                    kneesText = kneesInput.getText().toString();
                    calvesText = calvesInput.getText().toString();
                    upperArmsText = upperArmsInput.getText().toString();
                    foreArmText = foreArmInput.getText().toString();
                    neckText = neckInput.getText().toString();
                    shoulderText = shoulderInput.getText().toString();
                    wristText = wristInput.getText().toString();
                    upperAbdomenText = upperAbdomenInput.getText().toString();
                    lowerAbdomenText = lowerAbdomenInput.getText().toString();
                } else {
                    unitValue = "IN";
                    bustText = inchesToCm(bustInput.getText().toString());
                    chestText = inchesToCm(chestInput.getText().toString());
                    waistText = inchesToCm(waistInput.getText().toString());
                    hipsText = inchesToCm(hipsInput.getText().toString());
                    midwayText = inchesToCm(midwayInput.getText().toString());
                    thighsText = inchesToCm(thighsInput.getText().toString());
                    kneesText = inchesToCm(kneesInput.getText().toString());
                    calvesText = inchesToCm(calvesInput.getText().toString());
                    upperArmsText = inchesToCm(upperArmsInput.getText().toString());
                    foreArmText = inchesToCm(foreArmInput.getText().toString());
                    neckText = inchesToCm(neckInput.getText().toString());
                    shoulderText = inchesToCm(shoulderInput.getText().toString());
                    wristText = inchesToCm(wristInput.getText().toString());
                    upperAbdomenText = inchesToCm(upperAbdomenInput.getText().toString());
                    lowerAbdomenText = inchesToCm(lowerAbdomenInput.getText().toString());
                }


                // The record is refused only when every numeric field is blank and all four PR
                // totals are zero or less; a note or images on their own do not count as data.
                if (CalorieCalculator.textEqualsIgnoreCase(heightFeetInput, "") && CalorieCalculator.textEqualsIgnoreCase(heightInchesInput, "") && CalorieCalculator.textEqualsIgnoreCase(weightInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(heartRateInput, "") && CalorieCalculator.textEqualsIgnoreCase(bodyFatInput, "") && CalorieCalculator.textEqualsIgnoreCase(bloodPressureInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(bustInput, "") && CalorieCalculator.textEqualsIgnoreCase(chestInput, "") && CalorieCalculator.textEqualsIgnoreCase(waistInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(hipsInput, "") && CalorieCalculator.textEqualsIgnoreCase(midwayInput, "") && CalorieCalculator.textEqualsIgnoreCase(thighsInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(kneesInput, "") && CalorieCalculator.textEqualsIgnoreCase(calvesInput, "") && CalorieCalculator.textEqualsIgnoreCase(upperArmsInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(foreArmInput, "") && CalorieCalculator.textEqualsIgnoreCase(neckInput, "") && CalorieCalculator.textEqualsIgnoreCase(shoulderInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(wristInput, "") && CalorieCalculator.textEqualsIgnoreCase(upperAbdomenInput, "") && CalorieCalculator.textEqualsIgnoreCase(lowerAbdomenInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(bmiInput, "") && CalorieCalculator.textEqualsIgnoreCase(bmrInput, "") && CalorieCalculator.textEqualsIgnoreCase(visceralFatInput, "") &&
                        CalorieCalculator.textEqualsIgnoreCase(subCutaneousFatInput, "") && CalorieCalculator.textEqualsIgnoreCase(bodyMetabolicAgeInput, "") && CalorieCalculator.textEqualsIgnoreCase(
                        muscleMassInput, "") && ((pr1Seconds <= 0) && (pr3Seconds <= 0) && (pr5Seconds <= 0) && (pr10Seconds <= 0))) {
                    AppUtils.showSnackbar(mainContainer, "Fill the details", Snackbar.LENGTH_SHORT);
                } else {
                    // Sends an empty gym id. The measurement id is the text set in edit mode; in
                    // add mode it is whatever text the layout gives that view. Circumferences come
                    // from the converted strings, and the other fields are sent trimmed.
                    submitMeasurement(Preferences.getInstance().getString("USER_ID", ""), "", measurementIdText.getText().toString().trim(), CalorieCalculator.trimmedText(heightFeetInput), CalorieCalculator.trimmedText(heightInchesInput),
                            CalorieCalculator.trimmedText(weightInput), CalorieCalculator.trimmedText(heartRateInput), CalorieCalculator.trimmedText(bodyFatInput), CalorieCalculator.trimmedText(bloodPressureInput), bustText, chestText, waistText, hipsText, midwayText, thighsText,
                            kneesText, calvesText, upperArmsText, foreArmText, dateText.getText().toString().trim(), neckText, shoulderText, wristText, upperAbdomenText, lowerAbdomenText, CalorieCalculator.trimmedText(bmiInput),
                            CalorieCalculator.trimmedText(bmrInput), CalorieCalculator.trimmedText(visceralFatInput), CalorieCalculator.trimmedText(subCutaneousFatInput), CalorieCalculator.trimmedText(bodyMetabolicAgeInput), CalorieCalculator.trimmedText
                                    (muscleMassInput), unitValue, imageBase64One, imageExtension1, CalorieCalculator.trimmedText(noteInput), imageBase64Two, imageExtension2, imageBase64Three, imageExtension3);
                }

                break;
        }
    }


    /**
     * Sends the measurement to the server.
     */
    public final void submitMeasurement(String userId, String gymId, String measurementId, String heightFeet, String heightInches,
                                   String weightKg, String heartRate, String bodyFat, String bloodPressure, String bust,
                                   String chest, String waist, String hips, String midway, String thighs, String knees, String calves,
                                   String upperArms, String foreArms, final String date, String neck, String shoulder,
                                   String wrist, String upperAbdomen, String lowerAbdomen, String bmi, String bmr, String visceral,
                                   String subCutaneous, String bodyMetabolicAge, String muscleMass, String unit, String imageName,
                                   String catExt, String deviationNote, String imageTwo, String catExtTwo,
                                   String imageThree, String catExtThree) {
        // Shows a progress dialog, then hands every value to a new ProfileService; onSuccessEvent,
        // onErrorEvent or onDestroy closes the dialog. The four PR totals are taken from the
        // activity fields rather than from parameters, and the final argument is sent empty.
        try {

            AppUtils.showProgressDialog(this, "Please wait...", true);

            ProfileService service = new ProfileService(this);
            service.submitMeasurement(userId, gymId, measurementId, heightFeet, heightInches, weightKg, heartRate, bodyFat, bloodPressure, bust, chest, waist, hips, midway, thighs, knees, calves,
                    upperArms, foreArms, date, neck, shoulder, wrist, upperAbdomen, lowerAbdomen, bmi, bmr, visceral, subCutaneous, bodyMetabolicAge, muscleMass, unit, imageName,
                    catExt, deviationNote, pr1Seconds, pr3Seconds, pr5Seconds, pr10Seconds, imageTwo, catExtTwo, imageThree, catExtThree , "");


        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Response processing methods for server responses and error responses.
     *
     * @param measurementData API response data class
     */
    @Subscribe
    public void onSuccessEvent(ClientAddMeasurementDO measurementData) {
        // Closes the progress dialog, then shows a confirmation whose text depends on mode;
        // tapping Ok finishes the activity. Unlike onErrorEvent, this handler does not check where
        // the event came from, so any ClientAddMeasurementDO posted while the screen is started is
        // handled here.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showConfirmDialog(this, mode.equalsIgnoreCase("addMeasurement") ? "Record added successfully" : "Record updated successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Response processing methods for error responses.
     *
     * @param error Error response class
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // The default EventBus is shared across the app, so only errors tagged with this
        // activity's class name are handled. Any other error is ignored and leaves the dialog
        // open.
        if (error.getClassName().equals(AddMeasurementActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            // The RETRY action submits again without recomputing the PR totals or the converted
            // circumferences, so it sends the values from the last submit click.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry rebuilds the request from the current field text, with the cm
                    // circumference values computed by the submit button.
                    submitMeasurement(Preferences.getInstance().getString("USER_ID", ""), "", measurementIdText.getText().toString(), heightFeetInput.getText().toString(), heightInchesInput.getText().toString(),
                            weightInput.getText().toString(), heartRateInput.getText().toString(), bodyFatInput.getText().toString(), bloodPressureInput.getText().toString(), bustText, chestText,
                            waistText, hipsText, midwayText, thighsText, kneesText, calvesText,
                            upperArmsText, foreArmText, dateText.getText().toString(), neckText, shoulderText,
                            wristText, upperAbdomenText, lowerAbdomenText, CalorieCalculator.trimmedText(bmiInput),
                            CalorieCalculator.trimmedText(bmrInput), CalorieCalculator.trimmedText(visceralFatInput), CalorieCalculator.trimmedText(subCutaneousFatInput), CalorieCalculator.trimmedText(bodyMetabolicAgeInput),
                            CalorieCalculator.trimmedText(muscleMassInput), unitValue, imageBase64One, imageExtension1, CalorieCalculator.trimmedText(noteInput), imageBase64Two, imageExtension2, imageBase64Three, imageExtension3);
                }
            });
        }
    }


    /**
     * Converts an inch string to whole centimetres by dividing by 0.3937 and rounding.
     * For example, "10" gives 25.40, which becomes "25". Unparseable input, including
     * empty text, is returned unchanged.
     */
    public String inchesToCm(String inch) {
        int inchValue;
        Double centimeter;
        String cmValuetxt;
        try {

            // Dividing by 0.3937 amounts to multiplying by about 2.54. The rounding below drops
            // any decimals: a cm value such as 25.4 becomes 10 inches and comes back as 25.
            Double inchesValue = Double.parseDouble(inch);
            centimeter = inchesValue / 0.3937;
            inchValue = (int) Math.round(centimeter);
            cmValuetxt = String.valueOf(inchValue);
            return cmValuetxt;
        } catch (Exception e) {
            return inch;
        }

    }

    /**
     * Converts a cm string to inches rounded to at most two decimals. For example,
     * "100" gives 39.3701, which becomes "39.37". Any parse failure returns an empty string.
     */
    public String cmToInches(String cm) {

        try {
            Double inchValue;
            String value;
            // Multiplies by 0.393701 inches per cm. DecimalFormat drops trailing zeros, so 254
            // gives "100" rather than "100.00", and it writes the default locale's decimal
            // separator.
            inchValue = (Double.parseDouble(cm)) * 0.393701;
            DecimalFormat df = new DecimalFormat("##.##");
            value = df.format(inchValue);
            return String.valueOf(value);
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Binding views with the controls in the activity.
     */
    public final void bindViews() {
        // Looks up every view this class uses; each cast must match the view type in the layout. A
        // failed lookup or cast is logged and leaves all later fields null.
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            headingText = (TextView) findViewById(R.id.txtScreenHeading);
            measurementIdText = (TextView) findViewById(R.id.txtMeasurementId);
            dateText = (TextView) findViewById(R.id.txtMeasureDate);
            changeDateButton = (TextView) findViewById(R.id.txtChange);
            bmiButton = (TextView) findViewById(R.id.txtCalculateBMI);
            bmrButton = (TextView) findViewById(R.id.txtCalculateBMR);
            dateLabel = (TextView) findViewById(R.id.lblDate);
            additionalLabel = (TextView) findViewById(R.id.lblAdditional);
            heightFeetInput = (EditText) findViewById(R.id.etHeightFeet);
            heightInchesInput = (EditText) findViewById(R.id.etHeightInches);
            weightInput = (EditText) findViewById(R.id.etWeight);
            heartRateInput = (EditText) findViewById(R.id.etHeartRate);
            bodyFatInput = (EditText) findViewById(R.id.etBodyFact);
            bloodPressureInput = (EditText) findViewById(R.id.etBloodPressure);
            bustInput = (EditText) findViewById(R.id.ettBust);
            chestInput = (EditText) findViewById(R.id.etChest);
            waistInput = (EditText) findViewById(R.id.etWaist);
            hipsInput = (EditText) findViewById(R.id.etHips);
            midwayInput = (EditText) findViewById(R.id.etMidway);
            thighsInput = (EditText) findViewById(R.id.etThighs);
            kneesInput = (EditText) findViewById(R.id.etKnees);
            calvesInput = (EditText) findViewById(R.id.etCalves);
            upperArmsInput = (EditText) findViewById(R.id.etUpperArms);
            foreArmInput = (EditText) findViewById(R.id.etForeArm);
            neckInput = (EditText) findViewById(R.id.etNeck);
            shoulderInput = (EditText) findViewById(R.id.etShoulder);
            wristInput = (EditText) findViewById(R.id.etWrist);
            upperAbdomenInput = (EditText) findViewById(R.id.etUpperAbdomen);
            lowerAbdomenInput = (EditText) findViewById(R.id.etLowerAbdomen);
            bmiInput = (EditText) findViewById(R.id.etBMI);
            bmrInput = (EditText) findViewById(R.id.etBMR);
            visceralFatInput = (EditText) findViewById(R.id.etVisceral);
            subCutaneousFatInput = (EditText) findViewById(R.id.etSubCutaneous);
            bodyMetabolicAgeInput = (EditText) findViewById(R.id.etBMA);
            muscleMassInput = (EditText) findViewById(R.id.etMuscleMass);
            submitButton = (Button) findViewById(R.id.btnClientAddMeasurement);
            expandLayout = (LinearLayout) findViewById(R.id.linearExpand);
            statusIcon = (ImageView) findViewById(R.id.imgStatus);
            additionalLayout = (LinearLayout) findViewById(R.id.linearAdditional);
            unitGroup = (RadioGroup) findViewById(R.id.rgUnit);
            cmRadio = (RadioButton) findViewById(R.id.rbCm);
            inchesRadio = (RadioButton) findViewById(R.id.rbInches);
            unitSelectLabel = (TextView) findViewById(R.id.lblUnitSelect);
            bustLayout = (TextInputLayout) findViewById(R.id.bustInputLayout);
            chestLayout = (TextInputLayout) findViewById(R.id.chestInputLayout);
            waistLayout = (TextInputLayout) findViewById(R.id.waistInputLayout);
            hipsLayout = (TextInputLayout) findViewById(R.id.hipsInputLayout);
            midwayLayout = (TextInputLayout) findViewById(R.id.midwayInputLayout);
            thighsLayout = (TextInputLayout) findViewById(R.id.thighsInputLayout);
            kneesLayout = (TextInputLayout) findViewById(R.id.kneesInputLayout);
            calvesLayout = (TextInputLayout) findViewById(R.id.calvesInputLayout);
            upperArmsLayout = (TextInputLayout) findViewById(R.id.upperArmsInputLayout);
            foreArmsLayout = (TextInputLayout) findViewById(R.id.foreArmsInputLayout);
            neckLayout = (TextInputLayout) findViewById(R.id.neckInputLayout);
            shoulderLayout = (TextInputLayout) findViewById(R.id.shoulderInputLayout);
            wristLayout = (TextInputLayout) findViewById(R.id.wristInputLayout);
            upperAbdomenLayout = (TextInputLayout) findViewById(R.id.upperAbdomenInputLayout);
            lowerAbdomenLayout = (TextInputLayout) findViewById(R.id.lowerAbdomenInputLayout);
            noteInput = (EditText) findViewById(R.id.etAddNote);
            measurementImage = (ImageView) findViewById(R.id.measurementImg);
            mainLayout = (LinearLayout) findViewById(R.id.mainLay);
            runningPrLayout = (LinearLayout) findViewById(R.id.runningPRLay);
            pr1MinutesInput = (EditText) findViewById(R.id.txt1PRM);
            pr1SecondsInput = (EditText) findViewById(R.id.txt1PRS);
            pr3MinutesInput = (EditText) findViewById(R.id.txt3PRM);
            pr3SecondsInput = (EditText) findViewById(R.id.txt3PRS);
            pr5MinutesInput = (EditText) findViewById(R.id.txt5PRM);
            pr5SecondsInput = (EditText) findViewById(R.id.txt5PRS);
            pr10MinutesInput = (EditText) findViewById(R.id.txt10PRM);
            pr10SecondsInput = (EditText) findViewById(R.id.txt10PRS);
            // Uses the same id as expandLayout, so both fields refer to one view and hiding this
            // one in onCreate hides the expand row.
            runningPrExpandLayout = (LinearLayout) findViewById(R.id.linearExpand);

            infoButton = (ImageView) findViewById(R.id.infoImg);
            imageList = (RecyclerView) findViewById(R.id.rvMeasurement);

        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }


    /**
     * Applies bold, regular and semibold typefaces to headings and labels only; no visibility is
     * changed here.
     */
    public final void setupViewVisibility() {
        AppUtils.applyBoldTypeface(this, headingText, dateText, changeDateButton, additionalLabel, submitButton);
        AppUtils.applyRegularTypeface(this, dateLabel);
        AppUtils.applySemiboldTypeface(this, bmiButton, bmrButton, unitSelectLabel);

    }

    /**
     * Rewrites the fifteen circumference fields from inches to whole cm through inchesToCm; for
     * example, 39.37 becomes 100. Blank fields stay blank, and text that does not parse is kept as
     * it is.
     */
    private void convertFieldsToCm() {
        try {
            bustInput.setText(!bustInput.getText().toString().equalsIgnoreCase("")? inchesToCm(bustInput.getText().toString()) : "");
            chestInput.setText(!chestInput.getText().toString().equalsIgnoreCase("")? inchesToCm(chestInput.getText().toString()) : "");
            waistInput.setText(!waistInput.getText().toString().equalsIgnoreCase("")? inchesToCm(waistInput.getText().toString()) : "");
            hipsInput.setText(!hipsInput.getText().toString().equalsIgnoreCase("")? inchesToCm(hipsInput.getText().toString()) : "");
            midwayInput.setText(!midwayInput.getText().toString().equalsIgnoreCase("")? inchesToCm(midwayInput.getText().toString()) : "");
            thighsInput.setText(!thighsInput.getText().toString().equalsIgnoreCase("")? inchesToCm(thighsInput.getText().toString()) : "");
            kneesInput.setText(!kneesInput.getText().toString().equalsIgnoreCase("")? inchesToCm(kneesInput.getText().toString()) : "");
            calvesInput.setText(!calvesInput.getText().toString().equalsIgnoreCase("")? inchesToCm(calvesInput.getText().toString()) : "");
            upperArmsInput.setText(!upperArmsInput.getText().toString().equalsIgnoreCase("")? inchesToCm(upperArmsInput.getText().toString()) : "");
            foreArmInput.setText(!foreArmInput.getText().toString().equalsIgnoreCase("")? inchesToCm(foreArmInput.getText().toString()) : "");
            neckInput.setText(!neckInput.getText().toString().equalsIgnoreCase("")? inchesToCm(neckInput.getText().toString()) : "");
            shoulderInput.setText(!shoulderInput.getText().toString().equalsIgnoreCase("")? inchesToCm(shoulderInput.getText().toString()) : "");
            wristInput.setText(!wristInput.getText().toString().equalsIgnoreCase("")? inchesToCm(wristInput.getText().toString()) : "");
            upperAbdomenInput.setText(!upperAbdomenInput.getText().toString().equalsIgnoreCase("")? inchesToCm(upperAbdomenInput.getText().toString()) : "");
            lowerAbdomenInput.setText(!lowerAbdomenInput.getText().toString().equalsIgnoreCase("")? inchesToCm(lowerAbdomenInput.getText().toString()) : "");

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Rewrites the fifteen circumference fields from cm to inches through cmToInches. Blank fields
     * stay blank, but text that does not parse becomes blank because cmToInches returns an empty
     * string on failure.
     */
    public void convertFieldsToInches() {
        try {
            bustInput.setText(!bustInput.getText().toString().equalsIgnoreCase("") ? cmToInches(bustInput.getText().toString()) : "");
            chestInput.setText(!chestInput.getText().toString().equalsIgnoreCase("") ? cmToInches(chestInput.getText().toString()) : "");
            waistInput.setText(!waistInput.getText().toString().equalsIgnoreCase("") ? cmToInches(waistInput.getText().toString()) : "");
            hipsInput.setText(!hipsInput.getText().toString().equalsIgnoreCase("") ? cmToInches(hipsInput.getText().toString()) : "");
            midwayInput.setText(!midwayInput.getText().toString().equalsIgnoreCase("") ? cmToInches(midwayInput.getText().toString()) : "");
            thighsInput.setText(!thighsInput.getText().toString().equalsIgnoreCase("") ? cmToInches(thighsInput.getText().toString()) : "");
            kneesInput.setText(!kneesInput.getText().toString().equalsIgnoreCase("") ? cmToInches(kneesInput.getText().toString()) : "");
            calvesInput.setText(!calvesInput.getText().toString().equalsIgnoreCase("") ? cmToInches(calvesInput.getText().toString()) : "");
            upperArmsInput.setText(!upperArmsInput.getText().toString().equalsIgnoreCase("") ? cmToInches(upperArmsInput.getText().toString()) : "");
            foreArmInput.setText(!foreArmInput.getText().toString().equalsIgnoreCase("") ? cmToInches(foreArmInput.getText().toString()) : "");
            neckInput.setText(!neckInput.getText().toString().equalsIgnoreCase("") ? cmToInches(neckInput.getText().toString()) : "");
            shoulderInput.setText(!shoulderInput.getText().toString().equalsIgnoreCase("") ? cmToInches(shoulderInput.getText().toString()) : "");
            wristInput.setText(!wristInput.getText().toString().equalsIgnoreCase("") ? cmToInches(wristInput.getText().toString()) : "");
            upperAbdomenInput.setText(!upperAbdomenInput.getText().toString().equalsIgnoreCase("") ? cmToInches(upperAbdomenInput.getText().toString()) : "");
            lowerAbdomenInput.setText(!lowerAbdomenInput.getText().toString().equalsIgnoreCase("") ? cmToInches(lowerAbdomenInput.getText().toString()) : "");

        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }

    }

    /**
     * Records which slot was tapped so the crop result lands there, then opens the chooser.
     * Permissions are requested first if they have not yet been granted.
     */
    @Override
    public void onImageClick(Context context, String imageUrl, int position) {
        try {
            selectedImageIndex = position;
            if (pendingImageSelect) {
                onSelectImageClick(imageList);
            } else {
                requestImagePermissions(imageList);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Requests storage and camera permissions through TedPermission. On grant it sets
     * pendingImageSelect and opens the chooser with the given view; on denial it only shows a
     * toast, and later taps ask again.
     */
    public final void requestImagePermissions(View view) {

        com.gun0912.tedpermission.PermissionListener permissionListener = new com.gun0912.tedpermission.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                pendingImageSelect = true;
                onSelectImageClick(view);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> arrayList) {
                Toast.makeText(AddMeasurementActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
            }
        };


        TedPermission.Builder builder = TedPermission.with(AddMeasurementActivity.this);
        builder.setPermissionListener(permissionListener);
        builder.setDeniedTitle("Permission denied");
        builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
        builder.setGotoSettingButtonText("Permission");

        builder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        builder.check();
    }

    /**
     * Relabels the fifteen circumference fields for cm. Only the hints change; the values are
     * converted separately.
     */
    public void setCmHints() {
        try {
            bustLayout.setHint("Bust in cm");
            chestLayout.setHint("Chest in cm");
            waistLayout.setHint("Waist in cm");
            hipsLayout.setHint("Hips in cm");
            midwayLayout.setHint("Midway in cm");
            thighsLayout.setHint("Thighs in cm");
            kneesLayout.setHint("Knees in cm");
            calvesLayout.setHint("Calves in cm");
            upperArmsLayout.setHint("Upper Arms in cm");
            foreArmsLayout.setHint("Fore Arms in cm");
            neckLayout.setHint("Neck in cm");
            shoulderLayout.setHint("Shoulder in cm");
            wristLayout.setHint("Wrist in cm");
            upperAbdomenLayout.setHint("Upper Abdomen in cm");
            lowerAbdomenLayout.setHint("Lower Abdomen in cm");

        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }

    }

    /**
     * Inch counterpart of setCmHints, applied to the same fifteen fields.
     */
    public void setInchHints() {
        try {
            bustLayout.setHint("Bust in inches");
            chestLayout.setHint("Chest in inches");
            waistLayout.setHint("Waist in inches");
            hipsLayout.setHint("Hips in inches");
            midwayLayout.setHint("Midway in inches");
            thighsLayout.setHint("Thighs in inches");
            kneesLayout.setHint("Knees in inches");
            calvesLayout.setHint("Calves in inches");
            upperArmsLayout.setHint("Upper Arms in inches");
            foreArmsLayout.setHint("Fore Arms in inches");
            neckLayout.setHint("Neck in inches");
            shoulderLayout.setHint("Shoulder in inches");
            wristLayout.setHint("Wrist in inches");
            upperAbdomenLayout.setHint("Upper Abdomen in inches");
            lowerAbdomenLayout.setHint("Lower Abdomen in inches");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Receives the storage-permission result requested in onActivityResult. The request code
        // is not checked, and cropping goes ahead only if a URI is pending and the first
        // permission was granted.
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropImage(imageUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    public final void downloadAndEncodeImage(String url, String imageType) {
        // Fetches an existing image so it can be resent with the edit. The image is downloaded and
        // decoded, saved into the media store to obtain a file path, and reread from that file. It
        // is then compressed as PNG, Base64 encoded into the slot named by imageType, and its
        // temporary file deleted. All of this runs synchronously on the calling thread.
        try {
            URL link3 = new URL(url);
            InputStream input = link3.openConnection().getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage returns a content URI string; querying its DATA column gives the file
            // path, and the file's extension becomes the slot's extension.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Uri tempUri = Uri.parse(path);
            Cursor cursor = managedQuery(tempUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String selectedImagePath = cursor.getString(column_index_data);
            File file = new File(selectedImagePath);
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 80 does not change the resulting bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
            byte[] imageBytes = baos.toByteArray();

            imageFilePath = file.toString();
            // imageType "2" and "3" select slots Two and Three; any other value, including "1",
            // fills slot One.
            if (imageType.equalsIgnoreCase("2")) {
                imageBase64Two = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                // Takes the suffix from the last dot of the path, dot included, such as ".jpg".
                imageExtension2 = imageFilePath.substring(imageFilePath.lastIndexOf("."));
            } else if (imageType.equalsIgnoreCase("3")) {
                imageBase64Three = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                imageExtension3 = imageFilePath.substring(imageFilePath.lastIndexOf("."));
            } else {
                imageBase64One = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                imageExtension1 = imageFilePath.substring(imageFilePath.lastIndexOf("."));

            }
            URLEncoder.encode(imageBase64One, "UTF-8");

            // remove the temporary copy stored in the media library
            try {
                // Deletion is tried in up to three ways, each only if the file still exists: first
                // the plain path, then the canonical path, then the app's private file with that
                // name.
                file.delete();
                if (file.exists()) {
                    file.getCanonicalFile().delete();
                    if (file.exists()) {
                        getApplicationContext().deleteFile(file.getName());
                    }
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        } catch (Exception e) {
            // Errors such as a failed connection are reported through CalorieCalculator. A failure
            // before the encoding step leaves the slot's payload as it was.
            CalorieCalculator.logException(e, CalorieCalculator.newBuilder("Error "));
        }

    }

    public final void loadImages(ClientsShowMeasurementDO.ClientMeasurements measurement) {
        // Fills images with exactly three slots. In add mode all three show the add-image
        // placeholder. In edit mode each stored image that is present keeps its URL and is
        // downloaded and encoded; absent ones get the placeholder. The list is appended to without
        // being cleared, so this must run only once.
        try {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.add_new_image);
            if (mode.equalsIgnoreCase("addMeasurement")) {
                currentImage = new MeasurementImageDO("", defaultBitmap);
                images.add(currentImage);

                currentImage = new MeasurementImageDO("", defaultBitmap);
                images.add(currentImage);

                currentImage = new MeasurementImageDO("", defaultBitmap);
                images.add(currentImage);
            } else {
                // A slot counts as empty when its value is null, empty, "--", or only the bare
                // static-folder base URL with no file name after it.
                if (measurement.getWeeklyImage() != null && !measurement.getWeeklyImage().equalsIgnoreCase("") &&
                        !measurement.getWeeklyImage().equalsIgnoreCase("https://www.app-vendor.example/static/") &&
                        !measurement.getWeeklyImage().equalsIgnoreCase("--")) {
                    currentImage = new MeasurementImageDO(measurement.getWeeklyImage(), defaultBitmap);
                    images.add(currentImage);
                    downloadAndEncodeImage(measurement.getWeeklyImage().trim(), "1");
                } else {
                    currentImage = new MeasurementImageDO("", defaultBitmap);
                    images.add(currentImage);
                }

                if (measurement.getImageTwo() != null && !measurement.getImageTwo().equalsIgnoreCase("") &&
                        !measurement.getImageTwo().equalsIgnoreCase("https://www.app-vendor.example/static/") &&
                        !measurement.getImageTwo().equalsIgnoreCase("--")) {
                    currentImage = new MeasurementImageDO(measurement.getImageTwo(), defaultBitmap);
                    images.add(currentImage);
                    downloadAndEncodeImage(measurement.getImageTwo().trim(), "2");
                } else {
                    currentImage = new MeasurementImageDO("", defaultBitmap);
                    images.add(currentImage);
                }

                if (measurement.getImageThree() != null && !measurement.getImageThree().equalsIgnoreCase("") &&
                        !measurement.getImageThree().equalsIgnoreCase("https://www.app-vendor.example/static/") &&
                        !measurement.getImageThree().equalsIgnoreCase("--")) {
                    currentImage = new MeasurementImageDO(measurement.getImageThree(), defaultBitmap);
                    images.add(currentImage);
                    downloadAndEncodeImage(measurement.getImageThree().trim(), "3");
                } else {
                    currentImage = new MeasurementImageDO("", defaultBitmap);
                    images.add(currentImage);
                }
            }


            refreshImageList();


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    public final void refreshImageList() {
        // Creates a new adapter over images each time it runs, together with a horizontal layout
        // manager and the screen width in pixels, rather than notifying an existing adapter. The
        // list is hidden when images is null or empty.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // The full display width in pixels, taken from the default display, is passed to the
            // adapter.
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            if (images != null && images.size() > 0) {
                AppUtils.showViews(imageList);
                MeasurementImageAdapter imageAdapter = new MeasurementImageAdapter(this, images, this, screenWidth);
                imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                imageList.setNestedScrollingEnabled(false);
                imageList.setHasFixedSize(true);
                imageList.setAdapter(imageAdapter);
            } else {
                AppUtils.hideViews(imageList);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
