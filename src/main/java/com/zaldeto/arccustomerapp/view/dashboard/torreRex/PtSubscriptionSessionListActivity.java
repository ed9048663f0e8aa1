/*
 * Shows the sessions of one PT subscription, filtered by session type. onCreate reads the two
 * extras, sets the heading and asks HomeService for the sessions behind a please-wait dialog. The
 * PtSubscriptionSessionListDO answer arrives through EventBus in onSuccessEvent, which either
 * fills the list or shows the empty label. The EventBus subscription is held only between onStart
 * and onStop, so the answer is handled only while the screen is started.
 */
package com.zaldeto.arccustomerapp.view.dashboard.torreRex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.torreRex.PtSubscriptionSessionListDO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.network.callback.HomeService;
import app.torrerex.sessions.PtRecordedSessionAdapter;
import app.util.AppUtils;
import app.util.Logger;

/**
 * The recorded (sessionType "RECORDED") or no-show ("NO_SHOW") sessions of one PT subscription
 * (extra subscriptionId).
 */
public class PtSubscriptionSessionListActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView headingText, noDataLabel;
    public RecyclerView sessionList;
    /**
     * Both default to empty, so a missing extra still gives a non-null value for the heading check
     * and the request.
     */
    public String sessionType = "", subscriptionId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_session_list);
        backButton = findViewById(R.id.backBtn);
        headingText = findViewById(R.id.txtScreenHeading);
        sessionList = findViewById(R.id.sessionRV);
        noDataLabel = findViewById(R.id.lblNoData);
        backButton.setOnClickListener(this);
        if (getIntent().getStringExtra("sessionType") != null) sessionType = getIntent().getStringExtra("sessionType");
        if (getIntent().getStringExtra("subscriptionId") != null) subscriptionId = getIntent().getStringExtra("subscriptionId");
        // Any type other than NO_SHOW, compared without case, gives the Recorded Sessions heading,
        // and so does the empty default.
        headingText.setText(sessionType.equalsIgnoreCase("NO_SHOW") ? "No Show Sessions" : "Recorded Sessions");
        AppUtils.hideViews(noDataLabel);
        sessionList.setLayoutManager(new LinearLayoutManager(this));
        AppUtils.showPleaseWait(this);
        // The result comes back as an EventBus event rather than a return value, and it reaches
        // onSuccessEvent only while the screen is registered.
        new HomeService(this, PtSubscriptionSessionListActivity.class.getName()).loadPtSubscriptionSessions(subscriptionId, sessionType);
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
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(PtSubscriptionSessionListDO response) {
        // The dialog is closed first, so it also goes away on the empty branch and when the body
        // throws.
        AppUtils.dismissProgressDialog(this);
        try {
            // A null list and an empty one both take the else branch; zero sessions, for example,
            // hides the RecyclerView and shows No sessions found.
            if (response.getPTSessions() != null && response.getPTSessions().size() > 0) {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(sessionList);
                sessionList.setAdapter(new PtRecordedSessionAdapter(this, response.getPTSessions()));
            } else {
                AppUtils.hideViews(sessionList);
                AppUtils.showViews(noDataLabel);
                noDataLabel.setText("No sessions found");
            }
        } catch (Exception e) {
            // Any failure while filling the list is only logged, and the views stay as they were.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
