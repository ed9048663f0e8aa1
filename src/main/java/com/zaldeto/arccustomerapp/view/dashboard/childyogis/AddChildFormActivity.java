/*
 * Collects details for one or two children, prefills them from the server and uploads the form.
 * onCreate binds the views, hides the second-child section and requests the saved form through
 * ProfileService. Results come back through the ProfileListener methods: onChildForm fills the
 * fields, onAddChildForm confirms the upload and onError offers a retry. Submitting validates
 * every field and stores each gender and each birth date, converted to yyyy-MM-dd, in fields that
 * submitForm then sends, so submitForm relies on validation having run first.
 */
package com.zaldeto.arccustomerapp.view.dashboard.childyogis;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.hnw.dancity.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.SessionPrefs;
import app.network.callbacks.AddChildFormCallback;
import app.network.callbacks.ChildFormCallback;
import app.network.callbacks.ProfileService;

public class AddChildFormActivity extends AppCompatActivity implements View.OnClickListener, ProfileService.ProfileListener {

    public LinearLayout mainContainer, navBarLayout;

    public ImageButton backBtn;

    public EditText referenceCode;

    public EditText firstChildName, firstChildLocation;
    public EditText firstChildDob;

    public RadioGroup firstChildGenderGroup;
    public RadioButton firstMaleRb, firstFemaleRb;

    public TextView secondChildLabel, removeLabel;

    public LinearLayout secondChildLayout;

    public EditText secondChildName;
    public EditText secondChildDob;

    public RadioGroup secondChildGenderGroup;
    public RadioButton secondMaleRb, secondFemaleRb;

    public Button submitBtn;

    /**
     * The latest form returned by the server, set in onChildForm before its values are copied into
     * the views.
     */
    public ChildFormDO childForm;

    /**
     * Read from the launching intent's editForm extra and false by default; it only decides
     * whether onError offers a retry.
     */
    public boolean editForm = false;

    /**
     * Holds "Male" or "Female", written during submit validation; it stays empty until then.
     */
    public String firstChildGender = "";
    /**
     * The first child's birth date as yyyy-MM-dd, written during submit validation from the
     * dd-MM-yyyy text in the field.
     */
    public String firstChildDobIso = "";

    /**
     * The second child's gender and ISO birth date are filled the same way, but only while the
     * second section is visible. The gender is reset to empty whenever the section is shown,
     * removed or hidden.
     */
    public String secondChildGender = "";
    public String secondChildDobIso = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
        // app-wide restriction is on.
        if (AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_add_child_form);

