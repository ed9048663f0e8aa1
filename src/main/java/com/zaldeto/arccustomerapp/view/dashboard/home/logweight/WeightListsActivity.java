/*
 * Shows a paged history of logged weight or BMI entries with a line chart, a latest-value header,
 * an optional target row and, for weight, a weekly reminder switch. The "screenType" intent extra
 * picks the "weight" or "bmi" branch in many of the methods. Requests go out through HomeService
 * and its callbacks, and results come back as EventBus events handled by the onSuccessEvent and
 * onErrorEvent overloads, which are delivered only between onStart and onStop. After a
 * BaseResponseDO or CustomerAddWeightDO success event, paging is reset and both the list and the
 * graph are reloaded. The reminder flow chains the switch, a day sheet, a time picker and
 * onReminderSet, passing the chosen day and time through preferences.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home.logweight;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.CustomerAddWeightDO;
import com.zaldeto.arccustomerapp.model.home.CustomerWeightGraphDO;
import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;
import com.db.chart.view.LineChartView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.util.Constants;
import app.util.AppUtils;
import app.util.ViewActionListener;
import app.util.Logger;
import app.util.Preferences;
import app.dialogs.ReminderTimeFragment;
import app.dialogs.WeightAddDialog;
import app.dashboard.filter.DaysBottomSheet;
import app.dashboard.filter.WeightListRunnable;
import app.dashboard.home.listeners.blog.WeightAdapter;
import app.network.callback.HomeService;
import app.network.callback.CustomerWeightListCallback;
import app.network.callback.CustomerWeightGraphCallback;
import app.network.callback.CustomerWeightGraphCallback2;
import app.network.callback.CustomerWeightListCallback2;
import com.db.chart.animation.Animation;
import com.db.chart.model.LineSet;

/**
 * Implements the callbacks of the add-weight dialog, the reminder time picker and the day sheet,
 * plus the click and switch listeners, so each user flow returns into this activity.
 */
