/*
 * Lists personal records for the user id stored in Preferences, one page at a time, with an
 * optional date range and body-part filter. fetchRecords sends a request built from the current
 * filter fields and page. The @Subscribe handlers that take the replies are registered with
 * EventBus only between onStart and onStop. Every filter change, filter clear and pull-to-refresh
 * resets page to 1, empties records and fetches again, while scrolling to the bottom asks for the
 * next page. Body parts are loaded once through ExerciseApi, cached in workoutData and handed to
 * the filter dialog.
 */
package com.zaldeto.arccustomerapp.view.dashboard.personalRecords;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.personalReport.PersonalReportDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.network.workout.ExerciseApi;
import app.network.workout.PersonalRecordsCallback;
import lib.client.core.ui.screens.records.BodyPartFilterDialog;
import lib.client.core.ui.screens.records.adapters.DemoRecordsAdapter;
import lib.client.core.ui.screens.records.adapters.RecordsAdapter;
import app.dialogs.WorkoutReportFragment;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util2.CalorieCalculator;

/*Class for activity to view personal records*/
public class PersonalRecordsActivity extends AppCompatActivity implements View.OnClickListener, WorkoutReportFragment.WorkoutReportListener, BodyPartFilterDialog.BodyPartFilterListener, SwipeRefreshLayout.OnRefreshListener {

