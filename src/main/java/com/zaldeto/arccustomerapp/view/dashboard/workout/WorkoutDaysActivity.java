/*
 * Shows the signed-in customer's workout plan as a list of days and manages weekly reminders for
 * those days. fetchWorkoutDays sends the request and hands the result over EventBus:
 * workOutsReceived stores it in plan and calls loadPlanDetails, while onErrorEvent shows the empty
 * state instead. loadPlanDetails fills the adapter and copies each day's name and value into
 * dayNames and dayValues, which scheduleReminders and cancelReminders then use with the stored
 * reminder time and count in Preferences. Build flags on AppApplication and string resources
 * decide which empty-state buttons, banners and day locks appear.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.workout.CreatePlanCallback;
import app.network.workout.ExerciseApi;
import app.network.workout.WorkoutDaysCallback;
import app.dialogs.ReminderTimeFragment;
import app.days.selector.DaysBottomSheet;
import app.dashboard.workout.ChangePlanMenuListener;
import app.dashboard.workout.LogWeightReminderListener;
import app.dashboard.workout.WorkoutDayClickListener;
import app.dashboard.workout.WorkoutDaysConfirmListener;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.WODaysDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers with EventBus only between onStart and onStop, so plan and error events posted while
 * the activity is stopped are not delivered to it. Also receives callbacks from the reminder time
 * dialog, the days bottom sheet and ExerciseApi.
 */
