/*
 * Shows the fitness center's contact details. The name comes from SessionPrefs first and is
 * overwritten once the center info is available. The info is taken from the app-wide
 * `AppApplication.fitnessCenterInfo` cache or fetched, and a fetched copy is stored there, where
 * FeedbackActivity reads it too. Tapping the email or phone label hands the shown text to a mail
 * app or the dialer.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.SessionPrefs;

/******************************** Contact Screen ******************************/

/**
 * Shows the fitness center's name, email and phone; tapping the email writes a mail, tapping the
 * phone dials it. The details are fetched when the app has not loaded them yet.
 */
public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView fcNameText;
    public TextView fcEmailText;
    public TextView fcMobileText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        fcNameText = (TextView) findViewById(R.id.lblFcName);
        fcEmailText = (TextView) findViewById(R.id.lblFcEmail);
        fcMobileText = (TextView) findViewById(R.id.lblFcMobile);
        backButton.setOnClickListener(this);
        fcEmailText.setOnClickListener(this);
        fcMobileText.setOnClickListener(this);

        // Shows the session's stored name at once; showContact replaces it when the full info
        // arrives.
        fcNameText.setText(SessionPrefs.getInstance().getFcName());
        if (AppApplication.fitnessCenterInfo != null) {
            showContact(AppApplication.fitnessCenterInfo);
        } else {
            AppUtils.showPleaseWait(this);
            // The reply arrives as an FCInfoDO event, handled by onSuccessEvent.
            new FitnessCenterApi(this).getFitnessCenterInfo(true);
        }
    }

    public final void showContact(FCInfoDO fcInfo) {
        fcNameText.setText(fcInfo.getFitnessCenterName());
        fcEmailText.setText(fcInfo.getFitnessCenterEmail());
        fcMobileText.setText(fcInfo.getFitnessCenterMobile());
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
    public void onSuccessEvent(FCInfoDO fcInfo) {
        AppUtils.dismissProgressDialog(this);
        // Filling the cache lets this screen and FeedbackActivity skip the fetch next time.
        AppApplication.fitnessCenterInfo = fcInfo;
        showContact(fcInfo);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (ContactActivity.class.getName().equals(response.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.lblFcEmail:
                // Nothing happens while the label is empty, for example before the info has
                // loaded.
                if (!fcEmailText.getText().toString().trim().equals("")) {
                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                    // email.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fcEmailText.getText().toString().trim()));
                    startActivity(Intent.createChooser(emailIntent, "Send email"));
                }
                break;
            case R.id.lblFcMobile:
                if (!fcMobileText.getText().toString().trim().equals("")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fcMobileText.getText().toString().trim())));
                }
                break;
        }
    }
}