    public RelativeLayout mainContainer, navHeader;
    public ImageButton backButton;
    public ImageView calendarButton, filterImage;
    public RecyclerView recordsRecyclerView;
    public TextView headingText, noRecordsLabel;
    public RecordsAdapter adapter;
    public DemoRecordsAdapter demoAdapter;
    public NestedScrollView scrollView;
    public LinearLayoutManager layoutManager;
    public SpinKitView loadMoreProgress;
    public LinearLayout filterLayout;
    public TextView selectedFilterText, filterButton;
    /**
     * Empty strings mean no date range: the filter banner in dataRecieved treats them so, and they
     * are sent to getPRS unchanged.
     */
    public String startDate = "", endDate = "";
    public ArrayList<String> selectedBodyPartIds = new ArrayList<>(), selectedBodyPartNames = new ArrayList<>();
    public BaseWorkoutDO workoutData = new BaseWorkoutDO();
    /**
     * 1-based page number sent to getPRS; page 1 also decides whether a blocking dialog or the
     * small load-more spinner is shown.
     */
    public int page = 1;
    /**
     * Server-reported total, parsed in dataRecieved; paging stops once records.size() reaches it.
     */
    public int totalCount = 0;
    /**
     * Backing list shared with RecordsAdapter, so every change to it must be followed by
     * adapter.notifyDataSetChanged().
     */
    public List<PersonalRecordDO.RecordsDO> records = new ArrayList<PersonalRecordDO.RecordsDO>();
    /**
     * Makes only the first empty result show the long hint text; later empty results show the
     * short message.
     */
    public boolean firstEmptyMessage = true;
    /**
     * Filter string from the body-part dialog, sent to getPRS; its emptiness alone picks the
     * filter icon.
     */
    public String bodyPartFilter = "";
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (AppApplication.restrictScreenshot) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_personal_records);

        //find views by id
        mainContainer = findViewById(R.id.mainContainer);
        navHeader = findViewById(R.id.navHeader);
        backButton = findViewById(R.id.backBtn);
        calendarButton = findViewById(R.id.calendarImg);
        filterImage = findViewById(R.id.filterImg);
        refreshLayout = findViewById(R.id.refreshLayout);
        scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
        headingText = findViewById(R.id.txtScreenHeading);
        recordsRecyclerView = findViewById(R.id.personalRecordRV);
        noRecordsLabel = findViewById(R.id.lblNoFound);
        loadMoreProgress = findViewById(R.id.loadMoreComment);
        filterLayout = findViewById(R.id.linearFilter);
        selectedFilterText = findViewById(R.id.txtSelectedFilter);
        filterButton = findViewById(R.id.txtFilter);

        //setting on click listeners
        backButton.setOnClickListener(this);
        calendarButton.setOnClickListener(this);
        filterImage.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until the first reply or error arrives, so it cannot start a
        // second page-1 load during the first one.
        refreshLayout.setEnabled(false);

        //applying font
        AppUtils.applyBoldTypeface(this, headingText, filterButton);

        //getting records for the first time
        fetchRecords();

        //making recycler view
        adapter = new RecordsAdapter(this, records);
        recordsRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordsRecyclerView.setLayoutManager(layoutManager);
        recordsRecyclerView.setHasFixedSize(true);
        recordsRecyclerView.setNestedScrollingEnabled(false);

        //scroll view listener
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //checking that the scroll view has a last child
                if (CalorieCalculator.childAtOffset(v, -1) != null) {
                    // Fires only when scrollY has reached the last child's height minus the
                    // visible height, i.e. the bottom of the content.
                    if (scrollY >= CalorieCalculator.childHeightAtOffset(v, -1) - v.getMeasuredHeight()) {
                        // List view Fully scrolled Down

                        //checking if list is scrolling down
                        if (scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                            //checking if list is at its end
                            if (records.size() < totalCount) {
                                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                                    page = page + 1;
                                    fetchRecords();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backBtn:

                //closes the activity
                finish();
                break;

            case R.id.calendarImg:

                //shows calendar dialog to select dates
                WorkoutReportFragment dialog = new WorkoutReportFragment();
                // The dialog reports the chosen range back through submit().
                dialog.show(getSupportFragmentManager(), "");
                break;

            case R.id.filterImg:

                //checks if body parts are already parsed earlier or not
                if (workoutData.getBodyParts() != null && workoutData.getBodyParts().size() > 0) {

                    //shows the dialog to select body part
                    showBodyPartFilter();
                } else {

                    //fetch the workout reports of athlete
                    AppUtils.showPleaseWait(this);
                    // The reply comes back as a BaseWorkoutDO to workOutsReceived, which caches it
                    // and then opens the filter dialog.
                    new ExerciseApi(this, PersonalRecordsActivity.class.getName()).loadWorkout();
                }
                break;

            case R.id.txtFilter:

                // Clears every filter: dates first, then the body parts still marked selected.
                startDate = "";
                endDate = "";
                selectedBodyPartIds.clear();
                selectedBodyPartNames.clear();

                for (int i = 0; i < workoutData.getBodyParts().size(); i++) {
                    BodyPartDO bpdo = workoutData.getBodyParts().get(i);
                    if (bpdo.isBodyPartSelected()) {
                        selectedBodyPartIds.add(bpdo.getBodyPartId());
                        selectedBodyPartNames.add(bpdo.getBodyPartName());

                    }
                }

                // The selection flags live on the shared BodyPartDO objects, so they are reset
                // here to make the dialog open with nothing ticked next time.
                if (selectedBodyPartIds.size() > 0) {

                    for (int i = 0; i < workoutData.getBodyParts().size(); i++) {
                        BodyPartDO bpdo = workoutData.getBodyParts().get(i);
                        if (selectedBodyPartIds.contains(bpdo.getBodyPartId())) {
                            bpdo.setBodyPartSelected(false);
                        }

                    }
                    selectedBodyPartIds.clear();
                    selectedBodyPartNames.clear();


                }

                // With the filter string emptied, page 1 is reloaded unfiltered, and dataRecieved
                // then hides the banner and restores the plain filter icon.
                bodyPartFilter = "";
                page = 1;
                records.clear();
                adapter.notifyDataSetChanged();
                fetchRecords();

                break;
        }
    }

    //executes when the web service returns an error
    @Subscribe
    public void onError(ErrorResponse event) {

        //hides any pending progress dialog
        AppUtils.dismissProgressDialog(PersonalRecordsActivity.this);

        //logs the message to be shown
        Logger.logDebug(event.getMessage());

        // Enables pull-to-refresh after a failure so the user can retry.
        refreshLayout.setEnabled(true);

        // Placeholder records are shown only when the list is empty on the sample build
        // (AppApplication.tempPath, as on the checkout screen); otherwise the list is left as it was.
        if (records.size() == 0) {
            if (AppApplication.packageName.equals(AppApplication.tempPath)) {
                AppUtils.dismissProgressDialog(PersonalRecordsActivity.this);
                ArrayList<PersonalReportDO> reports = new ArrayList<>();
                reports.add(new PersonalReportDO("7 RM", "25 Kg", "Chest", "31st Jan 2020", "Heighest Lift in Gym", "Flat Dumbell Press", "#5E35B1"));
                reports.add(new PersonalReportDO("10 RM", "15 Kg", "Shoulder", "1st Jan 2020", "Heighest Lift in Gym", "Incline Dumbell Press", "#303F9F"));
                reports.add(new PersonalReportDO("12 RM", "", "Quadriceps", "2nd Jan 2020", "Heighest Lift in Gym", "Assisted Squats", "#1976D2"));
                reports.add(new PersonalReportDO("10 RM", "", "Triceps", "3rd Jan 2020", "", "Parallel Bar Dips", "#03A9F4"));
                // The demo adapter and a new layout manager replace those on the view, while
                // records and adapter are left untouched.
                demoAdapter = new DemoRecordsAdapter(this, reports);
                recordsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recordsRecyclerView.setHasFixedSize(true);
                recordsRecyclerView.setAdapter(demoAdapter);
                recordsRecyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    //getting records from web service
    public final void fetchRecords() {
        // Request parameters come from the current fields, so callers must set page and the
        // filters before calling; the result is handled by dataRecieved or onError.
        ExerciseApi exerciseApi = new ExerciseApi(this);
        ExerciseApi.service.getPRS(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), bodyPartFilter, startDate, endDate, page).enqueue(new PersonalRecordsCallback(exerciseApi));
        //shows progress dialog or load more button
        if (page == 1)
            AppUtils.showPleaseWait(PersonalRecordsActivity.this);
        else
            AppUtils.showViews(loadMoreProgress);
    }

    //shows body part filter dialog
    public final void showBodyPartFilter() {
        //calling BodyPartFilter dialog for body part for filtering
        BodyPartFilterDialog.bodyParts = workoutData.getBodyParts();
        BodyPartFilterDialog dialog = new BodyPartFilterDialog();
        dialog.show(getSupportFragmentManager(), "");
    }

    //executes on submit of report dates
    @Override
    public void submit(String startDate, String endDate, boolean isMonthToDate) {
        // isMonthToDate is not used; only the two dates are kept and page 1 is reloaded with them.
        this.startDate = startDate;
        this.endDate = endDate;
        page = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        fetchRecords();
    }

    //executes on filter apply
    @Override
    public void applyFilter(String filter, ArrayList<String> bodyPartIds, ArrayList<String> bodyPartNames) {
        bodyPartFilter = filter;
        // Keeps the dialog's own lists rather than copies; they feed the banner text in
        // dataRecieved.
        selectedBodyPartIds = bodyPartIds;
        selectedBodyPartNames = bodyPartNames;
        page = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        fetchRecords();
    }

    //executes on response recieved
    @Subscribe
    public void dataRecieved(PersonalRecordDO prdo) {
        try {
            //hides the progress indicators
            AppUtils.dismissProgressDialog(PersonalRecordsActivity.this);
            AppUtils.hideViews(loadMoreProgress);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);

            //checking if filters are applied or not
            if (selectedBodyPartNames.size() > 0 && !startDate.equalsIgnoreCase("") && !endDate.equalsIgnoreCase("")) {

                AppUtils.showViews(filterLayout);
                String listString = selectedBodyPartNames.toString();
                selectedFilterText.setText("Selected Body Part: " + listString.replace("[", "").replace("]", "") + "\n" + "Selected Date from " + startDate + " to " + endDate);
            } else if (selectedBodyPartNames.size() > 0) {

                AppUtils.showViews(filterLayout);
                String listString = selectedBodyPartNames.toString();
                selectedFilterText.setText("Selected Body Part: " + listString.replace("[", "").replace("]", ""));
            } else if (!startDate.equalsIgnoreCase("") && !endDate.equalsIgnoreCase("")) {

                AppUtils.showViews(filterLayout);
                selectedFilterText.setText("Selected Date from " + startDate + " to " + endDate);
            } else {
                AppUtils.hideViews(filterLayout);
            }

            //if no records are fetched the displays layout accordingly
            if (prdo.getRecords().size() == 0 && page == 1) {

                AppUtils.hideViews(recordsRecyclerView);
                AppUtils.showViews(noRecordsLabel);

                if (firstEmptyMessage) {
                    firstEmptyMessage = false;
                    noRecordsLabel.setText("No personal records found.\nPlease log your exercise sets when you check-in so as to help the app predict your PRs");
                } else {
                    noRecordsLabel.setText("No personal records found.");

                }
            } else {

                AppUtils.hideViews(noRecordsLabel);
                AppUtils.showViews(recordsRecyclerView);
                //a total count that is not a number ends in the catch below
                totalCount = Integer.parseInt(prdo.getTotalCount());

                //clears the previous records array
                if (page == 1)
                    records.clear();

                //adds data to the recycler view
                records.addAll(prdo.getRecords());
                adapter.notifyDataSetChanged();
            }

            //checks if any filter has been applied or not
            if (TextUtils.isEmpty(bodyPartFilter)) {
                // Only the body-part filter changes the icon; a date range alone leaves it showing
                // no filter.
                filterImage.setImageResource(R.drawable.filter_not_applied);
            } else {
                filterImage.setImageResource(R.drawable.filter_applied);
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    //executes on activity destroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still open so it does not outlive the activity.
        AppUtils.dismissProgressDialog(PersonalRecordsActivity.this);
    }

    //executes on activity start
    @Override
    public void onStart() {
        super.onStart();
        // Registers the subscribed handlers for record, workout and error events while the
        // activity is visible; replies that arrive after onStop are not delivered here.
        EventBus.getDefault().register(this);
    }

    //executes on activity stop
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //executes on list refreshing
    @Override
    public void onRefresh() {
        // Shows the spinner right away; dataRecieved turns it off when the first page arrives.
        refreshLayout.setRefreshing(true);
        page = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        fetchRecords();
    }

    //executes when exercise list is recieved from api
    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workout) {
        try {
            AppUtils.dismissProgressDialog(PersonalRecordsActivity.this);
            // Caches the body parts so later filter taps open the dialog without another request.
            workoutData = workout;
            showBodyPartFilter();
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }
}
