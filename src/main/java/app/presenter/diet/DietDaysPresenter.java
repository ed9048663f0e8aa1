package app.presenter.diet;

import android.content.Context;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.viewModel.diet.interfaces.DietInterface;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the diet requests (goal, week analysis, categories, meal units, food items, food log) and
 * hands each result to view. The screens that call apiService directly pass this presenter to
 * DietDaysCallback, AddFoodCallback or DeleteFoodCallback.
 */
public class DietDaysPresenter {

    /**
     * Recreated by every constructor, so it follows the current base URL.
     */
    public static DietInterface apiService;
    /**
     * The running food-item listing request, or null; screens cancel it before a new page.
     */
    public static Call<BaseResponseDO> pendingCall;
    public final Context context;
    /**
     * Set on ErrorResponse events when no view is set, so a screen can tell its own errors.
     */
    public final String className;
    public DietDaysView view;

    public DietDaysPresenter(Context context) {
        this(context, "");
    }

    public DietDaysPresenter(Context context, String className) {
        this.context = context;
        this.className = className;
        apiService = RetrofitProvider.getRetrofit().create(DietInterface.class);
    }

    public static String userId() {
        return Preferences.getInstance().getString(Preferences.userId, "0");
    }

    /**
     * Saves the calorie goal; the answer comes back in onCalorieGoalSet. resetFlag "1" starts over
     * with an empty goal.
     */
    public void updateDiet(String goal, String currentWeight, String targetWeight, String dailyCalories,
                           String dailyProteins, String dailyCarbs, String dailyFats, String dailyFibers,
                           String bodyFat, String weeklyWeightTarget, String activityMultiplier,
                           String activityLevel, String goalEndDate, String resetFlag) {
        apiService.updateDietGoal(Constants.appApiKey, Constants.formContentType, userId(), goal, currentWeight,
                targetWeight, dailyCalories, dailyProteins, dailyCarbs, dailyFats, dailyFibers, bodyFat,
                weeklyWeightTarget, activityMultiplier, activityLevel, goalEndDate, resetFlag)
                .enqueue(new PresenterCallback(this, "update-diet-goal/"));
    }

    // Dates are yyyy-MM-dd; the same date twice gives one day
    public void loadWeekAnalysis(String startDate, String endDate) {
        apiService.dietPlanAnalysis(Constants.appApiKey, Constants.formContentType, userId(), startDate, endDate)
                .enqueue(new PresenterCallback(this, "diet-plan-analysis/"));
    }

    public void loadDietCategories() {
        apiService.dietCategories(Constants.appApiKey, Constants.formContentType, userId())
                .enqueue(new PresenterCallback(this, "diet-categories/"));
    }

    public void loadMealItemUnits() {
        apiService.mealUnits(Constants.appApiKey, Constants.formContentType, userId())
                .enqueue(new PresenterCallback(this, "meal-units/"));
    }

    /**
     * Requests one page of food items (isRecipe "1": recipes) and keeps the call in pendingCall
     * until it answers.
     */
    public void loadDietItems(int page, String searchText, String mealId, String recordDate, String categoryId, String isRecipe) {
        pendingCall = apiService.dietItemListing(Constants.appApiKey, Constants.formContentType, userId(), page,
                searchText, mealId, recordDate, categoryId, isRecipe);
        pendingCall.enqueue(new PresenterCallback(this, "diet-item-listing/"));
    }

    // recordDate is dd/MM/yyyy
    public void addMealItem(String mealId, String itemId, String recordId, String quantity, String quantityUnits,
                            String recordDate, String proteins, String fats, String carbs, String fibers,
                            String calories, String masterItemId, String primarySource, String isVeg,
                            String quantityInMl, String quantityInGms, String categoryId, String foodSubType) {
        apiService.recordMealItem(Constants.appApiKey, Constants.formContentType, userId(), mealId, itemId, recordId,
                quantity, quantityUnits, recordDate, proteins, fats, carbs, fibers, calories, masterItemId,
                primarySource, isVeg, quantityInMl, quantityInGms, categoryId, foodSubType)
                .enqueue(new PresenterCallback(this, "record-meal-item/"));
    }

    /**
     * Gives the failing endpoint to the view, or, with no view, posts it as an ErrorResponse
     * tagged with className.
     */
    public void fail(String endpoint) {
        if (view != null) {
            view.onError(endpoint);
        } else {
            ErrorResponse error = new ErrorResponse("Unable to load data", "", "error");
            error.setClassName(className);
            EventBus.getDefault().post(error);
        }
    }

    /**
     * Converts the response's data field into the given model with a JSON round trip.
     */
    public static <T> T parse(BaseResponseDO body, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(body.getData()), type);
    }

    /**
     * Callback for the presenter's own requests: a "success" status goes to the view method of
     * the endpoint, anything else to fail(endpoint).
     */
    public static class PresenterCallback implements Callback<BaseResponseDO> {
        public final DietDaysPresenter presenter;
        public final String endpoint;

        public PresenterCallback(DietDaysPresenter presenter, String endpoint) {
            this.presenter = presenter;
            this.endpoint = endpoint;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            if (endpoint.equals("diet-item-listing/") && call == pendingCall) {
                pendingCall = null;
            }
            try {
                Logger.logError(endpoint + " " + response.body().toString());
                if (!response.body().getStatus().equals("success")) {
                    presenter.fail(endpoint);
                    return;
                }
                BaseResponseDO body = response.body();
                switch (endpoint) {
                    case "update-diet-goal/":
                        presenter.view.onCalorieGoalSet(body);
                        break;
                    case "diet-plan-analysis/":
                        presenter.view.onDietPlanAnalysisLoaded(parse(body, DietPlanAnalysisDO.class));
                        break;
                    case "diet-categories/":
                        presenter.view.onDietCategoryLoaded(parse(body, DietCategoryDO.class));
                        break;
                    case "meal-units/":
                        presenter.view.onMealItemUnitsLoaded(parse(body, MealItemUnitsDO.class));
                        break;
                    case "diet-item-listing/":
                        presenter.view.onDietItemsLoaded(parse(body, DietItemListDO.class));
                        break;
                    case "record-meal-item/":
                        presenter.view.onMealItemRecorded(parse(body, RecordMealItemDO.class));
                        break;
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
                presenter.fail(endpoint);
            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            if (call == pendingCall) {
                pendingCall = null;
            }
            // A cancelled listing was replaced by a newer request; only real failures are shown.
            if (!call.isCanceled()) {
                presenter.fail(endpoint);
            }
        }
    }

    /**
     * What the diet screens receive from the presenter and its callbacks.
     */
    public interface DietDaysView {
        void onDietCategoryLoaded(DietCategoryDO response);

        void onDietItemsLoaded(DietItemListDO response);

        void onDietPlanAnalysisLoaded(DietPlanAnalysisDO response);

        void onMealItemUnitsLoaded(MealItemUnitsDO response);

        void onMealItemRecorded(RecordMealItemDO response);

        void onListLoaded(List<String> list);

        // The endpoint path of the failed request, e.g. "meal-units/"
        void onError(String endpoint);

        void onCalorieGoalSet(BaseResponseDO response);

        void onFoodItemAdded(BaseResponseDO response);

        void onFoodItemDeleted(BaseResponseDO response);

        void onPlanUpdated(BaseResponseDO response);

        void onActionCompleted(BaseResponseDO response);
    }
}
