/*
 * Shows a paged list of workout volume graphs for one body part over a date range, with an
 * optional exercise filter. onCreate hides most views, starts loading the workout list and sets a
 * default range from one month ago to today. When workOutsReceived gets the workouts over
 * EventBus, the body-part label appears; choosing a body part, a date range or a filter updates
 * the matching fields and calls loadVolumeGraph. Replies come back through onWorkoutVolumeGraph or
 * onError. Scrolling to the bottom raises pageNumber and requests the next page, which is appended
 * to the same list.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.Constants;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.diet.food.log.LogFoodDialog;
import app.dialogs.AppFilterFragment;
import app.dialogs.WorkoutReportFragment;
import app.dashboard.home.listeners.blog.VolumeGraphAdapter;
import app.network.callbacks.ProfileService;
import app.network.callbacks.WorkoutVolumeGraphCallback;
import app.network.workout.ExerciseApi;

/**
 * Implements several dialog and service listener interfaces, so the dialogs it opens and the
 * ProfileService it creates can report back to it.
 */
public class ExerciseGraphActivity extends AppCompatActivity implements View.OnClickListener, LogFoodDialog.FilterListener, ProfileService.ProfileListener, WorkoutReportFragment.WorkoutReportListener, AppFilterFragment.FilterListener {

    public RelativeLayout mainContainer, navHeader, selectedDateLayout;
    public ImageButton backButton;
    public TextView selectPartLabel, screenHeadingText, resetLabel, noDataLabel, descriptionLabel, selectedDateText;

    public ImageView calendarImage, filterImage;
    public NestedScrollView scrollView;

    /**
     * Stays null until workOutsReceived stores the loaded workouts; the body-part tap checks it
     * before opening the picker.
     */
    public BaseWorkoutDO workoutData = null;
    /**
     * Set when the body-part label is tapped before the workouts have loaded, so workOutsReceived
     * opens the picker on arrival.
     */
    public boolean awaitingWorkouts = false;

    public RecyclerView exerciseGraphList;
    public VolumeGraphAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SpinKitView loadMoreProgress;

    /**
     * An empty bodyPartId means no body part is chosen yet, and the filter button refuses to open;
     * an empty exerciseFilter means no filter and picks the generic no-data message.
     */
    public String bodyPartName = "", bodyPartId = "", exerciseFilter = "";
    /**
     * Both dates use yyyy-MM-dd and go straight into the graph request; if either is blank, the
     * date row is hidden.
     */
    public String startDate = "";
    public String endDate = "";

    /**
     * One-based page sent with each graph request; it is reset to 1 whenever the body part or date
     * range changes.
     */
    public int pageNumber = 1;
    /**
     * Total count reported by the server; the scroll listener stops paging once the list holds
     * this many rows.
     */
    public int totalGraphs = 0;