public class WeightListsActivity extends AppCompatActivity implements View.OnClickListener, WeightAddDialog.WeightListener, ReminderTimeFragment.ReminderListener, DaysBottomSheet.DaysSelectedListener, CompoundButton.OnCheckedChangeListener {
    public RelativeLayout mainContainer, graphLayout, reminderLayout;
    public FloatingActionButton addWeightFab;
    /**
     * fromDate and toDate are passed to every list request, but nothing in this class assigns
     * them, so they stay empty here. requestAction remembers the last request kind so the Retry
     * snackbar can replay it, and recordId holds the record chosen from the list.
     */
    public String fromDate = "", toDate = "", requestAction = "", recordId = "";
    public RecyclerView recyclerView;
    public TextView weightText, unitText, currentWeightText, errorLabel, reminderHeading, reminderDetail, targetHeaderText, targetWeightText;
    public ImageButton backButton;
    public Intent screenIntent = null;
    public LineChartView chartView;
    public CardView reminderCard;
    public WeightAdapter listAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to WeightAdapter, so clearing or appending here changes
     * what the adapter shows once notifyDataSetChanged runs.
     */
    public ArrayList<CustomerWeightListDO.ClientMeasurement> measurements;
    /**
     * pageNumber is 1-based and reset to 1 on every full refresh. totalCount is the server's total
     * across all pages, and it is compared with the adapter count to decide whether another page
     * exists.
     */
    public int pageNumber = 1, totalCount;
    public Switch reminderSwitch;
    public LinearLayout chartLayout, reminderTitleLayout, navBarLayout, targetLayout;
    public WeightAddDialog addWeightSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_lists);
        navBarLayout = findViewById(R.id.navBarLayout);
        reminderTitleLayout = findViewById(R.id.reminderTitle);
        chartLayout = findViewById(R.id.linearChart);
        targetLayout = findViewById(R.id.targetLay);
        targetHeaderText = findViewById(R.id.weightTargetHeaderL);
        targetWeightText = findViewById(R.id.weightTargetL);
        // Any exception in the rest of setup is logged and skips the remaining steps, including
        // the adapter setup and the first graph request.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            graphLayout = findViewById(R.id.relativeGraph);
            chartView = findViewById(R.id.chart);
            weightText = findViewById(R.id.weightL);
            unitText = findViewById(R.id.weightUnitL);
            currentWeightText = findViewById(R.id.currentWeightL);
            recyclerView = findViewById(R.id.recyclerWeightList);
            errorLabel = findViewById(R.id.errorL);
            addWeightFab = findViewById(R.id.fabAddWeight);
            reminderCard = findViewById(R.id.logWeightReminderCV);
            reminderLayout = findViewById(R.id.logWeightReminderRL);
            reminderHeading = findViewById(R.id.lblReminderMsg);
            reminderDetail = findViewById(R.id.lblReminder);
            reminderSwitch = findViewById(R.id.remiderStatusTB);
            reminderSwitch.setOnCheckedChangeListener(this);
            backButton.setOnClickListener(this);
            addWeightFab.setOnClickListener(this);
            screenIntent = getIntent();
            configureViews();

            // The reminder card starts hidden. It is shown only on the weight screen and only when
            // the running package differs from the one named here, while the BMI screen also hides
            // the target row.
            AppUtils.hideViews(reminderCard, reminderCard);
            if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                currentWeightText.setText("Last Logged Weight");
                if(!AppApplication.packageName.equalsIgnoreCase("org.example.studioapp"))
                {
                    AppUtils.showViews(reminderCard);
                }
            } else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {
                currentWeightText.setText("Last Logged BMI");
                AppUtils.hideViews(reminderCard, targetLayout);
            }

            measurements = new ArrayList<>();
            // Row actions arrive in onItemActionText with the row's record id and an action word,
            // which requestList matches against "add", "show" or "delete".
            listAdapter = new WeightAdapter(this, measurements, getIntent().getStringExtra("screenType"), new ViewActionListener() {
                @Override
                public void onItemAction(View view, int position, String action, int status) {

                }

                @Override
                public void onItemActionText(View view, String recordId, String action) {
                    WeightListsActivity.this.recordId = recordId;
                    requestList(action, fromDate, toDate, pageNumber, recordId);
                }
            });
            recyclerView.setAdapter(listAdapter);
            layoutManager = new LinearLayoutManager(WeightListsActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Loads the next page once the list is scrolled to its end
                    if (measurements.size() != 0 && !recyclerView.canScrollVertically(1)) {
                        // Example: with totalCount 25 and 10 rows loaded, pageNumber goes from 1
                        // to 2 and that page is requested. Once the adapter holds 25 rows, no
                        // further request is made.
                        if (recyclerView.getAdapter().getItemCount() != totalCount) {
                            pageNumber += 1;
                            requestAction = "show";
                            requestList("show", fromDate, toDate, pageNumber, recordId);
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }
            });
            // The graph is requested once here. The list's first page is requested in onResume,
            // which runs after onCreate.
            loadWeightGraph();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Configure text font types
     */
    public final void configureViews() {
        AppUtils.applyLightTypeface(WeightListsActivity.this, currentWeightText, targetHeaderText);
        AppUtils.applyBoldTypeface(WeightListsActivity.this, weightText, unitText, reminderHeading, targetWeightText);
        AppUtils.applyLightTypeface(WeightListsActivity.this, reminderDetail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Weight entries are added through WeightAddDialog, whose callback is onWeightAdded.
            // BMI entries are added on ToolActivity, which is opened with TOOL_TYPE 1.
            case R.id.fabAddWeight:
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                    addWeightSheet = new WeightAddDialog();
                    addWeightSheet.show(getSupportFragmentManager(), "");
                } else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {
                    screenIntent = new Intent(this, ToolActivity.class);
                    screenIntent.putExtra("TOOL_TYPE", 1);
                    screenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(screenIntent);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The day picker opens only when "LOG_WEIGHT_REMINDER" is false. It chains to the time
            // picker through onDaySelected, and then to onReminderSet.
            if (!Preferences.getInstance().getBoolean("LOG_WEIGHT_REMINDER", false))
                DaysBottomSheet.newInstance(1).show(getSupportFragmentManager(), "DAYS_SHEET");
        } else {
            // Turning the switch off on the weight screen cancels the weekly alarm and resets the
            // card text and reminder preferences. On any screen, the saved day and time are then
            // cleared.
            if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                Intent alarmIntent = new Intent(WeightListsActivity.this, LogWeightReminderNotificationReceiver.class);
                // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating
                // this one, and am.cancel() then removes the alarm registered with it. Keep the
                // intent and request code identical to the ones used in onReminderSet.
                PendingIntent sender = PendingIntent.getBroadcast(WeightListsActivity.this, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                am.cancel(sender);
                reminderHeading.setText(getResources().getString(R.string.lbl_enable_weight_reminder));
                reminderDetail.setText("You will be notified on your chosen day & time every week");
                Preferences.getInstance().saveBoolean(Preferences.logWeightReminder, false);
                Preferences.getInstance().saveString(Preferences.logWeightReminderDay, "");
                Preferences.getInstance().saveString(Preferences.logWeightReminderTime, "");
            }

            Preferences.getInstance().saveString(Preferences.logWeightReminderDay, "");
            Preferences.getInstance().saveString(Preferences.logWeightReminderTime, "");
        }
    }

    /**
     * Dispatches on searchKey and reuses the parameters per action. For "add", fromDate carries
     * the weight and toDate the date, as passed by onWeightAdded. "show" uses currentPageNumber
     * and "delete" uses recordId. Results arrive later as EventBus events, whose handlers dismiss
     * the progress dialog shown here.
     */
    public final void requestList(String searchKey, String fromDate, String toDate, int currentPageNumber, String recordId) {
        try {
            errorLabel.setVisibility(View.GONE);
            AppUtils.showProgressDialog(this, "Please wait...", true);
            HomeService service = new HomeService(WeightListsActivity.this);
            if (searchKey.equalsIgnoreCase("add")) {
                // Only the weight (first) and its date (weight_measure_date, eleventh) are passed to
                // the add call. All the other fields are sent as empty strings.
                service.addWeight(fromDate, "", "", "", "", "", "", "", "", "", toDate, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            } else if (searchKey.equalsIgnoreCase("show")) {
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                    // The customer id comes from preferences and falls back to "0" when none is
                    // stored. The weight and BMI lists use different endpoints and callback
                    // classes.
                    String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
                    HomeService.api.showWeightList(Constants.appApiKey, Constants.formContentType, customerId, currentPageNumber).enqueue(new CustomerWeightListCallback(service));
                } else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {
                    String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
                    HomeService.api.showCustomerBmiList(Constants.appApiKey, Constants.formContentType, customerId, currentPageNumber).enqueue(new CustomerWeightListCallback2(service));
                }
            } else if (searchKey.equalsIgnoreCase("delete")) {
                if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                    // One deleteWeight call serves both screens, with the second argument naming
                    // the record kind.
                    service.deleteWeight(recordId, "weight");
                } else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {
                    service.deleteWeight(recordId, "bmi");
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO serviceResponse) {
        AppUtils.dismissProgressDialog(this);
        try {
            requestAction = "show";
            pageNumber = 1;
            // The list is emptied before the new first page arrives because renderMeasurements
            // appends rather than replaces.
            measurements.clear();
            requestList(requestAction, fromDate, toDate, pageNumber, recordId);
            loadWeightGraph();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerAddWeightDO serviceResponse) {
        AppUtils.dismissProgressDialog(this);
        try {
            requestAction = "show";
            pageNumber = 1;
            measurements.clear();
            requestList(requestAction, fromDate, toDate, pageNumber, recordId);
            loadWeightGraph();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> data) {
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onSuccessEvent(CustomerWeightListDO serviceResponse) {
        AppUtils.dismissProgressDialog(this);
        try {
            renderMeasurements(serviceResponse);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerWeightGraphDO serviceResponse) {
        try {
            if (serviceResponse.getWeightGraph().size() != 0) {
                float[] chartData = new float[serviceResponse.getWeightGraph().size()];
                String[] chartLabel = new String[serviceResponse.getWeightGraph().size()];

                for (int i = 0; i < serviceResponse.getWeightGraph().size(); i++) {
                    if (serviceResponse.getWeightGraph().get(i).getWeightKG() != null) {
                        // intValue() drops the fraction, so 72.8 kg plots as 72. An entry with a
                        // null weight keeps the array default of 0.
                        chartData[i] = serviceResponse.getWeightGraph().get(i).getWeightKG().intValue();
                        chartLabel[i] = "";
                    }
                }
                LineSet dataSet = new LineSet(chartLabel, chartData);
                dataSet.setColor(Color.parseColor("#FFFFFF"));
                dataSet.setThickness(3f);
                // Old data is removed first because the graph is reloaded after each success
                // event, and addData would otherwise add another set next to the old one.
                if (chartView.getData() != null) {
                    chartView.getData().clear();
                    chartView.reset();
                }
                chartView.clearAnimation();
                chartView.addData(dataSet);
                Animation animation = new Animation();
                // When the draw animation ends, delayedTask runs.
                animation.setEndAction(delayedTask);
                chartView.show(animation);
            } else {
                AppUtils.hideViews(chartView);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        // Runs outside the try, so the target row updates even if charting fails. A non-empty
        // target is shown in kg. Otherwise the row is hidden only if no target text was set
        // before, so an earlier value stays visible.
        if (serviceResponse.getTargetWeight() != null && !serviceResponse.getTargetWeight().equals("")) {
            AppUtils.showViews(targetLayout);
            targetWeightText.setText(serviceResponse.getTargetWeight() + " Kg");
        } else if (targetWeightText.getText().toString().equals("")) AppUtils.hideViews(targetLayout);
    }

    /**
     * Requests the graph points for the current screen type. The callbacks return the results as
     * EventBus events.
     */
    public final void loadWeightGraph() {
        HomeService service = new HomeService(WeightListsActivity.this);
        if (getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
            String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
            HomeService.api.showWeightGraphList(Constants.appApiKey, Constants.formContentType, customerId).enqueue(new CustomerWeightGraphCallback(service));
        } else if (getIntent().getStringExtra("screenType").equalsIgnoreCase("bmi")) {
            String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
            HomeService.api.showBmiGraphList(Constants.appApiKey, Constants.formContentType, customerId).enqueue(new CustomerWeightGraphCallback2(service));
        }
    }

    /**
     * An empty page shows "No data found." and clears the header only when it is the first page.
     * An empty later page means there is nothing more to load, and the list is left as it is.
     */
    public final void renderMeasurements(CustomerWeightListDO serviceResponse) {
        try {
            if (serviceResponse.getClientMeasurements().size() == 0) {
                if (pageNumber == 1) {
                    errorLabel.setVisibility(View.VISIBLE);
                    errorLabel.setText("No data found.");
                    weightText.setText("--");
                    unitText.setText("");
                    AppUtils.hideViews(recyclerView);
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                // totalCount arrives as a string. A value that does not parse throws, and the
                // catch logs it, so this page is not appended.
                totalCount = Integer.parseInt(serviceResponse.getTotalCount());
                for (int i = 0; i < serviceResponse.getClientMeasurements().size(); i++) {
                    measurements.add(serviceResponse.getClientMeasurements().get(i));
                }

                // The header shows the first entry of the accumulated list, with a "Kg" unit for
                // weight and no unit for BMI.
                if(getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
                    if(measurements.size() > 0) {
                        weightText.setText(measurements.get(0).getWeightKG());
                        unitText.setText("Kg");
                    }
                    else {
                        weightText.setText("--");
                        unitText.setText("");
                    }
                }
                else {
                    if(measurements.size() > 0) {
                        weightText.setText(measurements.get(0).getWeightKG());
                        unitText.setText("");
                    }
                    else {
                        weightText.setText("--");
                        unitText.setText("");
                    }
                }

                // This follows the same target rule as the graph handler: a blank target hides the
                // row only if the row has never shown a value.
                if (serviceResponse.getTargetWeight() != null && !serviceResponse.getTargetWeight().equals("")) {
                    AppUtils.showViews(targetLayout);
                    targetWeightText.setText(serviceResponse.getTargetWeight() + " Kg");
                } else if (targetWeightText.getText().toString().equals("")) AppUtils.hideViews(targetLayout);

                listAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Built with the instance, so it exists before any chart animation can end. It posts a
     * WeightListRunnable to run 500 ms later on a Handler bound to the current thread's looper.
     */
    public final Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            new Handler().postDelayed(new WeightListRunnable(this), 500);
        }
    };

    @Override
    public void onWeightAdded(String weight, String date) {
        requestAction = "add";
        requestList("add", weight, date, pageNumber, recordId);
    }

    @Override
    public void onResume() {
        super.onResume();
        measurements.clear();
        requestAction = "show";
        pageNumber = 1;
        requestList("show", fromDate, toDate, pageNumber, recordId);

        // setChecked fires onCheckedChanged only when the switch state actually changes, so
        // syncing the switch here can run the day-picker or cancel branch of that listener.
        if(getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
            if (Preferences.getInstance().getBoolean(Preferences.logWeightReminder, false)) {
                reminderHeading.setText("Reminders Enabled");
                reminderDetail.setText("You will be notified at " + Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_DAY", "") + ", " + Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
                reminderSwitch.setChecked(true);
            } else {
                reminderHeading.setText(getResources().getString(R.string.lbl_enable_weight_reminder));
                reminderDetail.setText("You will be notified on your chosen day & time every week");
                reminderSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration happens in onStart and unregistration in onStop, responses that
        // arrive while the activity is stopped are not delivered here.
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
        // Closes any progress dialog still open so it does not outlive the activity.
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are posted on a shared bus, so only those tagged with this activity's class name
        // are handled. Retry replays the last requestAction with the current fields and page
        // number.
        if (errorResponse.getClassName().equals(WeightListsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestList(requestAction, fromDate, toDate, pageNumber, recordId);
                }
            });
        }
    }

    @Override
    public void onReminderSet(String reminderTime, String reminderDay) {
        // The time is saved here, and the day was saved earlier in onDaySelected. Both are read
        // back from preferences below.
        Preferences.getInstance().saveString(Preferences.logWeightReminderTime, reminderTime);
        try {
            Calendar calendar = Calendar.getInstance();
            // The stored time must match "hh:mm aa". For example, "07:30 PM" gives hours 19 and
            // minutes 30. A string that fails to parse jumps to the catch, so no alarm is set and
            // the enabled flag is not saved.
            Date alarmTime = new SimpleDateFormat("hh:mm aa").parse(Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
            // Full, short, capitalised and upper or lower case day names map to Calendar's 1
            // (Sunday) through 7 (Saturday). Any other string leaves today's weekday in place.
            switch (Preferences.getInstance().getString(Preferences.logWeightReminderDay, "")) {
                case "Sunday":
                case "sunday":
                case "SUNDAY":
                case "sun":
                case "Sun":
                case "SUN":
                    calendar.set(Calendar.DAY_OF_WEEK, 1);
                    break;
                case "Monday":
                case "monday":
                case "MONDAY":
                case "mon":
                case "Mon":
                case "MON":
                    calendar.set(Calendar.DAY_OF_WEEK, 2);
                    break;
                case "Tuesday":
                case "tuesday":
                case "TUESDAY":
                case "tue":
                case "Tue":
                case "TUE":
                    calendar.set(Calendar.DAY_OF_WEEK, 3);
                    break;
                case "Wednesday":
                case "wednesday":
                case "WEDNESDAY":
                case "wed":
                case "Wed":
                case "WED":
                    calendar.set(Calendar.DAY_OF_WEEK, 4);
                    break;
                case "Thursday":
                case "thursday":
                case "THURSDAY":
                case "thu":
                case "Thu":
                case "THU":
                    calendar.set(Calendar.DAY_OF_WEEK, 5);
                    break;
                case "Friday":
                case "friday":
                case "FRIDAY":
                case "fri":
                case "Fri":
                case "FRI":
                    calendar.set(Calendar.DAY_OF_WEEK, 6);
                    break;
                case "Saturday":
                case "saturday":
                case "SATURDAY":
                case "sat":
                case "Sat":
                case "SAT":
                    calendar.set(Calendar.DAY_OF_WEEK, 7);
                    break;
            }
            calendar.set(Calendar.HOUR_OF_DAY, alarmTime.getHours());
            calendar.set(Calendar.MINUTE, alarmTime.getMinutes());
            calendar.set(Calendar.SECOND, 00);

            // Setting the weekday stays within the current week, so the result can lie in the
            // past, and adding 7 days then moves it forward. Example: on a Wednesday, choosing
            // Monday 07:30 PM first gives this week's Monday, which has passed, so the alarm first
            // fires next Monday.
            if (calendar.before(Calendar.getInstance())) {
                calendar.add(Calendar.DATE, 7);
            }
            Intent alarmIntent = new Intent(WeightListsActivity.this, LogWeightReminderNotificationReceiver.class);
            PendingIntent sender = PendingIntent.getBroadcast(WeightListsActivity.this, 0, alarmIntent, 0);
            AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            // The interval 1000*60*60*24*7 is 604,800,000 ms, which is one week. It still fits in
            // an int before being widened to long.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 24 * 7, sender);
            reminderHeading.setText("Reminders Enabled");
            reminderDetail.setText("You will be notified at " + Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_DAY", "") + ", " + Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
            // The enabled flag is saved only after the alarm has been registered.
            Preferences.getInstance().saveBoolean(Preferences.logWeightReminder, true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReminderUpdated() {
        if(getIntent().getStringExtra("screenType").equalsIgnoreCase("weight")) {
            if (Preferences.getInstance().getBoolean(Preferences.logWeightReminder, false)) {
                reminderHeading.setText("Reminders Enabled");
                reminderDetail.setText("You will be notified at " + Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_DAY", "") + ", " + Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
                reminderSwitch.setChecked(true);
            } else {
                reminderHeading.setText(getResources().getString(R.string.lbl_enable_weight_reminder));
                reminderDetail.setText("You will be notified on your chosen day & time every week");
                Preferences.getInstance().saveBoolean(Preferences.logWeightReminder, false);
                Preferences.getInstance().saveString(Preferences.logWeightReminderDay, "");
                Preferences.getInstance().saveString(Preferences.logWeightReminderTime, "");
                reminderSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onDaySelected(String selectedDay) {
        // The day is saved before the time picker opens, because onReminderSet reads it back
        // from preferences. The picker cannot be cancelled, so a time is always chosen.
        Preferences.getInstance().saveString(Preferences.logWeightReminderDay, selectedDay);
        DialogFragment fragment = ReminderTimeFragment.newInstance("logWeightReminder");
        fragment.setCancelable(false);
        fragment.show(WeightListsActivity.this.getSupportFragmentManager(), "");
    }
}
