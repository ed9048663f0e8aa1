/*
 * Shows live and last-week gym traffic. onCreate parses a traffic summary from the "data" intent
 * extra, starts a traffic-details request for the stored user id and shows a wait dialog. The
 * result arrives through EventBus subscribers, which are registered only between onStart and
 * onStop. Either onSuccessEvent overload stores the per-session list in detailsList and calls
 * showTraffic. showTraffic draws the line chart and counts from the summary, wires the bar-chart
 * tooltip and session menu, then calls showSessionChart. selectedIndex is the shared state that
 * picks which session's week the bar chart shows, and a context-menu choice changes it and
 * redraws.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDetailsDO;
import com.zaldeto.arccustomerapp.model.home.TrafficDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.db.chart.view.HorizontalBarChartView;
import com.db.chart.view.LineChartView;
import com.google.gson.Gson;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.dashboard.home.listeners.EmptyRunnable;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.TrafficDetailsCallback;
import com.db.chart.animation.Animation;
import com.db.chart.model.ChartEntry;
import com.db.chart.model.ChartSet;

public class FCTrafficActivity extends AppCompatActivity {

    public TextView sortInfoLabel;
    public Button sessionButton;
    public RecyclerView sessionsRecycler;
    public LinearLayout filterLayout;

    public TextView totalCountTitleLabel;
    public TextView totalCountLabel;
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public NestedScrollView dataLayout;
    public HorizontalBarChartView barChart;

    public TextView lastWeekHeader;
    public TextView trafficInfoLabel;
    public TextView femalesCountLabel;
    public TextView malesCountLabel;
    public LineChartView lineChart;
    public LinearLayout toolTip;
    public TextView femaleValueLabel;
    public TextView maleValueLabel;
    /**
     * Summary parsed in onCreate from the "data" extra; showTraffic reads the meter readings,
     * counts and time text from it.
     */
    public FCTrafficDO trafficDO;
    /**
     * Per-session weekly traffic, set by either onSuccessEvent overload; selectedIndex indexes
     * into it, and sessionNames is built in the same order.
     */
    public List<FCTrafficDetailsDO> detailsList;
    /**
     * Index into detailsList of the session drawn in the bar chart; showTraffic resets it to 0,
     * and onContextItemSelected changes it.
     */
    public int selectedIndex;
    /**
     * Set only by the TrafficDetailsDO event; while it is null or has no session counts,
     * showTraffic hides the sessions row.
     */
    public TrafficDetailsDO trafficDetails;

    /**
     * Passed to every chart animation. Each run posts an EmptyRunnable on a new main-thread
     * Handler, delayed by 500 ms.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {

            final Handler handle = new Handler();
            handle.postDelayed(new EmptyRunnable(this), 500);
        }
    };

    /**
     * Filled by showTraffic in detailsList order, so menu position i names detailsList entry i; it
     * is appended to and never cleared, so a second showTraffic call repeats names and indexOf
     * then returns the first copy.
     */
    public List<String> sessionNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the app-wide
        // switch is on.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_fctraffic);

        sessionsRecycler = (RecyclerView) findViewById(R.id.sessionsRV);
        filterLayout = (LinearLayout) findViewById(R.id.sessionFilterLayout);
        sortInfoLabel = (TextView) findViewById(R.id.sessionSortInfoL);
        sessionButton = (Button) findViewById(R.id.sessionTxt);
        totalCountTitleLabel = (TextView) findViewById(R.id.totalCountL);
        totalCountLabel = (TextView) findViewById(R.id.totalCount);

        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        dataLayout = (NestedScrollView) findViewById(R.id.dataLayout);
        barChart = (HorizontalBarChartView) findViewById(R.id.horizontalBarChart);

        lastWeekHeader = (TextView) findViewById(R.id.lastWeekHeader);
        trafficInfoLabel = (TextView) findViewById(R.id.trafficInfo);
        femalesCountLabel = (TextView) findViewById(R.id.txtFemalesCount);
        malesCountLabel = (TextView) findViewById(R.id.txtMalesCount);
        lineChart = (LineChartView) findViewById(R.id.chart);
        toolTip = (LinearLayout) findViewById(R.id.toolTip);
        femaleValueLabel = (TextView) findViewById(R.id.femaleValue);
        maleValueLabel = (TextView) findViewById(R.id.maleValue);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FCTrafficActivity.this.finish();
            }
        });

        Gson gson = new Gson();
        getIntent();
        // The summary must be parsed here, before any success event can call showTraffic, because
        // showTraffic reads trafficDO without a null check.
        trafficDO = gson.fromJson(getIntent().getStringExtra("data"), FCTrafficDO.class);

        AppUtils.applyBoldTypeface(this, malesCountLabel, femalesCountLabel, lastWeekHeader,
                totalCountLabel);

        AppUtils.applyLightTypeface(this, trafficInfoLabel, totalCountTitleLabel);

        AppUtils.applyRegularTypeface(this, sortInfoLabel);

        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(this);
        // Uses the saved user id, or "0" when none is stored; enqueue runs the request
        // asynchronously, so onCreate returns before any result.
        String uuid = Preferences.getInstance().getString(Preferences.userId, "0");
        FitnessCenterApi.fcService
                .getTrafficDetails(Constants.appApiKey, Constants.formContentType, uuid)
                .enqueue(new TrafficDetailsCallback(fitnessCenterApi));

        // The dialog stays up until a success or matching error event, or onDestroy, dismisses it.
        AppUtils.showPleaseWait(FCTrafficActivity.this);

        // A zero-length fade to alpha 0 hides the tooltip from the start, so it only appears after
        // a bar is tapped.
        toolTip.animate().alpha(0f).setDuration(0);

    }

    /**
     * Fills the whole screen from trafficDO and detailsList inside one try block. Any exception
     * stops at that step and is only logged, leaving later parts unset.
     */
    public final void showTraffic() {
        try {

            // With no check-ins the line chart is hidden instead of drawn; the test compares the
            // count text with "0".
            if (!trafficDO.getTotalCheckins().equals("0")) {
                // Each gym meter reading becomes one point with an empty label, so the line has no
                // x-axis text; readings [4, 9, 6] give three unlabeled points at those heights.
                float values[] = new float[trafficDO.getListGymMeter().size()];
                String meter[] = new String[trafficDO.getListGymMeter().size()];

                for (int i = 0; i < trafficDO.getListGymMeter().size(); i++) {
                    values[i] = trafficDO.getListGymMeter().get(i);
                    meter[i] = "";
                }

                com.db.chart.model.LineSet set = new com.db.chart.model.LineSet(meter, values);

                set.setColor(Color.parseColor("#FFFFFF"));

                set.setThickness(3f);

                lineChart.addData(set);

                // refreshTask runs when the draw animation ends.
                Animation chartTask = new Animation();
                chartTask.setEndAction(refreshTask);

                lineChart.show(chartTask);
            } else {
                AppUtils.hideViews(lineChart);
            }

            malesCountLabel.setText(trafficDO.getTotalMaleCheckins());
            femalesCountLabel.setText(trafficDO.getTotalFemaleCheckins());
            totalCountLabel.setText(trafficDO.getTotalCheckins());

            String usrStr = "* Above Live Gym Traffic calculated at " + trafficDO.getTimeNow();
            trafficInfoLabel.setText(usrStr);

            // Starts on the first session each time data arrives; showSessionChart below draws
            // that entry.
            selectedIndex = 0;

            // A single tooltip for the bar chart that fades in and out over 150 ms.
            com.db.chart.tooltip.Tooltip chartTooltip = new com.db.chart.tooltip.Tooltip(this);
            chartTooltip.setBackgroundColor(Color.parseColor("#f39c12"));
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
            chartTooltip.setEnterAnimation(pvhX).setDuration(150);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
            chartTooltip.setExitAnimation(pvhY).setDuration(150);
            barChart.setTooltips(chartTooltip);

            // entryIndex is the bar's position, which matches the meter's position in
            // showSessionChart. Tapping bar 2 therefore shows the male and female counts of meter
            // 2 of the selected session.
            barChart.setOnEntryClickListener(new com.db.chart.listener.OnEntryClickListener() {
                @Override
                public void onClick(int setIndex, int entryIndex, Rect rect) {
                    final String maleValue = detailsList.get(selectedIndex).getMeter().get(entryIndex).getMales();
                    final String femaleValue = detailsList.get(selectedIndex).getMeter().get(entryIndex).getFemales();
                    maleValueLabel.setText(maleValue);
                    femaleValueLabel.setText(femaleValue);

                    toolTip.animate().alpha(1f).setDuration(200);
                }
            });

            // A tap on the chart view itself fades the male/female panel out over 100 ms.
            barChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolTip.animate().alpha(0f).setDuration(100);
                }
            });

            showSessionChart();

            // Builds names in detailsList order so a menu position equals a detailsList index.
            for (int i = 0; i < detailsList.size(); i++) {
                sessionNames.add(detailsList.get(i).getSession());
            }

            // Registering alone needs a long press; the click listener opens the same menu on a
            // plain tap.
            registerForContextMenu(sessionButton);

            sessionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContextMenu(sessionButton);
                }
            });

            if (trafficDetails != null && trafficDetails.getSessionCounts() != null && trafficDetails.getSessionCounts().size() > 0) {
                AppUtils.showViews(sessionsRecycler);
                // Session counts are shown as a horizontal, non-reversed strip.
                sessionsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                SessionCountAdapter sessionCountAdapter = new SessionCountAdapter(this, trafficDetails.getSessionCounts());
                sessionsRecycler.setAdapter(sessionCountAdapter);
            } else {
                AppUtils.hideViews(sessionsRecycler);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Redraws the bar chart for detailsList[selectedIndex] and updates the sort button and hint.
     * showTraffic and onContextItemSelected both call it after setting selectedIndex.
     */
    public final void showSessionChart() {
        try {
            String session = detailsList.get(selectedIndex).getSession();

            // These three session names mean no filter: the button reads SORT and the hint invites
            // sorting; any other name is shown on the button.
            if (session.equals("Total") || session.equals("Over All") || session.equals("Reset")) {
                sessionButton.setText("SORT");
                sortInfoLabel.setText("Click Sort to Check Live Gym Traffic at different parts of the day");
            } else {
                sessionButton.setText(session);
                sortInfoLabel.setText("Traffic statistics are sorted by");
            }

            ChartSet set = new com.db.chart.model.BarSet();

            List<FCTrafficDetailsDO.Meter> meters = detailsList.get(selectedIndex).getMeter();
            for (int i = 0; i < meters.size(); i++) {
                // One bar per meter, labelled with its day and as tall as its parsed check-in
                // total. A non-numeric total throws before the old data is cleared, so the
                // previous chart stays.
                ChartEntry data = new com.db.chart.model.Bar(meters.get(i).getDay(), Float.parseFloat(meters.get(i).getTotalCheckins()));

                // Only the first five bars get a fixed color here; a sixth or later bar keeps the
                // chart library's default.
                switch (i) {
                    case 0: {
                        data.setColor(Color.parseColor("#77c63d"));
                        break;
                    }
                    case 1: {
                        data.setColor(Color.parseColor("#27ae60"));
                        break;
                    }
                    case 2: {
                        data.setColor(Color.parseColor("#47bac1"));
                        break;
                    }
                    case 3: {
                        data.setColor(Color.parseColor("#16a085"));
                        break;
                    }
                    case 4: {
                        data.setColor(Color.parseColor("#3498db"));
                        break;
                    }
                }
                set.addEntry(data);
            }

            // Clearing first leaves exactly one bar set; otherwise each session choice would add
            // another set beside the old one.
            barChart.getData().clear();
            barChart.addData(set);
            Animation chartTask = new Animation();
            chartTask.setEndAction(refreshTask);
            // Axis labels are turned off, so day names exist only in the data.
            barChart.setXLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.NONE);
            barChart.show(chartTask);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Maps the chosen menu title back to a detailsList index through sessionNames. With names
     * [Total, Morning, Evening] and selectedIndex 0, picking "Evening" gives 2, redraws and
     * returns true. An unknown title or the session already shown returns false with no redraw.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The cast holds because every item is added in onCreateContextMenu with a String title
        // from sessionNames.
        String sessionName = (String) item.getTitle();

        int i = Arrays.asList(sessionNames.toArray()).indexOf(sessionName);

        if (i == -1) {
            return false;
        }

        if (selectedIndex != i) {
            selectedIndex = i == -1 ? 0 : i;
            showSessionChart();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle("Select Session");
        // Item ids are positions in sessionNames, though selection is matched by title, not by id.
        for (int i = 0; i < sessionNames.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, sessionNames.get(i));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled; errors tagged for other classes
        // are ignored.
        if (errorResponse.getClassName().equals(FCTrafficActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the visible lifecycle, so events posted while stopped are not
        // delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(TrafficDetailsDO trafficDetailsDO) {
        AppUtils.dismissProgressDialog(this);
        this.trafficDetails = trafficDetailsDO;
        detailsList = trafficDetailsDO.getLastWeekTraffic();
        showTraffic();
    }

    @Subscribe
    public void onSuccessEvent(List<FCTrafficDetailsDO> fcTrafficDetailsDOs) {
        AppUtils.dismissProgressDialog(this);

        try {
            if (fcTrafficDetailsDOs.size() <= 0) {
                return;
            }

            FCTrafficDetailsDO fcTrafficDetailsDO = fcTrafficDetailsDOs.get(0);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
            return;
        }

        detailsList = fcTrafficDetailsDOs;

        showTraffic();
    }

    /**
     * Binds each SessionStatsDO title and count into one item of the horizontal sessions list.
     */
    public class SessionCountAdapter extends RecyclerView.Adapter<SessionCountAdapter.SessionCountViewHolder> {

        public List<SessionStatsDO> sessionStats;
        public Context context;

        public SessionCountAdapter(Context context, List<SessionStatsDO> sessionStats) {
            this.sessionStats = sessionStats;
            this.context = context;
        }

        @Override
        public FCTrafficActivity.SessionCountAdapter.SessionCountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_count_list_item, parent, false);
            FCTrafficActivity.SessionCountAdapter.SessionCountViewHolder viewHolder =
                    new FCTrafficActivity.SessionCountAdapter.SessionCountViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SessionCountViewHolder holder, int position) {
            try {
                // A binding error is logged, and the holder keeps whatever text it showed before.
                holder.titleLabel.setText(sessionStats.get(position).getTitle());
                holder.countLabel.setText(sessionStats.get(position).getCount());
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Never null here, because showTraffic builds this adapter only after checking that
            // the session counts are non-empty.
            return sessionStats.size();
        }

        public class SessionCountViewHolder extends RecyclerView.ViewHolder {

            public TextView titleLabel;
            public TextView countLabel;
            public LinearLayout container;

            /**
             * Being an inner class lets the holder reach the adapter's context to apply typefaces.
             */
            public SessionCountViewHolder(View itemView) {
                super(itemView);

                titleLabel = itemView.findViewById(R.id.title);
                countLabel = itemView.findViewById(R.id.count);
                container = itemView.findViewById(R.id.container);

                AppUtils.applyBoldTypeface(context, countLabel);
                AppUtils.applyRegularTypeface(context, titleLabel);
            }
        }
    }
}
