/*
 * Signs the customer in. onClick checks the phone number and password fields and the network, then
 * shows a wait dialog and enqueues the Retrofit sign-in call with a SignInCallback tagged with
 * this class's name. The result comes back as an EventBus event. An AuthenticationDO is saved as
 * the session, and the home page replaces this screen. An ErrorResponse tagged for this screen
 * shows a snackbar. The screen listens only between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.viewModel.authentication.interfaces.AuthenticationInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;

import app.network.RetrofitProvider;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;

/******************************** Sign In Screen ******************************/

/**
 * Signs the customer in with phone number and password, stores the session and opens the home
 * page, as SplashScreen does for a stored user.
 */
public class ArcSignIn extends AppCompatActivity implements View.OnClickListener {

    /**
     * Anchor view for every snackbar on this screen.
     */
    public LinearLayout mainContainer;
    public EditText phoneNumberField;
    public EditText passwordField;
    public Button signInButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_sign_in);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        phoneNumberField = (EditText) findViewById(R.id.etPhoneNumber);
        passwordField = (EditText) findViewById(R.id.etPassword);
        signInButton = (Button) findViewById(R.id.btnSignIn);
        signInButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so input made only of spaces counts as empty. The checks run in
        // order and stop at the first failure, so only one message shows.
        String phoneNumber = phoneNumberField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        if (phoneNumber.equals("")) {
            AppUtils.showSnackbar(mainContainer, "Please enter your phone number", 0);
            return;
        }
        if (password.equals("")) {
            AppUtils.showSnackbar(mainContainer, "Please enter your password", 0);
            return;
        }
        // The network is checked only after both fields are filled.
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showSnackbar(mainContainer, "Please connect to internet and try again", 0);
            return;
        }
        // Shown before the call is queued; onSuccessEvent or a tagged onErrorEvent dismisses it.
        AppUtils.showPleaseWait(this);
        // The app api key goes in the Authorization header, and the phone number is sent as the
        // CustomerMobile form field.
        RetrofitProvider.getRetrofit().create(AuthenticationInterface.class)
                .signIn(Constants.appApiKey, Constants.formContentType, phoneNumber, password)
                .enqueue(new SignInCallback(ArcSignIn.class.getName()));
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
        // Keeps the wait dialog from outliving the activity if it closes mid-request.
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onSuccessEvent(AuthenticationDO authenticationDO) {
        AppUtils.dismissProgressDialog(this);
        // The session is stored before the home page is started.
        Preferences.getInstance().saveUserSession(authenticationDO);

        /// Open App Home Page Activity ///
        Intent dashBoardIntent = new Intent(ArcSignIn.this, AppHomePageActitvity.class);
        startActivity(dashBoardIntent);
        // Finishing removes sign-in from the back stack, so back from the home page does not
        // return here.
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are shared across screens, so only the ones tagged with this class count.
        if (ArcSignIn.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            // Falls back to a fixed message when the error carries none.
            AppUtils.showSnackbar(mainContainer, errorResponse.getMessage() != null ? errorResponse.getMessage() : "Sign in failed. Please try again.", 0);
        }
    }
}
