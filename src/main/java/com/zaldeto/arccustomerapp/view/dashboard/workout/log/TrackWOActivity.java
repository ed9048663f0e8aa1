/*
 * Shows a workout-logging screen: it loads the workout options, lets the user pick body parts or
 * browse other fitness categories, and logs the chosen workout against a check-in. onCreate reads
 * the intent extras and starts ExerciseApi.loadWorkout behind a wait dialog. That result and every
 * later server reply arrive as EventBus events, which this activity only receives between onStart
 * and onStop. workOutsReceived stores the BaseWorkoutDO and builds the lists in
 * showWorkoutContent, where a body-part selection fills selectedIds and shows the start button.
 * Pressing it calls logWorkout, and a successful BaseResponseDO either closes the screen or offers
 * to move on to exercises or category details.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.OtherFitnessWODO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.util.AppUtils;
import app.util.Logger;
import app.workout.log.adapter.BodyPartAdapter;
import app.client.core.ui.screens.workout.adapters.OtherFitnessAdapter;
import app.network.workout.ExerciseApi;

public class TrackWOActivity extends AppCompatActivity {

    /**
     * Screen to continue to after logging. It stays "" when the "Route" extra is absent, so the
     * equals checks in onSuccessEvent never see null.
     */
    public String route = "";
    public String name = "";
    public String categoryId = "";
    public String categoryType = "";
    public String image = "";
    // state
    public String selectedIds = "";
    public String selectedNames;
    public String checkInId = "";
    public BaseWorkoutDO workout;

    // views
    public Button startButton;
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public TextView sessionLabel;
    public RecyclerView horizontalRecycler;
    public RecyclerView verticalRecycler;
    public TextView workoutLabel;
    public TextView orLabel;
    /**
     * Copied from the "showRecordedAlert" extra. When it is false, a successful log just closes
     * the screen with no dialog.
     */
    public boolean showRecordedAlert = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while
        // restrictScreenshot is on.
        if (AppApplication.restrictScreenshot) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_track_wo);
        try {
            startButton = findViewById(R.id.btnStartWO);
            mainContainer = findViewById(R.id.mainContainer);
            verticalRecycler = findViewById(R.id.verticalRV);
            workoutLabel = findViewById(R.id.workoutL);
            orLabel = findViewById(R.id.orL);
            horizontalRecycler = findViewById(R.id.horizontalRV);
            sessionLabel = findViewById(R.id.sessionL);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            AppUtils.applyBoldTypeface(this, sessionLabel, workoutLabel, startButton);
            AppUtils.applyRegularTypeface(this, orLabel);
            showRecordedAlert = getIntent().getBooleanExtra("showRecordedAlert", false);
            if (getIntent().getStringExtra("Route") != null) {
                route = getIntent().getStringExtra("Route");
            }
            // Unlike route, these extras may be null. They are only copied into the next screen's
            // intent in onSuccessEvent.
            checkInId = getIntent().getStringExtra("checkInID");
            name = getIntent().getStringExtra("name");
            image = getIntent().getStringExtra("image");
            categoryType = getIntent().getStringExtra("categoryType");
            categoryId = getIntent().getStringExtra("categoryId");
            getIntent().getStringExtra("id");
            // The wait dialog stays up until workOutsReceived, onError or one of the success
            // handlers dismisses it.
            AppUtils.showPleaseWait(this);
            ExerciseApi eApi = new ExerciseApi(this, TrackWOActivity.class.getName());
            eApi.loadWorkout();
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the "checkInID" extra again, the same value held in checkInId. The
                    // server reply comes back as an EventBus event, not as a return value.
                    AppUtils.showPleaseWait(TrackWOActivity.this);
                    new ExerciseApi(TrackWOActivity.this).
                            logWorkout(getIntent().getStringExtra("checkInID"), selectedIds, "");
                }
            });
        } catch (Exception e) {
        }
    }

    /***
     * Bind the views accordingly
     */
    public final void showWorkoutContent() {
        // The category list appears only when getOtherFitnessCat is non-null and non-empty.
        if (workout.getOtherFitnessCat() != null
                && workout.getOtherFitnessCat().size() > 0) {
            AppUtils.showViews(sessionLabel, horizontalRecycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrackWOActivity.this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager verticalLM = new LinearLayoutManager(TrackWOActivity.this, LinearLayoutManager.VERTICAL, false);
            // When showGymWO is "1" (the body-part list is also shown), categories scroll
            // horizontally. With any other value they stack vertically instead.
            LinearLayoutManager layoutManager = !workout.getShowGymWO().equals("1") ? verticalLM : linearLayoutManager;
            horizontalRecycler.setLayoutManager(layoutManager);
            horizontalRecycler.setNestedScrollingEnabled(false);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Screen width in pixels, passed to OtherFitnessAdapter together with the same
            // showGymWO flag.
            int width = displayMetrics.widthPixels;
            RecyclerView.Adapter fitnessAdapter = new OtherFitnessAdapter(workout.getOtherFitnessCat(), this,
                    workout.getShowGymWO().equals("1"), width, new OtherFitnessAdapter.OnCategoryClickListener() {
            });
            horizontalRecycler.setAdapter(fitnessAdapter);
        }
        // The body-part list and its label are shown only when showGymWO is "1". Otherwise both
        // are hidden and nothing can fill selectedIds.
        if (workout.getShowGymWO().equals("1")) {
            AppUtils.showViews(workoutLabel, verticalRecycler);
            RecyclerView.Adapter bodyPartAdapter = new BodyPartAdapter(workout.getBodyParts(), this, new BodyPartAdapter.OnSelectionChangedListener() {
                @Override
                public void onSelectionChanged(String selectedIds, String selectedNames) {
                    // A non-empty id string stores the trimmed ids and names and shows the start
                    // button. An empty one clears selectedIds and hides the button, but keeps the
                    // last selectedNames.
                    if (selectedIds.length() > 0) {
                        TrackWOActivity.this.selectedIds = selectedIds.trim();
                        TrackWOActivity.this.selectedNames = selectedNames.trim();
                        AppUtils.showViews(startButton);
                    } else {
                        TrackWOActivity.this.selectedIds = "";
                        AppUtils.hideViews(startButton);
                    }
                }
            });
            LinearLayoutManager bodyPartLayoutManager = new LinearLayoutManager(AppApplication.appContext);
            verticalRecycler.setLayoutManager(bodyPartLayoutManager);
            verticalRecycler.setItemAnimator(new DefaultItemAnimator());
            verticalRecycler.setNestedScrollingEnabled(false);
            verticalRecycler.setAdapter(bodyPartAdapter);
            bodyPartAdapter.notifyDataSetChanged();
        } else {
            AppUtils.hideViews(workoutLabel, verticalRecycler);
        }

        // The "or" label sits between the two choices, so it is shown only when both lists are
        // visible at once.
        if (horizontalRecycler.getVisibility() == View.VISIBLE &&
                verticalRecycler.getVisibility() == View.VISIBLE) {
            AppUtils.showViews(orLabel);
        } else {
            AppUtils.hideViews(orLabel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any wait dialog still open when the screen is destroyed, for example when it
        // closes before a reply arrives.
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onError(ErrorResponse e) {
        AppUtils.dismissProgressDialog(this);
        Logger.logDebug(e.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop. Replies posted while the activity is
        // stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        // Only a status of exactly "success" is handled. Any other status leaves the screen and
        // its wait dialog as they are.
        if (baseResponse.getStatus().equals("success")) {
            AppUtils.dismissProgressDialog(this);
            if (showRecordedAlert) {
                // The positive button reads "Now Log Exercises" only for route "EXERCISES"; every
                // other route, including "", gets "View Details".
                String positiveButtonTitle = route.equals("EXERCISES") ? "Now Log Exercises" : "View Details";
                AppUtils.showConfirmDialogOptional(this, getResources().getString(R.string.lbl_workout_has_recorded), "Yay!", positiveButtonTitle,
                        "Go Back", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    Intent intent;
                                    String idsText = "ids";
                                    String idsValue;
                                    // Route "EXERCISES" or "" opens ExercisesActivity, with
                                    // selectedIds under "ids". Any other route, for example
                                    // "YOGA", opens OtherFitnessDetailsActivity, with categoryId
                                    // under "categoryId" plus name and image.
                                    if (route.equals("EXERCISES") || route.equals("")) {
                                        intent = new Intent(TrackWOActivity.this, ExercisesActivity.class);
                                        intent.putExtra("checkInID", checkInId);
                                        intent.putExtra("categoryType", categoryType);
                                        idsValue = selectedIds;
                                    }
                                    else{
                                        intent = new Intent(TrackWOActivity.this, OtherFitnessDetailsActivity.class);
                                        intent.putExtra("checkInID", checkInId);
                                        intent.putExtra("name", name);
                                        intent.putExtra("image", image);
                                        intent.putExtra("categoryType", categoryType);
                                        idsText = "categoryId";
                                        idsValue = categoryId;
                                    }
                                    intent.putExtra(idsText, idsValue);
                                    intent.putExtra("performanceFlow", true);
                                    // finish() only schedules the close, so startActivity still
                                    // runs from this context. The tracker is then not left on the
                                    // back stack behind the next screen.
                                    finish();
                                    startActivity(intent);
                                }
                                // "Go Back" just closes the tracker without opening anything.
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    finish();
                                }
                            }
                        }, true);
            } else {
                finish();
            }
        }
    }

    @Subscribe
    public void successResponse(OtherFitnessWODO otherFitnessWODO) {
        try {
            AppUtils.dismissProgressDialog(this);
            finish();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workout) {
        try {
            AppUtils.dismissProgressDialog(this);
            // The workout must be stored before showWorkoutContent runs, because that method reads
            // only the field. An exception while binding is logged here.
            this.workout = workout;
            showWorkoutContent();
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }
}