        try {

            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);

            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);

            backBtn = (ImageButton) findViewById(R.id.backBtn);

            referenceCode = (EditText) findViewById(R.id.etRefrenceCode);

            firstChildName = (EditText) findViewById(R.id.etFirstChildName);
            firstChildLocation = (EditText) findViewById(R.id.etFirstChildLocation);
            firstChildDob = (EditText) findViewById(R.id.etFirstChildDOB);

            firstChildGenderGroup = (RadioGroup) findViewById(R.id.firstChildRg);
            firstMaleRb = (RadioButton) findViewById(R.id.firstMaleRb);
            firstFemaleRb = (RadioButton) findViewById(R.id.firstFemaleRb);

            secondChildLabel = (TextView) findViewById(R.id.lblSecondChild);

            secondChildLayout = (LinearLayout) findViewById(R.id.secondChildLayout);

            removeLabel = (TextView) findViewById(R.id.lblRemove);

            secondChildName = (EditText) findViewById(R.id.etSecondChildName);
            secondChildDob = (EditText) findViewById(R.id.etSecondChildDOB);

            secondChildGenderGroup = (RadioGroup) findViewById(R.id.secondChildRg);
            secondMaleRb = (RadioButton) findViewById(R.id.secondMaleRb);
            secondFemaleRb = (RadioButton) findViewById(R.id.secondFemaleRb);

            submitBtn = (Button) findViewById(R.id.btnSubmit);

            // The second-child section starts hidden; it appears when the label is tapped or when
            // the loaded form has a second name.
            AppUtils.hideViews(secondChildLayout);

            backBtn.setOnClickListener(AddChildFormActivity.this);
            firstChildDob.setOnClickListener(AddChildFormActivity.this);
            secondChildLabel.setOnClickListener(this);
            removeLabel.setOnClickListener(this);
            secondChildDob.setOnClickListener(this);
            submitBtn.setOnClickListener(AddChildFormActivity.this);

            editForm = getIntent().getBooleanExtra("editForm", false);

            // Validation puts the missing-gender error on the female button, so picking either
            // option clears the errors on both buttons.
            firstChildGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    firstMaleRb.setError(null);
                    firstFemaleRb.setError(null);

                }
            });

            secondChildGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    secondMaleRb.setError(null);
                    secondFemaleRb.setError(null);

                }
            });

            // Loading starts only after all views and listeners are bound, because the callbacks
            // write straight into these views.
            loadChildForm();

        } catch(Exception e) {
            // A failure here is logged and leaves the screen only partly set up.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows a wait dialog that onChildForm or onError dismisses, then fetches the saved form. The
     * service carries this activity as its listener into ChildFormCallback, which is how the
     * response reaches the ProfileListener methods below.
     */
    public final void loadChildForm() {

        AppUtils.showPleaseWait(AddChildFormActivity.this);

        ProfileService profileService = new ProfileService(AddChildFormActivity.this);
        profileService.listener = AddChildFormActivity.this;

        // A missing user id is sent as "0".
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        String apiKey = SessionPrefs.getInstance().getApiKey();

        Call<BaseResponseDO> callForm = ProfileService.profileApi.showChildForm(Constants.appApiKey, Constants.formContentType, userId, apiKey);

        callForm.enqueue(new ChildFormCallback(profileService));

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backBtn:
                this.finish();
                break;

            // Birth-date fields open a picker on tap; true selects the first child's field.
            case R.id.etFirstChildDOB:

                firstChildDob.setError(null);

                showDatePicker(true);

                break;

            // Showing the second section replaces the add label with the section and clears stale
            // errors and the stored gender.
            case R.id.lblSecondChild:

                AppUtils.hideViews(secondChildLabel);

                AppUtils.showViews(secondChildLayout);

                secondChildName.setError(null);
                secondChildDob.setError(null);

                secondChildGender = "";

                secondMaleRb.setError(null);
                secondFemaleRb.setError(null);

                break;

            // Removing hides the section again and blanks its fields, so a later submit skips the
            // second child and sends its values empty.
            case R.id.lblRemove:

                AppUtils.showViews(secondChildLabel);

                AppUtils.hideViews(secondChildLayout);

                secondChildName.setText("");
                secondChildDob.setText("");

                secondChildGender = "";

                break;

            case R.id.etSecondChildDOB:

                secondChildDob.setError(null);

                showDatePicker(false);

                break;

            case R.id.btnSubmit:

                AppUtils.hideKeyboard(AddChildFormActivity.this, mainContainer);

                // Every check runs even after one fails, so all invalid fields are marked in one
                // pass; isSubmit records whether any check failed.
                boolean isSubmit = true;

                // A blank entry or one shorter than two characters is an error.
                if(firstChildName.getText().length() < 2 || firstChildName.getText().toString().trim().isEmpty()) {

                    firstChildName.setError("Enter a valid Child Name");
                    isSubmit = false;
                } else {

                    firstChildName.setError(null);
                }

                // The location follows the same two-character rule as the name.
                if(firstChildLocation.getText().length() < 2 || firstChildLocation.getText().toString().trim().isEmpty()) {

                    firstChildLocation.setError("Enter a valid Location");
                    isSubmit = false;
                } else {

                    firstChildLocation.setError(null);
                }

                // Only emptiness is checked here; the text normally comes from the picker or the
                // loaded form.
                if(firstChildDob.getText().toString().trim().isEmpty()) {

                    firstChildDob.setError("Enter a valid Birth Date");

                    AppUtils.showErrorToast(AddChildFormActivity.this, "Enter a valid Birth Date");

                    isSubmit = false;

                } else {

                    firstChildDob.setError(null);

                    // Reformats the shown date for the server, so 05-03-2015 becomes 2015-03-05.
                    firstChildDobIso = AppUtils.formatDate(AppUtils.parseDate(firstChildDob.getText().toString(), "dd-MM-yyyy"), "yyyy-MM-dd");

                }

                // getCheckedRadioButtonId returns -1 when nothing is checked; the error is shown
                // on the female button only.
                if(firstChildGenderGroup.getCheckedRadioButtonId() < 0) {

                    firstFemaleRb.setError("Please select a Gender");
                    isSubmit = false;

                } else {

                    firstMaleRb.setError(null);
                    firstFemaleRb.setError(null);

                    // Any checked button other than the male one is recorded as Female.
                    if(firstChildGenderGroup.getCheckedRadioButtonId() == R.id.firstMaleRb)
                        firstChildGender = "Male";
                    else
                        firstChildGender = "Female";
                }

                // The second child is validated only while its section is visible, and no location
                // is asked for it. When the section is hidden, its name, date text and gender are
                // cleared so empty values are sent.
                if(secondChildLayout.getVisibility() == View.VISIBLE) {

                    if(secondChildName.getText().length() < 2 || secondChildName.getText().toString().trim().isEmpty()) {

                        secondChildName.setError("Enter a valid Child Name");
                        isSubmit = false;
                    } else {

                        secondChildName.setError(null);
                    }

                    if(secondChildDob.getText().toString().trim().isEmpty()) {

                        secondChildDob.setError("Enter a valid Birth Date");
                        AppUtils.showErrorToast(AddChildFormActivity.this, "Enter a valid Birth Date");
                        isSubmit = false;

                    } else {

                        secondChildDob.setError(null);

                        secondChildDobIso = AppUtils.formatDate(AppUtils.parseDate(secondChildDob.getText().toString(), "dd-MM-yyyy"), "yyyy-MM-dd");
                    }

                    if(secondChildGenderGroup.getCheckedRadioButtonId() < 0) {

                        secondFemaleRb.setError("Please select a Gender");
                        isSubmit = false;
                    } else {

                        secondMaleRb.setError(null);
                        secondFemaleRb.setError(null);

                        if(secondChildGenderGroup.getCheckedRadioButtonId() == R.id.secondMaleRb)
                            secondChildGender = "Male";
                        else
                            secondChildGender = "Female";
                    }
                } else {

                    secondChildName.setText("");
                    secondChildDob.setText("");

                    secondChildGender = "";
                }

                // Returning here stops the upload when any check failed, and the errors set above
                // stay visible.
                if(!isSubmit)
                    return;

                submitForm();

                break;
        }
    }

    /**
     * Opens a date dialog that starts at today and writes the chosen date as dd-MM-yyyy into the
     * first or second birth-date field, the format that submit validation parses back.
     */
    public final void showDatePicker(final boolean isFirstChild) {

        try {

            AppUtils.hideKeyboard(AddChildFormActivity.this, mainContainer);

            final Calendar calendar = Calendar.getInstance();

            DatePickerDialog dateDialog = new DatePickerDialog(AddChildFormActivity.this, R.style.CustomDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth) {

                    // The same Calendar is updated and then formatted; the month arrives
                    // zero-based, which matches Calendar.MONTH.
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String myFormat = "dd-MM-yyyy";
                    // Built without a locale, so the default locale is used.
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                    if(isFirstChild)
                        firstChildDob.setText(sdf.format(calendar.getTime()));
                    else
                        secondChildDob.setText(sdf.format(calendar.getTime()));
                }

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Allow dates up to one day ahead
            dateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis() + 86400000L);

            dateDialog.show();

        } catch (Exception e) {

            // If the dialog cannot be built or shown, the error is logged and the field stays
            // unchanged.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends the form using the gender and ISO date fields set during validation, so it expects
     * validation to have run; the reference code is sent as typed, without any check. A wait
     * dialog stays up until onAddChildForm or onError dismisses it.
     */
    public final void submitForm() {

        AppUtils.showPleaseWait(AddChildFormActivity.this);

        ProfileService profileService = new ProfileService(AddChildFormActivity.this);
        profileService.listener = AddChildFormActivity.this;

        String refCode = referenceCode.getText().toString();

        String firstKidName = firstChildName.getText().toString();
        String firstKidLocation = firstChildLocation.getText().toString();
        String firstKidDob = firstChildDobIso;
        String firstKidGender = firstChildGender;

        String secondKidName = secondChildName.getText().toString();
        String secondKidDob = secondChildDobIso;
        String secondKidGender = secondChildGender;

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        String apiKey = SessionPrefs.getInstance().getApiKey();

        Call<BaseResponseDO> uploadForm = ProfileService.profileApi.addChildForm(Constants.appApiKey, Constants.formContentType, userId, apiKey, refCode, firstKidName, firstKidLocation, firstKidDob, firstKidGender, secondKidName, secondKidDob, secondKidGender);

        uploadForm.enqueue(new AddChildFormCallback(profileService));
    }

    /**
     * Closes the wait dialog and shows a success dialog whose only handled button is the positive
     * one.
     */
    @Override
    public void onAddChildForm(AddChildFormDO addForm) {

        AppUtils.dismissProgressDialog(AddChildFormActivity.this);

        try {

            AppUtils.showConfirmDialog(AddChildFormActivity.this, "Form uploaded successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch(which) {

                            case DialogInterface.BUTTON_POSITIVE:
                                // The subscriptions screen opens only while the app-wide flag is
                                // false; the flag is set afterwards, so later successful uploads
                                // just close this form.
                                if(!AppApplication.isChildFormSubmitted){
                                    Intent intent = new Intent(AddChildFormActivity.this, UserSubscriptionsActivity.class);
                                    startActivity(intent);
                                }
                                AppApplication.isChildFormSubmitted = true;
                                finish();
                            break;
                        }
                    }
                });

        } catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Prefills the form from the server; each value is applied only when it is neither null nor
     * empty, so blank server values leave the fields as they are.
     */
    @Override
    public void onChildForm(ChildFormDO childForm) {

        AppUtils.dismissProgressDialog(AddChildFormActivity.this);

        try {

            this.childForm = childForm;

            if(this.childForm.getChildLocation() != null && !this.childForm.getChildLocation().equalsIgnoreCase(""))
                firstChildLocation.setText(this.childForm.getChildLocation());

            if(this.childForm.getChildOneName() != null && !this.childForm.getChildOneName().equalsIgnoreCase(""))
                firstChildName.setText(this.childForm.getChildOneName());

            // The date is shown as received, and submit later parses this field as dd-MM-yyyy.
            if(this.childForm.getChildOneDOB() != null && !this.childForm.getChildOneDOB().equalsIgnoreCase(""))
                firstChildDob.setText(this.childForm.getChildOneDOB());

            // A gender of female in any letter case checks the female button; any other value, or
            // none, checks male, so the first child has a gender selected after loading.
            if(this.childForm.getChildOneGender() != null && !this.childForm.getChildOneGender().equalsIgnoreCase(""))
                if(this.childForm.getChildOneGender().equalsIgnoreCase("female"))
                    firstFemaleRb.setChecked(true);
                else
                    firstMaleRb.setChecked(true);
            else
                firstMaleRb.setChecked(true);

            // The second section is shown only when a second name exists, and its gender defaults
            // to male in the same way.
            if(this.childForm.getChildTwoName() != null && !this.childForm.getChildTwoName().equalsIgnoreCase("")) {

                AppUtils.showViews(secondChildLayout);

                secondChildName.setText(this.childForm.getChildTwoName());

                if(this.childForm.getChildTwoDOB() != null && !this.childForm.getChildTwoDOB().equalsIgnoreCase(""))
                    secondChildDob.setText(this.childForm.getChildTwoDOB());

                if(this.childForm.getChildTwoGender() != null && !this.childForm.getChildTwoGender().equalsIgnoreCase(""))
                    if(this.childForm.getChildTwoGender().equalsIgnoreCase("female"))
                        secondFemaleRb.setChecked(true);
                    else
                        secondMaleRb.setChecked(true);
                else
                    secondMaleRb.setChecked(true);

            } else {

                // Without a second name, the section is hidden and its fields and gender are
                // reset.
                AppUtils.hideViews(secondChildLayout);

                secondChildName.setText("");
                secondChildDob.setText("");

                secondChildGender = "";
            }

        } catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPhysiotherapyFormDetails(PhysiotheraphyFormDetailsDO physiotheraphyFormDetails) {

    }

    @Override
    public void onCustomerFormDetails(CustomerFormDetailsDO customerFormDetails) {

    }

    @Override
    public void onWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphData) {

    }

    /**
     * Base responses are ignored here, so in this class the wait dialog is dismissed only by
     * onChildForm, onAddChildForm and onError.
     */
    @Override
    public void onBaseResponseReceived(BaseResponseDO baseResponse) {

    }

    @Override
    public void onBaseResponseFailed(BaseResponseDO baseResponse) {

    }

    /**
     * Always dismisses the wait dialog; a retry snackbar appears only for the edit form, and
     * otherwise the error shows no message.
     */
    @Override
    public void onError(final String message) {

        AppUtils.dismissProgressDialog(AddChildFormActivity.this);

        if(editForm) {

            // A message equal to the form-loading path, ignoring case, retries the load; any other
            // message retries the submission.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Retry whichever request failed
                            if(message.equalsIgnoreCase("view-child-yogi-form/"))
                                loadChildForm();
                            else
                                submitForm();
                        }
                    });
        }
    }
}
