/*
 * Shows the signed-in client's body measurements either as graphs or as a paged log list, lets the
 * user delete log entries, and schedules or cancels a one-shot measurement reminder alarm. Every
 * request goes through fetchMeasurements, whose mode string picks the call: empty loads a list
 * page, "graph" loads graph data, and any other value deletes deleteId. Responses arrive later as
 * EventBus events handled by the onSuccessEvent overloads and onErrorEvent, and they are only
 * delivered between onStart and onStop. The fields page, totalCount, currentMode and
 * selectedMeasurementId are shared by the tab listener, scroll listener, event handlers and the
 * retry snackbar. The reminder switch, the time-picker callbacks and cancelReminder keep the alarm
 * and two preference keys in step.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.model.profile.ShowMeasurementGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.OTMeasurementActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.util.Constants;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.util.ViewActionListener;
import app.dialogs.ReminderTimeFragment;
import app.profile.list.MeasurementListAdapter;
import app.profile.list.MeasurementGraphAdapter;
import app.network.callbacks.ProfileService;
import app.network.callbacks.ShowMeasurementGraphCallback;
import app.network.callbacks.SimpleResponseCallback;

/**
 * Implements the click, switch and reminder-listener interfaces itself, so the views and the
 * time-picker fragment call straight back into this activity.
 */
public class MeasurementsListActivity extends AppCompatActivity implements View.OnClickListener, Switch.OnCheckedChangeListener, ReminderTimeFragment.ReminderListener {

    public RelativeLayout mainContainer;
    public TextView screenHeading, addMeasurementLabel, errorText;
    public ImageButton backButton;
    public LinearLayout addMeasurementLayout;
    public RecyclerView measurementsRecycler, graphRecycler;
    /**
     * Passed to the list adapter at creation; the code clears or appends to this list in place and
     * then calls notifyDataSetChanged or refetches.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public LinearLayoutManager layoutManager;
    public SpinKitView loadMoreLoader;
    public MeasurementListAdapter adapter;
    public NestedScrollView scrollView;
    /**
     * page is the 1-based list page last requested; totalCount is the server total parsed from the
     * latest non-empty list response and is what the scroll listener compares against before
     * asking for more.
     */
    public int page = 1, totalCount;
    public Intent launchIntent;
    public MeasurementGraphAdapter graphAdapter;
    public ShowMeasurementGraphDO graphData;
    public TabLayout tabLayout;
    public int selectedTabPosition;
    /**
     * Id of the row picked for deletion, empty until a delete is started; it is passed on every
     * fetch, but only the delete branch reads it.
     */
    public String selectedMeasurementId = "";
    /**
     * "" for the list, "graph" for graphs, "delete" while deleting; the retry snackbar resends
     * whatever value is here.
     */
    public String currentMode = "";
    public CardView reminderCard;
    public TextView reminderMsgLabel, reminderLabel;
    public RelativeLayout reminderLayout;
    public Switch reminderSwitch;
    public ProfileService presenter;

