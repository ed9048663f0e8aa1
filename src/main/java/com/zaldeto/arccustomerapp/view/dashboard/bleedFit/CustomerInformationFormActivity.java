/*
 * Loads the stored profile through ProfileService as soon as the screen is created, behind a wait
 * dialog, and fills the contact fields and the motive from the CustomerProfileDO that comes back
 * on the EventBus. The loaded object is kept in profile so that submit can send its picture,
 * height, weight, goal and date of birth again alongside the edited fields. Submit needs a first
 * name and a mobile number, calls updateProfile, and waits for a String "OK" event before it
 * closes with a result. ErrorResponse events are shown only when they carry this class's name.
 */
package com.zaldeto.arccustomerapp.view.dashboard.bleedFit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

/******************************** Customer Information Form (gym builds) ******************************/

/**
 * The member's information form of the gym: contact details and the three questions of the form
 * (discomfort with diet, discomfort with training, motive for joining the gym), saved with the
 * whole profile. The stored profile fills the fields first; the rest of it is sent back unchanged.
 * On success it answers the caller with result code 124 and "status" 1.
 */
public class CustomerInformationFormActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int RESULT_CODE = 124;
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView titleText;
    public EditText firstNameField, lastNameField, emailField, mobileField, addressField, cityField, stateField, countryField,
            dietDiscomfortField, trainingDiscomfortField, motiveField;
    public Button submitButton;
    /**
     * Starts as an empty object so that submit has something to read before the load answers, and
     * is replaced by the loaded profile in onSuccessEvent.
     */
    public CustomerProfileDO profile = new CustomerProfileDO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the app-wide flag on, FLAG_SECURE keeps the window's contents out of screenshots
        // and screen recordings.
        if (AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_customer_information_form);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.navBarTitle);
        firstNameField = findViewById(R.id.etFirstName);
        lastNameField = findViewById(R.id.etLastName);
        emailField = findViewById(R.id.etEmail);
        mobileField = findViewById(R.id.etMobile);
        addressField = findViewById(R.id.etAddress);
        cityField = findViewById(R.id.etCity);
        stateField = findViewById(R.id.etState);
        countryField = findViewById(R.id.etCountry);
        dietDiscomfortField = findViewById(R.id.etDietDiscomfort);
        trainingDiscomfortField = findViewById(R.id.etTrainingDiscomfort);
        motiveField = findViewById(R.id.etMotive);
        submitButton = findViewById(R.id.btnSubmit);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        AppUtils.applyBoldTypeface(this, titleText, submitButton);
        // The wait dialog opened here is closed by the profile, save or matching error event, and
        // onDestroy also closes it if the screen goes first.
        AppUtils.showPleaseWait(this);
        new ProfileService(this).loadProfile();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the screen is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onSuccessEvent(CustomerProfileDO customerProfile) {
        AppUtils.dismissProgressDialog(this);
        // Kept so that submit can send back the profile values this form does not show.
        profile = customerProfile;
        firstNameField.setText(profile.getCustomerFirstName());
        lastNameField.setText(profile.getCustomerLastName());
        emailField.setText(profile.getCustomerEmail());
        mobileField.setText(profile.getCustomerMobile());
        addressField.setText(profile.getCustomerStreetAddr1());
        cityField.setText(profile.getCustomerCity());
        stateField.setText(profile.getCustomerState());
        countryField.setText(profile.getCustomerCountry());
        // Only the motive answer is filled from the profile, and the two discomfort fields start
        // empty.
        motiveField.setText(profile.motivationStatus);
    }

    /**
     * The profile was saved ("OK" from the save request).
     */
    @Subscribe
    public void onSuccessEvent(String result) {
        // Any other String posted on the bus is ignored here.
        if (!result.equals("OK"))
            return;
        AppUtils.dismissProgressDialog(this);
        Intent intent = new Intent();
        intent.putExtra("status", 1);
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Errors tagged with another screen's class name are skipped.
        if (error.getClassName().equals(CustomerInformationFormActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, error.getMessage(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == submitButton) {
            // Both checks use trimmed text, so a field holding only spaces counts as empty.
            if (text(firstNameField).equals("") || text(mobileField).equals("")) {
                AppUtils.showSnackbar(mainContainer, "Please enter your name and mobile number", 0);
                return;
            }
            try {
                AppUtils.showPleaseWait(this);
                // Trimming the joined name drops the trailing space when there is no last name:
                // "Sam" and "" give "Sam".
                String name = (text(firstNameField) + " " + text(lastNameField)).trim();
                // The arguments are positional. Edited fields go where this form supplies them,
                // profile values fill the slots it does not edit, and the remaining slots are
                // empty strings. The user id comes from Preferences, or "" when none is stored.
                new ProfileService(this).updateProfile(Preferences.getInstance().getString(Preferences.userId, ""),
                        profile.getCustomerProfilePic(), name, text(firstNameField), text(lastNameField), text(emailField),
                        text(addressField), text(cityField), text(stateField), text(countryField), text(mobileField),
                        text(mobileField), profile.getCustomerProfilePic(), "", profile.getCustomerHeight(), "",
                        profile.getCustomerWeightKg(), "", profile.getCustomerGoal(), profile.getCustomerDOB(), "",
                        "", "", text(dietDiscomfortField), text(trainingDiscomfortField), text(motiveField));
            } catch (Exception e) {
                // A failure while building or sending the request is only logged.
                Logger.logError(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Gives the trimmed text of a field; it is used both for the empty checks and for every value
     * sent.
     */
    public static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