public class WorkoutDaysActivity extends AppCompatActivity implements ReminderTimeFragment.ReminderListener,
        DaysBottomSheet.DaysSelectionListener, ExerciseApi.ExerciseApiCallback {

    public ImageView reminderIcon;
    public TextView navBarTitle;
    public ImageView moreOptionsIcon;
    public RecyclerView workoutDayRecycler;
    public RelativeLayout mainContainer;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public TextView planPdfLabel;
    public TextView noteLabel;
    public TextView noteTitleLabel;
    public LinearLayout noteLayout;
    /**
     * The last plan received in workOutsReceived; the PDF link and loadPlanDetails read it, so it
     * must be set before either runs.
     */
    public WODaysDO plan;
    public TextView planTitleLabel;
    public TextView planAssignedDateLabel;
    public LinearLayout planDetailsLayout;
    public LinearLayout createdByLayout;
    public TextView createdByText;
    public ImageView creatorImage;
    public TextView createdByLabel;
    public LinearLayout emptyLayout;
    public TextView emptyLabel;
    public TextView getPlanButton;
    public TextView trackDirectlyButton;
    public TextView createPlanButton;
    public TextView firstOrLabel;
    public TextView trackDirectlyOrLabel;
    public TextView emptyHeaderLabel;
    /**
     * Stays empty unless the launching intent carries a categoryId extra; checkInId below follows
     * the same rule with the checkInID extra.
     */
    public String categoryId = "";
    public String checkInId = "";
    public RelativeLayout upgradeMembershipLayout;
    public LinearLayout reminderTitleLayout;
    public boolean silentCallRequested = false;

    /**
     * Empty until a trainer-made plan arrives; while empty, tapping the creator row opens the
     * fitness center info screen instead of a trainer profile.
     */
    public String trainerId = "";
    /**
     * Parallel to dayValues: the entry at index i in both lists describes the same plan day, and
     * scheduleReminders also uses i as the alarm request code.
     */
    public ArrayList<String> dayNames = new ArrayList<>();
    public ArrayList<String> dayValues = new ArrayList<>();
    /**
     * Every PendingIntent scheduled by scheduleReminders is appended here; the list is never
     * cleared, so it grows with each scheduling pass.
     */
    public ArrayList<PendingIntent> reminderIntents = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With FLAG_SECURE set the window content is blocked from screenshots and non-secure
        // displays; it must be set before setContentView to cover the first frame.
        if(AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_all_workouts);

        moreOptionsIcon = (ImageView) findViewById(R.id.otherImg);
        reminderIcon = (ImageView) findViewById(R.id.reminderImg);
        emptyHeaderLabel = (TextView) findViewById(R.id.emptyHeaderL);
        reminderTitleLayout = (LinearLayout) findViewById(R.id.reminderTitle);
        navBarTitle = (TextView) findViewById(R.id.navBarTitle);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        getPlanButton = (TextView) findViewById(R.id.btnGetPlan);
        emptyLabel = (TextView) findViewById(R.id.emptyL);
        createdByLayout = (LinearLayout) findViewById(R.id.createdByLayout);
        planDetailsLayout = (LinearLayout) findViewById(R.id.planDetailsLayout);
        createdByText = (TextView) findViewById(R.id.txtCreatedBy);
        creatorImage = (ImageView) findViewById(R.id.dp);
        createdByLabel = (TextView) findViewById(R.id.createdByL);
        planAssignedDateLabel = (TextView) findViewById(R.id.planAssignedDate);
        planTitleLabel = (TextView) findViewById(R.id.planTitleL);
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        workoutDayRecycler = (RecyclerView) findViewById(R.id.workoutDayRecyler);
        navBarLayout = (RelativeLayout) findViewById(R.id.navBarLayout);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        createPlanButton = (TextView) findViewById(R.id.btnCreatePlan);
        trackDirectlyButton = (TextView) findViewById(R.id.btnTrackDirectly);
        firstOrLabel = (TextView) findViewById(R.id.firstORtxtL);
        trackDirectlyOrLabel = (TextView) findViewById(R.id.trackDirectlyORL);
        upgradeMembershipLayout = (RelativeLayout) findViewById(R.id.upgradeMembrshipLay);
        noteLayout = (LinearLayout) findViewById(R.id.noteLayout);
        noteTitleLabel = (TextView) findViewById(R.id.lblNoteTitle);
        noteLabel = (TextView) findViewById(R.id.lblNote);
        planPdfLabel = (TextView) findViewById(R.id.lblPlanPdf);

        // Underlines the PDF label so it reads as a link; it stays hidden until loadPlanDetails
        // finds a non-empty PDF URL.
        planPdfLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        AppUtils.applyBoldTypeface(this, planTitleLabel, getPlanButton, emptyHeaderLabel, noteTitleLabel);
        AppUtils.applyRegularTypeface(this,
                planAssignedDateLabel, createdByLabel, createdByText, emptyLabel);
        AppUtils.applyLightTypeface(this, noteLabel);

        // Everything that depends on the plan starts hidden; loadPlanDetails, workOutsReceived or
        // onErrorEvent reveal the right parts once the request finishes.
        AppUtils.hideViews(planDetailsLayout, emptyLayout, navBarTitle, moreOptionsIcon, reminderIcon, noteLayout, planPdfLabel);

        // Order matters: the subscription block below runs last, so in a subscription build it
        // overrides this text and shows the create button again even when canCreateWoPlan is
        // false.
        if (!AppApplication.canCreateWoPlan) {
            emptyLabel.setText("No plan available. Please use below options to start tracking your routine");
            AppUtils.hideViews(firstOrLabel, createPlanButton);

        } else {
            emptyLabel.setText("No plan available. Consult your trainer/management for a plan or create your own customized plan");
        }

        if(AppApplication.isSubscriptionApp){
            emptyLabel.setText("No plan available. Please use below options to start tracking your exercises routine");
            AppUtils.showViews(firstOrLabel, createPlanButton);
            createPlanButton.setText(getResources().getString(R.string.lbl_get_customized_workout_plan));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when opened with the screen extra "notification" is a new screen started
                // first; the activity then finishes in every case. A stored user id that is
                // non-empty leads to the home page, otherwise to sign-in with isSignIn set.
                if (getIntent().getStringExtra("screen") != null && getIntent()
                        .getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                    Intent intent;
                    if (!Preferences.getInstance().getString(Preferences.userId, "").equals("")) {
                        intent = new Intent(WorkoutDaysActivity.this, AppHomePageActitvity.class);
                    } else {
                        intent = new Intent(WorkoutDaysActivity.this, ArcSignIn.class);
                        intent.putExtra("isSignIn", true);
                    }
                    startActivity(intent);
                }
                finish();
            }
        });

        if (getIntent().getStringExtra("categoryId") != null) {
            categoryId = getIntent().getStringExtra("categoryId");
        }

        if (getIntent().getStringExtra("checkInID") != null) {
            checkInId = getIntent().getStringExtra("checkInID");
        }

        silentCallRequested = getIntent().getBooleanExtra("makeSilentCall", false);

        // trainerId is only assigned for plans not created by the gym, so for a gym plan this
        // opens the fitness center info screen unless an earlier plan left a trainer id behind.
        createdByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainerId.equals("")) {
                    startActivity(new Intent(WorkoutDaysActivity.this, FCInfoActivity.class));
                } else {
                    Intent intent = new Intent(WorkoutDaysActivity.this, TrainerProfileActivity.class);
                    intent.putExtra("TrainerId", trainerId);
                    startActivity(intent);
                }
            }
        });


        createPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In subscription builds this button leads to memberships using the default
                // trainer and category. Otherwise it opens the days picker, which calls
                // onDaysSelected.
                if(AppApplication.isSubscriptionApp){
                    Intent intent = new Intent(WorkoutDaysActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                    intent.putExtra("categoryId", AppApplication.defaultCategoryId);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                }else
                    showDaysPicker(WorkoutDaysActivity.this);

            }
        });

        // Outside subscription builds this banner does nothing on tap; onResume keeps it hidden
        // there anyway.
        upgradeMembershipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppApplication.isSubscriptionApp){
                    Intent intent = new Intent(WorkoutDaysActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                    intent.putExtra("categoryId", AppApplication.defaultCategoryId);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                }
            }
        });

        trackDirectlyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Only when the build is neither a subscription app nor set to open workouts
                // directly does this go to the activities screen; otherwise it opens
                // WorkoutActivity with categoryId "1".
                if (!AppApplication.isSubscriptionApp && !AppApplication.openWorkoutDirectly)
                    intent = new Intent(WorkoutDaysActivity.this, MyActivitiesActivity.class);
                 else {
                    intent = new Intent(WorkoutDaysActivity.this, WorkoutActivity.class);
                    intent.putExtra("categoryId", "1");
                }
                startActivity(intent);
            }
        });

        getPlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One package is routed to memberships with the default trainer and category;
                // every other build opens PlansActivity with request code 1, and onActivityResult
                // reloads the plan when that screen returns RESULT_OK.
                if(AppApplication.packageName.equalsIgnoreCase("com.ydl.runwithaman")){
                    Intent intent = new Intent(WorkoutDaysActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                    intent.putExtra("categoryId", AppApplication.defaultCategoryId);
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(WorkoutDaysActivity.this, PlansActivity.class);
                    intent.putExtra("Type", "WORKOUT_PLANS");
                    startActivityForResult(intent, 1);
                }

            }
        });


        moreOptionsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(WorkoutDaysActivity.this, moreOptionsIcon);
                popupMenu.inflate(R.menu.wo_plan_menu);
                // The popup's item handling lives in ChangePlanMenuListener, which is given this
                // activity.
                popupMenu.setOnMenuItemClickListener(new ChangePlanMenuListener(WorkoutDaysActivity.this));
                popupMenu.show();
            }
        });

        reminderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReminderDialog(WorkoutDaysActivity.this);
            }
        });


        planPdfLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Runs only while the label is visible, which loadPlanDetails allows only for a
                // non-null, non-empty PDF URL; the chooser lets the user pick an app for the link.
                intent.setData(Uri.parse(plan.getPdfUrl()));
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.lbl_plan_pdf)));
            }
        });

        // Starts loading at creation only; afterwards the plan is reloaded after a plan is created
        // or PlansActivity returns RESULT_OK.
        fetchWorkoutDays();


        // The show call below runs after this hide, so subscription builds and one further package
        // always get the track-directly option regardless of canTrackDirectly.
        if (!AppApplication.canTrackDirectly)
            AppUtils.hideViews(trackDirectlyOrLabel, trackDirectlyButton);

        if(AppApplication.isSubscriptionApp || AppApplication.packageName.equalsIgnoreCase("com.ydl.dgfit"))
            AppUtils.showViews(trackDirectlyOrLabel, trackDirectlyButton);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * The class-name check keeps this screen from reacting to errors meant for other screens;
     * fetchWorkoutDays hands this same name to ExerciseApi. On a match the list and plan controls
     * are hidden and the empty state is shown.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        try {
            if (errorResponse.getClassName().equals(getClass().getName())) {
                AppUtils.dismissProgressDialog(WorkoutDaysActivity.this);
                AppUtils.hideViews(workoutDayRecycler, navBarTitle, moreOptionsIcon, reminderIcon, noteLayout, planPdfLabel);
                AppUtils.showViews(emptyLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing here picks up reminder changes made while the activity was in the background.
        updateReminderIcon();

        // The upgrade banner appears only in subscription builds for users who are not yet
        // subscribed.
        if ((AppApplication.isSubscriptionApp && !AppApplication.isSubscribed))
            AppUtils.showViews(upgradeMembershipLayout);
        else
            AppUtils.hideViews(upgradeMembershipLayout);
    }



    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onExerciseUpdated(boolean isChecked, int position) {

    }

    @Override
    public void onExerciseRemoved(boolean isFlagged, int position) {

    }

    @Override
    public void onReminderUpdated() {
        updateReminderIcon();
    }

    /**
     * Static so the listeners in other classes can open it with just the activity. With reminders
     * enabled, the positive "Disable" button gets WorkoutDaysConfirmListener; otherwise "Enable"
     * gets LogWeightReminderListener. The yoga flag is checked before the physiotherapy flag, so
     * if both strings are "1" the yoga wording wins. The shown time is read from the
     * WORKOUT_PLAN_REMINDER_TIME preference, which onReminderSet writes.
     */
    public static void showReminderDialog(WorkoutDaysActivity activity) {

        String message, title, yesText, cancelText;
        DialogInterface.OnClickListener positiveListener;

        if (Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, false)) {

            if (activity.getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                message = "You will be notified at " + Preferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", "") + " on your yoga day\n\nTo disable the reminder click on disable button.";
            } else if (activity.getResources().getString(R.string.IS_PHYSIO_THERAPHY).equalsIgnoreCase("1")) {
                message = "You will be notified at " + Preferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", "") + " on your exercise day\n\nTo disable the reminder click on disable button.";
            } else {
                message = "You will be notified at " + Preferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", "") + " on your workout day\n\nTo disable the reminder click on disable button.";
            }

            title = "Reminders Enabled";
            yesText = "Disable";
            cancelText = "Cancel";
            positiveListener = new WorkoutDaysConfirmListener(activity);
        } else {
            message = activity.getResources().getString(R.string.lbl_notified_workout_day_chosen_time);
            title = activity.getResources().getString(R.string.lbl_enable_workout_reminders);
            yesText = "Enable";
            cancelText = "Cancel";
            positiveListener = new LogWeightReminderListener(activity);
        }

        AppUtils.showConfirmDialogCancelable(activity, message,
                title, yesText, cancelText, positiveListener, true, false);
    }

    @Override
    public void onApiError(String error) {
        AppUtils.showAlert(WorkoutDaysActivity.this, "Something went wrong. Please try again", "Alert");
    }

    @Override
    public void onReminderSet(String selectedTime, String timeInDouble) {
        // scheduleReminders parses this value with the pattern "hh:mm aa", so selectedTime must
        // use that form, e.g. "07:30 PM"; any other form makes every day's parse fail and no alarm
        // is set.
        Preferences.getInstance().saveString("WORKOUT_PLAN_REMINDER_TIME", selectedTime);

        scheduleReminders();
    }

    @Override
    public void onWorkoutLoaded(BaseWorkoutDO baseWorkoutDO) {

    }

    @Override
    public void onExercisesListLoaded(ExercisesListDO exercisesListDO) {

    }

    @Override
    public void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundListDO) {

    }

    /**
     * Binds one card per plan day from workoutDays; its context supplies the package name and the
     * resource flags that decide which extras each card shows.
     */
    public class WorkoutDaysAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<WODaysDO.DaysObject> workoutDays;
        public String planId;
        public WorkoutDaysActivity activity = WorkoutDaysActivity.this;

        /**
         * The list is held by reference, not copied; getItemCount reads its size on every layout.
         */
        public WorkoutDaysAdapter(List<WODaysDO.DaysObject> workoutDays, Context context, String planId) {
            this.workoutDays = workoutDays;
            this.context = context;
            this.planId = planId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_day_list_item, parent, false);
            return new WorkoutDayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Everything below runs inside one try, so a failure on any field leaves the recycled
            // holder showing whatever it last displayed.
            WorkoutDayViewHolder workoutDayViewHolder = (WorkoutDayViewHolder) holder;
            try {
                WODaysDO.DaysObject object = workoutDays.get(position);
                // This app also shows the date of the preferred day in the current week
                if (context.getPackageName().equalsIgnoreCase("com.ydl.runwithaman")) {
                    String day = null;
                    String dayD = null;
                    try {
                        // Maps the name to java.util.Calendar's DAY_OF_WEEK numbering, where
                        // Sunday is 1 and Saturday is 7, in full or three-letter form and any
                        // case. Names not listed become "0".
                        switch (object.getDayOfWeek().toUpperCase()) {
                            case "MONDAY":
                            case "MON":
                                day = "2";
                                break;

                            case "TUESDAY":
                            case "TUE":
                                day = "3";
                                break;

                            case "WEDNESDAY":
                            case "WED":
                                day = "4";
                                break;

                            case "THURSDAY":
                            case "THU":
                                day = "5";
                                break;

                            case "FRIDAY":
                            case "FRI":
                                day = "6";
                                break;

                            case "SATURDAY":
                            case "SAT":
                                day = "7";
                                break;

                            case "SUNDAY":
                            case "SUN":
                                day = "1";
                                break;

                            default:
                                day = "0";
                                break;
                        }

                        Calendar c = Calendar.getInstance();
                        // With Monday as first day of the week, setting DAY_OF_WEEK picks that
                        // weekday inside the Monday-to-Sunday week holding today: on a Wednesday,
                        // SUNDAY gives the coming Sunday and MONDAY the Monday two days back.
                        c.setFirstDayOfWeek(Calendar.MONDAY);
                        c.set(Calendar.DAY_OF_WEEK, Integer.parseInt(day));
                        dayD = new SimpleDateFormat("dd MMM yyyy").format(c.getTime());
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                        // Any failure here, such as a null day name, drops the date and keeps the
                        // label going with an empty date text.
                        dayD = "";
                    }

                    // Positions are zero-based, so the first card reads "DAY 1".
                    workoutDayViewHolder.workoutDayNameLabel.setText("DAY " + (position + 1) + " - Your preferred day is " + object.getDayOfWeek().toUpperCase() + " " + (dayD != null ? "(" + dayD + ")" : ""));
                } else {
                    workoutDayViewHolder.workoutDayNameLabel.setText("DAY " + (position + 1) + " - Your preferred day is " + object.getDayOfWeek().toUpperCase() + " ");
                }
                workoutDayViewHolder.workoutNameLabel.setText(object.getCustomerWorkoutNames());

                if (context.getResources().getString(R.string.BLOCK_OTHER_DAY_EXERCISE).equalsIgnoreCase("1")) {
                    // "EEEE" gives today's full weekday name in the device's default locale, e.g.
                    // "Monday", so only a full day name in that language unlocks a card; the
                    // comparison ignores case.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                    Date d = new Date();
                    String dayOfTheWeek = sdf.format(d);
                    if (!dayOfTheWeek.equalsIgnoreCase(object.getDayOfWeek())) {
                        AppUtils.showViews(workoutDayViewHolder.blockMessageLabel);
                        workoutDayViewHolder.blockMessageLabel.setTextColor(context.getResources().getColor(R.color.red));
                        workoutDayViewHolder.blockMessageLabel.setText("This workout is locked. It will unlock itself on " + object.getDayOfWeek() + ".");
                    } else
                        AppUtils.hideViews(workoutDayViewHolder.blockMessageLabel);
                } else {
                    AppUtils.hideViews(workoutDayViewHolder.blockMessageLabel);
                }

                // A day note shows only when it is non-null and non-empty, prefixed with "Note: ".
                if (object.getNotes() != null && !object.getNotes().equalsIgnoreCase("")) {
                    AppUtils.showViews(workoutDayViewHolder.dayNoteLabel);
                    workoutDayViewHolder.dayNoteLabel.setText("Note: " + object.getNotes());

                } else {
                    AppUtils.hideViews(workoutDayViewHolder.dayNoteLabel);
                }

                // The tag carries the position, and the listener receives both this adapter and
                // the day object for handling the tap.
                workoutDayViewHolder.dayCard.setTag(position);
                workoutDayViewHolder.dayCard.setOnClickListener(new WorkoutDayClickListener(this, object));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

        }

        @Override
        public int getItemCount() {
            return workoutDays.size();
        }

        /**
         * Looks up the card's views once per holder and applies typefaces there, so binding only
         * has to set text and visibility.
         */
        public class WorkoutDayViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout dayCard;
            public TextView workoutNameLabel;
            public TextView workoutDayNameLabel;
            public TextView blockMessageLabel;
            public ImageView disclosureIndicator;
            public TextView dayNoteLabel;
            public TextView restDayLabel;

            public WorkoutDayViewHolder(View itemView) {
                super(itemView);
                dayCard = (RelativeLayout) itemView.findViewById(R.id.dayCard);
                workoutNameLabel = (TextView) itemView.findViewById(R.id.workoutName);
                workoutDayNameLabel = (TextView) itemView.findViewById(R.id.workoutDayNameLabel);
                disclosureIndicator = (ImageView) itemView.findViewById(R.id.disclosureIndicator);
                blockMessageLabel = (TextView) itemView.findViewById(R.id.lblBlockMsg);
                dayNoteLabel = (TextView) itemView.findViewById(R.id.lblNote);
                restDayLabel = (TextView) itemView.findViewById(R.id.restDayLabel);

                AppUtils.applyRegularTypeface(context, dayNoteLabel);
                AppUtils.applyRegularTypeface(context, workoutDayNameLabel, restDayLabel);
                AppUtils.applyBoldTypeface(context, workoutNameLabel);

            }
        }
    }

    public final void fetchWorkoutDays() {
        // The please-wait dialog shown here is dismissed in workOutsReceived or onErrorEvent.
        AppUtils.showPleaseWait(WorkoutDaysActivity.this);

        // The second argument tags this request with this activity's class name, the name
        // onErrorEvent compares against.
        ExerciseApi exerciseApi = new ExerciseApi(WorkoutDaysActivity.this, WorkoutDaysActivity.class.getName());
        Logger.logDebug("Customer Id is " + Preferences.getInstance().getString(Preferences.userId, "0"));
        // Uses the stored user id, or "0" when none is stored; the Logger line above records the
        // same value.
        ExerciseApi.service.getWorkoutDays(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"))
                .enqueue(new WorkoutDaysCallback(exerciseApi));

    }

    /**
     * Receives the plan posted over EventBus after fetchWorkoutDays. The plan must be stored
     * before loadPlanDetails, which reads it; any exception is only logged, leaving the dialog and
     * views as they were at that point.
     */
    @Subscribe
    public void workOutsReceived(WODaysDO workOuts) {
        try {
            AppUtils.dismissProgressDialog(WorkoutDaysActivity.this);
            plan = workOuts;

            loadPlanDetails();

            // A null creator flag hides the plan details block completely; "1" means the gym made
            // the plan and any other value shows the trainer.
            if (workOuts.getIsCreatedByGym() != null) {
                AppUtils.showViews(planDetailsLayout);
                if (workOuts.getIsCreatedByGym().equals("1")) {
                    // For gym plans the name and image come from Constants rather than the plan,
                    // and trainerId is left unchanged.
                    createdByText.setText(Constants.fcName);
                    AppUtils.loadImageWithCallback(WorkoutDaysActivity.this, creatorImage, Constants.fcImage);
                } else {
                    createdByText.setText(workOuts.getTrainerName());
                    trainerId = workOuts.getTrainerId();
                    AppUtils.loadImageWithCallback(WorkoutDaysActivity.this, creatorImage, workOuts.getDp());
                }
                // Builds text such as "<plan name> was assigned to you on <date>" from the plan's
                // own fields, with no date formatting.
                planAssignedDateLabel.setText(workOuts.getPlanName() + " was assigned to you on " + workOuts.getAssignedDate());
            } else {
                AppUtils.hideViews(planDetailsLayout);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Refreshes the whole screen from plan: PDF link, plan note, day list and reminders. A null
     * plan or day list throws and is caught and logged, which leaves the previous screen state in
     * place.
     */
    public final void loadPlanDetails() {
        try {
            if (plan.getPdfUrl() != null && !plan.getPdfUrl().equalsIgnoreCase(""))
                AppUtils.showViews(planPdfLabel);
            else
                AppUtils.hideViews(planPdfLabel);

            // The plan-level note is shown only when non-null and non-empty, the same rule the
            // adapter applies to day notes.
            if (plan.getNotes() != null && !plan.getNotes().equalsIgnoreCase("")) {
                AppUtils.showViews(noteLayout);
                noteLabel.setText(plan.getNotes());
            } else {
                AppUtils.hideViews(noteLayout);

            }


            List<WODaysDO.DaysObject> wodays = plan.getCustomerWorkoutData();

            // A fresh adapter is built on each load; a null plan id is passed on as an empty
            // string.
            WorkoutDaysAdapter daysAdapter = new WorkoutDaysAdapter(wodays, WorkoutDaysActivity.this,
                    (plan.getPlanId() != null ? plan.getPlanId() : ""));

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.appContext);
            workoutDayRecycler.setLayoutManager(mLayoutManager);
            workoutDayRecycler.setItemAnimator(new DefaultItemAnimator());
            // Nested scrolling is turned off so the list scrolls with the surrounding layout
            // instead of on its own.
            workoutDayRecycler.setNestedScrollingEnabled(false);
            workoutDayRecycler.setAdapter(daysAdapter);
            daysAdapter.notifyDataSetChanged();

            // An empty list shows the empty state and hides the plan controls, even when plan
            // details were set.
            if (wodays.size() > 0) {
                AppUtils.showViews(workoutDayRecycler, navBarTitle, moreOptionsIcon, reminderIcon);
                AppUtils.hideViews(emptyLayout);
                // When the DISABLE_CHANGE_WORKOUT string is "1" the change-plan menu stays hidden
                // even though the plan has days.
                if(getResources().getString(R.string.DISABLE_CHANGE_WORKOUT).equalsIgnoreCase("1"))
                    AppUtils.hideViews(moreOptionsIcon);
                else
                    AppUtils.showViews(moreOptionsIcon);

                // Both lists are rebuilt from scratch so they match this plan's days index for
                // index; they are only refreshed when the plan has at least one day.
                dayNames.clear();
                dayValues.clear();
                for(int i = 0; i < wodays.size(); i++) {
                    dayNames.add(wodays.get(i).getDayOfWeek());
                    dayValues.add(wodays.get(i).getDayOfWeekValue());
                }

                // Reschedule reminders for the days of the current plan
                if (Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, false)) {
                    // cancelReminders clears the enabled flag and the stored count, so the next
                    // line sets the flag back to true; that lets the check below reschedule alarms
                    // for the new days. Old alarms are cancelled by the stored count, not by the
                    // new number of days.
                    cancelReminders();
                    Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, true);
                }

                // With the flag still true after the cancel above, this rebuilds one weekly alarm
                // per current plan day.
                if (Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, false))
                    scheduleReminders();

            } else {
                AppUtils.showViews(emptyLayout);
                AppUtils.hideViews(workoutDayRecycler, navBarTitle, moreOptionsIcon, reminderIcon, planPdfLabel);

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public static void showDaysPicker(WorkoutDaysActivity activity) {
        // The sheet reports the user's choice back through onDaysSelected, which this activity
        // implements.
        DaysBottomSheet daysBottomSheet = DaysBottomSheet.newInstance(7);
        daysBottomSheet.show(activity.getSupportFragmentManager(), "DAYS_SHEET");
    }

    @Override
    public void onDaysSelected(String planName, int daysCount) {

        // Setting callback makes ExerciseApi report the result to onPlanCreated here.
        ExerciseApi exerciseApi = new ExerciseApi(WorkoutDaysActivity.this);
        exerciseApi.callback = WorkoutDaysActivity.this;
        // Sends the user id, the workout-days label, the chosen day count as text, e.g. "4" for
        // four days, and the plan name.
        ExerciseApi.service.createWOPlan(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"),
                getResources().getString(R.string.lbl_workout_days), daysCount + "", planName, "3", "3")
                .enqueue(new CreatePlanCallback(exerciseApi));

        AppUtils.showPleaseWait(WorkoutDaysActivity.this);
    }

    @Override
    public void onPlanCreated(boolean planCreated) {
        // On success a toast is shown and the plan is fetched again, which rebuilds the list and
        // any reminders; on failure an alert is shown.
        if (planCreated) {
            AppUtils.showColoredToast(WorkoutDaysActivity.this,
                    getResources().getString(R.string.lbl_workout_plan_created), Toast.LENGTH_LONG,
                    getResources().getColor(R.color.openColor));
            fetchWorkoutDays();
        } else
            AppUtils.showAlert(WorkoutDaysActivity.this, "Failed to create your plan", "Alert");

    }

    /**
     * Schedules one weekly alarm per entry in dayNames at the saved reminder time. dayNames and
     * dayValues must already be filled, so loadPlanDetails has to have run. With no days nothing
     * is scheduled and the preferences are left untouched.
     */
    public final void scheduleReminders() {
        int reminderCount = dayNames.size();
        AlarmManager[] reminderList = new AlarmManager[reminderCount];
        Intent[] intentList = new Intent[dayNames.size()];
        if (dayNames.size() > 0) {

            for (int i = 0; i < reminderCount; i++) {
                try {
                    // A fresh calendar per day starts at the current moment, so only its weekday
                    // and time are changed below.
                    Calendar calNow = Calendar.getInstance();

                    SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
                    // Parses the saved time such as "07:30 PM", giving hours 19 and minutes 30; an
                    // empty or differently formatted value throws ParseException and that day is
                    // skipped.
                    Date date = format.parse(Preferences.getInstance().getString("WORKOUT_PLAN_REMINDER_TIME", ""));
                    // Matches full and three-letter names in lower, capitalized or upper case
                    // only; any other spelling leaves the weekday at today.
                    switch (dayNames.get(i)) {
                        case "Sunday":
                        case "SUNDAY":
                        case "sunday":
                        case "sun":
                        case "Sun":
                        case "SUN":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                            break;
                        case "Monday":
                        case "MONDAY":
                        case "monday":
                        case "mon":
                        case "Mon":
                        case "MON":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            break;
                        case "Tuesday":
                        case "TUESDAY":
                        case "tuesday":
                        case "tue":
                        case "Tue":
                        case "TUE":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                            break;
                        case "Wednesday":
                        case "WEDNESDAY":
                        case "wednesday":
                        case "wed":
                        case "Wed":
                        case "WED":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                            break;
                        case "Thursday":
                        case "THURSDAY":
                        case "thursday":
                        case "thu":
                        case "Thu":
                        case "THU":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                            break;
                        case "Friday":
                        case "FRIDAY":
                        case "friday":
                        case "fri":
                        case "Fri":
                        case "FRI":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                            break;
                        case "Saturday":
                        case "SATURDAY":
                        case "saturday":
                        case "sat":
                        case "Sat":
                        case "SAT":
                            calNow.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                            break;

                    }
                    // Only the clock time is taken from the parsed date; seconds are zeroed so the
                    // alarm fires on the minute.
                    calNow.set(Calendar.HOUR_OF_DAY, date.getHours());
                    calNow.set(Calendar.MINUTE, date.getMinutes());
                    calNow.set(Calendar.SECOND, 0);

                    // A time already past this week moves one week on: on Wednesday 10:00, a
                    // Monday 7:30 PM reminder lands on next Monday and a Wednesday 9:00 AM one on
                    // next Wednesday.
                    if (calNow.before(Calendar.getInstance())) {
                        calNow.add(Calendar.DATE, 7);
                    }


                    // Each alarm targets WorkoutReminderNotificationReceiver and carries the day's
                    // value under "workoutName".
                    intentList[i] = new Intent(getApplicationContext(), WorkoutReminderNotificationReceiver.class);
                    intentList[i].putExtra("workoutName", dayValues.get(i));


                    // Request code i keeps one PendingIntent per day; FLAG_UPDATE_CURRENT replaces
                    // the extras of an existing one with the same code. cancelReminders relies on
                    // these same codes.
                    PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), i, intentList[i], PendingIntent.FLAG_UPDATE_CURRENT);

                    // Get the AlarmManager service
                    reminderList[i] = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                    // Repeat every week
                    reminderList[i].setRepeating(AlarmManager.RTC_WAKEUP, calNow.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                    // The weekly repeat starts at calNow, using AlarmManager.RTC_WAKEUP so the
                    // device wakes for it.
                    reminderIntents.add(sender);
                    System.out.println("D:// " + calNow.getTimeInMillis() + " " + calNow.get(Calendar.DAY_OF_MONTH) + " " + calNow.get(Calendar.DAY_OF_WEEK) + " " + calNow.get(Calendar.HOUR_OF_DAY) + " " + calNow.get(Calendar.MINUTE) + " " + calNow.get(Calendar.SECOND));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Saved after the loop, so the flag and count are written even when some days failed
            // to parse; the count is the number of days, which cancelReminders uses as its range
            // of request codes.
            Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, true);
            Preferences.getInstance().saveInt(Preferences.noOfWorkoutPlanReminder, reminderCount);
            updateReminderIcon();

        }
    }

    public void cancelReminders() {
        // The stored count, not dayNames, bounds the loop, so alarms from an earlier plan with
        // more days are covered.
        if (Preferences.getInstance().getInt(Preferences.noOfWorkoutPlanReminder, 0) > 0) {
            int lengthOfReminder = Preferences.getInstance().getInt(Preferences.noOfWorkoutPlanReminder, 0);
            AlarmManager[] reminderList = new AlarmManager[lengthOfReminder];
            for (int i = 0; i < lengthOfReminder; i++) {
                reminderList[i] = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                // PendingIntent matching ignores extras, so an intent with the same receiver and
                // request code i matches the one scheduled by scheduleReminders without its
                // workoutName extra.
                Intent intent = new Intent(getApplicationContext(), WorkoutReminderNotificationReceiver.class);
                PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Cancelling removes the repeating alarm for that request code; a code with no
                // alarm is simply a no-op.
                reminderList[i].cancel(sender);
            }

            // Clearing both values marks reminders as off and stops a later call from cancelling
            // again.
            Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, false);
            Preferences.getInstance().saveInt(Preferences.noOfWorkoutPlanReminder, 0);
        }
        // Runs even when nothing was cancelled, so the icon always reflects the current flag.
        updateReminderIcon();

    }

    /**
     * The icon follows only the workoutPlanReminder preference, never the alarms themselves.
     */
    public final void updateReminderIcon() {
        if (Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, false))
            reminderIcon.setImageResource(R.drawable.remider_on_icon);
        else
            reminderIcon.setImageResource(R.drawable.notification_icon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the PlansActivity launch from the get-plan button; only a RESULT_OK
        // return reloads the plan.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            fetchWorkoutDays();
        }
    }
}
