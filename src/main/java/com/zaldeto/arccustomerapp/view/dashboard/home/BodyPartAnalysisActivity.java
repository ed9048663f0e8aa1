/*
 * Shows a per-body-part breakdown of a customer's workout report as a pie chart, four summary
 * cards and a list, and in weight mode also a paged list of exercise graphs. onCreate picks one of
 * three report loads from the "screen" intent extra. The report arrives on the default EventBus in
 * onSuccessEvent, and showReport rebuilds parallel lists of sessions, names, counts and colours,
 * then the chart. Tapping a slice calls updateSummary with the slice index, which switches the
 * cards from totals to that body part. For the signed-in customer's own weight report it also
 * requests graph page 1 through loadVolumeGraph, and scrolling to the bottom requests further
 * pages that onWorkoutVolumeGraph appends to the shared volumeGraph list. The filter dialog and
 * the reset link change startDate, endDate and hasDateRange and reload the same report.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.callbacks.ProfileService;
import app.network.callbacks.WorkoutVolumeGraphCallback;
import app.util.Constants;
import app.dialogs.WorkoutReportFragment;
import app.dashboard.home.listeners.ScrollToTopTask;
import app.dashboard.home.listeners.blog.BodyPartAdapter;
import app.dashboard.home.listeners.blog.VolumeGraphAdapter;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The "screen" extra fixes the mode for the whole life of the activity: "wtAnalysis",
 * "cardioAnalysis", or anything else, which loads the running report. Most methods re-read that
 * extra rather than screenName. In cardio and running modes the totalReps, totalSets and
 * totalVolume fields and their cards carry other quantities such as time, calories and distance,
 * so the field names match only the weight mode.
 */
public class BodyPartAnalysisActivity extends AppCompatActivity implements View.OnClickListener, WorkoutReportFragment.WorkoutReportListener, ProfileService.ProfileListener {

    public RelativeLayout mainContainerLayout, resetFilterLayout;
    public TextView headerTxt, selectFilterTxt, resetTxt;
    public PieChart pieChart;
    public LinearLayout totalCountLayout, totalWorkoutLayout, totalSetsLayout, totalRepsLayout, totalVolumeLayout;
    public TextView totalWorkoutTxt, totalSetsTxt, totalVolumeTxt, totalRepsTxt, totalSetsLabelTxt, totalRepsLabelTxt, totalVolumeLabelTxt, totalWorkoutLabelTxt;
    public CardView totalSetsCard, totalRepsCard, totalVolumeCard, totalWorkoutCard;
    public RecyclerView bodyPartRecycler;
    public TextView errorTxt;
    public NestedScrollView dataScrollView;
    public LinearLayout emptyLayout;
    public RelativeLayout navBarLayout;
    public ImageButton backBtn;
    public ImageView filterBtn;
    /**
     * screenName and customerUserId come from the intent in onCreate. startDate and endDate stay
     * empty strings until the filter dialog submits a range, and they are passed to every report
     * and graph request as they stand.
     */
    public String screenName, customerUserId = "", startDate = "", endDate = "";
    /**
     * Starts false and becomes true only through submit; showReport reads it to decide whether the
     * reset row and the "start to end" text are shown.
     */
    public boolean hasDateRange = false;

    /**
     * Sums over the sessions kept by showReport, shown whenever no slice is selected. In cardio
     * mode they hold hours, calories and distance. In running mode only totalVolume, shown as
     * distance, and totalSessions reach the screen.
     */
    public float totalReps = 0, totalSets = 0, totalVolume = 0;
    public int totalSessions = 0;

    public List<WorkoutReportDO.BodyPartSession> bodyPartSessions = new ArrayList<>();
    /**
     * bodyPartNames, sessionCounts, sliceColors and sessionsWithData are appended in the same loop
     * iteration, so index k of each list describes the same body part and the pie entry with x
     * index k; updateSummary relies on this to look up a tapped slice in sessionsWithData.
     */
    public ArrayList<String> bodyPartNames = new ArrayList<>();
    public List<Integer> sessionCounts = new ArrayList<>();
    public ArrayList<Integer> sliceColors = new ArrayList<>();
    /**
     * Pie values built from sessionCounts, with the x index equal to the list position. When no
     * session in the report has a count above zero, a single zero-valued placeholder entry is
     * added instead.
     */
    public ArrayList<Entry> pieEntries = new ArrayList<>();
    public ArrayList<WorkoutReportDO.BodyPartSession> sessionsWithData = new ArrayList<>();
    public String allLabel = "Total";
    /**
     * Filled with five period labels in onCreate.
     */
    public List<String> filterOptions = new ArrayList<>();
    /**
     * Empty when no slice is selected, otherwise the selected slice index as text, as in "2".
     * onClick parses it back to pick the body part passed to TotalCheckInsActivity. Only the
     * wtAnalysis branch of updateSummary writes it, so in the other modes it stays empty.
     */
    public String selectedIndexText = "";
    public RecyclerView graphRecycler;
    public TextView graphNoDataTxt;
    public View graphView;
    /**
     * Backing list handed to graphAdapter in onCreate. It is changed only in place, by clear or
     * addAll, and each change is followed by notifyDataSetChanged on that adapter.
     */
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraph = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public VolumeGraphAdapter graphAdapter;
    public TextView graphHeaderTxt;
    /**
     * Last graph page response; its total count is what the scroll listener compares against
     * before requesting another page.
     */
    public WorkoutVolumeGraphDO volumeGraphData;

