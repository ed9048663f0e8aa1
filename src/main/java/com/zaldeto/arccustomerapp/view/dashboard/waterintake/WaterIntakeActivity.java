/*
 * Shows a user's water intake over the last 30 days: current consumption, daily average and a line
 * chart of per-day totals. onCreate binds the views, fixes a yyyy-MM-dd date window ending today
 * and calls loadIntakeData, which shows a wait dialog and enqueues a tracker request whose result
 * comes back through onTrackerLoaded. The floating button opens a WeightIntakeSheet, and its
 * chosen quantity reaches onQuantityChosen, which logs it for today. onWaterLogAdded then reloads
 * the tracker using the same window. Each request builds a new presenter whose view field points
 * back to this activity.
 */
package com.zaldeto.arccustomerapp.view.dashboard.waterintake;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.zaldeto.arccustomerapp.model.waterIntake.WaterIntakeTrackerDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hnw.dancity.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.tracking.ChartMarkerView;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.water.intake.LogWaterIntakeCallback;
import app.water.intake.WaterIntakePresenter;
import app.water.intake.WaterIntakeTrackerCallback;
import app.weight.intake.WeightIntakeSheet;

/**
 * Serves three roles at once: click listener for its own buttons, quantity listener for the sheet
 * it opens, and the presenter view that receives network results.
 */
public class WaterIntakeActivity extends AppCompatActivity implements View.OnClickListener,WeightIntakeSheet.QuantityListener,WaterIntakePresenter.View {

    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public TextView waterText;
    public TextView waterLabel;
    public LinearLayout dailyIntakeLayout;
    public TextView dailyIntakeLabel;
    public LineChart intakeChart;
    public TextView averageIntakeLabel;
    public CardView reminderCard;
    public Switch reminderSwitch;
    public TextView reminderMessage;
    public TextView reminderLabel;
    public FloatingActionButton addWeightButton;
    /**
     * Holds the most recent tracker response and is replaced on every onTrackerLoaded call.
     */
    public WaterIntakeTrackerDO tracker;

    /**
     * Mutated in onCreate, so after setup it holds the window's start day rather than today.
     */
    public Calendar calendar;
    /**
     * Both bounds stay empty until onCreate fills them, and every loadIntakeData call sends them
     * unchanged.
     */
    public String startDate = "";
    public String endDate = "";


