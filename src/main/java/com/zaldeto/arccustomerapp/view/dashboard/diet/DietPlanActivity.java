/*
 * Shows one day of the customer's diet plan. loadDietForDate fetches it through
 * DietDaysPresenter.apiService with a PlanCallback that dispatches on its endpoint tag: it binds
 * the plan through showPlan, reopens the diet days after a removal, and reloads the day after
 * anything else. showPlan stores the plan in dietPlanData and attaches a new PlanAdapterHelper,
 * which reads that field to build one card per meal with rows for foods and alternates.
 * selectedDate is shared by every request, and each helper class holds the activity for the
 * listeners it creates. The carousel timer runs from onResume or a fresh bind until onPause.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;
import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.diet.food.log.AddMealFragment;
import app.diet.food.log.MealItemSheet;
import app.diet.listeners.AddMealMenuListener;
import app.diet.listeners.CarouselAutoScroller;
import app.diet.listeners.ClearPlanConfirmListener;
import app.diet.listeners.DietPlanCallback;
import app.diet.listeners.NoOpDialogListener;
import app.diet.listeners.PlanDateSetListener;
import app.diet.listeners.RemovePlanConfirmListener;
import app.diet.listeners.ResetDietConfirmListener;
import app.presenter.diet.DietDaysPresenter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One day of the customer's diet plan: the meals in a carousel that turns every 3 seconds, each
 * with its foods and their alternates. A food is logged through MealItemSheet, an alternate
 * directly; the date can be changed, a meal added, the day cleared, the plan removed and the
 * diet goal reset. Extras: dayId, title, recordDate (yyyy-MM-dd), psuedoDate, note, screenType.
 */
