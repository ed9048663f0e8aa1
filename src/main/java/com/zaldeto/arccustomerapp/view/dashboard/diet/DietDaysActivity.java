/*
 * Shows the current week's diet plan from Monday to Sunday, or, when there is no plan, an empty
 * state that offers ways to set a calorie goal. onCreate binds the views, works out this week's
 * seven dates and attaches the click listeners. Each onResume requests the plan for those dates
 * and for the saved plan ID. The result reaches successResponse on the default EventBus, which is
 * registered only between onStart and onStop, and fills in the macro totals and the day list
 * through DayListAdapter. With no days, updateOptionVisibility picks which goal options and 'or'
 * separators appear, based on string-resource flags.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanDaysDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.diet.listeners.CalculateGoalClickListener;
import app.diet.listeners.DayItemClickListener;
import app.diet.listeners.DeleteGoalClickListener;
import app.diet.listeners.DietDaysMenuListener;
import app.diet.listeners.DietPlansClickListener;
import app.diet.listeners.MacrosCalculatorClickListener;
import app.diet.listeners.ManualGoalClickListener;
import app.diet.listeners.NotificationBackListener;
import app.diet.listeners.PlanPdfClickListener;
import app.presenter.diet.DietDaysCallback;
import app.presenter.diet.DietDaysPresenter;

public class DietDaysActivity extends AppCompatActivity implements DietDaysPresenter.DietDaysView {

    public ImageButton backButton;

    public ImageView otherImage;

    public RecyclerView dietRecyclerView;

    public TextView noteText;

    public TextView setCaloriesButton;

    public TextView manuallySetGoalLabel;

    public TextView changePlanButton;

    public TextView calculateGoalLabel;

    public LinearLayout emptyLayout;

    public TextView getPlanButton;

    public TextView emptyLabel;

    public TextView startTrackingButton;

    public LinearLayout earnedLayout;

    public TextView caloriesLabel;

    public TextView earnedCaloriesLabel;

    public ProgressBar caloriesMeter;

    public TextView proteinValue;

    public TextView proteinLabel;

    public TextView carbsValue;

    public TextView carbsLabel;

    public TextView fatsValue;

    public TextView fatsLabel;

    public TextView fibersValue;

    public TextView fibersLabel;

    public TextView screenTitle;

    public TextView manuallyOrLabel;

    public TextView startTrackingOrLabel;

    public TextView standardPlanOrLabel;

    public TextView standardPlanButton;

    public TextView calculateMacrosOrLabel;

    public TextView calculateMacrosButton;

    public TextView planPdfLabel;

    public RelativeLayout dietHeaderLayout;

    public View headerDivider;

    /**
     * Passed as the fourth argument to AppUtils.showConfirmDialog in onCalorieGoalSet and never
     * changed.
     */
    public String defaultText = "";
    /**
     * Seven yyyy-MM-dd strings, Monday to Sunday of the week in which onCreate ran; onResume sends
     * them to the server and DayListAdapter pairs them by index with the returned days.
     */
    public ArrayList<String> dayDates;
    /**
     * Latest plan received in successResponse; null until the first response arrives.
     */
    public DietPlanDaysDO dietPlanDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app-wide restrictScreenshot flag is set, FLAG_SECURE blocks screenshots of this
        // window and hides its content in the recent-apps list.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_days);
        backButton = findViewById(R.id.backBtn);
        otherImage = findViewById(R.id.otherImg);
        dietRecyclerView = findViewById(R.id.dietRV);
        noteText = findViewById(R.id.txtNote);
        setCaloriesButton = findViewById(R.id.btnSetCalories);
        manuallySetGoalLabel = findViewById(R.id.lblManuallySetGoal);
        changePlanButton = findViewById(R.id.btnChangePlan);
        calculateGoalLabel = findViewById(R.id.lblCalaculateGoal);
        emptyLayout = findViewById(R.id.emptyLayout);
        getPlanButton = findViewById(R.id.btnGetPlan);
        emptyLabel = findViewById(R.id.emptyL);
        startTrackingButton = findViewById(R.id.btnStartTracking);
        earnedLayout = findViewById(R.id.earnedLinear);
        caloriesLabel = findViewById(R.id.lblCalories);
        earnedCaloriesLabel = findViewById(R.id.lblEarnedCalories);
        caloriesMeter = findViewById(R.id.caloriesMeter);
        proteinValue = findViewById(R.id.txtProtein);
        proteinLabel = findViewById(R.id.lblProtein);
        carbsValue = findViewById(R.id.txtCarbs);
        carbsLabel = findViewById(R.id.lblCarbs);
        fatsValue = findViewById(R.id.txtFats);
        fatsLabel = findViewById(R.id.lblFats);
        fibersValue = findViewById(R.id.txtFibers);
        fibersLabel = findViewById(R.id.lblFibers);
        screenTitle = findViewById(R.id.screenTitle);
        manuallyOrLabel = findViewById(R.id.lblManuallyOr);
        startTrackingOrLabel = findViewById(R.id.lblStartTrackingOr);
        standardPlanOrLabel = findViewById(R.id.lblStandardPlanOr);
        standardPlanButton = findViewById(R.id.btnStandardPlan);
        calculateMacrosOrLabel = findViewById(R.id.lblCalculateMacrosOr);
        calculateMacrosButton = findViewById(R.id.btnCalculateMacros);
        planPdfLabel = findViewById(R.id.lblPlanPdf);
        dietHeaderLayout = findViewById(R.id.dietHeaderLay);
        headerDivider = findViewById(R.id.headerDiv);

        // Dates of the current week, starting on Monday
        dayDates = new ArrayList<>();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY moves to this
        // week's Monday, so a Sunday resolves to the Monday six days earlier, not the next day. On
        // a Wednesday, for example, the loop yields the Monday two days back through the Sunday
        // four days ahead.
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Only year, month and day are written, so the time of day left in c has no effect on the
        // strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Adding one DAY_OF_MONTH per step rolls over month and year ends, so a week that spans
        // the turn of a month still gets seven consecutive dates.
        for (int i = 0; i < 7; i++) {
            dayDates.add(format.format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        planPdfLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // These stay hidden until successResponse has a non-empty plan to show; the PDF label also
        // needs a non-empty PDF URL.
        AppUtils.hideViews(earnedLayout, headerDivider, otherImage, calculateMacrosOrLabel, calculateMacrosButton, planPdfLabel);
        backButton.setOnClickListener(new NotificationBackListener(this));
        otherImage.setOnClickListener(new DietDaysMenuListener(this));
        getPlanButton.setOnClickListener(new CalculateGoalClickListener(this));
        setCaloriesButton.setOnClickListener(new ManualGoalClickListener(this));
        startTrackingButton.setOnClickListener(new DeleteGoalClickListener(this));
        standardPlanButton.setOnClickListener(new DietPlansClickListener(this));
        calculateMacrosButton.setOnClickListener(new MacrosCalculatorClickListener(this));
        planPdfLabel.setOnClickListener(new PlanPdfClickListener(this));
        // When the dietPlanReminder flag is on, existing reminder alarms are cancelled;
        // cancelDietReminders then clears that flag and the stored count.
        if (Preferences.getInstance().getBoolean(Preferences.dietPlanReminder, false)) {
            cancelDietReminders();
        }
        AppUtils.applyBoldTypeface(this, changePlanButton, getPlanButton, setCaloriesButton,
                startTrackingButton, standardPlanButton, calculateMacrosButton);
        AppUtils.applyRegularTypeface(this, proteinValue, carbsValue, fatsValue, fibersValue,
                caloriesLabel);
        AppUtils.applyLightTypeface(this, proteinLabel, carbsLabel, fatsLabel, fibersLabel,
                earnedCaloriesLabel, calculateGoalLabel, manuallySetGoalLabel);
        // This check reads the literal key DIET_PLAN_REMINDER with a default of true, so it also
        // runs when that key was never saved; if the count is already zero the call changes
        // nothing.
        if (Preferences.getInstance().getBoolean("DIET_PLAN_REMINDER", true)) {
            cancelDietReminders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume builds a fresh presenter and hands it to DietDaysCallback for this request.
        DietDaysPresenter dietDaysPresenter = new DietDaysPresenter(this);
        // Joins the week into one field: seven dates become a single string with six commas
        // between them.
        String dDate = TextUtils.join(",", dayDates);
        // Falls back to plan ID "0" when none has been saved.
        String planId = Preferences.getInstance().getString(Preferences.KEY_PLAN_ID, "0");
        // enqueue queues the call instead of waiting for it, so the progress dialog shown next
        // stays up until successResponse, onCalorieGoalSet or onDestroy dismisses it.
        DietDaysPresenter.apiService.getDietDays(Constants.appApiKey,
                Constants.formContentType, planId, dDate).enqueue(new DietDaysCallback(dietDaysPresenter));
        AppUtils.showPleaseWait(this);
    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO response) {

    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {

    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO response) {

    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO response) {

    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {

    }

    @Override
    public void onActionCompleted(BaseResponseDO response) {

    }

    /**
     * EventBus calls this on the posting thread, because no threadMode is given, so the view
     * updates below need the event to be posted from the main thread. It arrives only while the
     * activity is between onStart and onStop.
     */
    @Subscribe
    public void successResponse(DietPlanDaysDO polRes) {
        AppUtils.dismissProgressDialog(this);
        // Any exception while binding, for example a null response, is logged and swallowed, and
        // the views stay as far as they had been updated.
        try {
            dietPlanDays = polRes;
            // The PDF link shows only for a non-null, non-empty URL; the empty-plan branch below
            // hides it again in any case.
            if (polRes.getPdfUrl() != null && !polRes.getPdfUrl().equalsIgnoreCase("")) {
                AppUtils.showViews(planPdfLabel);
            } else {
                AppUtils.hideViews(planPdfLabel);
            }
            // A non-empty day list selects the plan view; a null or empty list falls through to
            // the empty state.
            if (polRes.getDietPlanDays() != null && polRes.getDietPlanDays().size() > 0) {

                AppUtils.showViews(headerDivider, dietHeaderLayout, dietRecyclerView, earnedLayout,
                        otherImage, noteText);
                AppUtils.hideViews(emptyLayout);

                // For these string-resource flags, "1" in any case disables the feature and any
                // other value enables it; because this runs after the showViews call above, it
                // overrides that call.
                if (getResources().getString(R.string.DISABLE_CHANGE_DIET).equalsIgnoreCase("1")) {
                    AppUtils.hideViews(otherImage);
                } else {
                    AppUtils.showViews(otherImage);
                }

                if (getResources().getString(R.string.HIDE_DIET_PLAN_DAY_CALORIES).equalsIgnoreCase("1")) {
                    AppUtils.hideViews(earnedLayout);
                } else {
                    AppUtils.showViews(earnedLayout);
                }
                // A note such as "No sugar" is displayed as "Note: No sugar"; a null or empty note
                // hides the view.
                if (polRes.getNotes() != null && !polRes.getNotes().equals("")) {
                    AppUtils.showViews(noteText);
                    noteText.setText("Note: " + polRes.getNotes());
                } else {
                    AppUtils.hideViews(noteText);
                }


                // A new adapter replaces the old one on every response, so the list always
                // reflects the latest plan; the layout manager is built from the application
                // context rather than from this activity.
                RecyclerView.Adapter adapter = new DayListAdapter(DietDaysActivity.this,
                        polRes.getDietPlanDays(), dayDates);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
                        AppApplication.appContext);
                dietRecyclerView.setLayoutManager(mLayoutManager);
                dietRecyclerView.setItemAnimator(new DefaultItemAnimator());
                dietRecyclerView.setNestedScrollingEnabled(false);
                dietRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Each total is shown as received, without parsing, and falls back to zero when
                // null or empty: "1800" shows "1800 kcal", and null shows "0 kcal".
                if (polRes.getTotalCalories() != null && !polRes.getTotalCalories().equalsIgnoreCase("")) {
                    earnedCaloriesLabel.setText(polRes.getTotalCalories() + " kcal");
                } else {
                    earnedCaloriesLabel.setText("0 kcal");
                }

                if (polRes.getTotalProteins() != null && !polRes.getTotalProteins().equalsIgnoreCase("")) {
                    proteinValue.setText(polRes.getTotalProteins() + " gm");
                } else {
                    proteinValue.setText("0 gm");
                }

                if (polRes.getTotalCarbs() != null && !polRes.getTotalCarbs().equalsIgnoreCase("")) {
                    carbsValue.setText(polRes.getTotalCarbs() + " gm");
                } else {
                    carbsValue.setText("0 gm");
                }

                if (polRes.getTotalFats() != null && !polRes.getTotalFats().equalsIgnoreCase("")) {
                    fatsValue.setText(polRes.getTotalFats() + " gm");
                } else {
                    fatsValue.setText("0 gm");
                }

                if (polRes.getTotalFibers() != null && !polRes.getTotalFibers().equalsIgnoreCase("")) {
                    fibersValue.setText(polRes.getTotalFibers() + " gm");
                } else {
                    fibersValue.setText("0 gm");
                }

            } else {
                // Empty plan: every plan widget, including the PDF label, is hidden and the goal
                // options are shown.
                AppUtils.hideViews(headerDivider, dietHeaderLayout, dietRecyclerView,
                        earnedLayout, otherImage, noteText, planPdfLabel);

                AppUtils.showViews(emptyLayout);
                updateOptionVisibility();

                // This must run after updateOptionVisibility, because it reads the visibility that
                // method just set. Only the first three options are checked, so "No diet plan
                // assigned yet" can appear while the standard-plan or macros button is still
                // visible.
                if (getPlanButton.getVisibility() == View.GONE && setCaloriesButton.getVisibility()
                        == View.GONE && startTrackingButton.getVisibility() == View.GONE) {
                    AppUtils.hideViews(emptyLabel);
                    calculateGoalLabel.setText("No diet plan assigned yet");
                } else {
                    AppUtils.showViews(emptyLabel);
                    calculateGoalLabel.setText("In order to start your nutrition tracking, \n" +
                            "calculate how much calories you need to eat");
                }
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onListLoaded(List<String> list) {

    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO response) {
        // Closes the progress dialog opened in onResume before the confirmation appears.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showConfirmDialog(this, "Your target has been set. Now let's start tracking your meals",
                    "Successful", "Ok", defaultText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Relaunches this same activity with the extra screen=calorieGoal and finishes
                    // the current instance, so onCreate and onResume run again and reload the
                    // week's plan.
                    Intent intent = new Intent(DietDaysActivity.this, DietDaysActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("screen", "calorieGoal");
                    startActivity(intent);
                    finish();
                }
            });
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFoodItemAdded(BaseResponseDO response) {

    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO response) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still open so it is not left tied to this destroyed
        // activity.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so successResponse runs only while the activity is
        // started; a response posted while it is stopped is not delivered to this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPlanUpdated(BaseResponseDO response) {

    }

    /**
     * Binds one row per day returned by the server; row i uses dayItems[i] and the i-th date in
     * dayDates, so the i-th returned day is labelled with the i-th date of the week.
     */
    public class DayListAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<DietPlanDaysDO.DietPlanDays> dayItems;
        public List<String> dayDates;

        public DayListAdapter(Context context, List<DietPlanDaysDO.DietPlanDays> days, ArrayList<String> dayDates) {
            this.context = context;
            this.dayItems = days;
            this.dayDates = dayDates;
        }

        @Override
        public int getItemCount() {
            // Counts only the server's days; dayDates is not consulted here.
            return dayItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.workout_day_list_item, parent, false);
            return new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            DayViewHolder dayViewHolder = (DayViewHolder) holder;

            try {
                // Converts the stored yyyy-MM-dd date to dd MMM yyyy; the title is the day name
                // followed by that date in brackets.
                String dateString = AppUtils.formatDate(AppUtils.parseDate(dayDates.get(position), "yyyy-MM-dd"), "dd MMM yyyy");
                dayViewHolder.dayTitle.setText(dayItems.get(position).getDayName() + " (" + dateString + ")");

                // A resource value of "0" means calories are shown; any other value hides the
                // label.
                if (context.getResources().getString(R.string.HIDE_CALORIES_DAY_LIST)
                        .equalsIgnoreCase("0")) {
                    // Calories that are null, empty, "0" or "0.0" hide the label; "1850" shows
                    // "Calories: 1850 Kcal".
                    if (dayItems.get(position).getCalories() != null && !dayItems.get(position).getCalories().equalsIgnoreCase("")
                            && !dayItems.get(position).getCalories().equalsIgnoreCase("0")
                            && !dayItems.get(position).getCalories().equalsIgnoreCase("0.0")) {
                        dayViewHolder.dayNameLabel.setText("Calories: " + dayItems.get(position).getCalories() + " Kcal");
                    } else {
                        AppUtils.hideViews(dayViewHolder.dayNameLabel);
                    }
                } else {
                    AppUtils.hideViews(dayViewHolder.dayNameLabel);
                }

                // The note and the block message are always hidden for diet days.
                dayViewHolder.noteLabel.setVisibility(View.GONE);

                AppUtils.hideViews(dayViewHolder.blockMessage);
                // The card's tag holds the adapter position, and the listener is given this
                // adapter.
                dayViewHolder.dayCard.setTag(position);
                dayViewHolder.dayCard.setOnClickListener(new DayItemClickListener(this));
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }
        }

        /**
         * Reuses the workout day row layout: dayTitle is bound to the workoutName view and
         * dayNameLabel shows calories. Typefaces are applied once, when the holder is created, not
         * on every bind.
         */
        public class DayViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout dayCard;
            public TextView restDayLabel;
            public TextView dayTitle;
            public TextView noteLabel;
            public TextView blockMessage;
            public TextView dayNameLabel;
            public ImageView disclosureIndicator;

            public DayViewHolder(View view) {
                super(view);
                dayCard = itemView.findViewById(R.id.dayCard);
                restDayLabel = itemView.findViewById(R.id.restDayLabel);
                dayTitle = itemView.findViewById(R.id.workoutName);
                blockMessage = itemView.findViewById(R.id.lblBlockMsg);
                dayNameLabel = itemView.findViewById(R.id.workoutDayNameLabel);
                disclosureIndicator = itemView.findViewById(R.id.disclosureIndicator);
                noteLabel = itemView.findViewById(R.id.lblNote);
                AppUtils.applyRegularTypeface(context, noteLabel);
                AppUtils.applyRegularTypeface(context, dayNameLabel, restDayLabel);
                AppUtils.applyBoldTypeface(context, dayTitle);
            }
        }
    }

    /**
     * Cancels the stored number of reminder alarms, matching each one by request code 0 to count-1
     * and an Intent for DietReminderNotificationReceiver. With a count of 0 or less, nothing is
     * cancelled and neither preference is reset.
     */
    public void cancelDietReminders() {
        if (Preferences.getInstance().getInt(Preferences.noOfDietPlanReminder, 0) > 0) {
            int count = Preferences.getInstance().getInt(Preferences.noOfDietPlanReminder, 0);
            AlarmManager[] alarmManager = new AlarmManager[count];
            for (int i = 0; i < count; i++) {
                // Every slot holds the same system AlarmManager service.
                alarmManager[i] = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent myIntent = new Intent(getApplicationContext(), DietReminderNotificationReceiver.class);
                // The request code i must equal the one the alarm was scheduled with, or the
                // cancel below will not find it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast
                        (getApplicationContext(), i, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                alarmManager[i].cancel(pendingIntent);
            }
            // Clearing the flag and the count means later calls skip the loop.
            Preferences.getInstance().saveBoolean(Preferences.dietPlanReminder, false);
            Preferences.getInstance().saveInt(Preferences.noOfDietPlanReminder, 0);
        }
    }

    /**
     * Sets which empty-state goal options show, in a fixed order: calculate, manual, start
     * tracking, standard plan, macros. An enabled option's 'or' label appears only when some
     * earlier option is visible, so the first visible option never gets a leading 'or'. Each block
     * reads visibility set by the blocks above it, so their order matters.
     */
    public final void updateOptionVisibility() {

        try {
            if (getResources().getString(R.string.DISABLE_CALCULATE_DAILY_CALORIE_INTAKE).equalsIgnoreCase("1")) {
                AppUtils.hideViews(getPlanButton);
            } else {
                AppUtils.showViews(getPlanButton);
            }
            if (getResources().getString(R.string.DISABLE_MANUALLY_DAILY_CALORIE_INTAKE).equalsIgnoreCase("1")) {
                AppUtils.hideViews(setCaloriesButton, manuallyOrLabel);
            } else {
                // Example: with calculate disabled and manual enabled, the manual button shows
                // without its 'or', and start tracking, if enabled, then shows its 'or'.
                if (getPlanButton.getVisibility() == View.VISIBLE) {
                    AppUtils.showViews(manuallyOrLabel);
                } else {
                    AppUtils.hideViews(manuallyOrLabel);
                }
                AppUtils.showViews(setCaloriesButton);
            }
            if (getResources().getString(R.string.DISABLE_DIRECT_TRACKING_CALORIE).equalsIgnoreCase("1")) {
                AppUtils.hideViews(startTrackingButton, startTrackingOrLabel);
            } else {
                if (getPlanButton.getVisibility() == View.VISIBLE || setCaloriesButton.getVisibility() == View.VISIBLE) {
                    AppUtils.showViews(startTrackingOrLabel);
                } else {
                    AppUtils.hideViews(startTrackingOrLabel);
                }
                AppUtils.showViews(startTrackingButton);
            }
            if (getResources().getString(R.string.DISABLE_STANDARD_PLANS).equalsIgnoreCase("1")) {
                AppUtils.hideViews(standardPlanButton, standardPlanOrLabel);
            } else {
                if (getPlanButton.getVisibility() == View.VISIBLE || setCaloriesButton.getVisibility() == View.VISIBLE ||
                        startTrackingButton.getVisibility() == View.VISIBLE) {
                    AppUtils.showViews(standardPlanOrLabel);
                } else {
                    AppUtils.hideViews(standardPlanOrLabel);
                }
                AppUtils.showViews(standardPlanButton);
            }
            if (getResources().getString(R.string.DISABLE_CALCULATOR_MACROS).equalsIgnoreCase("1")) {
                AppUtils.hideViews(calculateMacrosButton, calculateMacrosOrLabel);
            } else {
                if (getPlanButton.getVisibility() == View.VISIBLE ||
                        setCaloriesButton.getVisibility() == View.VISIBLE ||
                        startTrackingButton.getVisibility() == View.VISIBLE ||
                        standardPlanButton.getVisibility() == View.VISIBLE) {
                    AppUtils.showViews(calculateMacrosOrLabel);
                } else {
                    AppUtils.hideViews(calculateMacrosOrLabel);
                }
                AppUtils.showViews(calculateMacrosButton);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
