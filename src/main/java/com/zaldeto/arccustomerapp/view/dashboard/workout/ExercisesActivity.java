package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.terms.TermsDO;
import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.create.AddExercisePlainDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.create.SearchExercisesActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.network.workout.AddSetCallback;
import app.network.workout.ExerciseApi;
import app.network.workout.ExercisesCallback;
import app.network.workout.RemoveExerciseCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.dialogs.AppFilterFragment;
import app.dialogs.GenericAlertDialog;
import app.dashboard.workout.AutoScrollTask;
import app.dashboard.workout.ElapsedTimeTask;
import app.dashboard.workout.ExitConfirmListener;
import app.dashboard.workout.StartWorkoutConfirmListener;
import app.workout.log.adapter.ExerciseListAdapter;
import app.core.base.view.dashboard.workout.adapter.HorizontalExerciseAdapter;
import app.workout.log.adapter.PromotionAdapter;
import app.core.base.view.dashboard.workout.adapter.VerticalExerciseAdapter;
import app.workout.addexercise.AddExerciseSheet;

import guide.tour.showcase.view.ShowcaseView;

import retrofit2.Call;

public class ExercisesActivity extends AppCompatActivity implements AppFilterFragment.FilterListener, GenericAlertDialog.GenericAlertListener, ExerciseApi.Listener, VerticalExerciseAdapter.Listener, ExerciseApi.ExerciseApiCallback, AddExerciseSheet.OnExerciseAddedListener {

    public ShowcaseView showcaseView;
    public TermsDO termsData;
    public TextView workoutTimeText, workoutTimeInfoText;
    public String exerciseIds = "", dayValue = "", categoryId = "", checkInId = "";
    public LinearLayout level1Layout;
    public RecyclerView exercisesRecyclerView;
    public LinearLayout backButtonLayout;
    public TextView navBarTitle;
    public ImageButton backButton;
    public ImageView filterButton;
    public ExercisesDO exercises;
    public CardView noLogsLayout;
    public TextView noLogsLabel;
    public TextView logMoreButton;
    public HorizontalExerciseAdapter workoutAdapter;
    public RecyclerView verticalRecyclerView, horizontalRecyclerView;
    public RelativeLayout horizontalFeedLayout;
    public CardView promoLayout;
    public PageIndicatorView pageIndicator;
    public ImageView promoterPic;
    public CardView checkOutCard, verticalExercisesLayout;

    public TextView exercisesTitleText, promoTitleText, promoSubtitleText, promoInfoText, promoButton, checkOutButton;
    public LinearLayout upgradeTextLayout;

    public RelativeLayout startWorkoutLayout;
    public TextView startWorkoutButton;
    public Runnable promoRunnable;
    public boolean performanceFlow = false, isPersonalized = false, makeSilentCall;
    public ImageView promoImage;
    public NestedScrollView scrollView;
    public int scrollPosition = 0, delaySeconds = 0;
    public String filterQuery = "", bodyPartFilterQuery = "";
    public boolean logMoreExerciseFlow = false;
    public WeightTimeRoundListDO weightTimeRounds;
    public LinearLayout noteLayout;
    public FloatingActionButton addExerciseFab;
    public TextView noteTitleText, noteText;
    public LinearLayout checkInLayout;
    public TextView checkInText;
    public LinearLayout uploadVideoLayout;
    public TextView uploadVideoText;

    public CardView assessmentCard;
    public ImageView assessmentImage;
    public int selectedWorkoutIndex = 0, selectedSetIndex = 0;

