/*
 * Shows a step-count screen backed by Google Fit. onCreate uses a stored on/off preference and the
 * account's Fit grants to show either the permission card or the graph, and subscribes to
 * cumulative step recording when Fit access and the activity-recognition permission are both
 * present. A successful subscription leads to a daily-total history read whose listeners are
 * separate classes. handleDataSet appends step values to the shared dataValues list, and
 * updateChart turns that list into a dated line chart. The switch, the permission callback and the
 * sign-in result all lead back to sign-in or subscription, while a date range from the report
 * dialog arrives through submit, clears the old values and subscribes again.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.steps;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.db.chart.view.LineChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.hnw.dancity.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.dialogs.WorkoutReportFragment;
import app.core.main.ui.dashboard.home.steps.DailyFailureListener;
import app.core.main.ui.dashboard.home.steps.DailySuccessListener;
import app.core.main.ui.dashboard.home.steps.ReadDataSuccessListener;
import app.core.main.ui.dashboard.home.steps.ReadDataFailureListener;
import app.core.main.ui.dashboard.home.steps.ReadDataCompleteListener;
import app.dashboard.home.listeners.EmptyRunnable;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.Objects;

/**
 * Implements WorkoutReportListener so the dialog opened from the filter button can hand a chosen
 * date range back through submit.
 */
public class StepCountActivity extends AppCompatActivity implements WorkoutReportFragment.WorkoutReportListener {

    /**
     * Hold the range as "yyyy-MM-dd" strings set by submit; while both are empty, getDateRange
     * falls back to the last week.
     */
    public String startDate = "", endDate = "";
    public LinearLayout navBarLayout, textLayout, infoLayout;
    public RelativeLayout graphLayout, gFitPermissionLayout;
    public TextView infoText,graphSubTitle, graphTitle,stepsLabel,stepCountText, permissionTitle, permissionMessage, emptyChartText;
    public ImageView gFitImage,filterButton;
    public Switch fitSwitch;
    /**
     * One chart point per entry, in the order added: handleDataSet appends, submit clears and
     * updateChart reads it, and nothing else limits its size.
     */
    public ArrayList<Float> dataValues = new ArrayList<>();
    public LineChartView chartView;
    public LineChart newChart;
    public ImageButton backButton;
    /**
     * Request code for the Google sign-in activity.
     */
    public static final int RC_SIGN = 4097;
    /**
     * Sent with the activity-recognition request; onRequestPermissionsResult acts only on this
     * code.
     */
    public static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 190;

