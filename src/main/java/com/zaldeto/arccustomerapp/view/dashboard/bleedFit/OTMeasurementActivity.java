/*
 * Collects weight, body fat, waist and hips, requires a weight, and sends the four values through
 * ProfileService.addClientMeasurement. The answer comes back on the EventBus. A
 * ClientAddMeasurementDO closes the screen with a toast, and an ErrorResponse tagged with this
 * class shows a message asking the user to try again. The bus is listened to only between onStart
 * and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.bleedFit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;

import androidx.appcompat.app.AppCompatActivity;

import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Preferences;
import app.util2.CalorieCalculator;

/******************************** Measurement Screen (BleedFit builds) ******************************/

/**
 * Adds a body measurement (weight, body fat, waist, hips) for BleedFit builds, opened from the
 * measurements list with mode "addMeasurement". The figures not asked here are sent empty.
 */
public class OTMeasurementActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public EditText weightField, bodyFatField, waistField, hipsField;
    public Button saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ot_measurement);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        weightField = (EditText) findViewById(R.id.etWeight);
        bodyFatField = (EditText) findViewById(R.id.etBodyFat);
        waistField = (EditText) findViewById(R.id.etWaist);
        hipsField = (EditText) findViewById(R.id.etHips);
        saveButton = (Button) findViewById(R.id.btnSave);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * A typed figure with at most two decimals; empty or not a number gives "".
     */
    public String formatValue(String value) {
        try {
            // For example, "12.3456" gives "12.35" and "7.0" gives "7".
            return new DecimalFormat("0.##").format(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the screen is stopped do not reach it.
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
    public void onSuccessEvent(ClientAddMeasurementDO result) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.showShortToast(this, "Measurement added");
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Calling equals on the class name keeps a null class name in the event from throwing;
        // such an event is simply not matched.
        if (OTMeasurementActivity.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, "Failed to add the measurement. Please try again.", 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the back and save views are given this listener.
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnSave:
                // Every field goes through CalorieCalculator.formatText. An empty result for
                // weight stops the save before any dialog or request.
                String weight = CalorieCalculator.formatText(weightField, this);
                if (weight.equals("")) {
                    AppUtils.showSnackbar(mainContainer, "Please enter your weight", 0);
                    return;
                }
                // The success or matching error event closes this dialog, and so does onDestroy.
                AppUtils.showPleaseWait(this);
                // The arguments are positional. Weight goes first, and body fat, waist and hips go
                // in their fixed slots further on. Every other slot gets an empty string or 0.
                new ProfileService(this).addClientMeasurement(Preferences.getInstance().getString(Preferences.userId, ""),
                        weight, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", CalorieCalculator.formatText(bodyFatField, this), "",
                        CalorieCalculator.formatText(waistField, this), CalorieCalculator.formatText(hipsField, this),
                        "", "", "", "", "", 0, 0, 0, 0, "", "", "", "", "");
                break;
        }
    }
}
