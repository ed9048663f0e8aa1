/*
 * Checks the three password inputs, then sends the old and new passwords with the stored user id
 * through ProfileService's change-password call. The outcome comes back as a BaseResponseDO or an
 * ErrorResponse event. EventBus delivery works only between onStart and onStop. On success, a
 * dialog shows the server's message, and its Ok button closes the screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.network.callbacks.BaseResponseCallback;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;

/******************************** Change Password Screen ******************************/

/**
 * Changes the member's password: the current one, the new one and its confirmation.
 */
public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        oldPasswordInput = findViewById(R.id.etOldPassword);
        newPasswordInput = findViewById(R.id.etPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        submitButton = findViewById(R.id.btnSubmit);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnSubmit:
                String oldPassword = oldPasswordInput.getText().toString().trim();
                String newPassword = newPasswordInput.getText().toString().trim();
                // Values are compared after trimming. Either field empty stops the send; "abc" and
                // a confirmation of "abc " count as a match.
                if (oldPassword.equals("") || newPassword.equals("")) {
                    AppUtils.showSnackbar(mainContainer, "Fill the details", 0);
                } else if (!newPassword.equals(confirmPasswordInput.getText().toString().trim())) {
                    AppUtils.showSnackbar(mainContainer, "Passwords do not match", 0);
                } else {
                    AppUtils.hideKeyboard(this, mainContainer);
                    AppUtils.showPleaseWait(this);
                    // Falls back to "0" when no user id is stored.
                    String userId = Preferences.getInstance().getString(Preferences.userId, "0");
                    // The call is queued asynchronously; the result arrives later as one of the
                    // events handled below.
                    ProfileService.profileApi.changePassword(Constants.appApiKey, Constants.formContentType, userId, oldPassword, newPassword)
                            .enqueue(new BaseResponseCallback(new ProfileService(this)));
                }
                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        AppUtils.dismissProgressDialog(this);
        // The dialog shows the server's message, and pressing Ok finishes the screen.
        AppUtils.showConfirmDialog(this, response.getMessage(), "Change Password", "Ok", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (ChangePasswordActivity.class.getName().equals(response.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            // Uses the server's message when one is present, otherwise the generic text.
            AppUtils.showSnackbar(mainContainer, response.getMessage() != null ? response.getMessage() : "Unable to change password", 0);
        }
    }
}