    /**
     * Example: fetchMeasurements(1, "", id) shows the blocking dialog and requests page 1, while
     * fetchMeasurements(3, "", id) shows only the bottom spinner and requests page 3. The page
     * argument is ignored by the graph and delete branches, and any exception is logged and
     * swallowed.
     */
    public final void fetchMeasurements(int page, String mode, String deleteId) {
        try {
            errorText.setVisibility(View.GONE);
            // A new ProfileService is built on each call and handed to the response callback,
            // which routes the result back as an event.
            presenter = new ProfileService(MeasurementsListActivity.this);
            if (mode.equalsIgnoreCase("")) {
                if (page == 1) {
                    AppUtils.showProgressDialog(MeasurementsListActivity.this, "Please wait...", true);
                    presenter.loadClientMeasurement(page);
                } else {
                    // Later pages show only the inline spinner so the rows already loaded stay
                    // usable; onSuccessEvent hides it using the same page test.
                    loadMoreLoader.setVisibility(View.VISIBLE);
                    presenter.loadClientMeasurement(page);
                }
            } else if (mode.equalsIgnoreCase("graph")) {
                AppUtils.showProgressDialog(MeasurementsListActivity.this, "Please wait...", true);
                // Falls back to "0" when no user id is stored.
                String userId = Preferences.getInstance().getString(Preferences.userId, "0");
                ProfileService.profileApi.showMeasurementGraph(Constants.appApiKey, Constants.formContentType, userId).enqueue(new ShowMeasurementGraphCallback(presenter));
            } else {
                AppUtils.showProgressDialog(MeasurementsListActivity.this, "Please wait...", true);
                // A successful delete comes back as a BaseResponseDO, whose handler reloads the
                // list from page 1.
                ProfileService.profileApi.deleteMeasurement(Constants.appApiKey, Constants.formContentType, deleteId).enqueue(new SimpleResponseCallback(presenter));
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_show_measurement_list);


        try {

            //find all views by their ids
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            screenHeading = (TextView) findViewById(R.id.txtScreenHeading);
            addMeasurementLayout = (LinearLayout) findViewById(R.id.linearAddMeasurement);
            addMeasurementLabel = (TextView) findViewById(R.id.txtAddMeasurement);
            errorText = (TextView) findViewById(R.id.txtError);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            measurementsRecycler = (RecyclerView) findViewById(R.id.recyclerClientShowMeasurement);
            scrollView = (NestedScrollView) findViewById(R.id.scrolling);
            loadMoreLoader = (SpinKitView) findViewById(R.id.loadMoreLoader);
            graphRecycler = (RecyclerView) findViewById(R.id.measurementGraphRV);
            reminderCard = (CardView) findViewById(R.id.measurementReminderCV);
            reminderLayout = (RelativeLayout) findViewById(R.id.measurementReminderRL);
            reminderMsgLabel = (TextView) findViewById(R.id.lblReminderMsg);
            reminderLabel = (TextView) findViewById(R.id.lblReminder);
            reminderSwitch = (Switch) findViewById(R.id.remiderStatusTB);
            tabLayout = findViewById(R.id.tabLayout);

            //hide the reminder set option in case of ot app
            if (AppApplication.IS_BRANDED_FITNESS_APP) {
                AppUtils.hideViews(reminderCard);
            }

            // For these three package names both the tabs and the reminder card are hidden, so the
            // user cannot switch views.
            if(AppApplication.packageName.equals("com.ydl.runwithaman") || AppApplication.packageName.equals("com.ydl.runnersacademy") || AppApplication.packageName.equals("com.ydl.healthwalafitness")){
                AppUtils.hideViews(tabLayout, reminderCard);
            }

            tabLayout.addTab(tabLayout.newTab().setText("Graph"));
            tabLayout.addTab(tabLayout.newTab().setText("Log"));
            // "Graph" is the first tab added, so TabLayout selects it automatically;
            // selectedTabPosition starts at 0 and onResume first opens the graph view.
            selectedTabPosition = tabLayout.getSelectedTabPosition();

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Reuses data already loaded for the chosen tab and fetches only when the
                    // cached graph or list is empty.
                    selectedTabPosition = tabLayout.getSelectedTabPosition();
                    String title = tab.getText().toString();
                    if (title.trim().equalsIgnoreCase("Graph")) {
                        AppUtils.hideViews(errorText, measurementsRecycler);
                        currentMode = "graph";
                        if (graphData != null && graphData.getMeasurementGraphs().size() > 0) {
                            AppUtils.showViews(graphRecycler);
                        } else {
                            currentMode = "graph";
                            fetchMeasurements(page, currentMode, selectedMeasurementId);
                        }
                    } else {
                        AppUtils.hideViews(errorText, graphRecycler);
                        currentMode = "";
                        if (measurements != null && measurements.size() > 0) {
                            AppUtils.showViews(measurementsRecycler);
                        } else {
                            measurements.clear();
                            currentMode = "";
                            // page returns to 1 so the reload shows the blocking dialog and starts
                            // a fresh list instead of appending.
                            page = 1;
                            fetchMeasurements(page, currentMode, selectedMeasurementId);
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });

            // setChecked calls in onResume and onReminderUpdated also reach this listener when
            // they change the switch state.
            reminderSwitch.setOnCheckedChangeListener(this);

            //set on click listeners to views
            backButton.setOnClickListener(this);
            addMeasurementLayout.setOnClickListener(this);

            measurements = new ArrayList<>();

            // Only the text action is used: the adapter reports a measurement id as value, and
            // confirming the dialog starts the delete.
            adapter = new MeasurementListAdapter(this, measurements, new ViewActionListener() {
                @Override
                public void onItemAction(View view, int value, String str, int mode) {

                }

                @Override
                public void onItemActionText(View view, String value, String str) {
                    selectedMeasurementId = value;
                    AppUtils.showConfirmDialogCancelable(MeasurementsListActivity.this, "Are you sure you want to delete this measurement?", "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            currentMode = "delete";
                            // Page 0 is passed because the delete branch ignores the page.
                            fetchMeasurements(0, currentMode, selectedMeasurementId);
                        }
                    }, true, false);
                }
            });

            measurementsRecycler.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            measurementsRecycler.setLayoutManager(layoutManager);
            measurementsRecycler.setHasFixedSize(true);

            AppUtils.applyBoldTypeface(this, screenHeading, addMeasurementLabel, reminderMsgLabel);
            AppUtils.applyLightTypeface(this, reminderLabel);

            // Paging is driven by the outer NestedScrollView's scroll position, not by the
            // RecyclerView's own scrolling.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View view = (View) nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                    if (view != null) {
                        // diff is how far the scroll view can travel, so scrollY >= diff means the
                        // bottom is reached; e.g. 2400 px of content in a 1600 px view gives diff
                        // 800.
                        int diff = (view.getMeasuredHeight() - nestedScrollView.getMeasuredHeight());
                        if (scrollY >= diff) {

                            // Only a downward move at the bottom can trigger a request.
                            if (scrollY > oldScrollY) {
                                //check if next page exists
                                int pastVisibleItem = layoutManager.getChildCount();
                                int topItem = layoutManager.getItemCount();
                                int visibleItem = layoutManager.findFirstVisibleItemPosition();

                                // Further pages are requested only while the index from
                                // layoutManager.getItemCount() is below totalCount - 1, where totalCount is
                                // the server's total from the last list response.
                                if (topItem < (totalCount - 1)) {
                                    // Example: with totalCount 25 and 10 rows loaded, 10 < 24
                                    // passes; with 10 child views and first visible position 0, 10
                                    // + 0 >= 10 passes, so page goes from 1 to 2.
                                    if ((pastVisibleItem + visibleItem) >= topItem) {
                                        //current mode will always have default value
                                        currentMode = "";
                                        page++;
                                        fetchMeasurements(page, currentMode, selectedMeasurementId);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            //check notification trigger scenario
            if (getIntent().getStringExtra("screen") != null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                // Opening from the reminder notification cancels the alarm and clears both
                // reminder preferences, so onResume shows the switch off.
                cancelReminder();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Selecting the already-selected tab only reaches the empty onTabReselected, so the fetch
        // below is what reloads the data on every resume.
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTabPosition);
        tab.select();
        if (tab.getText().toString().equalsIgnoreCase("Log")) {
            // The log view is always rebuilt from page 1, picking up measurements added on another
            // screen.
            measurements.clear();
            currentMode = "";
            page = 1;
            fetchMeasurements(page, currentMode, selectedMeasurementId);
        } else {
            // The graph is refetched each time; the page value passed is not used for it.
            currentMode = "graph";
            fetchMeasurements(page, currentMode, selectedMeasurementId);
            AppUtils.hideViews(measurementsRecycler);
            AppUtils.showViews(graphRecycler);
        }

        // Restores the reminder texts and switch from preferences; setChecked(true) reaches
        // onCheckedChanged, which opens no picker because the same preference is already true.
        if (Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false)) {
            reminderMsgLabel.setText("Reminders Enabled");
            reminderLabel.setText("You will be notified at on your selected day");
            reminderSwitch.setChecked(true);
        } else {
            reminderMsgLabel.setText(getResources().getString(R.string.lbl_measurement_reminder_enable));
            reminderLabel.setText("You will be notified on your chosen day at your chosen time");
            // If this turns the switch from on to off, onCheckedChanged runs cancelReminder, which
            // only repeats the cleared state.
            reminderSwitch.setChecked(false);
        }


    }

    public final void cancelReminder() {
        // Uses the same receiver class and request code 0 as onReminderSet, so AlarmManager.cancel
        // matches and removes the alarm set there.
        Intent alarmIntent = new Intent(MeasurementsListActivity.this, MeasurementNotifReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
        reminderMsgLabel.setText(getResources().getString(R.string.lbl_measurement_reminder_enable));
        reminderLabel.setText("You will be notified on your chosen day at your chosen time");
        // Clearing both keys is what onResume, onCheckedChanged and onReminderUpdated read to
        // decide the switch state.
        Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, false);
        Preferences.getInstance().saveString(Preferences.bodyMeasurementReminderTime, "");
    }

    //listens for successful measurement list response and process the same before ui assignment
    @Subscribe
    public void onSuccessEvent(ClientsShowMeasurementDO showMeasurementDO) {
        // Hides whichever loader fetchMeasurements showed for this page.
        if (page == 1) {
            AppUtils.dismissProgressDialog(MeasurementsListActivity.this);
        } else
            loadMoreLoader.setVisibility(View.GONE);
        try {
            //main data processing for list
            if (showMeasurementDO.getClientMeasurementsArrayList().size() != 0) {
                AppUtils.showViews(measurementsRecycler);
                // A total that is not a number throws here; the exception is logged and this
                // page's rows are not appended.
                totalCount = Integer.parseInt(showMeasurementDO.getTotalCount());
                // Rows are appended, so callers clear measurements before requesting page 1.
                for (int i = 0; i < showMeasurementDO.getClientMeasurementsArrayList().size(); i++) {
                    measurements.add(showMeasurementDO.getClientMeasurementsArrayList().get(i));
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page shows the message; an empty later page just leaves the
                // loaded rows in place.
                if (page == 1) {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No data available");
                    adapter.notifyDataSetChanged();
                } else {
                    errorText.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    //listens for successful measurement data response and process the same before ui assignment
    @Subscribe
    public void onSuccessEvent(ShowMeasurementGraphDO itemDO) {
        AppUtils.dismissProgressDialog(MeasurementsListActivity.this);
        try {
            // Cached so switching back to the Graph tab can reshow it without a new request.
            graphData = itemDO;
            if (itemDO.getMeasurementGraphs().size() > 0) {
                AppUtils.hideViews(errorText, measurementsRecycler);
                AppUtils.showViews(graphRecycler);
                // A new adapter and layout manager are built on each response, replacing the
                // previous graphs.
                graphAdapter = new MeasurementGraphAdapter(MeasurementsListActivity.this, itemDO.getMeasurementGraphs());
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MeasurementsListActivity.this, LinearLayoutManager.VERTICAL, false);
                graphRecycler.setLayoutManager(layoutManager);
                // Nested scrolling is turned off so the outer NestedScrollView does the scrolling.
                graphRecycler.setNestedScrollingEnabled(false);
                graphRecycler.setHasFixedSize(true);
                graphRecycler.setAdapter(graphAdapter);
            } else {
                errorText.setText("No data found");
                AppUtils.showViews(errorText);
                AppUtils.hideViews(graphRecycler, measurementsRecycler);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void errorResponse(ErrorResponse errorResponse) {

    }

    //listens for successful generic api response and process the same before ui assignment
    @Subscribe
    public void onSuccessEvent(BaseResponseDO measurementsDO) {
        // Any BaseResponseDO received while registered, such as the delete result, reloads the
        // list from page 1.
        try {
            measurements.clear();
            currentMode = "";
            page = 1;
            fetchMeasurements(page, currentMode, selectedMeasurementId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    //listens for error response and process the same before ui assignment
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponseDO) {
        //check if the error belongs to current class in case if the same network call is being used in some other activity too
        if (errorResponseDO.getClassName().equals(MeasurementsListActivity.class.getName())) {
            // Errors tagged with another class name are ignored here.
            AppUtils.dismissProgressDialog(MeasurementsListActivity.this);
            //If retry needed
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replays the current state; e.g. after a failed page 3 request, retry asks
                    // for page 3 again.
                    fetchMeasurements(page, currentMode, selectedMeasurementId);
                }
            });
        }
    }

    //click actions for views
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearAddMeasurement:
                //launch add measurement screen
                if (AppApplication.IS_BRANDED_FITNESS_APP) {
                    launchIntent = new Intent(MeasurementsListActivity.this, OTMeasurementActivity.class);
                } else {
                    launchIntent = new Intent(MeasurementsListActivity.this, AddMeasurementActivity.class);
                }
                // Both target screens receive "addMeasurement" as their mode.
                launchIntent.putExtra("mode", "addMeasurement");
                startActivity(launchIntent);
                break;

            case R.id.backBtn:
                // When opened from a notification, back first opens the home screen if a user id
                // is stored, otherwise sign-in with isSignIn true, and then finishes.
                if (getIntent().getStringExtra("screen") != null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                    //check if user already logged in or not
                    Intent intent;
                    if (!Preferences.getInstance().getString(Preferences.userId, "").equals("")) {
                        intent = new Intent(MeasurementsListActivity.this, AppHomePageActitvity.class);
                    } else {
                        intent = new Intent(MeasurementsListActivity.this, ArcSignIn.class);
                        intent.putExtra("isSignIn", true);
                    }
                    startActivity(intent);
                }
                finish();

                break;
        }
    }

    //registers bus event on activity start
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    //unregister bus event on activity stop
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog still showing if the activity is destroyed before its
        // response arrives.
        AppUtils.dismissProgressDialog(MeasurementsListActivity.this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
        if (status) {
            // This reads the same reminder key the rest of the screen writes. When
            // it is false the time picker opens each time the switch is turned on, including when
            // onResume checks it programmatically.
            boolean isAlarmSet = Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false);
            if (!isAlarmSet) {
                // The picker cannot be dismissed by tapping outside; its result comes back through
                // the ReminderListener methods below.
                DialogFragment timeFragment = ReminderTimeFragment.newInstance("measurementReminder");
                timeFragment.setCancelable(false);
                timeFragment.show(getSupportFragmentManager(), "");
            }
        } else {
            // Turning the switch off cancels the alarm and clears both reminder preferences.
            cancelReminder();
        }
    }

    @Override
    public void onReminderSet(String hour, String dateTime) {
        try {
            // Expects dateTime as day-month-year and hour as 12-hour time with an AM/PM marker,
            // joined by a space, e.g. dd-MM-yyyy then hh:mm and the marker.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            // Input that does not match the pattern throws ParseException, caught below, so no
            // alarm is set and nothing is saved.
            Date date = df.parse(dateTime + " " + hour);
            String converted = date.toString();
            Preferences.getInstance().saveString(Preferences.bodyMeasurementReminderTime, dateTime + " " + hour);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Intent alarmIntent = new Intent(this, MeasurementNotifReceiver.class);
            // Same receiver and request code 0 as cancelReminder; FLAG_UPDATE_CURRENT reuses the
            // matching PendingIntent, so setting it again replaces any earlier alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // A one-shot wall-clock alarm that wakes the device; a time already past fires right
            // away.
            manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            // The enabled flag is saved only after the alarm has been scheduled.
            Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, true);
            reminderMsgLabel.setText("Reminders Enabled");
            reminderLabel.setText(("You will be notified at " + Preferences.getInstance().getString(Preferences.bodyMeasurementReminderTime, "") + " on your selected day"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReminderUpdated() {
        // Resyncs the texts and switch with the saved preference; setChecked(false) on a switch
        // that was on runs cancelReminder through onCheckedChanged.
        if (Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false)) {
            reminderMsgLabel.setText("Reminders Enabled");
            reminderLabel.setText("You will be notified at " + Preferences.getInstance().getString(Preferences.bodyMeasurementReminderTime, "") + " on your selected day");
            reminderSwitch.setChecked(true);
        } else {
            reminderMsgLabel.setText(getResources().getString(R.string.lbl_measurement_reminder_enable));
            reminderLabel.setText("You will be notified on your chosen day at your chosen time");
            reminderSwitch.setChecked(false);
        }
    }
}
