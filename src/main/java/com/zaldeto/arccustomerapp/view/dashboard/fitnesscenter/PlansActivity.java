/*
 * Lists workout or diet plans from the server as one-card-per-snap pages and lets the user assign
 * one. onCreate reads the "Type" extra, sends the matching list request and shows a wait dialog.
 * Results arrive through EventBus while the activity is started and land in onWOsRecieved or
 * onDietsRecieved, which build the matching inner adapter. A workout is assigned through
 * onDaysSelected and a diet through the static assignDietPlan; the reply reaches assigned or, on
 * failure, onError, and each closes the wait dialog. The type and freePlan fields set at creation
 * decide which branch each later callback takes.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.network.diet.api.DietAssignCallback;
import app.presenter.diet.DietDaysPresenter;
import app.client.core.network.diet.api.DietPlansCallback;
import app.network.workout.AssignWorkoutCallback;
import app.network.workout.ExerciseApi;
import app.network.workout.WorkoutPlansCallback;
import app.fitnesscenter.PlanCardClickListener;
import app.fitnesscenter.PlanDietClickListener;
import app.fitnesscenter.PlanTrainerClickListener;
import app.fitnesscenter.PlanWorkoutClickListener;
import app.days.selector.DaysBottomSheet;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.BaseDietPlanDO;
import com.zaldeto.arccustomerapp.model.workout.WOPlansDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Implements DaysSelectionListener so the days bottom sheet can report the weekdays picked for a
 * workout plan back to onDaysSelected.
 */
public class PlansActivity extends AppCompatActivity implements DaysBottomSheet.DaysSelectionListener {

    public RecyclerView plansList;
    public TextView emptyText, screenTitle, contactText;
    public List<BaseDietPlanDO> dietPlans;
    public List<WOPlansDO> workoutPlans;
    /**
     * Read from the "FreePlan" extra and false when it is absent. After a successful assignment it
     * decides whether the days screen is started directly or, for workouts, handed back to the
     * caller as the result intent.
     */
    public boolean freePlan;

    /**
     * Display width in pixels, read once in onCreate and passed to each adapter constructor.
     */
    public int screenWidth;

    /**
     * planId is the workout plan id that onDaysSelected sends. type holds the "Type" extra and
     * stays "" when the extra is missing, so the equals checks on it never see null.
     */
    public String planId = "", type = "";
    public RelativeLayout mainContainer;

    /**
     * Becomes true once a workout assignment request is queued; onError then leaves the list
     * visible instead of swapping it for the empty text.
     */
    public boolean planAssigned = false;

    // Assigns the chosen diet plan to the current user
    public static void assignDietPlan(PlansActivity activity, String dietPlanId) {
        // The presenter is built before the static apiService is read and is handed to
        // DietAssignCallback. The user id falls back to "0" when none is stored.
        DietDaysPresenter presenter = new DietDaysPresenter(activity);
        DietDaysPresenter.apiService.assignDietPlan(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), dietPlanId).enqueue(new DietAssignCallback(presenter));
        // The wait dialog stays up until assigned or onError dismisses it.
        AppUtils.showPleaseWait(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // FLAG_SECURE is set before super.onCreate and before any content, so the window is never
        // shown without it when screenshots are restricted.
        if(AppApplication.restrictScreenshot){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged, which can leave the screen partly built with
        // no request sent.
        try {
            setContentView(R.layout.activity_plans);

            emptyText = findViewById(R.id.emptyText);

            contactText = findViewById(R.id.contactText);

            mainContainer = findViewById(R.id.mainContainer);
            plansList = findViewById(R.id.plansRV);

            screenTitle = findViewById(R.id.screenTitle);

            View backBtn = findViewById(R.id.backBtn);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Reads the full display metrics through the application WindowManager and keeps only
            // widthPixels.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
            windowManager.getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;

            plansList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));


            // PagerSnapHelper makes a fling settle on exactly one card, so the vertical list pages
            // plan by plan.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(plansList);


            if (getIntent().getStringExtra("Type") != null) {
                type = getIntent().getStringExtra("Type");
            }

            freePlan = getIntent().getBooleanExtra("FreePlan", false);

            // Only the two known type values send a request; any other value just sets the title.
            if (type.equals("WORKOUT_PLANS")) {
                screenTitle.setText("Plans");
                ExerciseApi exerciseApi = new ExerciseApi(PlansActivity.this);
                // The workout list request is keyed by the stored user id, and its callback is
                // built from the ExerciseApi instance created just before it.
                ExerciseApi.service.getWOPlans(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0")).enqueue(new WorkoutPlansCallback(exerciseApi));
            } else if (type.equals("DIET_PLANS")) {
                screenTitle.setText("Plans");
                DietDaysPresenter presenter = new DietDaysPresenter(PlansActivity.this);
                DietDaysPresenter.apiService.getDietPlanList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), "").enqueue(new DietPlansCallback(presenter));
            } else {
                screenTitle.setText("Plans");
            }
            // The wait dialog is dismissed by the list subscribers or by onError.
            AppUtils.showPleaseWait(PlansActivity.this);