    @Override
    public void onClick(View v) {
        // Only the back button and the floating button are handled; clicks from any other view
        // fall through and do nothing.
        switch (v.getId()) {

            case R.id.backBtn:
                finish();
                break;
            case R.id.fabAddWeight:
                DialogFragment weightIntakeSheet = WeightIntakeSheet.newInstance();
                // A non-cancelable sheet cannot be dismissed with back or an outside tap, so it
                // closes only through its own controls.
                weightIntakeSheet.setCancelable(false);
                weightIntakeSheet.show(getSupportFragmentManager(),"");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_intake);
        // Any exception during setup, such as a view missing from the layout, is logged, and the
        // initial data load is skipped.
        try{
            mainContainer =  findViewById(R.id.mainContainer);
            navBarLayout =  findViewById(R.id.navBarLayout);
            backButton =  findViewById(R.id.backBtn);
            waterText =  findViewById(R.id.waterTxt);
            waterLabel =  findViewById(R.id.waterL);
            dailyIntakeLayout =  findViewById(R.id.dailyIntakeLayout);
            dailyIntakeLabel =  findViewById(R.id.dailyIntakeL);
            intakeChart =  findViewById(R.id.chart);
            averageIntakeLabel =  findViewById(R.id.avgIntakeL);

            reminderCard =  findViewById(R.id.waterReminderCV);
            reminderSwitch =  findViewById(R.id.remiderStatusTB);
            reminderMessage =  findViewById(R.id.lblReminderMsg);
            reminderLabel =  findViewById(R.id.lblReminder);


            addWeightButton =  findViewById(R.id.fabAddWeight);
            backButton.setOnClickListener(this);
            addWeightButton.setOnClickListener(this);
            // Only the message text depends on the switch state; the label text is the same in
            // both branches.
            reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        reminderMessage.setText("Reminders Enabled");
                    }else{
                        reminderMessage.setText("Enable Water Intake Reminders");
                    }
                    reminderLabel.setText("You will be notified every 30 mins");
                }
            });
            // The listener fires only on a change, so the text for the initial unchecked state has
            // to be set here.
            reminderMessage.setText("Enable Water Intake Reminders");
            reminderLabel.setText("You will be notified every 30 mins");

            // The tracker covers the last 30 days up to today
            calendar = Calendar.getInstance();
            // No locale is given, so the default locale formats the window bounds.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            endDate = dateFormat.format(calendar.getTime());
            String date2 = AppUtils.formatDate(calendar.getTime(),"dd MMM yyyy");

            Logger.logError("Data2 weekEndDate "+ endDate);

            // Subtracting 30 days makes the window span 31 calendar days, counting both ends.
            calendar.add(Calendar.DATE, -30);
            startDate = dateFormat.format(calendar.getTime());
            date2 = AppUtils.formatDate(calendar.getTime(),"dd MMM yyyy");

            Logger.logError("Data1 weekStartDate "+ startDate);

            loadIntakeData();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onQuantityChosen(String qty) {

        try{
            Logger.logError("Water Intake Qty "+qty);
            String strDate;
            Date date = new Date();
            // The log date uses dd/MM/yyyy, unlike the yyyy-MM-dd window bounds, and matches the
            // format that analysis dates are parsed with below.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            strDate = dateFormat.format(date);

            // The dialog shown here is dismissed in onWaterLogAdded once the log call reports
            // back.
            AppUtils.showPleaseWait(this);
            WaterIntakePresenter presenter = new WaterIntakePresenter(this);
            presenter.view = this;
            // Falls back to "0" as the user id when no id has been stored.
            String userId = Preferences.getInstance().getString(Preferences.userId, "0");
            // LogWaterIntakeCallback gets the presenter just built, whose view is this activity,
            // so the result is routed back to this screen.
            WaterIntakePresenter.apiService.logWaterIntake(Constants.appApiKey, Constants.formContentType, userId, qty, strDate).enqueue(new LogWaterIntakeCallback(presenter));
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onWaterLogAdded(BaseResponseDO response) {

        // Dismissing before the try closes the dialog even if a later step throws.
        AppUtils.dismissProgressDialog(this);
        try{
            AppUtils.showShortToast(this,"Water log added");
            // Reloading shows a new wait dialog and refetches the same window, so the new entry
            // appears in the chart.
            loadIntakeData();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onTrackerLoaded(WaterIntakeTrackerDO tracker) {

        AppUtils.dismissProgressDialog(this);
        try{
            this.tracker = tracker;
            // Null, empty and "none" (any case) all show " -- ". Otherwise the value is parsed
            // only to choose the plural, e.g. "1" gives "1 litre" and "2.5" gives "2.5 litres". A
            // non-numeric value throws into the catch and leaves the average and chart unchanged.
            if (tracker.getCurrentConsumption() != null
                    && !tracker.getCurrentConsumption().equalsIgnoreCase("")
                    && !tracker.getCurrentConsumption().equalsIgnoreCase("none")) {
                double itakeValue = Double.parseDouble(tracker.getCurrentConsumption());
                String mPlural = itakeValue == 1.0 ? "" : "s";
                waterText.setText(tracker.getCurrentConsumption() + " litre" + mPlural);
            }else{
                waterText.setText(" -- ");
            }

            if (tracker.getAverageConsumption() != null
                    && !tracker.getAverageConsumption().equalsIgnoreCase("")) {
                double itakeValue = Double.parseDouble(tracker.getAverageConsumption());
                // The label appears only for a positive average, so "0" hides it just like a
                // missing value.
                if (itakeValue > 0.0) {
                    AppUtils.showViews(averageIntakeLabel);
                    averageIntakeLabel.setText("Your daily average water intake is " + tracker.getAverageConsumption() + " litres");
                } else {
                    AppUtils.hideViews(averageIntakeLabel);
                }
            }else{
                AppUtils.hideViews(averageIntakeLabel);
            }

            // The chart is built only with at least two analysis points. With one or none, this
            // method leaves the layout's visibility unchanged.
            if (tracker.getAnalysis() != null && tracker.getAnalysis().size() > 1){

                AppUtils.showViews(dailyIntakeLayout);

                ArrayList<Entry> values = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> labelSuffix = new ArrayList<>();
                ArrayList<String> labelPrefix = new ArrayList<>();
                ArrayList<String> dates = new ArrayList<>();

                for (int i = 0; i < tracker.getAnalysis().size(); i++) {

                    WaterIntakeTrackerDO.Analysis analysis = tracker.getAnalysis().get(i);
                    // Each day's total becomes a point at x index i, so points follow the list
                    // order of the analysis, not their dates.
                    Entry entry = new Entry(analysis.getTotalConsumption(), i);
                    String prefix = "";
                    // Every point gets an empty prefix and a " litres" suffix. These lists run
                    // parallel to the entries and are passed to the marker view.
                    String suffix = " litres";
                    labelPrefix.add(prefix);
                    labelSuffix.add(suffix);
                    values.add(entry);
                    String dateString = analysis.getDate();
                    // This local startDate hides the field of the same name. It converts a
                    // dd/MM/yyyy analysis date into dd MMM yyyy for the marker.
                    Date startDate = AppUtils.parseDate(dateString,"dd/MM/yyyy");
                    dates.add(AppUtils.formatDate(startDate,"dd MMM yyyy"));
                    // One empty label per point keeps the x-value list the same length as the
                    // entries while showing no axis text.
                    labels.add("");
                }

                LineDataSet dataSet = new LineDataSet(values, "Water Intake");
                dataSet.setDrawValues(true);
                dataSet.setDrawCircles(true);
                dataSet.setDrawFilled(false);
                dataSet.setColor(R.color.colorPrimary);
                dataSet.setCircleColor(R.color.colorAccent);
                dataSet.setLineWidth(1.5f);
                dataSet.setCircleRadius(3.0f);
                dataSet.setDrawCircleHole(false);
                dataSet.setFillAlpha(65);
                dataSet.setValueTextSize(10f);
                dataSet.setValueTypeface(Typeface.DEFAULT);
                dataSet.setValueTextColor(Color.RED);

                // The labels list supplies the x values, one per entry index.
                LineData data = new LineData(labels, dataSet);

                intakeChart.getLegend().setEnabled(false);
                intakeChart.setTouchEnabled(true);
                intakeChart.setClickable(true);
                intakeChart.setPinchZoom(false);
                intakeChart.setDoubleTapToZoomEnabled(false);

                intakeChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                intakeChart.getAxisRight().setEnabled(false);
                intakeChart.setDescription("");
                intakeChart.getXAxis().setDrawGridLines(false);
                intakeChart.setData(data);
                intakeChart.getXAxis().setAvoidFirstLastClipping(true);
                intakeChart.setExtraOffsets(4f, 0f, 4f, 1f);
                // Animation runs after setData so the new points are animated in.
                intakeChart.animateXY(1000, 1000);
                intakeChart.setHighlightPerTapEnabled(true);

                // The marker shows the date, prefix and suffix found at the tapped point's index,
                // which is why all three lists were filled in the same loop.
                ChartMarkerView markerView = new ChartMarkerView(this, R.layout.custom_chart_marker);
                markerView.setLables(dates);
                markerView.setSuffixes(labelSuffix);
                markerView.setPrefix(labelPrefix);

                intakeChart.setMarkerView(markerView);
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * Relies on startDate and endDate set in onCreate; called before them, it would send empty
     * bounds. The wait dialog is dismissed in onTrackerLoaded.
     */
    public final void loadIntakeData(){

        AppUtils.showPleaseWait(this);
        WaterIntakePresenter presenter = new WaterIntakePresenter(this);
        presenter.view = this;
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        WaterIntakePresenter.apiService.waterIntakeTracker(Constants.appApiKey, Constants.formContentType, userId, this.startDate, this.endDate).enqueue(new WaterIntakeTrackerCallback(presenter));

    }
}
