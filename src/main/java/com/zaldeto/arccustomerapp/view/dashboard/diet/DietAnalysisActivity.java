/*
 * Shows a seven-day diet analysis. On creation it takes the record date from the intent, or today,
 * as the last day of a week window. On each resume it asks a DietDaysPresenter for that window's
 * analysis, and the presenter answers through onDietPlanAnalysisLoaded or onError. The loaded
 * handler fills the goal and calorie figures, then draws a pie of the calorie breakdown and a bar
 * chart of daily intake. Tapping a bar switches to single-day mode (dateFilterActive plus
 * filterDate), where a reload refreshes only the pie. onResume, retry and the chart listeners all
 * choose a fetch path from that flag, so the flag and filterDate must change together.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.diet.CaloriesBreakdown;
import com.zaldeto.arccustomerapp.model.diet.DailyCaloriesIntake;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.CombinedChart.DrawOrder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter.diet.DietDaysPresenter;
import app.presenter.diet.DietDaysPresenter.DietDaysView;

/**
 * Serves as the click handler for its own views and as the presenter's view callback; of those
 * callbacks, only onDietPlanAnalysisLoaded and onError do any work here.
 */
public class DietAnalysisActivity extends AppCompatActivity implements OnClickListener, DietDaysView {

    public LinearLayout mainContainer;
    public ImageButton backBtn;
    public NestedScrollView scrollView;
    public TextView screenHeadingLbl;
    public RelativeLayout dateLayout;
    public ImageView dateSelectImg;
    public TextView selectedDateLbl;
    public View dateChartView;

    /**
     * Strings in yyyy-MM-dd sent to the presenter: the end is the chosen day and the start is six
     * days earlier, so the window covers seven days inclusive.
     */
    public String weekStartDate = "";
    public String weekEndDate = "";
    public TextView weekCalAnalysisLbl;

    /**
     * Held in yyyy/MM/dd, either from the "recordDate" extra or from today, and parsed once in
     * onCreate to seed the week window.
     */
    public String recordDate = "";
    public Date selectedDate;
    public Calendar calendar;
    public TextView goalTxt;
    public TextView goalLbl;
    public TextView weeklyWeightTargetTxt;
    public TextView weeklyReportLbl;

    /**
     * Figures kept between callbacks; dailyTargetCalories also decides whether
     * showDailyCaloriesChart builds its target line, so onDietPlanAnalysisLoaded sets it before
     * calling that method.
     */
    public double dailyTargetCalories = 0.0;
    public double weeklyTargetCalories = 0.0;
    public double caloriesConsumed = 0.0;
    public double calDeficitSurplus = 0.0;
    public double tmoCalTarget = 0.0;

    public TextView dailyTargetTxt;
    public TextView dailyTargetLbl;
    public TextView weeklyTargetTxt;
    public TextView weeklyTargetLbl;
    public TextView caloriesConsumedTxt;
    public TextView caloriesConsumedLbl;
    public TextView calDefSurTxt;
    public TextView calDefSurLbl;
    public TextView avgCalPerDayTxt;
    public TextView avgCalPerDayLbl;
    public TextView tmoCalTargetTxt;
    public TextView tmoCalTargetLbl;
    public View calBreakdownView;
    public TextView calBreakdownLbl;
    public PieChart calBreakdownChart;
    public TextView dietLogLbl;
    public TextView mealsLoggedTxt;
    public TextView mealsLoggedLbl;
    public TextView daysLoggedTxt;
    public TextView daysLoggedLbl;
    public TextView daysMissedTxt;
    public TextView daysMissedLbl;
    // diet chart
    public CombinedChart calChart;
    public TextView calAnalysisLbl;
    public LinearLayout analysisReportLayout;
    public LinearLayout dietLogLayout;
    public TextView viewLogsBtn;
    public TextView goalEndDateLbl;
    public TextView goalEndDateTxt;
    public TextView errorTxt;

    /**
     * The last analysis received; every load replaces it, whether for the week or for a single
     * day.
     */
    public DietPlanAnalysisDO dietPlanAnalysis = null;
    /**
     * Up to two decimals with no trailing zeros and no grouping, e.g. 1499.5 formats as "1499.5"
     * and 1200.0 as "1200".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public RelativeLayout dateFilterLayout;
    public TextView calFilterDateLbl;
    public TextView resetLbl;
    /**
     * True while one day picked from the bar chart is shown; filterDate then holds that bar's
     * yyyy-MM-dd record date, and fetchAnalysis sends it as both start and end.
     */
    public boolean dateFilterActive = false;
    public String filterDate = "";

