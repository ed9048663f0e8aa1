/*
 * Shows one body part's session counts and this month's session logs, or this month's recorded
 * workouts when the type extra is RECORDED_WORKOUTS. onCreate fills the count labels from the
 * intent and binds a RecyclerView to the shared `logs` list. Each onStart registers on EventBus
 * and sends a new request, so coming back to the screen reloads it. The reply arrives as a
 * DetailedStatsDO event, and onSuccessEvent refills `logs` in place. Error events count only when
 * they carry this class's name.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.profile.BodyPartStatsDO;
import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Logger;

/**
 * Details of one body part (extra "data", BodyPartStatsDO as Gson JSON): its session counts and
 * this month's check-ins for it. With type RECORDED_WORKOUTS it lists this month's recorded
 * workouts instead.
 */
public class BodyStatsDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText, totalText, thisWeekText, thisMonthText, lastWeekText, lastMonthText, emptyText;
    public LinearLayout statsLayout;
    public RecyclerView listView;
    public BodyPartStatsDO bodyPartStats;
    /**
     * Starts as "" and is never set to null, so the equalsIgnoreCase checks cannot fail on a null
     * type.
     */
    public String type = "";
    /**
     * The adapter is built over this exact list instance, so a reload must clear and refill it
     * rather than replace it, or notifyDataSetChanged would not show the new rows.
     */
    public List<DetailedStatsDO.BodyPartSessionsLog> logs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_stats_details);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.txtTitle);
        statsLayout = findViewById(R.id.statsView);
        totalText = findViewById(R.id.txtTotal);
        thisWeekText = findViewById(R.id.txtThisWeek);
        thisMonthText = findViewById(R.id.txtThisMonth);
        lastWeekText = findViewById(R.id.txtLastWeek);
        lastMonthText = findViewById(R.id.txtLastMonth);
        emptyText = findViewById(R.id.emptyText);
        listView = findViewById(R.id.listRV);
        backButton.setOnClickListener(this);

        // A missing "type" extra becomes "", which leads to the plain detailed-stats request in
        // onStart.
        type = getIntent().getStringExtra("type") != null ? getIntent().getStringExtra("type") : "";
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // With no data, bodyPartStats stays null: the count block is hidden and onSuccessEvent
        // keeps every log unfiltered.
        if (data != null) {
            bodyPartStats = new Gson().fromJson(data, BodyPartStatsDO.class);
            // The body part's name overrides any "title" extra whenever data is present.
            title = bodyPartStats.getBodyPartName();
            totalText.setText("Total : " + bodyPartStats.getCustomerSessions());
            thisWeekText.setText("This Week : " + bodyPartStats.getCurrentWeekCustomerSessions());
            thisMonthText.setText("This Month : " + bodyPartStats.getCurrentMonthCustomerSessions());
            lastWeekText.setText("Last Week : " + bodyPartStats.getLastWeekCustomerSessions());
            lastMonthText.setText("Last Month : " + bodyPartStats.getLasttMonthCustomerSessions());
        } else {
            AppUtils.hideViews(statsLayout);
        }
        // A blank title such as "  " also falls back; for example, type "recorded_workouts" gives
        // "Recorded Workouts" and any other type gives "Body Part Stats".
        if (title == null || title.trim().equals("")) {
            title = type.equalsIgnoreCase("RECORDED_WORKOUTS") ? "Recorded Workouts" : "Body Part Stats";
        }
        titleText.setText(title);
        // Hidden until a reply arrives, so the empty message does not show while loading.
        AppUtils.hideViews(emptyText);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(new TotalCheckInsActivity.CheckInsAdapter(this, this, logs));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscriber is registered before the request is sent, so it is listening when the
        // reply is posted.
        EventBus.getDefault().register(this);
        AppUtils.showPleaseWait(this);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so March is 2 and is sent as "3".
        String month = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        String year = Integer.toString(calendar.get(Calendar.YEAR));
        if (type.equalsIgnoreCase("RECORDED_WORKOUTS")) {
            new ProfileService(this).loadDetailedWoStats(month, year);
        } else {
            new ProfileService(this).loadDetailedStats(month, year);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog that may still be open if the screen goes away before the reply.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(DetailedStatsDO stats) {
        AppUtils.dismissProgressDialog(this);
        try {
            // Cleared first because every onStart reloads; without this, each return to the screen
            // would append duplicate rows.
            logs.clear();
            if (stats.getBodyPartSessionsLog() != null) {
                for (DetailedStatsDO.BodyPartSessionsLog log : stats.getBodyPartSessionsLog()) {
                    // A log is kept when no body part id is known, or when its id equals this body
                    // part's. For example, with id "7", a log for "7" is kept and a log for "3" is
                    // dropped.
                    if (bodyPartStats == null || bodyPartStats.getBodyPartId() == null || bodyPartStats.getBodyPartId().equals(log.getBodyPartId())) {
                        logs.add(log);
                    }
                }
            }
            listView.getAdapter().notifyDataSetChanged();
            if (logs.size() > 0) {
                AppUtils.hideViews(emptyText);
            } else {
                AppUtils.showViews(emptyText);
            }
        } catch (Exception e) {
            // Any failure while filling the list is only logged; the wait dialog was already
            // closed above.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors posted for other screens carry other class names and are ignored here.
        if (BodyStatsDetailsActivity.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showViews(emptyText);
        }
    }
}
