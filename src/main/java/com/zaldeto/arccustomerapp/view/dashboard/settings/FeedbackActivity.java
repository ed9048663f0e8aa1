/*
 * Collects the member's feedback and hands it to a mail app addressed to the fitness center. The
 * center's email comes from the app-wide `AppApplication.fitnessCenterInfo` cache, which is
 * fetched here when empty. The fetch only fills the cache, and the send step reads the cache when
 * it is tapped. The screen itself sends nothing; the chosen mail app does.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;

/******************************** Feedback Screen ******************************/

/**
 * Lets the member write feedback or a complaint and sends it by mail to the fitness center's
 * address. The details are fetched when the app has not loaded them yet.
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView titleText, descriptionText;
    public EditText feedbackInput;
    public Button sendButton;
    /**
     * Built anew on each successful send.
     */
    public Intent emailIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.txtTitle);
        descriptionText = findViewById(R.id.txtDescription);
        feedbackInput = findViewById(R.id.inputField);
        sendButton = findViewById(R.id.btnSubmit);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        titleText.setText(getResources().getString(R.string.lbl_feedback_title));
        descriptionText.setText(getResources().getString(R.string.lbl_feedback_desc));
        feedbackInput.setHint(getResources().getString(R.string.lbl_feedback_hint));
        // Fetches only when nothing is cached; the screen still opens and accepts input while the
        // fetch runs.
        if (AppApplication.fitnessCenterInfo == null) {
            AppUtils.showPleaseWait(this);
            new FitnessCenterApi(this).getFitnessCenterInfo(true);
        }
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
        // Only stores the info; no view here shows it.
        AppApplication.fitnessCenterInfo = fcInfo;
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (FeedbackActivity.class.getName().equals(response.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            // After a failed fetch the cache stays empty, so a later send reports that no email
            // address is available.
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnSubmit:
                String feedback = feedbackInput.getText().toString().trim();
                // Whitespace-only input counts as empty.
                if (feedback.equals("")) {
                    AppUtils.showSnackbar(mainContainer, "Please write your feedback", 0);
                } else if (AppApplication.fitnessCenterInfo == null || AppApplication.fitnessCenterInfo.getFitnessCenterEmail() == null
                        || AppApplication.fitnessCenterInfo.getFitnessCenterEmail().trim().equals("")) {
                    AppUtils.showSnackbar(mainContainer, "No email address available", 0);
                } else {
                    emailIntent = new Intent(Intent.ACTION_SENDTO);
                    // The bare mailto URI restricts the target to mail apps; the recipient goes in
                    // EXTRA_EMAIL as a one-element array.
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppApplication.fitnessCenterInfo.getFitnessCenterEmail().trim()});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.lbl_feedback_title));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, feedback);
                    startActivity(Intent.createChooser(emailIntent, "Send mail"));
                }
                break;
        }
    }
}