    /**
     * Graph page to request, starting at 1. Each slice selection resets it to 1, and the scroll
     * listener increments it before each further request.
     */
    public int pageIndex =1;
    /**
     * Body part of the last selected slice. If a newly selected session has a null or blank id,
     * the value is left unchanged, so the next graph request reuses the previous part.
     */
    public String graphBodyPartId = "";


    /**
     * Receives percentages because setUsePercentValues is on, and prints exactly one decimal: with
     * session counts 3 and 1 the slices read "75.0%" and "25.0%". A new DecimalFormat is built per
     * call, and any formatting exception yields "0%".
     */
    public ValueFormatter valueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
            DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
            try {
                return mFormat.format(v) + "%";
            } catch (Exception e) {
                return "0%";
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_part_analysis);
        // All setup runs in one try block. A failure, such as equalsIgnoreCase on a missing
        // "screen" extra, logs the error and skips everything after it, including the filter
        // options and the scroll listener.
        try {
            mainContainerLayout = findViewById(R.id.mainContainer);
            dataScrollView = findViewById(R.id.dataLayout);
            headerTxt = findViewById(R.id.newbodyPartLayoutHeader);
            resetFilterLayout = findViewById(R.id.resetFilterRelative);
            selectFilterTxt = findViewById(R.id.txtSelectFilter);
            resetTxt = findViewById(R.id.txtReset);
            pieChart = findViewById(R.id.piechart);
            totalCountLayout = findViewById(R.id.linearTotalCount);
            totalWorkoutCard = findViewById(R.id.totalWorkoutCV);
            totalWorkoutLayout = findViewById(R.id.linearTotalWorkout);
            totalWorkoutTxt = findViewById(R.id.txtTotalWorkout);
            totalWorkoutLabelTxt = findViewById(R.id.lblTotalorkout);
            totalSetsCard = findViewById(R.id.totalSetsCV);
            totalSetsLayout = findViewById(R.id.linearTotalSets);
            totalSetsTxt = findViewById(R.id.txtTotalSets);
            totalSetsLabelTxt = findViewById(R.id.lblTotalSets);
            totalRepsCard = findViewById(R.id.totalRepsCV);
            totalRepsLayout = findViewById(R.id.linearTotalReps);
            totalRepsTxt = findViewById(R.id.txtTotalReps);
            totalRepsLabelTxt = findViewById(R.id.lblTotalReps);
            totalVolumeCard = findViewById(R.id.totalVolumeCV);
            totalVolumeLayout = findViewById(R.id.linearTotalVolume);
            totalVolumeTxt = findViewById(R.id.txtTotalVolume);
            totalVolumeLabelTxt = findViewById(R.id.lblTotalVolume);
            bodyPartRecycler = findViewById(R.id.bodyPartRV);
            errorTxt = findViewById(R.id.errorTxt);
            emptyLayout = findViewById(R.id.emptyLayout);
            navBarLayout = findViewById(R.id.navBarLayout);
            backBtn = findViewById(R.id.backBtn);
            filterBtn = findViewById(R.id.filterBtn);
            graphRecycler = findViewById(R.id.graphRV);
            graphNoDataTxt = findViewById(R.id.graphNoLblTxt);
            graphView = findViewById(R.id.graphView);
            graphHeaderTxt = findViewById(R.id.graphHEaderTxt);
            // This layout manager is replaced further down by the one kept in the layoutManager
            // field.
            graphRecycler.setLayoutManager(new LinearLayoutManager(BodyPartAnalysisActivity.this, LinearLayoutManager.VERTICAL, false));
            graphRecycler.setNestedScrollingEnabled(false);
            graphRecycler.setHasFixedSize(true);
            // All click targets route to onClick, which acts on the back button, the filter
            // button, the reset text and the workout card; the sets, reps and volume cards are
            // registered but have no case there.
            backBtn.setOnClickListener(this);
            filterBtn.setOnClickListener(this);
            resetTxt.setOnClickListener(this);
            totalWorkoutCard.setOnClickListener(this);
            totalSetsCard.setOnClickListener(this);
            totalRepsCard.setOnClickListener(this);
            totalVolumeCard.setOnClickListener(this);

            getIntent().getBooleanExtra("BodyPartsOnly", false);

            // Content views start hidden until showReport reveals the relevant ones; the
            // please-wait dialog covers the gap.
            AppUtils.hideViews(emptyLayout, navBarLayout, filterBtn, headerTxt, resetFilterLayout, totalCountLayout, bodyPartRecycler, errorTxt, pieChart,graphNoDataTxt);
            // At creation hasDateRange still holds its initial false, so this path hides the reset
            // row.
            if (hasDateRange) {
                AppUtils.showViews(resetFilterLayout);
                hasDateRange = true;
                selectFilterTxt.setText(startDate + " To " + endDate);
            } else {
                AppUtils.hideViews(resetFilterLayout);
                hasDateRange = false;
            }
            screenName = getIntent().getStringExtra("screen");
            // Compared with the stored user id in updateSummary and onClick to decide whether
            // graphs and the check-ins screen are offered.
            customerUserId = getIntent().getStringExtra("customerUserId");
            // The mode branches here must match those in updateSummary, showReport, onClick and
            // submit, which each re-read the same extra. Cardio mode also restyles the workout
            // card to black text on a white background before loading.
            if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                headerTxt.setText(getResources().getString(R.string.lbl_weight_analysis));
                new ProfileService(this).loadWoReport(startDate, endDate, customerUserId);
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                headerTxt.setText("Cardio Analysis");
                totalWorkoutTxt.setTextColor(Color.parseColor("#000000"));
                totalWorkoutLabelTxt.setTextColor(Color.parseColor("#000000"));
                totalWorkoutLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                new ProfileService(this).loadCardioReport(startDate, endDate, customerUserId);
            } else {
                headerTxt.setText(getResources().getString(R.string.lbl_weight_analysis));
                new ProfileService(this).loadRunningReport(startDate, endDate, customerUserId);
            }
            // Shown after the request is started; onSuccessEvent or onErrorEvent dismisses it.
            AppUtils.showPleaseWait(this);
            filterOptions.add("Total");
            filterOptions.add("This Week");
            filterOptions.add("This Month");
            filterOptions.add("Last Week");
            filterOptions.add("Last Month");