public class DietPlanActivity extends AppCompatActivity implements View.OnClickListener,
        DietDaysPresenter.DietDaysView, MealItemSheet.Listener, AddMealFragment.Listener {

    /**
     * currentPage goes back to 0 whenever showPlan binds a plan.
     */
    public int currentPage = 0, selectedPosition = 0, selectedMealIndex = 0;
    public RecyclerView carouselView;
    public PageIndicatorView pageSelector;
    /**
     * The last scroller posted; startAutoScroll replaces it on each call.
     */
    public Runnable autoScrollRunnable;
    /**
     * Bound to the main looper, so the scroller runs on the UI thread;
     * removeCallbacksAndMessages(null) drops all of its pending posts at once.
     */
    public Handler scrollHandler = new Handler(Looper.getMainLooper());
    /**
     * The plan last bound by showPlan. PlanAdapterHelper reads its meal list on every count and
     * bind, so this field has to be set before the adapter is attached.
     */
    public CustomerDietPlanDO dietPlanData;
    /**
     * Stored by onMealItemUnitsLoaded; nothing on screen changes when the units arrive.
     */
    public MealItemUnitsDO mealItemUnits;
    /**
     * The shown day as yyyy-MM-dd.
     */
    public String selectedDate = "";
    /**
     * dayId goes with the plan and add-meal requests and is "" when its extra is missing.
     */
    public String resetState = "", dayId = "", title = "", note = "", screenType = "";
    /**
     * Read from the psuedoDate extra, false when that extra is absent.
     */
    public boolean psuedoDate;
    public TextView dateText, titleText, noteText, caloriesText, noDataText, clearPlanText, removePlanText, resetDietText;
    public ImageButton backButton;
    public ImageView menuImage;
    public LinearLayout mainContainer, dateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.screenTitle);
        menuImage = findViewById(R.id.otherImg);
        dateLayout = findViewById(R.id.dateLayout);
        dateText = findViewById(R.id.lblSelectedDate);
        noteText = findViewById(R.id.txtNote);
        caloriesText = findViewById(R.id.lblCalories);
        carouselView = findViewById(R.id.rvMeals);
        pageSelector = findViewById(R.id.pageIndicator);
        noDataText = findViewById(R.id.lblNoData);
        clearPlanText = findViewById(R.id.lblClearPlan);
        removePlanText = findViewById(R.id.lblRemovePlan);
        resetDietText = findViewById(R.id.lblResetDiet);

        dayId = getIntent().getStringExtra("dayId") != null ? getIntent().getStringExtra("dayId") : "";
        // The title falls back to "Diet plan" when the extra is missing.
        title = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "Diet plan";
        note = getIntent().getStringExtra("note") != null ? getIntent().getStringExtra("note") : "";
        screenType = getIntent().getStringExtra("screenType") != null ? getIntent().getStringExtra("screenType") : "";
        psuedoDate = getIntent().getBooleanExtra("psuedoDate", false);
        // A missing or empty recordDate means today, in the same yyyy-MM-dd form.
        selectedDate = getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equals("")
                ? getIntent().getStringExtra("recordDate") : AppUtils.formatDate(new Date(), "yyyy-MM-dd");

        titleText.setText(title);
        // The header converts yyyy-MM-dd to dd MMM yyyy, so a date ending "-03-05" shows as "05
        // Mar" followed by the year.
        dateText.setText(AppUtils.formatDate(AppUtils.parseDate(selectedDate, "yyyy-MM-dd"), "dd MMM yyyy"));
        // An empty note hides its text view.
        if (note.equals("")) {
            AppUtils.hideViews(noteText);
        } else {
            noteText.setText(note);
        }

        // A horizontal layout turns the meal list into a sideways carousel.
        carouselView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        backButton.setOnClickListener(this);
        menuImage.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        clearPlanText.setOnClickListener(this);
        removePlanText.setOnClickListener(this);
        resetDietText.setOnClickListener(this);

        // Food units load alongside the plan; when onError receives "meal-units/", its retry
        // repeats this request instead of the plan load.
        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = this;
        presenter.loadMealItemUnits();
        // Loads the starting day; later loads go through the same method with the current
        // selectedDate.
        loadDietForDate(selectedDate);
    }

    // Back from the food list, the day shows what was logged there
    @Override
    public void onRestart() {
        // onRestart is not called on the first start, so this reload never doubles the one in
        // onCreate.
        super.onRestart();
        loadDietForDate(selectedDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume no adapter is set yet, so nothing is posted until showPlan calls
        // startAutoScroll.
        startAutoScroll();
    }

    /**
     * Turns the carousel every 3 seconds, once it has meals to show.
     */
    public void startAutoScroll() {
        // Dropping earlier posts first keeps at most one scroller pending, so repeated calls do
        // not speed the carousel up.
        scrollHandler.removeCallbacksAndMessages(null);
        // No scrolling happens with a null adapter (before the first bind, or on an empty day) or
        // with zero meals.
        if (carouselView.getAdapter() != null && carouselView.getAdapter().getItemCount() > 0) {
            autoScrollRunnable = new CarouselAutoScroller(this);
            // The first turn comes 3000 ms after the call.
            scrollHandler.postDelayed(autoScrollRunnable, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // No turns are posted while the screen is paused; onResume starts them again.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog left open by a request that is still running at destroy time.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.otherImg:
                // The menu is anchored to the tapped icon.
                new PlanMenuHelper(this).show(view);
                break;
            case R.id.dateLayout:
                new PlanDateHelper(this).show();
                break;
            case R.id.lblClearPlan:
                // Clearing and removing run only through PlanRemoveHelper's confirmation dialogs.
                new PlanRemoveHelper(this).confirmClear();
                break;
            case R.id.lblRemovePlan:
                new PlanRemoveHelper(this).confirmRemove();
                break;
            case R.id.lblResetDiet:
                // The reset also goes through a confirmation dialog first.
                new ResetDialogHelper(this).show();
                break;
        }
    }

    /**
     * Loads the plan of the given day (yyyy-MM-dd); the answer is bound by showPlan.
     */
    public void loadDietForDate(String date) {
        // PlanCallback closes the wait dialog on success, and onError closes it on failure.
        AppUtils.showPleaseWait(this);
        new DietDaysPresenter(this);
        // The "customer-diet-plan/" tag is what makes PlanCallback hand the reply to showPlan.
        DietDaysPresenter.apiService.customerDietPlan(Constants.appApiKey, Constants.formContentType,
                DietDaysPresenter.userId(), dayId, date).enqueue(new PlanCallback(this, "customer-diet-plan/"));
    }

    public static void refreshDietPlan(DietPlanActivity activity, String dayId) {
        // The shown day is reloaded from selectedDate.
        activity.loadDietForDate(activity.selectedDate);
    }

    public void showPlan(CustomerDietPlanDO plan) {
        // The plan is stored before the adapter is created, because the adapter reads this field.
        dietPlanData = plan;
        currentPage = 0;
        if (plan.getDietPlanList() != null && plan.getDietPlanList().size() > 0) {
            AppUtils.showViews(carouselView, pageSelector);
            AppUtils.hideViews(noDataText);
            // A fresh adapter for each bind rebuilds every card instead of patching the old ones.
            carouselView.setAdapter(new PlanAdapterHelper(this));
            // One indicator dot per meal, starting at the first.
            pageSelector.setCount(plan.getDietPlanList().size());
            pageSelector.setSelection(0);
        } else {
            // Removing the adapter stops startAutoScroll from posting for an empty day.
            carouselView.setAdapter(null);
            AppUtils.hideViews(carouselView, pageSelector);
            AppUtils.showViews(noDataText);
        }
        // Restarts the timer for the newly attached adapter, or leaves it stopped when there is
        // none.
        startAutoScroll();
        // With earned calories "450" and total "1800" the label reads "450 / 1800 kcal". Without
        // earned calories only "1800 kcal" shows, and a null total shows as "0".
        if (plan.getEarnedCalories() != null && !plan.getEarnedCalories().equals("")) {
            caloriesText.setText(plan.getEarnedCalories() + " / " + (plan.getTotalCalories() == null ? "0" : plan.getTotalCalories()) + " kcal");
        } else {
            caloriesText.setText((plan.getTotalCalories() == null ? "0" : plan.getTotalCalories()) + " kcal");
        }
    }

    /**
     * Logs a food of the plan as it stands: mealId, itemId, recordId, quantity, unit, calories,
     * proteins, carbs, fats, fibres, masterItemId, primarySource, isVeg, ml, grams, category id
     * and food sub-type.
     */
    public void addMealItem(String mealId, String itemId, String recordId, String quantity, String unit,
                            String calories, String proteins, String carbs, String fats, String fibres,
                            String masterItemId, String primarySource, String isVeg, String quantityInMl,
                            String quantityInGms, String categoryId, String foodSubType) {
        // The reply comes back to onMealItemRecorded or onError.
        AppUtils.showPleaseWait(this);
        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = this;
        // The presenter takes the day as dd/MM/yyyy, so a date ending "-03-05" is sent as "05/03/"
        // and the year. After the date, its nutrient order is proteins, fats, carbs, fibres,
        // calories, unlike this method's own parameter order.
        presenter.addMealItem(mealId, itemId, recordId, quantity, unit,
                AppUtils.formatDate(AppUtils.parseDate(selectedDate, "yyyy-MM-dd"), "dd/MM/yyyy"),
                proteins, fats, carbs, fibres, calories, masterItemId, primarySource, isVeg, quantityInMl,
                quantityInGms, categoryId, foodSubType);
    }

    // Drops the foods logged on the shown day
    public void clearPlan() {
        // Clearing sends only the user and selectedDate; on success PlanCallback reloads the day.
        AppUtils.showPleaseWait(this);
        new DietDaysPresenter(this);
        DietDaysPresenter.apiService.clearDietPlan(Constants.appApiKey, Constants.formContentType,
                DietDaysPresenter.userId(), selectedDate).enqueue(new PlanCallback(this, "clear-diet-plan/"));
    }

    // Unassigns the plan, then goes back to the diet days
    public void removePlan() {
        // Only the user id is sent; PlanCallback's remove branch then clears the task stack and
        // opens DietDaysActivity.
        AppUtils.showPleaseWait(this);
        new DietDaysPresenter(this);
        DietDaysPresenter.apiService.removeDietPlan(Constants.appApiKey, Constants.formContentType,
                DietDaysPresenter.userId()).enqueue(new PlanCallback(this, "remove-diet-plan/"));
    }

    @Override
    public void onMealSubmitted(String mealName, String mealTime, String mealNote, boolean isEditMode) {
        // The new meal goes under dayId on selectedDate, and the "add-meal/" tag makes
        // PlanCallback reload the day so its card appears.
        AppUtils.showPleaseWait(this);
        new DietDaysPresenter(this);
        DietDaysPresenter.apiService.addMeal(Constants.appApiKey, Constants.formContentType, DietDaysPresenter.userId(),
                dayId, selectedDate, mealName, mealTime, mealNote).enqueue(new PlanCallback(this, "add-meal/"));
    }

    @Override
    public void onMealItemChosen(String mealId, String itemId, String calories, String quantity, String unit,
                                 String proteins, String carbs, String fats, String fibres, String recordId,
                                 String masterItemId, int unitsHint, int unitsFlag, String primarySource,
                                 String isVeg, String quantityInMl, String quantityInGms, String categoryId,
                                 String foodSubType) {
        // Reorders the sheet's values into addMealItem's order, where recordId is third and
        // calories sixth.
        addMealItem(mealId, itemId, recordId, quantity, unit, calories, proteins, carbs, fats, fibres, masterItemId,
                primarySource, isVeg, quantityInMl, quantityInGms, categoryId, foodSubType);
    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO response) {
        AppUtils.dismissProgressDialog(this);
        // Reloading redraws the rows, so the food's label now reads "Logged".
        AppUtils.showShortToast(this, "Food logged");
        loadDietForDate(selectedDate);
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
        mealItemUnits = response;
    }

    /**
     * The diet reset of ResetDietConfirmListener: the diet days start again on a fresh task.
     */
    @Override
    public void onCalorieGoalSet(BaseResponseDO response) {
        AppUtils.dismissProgressDialog(this);
        Intent intent = new Intent(this, DietDaysActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("screen", "calorieGoal");
        startActivity(intent);
        // This screen finishes right after the diet days screen is started.
        finish();
    }

    @Override
    public void onError(String endpoint) {
        // Every failure lands here. The retry repeats the units load for "meal-units/" and
        // otherwise reloads the day, so RETRY never resends a failed log, meal, clear or removal.
        AppUtils.dismissProgressDialog(this);
        AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endpoint.equals("meal-units/")) {
                    DietDaysPresenter presenter = new DietDaysPresenter(DietPlanActivity.this);
                    presenter.view = DietPlanActivity.this;
                    presenter.loadMealItemUnits();
                } else {
                    loadDietForDate(selectedDate);
                }
            }
        });
    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO response) {
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {
    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO response) {
    }

    @Override
    public void onListLoaded(List<String> list) {
    }

    @Override
    public void onFoodItemAdded(BaseResponseDO response) {
    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO response) {
    }

    @Override
    public void onPlanUpdated(BaseResponseDO response) {
    }

    @Override
    public void onActionCompleted(BaseResponseDO response) {
    }

    /**
     * Callback of the plan requests: the day's plan is bound; after add-meal or clear the day is
     * reloaded; after remove the diet days open again.
     */
    public static class PlanCallback implements Callback<BaseResponseDO> {
        public final DietPlanActivity activity;
        /**
         * The tag picks the branch in onResponse and is passed on to onError, so it must match the
         * strings compared in both places.
         */
        public final String endpoint;

        public PlanCallback(DietPlanActivity activity, String endpoint) {
            this.activity = activity;
            this.endpoint = endpoint;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                // Anything but an exact "success" is a failure; a null body throws and reaches the
                // catch.
                if (!response.body().getStatus().equals("success")) {
                    activity.onError(endpoint);
                    return;
                }
                // The dialog closes before branching; the reload branch opens it again through
                // loadDietForDate.
                AppUtils.dismissProgressDialog(activity);
                if (endpoint.equals("customer-diet-plan/")) {
                    // DietDaysPresenter.parse reads the generic body as a CustomerDietPlanDO
                    // before it is bound.
                    activity.showPlan(DietDaysPresenter.parse(response.body(), CustomerDietPlanDO.class));
                } else if (endpoint.equals("remove-diet-plan/")) {
                    // The diet days screen opens with both clear flags set, and then this screen
                    // finishes.
                    activity.startActivity(new Intent(activity, DietDaysActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                } else {
                    // Every other tag, such as "add-meal/" or "clear-diet-plan/", reloads the
                    // shown day.
                    activity.loadDietForDate(activity.selectedDate);
                }
            } catch (Exception e) {
                // A failure while reading the body or binding the plan is logged and reported as
                // this endpoint's error.
                Logger.logError(e.getLocalizedMessage());
                activity.onError(endpoint);
            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            // Transport failures take the same path as a rejected reply.
            activity.onError(endpoint);
        }
    }

    /**
     * The overflow menu; its Add Meal item opens AddMealFragment.
     */
    public static class PlanMenuHelper {
        public final DietPlanActivity activity;

        public PlanMenuHelper(DietPlanActivity activity) {
            this.activity = activity;
        }

        public void show(View anchor) {
            // The popup's items come from the diet_plan_day_menu resource, and AddMealMenuListener
            // receives the helper rather than the activity.
            PopupMenu popup = new PopupMenu(activity, anchor);
            popup.inflate(R.menu.diet_plan_day_menu);
            popup.setOnMenuItemClickListener(new AddMealMenuListener(this));
            popup.show();
        }
    }

    /**
     * Date picker for the shown day; PlanDateSetListener loads the picked day.
     */
    public static class PlanDateHelper {
        public final DietPlanActivity activity;

        public PlanDateHelper(DietPlanActivity activity) {
            this.activity = activity;
        }

        public void show() {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the shown day rather than today, and it sets no latest date.
            calendar.setTime(AppUtils.parseDate(activity.selectedDate, "yyyy-MM-dd"));
            // Calendar.MONTH is 0-based, as DatePickerDialog expects.
            new DatePickerDialog(activity, R.style.CustomDatePickerDialogTheme, new PlanDateSetListener(this, calendar),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Confirmations for clearing the day and removing the plan.
     */
    public static class PlanRemoveHelper {
        public final DietPlanActivity activity;

        public PlanRemoveHelper(DietPlanActivity activity) {
            this.activity = activity;
        }

        public void confirmClear() {
            // The answer goes to ClearPlanConfirmListener, which holds this helper.
            AppUtils.showConfirmDialog(activity, "Do you want to clear the foods logged on this day?", "Clear", "Yes", "No",
                    new ClearPlanConfirmListener(this));
        }

        public void confirmRemove() {
            // The answer goes to RemovePlanConfirmListener, which holds this helper.
            AppUtils.showConfirmDialog(activity, "Do you want to remove this diet plan?", "Remove plan", "Yes", "No",
                    new RemovePlanConfirmListener(this));
        }
    }

    /**
     * Confirmation for resetting the diet goal.
     */
    public static class ResetDialogHelper {
        public final DietPlanActivity activity;

        public ResetDialogHelper(DietPlanActivity activity) {
            this.activity = activity;
        }

        public void show() {
            // The answer goes to ResetDietConfirmListener, which holds this helper.
            AppUtils.showConfirmDialog(activity, "Your existing goal would be deleted. Do you want to reset your diet?",
                    "Reset diet", "Yes", "", new ResetDietConfirmListener(this));
        }
    }

    /**
     * Shows a meal's note with a plain OK.
     */
    public static class PlanDialogHelper {
        public final DietPlanActivity activity;

        public PlanDialogHelper(DietPlanActivity activity) {
            this.activity = activity;
        }

        public void show(String mealName, String mealNote) {
            // The meal name is the title and its note the message; NoOpDialogListener handles the
            // tap.
            AppUtils.showConfirmDialog(activity, mealNote, mealName, "Ok", "", new NoOpDialogListener(this));
        }
    }

    /**
     * The meal carousel: one card per meal with its foods; a food opens MealItemSheet, its
     * alternates are logged through DietPlanCallback.
     */
    public static class PlanAdapterHelper extends RecyclerView.Adapter<PlanAdapterHelper.ViewHolder> {
        public final DietPlanActivity activity;

        public PlanAdapterHelper(DietPlanActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            // Reads the live plan field; showPlan attaches this adapter only when the list is
            // non-empty, so the list is present here.
            return activity.dietPlanData.getDietPlanList().size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each meal card is inflated from diet_plan_meal_raw.
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.diet_plan_meal_raw, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position is copied into a final local for the alternates' callback.
            final int mealPosition = position;
            final CustomerDietPlanDO.DietPlanDO meal = activity.dietPlanData.getDietPlanList().get(position);
            holder.mealName.setText(meal.getMealName());
            holder.mealTime.setText(meal.getMealTime());
            // The note label shows, and opens the note dialog, only when the meal has a non-empty
            // note.
            if (meal.getMealNote() != null && !meal.getMealNote().equals("")) {
                AppUtils.showViews(holder.mealNote);
                holder.mealNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PlanDialogHelper(activity).show(meal.getMealName(), meal.getMealNote());
                    }
                });
            } else {
                AppUtils.hideViews(holder.mealNote);
            }
            // Any food of the list can be logged under this meal
            holder.addFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The food list gets the meal id and the shown day; coming back runs
                    // onRestart, which reloads the day.
                    activity.startActivity(new Intent(activity, FoodItemListActivity.class)
                            .putExtra("mealId", meal.getMealId()).putExtra("recordDate", activity.selectedDate));
                }
            });
            // Holders are recycled, so rows from an earlier meal are removed before this meal's
            // rows are added.
            holder.foods.removeAllViews();
            // A meal without items keeps its header and add-food listener but gets no rows.
            if (meal.getMealItems() == null) {
                return;
            }
            for (int i = 0; i < meal.getMealItems().size(); i++) {
                final CustomerDietPlanDO.DietPlanDO.MealItem food = meal.getMealItems().get(i);
                // The planned food itself gets no callback, which sends its taps to MealItemSheet
                // or addMealItem.
                addFoodRow(holder.foods, meal, food, false, 0, null);
                if (food.getAlternateFoods() != null) {
                    // One callback per food carries the meal position and the food index i, and
                    // all its alternates share it.
                    DietPlanCallback callback = new DietPlanCallback(this, mealPosition, i);
                    for (int a = 0; a < food.getAlternateFoods().size(); a++) {
                        // A food with two alternates gives three rows in order: the food, then its
                        // alternates with indexes 0 and 1.
                        addFoodRow(holder.foods, meal, food.getAlternateFoods().get(a), true, a, callback);
                    }
                }
            }
        }

        public void addFoodRow(LinearLayout parent, final CustomerDietPlanDO.DietPlanDO meal,
                               final CustomerDietPlanDO.DietPlanDO.MealItem food, boolean alternate,
                               final int alternateIndex, final DietPlanCallback callback) {
            View row = LayoutInflater.from(activity).inflate(R.layout.diet_plan_food_raw, parent, false);
            TextView name = row.findViewById(R.id.lblItemName);
            TextView quantity = row.findViewById(R.id.lblFoodQty);
            TextView calories = row.findViewById(R.id.lblItemCal);
            TextView logLabel = row.findViewById(R.id.lblLog);
            // Alternates read "or " plus their name.
            name.setText(alternate ? "or " + food.getItemName() : food.getItemName());
            // Null parts become "", so "2" and "cups" show "2 cups" and two nulls show a single
            // space.
            quantity.setText((food.getQuantity() == null ? "" : food.getQuantity()) + " " + (food.getQuantityUnits() == null ? "" : food.getQuantityUnits()));
            // A null calorie value shows "0 kcal".
            calories.setText((food.getCalories() == null ? "0" : food.getCalories()) + " kcal");
            // A row counts as logged when isLogged is "1" or a non-empty record id exists.
            boolean logged = "1".equals(food.getIsLogged()) || (food.getRecordId() != null && !food.getRecordId().equals(""));
            logLabel.setText(logged ? "Logged" : "Log");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only alternate rows have a callback.
                    if (callback != null) {
                        // An alternate opens the log sheet for its own quantity
                        callback.scheduleLogWeightReminder(activity, meal.getMealId(), "", "", "", "", "", "", "", "", "", "",
                                true, 0, alternateIndex);
                    } else {
                        // The sheet is fed through its static fields before it opens. This
                        // activity implements MealItemSheet.Listener, whose onMealItemChosen
                        // forwards to addMealItem.
                        MealItemSheet.mealItem = food;
                        MealItemSheet.sourceName = meal.getMealId();
                        MealItemSheet.unitsHint = 0;
                        MealItemSheet.unitsFlag = 0;
                        MealItemSheet.sourceType = "dietPlan";
                        new MealItemSheet().show(activity.getSupportFragmentManager(), "FILTER_SHEET");
                    }
                }
            });
            // The Log label skips the sheet and logs the food with the plan's own values.
            logLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // An alternate is logged as the plan gives it; DietPlanCallback hands the
                        // tenth text (the record id) on third.
                        callback.scheduleLogWeightReminder(activity, meal.getMealId(), food.getItemId(),
                                food.getQuantity(), food.getQuantityUnits(), food.getCalories(), food.getProtiensInGms(),
                                food.getCarbsInGms(), food.getFatsInGms(), food.getFibersInGms(), food.getRecordId(),
                                food.getMasterItemId(), false, 0, alternateIndex);
                    } else {
                        // A row that is already logged sends its recordId along with the plan
                        // values.
                        activity.addMealItem(meal.getMealId(), food.getItemId(), food.getRecordId(), food.getQuantity(),
                                food.getQuantityUnits(), food.getCalories(), food.getProtiensInGms(), food.getCarbsInGms(),
                                food.getFatsInGms(), food.getFibersInGms(), food.getMasterItemId(), food.getPrimarySource(),
                                food.getIsVeg(), food.getQuantityInMl(), food.getQuantityInGms(), food.getDietCategoryId(),
                                food.getFoodSubType());
                    }
                }
            });
            // Rows are appended in the order they are built.
            parent.addView(row);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mealName, mealTime, mealNote, addFood;
            /**
             * Container that receives this card's food rows.
             */
            public LinearLayout foods;

            /**
             * Views are looked up once per holder and reused on every bind.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                mealName = itemView.findViewById(R.id.lblMealName);
                mealTime = itemView.findViewById(R.id.lblMealTime);
                mealNote = itemView.findViewById(R.id.lblNote);
                addFood = itemView.findViewById(R.id.lblAddFood);
                foods = itemView.findViewById(R.id.foodsLayout);
            }
        }
    }
}