    //permissions - runtime
    public String[] permissions = new String[]{Manifest.permission.ACTIVITY_RECOGNITION};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_step_count);

        emptyChartText = findViewById(R.id.emptyChart);
        infoText = findViewById(R.id.infoTxt);
        infoLayout = findViewById(R.id.infoLayout);
        chartView = findViewById(R.id.chart);
        textLayout = findViewById(R.id.txtLayout);
        graphLayout = findViewById(R.id.graphLayout);
        filterButton = findViewById(R.id.btnFilter);
        graphSubTitle = findViewById(R.id.graphSubTitle);
        graphTitle = findViewById(R.id.graphTitle);
        gFitPermissionLayout = findViewById(R.id.gFitPermissionLay);
        permissionMessage = findViewById(R.id.permissionMsg);
        permissionTitle = findViewById(R.id.permissionTitle);
        fitSwitch = findViewById(R.id.switchBtn);
        gFitImage = findViewById(R.id.gFitImg);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        stepsLabel = findViewById(R.id.stepsL);
        stepCountText = findViewById(R.id.stepCountTxt);
        newChart = findViewById(R.id.chartNew);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Everything below starts hidden, and the branches that follow reveal only what the
        // current Fit state allows.
        AppUtils.hideViews(filterButton, graphLayout, infoLayout, emptyChartText);

        // Fit counts as on when no preference was ever saved, so a first visit goes straight to
        // the permission checks.
        if(Preferences.getInstance().getBoolean(Preferences.gFitIsOn, true)) {

            // fitnessOptions is a field initializer, so it is already built by the time onCreate
            // runs; without its grants on the last account the card stays in its "enable" state.
            if(!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(StepCountActivity.this), fitnessOptions)){

                fitSwitch.setChecked(false);
                permissionTitle.setText("Enable Google Fit");
                permissionMessage.setText("This will help us to track your steps");
                AppUtils.hideViews(graphLayout, infoLayout);

            }
            else{
                // Activity recognition is a runtime permission from Android 10 (Q) on, so older
                // devices skip this check; after a request, the answer goes to
                // onRequestPermissionsResult, which starts sign-in instead of subscribing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(StepCountActivity.this,
                        Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(StepCountActivity.this, permissions, GOOGLE_FIT_PERMISSIONS_REQUEST_CODE);
                }
                else {

                    fitSwitch.setChecked(true);
                    permissionTitle.setText("Google Fit Enabled");
                    permissionMessage.setText("App is connected to Google Fit to track your steps");
                    AppUtils.showViews(graphLayout);
                    subscribeSteps();
                }
            }
        }
        else{

            fitSwitch.setChecked(false);
            permissionTitle.setText("Enable Google Fit");
            permissionMessage.setText("This will help us to track your steps");
            AppUtils.hideViews(graphLayout, infoLayout);
        }

        // The listener is attached after the setChecked calls above, so the initial switch state
        // set there does not run this code.
        fitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(StepCountActivity.this,
                            Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(StepCountActivity.this, permissions, GOOGLE_FIT_PERMISSIONS_REQUEST_CODE);
                    }
                    else {
                        // The preference is saved here only when the permission is already
                        // granted; otherwise the permission callback saves it.
                        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, true);
                        launchGoogleSignIn(StepCountActivity.this);
                    }
                }
                else{
                    Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, false);
                    // Turning off stores the preference first, then readStepCount resets the views
                    // and disables Fit for the signed-in account.
                    readStepCount(StepCountActivity.this);
                }
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new WorkoutReportFragment().show(getSupportFragmentManager(), "");

            }
        });

        // dataValues is still empty at this point, so this call takes the last branch and hides
        // the graph layout; data from the subscription arrives later.
        updateChart();

        AppUtils.applyLightTypeface(this, infoText, permissionMessage);
        AppUtils.applySemiboldTypeface(this, permissionTitle, graphTitle);
        AppUtils.applyBoldTypeface(this, stepCountText);
        AppUtils.applyRegularTypeface(this, stepsLabel, graphSubTitle, emptyChartText);
    }

    /**
     * Posts an EmptyRunnable after 500 ms once the chart animation has started it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Handler handler = new Handler();
            handler.postDelayed(new EmptyRunnable(this), 500);

        }
    };

    public final void updateChart(){

        // The total tells a range with steps apart from one whose values are all zero.
        float totalCount = 0.0f;

        for(Float data: dataValues){
            totalCount += data;
        }

        // Three outcomes: values with a positive total draw the chart; values summing to zero show
        // the graph area with the empty-chart text and hide the chart; no values hide the graph
        // area.
        if (dataValues.size() > 0 && totalCount > 0.0f) {
            AppUtils.showViews(graphLayout);
            AppUtils.hideViews(emptyChartText);
            // Labels are counted from the range start at index 0 of getDateRange, which also
            // rewrites the graph subtitle as a side effect.
            Calendar cal = Calendar.getInstance();
            long millis = getDateRange().get(0);
            Timestamp timestamp = new Timestamp(millis);
            cal.setTime(new Date(timestamp.getTime()));

            DateFormat.getDateInstance();

            float[] values = new float[dataValues.size()];
            String[] labels = new String[values.length];

            // The calendar moves one day before each label is formatted, so the first point is
            // labelled the day after the range start; a start of 01/03 with three values gives
            // 02/03, 03/03 and 04/03.
            for (int i = 0; i < dataValues.size(); i++) {
                values[i] = dataValues.get(i);
                cal.add(Calendar.DAY_OF_YEAR, 1);
                long msec = cal.getTimeInMillis();
                labels[i] = AppUtils.formatDate(new Date(msec), "dd/MM");
            }
            try {

                com.db.chart.model.LineSet lineSet = new com.db.chart.model.LineSet(labels, values);
                lineSet.setColor(this.getApplicationContext().getResources().getColor(R.color.colorPrimary));
                lineSet.setThickness(5.0f);
                // Old sets are cleared first so a redraw replaces the previous line instead of
                // adding another one.
                chartView.getData().clear();
                chartView.addData(lineSet);

                chartView.setAxisThickness(1.0f);
                chartView.setLabelsFormat(new DecimalFormat("#"));
                chartView.setHapticFeedbackEnabled(true);
                chartView.setClickable(true);
                com.db.chart.animation.Animation animation = new com.db.chart.animation.Animation();
                // When the animation ends, refreshRunnable runs and posts an EmptyRunnable
                // wrapping itself after 500 ms.
                animation.setEndAction(refreshRunnable);
                chartView.show(animation);
            } catch (Exception e) {
                // A chart error is only logged; the graph layout stays shown and the empty-chart
                // text stays hidden.
                Logger.logError(e.getLocalizedMessage());
            }
        }
        else if(totalCount == 0.0f && dataValues.size() > 0){
            AppUtils.showViews(graphLayout, emptyChartText);
            AppUtils.hideViews(chartView);
        }
        else {
            AppUtils.hideViews(graphLayout);
        }
    }


    /**
     * Fitness options holding the data types this screen needs.
     */
    public FitnessOptions fitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .build();

    /**
     * Launch sign in activity.
     */
    public final void startGoogleSignIn() {
        // The last account, if any, is used below to preselect its email in the sign-in flow.
        GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(StepCountActivity.this);

        FitnessOptions extension = fitnessOptions;

        Objects.requireNonNull(StepCountActivity.this, "Please provide a non-null Activity");
        Objects.requireNonNull(extension, "Please provide a non-null GoogleSignInOptionsExtension");
        // The scopes implied by fitnessOptions become the requested sign-in scopes.
        Scope[] scopeArray = extension.getImpliedScopes().toArray(new Scope[0]);

        Objects.requireNonNull(StepCountActivity.this, "Please provide a non-null Activity");
        Objects.requireNonNull(scopeArray, "Please provide at least one scope");

        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        // requestScopes takes one scope plus varargs, so the first element is passed alone along
        // with the whole array; the length check keeps an empty scope set from indexing past the
        // end.
        if (scopeArray.length > 0) {
            builder.requestScopes(scopeArray[0], scopeArray);
        }

        // The account name is set only when a previous account with a non-empty email exists, so a
        // first sign-in shows the normal account chooser.
        if (acc != null && !TextUtils.isEmpty(acc.getEmail())) {
            String str = acc.getEmail();
            Objects.requireNonNull(str);
            builder.setAccountName(str);
        }

        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(StepCountActivity.this, builder.build());
        // The result comes back to onActivityResult under RC_SIGN.
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN);
    }

    public void subscribeSteps(){

        // Subscribes the last signed-in account to cumulative step recording; only a successful
        // subscription goes on to readDailyTotal, and a failure is only logged.
        Fitness.getRecordingClient(StepCountActivity.this, GoogleSignIn.getLastSignedInAccount(StepCountActivity.this))
                .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            readDailyTotal(StepCountActivity.this);

                        } else {
                            Log.w("StepCounter", "There was a problem subscribing.", task.getException());
                        }
                    }
                });
    }

    /**
     * Logs the returned data points and collects their values for the chart.
     */
    public final void handleDataSet(DataSet dataSet){

        Log.i("StepCounter", "Data returned for Data type: " + dataSet.getDataType().getName());
        DateFormat dateFormat = DateFormat.getTimeInstance();

        for (DataPoint dataPoint : dataSet.getDataPoints()) {

            Log.i("StepCounter", "Data point:");
            Log.i("StepCounter", "\tType: " + dataPoint.getDataType().getName());
            Log.i("StepCounter", "\tStart: " + dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
            // The end time is read in nanoseconds and converted to milliseconds, while the start
            // is read in milliseconds directly; both then go through the same time format.
            Log.i("StepCounter", "\tEnd: " + dateFormat.format(TimeUnit.MILLISECONDS.convert(dataPoint.getEndTime(TimeUnit.NANOSECONDS), TimeUnit.NANOSECONDS)));

            for (Field field : dataPoint.getDataType().getFields()) {
                Log.i("StepCounter", "\tField: " + field.getName() + " Value: " +
                        dataPoint.getValue(field));
                // Each field of each point adds one value, taken as an int and widened to float,
                // so a type with several fields adds several chart points per data point.
                dataValues.add((float) dataPoint.getValue(field).asInt());
            }
        }

        // An empty set still adds a single 0, so updateChart sees a non-empty list with a zero
        // total and shows the empty-chart text instead of hiding the graph.
        if(dataSet.getDataPoints().size() == 0){
            dataValues.add(0.0f);
        }
    }



    @Override
    public void submit(String startDate, String endDate, boolean isDateSelected) {

        this.startDate = startDate;
        this.endDate = endDate;
        // The old range's values go, so the chart shows only the new range.
        dataValues.clear();
        // Resubscribing restarts the whole chain, with subscription followed by readDailyTotal,
        // for the new range.
        subscribeSteps();
    }

    /**
     * Turns Google Fit off: resets the step views and disables Fit for the signed-in account.
     */
    public static void readStepCount(final StepCountActivity activity) {

        try {
            // The views are reset before the account check, so the permission card and a zero
            // count appear even when no one is signed in.
            AppUtils.hideViews(activity.graphLayout, activity.infoLayout);
            AppUtils.showViews(activity.gFitPermissionLayout);
            activity.stepCountText.setText("0");

            GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(activity);

            // With no signed-in account nothing is disabled; each of the three listeners receives
            // this activity to update it when the task ends.
            if (acc != null) {
                Fitness.getConfigClient(activity, acc).disableFit()
                        .addOnSuccessListener(new ReadDataSuccessListener(activity))
                        .addOnFailureListener(new ReadDataFailureListener(activity))
                        .addOnCompleteListener(new ReadDataCompleteListener(activity));

            }

        } catch (Exception e) {
            // Any exception while resetting or disabling is logged, and the activity's progress
            // dialog is dismissed.
            Logger.logError("Disable get fit " + e.getLocalizedMessage());
            AppUtils.dismissProgressDialog(activity);
        }
    }

    public static void readDailyTotal(final StepCountActivity activity) {

        GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(activity);
        // Reads today's aggregate step-count delta for the last signed-in account and passes
        // success and failure to the listener classes, each given the activity.
        Fitness.getHistoryClient(activity, acc).readDailyTotal(DataType.AGGREGATE_STEP_COUNT_DELTA).addOnSuccessListener(new DailySuccessListener(activity)).addOnFailureListener(new DailyFailureListener(activity));
    }

    public static void launchGoogleSignIn(final StepCountActivity activity){
        // Static entry point that only delegates to the instance method.
        activity.startGoogleSignIn();
    }


    /**
     * Returns the start and end of the selected range in millis (the last week when none is selected)
     * and shows the range in the graph subtitle.
     */
    public final ArrayList<Long> getDateRange() {

        ArrayList<Long> dateRange = new ArrayList<>();

        long endTime, startTime = 0;

        // A custom range is used when either string is non-empty, and both are then parsed with
        // the "yyyy-MM-dd" pattern.
        if(!startDate.equalsIgnoreCase("") || !endDate.equalsIgnoreCase("")) {

            startTime = AppUtils.parseDate(startDate, "yyyy-MM-dd").getTime();
            endTime = AppUtils.parseDate(endDate, "yyyy-MM-dd").getTime();
        }
        else {

            // Without a chosen range, the range runs from exactly one week before now up to now.
            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            cal.setTime(now);
            endTime = cal.getTimeInMillis();
            cal.add(Calendar.WEEK_OF_YEAR, -1);
            startTime = cal.getTimeInMillis();
        }

        DateFormat dateFormat = DateFormat.getDateInstance();
        Log.i("StepCounter", "Range Start: " + dateFormat.format(startTime));
        Log.i("StepCounter", "Range End: " + dateFormat.format(endTime));

        String graphSubTitleDate = "";

        // The "Last 7 days - " prefix depends only on startDate being empty.
        if(startDate.equals("")){
            graphSubTitleDate = "Last 7 days - ";
        }

        graphSubTitle.setText(graphSubTitleDate + dateFormat.format(startTime) + " to " + dateFormat.format(endTime));

        // The list always holds exactly two values: index 0 is the start and index 1 the end, both
        // in milliseconds.
        dateRange.add(startTime);
        dateRange.add(endTime);

        return dateRange;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for RC_SIGN shows the graph and subscribes; a cancelled sign-in
        // or any other request leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SIGN) {
                AppUtils.showViews(graphLayout);
                subscribeSteps();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GOOGLE_FIT_PERMISSIONS_REQUEST_CODE: {
                // Only the first result is checked, since the request carries a single permission;
                // an empty array, as from an interrupted request, changes nothing.
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // On a grant, the preference and switch turn on and sign-in starts; on a
                        // denial, both turn off and a short toast is shown.
                        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, true);
                        fitSwitch.setChecked(true);
                        startGoogleSignIn();
                    }
                    else {
                        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, false);
                        fitSwitch.setChecked(false);
                        Toast.makeText(StepCountActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