    /**
     * pieColors is filled once in onCreate from a resource array, barColors is refilled on every
     * bar-chart draw, and the pie entry and label lists are rebuilt for each breakdown.
     */
    public ArrayList pieColors = new ArrayList();
    public ArrayList barColors = new ArrayList();
    public ArrayList pieEntries = new ArrayList();
    public ArrayList pieLabels = new ArrayList();

    /**
     * Labels pie slices with one decimal and a percent sign, e.g. 12.34 becomes "12.3%"; any
     * formatting exception falls back to "0%". The values are already percentages because the pie
     * uses percent values.
     */
    public ValueFormatter percentFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
            final DecimalFormat DECIMAL_FORMATTER = new DecimalFormat("###,###,##0.0");
            try {
                return DECIMAL_FORMATTER.format(value) + "%";
            } catch (Exception ex) {
                return "0%";
            }
        }
    };

    /**
     * Binds the views, wires up clicks, derives the week window and loads the pie colors. Any
     * exception is only logged, so a failure part way through skips the remaining setup instead of
     * crashing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan_analysis);
        try {

            weekCalAnalysisLbl = (TextView) findViewById(R.id.lblWeekCalAnalysis);
            viewLogsBtn = (TextView) findViewById(R.id.btnViewLogs);
            goalEndDateLbl = (TextView) findViewById(R.id.lblGoalEndDate);
            goalEndDateTxt = (TextView) findViewById(R.id.txtGoalEndDate);
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backBtn = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);
            screenHeadingLbl = (TextView) findViewById(R.id.lblScreenHeading);
            dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
            dateSelectImg = (ImageView) findViewById(R.id.dateSelectImg);
            selectedDateLbl = (TextView) findViewById(R.id.lblSelectedDate);
            //view
            calChart = (CombinedChart) findViewById(R.id.calChart);
            dateChartView = (View) findViewById(R.id.dateChartView);
            calAnalysisLbl = (TextView) findViewById(R.id.lblCalAnalysis);
            analysisReportLayout = (LinearLayout) findViewById(R.id.analysisReport);
            goalTxt = (TextView) findViewById(R.id.txtGoal);
            goalLbl = (TextView) findViewById(R.id.lblGoal);
            weeklyWeightTargetTxt = (TextView) findViewById(R.id.txtWeeklyWeightTarget);
            weeklyReportLbl = (TextView) findViewById(R.id.lblWeeklyReport);
            dailyTargetTxt = (TextView) findViewById(R.id.txtDailyTarget);
            dailyTargetLbl = (TextView) findViewById(R.id.lblDailyTarget);
            weeklyTargetTxt = (TextView) findViewById(R.id.txtWeeklyTarget);
            weeklyTargetLbl = (TextView) findViewById(R.id.lblWeeklyTarget);
            caloriesConsumedTxt = (TextView) findViewById(R.id.txtCalConsumed);
            caloriesConsumedLbl = (TextView) findViewById(R.id.lblCalConsumed);
            calDefSurTxt = (TextView) findViewById(R.id.txtCalDefSur);
            calDefSurLbl = (TextView) findViewById(R.id.lblCalDefSur);
            avgCalPerDayTxt = (TextView) findViewById(R.id.txtAvgCalPerDay);
            avgCalPerDayLbl = (TextView) findViewById(R.id.lblAvgCalPerDay);
            tmoCalTargetTxt = (TextView) findViewById(R.id.txtTmoCalTarget);
            tmoCalTargetLbl = (TextView) findViewById(R.id.lblTmoCalTarget);
            calBreakdownView = (View) findViewById(R.id.calBreakdownView);
            calBreakdownLbl = (TextView) findViewById(R.id.lblCalBreakdown);
            calBreakdownChart = (PieChart) findViewById(R.id.calBreakdownChart);
            dietLogLbl = (TextView) findViewById(R.id.lblDietLog);
            dietLogLayout = (LinearLayout) findViewById(R.id.dietLogLayout);
            mealsLoggedTxt = (TextView) findViewById(R.id.txtMealsLogged);
            mealsLoggedLbl = (TextView) findViewById(R.id.lblMealsLogged);
            daysLoggedTxt = (TextView) findViewById(R.id.txtDaysLogged);
            daysLoggedLbl = (TextView) findViewById(R.id.lblDaysLogged);
            daysMissedTxt = (TextView) findViewById(R.id.txtDaysMissed);
            daysMissedLbl = (TextView) findViewById(R.id.lblDaysMissed);
            calFilterDateLbl = (TextView) findViewById(R.id.lblCalFilterDate);
            dateFilterLayout = (RelativeLayout) findViewById(R.id.dateFilterLayout);
            resetLbl = (TextView) findViewById(R.id.resetLbl);
            errorTxt = (TextView) findViewById(R.id.errorTxt);

            //events
            backBtn.setOnClickListener(this);
            // These listeners, like backBtn's above, all go to onClick, which switches on the view
            // id.
            dateSelectImg.setOnClickListener(this);
            dietLogLayout.setOnClickListener(this);
            resetLbl.setOnClickListener(this);
            dailyTargetTxt.setOnClickListener(this);
            goalEndDateTxt.setOnClickListener(this);

            // goalTxt, dailyTargetTxt and goalEndDateTxt open the plan editor only while they show
            // the "+" placeholder.
            goalTxt.setOnClickListener(this);

            //apply fonts styles
            applyViewStyles();

            //show views
            AppUtils.showViews(screenHeadingLbl, dateLayout, calChart, dateChartView, calAnalysisLbl,
                    analysisReportLayout, calBreakdownView, calBreakdownLbl, calBreakdownChart, dietLogLayout, errorTxt);
            // The single-day banner stays hidden until a bar is tapped.
            AppUtils.hideViews(dateFilterLayout);

            // The extra is used only when it is present and non-empty; otherwise today is
            // formatted with the same yyyy/MM/dd pattern, so the parse below reads either source.
            recordDate = (getIntent().getStringExtra("recordDate") != null &&
                    !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) ?
                    getIntent().getStringExtra("recordDate") : AppUtils.formatDate(new Date(), "yyyy/MM/dd");

            selectedDate = AppUtils.parseDate(recordDate, "yyyy/MM/dd");
            Logger.logError("Data selectedDate " + selectedDate);
            calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Logger.logError("Data " + calendar.get(Calendar.DAY_OF_WEEK));
            calendar.get(Calendar.DAY_OF_WEEK);
            // The selected day becomes the last day of the window, so if it is a Sunday the window
            // starts on the Monday before it.
            weekEndDate = sdf.format(calendar.getTime());
            String weekEndDate2 = AppUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            Logger.logError("Data2 weekEndDate " + weekEndDate);

            // Calendar arithmetic carries across month and year boundaries, so the six-day step
            // back stays correct at the start of a month.
            calendar.add(Calendar.DATE, -6); //minus number would decrement the days
            weekStartDate = sdf.format(calendar.getTime());
            String weekStartDate2 = AppUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            Logger.logError("Data1 weekStartDate " + weekStartDate);
            // The header uses the readable dd MMM yyyy form, while the fields keep yyyy-MM-dd for
            // the presenter.
            selectedDateLbl.setText(weekStartDate2 + " to " + weekEndDate2);

            //colors
            pieColors = new ArrayList<Integer>();
            // Each entry is parsed with Color.parseColor; a malformed entry throws, and the outer
            // catch only logs it.
            String[] colors = getResources().getStringArray(R.array.weekly_diet_analysis_pie_chart);

            for (int counter = 0; counter < colors.length; counter++) {
                pieColors.add(Color.parseColor(colors[counter]));
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Loads on every resume and not only after creation, so coming back from the plan editor or
     * the calendar screen refreshes the figures in the current mode.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (dateFilterActive) {
            fetchAnalysis(this);
        } else {
            fetchWeekAnalysis(weekStartDate, weekEndDate);
        }
    }

    /**
     * Builds one pie slice per breakdown item, using the item's list index as its x index so the
     * selection listener can map a slice back to its item. Blank values become zero slices. The
     * chart appears only if at least one value was non-blank; otherwise errorTxt shows "No data
     * found". A non-numeric value throws before setData, so the catch logs it and the previous pie
     * stays on screen.
     */
    public final void showCaloriesBreakdown(final List<CaloriesBreakdown> breakdowns) {

        try {

            boolean isDataAvail = false;
            Float number = 0f;

            // Fresh lists on every call keep slices from an earlier load out of this one.
            pieEntries = new ArrayList<>();
            pieLabels = new ArrayList<>();
            pieEntries.clear();

            pieLabels.clear();

            for (int counter = 0; counter < breakdowns.size(); counter++) {

                if (breakdowns.get(counter).getValue().equalsIgnoreCase("")) {
                    number = 0f;
                } else {
                    // One non-blank value is enough to show the chart, e.g. values "", "40", "60"
                    // give entries 0, 40 and 60 at indexes 0, 1 and 2.
                    isDataAvail = true;
                    number = Float.valueOf(breakdowns.get(counter).getValue());
                }
                if (number == null)
                    number = 0.0f;
                // Entry(value, xIndex) uses the charting library's index-based API; the index
                // pairs each slice with the label added next.
                pieEntries.add(new Entry(number, counter));
                pieLabels.add(breakdowns.get(counter).getName());

            }
            if (isDataAvail) {
                AppUtils.hideViews(errorTxt);
                AppUtils.showViews(calBreakdownChart);

                PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
                pieDataSet.setSliceSpace(0.4f);

                // The label list and the data set line up by x index.
                @SuppressWarnings("deprecation")
                PieData pieData = new PieData(pieLabels, pieDataSet);
                pieData.setValueTextSize(14f);
                pieData.setValueTypeface(Typeface.DEFAULT);
                pieData.setValueTextColor(Color.parseColor("#FFFFFF"));

                // When there are more slices than colors, the library reuses the colors
                // cyclically.
                pieDataSet.setColors(pieColors);
                pieDataSet.setValueFormatter(percentFormatter);

                //chart style
                calBreakdownChart.highlightValues((Highlight[]) null);
                calBreakdownChart.setCenterText("");
                calBreakdownChart.setCenterTextSize(18f);
                calBreakdownChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
                calBreakdownChart.setTransparentCircleRadius(0.75f);
                calBreakdownChart.setDrawSlicesUnderHole(true);
                // The library turns slice values into shares of the total before formatting, e.g.
                // 40 and 60 are shown as 40% and 60%.
                calBreakdownChart.setUsePercentValues(true);
                calBreakdownChart.setRotationEnabled(false);
                // The second radius setting overrides the 0.75f set earlier.
                calBreakdownChart.setTransparentCircleRadius(43f);

                Legend legend = calBreakdownChart.getLegend();
                legend.setEnabled(false);

                calBreakdownChart.setDescription("");

                calBreakdownChart.animateXY(1000, 1000);
                calBreakdownChart.setClickable(false);
                calBreakdownChart.setOnClickListener(null);
                // Selecting a slice puts the item's name and raw value, followed by "g", in the
                // pie's center; deselecting blanks it. The value comes from the original list, not
                // the percentage.
                calBreakdownChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                    @Override
                    public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {

                        calBreakdownChart.setCenterText(breakdowns.get(entry.getXIndex()).getName() + "\n(" + breakdowns.get(entry.getXIndex()).getValue() + "g)");

                    }

                    @Override
                    public void onNothingSelected() {

                        calBreakdownChart.setCenterText("");

                    }
                });

                // The data is set last, after styling, and invalidate forces a redraw with the new
                // slices.
                calBreakdownChart.setData(pieData);
                calBreakdownChart.invalidate();

            } else {

                AppUtils.hideViews(calBreakdownChart);
                AppUtils.showViews(errorTxt);
                errorTxt.setText("No data found");

            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Draws one bar per intake day, labelled dd MMM, and makes tapping a bar switch the screen to
     * single-day mode for that bar's record date. Exceptions are only logged, which leaves the
     * earlier chart in place.
     */
    public final void showDailyCaloriesChart(final List<DailyCaloriesIntake> intakes) {

        try {


            final ArrayList<Entry> lineEntries = new ArrayList<>();
            LineData lineData = new LineData();

            // Seven equal points, one per day of the window, form a flat target line; the line is
            // skipped when no daily target is known.
            if (dailyTargetCalories > 0) {
                for (int counter = 0; counter < 7; counter++) {
                    lineEntries.add(new Entry((float) dailyTargetCalories, counter, ""));
                }
                LineDataSet lineDataSet = new LineDataSet(lineEntries, "");
                lineDataSet.setColor(getResources().getColor(R.color.openColor));
                lineDataSet.setDrawCubic(true);
                lineData.addDataSet(lineDataSet);
            }
            lineData.setDrawValues(false);


            ArrayList<BarEntry> barEntries = new ArrayList<>();
            ArrayList<String> barLabels = new ArrayList<>();

            // Cleared before refilling so repeated loads don't keep adding the same colors.
            barColors.clear();

            String[] colors = getResources().getStringArray(R.array.weekly_diet_analysis_bar_chart);

            for (int counter = 0; counter < colors.length; counter++) {
                barColors.add(Color.parseColor(colors[counter]));
            }

            for (int counter = 0; counter < intakes.size(); counter++) {

                Float number = 0.0f;

                // A value that can't be parsed leaves the bar at zero but keeps the day, so bar
                // indexes still match positions in intakes.
                try {
                    number = Float.valueOf(intakes.get(counter).getDailyEarnedCalories());
                } catch (Exception ex) {
                    Logger.logError("Bar data set in calories " + ex.getLocalizedMessage());
                }

                // Each bar keeps its record date as entry data; its x index is the list position
                // the tap listener reads back.
                barEntries.add(new BarEntry(
                        number, counter, intakes.get(counter).getRecordDate()
                ));
                // Reformats the yyyy-MM-dd record date as a two-digit day and a short month name
                // for the axis.
                barLabels.add(AppUtils.formatDate(AppUtils.parseDate(intakes.get(counter).getRecordDate(), "yyyy-MM-dd"), "dd MMM"));
            }

            BarDataSet dataSet = new BarDataSet(barEntries, "calories");
            dataSet.setHighlightEnabled(true);
            dataSet.setBarShadowColor(Color.rgb(255, 255, 255));
            dataSet.setColors(barColors);
            int valueColor = getResources().getColor(R.color.colorPrimaryDark);
            dataSet.setValueTextColor(valueColor);
            dataSet.setValueTextSize(10f);
            // Zero highlight alpha means a tapped bar isn't tinted, even though highlighting stays
            // on so taps still reach the listener.
            dataSet.setHighLightAlpha(0);
            dataSet.setHighLightColor(getResources().getColor(R.color.white));

            BarData barData = new BarData(barLabels);
            barData.setDrawValues(true);

            // The combined data shares the bar labels, so the x axis shows one label per day.
            CombinedData combinedData = new CombinedData(barLabels);
            lineEntries.size();
            barData.addDataSet(dataSet);
            // only the bar data is attached to the combined chart
            combinedData.setData(barData);

            XAxis xAxis = calChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            calChart.setDrawBarShadow(false);
            calChart.setDrawHighlightArrow(false);
            Legend legend = calChart.getLegend();
            legend.setEnabled(false);

                        XAxis xlabels = calChart.getXAxis();
            // Skipping zero labels forces every day's label to be drawn, even when the chart is
            // narrow.
            xlabels.setLabelsToSkip(0);


            calChart.setDescription("");
            YAxis rightAxis = calChart.getAxisRight();
            rightAxis.setEnabled(false);

            YAxis leftAxis = calChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);

            calChart.setPinchZoom(false);
            calChart.setDoubleTapToZoomEnabled(false);
            calChart.setDrawGridBackground(false);

            // Bars are drawn first and the line second, so any line sits on top of the bars.
            calChart.setDrawOrder(new DrawOrder[]{
                    DrawOrder.BAR, DrawOrder.LINE
            });

            // The old bar values and the chart are cleared before the new data is set, so bars
            // from a previous week don't remain.
            if (calChart.getBarData() != null) {
                BarData previousBarData = calChart.getBarData();
                previousBarData.clearValues();
            }
            calChart.clear();
            calChart.setData(combinedData);
            calChart.animate();
            calChart.refreshDrawableState();
            calChart.animateXY(1000, 1000);
            // The tap listener sets dateFilterActive and filterDate before fetching, because
            // fetchAnalysis reads filterDate from the activity and onDietPlanAnalysisLoaded
            // branches on the flag.
            calChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {

                    int i = entry.getXIndex();
                    dateFilterActive = true;
                    filterDate = intakes.get(i).getRecordDate();
                    fetchAnalysis(DietAnalysisActivity.this);


                }

                @Override
                public void onNothingSelected() {

                    // With no day filter it reloads the week; if a day is still filtered it
                    // reloads that day, so deselecting a bar doesn't leave single-day mode.
                    if ((filterDate == null || filterDate.equalsIgnoreCase("")) || !(dateFilterActive)) {
                        dateFilterActive = false;
                        fetchWeekAnalysis(weekStartDate, weekEndDate);
                    } else
                        fetchAnalysis(DietAnalysisActivity.this);
                }
            });
            calChart.invalidate();
        } catch (Exception e) {
            Logger.logError("combine data2 " + e.getLocalizedMessage());

        }
    }

    /**
     * Shows the progress dialog and creates a new presenter for each request, with this activity
     * as its view; the result arrives through onDietPlanAnalysisLoaded or onError, and both
     * dismiss the dialog.
     */
    public final void fetchWeekAnalysis(String startDate, String endDate) {

        AppUtils.showPleaseWait(this);
        DietDaysPresenter dietDaysPresenter = new DietDaysPresenter(DietAnalysisActivity.this);
        dietDaysPresenter.view = this;
        dietDaysPresenter.loadWeekAnalysis(startDate, endDate);
    }

    /**
     * Sends filterDate as both start and end, so the same week request returns a single day.
     * filterDate must be set first; an empty filterDate sends empty dates.
     */
    public static void fetchAnalysis(DietAnalysisActivity _this) {

        AppUtils.showPleaseWait(_this);
        DietDaysPresenter dietDaysPresenter = new DietDaysPresenter(_this);
        dietDaysPresenter.view = _this;
        dietDaysPresenter.loadWeekAnalysis(_this.filterDate, _this.filterDate);

    }

    /**
     * Dismisses the dialog before any parsing, so the spinner closes even if a field below throws.
     * In week mode it refreshes every figure and both charts; in single-day mode it shows the
     * banner and refreshes only the pie. The catch logs a failure, which leaves the later fields
     * showing their previous values.
     */
    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO dietPlanAnalysis) {

        AppUtils.dismissProgressDialog(this);
        try {

            this.dietPlanAnalysis = dietPlanAnalysis;

            if (!dateFilterActive) {
                // Clearing filterDate here lets a later deselect in onNothingSelected fall back to
                // the week.
                dateFilterActive = false;
                filterDate = "";
                AppUtils.showViews(screenHeadingLbl, dateLayout, calChart, dateChartView, calAnalysisLbl,
                        analysisReportLayout, calBreakdownView, calBreakdownLbl, calBreakdownChart, dietLogLayout);
                AppUtils.hideViews(dateFilterLayout);

                if (dietPlanAnalysis.getCustomerGoal() != null &&
                        !dietPlanAnalysis.getCustomerGoal().equalsIgnoreCase("")) {
                    goalTxt.setText(dietPlanAnalysis.getCustomerGoal());
                } else {
                    // The "+" placeholder also triggers onClick to open the plan editor.
                    goalTxt.setText("+");
                }

                if (dietPlanAnalysis.getCustomerWeeklyWeightTarget() != null &&
                        !dietPlanAnalysis.getCustomerWeeklyWeightTarget().equalsIgnoreCase("") &&
                        !dietPlanAnalysis.getCustomerWeeklyWeightTarget().equals("0.0")) {
                    weeklyWeightTargetTxt.setText(dietPlanAnalysis.getCustomerWeeklyWeightTarget() + " kg");
                } else {
                    weeklyWeightTargetTxt.setText("--");
                }

                if (dietPlanAnalysis.getDailyTargetCalories() != null &&
                        !dietPlanAnalysis.getDailyTargetCalories().equalsIgnoreCase("")) {
                    // parseDouble throws on non-numeric text, and the outer catch ends the update.
                    // The weekly target is the daily target times 7, e.g. 2000 gives 14000.0.
                    dailyTargetCalories = Double.parseDouble(dietPlanAnalysis.getDailyTargetCalories());
                    weeklyTargetCalories = dailyTargetCalories * (double) 7;

                    dailyTargetTxt.setText(dietPlanAnalysis.getDailyTargetCalories());
                    // " kcal" is added only when the server value isn't blank after trimming.
                    if (!dailyTargetTxt.getText().toString().trim().equals("")) {
                        dailyTargetTxt.setText(dailyTargetTxt.getText().toString().trim() + " kcal");
                    }
                } else {
                    dailyTargetCalories = 0.0;
                    dailyTargetTxt.setText("+");
                }

                if (weeklyTargetCalories > 0) {
                    // String.valueOf keeps the ".0", e.g. "14000.0 kcal", unlike fields formatted
                    // with decimalFormat.
                    weeklyTargetTxt.setText(String.valueOf(weeklyTargetCalories) + " kcal");
                } else {
                    weeklyTargetTxt.setText("--");
                }

                if (dietPlanAnalysis.getCaloriesConsumed() != null &&
                        !dietPlanAnalysis.getCaloriesConsumed().equalsIgnoreCase("")) {
                    caloriesConsumed = Double.parseDouble(dietPlanAnalysis.getCaloriesConsumed());
                    caloriesConsumedTxt.setText(decimalFormat.format(caloriesConsumed) + " kcal");
                } else {
                    caloriesConsumedTxt.setText("0 kcal");
                }

                if (dietPlanAnalysis.getDailyTargetCalories() != null &&
                        !dietPlanAnalysis.getDailyTargetCalories().equalsIgnoreCase("")) {
                    // Weekly target minus consumed: 14000 - 12500.5 = 1499.5 shows "1499.5 kcal"
                    // as a deficit; 14000 - 15000 = -1000 shows "1000 kcal" as a surplus. Zero
                    // counts as a surplus.
                    calDeficitSurplus = weeklyTargetCalories - caloriesConsumed;
                    if (calDeficitSurplus > 0) {
                        calDefSurTxt.setText(decimalFormat.format(calDeficitSurplus) + " kcal");
                        calDefSurLbl.setText("Calories Deficit");
                    } else {
                        // Removes the minus sign so a surplus appears as a positive amount.
                        calDefSurTxt.setText(String.valueOf(decimalFormat.format(calDeficitSurplus)).replace("-", "") + " kcal");
                        calDefSurLbl.setText("Calories Surplus");
                    }
                } else {
                    calDefSurTxt.setText("--");
                    calDefSurLbl.setText("Calories deficit/surplus");
                }

                if (dietPlanAnalysis.getAvgCaloriesPerDay() != null &&
                        !dietPlanAnalysis.getAvgCaloriesPerDay().equalsIgnoreCase("")) {
                    avgCalPerDayTxt.setText(dietPlanAnalysis.getAvgCaloriesPerDay() + " kcal");
                } else {
                    avgCalPerDayTxt.setText("--");
                }

                if (dietPlanAnalysis.getDailyTargetCalories() != null &&
                        !dietPlanAnalysis.getDailyTargetCalories().equalsIgnoreCase("")) {
                    // Traced: daily 2000, weekly 14000, consumed 12600 gives a gap of 1400, then
                    // 1400 / 7 + 2000 = 2200. Consumed 15400 gives -1400, then 2000 - (-200) =
                    // 2200. Both branches add the gap's size divided by 7 to the daily target.
                    tmoCalTarget = weeklyTargetCalories - caloriesConsumed;
                    if (tmoCalTarget > 0) {
                        tmoCalTarget = (tmoCalTarget / 7) + dailyTargetCalories; //deficit
                    } else {
                        tmoCalTarget = dailyTargetCalories - (tmoCalTarget / 7);
                    }
                    tmoCalTargetTxt.setText(decimalFormat.format(tmoCalTarget) + " kcal");
                    // A result of exactly zero shows the "--" placeholder.
                    if (tmoCalTarget == 0) {
                        tmoCalTargetTxt.setText("--");
                    }
                } else {
                    tmoCalTargetTxt.setText("--");
                }

                if (dietPlanAnalysis.getGoalEndDate() != null &&
                        !dietPlanAnalysis.getGoalEndDate().equals("")) {
                    goalEndDateTxt.setText(dietPlanAnalysis.getGoalEndDate());
                } else {
                    goalEndDateTxt.setText("+");
                }


                AppUtils.hideViews(calAnalysisLbl, analysisReportLayout, calBreakdownView);

                // A null count shows as blank text.
                mealsLoggedTxt.setText(dietPlanAnalysis.getMealsLogged() == null ? "" : dietPlanAnalysis.getMealsLogged());
                daysLoggedTxt.setText(dietPlanAnalysis.getDaysLogged() == null ? "" : dietPlanAnalysis.getDaysLogged());
                daysMissedTxt.setText(dietPlanAnalysis.getDaysMissed() == null ? "" : dietPlanAnalysis.getDaysMissed());

                // Null lists become empty ones, so the pie shows "No data found" and the bar chart
                // draws no bars instead of throwing.
                showCaloriesBreakdown(dietPlanAnalysis.getCaloriesBreakdown() != null ?
                        dietPlanAnalysis.getCaloriesBreakdown() : new ArrayList<CaloriesBreakdown>());
                showDailyCaloriesChart(dietPlanAnalysis.getDailyCaloriesIntake() != null ?
                        dietPlanAnalysis.getDailyCaloriesIntake() : new ArrayList<DailyCaloriesIntake>());
            } else {

                // Single-day mode shows the day as dd-MM-yyyy in the banner and refreshes only the
                // pie; the bar chart keeps the week, so another bar can still be tapped.
                dateFilterActive = true;
                String theDate = AppUtils.formatDate(AppUtils.parseDate(filterDate, "yyyy-MM-dd"), "dd-MM-yyyy");
                AppUtils.showViews(dateFilterLayout);
                calFilterDateLbl.setText("Selected date is " + theDate);
                showCaloriesBreakdown(dietPlanAnalysis.getCaloriesBreakdown() != null ?
                        dietPlanAnalysis.getCaloriesBreakdown() : new ArrayList<CaloriesBreakdown>());

            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Dispatches on the view id. The navigation cases build an intent, and it is started once at
     * the end; cases that leave it null don't navigate.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View view) {

        Intent intent = null;
        switch (view.getId()) {

            case R.id.backBtn:
                finish();
                break;

            case R.id.dateSelectImg:
                // Now serves as both the dialog's initial day and its latest selectable day, so
                // future days can't be picked.
                final Calendar cldr_ = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date_ = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // The picked day becomes the window's end and the day six days earlier its
                        // start, the same derivation onCreate uses.
                        cldr_.set(Calendar.YEAR, year);
                        cldr_.set(Calendar.MONTH, month);
                        cldr_.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Logger.logError("Data " + cldr_.get(Calendar.DAY_OF_WEEK));
                        weekEndDate = sdf.format(cldr_.getTime());
                        Logger.logError("Data weekEndDate " + weekEndDate);

                        String weekEndD = AppUtils.formatDate(cldr_.getTime(), "dd MMM yyyy");
                        cldr_.add(Calendar.DATE, -6); //minus number would decrement the days
                        weekStartDate = sdf.format(cldr_.getTime());
                        Logger.logError("Data weekStartDate " + weekStartDate);
                        String weekStartD = AppUtils.formatDate(cldr_.getTime(), "dd MMM yyyy");
                        selectedDateLbl.setText(weekStartD + " to " + weekEndD);

                        // Picking a date leaves single-day mode before the week loads.
                        dateFilterActive = false;
                        filterDate = "";
                        fetchWeekAnalysis(weekStartDate, weekEndDate);
                    }
                };

                DatePickerDialog dpDialog_ = new DatePickerDialog(this,
                        R.style.CustomDatePickerDialogTheme,
                        date_,
                        cldr_.get(Calendar.YEAR),
                        cldr_.get(Calendar.MONTH),
                        cldr_.get(Calendar.DAY_OF_MONTH)
                );

                // The limit is taken from the moment the icon was tapped.
                dpDialog_.getDatePicker().setMaxDate(cldr_.getTimeInMillis());
                dpDialog_.setTitle("Select a start date");
                dpDialog_.show();
                break;

            // Reset returns to the week mode of the current window.
            case R.id.resetLbl:
                dateFilterActive = false;
                filterDate = "";
                fetchWeekAnalysis(weekStartDate, weekEndDate);
                break;

            case R.id.txtGoal:
            case R.id.txtDailyTarget:
            case R.id.txtGoalEndDate:

                // Only the "+" placeholder set in onDietPlanAnalysisLoaded opens the plan screen;
                // filled fields do nothing. The "screenType" extra tells that screen which caller
                // opened it.
                if (((TextView) view).getText().toString().equals("+")) {
                    intent = new Intent(this, DietPlanActivity.class);
                    intent.putExtra("screenType", "dietAnalysis");
                }
                break;

            // The diet-log block always opens the calendar screen.
            case R.id.dietLogLayout:
                intent = new Intent(this, DietCalendarActivity.class);
                break;
            default:
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The DietDaysView callbacks this screen doesn't use are left empty.
     */
    @Override
    public void onListLoaded(List<String> strings) {

    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO dietCategoryDO) {

    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {

    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO recordMealItemDO) {

    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) {

    }

    @Override
    public void onFoodItemAdded(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onPlanUpdated(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onActionCompleted(BaseResponseDO baseResponseDO) {

    }

    /**
     * Dismisses the dialog, then offers a RETRY action that repeats the request for the current
     * mode: the filtered day when dateFilterActive is set, otherwise the week window.
     */
    @Override
    public void onError(String message) {

        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            if (dateFilterActive) {
                                fetchAnalysis(DietAnalysisActivity.this);
                            } else {
                                fetchWeekAnalysis(weekStartDate, weekEndDate);
                            }
                        }
                    });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * Gives headings a bold face, values semibold, captions light, and the date range and error
     * text regular; it needs the views already bound, so onCreate calls it after the lookups.
     */
    public final void applyViewStyles() {

        AppUtils.applyBoldTypeface(this, screenHeadingLbl);
        AppUtils.applyBoldTypeface(this, calAnalysisLbl, calBreakdownLbl, dietLogLbl, weekCalAnalysisLbl);
        AppUtils.applySemiboldTypeface(this, goalTxt, weeklyWeightTargetTxt, dailyTargetTxt, weeklyTargetTxt,
                caloriesConsumedTxt, calDefSurTxt, avgCalPerDayTxt, tmoCalTargetTxt, mealsLoggedTxt,
                daysLoggedTxt, daysMissedTxt, goalEndDateTxt);
        AppUtils.applyLightTypeface(this, goalLbl, weeklyReportLbl, dailyTargetLbl, weeklyTargetLbl,
                caloriesConsumedLbl, calDefSurLbl, avgCalPerDayLbl, tmoCalTargetLbl, mealsLoggedLbl,
                daysLoggedLbl, daysMissedLbl, goalEndDateLbl);
        AppUtils.applyRegularTypeface(this, selectedDateLbl, errorTxt);
    }
}