            AppUtils.applyBoldTypeface(PlansActivity.this, screenTitle, contactText);

            contactText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AppApplication.useDirectEmailContact chooses between composing a mail to a
                    // fixed recipient through a chooser and opening ContactActivity.
                    if (AppApplication.useDirectEmailContact) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to mail apps.
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"training@fitness.example"});
                        startActivity(Intent.createChooser(intent, "Send mail"));
                    } else {
                        startActivity(new Intent(PlansActivity.this, ContactActivity.class));
                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means list, assignment and error
        // events reach this activity only while it is visible. Events posted while it is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDaysSelected(String days, int planId) {
        // Sends the activity's planId field together with the days string chosen in the bottom
        // sheet, keyed by the stored user id.
        ExerciseApi exerciseApi = new ExerciseApi(this);
        ExerciseApi.service.assignWOPlan(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), this.planId, days).enqueue(new AssignWorkoutCallback(exerciseApi));
        // Set as soon as the request is queued, before any reply, so a later onError keeps the
        // list on screen.
        planAssigned = true;
        AppUtils.showPleaseWait(PlansActivity.this);
    }

    @Subscribe
    public void onWOsRecieved(List<WOPlansDO> plans) {
        // The dialog is dismissed before the try, so a failure while building the list still
        // clears it.
        AppUtils.dismissProgressDialog(PlansActivity.this);
        // A null plans list throws here and is dropped by the empty catch, leaving the views
        // unchanged.
        try {
            if (plans.size() > 0) {

                WOPlansDO plan = plans.get(0);
            }
            // The list is kept by reference and handed to the adapter, so both hold the same
            // instance.
            workoutPlans = plans;
            // A non-empty list hides the empty text and contact link and shows the cards. An empty
            // one does the reverse, offering the contact link instead.
            if (workoutPlans.size() > 0) {
                AppUtils.hideViews(emptyText, contactText);
                AppUtils.showViews(plansList);

                WorkoutPlansAdapter adapter = new WorkoutPlansAdapter(workoutPlans, this, screenWidth);
                plansList.setAdapter(adapter);
                plansList.setNestedScrollingEnabled(false);
            } else {
                AppUtils.hideViews(plansList);
                AppUtils.showViews(emptyText, contactText);
            }

        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onDietsRecieved(List<BaseDietPlanDO> plans) {
        // Mirrors onWOsRecieved for diet plans, binding a DietPlansAdapter instead.
        AppUtils.dismissProgressDialog(PlansActivity.this);
        try {
            if (plans.size() > 0) {

                BaseDietPlanDO plan = plans.get(0);
            }
            dietPlans = plans;
            if (dietPlans.size() > 0) {
                AppUtils.hideViews(emptyText, contactText);
                AppUtils.showViews(plansList);

                DietPlansAdapter adapter = new DietPlansAdapter(dietPlans, this, screenWidth);
                plansList.setAdapter(adapter);
                plansList.setNestedScrollingEnabled(false);
            } else {
                AppUtils.hideViews(plansList);
                AppUtils.showViews(emptyText, contactText);
            }

        } catch (Exception e) {
        }
    }

    @Subscribe
    public void assigned(BaseResponseDO baseResponseDO) {

        AppUtils.dismissProgressDialog(PlansActivity.this);

        // Only a status of exactly "success" (case-sensitive) counts; anything else shows the
        // generic snackbar.
        if(baseResponseDO.getStatus().equals("success")){
            // The type fixed in onCreate picks which flag and dialog follow. For any other type
            // nothing happens after the dialog is dismissed.
            if (type.equals("WORKOUT_PLANS")) {
                // The static flag is raised before the dialog appears, so it is set even if the
                // user never taps the button.
                AppApplication.isWorkoutPlanUpdated = true;

                AppUtils.showConfirmDialog(PlansActivity.this, "Workout Plan has been Assigned", "Alert", "Check My Plan Now", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mainIntent = new Intent(PlansActivity.this, WorkoutDaysActivity.class);
                        // For a free plan the workout days screen is started from here. Otherwise
                        // the intent goes back to the caller as RESULT_OK data.
                        if (freePlan) {
                            startActivity(mainIntent);
                        } else {
                            setResult(Activity.RESULT_OK, mainIntent);
                        }
                        // finish runs in both branches, so confirming always leaves the plan list.
                        finish();
                    }
                });
            } else if (type.equals("DIET_PLANS")) {
                AppApplication.isDietPlanUpdated = true;

                AppUtils.showConfirmDialog(PlansActivity.this, "Diet Plan has been Assigned", "Alert", "Check My Plan Now", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the workout branch, a non-free diet assignment sets no result;
                        // the activity just finishes.
                        if (freePlan) {
                            Intent mainIntent = new Intent(PlansActivity.this, DietDaysActivity.class);
                            startActivity(mainIntent);
                        }

                        finish();
                    }
                });

            }
        }else{
            AppUtils.showSnackbar(mainContainer,"Something went wrong!",0);
        }

    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Error events are shared across screens, and only those carrying this activity's class
        // name are handled here. Another screen's failure therefore neither closes this dialog nor
        // shows a snackbar.
        if (errorResponse.getClassName().equals(PlansActivity.class.getName())) {
            AppUtils.dismissProgressDialog(PlansActivity.this);
            AppUtils.showSnackbar(mainContainer,"Something went wrong!",0);

            // Before any assignment, an error is treated as a failed list load and the empty text
            // replaces the list. The contact link is not shown in this case.
            if (!planAssigned) {
                AppUtils.hideViews(plansList);
                AppUtils.showViews(emptyText);
            }
        }
    }

    /**
     * Binds WOPlansDO items to plans_list_item cards. As an inner class it reaches the activity
     * through the activity field, and it holds the list by reference.
     */
    public class WorkoutPlansAdapter extends RecyclerView.Adapter {
        public List<WOPlansDO> workoutPlans;
        public Context context;
        public PlansActivity activity = PlansActivity.this;


        public WorkoutPlansAdapter(List<WOPlansDO> workoutPlans, Context context, int screenWidth) {
            this.workoutPlans = workoutPlans;
            this.context = context;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plans_list_item, parent, false);
            WorkoutPlanViewHolder itemViewHolder = new WorkoutPlanViewHolder(itemView);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

            // The cast holds because onCreateViewHolder only creates WorkoutPlanViewHolder
            // instances.
            final WorkoutPlanViewHolder viewHolder = (WorkoutPlanViewHolder) holder;
            try {

                WOPlansDO workoutPlanVO = workoutPlans.get(position);

                // A null image URL hides the image view. Because holders are reused, the else
                // branch must show it again.
                if (workoutPlanVO.getWoPlanImage() == null) {
                    AppUtils.hideViews(viewHolder.image);
                } else {
                    AppUtils.showViews(viewHolder.image);

                    AppUtils.loadImage(context,viewHolder.image,workoutPlanVO.getWoPlanImage());

                }

                viewHolder.title.setText(workoutPlanVO.getWorkoutPlanName());

                // The values are concatenated as they are. Example: total days "28" and days per
                // week "4" give " - 28 days plan\n - 4 days in a week\n - <goal>\n - <level>", and
                // a null value prints as "null".
                String desc = " - " + workoutPlanVO.getWorkoutPlanTotalDays() + " days plan\n - " + workoutPlanVO.getWorkoutPlanDaysInAWeek() + " days in a week\n - " + workoutPlanVO.getWorkoutPlanGoal() + "\n - " + workoutPlanVO.getWorkoutPlanLevel();

                viewHolder.description.setText(desc);



                // The row position is stored as the view tag and is also passed to
                // PlanWorkoutClickListener.
                viewHolder.container.setTag(position);
                viewHolder.container.setOnClickListener(new PlanWorkoutClickListener(this, position));

                // creator meta
                if (workoutPlanVO.getIsCreatedByGym() != null) {
                    // A null creator flag hides both the creator line and the avatar. "1" shows
                    // Constants.fcName and fcImage, and any other value shows the trainer's name
                    // and dp.
                    AppUtils.showViews(viewHolder.createdBy, viewHolder.dpImage);
                    if (workoutPlanVO.getIsCreatedByGym().equals("1")) { // by fitness center
                        viewHolder.createdBy.setText("Created By " + Constants.fcName + " on " + workoutPlanVO.getCreatedDate());
                        AppUtils.loadImageWithCallback(context,viewHolder.dpImage,Constants.fcImage);
                    } else { // generic trainer
                        viewHolder.createdBy.setText("Created By " + workoutPlanVO.getTrainerName() + " on " + workoutPlanVO.getCreatedDate());
                        AppUtils.loadImageWithCallback(context,viewHolder.dpImage,workoutPlanVO.getDp());
                    }
                } else {
                    AppUtils.hideViews(viewHolder.createdBy, viewHolder.dpImage);
                }

                // PlanTrainerClickListener is given only the adapter, not the position; the row
                // position sits in this view's tag.
                viewHolder.dpImage.setTag(position);
                viewHolder.dpImage.setOnClickListener(new PlanTrainerClickListener(this));

            } catch (final Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // onWOsRecieved only builds this adapter for a non-empty list.
            return workoutPlans.size();
        }


        public class WorkoutPlanViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView title, description, selectButton, createdBy;
            public ImageView image, dpImage;

            /**
             * Looks up every card view once per holder and applies the fonts here, so
             * onBindViewHolder only sets content. context is the adapter's field, which is set
             * before any holder is created.
             */
            public WorkoutPlanViewHolder(@NonNull final View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.container);
                selectButton = itemView.findViewById(R.id.btnSelectPlan);
                description = itemView.findViewById(R.id.descriptionTxt);
                title = itemView.findViewById(R.id.titleTxt);
                image = itemView.findViewById(R.id.image);

                dpImage = itemView.findViewById(R.id.dpImg);
                createdBy = itemView.findViewById(R.id.createdBy);

                AppUtils.applyBoldTypeface(context,title);
                AppUtils.applyLightTypeface(context,description);


            }
        }
    }

    /**
     * Diet counterpart of WorkoutPlansAdapter, using the same plans_list_item layout and view ids.
     */
    public class DietPlansAdapter extends RecyclerView.Adapter {
        public List<BaseDietPlanDO> dietPlans;
        public Context context;
        public PlansActivity activity = PlansActivity.this;


        public DietPlansAdapter(List<BaseDietPlanDO> dietPlans, Context context, int screenWidth) {
            this.dietPlans = dietPlans;
            this.context = context;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // Inflates with the adapter's context, which is the activity, rather than with the
            // parent's context.
            View itemView = LayoutInflater.from(context).inflate(R.layout.plans_list_item, parent, false);
            DietPlanViewHolder itemViewHolder = new DietPlanViewHolder(itemView);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

            final DietPlanViewHolder viewHolder = (DietPlanViewHolder) holder;
            try {

                BaseDietPlanDO dietPlanVO = dietPlans.get(position);

                if (dietPlanVO.getDietPlanImage() == null) {
                    AppUtils.hideViews(viewHolder.image);
                } else {
                    AppUtils.showViews(viewHolder.image);

                    AppUtils.loadImage(context,viewHolder.image,dietPlanVO.getDietPlanImage());

                }

                viewHolder.title.setText(dietPlanVO.getDietPlanName());

                String desc = "";

                // The days line appears only when total days is neither "" nor "0". Example: "30"
                // gives " - 30 days plan\n - <goal>\n - <level>", while "0" gives just " -
                // <goal>\n - <level>".
                if (!dietPlanVO.getDietPlanTotalDays().equals("") && !dietPlanVO.getDietPlanTotalDays().equals("0")) {
                    desc = " - " + dietPlanVO.getDietPlanTotalDays() + " days plan\n";
                }

                desc += " - " + dietPlanVO.getDietPlanGoal() + "\n - " + dietPlanVO.getDietPlanLevel();
                viewHolder.description.setText(desc);


                viewHolder.container.setTag(position);
                // Unlike the workout adapter, PlanDietClickListener gets no position; the position
                // is in the tag set just above.
                viewHolder.container.setOnClickListener(new PlanDietClickListener(this));

                // creator meta
                if (dietPlanVO.getIsCreatedByGym() != null) {
                    AppUtils.showViews(viewHolder.createdBy, viewHolder.dpImage);
                    if (dietPlanVO.getIsCreatedByGym().equals("1")) { // by fitness center
                        viewHolder.createdBy.setText("Created By " + Constants.fcName + " on " + dietPlanVO.getCreatedDate());
                        AppUtils.loadImageWithCallback(context,viewHolder.dpImage,Constants.fcImage);
                    } else { // generic trainer
                        viewHolder.createdBy.setText("Created By " + dietPlanVO.getTrainerName() + " on " + dietPlanVO.getCreatedDate());
                        AppUtils.loadImageWithCallback(context,viewHolder.dpImage,dietPlanVO.getDp());
                    }
                } else {
                    AppUtils.hideViews(viewHolder.createdBy, viewHolder.dpImage);
                }


                viewHolder.dpImage.setTag(position);
                // The avatar click uses PlanCardClickListener, with the position kept in the view
                // tag.
                viewHolder.dpImage.setOnClickListener(new PlanCardClickListener(this));

            } catch (final Exception e) {
                // Failures in this adapter are logged as warnings, not errors.
                Logger.logWarning(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return dietPlans.size();
        }


        public class DietPlanViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView title, description, selectButton, createdBy;
            public ImageView image, dpImage;

            public DietPlanViewHolder(@NonNull final View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.container);
                selectButton = itemView.findViewById(R.id.btnSelectPlan);
                description = itemView.findViewById(R.id.descriptionTxt);
                title = itemView.findViewById(R.id.titleTxt);
                image = itemView.findViewById(R.id.image);

                dpImage = itemView.findViewById(R.id.dpImg);
                createdBy = itemView.findViewById(R.id.createdBy);

                AppUtils.applyBoldTypeface(context,title);
                AppUtils.applyLightTypeface(context,description);


            }
        }
    }

}