    public String dayId = "", exerciseIdsSelected = "";
    public Handler uiHandler = new Handler();
    public Handler promoHandler = new Handler();
    public int promoPosition = 0;
    public int pendingExerciseIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        if(AppApplication.restrictScreenshot){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_exercises);
        try {
            promoLayout = findViewById(R.id.promoLayout);
            promoterPic = findViewById(R.id.promoterPic);
            upgradeTextLayout = findViewById(R.id.upgradeTxtLayout);

            promoButton = findViewById(R.id.promoBtn);
            promoInfoText = findViewById(R.id.promoTxtInfo);
            promoTitleText = findViewById(R.id.promoTxtTitle);
            promoSubtitleText = findViewById(R.id.promoTxtSubtitle);
            promoImage = findViewById(R.id.promoImage);
            checkOutCard = findViewById(R.id.checkOutCard);
            checkOutButton = findViewById(R.id.checkOutBtn);

            workoutTimeText = findViewById(R.id.txtWorkoutTime);
            workoutTimeInfoText = findViewById(R.id.woTimeInfoL);
            level1Layout = findViewById(R.id.level1);
            exercisesRecyclerView = findViewById(R.id.exercisesRV);
            backButtonLayout = findViewById(R.id.backBtnLayout);
            navBarTitle = findViewById(R.id.navBarTitle);
            backButton = findViewById(R.id.backBtn);
            filterButton = findViewById(R.id.btnFilter);
            noLogsLayout = findViewById(R.id.noLogsLayout);
            noLogsLabel = findViewById(R.id.txtNoLogsLabel);
            logMoreButton = findViewById(R.id.btnLogMoreExercise);
            verticalRecyclerView = findViewById(R.id.verticalExercisesRV);
            horizontalFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRecyclerView = findViewById(R.id.horizontalRV);
            verticalExercisesLayout = findViewById(R.id.verticalExercisesLayout);
            exercisesTitleText = findViewById(R.id.txtExercisesTitle);
            startWorkoutLayout = findViewById(R.id.startWorkoutLayout);
            startWorkoutButton = findViewById(R.id.startWorkoutBtn);
            scrollView = findViewById(sdk.chat.ui.R.id.scrollView);
            addExerciseFab = findViewById(R.id.fabAddExercise);
            noteLayout = findViewById(R.id.noteLayout);
            noteTitleText = findViewById(R.id.lblNoteTitle);
            noteText = findViewById(R.id.lblNote);
            checkInLayout = findViewById(R.id.checkInReportLayout);
            checkInText = findViewById(R.id.lblCheckIn);
            uploadVideoLayout = findViewById(R.id.uploadWOVideoLayout);
            uploadVideoText = findViewById(R.id.lblUploadWOVideo);
            assessmentCard = findViewById(R.id.showAssessmentCV);
            assessmentImage = findViewById(R.id.showAssessmentImg);

            if (getIntent().getStringExtra("title") != null) {
                String title = getIntent().getStringExtra("title");
                navBarTitle.setText(title);
            }

            if (getIntent().getStringExtra("dayValue") != null) {
                dayValue = getIntent().getStringExtra("dayValue");
                dayId = getIntent().getStringExtra("dayId");
            }

            if (getIntent().getStringExtra("ids") != null) {
                exerciseIds = getIntent().getStringExtra("ids");
            }

            // If no check-in id was passed in, the current global check-in is used.
            checkInId = getIntent().getStringExtra("checkInID") != null ? getIntent().getStringExtra("checkInID") : AppApplication.checkInId;

            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
            getIntent().getBooleanExtra("makeSilentCall", false);

            if (getIntent().getStringExtra("categoryId") != null) {
                categoryId = getIntent().getStringExtra("categoryId");
            }

            if (getIntent().getStringExtra("categoryType") != null) {
                String categoryType = getIntent().getStringExtra("categoryType");
            }

            if (getIntent().getStringExtra("screenType") != null) {
                startWorkoutButton.setText("Start");
            }

            logMoreExerciseFlow = getIntent().getBooleanExtra("logMoreExerciseFlow", false);

            AppUtils.hideViews(promoLayout, checkOutCard, filterButton, noLogsLayout, horizontalFeedLayout, verticalExercisesLayout, startWorkoutLayout, assessmentCard);

            // Adding exercises is offered only on personalised, non-guided apps that allow it.
            if (isPersonalized == true && AppApplication.isGuidedWorkoutApp == false && AppApplication.canCreateWoPlan == true) {
                AppUtils.showViews(addExerciseFab);
            } else {
                AppUtils.hideViews(addExerciseFab);
            }

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            checkOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showConfirmDialog(ExercisesActivity.this, getResources().getString(com.hnw.dancity.R.string.lbl_checkout_record_workout_plan), "Check Out", "Yes", "No", new ExitConfirmListener(ExercisesActivity.this));
                }
            });

            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppFilterFragment.filters = buildFilterList();
                    AppFilterFragment.pendingReload = true;
                    AppFilterFragment dialog = new AppFilterFragment();
                    dialog.show(getSupportFragmentManager(), "FILTER_SHEET");
                }
            });

            logMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExercisesActivity.this, ExercisesActivity.class);
                    intent.putExtra("logMoreExerciseFlow", true);
                    intent.putExtra("performanceFlow", true);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("ids", exerciseIds);
                    startActivity(intent);
                }
            });

            startWorkoutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only this package name asks for confirmation before check-in. All others
                    // check in at once.
                    if (getPackageName().equalsIgnoreCase("com.sample.coachclub")) {
                        AppUtils.showConfirmDialogCancelable(ExercisesActivity.this, "Are you going for workout?", "Alert", "Yes", "No", new StartWorkoutConfirmListener(ExercisesActivity.this), true, true);
                    } else {
                        startWorkoutFlow();
                    }
                }
            });

            addExerciseFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent searchIntent = new Intent(ExercisesActivity.this, SearchExercisesActivity.class);
                    searchIntent.putExtra("dayId", dayId);
                    searchIntent.putExtra("dayValue", dayValue);
                    searchIntent.putExtra("exerciseIds", exerciseIdsSelected);
                    // The result comes back in onActivityResult under this request code.
                    startActivityForResult(searchIntent, 123);
                }
            });

            checkInLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkInId != null && !checkInId.equalsIgnoreCase("")) {

                        Intent checkInIntent = new Intent(ExercisesActivity.this, CheckoutActivity.class);
                        checkInIntent.putExtra("checkInID", checkInId);
                        checkInIntent.putExtra("performanceFlow", performanceFlow);
                        startActivity(checkInIntent);
                    }
                }
            });
            uploadVideoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent diaryIntent = new Intent(ExercisesActivity.this, DiaryListActivity.class);
                    diaryIntent.putExtra("checkInId", checkInId);
                    startActivity(diaryIntent);
                }
            });

            // The performance flow loads in onResume instead, so it is not loaded twice here.
            if (!performanceFlow) loadExercises();
            if (AppApplication.isGuidedWorkoutApp || AppApplication.IS_PARTNER_STUDIO_APP) {
                if (!performanceFlow)
                    AppUtils.showViews(startWorkoutLayout);
            }

            // This package name never shows start workout, even in guided or studio mode.
            if (AppApplication.packageName.equals("com.sample.trainingcenter")) {
                AppUtils.hideViews(startWorkoutLayout);
            }

            new FitnessCenterApi(this).getTerms("WORKOUT");
            AppUtils.applyBoldTypeface(this, navBarTitle, checkOutButton, workoutTimeText, logMoreButton, exercisesTitleText, noteTitleText);
            AppUtils.applyRegularTypeface(this, noLogsLabel);
            AppUtils.applyLightTypeface(this, workoutTimeInfoText, noteText);

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void showFilterHint() {
        boolean tipShown = Preferences.getInstance().getBoolean(Preferences.woFilterTooltipShown, false);

        // The filter tip is shown once. The flag is saved as soon as the tip is shown.
        if (!tipShown) {
            ShowcaseView.Builder showcaseBuilder = new ShowcaseView.Builder(this);
            showcaseBuilder.targetView = filterButton;
            showcaseBuilder.title = "Click to filter exercises";
            showcaseBuilder.gravity = 80;
            showcaseBuilder.dismissOnTouch = true;
            showcaseBuilder.showArrow = true;
            showcaseBuilder.highlightColor = Color.parseColor("#00A4FF");
            showcaseBuilder.backgroundColor = Color.parseColor("#00A4FF");
            showcaseBuilder.textColor = -1;
            showcaseBuilder.autoDismiss = false;

            showcaseView = showcaseBuilder.build();
            showcaseView.show();

            Preferences.getInstance().saveBoolean(Preferences.woFilterTooltipShown, true);
        }
    }

    @Override
    public void onConfirm() {

        // Accepting the terms is sent to the server and the positive message is shown at once,
        // without waiting for the reply.
        new FitnessCenterApi(this).acceptTerms("WORKOUT", "1");
        AppUtils.showAlert(this, termsData.getAlertPositive(), "");
    }

    @Override
    public void onDismiss() {
        AppUtils.showConfirmDialogCancelable(this, termsData.getAlertnegative(), "Alert", "View & Accept", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE. Any other button, or cancelling, closes
                // the screen.
                if (which == -1) //Yes button clicked
                    GenericAlertDialog.newInstance(termsData.getAlertTitle(), termsData.getAlertDescription(), termsData.getAlertButtonText())
                            .show(getSupportFragmentManager(), "ALERT_SHEET");
                else
                    finish(); //No button clicked
            }
        }, true, false);
    }


    /**
     * Checks out of the current workout; the reply comes back as a CheckoutDO event to onCheckout.
     */
    public static void exitWorkout(ExercisesActivity activity) {
        new FitnessCenterApi(activity, ExercisesActivity.class.getName()).checkout();
        AppUtils.showPleaseWait(activity);
    }

    public void startWorkoutFlow() {
        // A fresh handler is used for the check-in flow. The reply comes back as a CheckinDO event
        // to onSuccessEvent.
        uiHandler = new Handler();
        AppUtils.showProgressDialog(ExercisesActivity.this, "Please wait...", true);
        new FitnessCenterApi(ExercisesActivity.this).autoCheckin();
    }


    public final void loadExercises() {

        // The progress dialog is dismissed in onSuccess or onError, whichever event arrives.
        AppUtils.showProgressDialog(this, "Please wait...", true);
        final ExerciseApi apiReference = new ExerciseApi(this);

        // Which endpoint is called depends on the flow. The performance flow, with or without
        // log-more, comes first, then personalised, then the plain workout list.
        if (performanceFlow) {
            Logger.logError("Data Called");
            if (logMoreExerciseFlow) {
                Logger.logError("Data1 Called");
                String workouts = exerciseIds;
                String excercises = filterQuery;
                String bodyPResourceId = bodyPartFilterQuery;
                // The user id falls back to "0" when none is stored.
                Call<ExercisesDO> getWorkouts = ExerciseApi.service.getExercisesToLog(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"),
                        workouts, excercises, bodyPResourceId);

                getWorkouts.enqueue(new ExercisesCallback(apiReference));

            } else {
                Logger.logError("Data2 Called");
                String workouts = exerciseIds;
                String checkInID = checkInId;
                String excercises = filterQuery;
                String bodyPResourceId = bodyPartFilterQuery;

                Call<ExercisesDO> getWorkouts = ExerciseApi.service.getExercises(
                        Constants.appApiKey,
                        Constants.formContentType,
                        Preferences.getInstance().getString(Preferences.userId, "0"),
                        workouts,
                        checkInID,
                        excercises,
                        bodyPResourceId
                );

                getWorkouts.enqueue(new ExercisesCallback(apiReference));
            }
        } else if (isPersonalized) {
            Logger.logError("Data3 Called");
            String workouts = dayValue;
            String checkInID = checkInId;
            String excercises = filterQuery;
            String bodyPResourceId = bodyPartFilterQuery;

            Call<ExercisesDO> getWorkouts = ExerciseApi.service.getPersonlizedExercises(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"),
                    workouts, checkInID, excercises, bodyPResourceId);
            getWorkouts.enqueue(new ExercisesCallback(apiReference));
        } else {
            Logger.logError("Data4 Called");
            String workouts = exerciseIds;
            String excercises = filterQuery;
            String bodyPResourceId = bodyPartFilterQuery;

            Call<ExercisesDO> getWorkouts = ExerciseApi.service.getWorkouts(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"),
                    workouts, excercises, bodyPResourceId);
            getWorkouts.enqueue(new ExercisesCallback(apiReference));
        }
    }

    @Subscribe
    public void onSuccess(final ExercisesDO exercisesData) {
        try {
            AppUtils.dismissProgressDialog(ExercisesActivity.this);
            this.exercises = exercisesData;
            // Any view type other than "HORIZONTAL" is shown as the vertical list.
            if (exercisesData.getExerciseViewType().equals("HORIZONTAL")) {
                setupHorizontalList();
            } else {
                setupExerciseList();
            }
            // The assessment card appears only for non-personalised screens opened with screenType
            // "assessment", and only when assessments are enabled.
            if (!isPersonalized && "assessment".equalsIgnoreCase(getIntent().getStringExtra("screenType"))) {
                if (AppApplication.showAssessment) {
                    AppUtils.showViews(assessmentCard);
                    if (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() > 0) {
                        // Start workout is offered only when there are workouts and the user is
                        // not already checked in.
                        if (AppApplication.isCheckedIn) {
                            AppUtils.hideViews(startWorkoutLayout);
                        } else {
                            AppUtils.showViews(startWorkoutLayout);
                        }
                    } else {
                        AppUtils.hideViews(startWorkoutLayout);
                    }

                    if (exercisesData.getAssessmentImage() != null && !exercisesData.getAssessmentImage().equalsIgnoreCase("") &&
                            !exercisesData.getAssessmentImage().equalsIgnoreCase("https://www.media-host.example/static/")) {
                        AppUtils.loadImage(ExercisesActivity.this, assessmentImage, exercisesData.getAssessmentImage());
                    } else {
                        assessmentImage.setImageResource(com.hnw.dancity.R.drawable.image_placeholder);
                    }
                } else {
                    AppUtils.hideViews(assessmentCard);
                }
            } else {
                AppUtils.hideViews(assessmentCard);
            }

            if ((AppApplication.isCheckedIn && !performanceFlow) || isPersonalized) {

                // Ids are built only when the intent supplied none. A later response does not
                // rebuild them unless exerciseIds is still empty.
                if (exerciseIds.equals("")) {
                    ArrayList<String> exerciseArrayId = new ArrayList<>();
                    ArrayList<String> filterArrayId = new ArrayList<>();

                    for (int i = 0; i < exercises.getWorkouts().size(); i++) {
                        exerciseArrayId.add(exercises.getWorkouts().get(i).getCustomerWorkoutExerciseBodyPartId());
                        filterArrayId.add(exercises.getWorkouts().get(i).getCustomerWorkoutExerciseId());
                    }

                    Set<String> uniqueExercises = new HashSet<String>(exerciseArrayId);
                    Set<String> uniqueExercises1 = new HashSet<String>(filterArrayId);
                    // HashSet.toString gives "[a, b]". Removing the brackets leaves "a, b", with a
                    // space after each comma, in no set order. For example, body part ids 4, 9, 4
                    // give "4, 9" or "9, 4".
                    exerciseIds = uniqueExercises.toString().replaceAll("\\[|\\]", "").replaceAll(",", ",");
                    exerciseIdsSelected = uniqueExercises1.toString().replaceAll("\\[|\\]", "").replaceAll(",", ",");
                }
                // Only the checked-in flow logs the workout here. A personalised screen that is
                // not checked in only builds the ids.
                if ((AppApplication.isCheckedIn && !performanceFlow)) {
                    // An empty local check-in id falls back to the global current check-in.
                    new ExerciseApi(this).logWorkout(checkInId.equals("") ? AppApplication.checkInId : checkInId, exerciseIds, categoryId);
                    AppUtils.showPleaseWait(this);
                }
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    private List<AppFilterDO> buildFilterList() {
        List<AppFilterDO> filterList = new ArrayList<>();

        // Body part filters are listed only when there are at least two to choose from.
        if (exercises.getBodyPartFilters() != null && exercises.getBodyPartFilters().size() > 1) {
            List<String> bodyPartFilters = Arrays.asList(exercises.getAppliedBodyPartFilters().split(","));
            for (int bodyPartIndex = 0; bodyPartIndex < exercises.getBodyPartFilters().size(); bodyPartIndex++) {
                AppFilterDO filterDO = new AppFilterDO(exercises.getBodyPartFilters().get(bodyPartIndex).getBodyPartName(), false, exercises.getBodyPartFilters().get(bodyPartIndex).getBodyPartId(), true);
                if (bodyPartFilters.contains(exercises.getBodyPartFilters().get(bodyPartIndex).getBodyPartId()))
                    filterDO.setSelected(true);
                filterList.add(filterDO);
            }
        }

        // Splitting "" gives one empty entry, so an empty filter string still adds one blank
        // filter option.
        String[] filterArray = exercises.getFilters().split(",");
        List<String> filtersToApply = Arrays.asList(filterQuery.split(","));
        for (int i = 0; i < filterArray.length; i++) {
            AppFilterDO filterDO = new AppFilterDO(filterArray[i], false);
            if (filtersToApply.contains(filterDO.getTitle()))
                filterDO.setSelected(true);
            filterList.add(filterDO);
        }
        return filterList;
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        AppUtils.dismissProgressDialog(ExercisesActivity.this);
        Logger.logError(errorResponse.getMessage());
    }


    public final void setupExerciseList() {
        try {
            if (exercises.getPromotions() != null && exercises.getPromotions().size() > 0) {
                AppUtils.showViews(horizontalFeedLayout);

                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                PromotionAdapter promotionAdapter = new PromotionAdapter(ExercisesActivity.this, exercises.getPromotions());
                horizontalRecyclerView.setAdapter(promotionAdapter);

                if (exercises.getPromotions().size() > 1) {
                    AppUtils.showViews(pageIndicator);
                    horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    // RecyclerView allows only one OnFlingListener. Clearing it first stops
                    // attachToRecyclerView from throwing when the list is set up again after a
                    // reload.
                    horizontalRecyclerView.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(horizontalRecyclerView);
                    pageIndicator.setCount(promotionAdapter.getItemCount());

                    horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                promoPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(promoPosition);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            promoPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(promoPosition);
                        }
                    });
                    // Remove the pending auto-scroll before posting it again, so reloads do not
                    // stack several timers. The same runnable is reused once it has been created.
                    if (promoRunnable != null)
                        promoHandler.removeCallbacks(promoRunnable);

                    if (promoRunnable == null)
                        promoRunnable = new AutoScrollTask(ExercisesActivity.this);

                    // Auto-scroll starts 3000 ms after the promotions are shown.
                    promoHandler.postDelayed(promoRunnable, 3000);
                } else {
                    AppUtils.hideViews(pageIndicator);
                }
            } else {
                AppUtils.hideViews(horizontalFeedLayout);
            }

            if (AppApplication.IS_PARTNER_STUDIO_APP) {
                AppUtils.hideViews(horizontalFeedLayout);
            }
            if (isPersonalized) {
                List<WorkoutDO> workoutList = new ArrayList<>();
                if (exercises.getExerciseRoundInfoList() != null && exercises.getExerciseRoundInfoList().size() > 1) {
                    // Rounds are put in order by name only when there is more than one round. With
                    // zero or one round the workouts keep their server order and no headers are
                    // set.
                    Collections.sort(exercises.getExerciseRoundInfoList(), new Comparator<ExercisesDO.RoundInfo>() {
                        @Override
                        public int compare(ExercisesDO.RoundInfo lhs, ExercisesDO.RoundInfo rhs) {
                            return lhs.getRoundName().compareTo(rhs.getRoundName());
                        }
                    });

                    // The warm up round is always listed first
                    for (int i = 0; i < exercises.getExerciseRoundInfoList().size(); i++) {
                        // After sorting, the first round named "Warm Up" (any case) is moved to
                        // the front. Only the first match is moved, because the loop breaks.
                        if (exercises.getExerciseRoundInfoList().get(i).getRoundName() != null && exercises.getExerciseRoundInfoList().get(i).getRoundName().equalsIgnoreCase("Warm Up")) {
                            ExercisesDO.RoundInfo warmUpRound = exercises.getExerciseRoundInfoList().get(i);
                            exercises.getExerciseRoundInfoList().remove(exercises.getExerciseRoundInfoList().get(i));
                            exercises.getExerciseRoundInfoList().add(0, warmUpRound);
                            break;
                        }
                    }

                    // Group workouts by round, marking the first workout of each round as header
                    for (int roundIndex = 0; roundIndex < exercises.getExerciseRoundInfoList().size(); roundIndex++) {
                        String roundName = exercises.getExerciseRoundInfoList().get(roundIndex).getRoundName().trim();
                        boolean roundNameAlt = true;
                        for (int workoutIndex = 0; workoutIndex < exercises.getWorkouts().size(); workoutIndex++) {
                            // A round unit made only of spaces becomes "", so it matches a round
                            // whose trimmed name is empty.
                            if (exercises.getWorkouts().get(workoutIndex).getCustomerRoundUnit().trim().equalsIgnoreCase("")) {
                                exercises.getWorkouts().get(workoutIndex).setCustomerRoundUnit("");
                            }
                            if (roundName.equals(exercises.getWorkouts().get(workoutIndex).getCustomerRoundUnit())) {
                                if (roundNameAlt) {
                                    roundNameAlt = false;
                                    exercises.getWorkouts().get(workoutIndex).setHeader(true);
                                }
                                workoutList.add(exercises.getWorkouts().get(workoutIndex));
                            }

                        }
                    }
                    // From here on exercises.getWorkouts() is the regrouped list. Indexes used
                    // later by the adapters and by edit, remove and set callbacks refer to this
                    // order.
                    exercises.setWorkouts(workoutList);
                }
            }

            if (isPersonalized) {
                if (exercises.getDayNotes() != null && !exercises.getDayNotes().equalsIgnoreCase("")) {
                    AppUtils.showViews(noteLayout);
                    noteText.setText(exercises.getDayNotes());
                }
            } else {
                AppUtils.hideViews(noteLayout);
            }

            if (exercises.getWorkouts().size() > 0)
                AppUtils.showViews(verticalExercisesLayout);

            else
                AppUtils.hideViews(verticalExercisesLayout);

            AppUtils.hideViews(exercisesRecyclerView);
            verticalRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            verticalRecyclerView.setNestedScrollingEnabled(false);

            updateVisibility();

            VerticalExerciseAdapter exerciseListAdapter = null;
            if (AppApplication.isCheckedIn == false) {
                if (AppApplication.isGuidedWorkoutApp == true) {
                    if (checkInId == null || checkInId.equalsIgnoreCase("")) {
                        // Performance and log-more flows show the check-in id they were given.
                        // Other flows use the current global check-in.
                        exerciseListAdapter = new VerticalExerciseAdapter(ExercisesActivity.this, exercises.getWorkouts() != null ? exercises.getWorkouts() : new ArrayList(), (performanceFlow || logMoreExerciseFlow) ? checkInId : AppApplication.checkInId, exercises.getCanViewExerciseDetails() != null ? exercises.getCanViewExerciseDetails().equals("1") : false, isPersonalized, performanceFlow, exercises.getExerciseRoundInfoList(), this);
                    } else {
                        if (exercises.getWorkouts() != null && exercises.getWorkouts().size() > 0) {
                            // Restart the log chain at the first workout. The return below skips
                            // the VerticalExerciseAdapter, because logNextExercise sets the
                            // adapter itself when it finishes.
                            workoutIndex = 0;
                            logNextExercise();
                        }
                        return;
                    }

                } else {
                    exerciseListAdapter = new VerticalExerciseAdapter(ExercisesActivity.this, exercises.getWorkouts() != null ? exercises.getWorkouts() : new ArrayList(), (performanceFlow || logMoreExerciseFlow) ? checkInId : AppApplication.checkInId, exercises.getCanViewExerciseDetails() != null ? exercises.getCanViewExerciseDetails().equals("1") : false, isPersonalized, performanceFlow, exercises.getExerciseRoundInfoList(), this);
                }
            } else {
                if (AppApplication.isGuidedWorkoutApp == true) {
                    if (exercises.getWorkouts() != null && exercises.getWorkouts().size() > 0) {
                        // While checked in on a guided app, the logs are loaded one workout at a
                        // time: each reply goes to onExerciseLogLoaded, which advances workoutIndex
                        // and calls logNextExercise, so the chain is started once here.
                        workoutIndex = 0;
                        logNextExercise();
                    }
                    // Returning here leaves the vertical list without a new adapter until the log
                    // callbacks set one.
                    return;
                } else {
                    exerciseListAdapter = new VerticalExerciseAdapter(ExercisesActivity.this, exercises.getWorkouts() != null ? exercises.getWorkouts() : new ArrayList(), (performanceFlow || logMoreExerciseFlow) ? checkInId : AppApplication.checkInId, exercises.getCanViewExerciseDetails() != null ? exercises.getCanViewExerciseDetails().equals("1") : false, isPersonalized, performanceFlow, exercises.getExerciseRoundInfoList(), this);
                }
            }

            verticalRecyclerView.setAdapter(exerciseListAdapter);

        } catch (Exception ex) {
            Logger.logError("R:// " + ex.getLocalizedMessage());
        }
    }

    public final void showPromotion(int sliderPosition) {
        try {
            // An empty promotion list returns early, before any view is changed.
            if (exercises.getPromotions() != null && exercises.getPromotions().size() == 0) {
                return;
            }

            if (exercises.getPromotions() != null && exercises.getPromotions().size() > sliderPosition) {
                AppUtils.showViews(promoLayout);
            } else {
                // Out-of-range positions are pulled back into range. With 3 promotions, position 3
                // shows the last one (index 2) and position 5 wraps to the first (index 0). When
                // there are no promotions at all, the card is hidden.
                if (exercises.getPromotions() != null && exercises.getPromotions().size() < sliderPosition)
                    sliderPosition = 0;
                else {
                    if (exercises.getPromotions() != null && exercises.getPromotions().size() == sliderPosition) {
                        sliderPosition = sliderPosition - 1;
                    } else {
                        AppUtils.hideViews(promoLayout);
                        return;
                    }
                }
            }

            AppUtils.showViews(promoLayout);
            final PromotionalDO promo = exercises.getPromotions().get(sliderPosition);


            // A promotion with no title, description or image is not shown, even when it has a
            // link.
            if (promo.getTitle().equals("") && promo.getDescription().equals("") && promo.getImageUrl().equals("")) {
                AppUtils.hideViews(promoLayout);
                return;
            } else {
                AppUtils.showViews(promoLayout);
            }

            if (promo.getActionTitle().equals("")) {
                AppUtils.hideViews(promoButton);
            } else {
                AppUtils.showViews(promoButton);
            }
            promoButton.setText(promo.getActionTitle());

            AppUtils.loadImage(this, promoImage, promo.getImageUrl());
            promoTitleText.setText(promo.getTitle());
            promoSubtitleText.setText(promo.getSubTitle());
            promoInfoText.setText(promo.getDescription());

            if (promo.getSmallPic().equals(""))
                AppUtils.hideViews(promoterPic);
            else {
                AppUtils.showViews(promoterPic);
                AppUtils.loadImageWithCallback(this, promoterPic, promo.getSmallPic());
            }

            // The card is made clickable only for a promotion with a link. It opens whatever
            // screen buildScreenIntent returns for that link.
            if (!promo.getLink().equals("")) {
                promoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromotionalDO promoData = promo;
                        String screenName = promoData.getLink();
                        if (screenName != null && !screenName.equalsIgnoreCase("")) {
                            WebLinkDO wdo = new WebLinkDO();

                            if (screenName.equalsIgnoreCase("COMMUNITY_TAB")) {
                            } else if (screenName.equalsIgnoreCase("WEB")) {
                                wdo.setBlogId(promo.getId());
                                wdo.setWebURL(promo.getWebURL());
                                wdo.setBlogBody(promo.getBlogBody());
                                wdo.setBlogTitle(promo.getTitle());
                                wdo.setBlogSubTitle(promo.getSubTitle());
                                wdo.setAppendData(promo.getAppendData());
                                wdo.setIsExternalLink(promo.getIsExternalLink());
                            }

                            Intent featureIntent = AppUtils.buildScreenIntent(ExercisesActivity.this, screenName, promoData.getTrainerId(), promoData.getCategoryId(), promoData.getCustomerUserType(), wdo);
                            if (featureIntent != null) {
                                startActivity(featureIntent);
                            }
                        }
                    }
                });
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void setupHorizontalList() {
        try {
            AppUtils.hideViews(verticalExercisesLayout);
            AppUtils.showViews(exercisesRecyclerView);

            DisplayMetrics displayMetrics = new DisplayMetrics();

            WindowManager wm = (WindowManager) ExercisesActivity.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;

            exercisesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // The button reads "Log Exercise" only when checked in outside the performance flow,
            // otherwise "View Logs".
            ExerciseListAdapter adapter = new ExerciseListAdapter(ExercisesActivity.this, exercises.getWorkouts() != null ? exercises.getWorkouts() : new ArrayList<>(), width, isPersonalized, (AppApplication.isCheckedIn || performanceFlow), (AppApplication.isCheckedIn && !performanceFlow) ? "Log Exercise" : "View Logs", (performanceFlow || logMoreExerciseFlow) ? checkInId : AppApplication.checkInId);
            exercisesRecyclerView.setAdapter(adapter);

            exercisesRecyclerView.setItemAnimator(new DefaultItemAnimator());
            exercisesRecyclerView.scrollToPosition(0);
            // This clears the fling listener for the same reason as in setupExerciseList, since
            // this list is set up again on every reload.
            exercisesRecyclerView.setOnFlingListener(null);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(exercisesRecyclerView);

            showPromotion(0);
            scrollPosition = 0;

            exercisesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        showPromotion(scrollPosition);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            });
            updateVisibility();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!performanceFlow && AppApplication.isCheckedIn) {
            updateCheckInState(true);
        }
        // The global refresh flag is cleared before reloading, so only one screen reacts to it.
        if (performanceFlow || AppApplication.isWorkoutPlanUpdated) {
            AppApplication.isWorkoutPlanUpdated = false;
            loadExercises();
        }

        if (isPersonalized) {
            if (!AppApplication.isCheckedIn) {
                AppUtils.hideViews(checkOutCard);
                AppUtils.showViews(startWorkoutLayout);
            } else {
                AppUtils.hideViews(startWorkoutLayout);
                AppUtils.showViews(checkOutCard);
                if (getResources().getString(com.hnw.dancity.R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0"))
                    AppUtils.hideViews(workoutTimeText);
                else
                    AppUtils.showViews(workoutTimeText);
            }
        }

        // While checked in, the workout is logged again on every resume, with a please-wait shown.
        if ((AppApplication.isCheckedIn && !performanceFlow)) {
            new ExerciseApi(this).logWorkout(checkInId.equals("") ? AppApplication.checkInId : checkInId, exerciseIds, categoryId);
            AppUtils.showPleaseWait(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppUtils.dismissProgressDialog(ExercisesActivity.this);
        // Drop the pending auto-scroll so it does not run after the screen is gone.
        if (promoRunnable != null)
            promoHandler.removeCallbacks(promoRunnable);
    }

    @Override
    public void onEditExercise(int position) {
        pendingExerciseIndex = position;
        // The edit sheet cannot be built without the weight/time/round options. When they are not
        // cached yet, the position stays in pendingExerciseIndex and onWeightTimeRoundsLoaded
        // comes back here once they arrive.
        if (weightTimeRounds == null) {
            // The sheet needs the weight/time/round options first; it is reopened once they arrive
            ExerciseApi exerciseApi = new ExerciseApi(this);
            exerciseApi.callback = this;
            exerciseApi.loadExerciseList();
        } else {
            WorkoutDO exercise = exercises.getWorkouts().get(position);
            AddExercisePlainDO addExercisePlainDO = new AddExercisePlainDO(exercise.getCustomerWorkoutExercise(), exercise.getCustomerWorkoutExerciseSets(), exercise.getCustomerWorkoutExerciseReps(), exercise.getCustomerWorkoutExerciseMaxReps(), exercise.getCustomerMinWeight(), exercise.getCustomerMaxWeight(), exercise.getCustomerWeightUnit());
            AddExerciseSheet addExerciseSheet = AddExerciseSheet.newInstance(addExercisePlainDO, weightTimeRounds, position);
            addExerciseSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
            // Clearing the pending index stops a later options load from reopening a sheet that
            // has already been shown.
            pendingExerciseIndex = -1;
        }
    }

    @Override
    public void onExerciseRemoved(boolean flag, int position) {
        if (flag) {
            AppUtils.showColoredToast(this, "Exercise has been removed", Toast.LENGTH_LONG, getResources().getColor(com.hnw.dancity.R.color.openColor));
            loadExercises();
        } else {
            AppUtils.showColoredToast(this, "Something went wrong", Toast.LENGTH_LONG, getResources().getColor(com.hnw.dancity.R.color.openColor));
        }
    }

    @Override
    public void onApiError(String message) {
        AppUtils.dismissProgressDialog(this);
    }

    public int workoutIndex = 0;

    @Subscribe
    public void onSuccessEvent(BaseResponseDO profileTempC) {
        AppUtils.dismissProgressDialog(ExercisesActivity.this);
        if (profileTempC.getStatus().equals("success")) {
            Logger.logError("WO Logged!");
        }
    }

    @Override
    public void onSetDeleted(BaseResponseDO profileTempC) {
        ((WorkoutDO) exercises.getWorkouts().get(selectedWorkoutIndex)).getCurrentRecordLogs().remove(selectedSetIndex);
        workoutAdapter.notifyItemChanged(selectedWorkoutIndex);
        selectedWorkoutIndex = 0;
        selectedSetIndex = 0;
    }

    // Loads the logs of each workout in turn; once all are loaded the log adapter is shown
    public final void logNextExercise() {

        // Logs are requested one workout at a time. The next request is sent only from
        // onExerciseLogLoaded, so a load that never calls back stops the chain before the adapter
        // is built.
        if (workoutIndex < exercises.getWorkouts().size()) {
            AppUtils.showPleaseWait(ExercisesActivity.this);
            final ExerciseApi api = new ExerciseApi(ExercisesActivity.this, ExercisesActivity.class.getName());
            api.listener = ExercisesActivity.this;
            api.loadExerciseLog(checkInId,
                    exercises.getWorkouts().get(workoutIndex).getCustomerWorkoutExerciseId(),
                    exercises.getWorkouts().get(workoutIndex).getCustomerWorkoutId());

        } else {
            // This is reached only once every workout has had its log loaded. The
            // HorizontalExerciseAdapter is then placed in the vertical list and replaces what was
            // there.
            workoutAdapter = new HorizontalExerciseAdapter(ExercisesActivity.this, exercises.getWorkouts() != null ? exercises.getWorkouts() : new ArrayList<>(), (performanceFlow || logMoreExerciseFlow) ? checkInId : AppApplication.checkInId, exercises.getCanViewExerciseDetails() != null ? exercises.getCanViewExerciseDetails().equals("1") : false, isPersonalized, performanceFlow, exercises.getExerciseRoundInfoList(), new HorizontalExerciseAdapter.SetLogCallback() {
                @Override
                public void onDeleteSet(Context context, String customerWorkoutExerciseRoundRecordId, int workoutIndex, int setIndex) {
                    selectedWorkoutIndex = workoutIndex;
                    selectedSetIndex = setIndex;
                    final ExerciseApi api = new ExerciseApi(ExercisesActivity.this, ExercisesActivity.class.getName());
                    api.listener = ExercisesActivity.this;
                    api.deleteSet(customerWorkoutExerciseRoundRecordId);
                    AppUtils.showPleaseWait(ExercisesActivity.this);
                }

                @Override
                public void onSaveSet(Context context, String poundageValues, String poundageUnit, String repsValues, String customerWorkoutExerciseRoundId, String customerWorkoutExerciseId, String customerWorkoutRoundId, int workoutIndex, int currentSetRecordIndex) {
                    selectedWorkoutIndex = workoutIndex;
                    selectedSetIndex = currentSetRecordIndex;

                    // The set is changed in memory before the request is sent. The server reply is
                    // handled in onSetRecorded by the indices saved above.
                    SetLogDO currentSet = exercises.getWorkouts().get(workoutIndex).getCurrentRecordLogs().get(currentSetRecordIndex);
                    currentSet.setPoundage(poundageValues);
                    currentSet.setReps(repsValues);
                    currentSet.setPoundageUnit(poundageUnit);
                    exercises.getWorkouts().get(workoutIndex).getCurrentRecordLogs().set(currentSetRecordIndex, currentSet);
                    String checkinId = checkInId;
                    String customerWorkOUtRecordId = exercises.getWorkouts().get(workoutIndex).getCurrentRecordLogs().get(currentSetRecordIndex).getSetId();
                    final ExerciseApi api = new ExerciseApi(ExercisesActivity.this, ExercisesActivity.class.getName());
                    api.listener = ExercisesActivity.this;

                    Call<BaseResponseDO> addSetData = ExerciseApi.service.addSetData(
                            Constants.appApiKey,
                            Constants.formContentType,
                            Preferences.getInstance().getString(Preferences.userId, "0"),
                            customerWorkoutRoundId,
                            customerWorkoutExerciseRoundId,
                            repsValues,
                            poundageValues,
                            "",
                            checkinId,
                            "",
                            poundageUnit,
                            "",
                            "",
                            "",
                            "",
                            "",
                            customerWorkOUtRecordId,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                    );

                    addSetData.enqueue(new AddSetCallback(api));
                }

                @Override
                public void onDietLogs(Context context, String exerciseId, DietList exerciseDietLogList) {

                }

                @Override
                public void onExerciseClick(Context context, String customerWorkoutId, String customerWorkoutExerciseId, String customerWorkoutExerciseRoundMainId, String customerSupersetMasterId, String workoutPerformedDate, String superSetFlow, String lockedFlow, String categoryId, String units, String exerciseName, String exerciseWorkoutSetId, boolean isClockWiseFlow, int currentIndex, int selectedIndex) {

                }
            });
            verticalRecyclerView.setAdapter(workoutAdapter);
        }
    }

    @Subscribe
    public void onSuccessEvent(ExercisesLogDO exerciseDetail) {
        AppUtils.dismissProgressDialog(ExercisesActivity.this);
    }

    @Override
    public void onExerciseLogLoaded(ExercisesLogDO exerciseDetail) {
        try {
            AppUtils.dismissProgressDialog(ExercisesActivity.this);
            if (exercises.getWorkouts() != null && exercises.getWorkouts().size() > 0) {
                // This local workoutIndex hides the field of the same name, so the search leaves
                // the progress of the log chain alone.
                for (int workoutIndex = 0; workoutIndex < exercises.getWorkouts().size(); workoutIndex++) {
                    if (exercises.getWorkouts().get(workoutIndex).getCustomerWorkoutExerciseId().equalsIgnoreCase(exerciseDetail.getExerciseDetails().getCustomerWorkoutExerciseId())) {
                        exercises.getWorkouts().get(workoutIndex).setPoundageUnits(exerciseDetail.getPoundageUnits());
                        if (exerciseDetail.getCurrentRecordLogs() != null && exerciseDetail.getCurrentRecordLogs().size() > 0) {
                            exercises.getWorkouts().get(workoutIndex).setCurrentRecordLogs(exerciseDetail.getCurrentRecordLogs());
                        } else {
                            // An exercise with no recorded sets gets one empty SetLogDO so the
                            // list still has a set row to fill in.
                            exercises.getWorkouts().get(workoutIndex).getCurrentRecordLogs().clear();
                            exercises.getWorkouts().get(workoutIndex).getCurrentRecordLogs().add(new SetLogDO());
                        }
                        exercises.getWorkouts().get(workoutIndex).setAddRecord(true);
                        break;
                    }
                }
            }
            // This advances the shared field, not the loop variable above, which only shadows it.
            // Each loaded log therefore moves the chain in logNextExercise one workout further on.
            workoutIndex++;
            logNextExercise();


        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when SearchExercisesActivity is opened. The list reloads
        // only when it reports that an exercise was added.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                boolean isAdded = data.getBooleanExtra("exerciseAdded", false);
                if (isAdded) {
                    loadExercises();
                }
            }
        }
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {

        try {
            AppUtils.dismissProgressDialog(ExercisesActivity.this);
            AppUtils.hideViews(startWorkoutLayout);
            // The new check-in is stored both on this screen and globally, so other screens and
            // onResume see it.
            checkInId = checkinDO.getCheckedInId();
            AppApplication.checkInId = checkinDO.getCheckedInId();
            AppApplication.isCheckedIn = true;
            AppApplication.checkInTime = new Date();
            // The timer text starts from zero for a new check-in.
            workoutTimeText.setText("0 mins");
            AppUtils.showViews(checkOutCard);
            if (getResources().getString(com.hnw.dancity.R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0"))
                AppUtils.hideViews(workoutTimeText);
            else
                AppUtils.showViews(workoutTimeText);

            if (verticalRecyclerView != null && verticalRecyclerView.getAdapter() != null) {
                refreshAdapters();
            }
            // Auto-play opens only when the server marks it with "1", and it receives the full
            // current workout list.
            if (exercises.getCanAutoPlay() != null && exercises.getCanAutoPlay().equalsIgnoreCase("1")) {
                Intent autoPlayIntent = new Intent(ExercisesActivity.this, AutoPlayExerciseScreenActivity.class);
                autoPlayIntent.putExtra("exerciseList", (Serializable) exercises.getWorkouts());
                autoPlayIntent.putExtra("checkInId", checkinDO.getCheckedInId() == null ? "" : checkinDO.getCheckedInId());
                autoPlayIntent.putExtra("canAutoPlay", true);
                startActivity(autoPlayIntent);
            }

            // Check-in builds ids from body part ids only, unlike onSuccess, which also builds
            // exerciseIdsSelected.
            if (exerciseIds.equals("")) {
                ArrayList<String> exerciseArrayId = new ArrayList<>();
                for (int i = 0; i < exercises.getWorkouts().size(); i++) {
                    exerciseArrayId.add(exercises.getWorkouts().get(i).getCustomerWorkoutExerciseBodyPartId());
                }

                Set<String> uniqueExercises = new HashSet<String>(exerciseArrayId);
                exerciseIds = uniqueExercises.toString().replaceAll("\\[|\\]", "").replaceAll(",", ",");
            }

            new ExerciseApi(this).logWorkout(checkInId.equals("") ? AppApplication.checkInId : checkInId, exerciseIds, categoryId);
            AppUtils.showPleaseWait(this);

            // On guided apps, checking in starts loading every workout's log from the first one.
            if (AppApplication.isGuidedWorkoutApp == true) {
                if (exercises.getWorkouts() != null && exercises.getWorkouts().size() > 0) {
                    workoutIndex = 0;
                    logNextExercise();
                }
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void refreshAdapters() {
        try {
            if (exercisesRecyclerView != null && exercisesRecyclerView.getAdapter() != null) {
                ExerciseListAdapter updatedExerciseAdapter = (ExerciseListAdapter) exercisesRecyclerView.getAdapter();
                RecyclerView.LayoutManager savedLayoutState = exercisesRecyclerView.getLayoutManager();

                // Clearing the pool and swapping in the same adapter makes every row be rebound
                // with the new check-in state, not taken from recycled views.
                exercisesRecyclerView.getRecycledViewPool().clear();
                exercisesRecyclerView.swapAdapter(updatedExerciseAdapter, false);

                // The original layout manager is put back so the list keeps its scroll position.
                exercisesRecyclerView.setLayoutManager(savedLayoutState);

                updatedExerciseAdapter.notifyDataSetChanged();
            }

            if (verticalRecyclerView != null && verticalRecyclerView.getAdapter() != null) {
                // A new vertical adapter is built so it gets the current check-in id. The old
                // adapter keeps the id it was created with.
                VerticalExerciseAdapter updatedExerciseAdapter = new VerticalExerciseAdapter(ExercisesActivity.this, exercises.getWorkouts() != null ? exercises.getWorkouts() : new ArrayList(), (performanceFlow || logMoreExerciseFlow) ? checkInId : AppApplication.checkInId, exercises.getCanViewExerciseDetails() != null ? exercises.getCanViewExerciseDetails().equals("1") : false, isPersonalized, performanceFlow, exercises.getExerciseRoundInfoList(), this);

                LinearLayoutManager savedLayoutState = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

                verticalRecyclerView.setLayoutManager(savedLayoutState);
                verticalRecyclerView.setHasFixedSize(true);
                verticalRecyclerView.setNestedScrollingEnabled(false);
                verticalRecyclerView.setAdapter(updatedExerciseAdapter);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void updateVisibility() {
        try {
            if (!performanceFlow && AppApplication.isCheckedIn) {
                updateCheckInState(true);
            }

            // The filter button is hidden only when there are no text filters and no body part
            // filters.
            if (TextUtils.isEmpty(exercises.getFilters()) && exercises.getBodyPartFilters().size() <= 0)
                AppUtils.hideViews(filterButton);
            else {
                AppUtils.showViews(filterButton);
                // Filters already applied on the server take the place of the local queries, so
                // the next request sends them back.
                if (!TextUtils.isEmpty(exercises.getAppliedFilters()) || !TextUtils.isEmpty(exercises.getAppliedBodyPartFilters())) {
                    filterQuery = exercises.getAppliedFilters();
                    bodyPartFilterQuery = exercises.getAppliedBodyPartFilters();
                    filterButton.setImageResource(com.hnw.dancity.R.drawable.filter_applied);
                } else {
                    filterButton.setImageResource(com.hnw.dancity.R.drawable.filter_not_applied);
                }
                showFilterHint();
            }

            // The empty-state text depends on the flow. Browsing reports no exercises, while the
            // log view always shows the log-more button and changes its label.
            if (!performanceFlow || logMoreExerciseFlow) {
                if (exercises.getWorkouts() == null || (exercises.getWorkouts() != null && exercises.getWorkouts().size() == 0)) {
                    AppUtils.showViews(noLogsLayout, noLogsLabel);
                    noLogsLabel.setText("No exercises found");
                    AppUtils.hideViews(logMoreButton);
                    if (exercises.getExerciseViewType().equals("VERTICAL"))
                        AppUtils.hideViews(verticalExercisesLayout);
                } else {
                    AppUtils.hideViews(noLogsLayout);
                    if (exercises.getExerciseViewType().equals("VERTICAL"))
                        AppUtils.showViews(verticalExercisesLayout);
                }
            } else {
                if (exercises.getWorkouts() != null && exercises.getWorkouts().size() == 0) {
                    AppUtils.showViews(noLogsLayout);
                    AppUtils.showViews(noLogsLabel);
                    noLogsLabel.setText("No log data available");
                    logMoreButton.setText("Log Exercises Now");
                } else {
                    AppUtils.showViews(noLogsLayout);
                    AppUtils.hideViews(noLogsLabel);
                    logMoreButton.setText("Log More Exercises Now");
                }
            }

            if (performanceFlow) {
                AppUtils.showViews(checkInLayout);
                if (AppApplication.canUploadVideo)
                    AppUtils.showViews(uploadVideoLayout);
                else
                    AppUtils.hideViews(uploadVideoLayout);
            } else {
                AppUtils.hideViews(checkInLayout, uploadVideoLayout);
            }
            // For role "10" on apps that restrict roles, filtering and starting a workout are
            // hidden, whatever was set above.
            if (AppApplication.isRoleRestrictedApp && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(filterButton, startWorkoutLayout);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccess(TermsDO termsDO) {

        try {
            termsData = termsDO;
            // The terms dialog is shown only when both the title and the description are
            // non-empty.
            if (!termsDO.getAlertTitle().isEmpty() && !termsData.getAlertDescription().isEmpty()) {
                GenericAlertDialog dialog = GenericAlertDialog.newInstance(termsData.getAlertTitle(), termsData.getAlertDescription(), termsData.getAlertButtonText());
                dialog.show(getSupportFragmentManager(), "ALERT_SHEET");
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void updateCheckInState(boolean cannotRestoredValue) {
        try {
            if (AppApplication.isCheckedIn) {
                AppUtils.showViews(checkOutCard);
                if (AppApplication.isGuidedWorkoutApp || AppApplication.IS_PARTNER_STUDIO_APP) {
                    AppUtils.hideViews(startWorkoutLayout);
                }
                if (getResources().getString(com.hnw.dancity.R.string.HIDE_EXERCISE_WORKOUT_TIME).equalsIgnoreCase("0")) {
                    AppUtils.hideViews(workoutTimeText);
                } else
                    AppUtils.showViews(workoutTimeText);
            }

            // false waits 60 seconds before the elapsed-time update and true runs it at once.
            // Every caller shown passes true.
            if (!cannotRestoredValue) {
                delaySeconds = 60;
            } else {
                delaySeconds = 0;
            }

            if (AppApplication.isCheckedIn) {
                // The elapsed-time task is posted only while checked in. Each call posts a new
                // task.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new ElapsedTimeTask(ExercisesActivity.this));
                    }
                }, delaySeconds * 1000);

            } else if (!AppApplication.isCheckedIn) {
                AppUtils.hideViews(checkOutCard);
                if (AppApplication.isGuidedWorkoutApp || AppApplication.IS_PARTNER_STUDIO_APP) {
                    AppUtils.showViews(startWorkoutLayout);
                }
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. Replies that arrive while the
        // screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWorkoutLoaded(BaseWorkoutDO workoutDO) {

    }

    @Override
    public void onSetRecorded(RecordDO recordDO) {
        ((SetLogDO) exercises.getWorkouts().get(selectedWorkoutIndex).getCurrentRecordLogs().get(selectedSetIndex)).setRecordId(recordDO.getRecordId());
        workoutAdapter.notifyItemChanged(selectedWorkoutIndex);
        selectedWorkoutIndex = 0;
        selectedSetIndex = 0;
    }

    @Override
    public void onPlanCreated(boolean with) {

    }

    @Override
    public void onWorkoutStarted(String recordId) {

    }

    @Override
    public void onExerciseAdded(AddExercisePlainDO exercise, int position) {
        ExerciseApi exerciseApi = new ExerciseApi(this);
        exerciseApi.callback = this;
        // The edited exercise is matched to its workout by the position in the current list.
        exerciseApi.updateExercise(exercises.getWorkouts().get(position).getCustomerWorkoutId(), exercises.getWorkouts().get(position).getCustomerWorkoutExerciseId(), dayValue, dayId, exercise.getMinReps(), exercise.getSets(), "", "", "1", exercise.getMaxReps(), exercise.getMinWeight(), exercise.getMaxWeight(), exercise.getWeightUnit(), "", position);
        AppUtils.showPleaseWait(this);
    }

    @Override
    public void onRemoveExercise(int position) {
        AppUtils.showPleaseWait(this);
        ExerciseApi exerciseApi = new ExerciseApi(this);
        exerciseApi.callback = this;

        // The position refers to the list as currently shown. The reply is handled by
        // onExerciseRemoved, which reloads the list.
        String customerWorkoutId = exercises.getWorkouts().get(position).getCustomerWorkoutId();

        Call<BaseResponseDO> removeExercise = ExerciseApi.service.removeExercise(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), customerWorkoutId);
        removeExercise.enqueue(new RemoveExerciseCallback(exerciseApi, position));
    }

    @Override
    public void onExercisesListLoaded(ExercisesListDO exercisesDataList) {

    }

    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundDataList) {
        weightTimeRounds = weightTimeRoundDataList;
        // Reopen the edit sheet only when an edit was waiting for these options. onEditExercise
        // stores the position in pendingExerciseIndex and then asks for the options, so calling it
        // again here takes its other branch and shows the sheet.
        if (pendingExerciseIndex != -1) {
            onEditExercise(pendingExerciseIndex);
        }
    }

    @Override
    public void onFiltersApplied(String filterQ, String bodyPartFilterQ) {
        filterQuery = filterQ;
        bodyPartFilterQuery = bodyPartFilterQ;
        // The button shows as applied when either query is non-empty.
        if (TextUtils.isEmpty(filterQuery) && TextUtils.isEmpty(bodyPartFilterQuery))
            filterButton.setImageResource(com.hnw.dancity.R.drawable.filter_not_applied);
        else
            filterButton.setImageResource(com.hnw.dancity.R.drawable.filter_applied);
        loadExercises();
    }

    @Override
    public void onExerciseUpdated(boolean flag, int position) {
        if (flag) {
            loadExercises();
        }
    }

    @Override
    public void onFilterApplied(String filterQ) {
        filterQuery = filterQ;
        if (TextUtils.isEmpty(filterQuery))
            filterButton.setImageResource(com.hnw.dancity.R.drawable.filter_not_applied);
        else
            filterButton.setImageResource(com.hnw.dancity.R.drawable.filter_applied);
        loadExercises();
    }

    @Subscribe
    public void onCheckout(CheckoutDO checkoutDO) {

        AppUtils.dismissProgressDialog(ExercisesActivity.this);
        try {
            // Checkout clears both the global and the local check-in state before the adapters are
            // rebuilt, so the rows show as not checked in.
            AppApplication.isCheckedIn = false;
            AppApplication.checkInTime = null;
            AppUtils.hideViews(checkOutCard);
            AppApplication.isWorkoutTimerOn = false;
            AppApplication.selectedWorkoutId = "";
            AppApplication.sessionRecorded = checkoutDO.getSessionRecorded();
            checkInId = "";
            AppApplication.checkInId = "";
            if (AppApplication.isGuidedWorkoutApp || AppApplication.IS_PARTNER_STUDIO_APP) {
                AppUtils.showViews(startWorkoutLayout);
            }

            refreshAdapters();

            Intent checkOutIntent = new Intent(ExercisesActivity.this, CheckoutActivity.class);
            checkOutIntent.putExtra("checkInID", checkoutDO.getCheckInId());
            String rules = "";
            for (String rule : checkoutDO.getRules()) {
                // rules starts as the literal "", so the == test is true only on the first pass.
                // Every later concatenation makes a new string, so each rule after the first is
                // put on a new line. For example, ["a", "b"] gives "a\nb".
                rules += rules == "" ? rule : "\n" + rule;
            }

            String tips = "";
            for (String tip : checkoutDO.getTips()) {
                // The same first-pass test as for the rules applies here. For example, tips ["x",
                // "y", "z"] give "x\ny\nz".
                tips += tips == "" ? tip : "\n" + tip;
            }

            // Rules and tips are passed only when the response held at least one, so
            // CheckoutActivity can tell none from an empty string.
            if (checkoutDO.getRules().size() > 0) {
                checkOutIntent.putExtra("rules", rules);
            }

            if (checkoutDO.getTips().size() > 0) {
                checkOutIntent.putExtra("tips", tips);
            }

            startActivity(checkOutIntent);

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