            setupVisibility();
            // The adapter gets volumeGraph, the same list that onWorkoutVolumeGraph fills and
            // updateSummary empties.
            graphAdapter = new VolumeGraphAdapter(this, volumeGraph, (String) pieChart.getCenterText());
            graphRecycler.setAdapter(graphAdapter);
            // Replaces the manager set near the top and is kept in a field because the scroll
            // listener reads item positions from it.
            layoutManager=new LinearLayoutManager(BodyPartAnalysisActivity.this, LinearLayoutManager.VERTICAL, false);
            graphRecycler.setLayoutManager(layoutManager);
            graphRecycler.setHasFixedSize(true);
            graphRecycler.setNestedScrollingEnabled(false);
            dataScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child of the NestedScrollView is its content. It is null when
                    // nothing has been added yet, and then there is no height to compare.
                    View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                    if (lastChild == null)
                        return;

                    int childSize = scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight();
                    int parentSize = scrollView.getMeasuredHeight();
                    // The bottom is reached once scrollY covers the difference between content and
                    // viewport height. For example, 3000 px of content in an 1800 px view reaches
                    // the bottom at scrollY 1200. Requiring scrollY > oldScrollY limits this to
                    // downward scrolling.
                    if (scrollY >= childSize - parentSize && scrollY > oldScrollY) {
                        // reached the bottom while scrolling down
                        int firstVisibleItemPosition = layoutManager.getChildCount();
                        // More is requested only if the adapter holds fewer items than the
                        // server's total count and the attached child count plus the first visible
                        // position reaches the item count. Example: 5 attached rows, first visible
                        // at 15, 20 items loaded, total "35": 20 < 35 and 5 + 15 = 20 ≥ 20, so
                        // pageIndex becomes 2 and the next page is requested.
                        int lastVisibleItemPosition = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        int totalItemCount = lastVisibleItemPosition;
                        // volumeGraphData stays null until the first graph page arrives, so
                        // scrolling pages nothing before a slice has been selected and its graphs
                        // loaded.
                        if (volumeGraphData != null && totalItemCount < Integer.parseInt(volumeGraphData.getTotalCount())) {
                            if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount ) {
                                pageIndex++;
                                loadVolumeGraph();
                            }
                        }
                    }

                }
            });


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is done in onStart, and onStop has already unregistered by the time a
        // normal stop-then-destroy sequence reaches this call.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Rebuilds every list and total from scratch for each report, so a filtered reload replaces
     * the previous data instead of adding to it. Only sessions whose customerSessions count is
     * above zero are kept, and null reps, sets or volume values are left out of the sums.
     * Everything runs inside one try, so an exception logs and leaves the views as far as they
     * got.
     */
    public final void showReport(WorkoutReportDO wrdo) {
        try {
            AppUtils.showViews(headerTxt);
            new com.db.chart.model.BarSet();
            // Applied again here because submit and the reset link change hasDateRange before the
            // new report arrives.
            if (hasDateRange) {
                AppUtils.showViews(resetFilterLayout);
                hasDateRange = true;
                selectFilterTxt.setText(startDate + " to " + endDate);
            } else {
                AppUtils.hideViews(resetFilterLayout);
                hasDateRange = false;
            }
            bodyPartSessions.clear();
            pieEntries.clear();
            bodyPartNames.clear();
            sessionCounts.clear();
            sliceColors.clear();
            sessionsWithData.clear();
            totalReps = 0;
            totalSets = 0;
            totalVolume = 0;
            totalSessions = 0;
            // Example: sessions chest 3, back 0 and legs 1 keep chest and legs only. The totals
            // add just those two, and totalSessions becomes 4.
            if (wrdo.getBodyPartSession().size() > 0) {
                for (int i = 0; i < wrdo.getBodyPartSession().size(); i++) {
                    if (wrdo.getBodyPartSession().get(i).getCustomerSessions() > 0) {
                        sessionsWithData.add(wrdo.getBodyPartSession().get(i));
                        if (wrdo.getBodyPartSession().get(i).getTotalReps() != null) {
                            totalReps = totalReps + wrdo.getBodyPartSession().get(i).getTotalReps();
                        }
                        if (wrdo.getBodyPartSession().get(i).getTotalSets() != null) {
                            totalSets = totalSets + wrdo.getBodyPartSession().get(i).getTotalSets();
                        }
                        if (wrdo.getBodyPartSession().get(i).getTotalVolume() != null) {
                            totalVolume = totalVolume + wrdo.getBodyPartSession().get(i).getTotalVolume();
                        }
                        if (Integer.parseInt(String.valueOf(wrdo.getBodyPartSession().get(i).getCustomerSessions())) != 0) {
                            totalSessions = totalSessions + wrdo.getBodyPartSession().get(i).getCustomerSessions();
                        }
                        // slice colour by position, with separate palettes for two app builds
                        if (i == 0) {

                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#2D1E08"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#89060C"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF9A88"));
                            }
                        } else if (i == 1) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#715F3B"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#241C1C"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#F27CB3"));
                            }
                        } else if (i == 2) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#503D15"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#DB1213"));
                            } else {

                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF8181"));
                            }
                        } else if (i == 3) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#110A02"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#330404"));
                            } else {
                                wrdo
                                        .getBodyPartSession().get(i).setColorCode(Color.parseColor("#2F4858"));
                            }
                        } else if (i == 4) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#281A07"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#590303"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#62557D"));
                            }
                        } else if (i == 5) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#4D402D"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#0D0909"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#41506E"));
                            }
                        } else if (i == 6) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#423219"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C450506"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#8881CB"));
                            }
                        } else if (i == 7) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#695735"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#140101"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C25E6B"));
                            }
                        } else if (i == 8) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#867758"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#9B3030"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#C65261"));
                            }
                        } else if (i == 9) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#000005"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#453E3E"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#00D3DC"));
                            }
                        } else if (i == 10) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#01000E"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#E03636"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#6064E6"));
                            }
                        } else if (i == 11) {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#272634"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#522A2A"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#518071"));
                            }
                        } else {
                            if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandone")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#968F84"));
                            } else if (getApplicationContext().getPackageName().equalsIgnoreCase("com.example.brandtwo")) {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#342929"));
                            } else {
                                wrdo.getBodyPartSession().get(i).setColorCode(Color.parseColor("#FF9A88"));
                            }
                        }
                        // The colour is stored on the session object as well as in sliceColors, so
                        // it travels with the entries of sessionsWithData.
                        sliceColors.add(wrdo.getBodyPartSession().get(i).getColorCode());
                        bodyPartNames.add(wrdo.getBodyPartSession().get(i).getBodyPartName());
                        sessionCounts.add(wrdo.getBodyPartSession().get(i).getCustomerSessions());

                    }
                }
            }

            for (int i = 0; i < sessionCounts.size(); i++) {
                // Entry takes the value first and the x index second. The value is the session
                // count, and the x index is the position that onValueSelected later passes to
                // updateSummary.
                pieEntries.add(new Entry(sessionCounts.get(i), i));
            }

            try {
                // With no kept session the chart would get no values, so a single zero entry with
                // an empty name and a fixed colour is added. After this, bodyPartNames is
                // non-empty unless this block throws.
                if (pieEntries.size() == 0) {
                    sliceColors.add(Color.parseColor("#FF9A88"));
                    bodyPartNames.add("");
                    sessionCounts.add(0);
                    pieEntries.add(new Entry(sessionCounts.get(0), 0));
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            try {
                // Starts in the unselected state, showing the totals just computed.
                updateSummary(true, 0);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            // With kept sessions, the list gets a new BodyPartAdapter over sessionsWithData for
            // each report. Otherwise the list is hidden and the mode's no-data text goes to both
            // errorTxt and the chart.
            if (sessionsWithData.size() > 0) {
                AppUtils.showViews(mainContainerLayout, navBarLayout, filterBtn, pieChart, totalCountLayout, bodyPartRecycler);
                // The chart hidden here is shown again below whenever bodyPartNames is non-empty.
                AppUtils.hideViews(pieChart, errorTxt);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                bodyPartRecycler.setLayoutManager(layoutManager);
                BodyPartAdapter adapter = new BodyPartAdapter(this, sessionsWithData, allLabel, screenName);
                bodyPartRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.hideViews(bodyPartRecycler, errorTxt);
                AppUtils.showViews(mainContainerLayout, navBarLayout, filterBtn, totalCountLayout, pieChart, errorTxt);
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorTxt.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorTxt.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                } else {
                    errorTxt.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                }
            }
            // Runs only when bodyPartNames is non-empty, which the placeholder above normally
            // ensures. The else branch puts "--" in every card and shows the no-data text.
            if (bodyPartNames.size() > 0) {
                AppUtils.showViews(pieChart);
                PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                pieDataSet.setSliceSpace(0.4f);
                pieDataSet.setColors(sliceColors);
                PieData pieData = new PieData(bodyPartNames, pieDataSet);
                pieData.setValueTextSize(14f);
                pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
                pieData.setValueTextColor(Color.parseColor("#FFFFFF"));
                pieDataSet.setValueFormatter(valueFormatter);
                pieChart.setCenterText("");
                pieChart.setCenterTextSize(18f);
                pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                pieChart.setTransparentCircleRadius(0.43f);
                pieChart.setDrawSlicesUnderHole(true);
                // With percent values on, each slice's value becomes its share of the sum of all
                // session counts, and that share is the number valueFormatter prints.
                pieChart.setUsePercentValues(true);
                pieChart.setRotationEnabled(false);
                pieChart.setTransparentCircleRadius(43f);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDescription("");
                pieChart.animateXY(1000, 1000);
                // Selecting a slice hands its x index to updateSummary through
                // updateChartSelection. Clearing the selection returns the cards and centre text
                // to the totals.
                pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                        updateChartSelection(BodyPartAnalysisActivity.this, false, e.getXIndex(), e.getVal());
                    }

                    @Override
                    public void onNothingSelected() {
                        updateChartSelection(BodyPartAnalysisActivity.this, true, 0, 0.0f);
                    }
                });
                pieChart.setData(pieData);
                pieChart.invalidate();
            } else {
                AppUtils.hideViews(bodyPartRecycler, resetFilterLayout);
                AppUtils.showViews(mainContainerLayout, navBarLayout, filterBtn, pieChart, totalCountLayout, errorTxt);
                totalRepsTxt.setText("--");
                totalSetsTxt.setText("--");
                totalVolumeTxt.setText("--");
                totalWorkoutTxt.setText("--");
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    errorTxt.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    errorTxt.setText("No data found for cardio analysis");
                    pieChart.setNoDataText("No data found for cardio analysis");
                } else {
                    errorTxt.setText(getResources().getString(R.string.lbl_no_workout_analysis));
                    pieChart.setNoDataText(getResources().getString(R.string.lbl_no_workout_analysis));
                }
                if (hasDateRange) {
                    AppUtils.showViews(resetFilterLayout);
                    selectFilterTxt.setText(startDate + " to " + endDate);
                } else {
                    AppUtils.hideViews(resetFilterLayout);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Static entry point used by the chart listener. The value argument is not used; only the
     * emptiness flag and the index reach updateSummary.
     */
    public static void updateChartSelection(BodyPartAnalysisActivity reportActivity, boolean isEmptySelection, int pieIndex, float value) {
        reportActivity.updateSummary(isEmptySelection, pieIndex);
    }

    /**
     * Fills the cards either with totals, when isEmptySelection is true, or with the session at
     * pieIndex in sessionsWithData; that index matches the slice's x index because both were built
     * in the same order. Labels are rewritten for the current mode on every call. An index with no
     * matching session throws, and the catch only logs it.
     */
    public final void updateSummary(boolean isEmptySelection, int pieIndex) {
        try {
            if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                totalWorkoutLabelTxt.setText(getResources().getString(R.string.lbl_total_workout));
                totalSetsLabelTxt.setText("Total Sets");
                totalRepsLabelTxt.setText("Total Reps");
                totalVolumeLabelTxt.setText("Total Volume");
                // Deselecting also empties the graph list and hides its header, list and no-data
                // text, so graphs never stay on screen for the totals view.
                if (isEmptySelection) {
                    selectedIndexText = "";
                    totalRepsTxt.setText(String.valueOf(totalReps));
                    totalSetsTxt.setText(String.valueOf(totalSets));
                    totalVolumeTxt.setText(String.valueOf(totalVolume) + " Kg");
                    totalWorkoutTxt.setText(String.valueOf(totalSessions));
                    pieChart.setCenterText("");
                    graphHeaderTxt.setText("");
                    volumeGraph.clear();
                    graphAdapter.notifyDataSetChanged();
                    AppUtils.hideViews(graphHeaderTxt,graphRecycler);
                    AppUtils.hideViews(graphNoDataTxt);


                } else {
                    selectedIndexText = "" + pieIndex;
                    WorkoutReportDO.BodyPartSession reportData = sessionsWithData.get(pieIndex);
                    // A null or blank id keeps the previous graphBodyPartId.
                    if (reportData.getBodyPartId() != null && !reportData.getBodyPartId().trim().equalsIgnoreCase("")) {
                        graphBodyPartId = reportData.getBodyPartId();
                    }
                    if (reportData.getTotalReps() != null) {
                        totalRepsTxt.setText(String.valueOf(reportData.getTotalReps()));
                    } else {
                        totalRepsTxt.setText("0");
                    }
                    if (reportData.getTotalSets() != null) {
                        totalSetsTxt.setText(String.valueOf(reportData.getTotalSets()));
                    } else {
                        totalSetsTxt.setText("0");
                    }
                    if (reportData.getTotalVolume() != null) {
                        totalVolumeTxt.setText(String.valueOf(reportData.getTotalVolume()) + " Kg");
                    } else {
                        totalVolumeTxt.setText("0 Kg");
                    }
                    if (reportData.getCustomerSessions() != null) {
                        totalWorkoutTxt.setText(String.valueOf(reportData.getCustomerSessions()));
                    } else {
                        totalWorkoutTxt.setText("0");
                    }
                    pieChart.setCenterText(reportData.getBodyPartName());
                    // Graphs are requested only when the report belongs to the signed-in user,
                    // compared case-insensitively with the stored user id. Page 1 restarts paging,
                    // and onWorkoutVolumeGraph then clears the old list before adding the new one.
                    if (customerUserId.equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, ""))) {
                        pageIndex = 1;
                        loadVolumeGraph();
                    }
                }
            } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                // Cardio mode reuses the weight fields: reps as time in hours, sets as calories
                // and volume as distance. The graph views are hidden on every call in this mode.
                totalWorkoutLabelTxt.setText("Total Sessions");
                totalSetsLabelTxt.setText("Calories Burned");
                totalRepsLabelTxt.setText("Total Time");
                totalVolumeLabelTxt.setText("Total Distance");
                AppUtils.hideViews(graphView,graphRecycler,graphNoDataTxt,graphHeaderTxt);

                if (isEmptySelection){
                    totalRepsTxt.setText(String.valueOf(totalReps)+" hr");
                    totalSetsTxt.setText(String.valueOf(totalSets)+" kcal");
                    totalVolumeTxt.setText(String.valueOf(totalVolume)+" km");
                    totalWorkoutTxt.setText(String.valueOf(totalSessions));
                    pieChart.setCenterText("");
                }
                else {
                    WorkoutReportDO.BodyPartSession reportData = sessionsWithData.get(pieIndex);
                    if (reportData.getTotalReps() != null) {
                        totalRepsTxt.setText(String.valueOf(reportData.getTotalReps()+" hr"));
                    } else {
                        totalRepsTxt.setText("0 hr");
                    }
                    if (reportData.getTotalSets() != null) {
                        totalSetsTxt.setText(String.valueOf(reportData.getTotalSets()+" kcal"));
                    } else {
                        totalSetsTxt.setText("0 kcal");
                    }
                    if (reportData.getTotalVolume() != null) {
                        totalVolumeTxt.setText(String.valueOf(reportData.getTotalVolume()+" Km"));
                    } else {
                        totalVolumeTxt.setText("0 km");
                    }
                    if (reportData.getCustomerSessions() != null) {
                        totalWorkoutTxt.setText(String.valueOf(reportData.getCustomerSessions()));
                    } else {
                        totalWorkoutTxt.setText("0");
                    }
                    pieChart.setCenterText(reportData.getBodyPartName());
                }


            } else {

                // Running mode uses two cards: workouts, and distance taken from totalVolume and
                // shown in the sets card. The reps and volume cards are hidden on each call.
                totalWorkoutLabelTxt.setText(getResources().getString(R.string.lbl_total_workout));
                totalSetsLabelTxt.setText("Total Distance");
                AppUtils.hideViews(graphView,graphRecycler,graphNoDataTxt,graphHeaderTxt);

                if (isEmptySelection) {
                    totalWorkoutTxt.setText(String.valueOf(totalSessions));
                    totalSetsTxt.setText(String.valueOf(totalVolume) + " km");
                    pieChart.setCenterText("");
                } else {
                    WorkoutReportDO.BodyPartSession reportData = sessionsWithData.get(pieIndex);
                    if (reportData.getTotalReps() != null) {
                        totalWorkoutTxt.setText(String.valueOf(reportData.getCustomerSessions()));
                    } else {
                        totalWorkoutTxt.setText("0");
                    }
                    if (reportData.getTotalVolume() != null) {
                        totalSetsTxt.setText(String.valueOf(reportData.getTotalVolume() + " km"));
                    } else {
                        totalSetsTxt.setText("0 km");
                    }
                    pieChart.setCenterText(reportData.getBodyPartName());
                }
                AppUtils.hideViews(totalRepsCard,totalVolumeCard);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Only sets typefaces, bold for the header and values and light for the labels; it changes no
     * visibility.
     */
    public final void setupVisibility() {
        AppUtils.applyBoldTypeface(this, headerTxt, totalSetsLayout, totalWorkoutTxt, resetTxt,  totalSetsTxt, totalRepsTxt, totalVolumeTxt,graphHeaderTxt);
        AppUtils.applyRegularTypeface(this, selectFilterTxt, graphNoDataTxt);
        AppUtils.applyLightTypeface(this, totalWorkoutLabelTxt, totalSetsLabelTxt, totalRepsLabelTxt, totalVolumeLabelTxt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.filterBtn:
                new WorkoutReportFragment().show(getSupportFragmentManager(), "");
                break;
            // Clears the range and the highlight, then reloads the unfiltered report for the
            // current mode. Weight mode also empties and hides the graph list, since no slice is
            // selected after the reload.
            case R.id.txtReset:
                startDate = "";
                endDate = "";
                hasDateRange = false;
                // The cast selects the array overload of highlightValues, and null clears any
                // slice highlight before the reload.
                pieChart.highlightValues((Highlight[]) null);
                if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
                    headerTxt.setText(getResources().getString(R.string.lbl_weight_analysis));
                    new ProfileService(this).loadWoReport(startDate, endDate, customerUserId);
                    AppUtils.showPleaseWait(this);
                    volumeGraph.clear();
                    graphAdapter.notifyDataSetChanged();
                    AppUtils.hideViews(graphRecycler, graphNoDataTxt,graphHeaderTxt);

                } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
                    headerTxt.setText("Cardio Analysis");
                    new ProfileService(this).loadCardioReport(startDate, endDate, customerUserId);
                    AppUtils.showPleaseWait(this);
                } else {
                    headerTxt.setText(getResources().getString(R.string.lbl_weight_analysis));
                    new ProfileService(this).loadRunningReport(startDate, endDate, customerUserId);
                    AppUtils.showPleaseWait(this);
                }
                break;
            // Opens the check-ins screen only for the signed-in customer's own report, and only in
            // "wtAnalysis" or "runningAnalysis" mode. With no slice selected it sends type
            // "TOTAL_CHECKINS"; otherwise it sends the selected body part's id and name.
            // selectedIndexText is written only in weight mode, so running mode always sends the
            // totals request.
            case R.id.totalWorkoutCV:
                if (Preferences.getInstance().getString(Preferences.userId, "").trim().equalsIgnoreCase(customerUserId)) {
                    if (screenName.trim().equalsIgnoreCase("wtAnalysis") || screenName.trim().equalsIgnoreCase("runningAnalysis")) {
                        Intent intent = new Intent(this, TotalCheckInsActivity.class);
                        int pos;
                        if (selectedIndexText.equals("")) {
                            intent.putExtra("type", "TOTAL_CHECKINS");
                        } else {
                            pos = Integer.parseInt(selectedIndexText);
                            intent.putExtra("bodyPartId", sessionsWithData.get(pos).getBodyPartId());
                            intent.putExtra("displayName", sessionsWithData.get(pos).getBodyPartName());
                        }
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void submit(String startDate, String endDate, boolean hasDateRange) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.hasDateRange = hasDateRange;
        if (getIntent().getStringExtra("screen").equalsIgnoreCase("wtAnalysis")) {
            headerTxt.setText(getResources().getString(R.string.lbl_weight_analysis));
            new ProfileService(this).loadWoReport(this.startDate, this.endDate,customerUserId);
        } else if (getIntent().getStringExtra("screen").equalsIgnoreCase("cardioAnalysis")) {
            headerTxt.setText("Cardio Analysis");
            new ProfileService(this).loadCardioReport(this.startDate, this.endDate,customerUserId);
        } else {
            headerTxt.setText(getResources().getString(R.string.lbl_weight_analysis));
            new ProfileService(this).loadRunningReport(this.startDate, this.endDate,customerUserId);
        }
        AppUtils.showPleaseWait(this);
    }


    /**
     * Requests one page of the max-weight graphs of the selected body part (own data only).
     */
    public final void loadVolumeGraph() {
        // The service is built with this activity and its listener is also set to this activity.
        // WorkoutVolumeGraphCallback is given that service. The request uses the current
        // customerUserId, graphBodyPartId, startDate, endDate and pageIndex, plus an empty string
        // argument.
        ProfileService profileService = new ProfileService(this);
        profileService.listener = this;
        ProfileService.profileApi.getWoGraph(Constants.appApiKey, Constants.formContentType, customerUserId, graphBodyPartId, startDate, endDate, "", pageIndex)
                .enqueue(new WorkoutVolumeGraphCallback(profileService));
    }

    @Override
    public void onWorkoutVolumeGraph(WorkoutVolumeGraphDO rbae) {

        try {
            volumeGraphData=rbae;
            if (rbae.getVolumeGraphs().size() == 0 && pageIndex==1){
                AppUtils.hideViews(graphRecycler,graphHeaderTxt);
                AppUtils.showViews(graphNoDataTxt);
                graphHeaderTxt.setText("");
                graphNoDataTxt.setText("No exercise graphs found. Log your sets on check-in to view graphs here.");
            }else {

                AppUtils.hideViews(graphNoDataTxt);
                AppUtils.showViews(graphRecycler,graphHeaderTxt);
                graphHeaderTxt.setText("Exercise max weight graphs");
                // parseInt throws on a null or non-numeric total count before the list is changed,
                // sending control to the catch, which blanks the header.
                int totalItemCount = Integer.parseInt(rbae.getTotalCount());
                if (pageIndex == 1) {
                    volumeGraph.clear();
                }
                volumeGraph.addAll(rbae.getVolumeGraphs());
                graphAdapter.notifyDataSetChanged();
            }

            // Posted 100 ms later on a Handler tied to the calling thread's looper, so it runs
            // after the adapter notification above. It runs for empty first pages too.
            new Handler().postDelayed(new ScrollToTopTask(BodyPartAnalysisActivity.this), 100);

        } catch (Exception e) {
            graphHeaderTxt.setText("");
            Logger.logError("graph error " + e.getLocalizedMessage());
        }
    }


    /**
     * The remaining ProfileListener methods do nothing on this screen; report load failures come
     * through onErrorEvent instead.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onBaseResponseReceived(BaseResponseDO brdo) {

    }

    @Override
    public void onBaseResponseFailed(BaseResponseDO brdo) {

    }

    @Override
    public void onChildForm(ChildFormDO childFormDo) {

    }

    @Override
    public void onPhysiotherapyFormDetails(PhysiotheraphyFormDetailsDO physioformDetails) {

    }

    @Override
    public void onCustomerFormDetails(CustomerFormDetailsDO customerFormDetails) {

    }


    @Override
    public void onAddChildForm(AddChildFormDO addchildFormDo) {

    }

    /**
     * The default bus is shared, so only errors tagged with this class's name are handled here:
     * the wait dialog is dismissed and a short snackbar is shown on the main container.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(BodyPartAnalysisActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainerLayout, "Failed to load data", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Unlike onErrorEvent, this does not check where the report came from. Any WorkoutReportDO
     * posted to the default bus while the activity is registered is rendered through showReport
     * after the wait dialog is dismissed.
     */
    @Subscribe
    public void onSuccessEvent(WorkoutReportDO responseDO) {
        AppUtils.dismissProgressDialog(this);
        showReport(responseDO);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs with the unregister in onStop, so events reach this activity only while it is started.
     * A report posted while it is stopped is not delivered here, and the wait dialog then remains
     * until another event arrives.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
}