    /**
     * The adapter shows this same list instance, so every clear or addAll below is followed by
     * notifyDataSetChanged.
     */
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_graph);

        // A failure anywhere in setup is only logged, and every step after it is skipped.
        try {

            mainContainer = findViewById(R.id.mainContainer);
            navHeader = findViewById(R.id.navHeader);
            backButton = findViewById(R.id.backBtn);

            calendarImage = findViewById(R.id.calendarImg);
            selectPartLabel = findViewById(R.id.lblSelectPart);
            scrollView = findViewById(R.id.scrollView);
            screenHeadingText = findViewById(R.id.txtScreenHeading);
            descriptionLabel = findViewById(R.id.lblDescription);
            selectedDateLayout = findViewById(R.id.selectedDateLayout);
            selectedDateText = findViewById(R.id.txtSelectedDate);

            resetLabel = findViewById(R.id.lblReset);
            exerciseGraphList = findViewById(R.id.rvExerciseGraph);
            noDataLabel = findViewById(R.id.noDataLbl);
            loadMoreProgress = findViewById(R.id.loadMoreData);

            filterImage = findViewById(R.id.filterImg);


            backButton.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            selectPartLabel.setOnClickListener(this);
            resetLabel.setOnClickListener(this);
            filterImage.setOnClickListener(this);

            resetLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            AppUtils.applyBoldTypeface(this, selectPartLabel, screenHeadingText, resetLabel);

            AppUtils.applyRegularTypeface(this, selectedDateText, descriptionLabel);

            // Kept hidden until the matching data arrives.
            AppUtils.hideViews(screenHeadingText, descriptionLabel, exerciseGraphList, noDataLabel, loadMoreProgress,
                    selectPartLabel, calendarImage, selectedDateLayout, filterImage);

            loadWorkouts();


            // Get current date and date one month before
            Calendar c = Calendar.getInstance();
            // Both bounds are formatted as yyyy-MM-dd, the form the graph request and submit both
            // use.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


            endDate = sdf.format(c.getTime());
            String endDateFormatted = AppUtils.formatDate(c.getTime(), "dd MMM yyyy");
            Logger.logError("Data2 weekEndDate " + startDate);

            // Set c to one month before
            c.add(Calendar.MONTH, -1);

            // Calendar.add clamps the day, so on the 31st of a month whose previous month has 30
            // days, the start becomes the 30th.
            startDate = sdf.format(c.getTime());
            String startDateFormatted = AppUtils.formatDate(c.getTime(), "dd MMM yyyy");
            Logger.logError("Data1 weekStartDate " + endDate);

            selectedDateText.setText("Date: " + startDateFormatted + " to " + endDateFormatted);


            // The adapter is built before any body part is chosen, so it gets the empty
            // bodyPartName.
            adapter = new VolumeGraphAdapter(this, volumeGraphs, bodyPartName);
            exerciseGraphList.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(ExerciseGraphActivity.this, LinearLayoutManager.VERTICAL, false);
            exerciseGraphList.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView,
            // which is why the end of the list is detected on the scroll view below.
            exerciseGraphList.setHasFixedSize(true);
            exerciseGraphList.setNestedScrollingEnabled(false);


            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The last child is the scroll content, and its height minus the viewport
                    // height is the largest possible scrollY. For example, content of 2400 px in
                    // an 1800 px viewport triggers at scrollY 600 or more, and only while
                    // scrolling down.
                    if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                        if ((scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) &&
                                scrollY > oldScrollY) {

                            //code to fetch more data for endless scrolling
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();


                            // More is requested only while fewer rows are loaded than the server
                            // total and the last loaded row is on screen. For example, with 20 of
                            // 25 rows loaded and the last one visible, the next page is fetched;
                            // once 25 are loaded, paging stops.
                            if (totalItemCount < totalGraphs && (pastVisibleItem + visibleItemCount >= totalItemCount)) {
                                pageNumber = pageNumber + 1;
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

    /**
     * EventBus handler, active only between onStart and onStop. It closes the dialog shown by
     * loadWorkouts and reveals the body-part label.
     */
    @Subscribe
    public void workOutsReceived(BaseWorkoutDO response) {
        AppUtils.dismissProgressDialog(this);
        try {

            AppUtils.showViews(screenHeadingText, selectPartLabel, descriptionLabel);

            workoutData = response;

            if (awaitingWorkouts) {
                // LogFoodDialog is set up through static fields before it is shown, so they must
                // be assigned first.
                LogFoodDialog.type = "bodyPart";
                LogFoodDialog.workoutData = response;
                LogFoodDialog logFoodDialog = new LogFoodDialog();
                logFoodDialog.show(getSupportFragmentManager(), "");
                awaitingWorkouts = false;
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events posted while the activity is
        // stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadWorkouts() {
        AppUtils.showPleaseWait(this);
        // The class name given here is what onErrorEvent compares against to pick out this
        // screen's own failures.
        ExerciseApi exerciseApi = new ExerciseApi(this, ExerciseGraphActivity.class.getName());
        exerciseApi.loadWorkout();
    }

    /**
     * Builds the request from the current body part, dates, filter and page, so callers update
     * those fields first.
     */
    public final void loadVolumeGraph() {
        AppUtils.hideViews(descriptionLabel, noDataLabel);

        ProfileService profileService = new ProfileService(this);
        // The service reports back to this activity, so replies land in onWorkoutVolumeGraph or
        // onError.
        profileService.listener = this;
        // If no user id is stored, member id "0" is sent.
        String memberId = Preferences.getInstance().getString(Preferences.userId, "0");
        ProfileService.profileApi.getWoGraph(Constants.appApiKey, Constants.formContentType, memberId, bodyPartId, startDate, endDate, exerciseFilter, pageNumber)
                .enqueue(new WorkoutVolumeGraphCallback(profileService));

        // The spinner stays visible until onWorkoutVolumeGraph or onError hides it.
        AppUtils.showViews(loadMoreProgress);
    }

    /**
     * ProfileListener needs these methods; this screen ignores these replies.
     */
    @Override
    public void onPhysiotherapyFormDetails(PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO) {

    }

    @Override
    public void onAddChildForm(AddChildFormDO addChildFormDO) {

    }

    @Override
    public void onChildForm(ChildFormDO childFormDO) {

    }

    @Override
    public void onCustomerFormDetails(CustomerFormDetailsDO customerFormDetailsDO) {

    }

    @Override
    public void onWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraphDO) {

        // Both indicators are hidden, whichever load started the request.
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreProgress);

        try {
            AppUtils.hideViews(descriptionLabel);
            AppUtils.showViews(filterImage);

            if (startDate.equalsIgnoreCase("") || endDate.equalsIgnoreCase("")) {
                AppUtils.hideViews(selectedDateLayout);
            } else {
                AppUtils.showViews(selectedDateLayout);
            }

            // An empty first page shows a no-data message. An empty later page takes the else
            // branch and adds no rows.
            if (workoutVolumeGraphDO.getVolumeGraphs().size() == 0 && pageNumber == 1) {
                AppUtils.hideViews(exerciseGraphList);
                AppUtils.showViews(noDataLabel);

                // The message depends on whether an exercise filter is active.
                if (exerciseFilter.length() > 0) {
                    noDataLabel.setText(getResources().getString(R.string.lbl_no_bodypart_exercise_volume));
                } else {
                    noDataLabel.setText("No exercise analysis found for " + getResources().getString(R.string.lbl_exercise_volume_prefix) + "\nTry selecting another bodypart");
                }
            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(exerciseGraphList);

                // Kept for paging; a missing or non-numeric total count throws here and the catch
                // below skips adding this page's rows.
                totalGraphs = Integer.parseInt(workoutVolumeGraphDO.getTotalCount());

                // Page 1 replaces the rows; any later page is appended after them.
                if (pageNumber == 1) {
                    volumeGraphs.clear();
                }

                volumeGraphs.addAll(workoutVolumeGraphDO.getVolumeGraphs());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBaseResponseReceived(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onBaseResponseFailed(BaseResponseDO baseResponseDO) {

    }

    /**
     * Retry calls loadVolumeGraph with pageNumber unchanged, so the same page is requested again.
     */
    @Override
    public void onError(String errorMessage) {
        try {
            AppUtils.dismissProgressDialog(this);
            AppUtils.hideViews(loadMoreProgress);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadVolumeGraph();
                        }
                    });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFiltersApplied(String categoryName, String filterType) {

    }

    /**
     * Treats type as the body-part name and value as its id. The exercise filter and its icon are
     * cleared, and paging restarts from page 1 with an empty list.
     */
    @Override
    public void onItemSelected(String type, String value, String id, String name, int filterBy) {
        try {

            bodyPartName = type;
            bodyPartId = value;
            exerciseFilter = "";
            filterImage.setImageResource(R.drawable.filter_not_applied);

            selectPartLabel.setText(bodyPartName);
            pageNumber = 1;
            volumeGraphs.clear();
            adapter.notifyDataSetChanged();
            loadVolumeGraph();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Expects both dates as yyyy-MM-dd. The fields are set first, so if parsing fails they keep
     * the new values, but the label and reload are skipped. For example, a stored yyyy-MM-dd end
     * date is shown in the label as dd MMM yyyy.
     */
    @Override
    public void submit(String startDate, String endDate, boolean weekly) {
        try {
            this.startDate = startDate;
            this.endDate = endDate;

            Date formatedEndDate = AppUtils.parseDate(endDate, "yyyy-MM-dd");
            String endDateFormatted = AppUtils.formatDate(formatedEndDate, "dd MMM yyyy");

            Date formatedStartDate = AppUtils.parseDate(this.startDate, "yyyy-MM-dd");
            String startDateFormatted = AppUtils.formatDate(formatedStartDate, "dd MMM yyyy");

            selectedDateText.setText("Date: " + startDateFormatted + " to " + endDateFormatted);


            pageNumber = 1;
            volumeGraphs.clear();
            adapter.notifyDataSetChanged();
            loadVolumeGraph();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFilterApplied(String pendingFilters) {
        // An empty string means no filter and shows the not-applied icon; any other value shows
        // the applied icon.
        exerciseFilter = pendingFilters;

        if (exerciseFilter.length() > 0) {
            filterImage.setImageResource(R.drawable.filter_applied);
        } else {
            filterImage.setImageResource(R.drawable.filter_not_applied);
        }

        // pageNumber and the row list are left as they are before the reload.
        loadVolumeGraph();
    }

    @Override
    public void onClick(View view) {
        // Handles every click listener set in onCreate, telling them apart by view id.
        switch (view.getId()) {

            case R.id.backBtn: {
                finish();
                break;
            }

            case R.id.lblSelectPart: {

                // workoutData stays null until the workouts have loaded; before that the tap loads
                // them and the picker opens when they arrive.
                if (workoutData != null) {
                    LogFoodDialog.type = "bodyPart";
                    LogFoodDialog.workoutData = workoutData;
                    LogFoodDialog logFoodDialog = new LogFoodDialog();
                    logFoodDialog.show(getSupportFragmentManager(), "");
                    awaitingWorkouts = false;
                } else {
                    loadWorkouts();
                    awaitingWorkouts = true;
                }

                break;

            }

            case R.id.filterImg: {

                // The filter dialog is offered only after a body part is chosen. Its static fields
                // are reset, and the current filter is passed in as the preselection.
                if (!bodyPartId.equals("")) {
                    Preferences.getInstance().getString(Preferences.userId, "");
                    AppFilterFragment.searchQuery = "";
                    AppFilterFragment.preselectedIds = exerciseFilter;
                    AppFilterFragment.filters = new ArrayList<>();
                    AppFilterFragment.selectMode = true;
                    AppFilterFragment.pendingReload = false;
                    AppFilterFragment filterFragment = new AppFilterFragment();
                    filterFragment.show(getSupportFragmentManager(), "");
                } else {
                    AppUtils.showShortToast(this, "Select a bodypart");
                }

                break;
            }

            case R.id.lblReset: {
                // Opened without setting any static fields first, unlike the other two dialogs.
                WorkoutReportFragment fragment = new WorkoutReportFragment();
                fragment.show(getSupportFragmentManager(), "");
                break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog that is still open, so it does not stay up after the
        // activity is destroyed.
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {

        // Only errors tagged with this class name are handled; here, retry reloads the workout
        // list rather than the graphs.
        if (errorResponse.getClassName().equals(ExerciseGraphActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadWorkouts();
                        }
                    });
        }
    }
}
