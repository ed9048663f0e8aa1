/*
 * Edits five contact fields of the customer profile. The profile comes from the intent or is
 * loaded through ProfileService, whose reply arrives as a CustomerProfileDO event. Save resends
 * the whole profile through updateProfile: the five fields come from the inputs and the rest from
 * `customerProfile`. A "OK" String event marks success; the screen then returns result 124 with
 * "status" 1 and closes. EventBus delivery works only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;

import app.network.callbacks.ProfileService;
import app.util.AppUtils;

/******************************** Profile Edit Screen ******************************/

/**
 * Edits the customer's further details (mobile, address, city, state, country). The profile comes
 * in the "data" extra as Gson JSON, or is loaded. A save answers result code 124 with "status" 1,
 * as CompleteProfileActivity and CommunityProfileActivity expect.
 */
public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public EditText mobileField, addressField, cityField, stateField, countryField;
    public Button saveButton;
    /**
     * Set only by showProfile; while it is null, the save button does nothing.
     */
    public CustomerProfileDO customerProfile;
    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    public int profileEditRequestCode = 124;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        mobileField = (EditText) findViewById(R.id.etMobile);
        addressField = (EditText) findViewById(R.id.etAddress);
        cityField = (EditText) findViewById(R.id.etCity);
        stateField = (EditText) findViewById(R.id.etState);
        countryField = (EditText) findViewById(R.id.etCountry);
        saveButton = (Button) findViewById(R.id.btnSave);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        String data = getIntent().getStringExtra("data");
        if (data != null) {
            // When the profile is passed in, no network load happens.
            showProfile(new Gson().fromJson(data, CustomerProfileDO.class));
        } else {
            AppUtils.showPleaseWait(this);
            // The reply reaches onSuccessEvent, which closes the wait dialog and fills the fields.
            new ProfileService(this).loadProfile();
        }
    }

    public final void showProfile(CustomerProfileDO profile) {
        customerProfile = profile;
        mobileField.setText(profile.getCustomerMobile());
        addressField.setText(profile.getCustomerStreetAddr1());
        cityField.setText(profile.getCustomerCity());
        stateField.setText(profile.getCustomerState());
        countryField.setText(profile.getCustomerCountry());
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void onSuccessEvent(CustomerProfileDO profile) {
        AppUtils.dismissProgressDialog(this);
        showProfile(profile);
    }

    // SimpleResultCallback posts "OK" once the profile is saved //
    @Subscribe
    public void onSaved(String result) {
        // Other String events are ignored, and the wait dialog stays open for them.
        if (result.equals("OK")) {
            AppUtils.dismissProgressDialog(this);
            Intent profileEdit = new Intent();
            profileEdit.putExtra("status", 1);
            setResult(profileEditRequestCode, profileEdit);
            finish();
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (ProfileEditActivity.class.getName().equals(response.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            // The entered values stay in the fields, so the user can press save again.
            AppUtils.showSnackbar(mainContainer, "Something went wrong. Please try again.", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnSave:
                if (customerProfile == null) {
                    return;
                }
                // The whole profile is sent in the order CompleteProfileActivity sends it; the
                // fields this screen does not edit go as the profile holds them.
                CustomerProfileDO p = customerProfile;
                // The arguments are positional Strings, so swapping two still compiles but sends
                // the wrong fields. Each edited value is trimmed, so "  Pune " is sent as "Pune".
                new ProfileService(this).updateProfile(p.getCustomerFirstName(), p.getCustomerLastName(),
                        p.getCustomerEmail(), mobileField.getText().toString().trim(), p.getCustomerGender(),
                        p.getCustomerDOB(), addressField.getText().toString().trim(), p.getCustomerStreetAddr2(),
                        p.getCustomerLandmark(), cityField.getText().toString().trim(), stateField.getText().toString().trim(),
                        p.getCustomerPincode(), countryField.getText().toString().trim(),
                        p.getCustomerEmergencyFirstName(), p.getCustomerEmergencyLastName(),
                        p.getCustomerEmergencyPhoneNo(), p.getCustomerEmergencyEmail(),
                        p.getCustomerEmergencyRelation(), p.getCustomerSourceOfPromo(),
                        p.getCustomerEmploymentStatus(), p.getCustomerOrganizationName(),
                        p.getMotivationStatus(), p.getCustomerLevel(), p.getCustomerHeight(),
                        p.getCustomerWeightKg(), p.getCustomerGoal());
                // The dialog stays open until either onSaved gets "OK" or a matching error event
                // arrives.
                AppUtils.showPleaseWait(this);
                break;
        }
    }
}
