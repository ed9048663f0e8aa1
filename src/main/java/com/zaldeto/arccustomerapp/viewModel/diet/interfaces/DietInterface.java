/*
 * Declares the Retrofit calls for diet tracking: plans and their days, the calorie goal, food and
 * recipe lookups, and the meals and foods logged per date. Each method is a form-encoded POST to a
 * path ending in a slash, resolved against the Retrofit base URL. Each one carries the caller's
 * Authorization and Content-Type headers and returns an unexecuted Call<BaseResponseDO>. Dates are
 * plain strings, and the existing comments name two different formats, yyyy-MM-dd for getDietDays
 * and dd/MM/yyyy for recordMealItem, so callers have to format dates separately for each call.
 * Calories, grams and weights also travel as strings; only PageNo is an int.
 */
package com.zaldeto.arccustomerapp.viewModel.diet.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** D I E T  I N T E R F A C E S                   ***************************************/

public interface DietInterface {

    // The days of the assigned plan for the given comma-separated dates (yyyy-MM-dd) //
    @FormUrlEncoded
    @POST("diet-plan-days/")
    Call<BaseResponseDO> getDietDays(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("DietPlanId") String dietPlanId,
            @Field("Dates") String dates
    );

    /**
     * Saves the customer's calorie goal; isReset "1" drops the existing goal and starts tracking
     * with empty figures.
     */
    @FormUrlEncoded
    @POST("update-diet-goal/")
    Call<BaseResponseDO> updateDietGoal(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("Goal") String goal,
            @Field("CurrentWeight") String currentWeight,
            @Field("TargetWeight") String targetWeight,
            @Field("DailyCalories") String dailyCalories,
            @Field("DailyProteins") String dailyProteins,
            @Field("DailyCarbs") String dailyCarbs,
            @Field("DailyFats") String dailyFats,
            @Field("DailyFibers") String dailyFibers,
            @Field("BodyFat") String bodyFat,
            @Field("WeeklyWeightTarget") String weeklyWeightTarget,
            @Field("ActivityMultiplier") String activityMultiplier,
            @Field("ActivityLevel") String activityLevel,
            @Field("GoalEndDate") String goalEndDate,
            @Field("IsReset") String isReset
    );

    /**
     * Posts a StartDate and EndDate range for the customer. The signature fixes no date format,
     * and the two formats used elsewhere in this interface differ, so the caller must match what
     * this endpoint parses.
     */
    @FormUrlEncoded
    @POST("diet-plan-analysis/")
    Call<BaseResponseDO> dietPlanAnalysis(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("StartDate") String startDate,
            @Field("EndDate") String endDate
    );

    /**
     * Takes only CustomerUserId. The DietCategoryId field posted by dietItemListing,
     * recordMealItem and addFoodItemAPI is the category key that those calls filter or tag items
     * by.
     */
    @FormUrlEncoded
    @POST("diet-categories/")
    Call<BaseResponseDO> dietCategories(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Loads units for the customer. recordMealItem posts a unit only as QuantityUnits, whereas
     * addFoodItemAPI posts both QuantityUnits and QuantityUnitId, so a form that builds the latter
     * call has to keep both values for the chosen unit.
     */
    @FormUrlEncoded
    @POST("meal-units/")
    Call<BaseResponseDO> mealUnits(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of food items (or of recipes, with isRecipe "1") //
    @FormUrlEncoded
    @POST("diet-item-listing/")
    Call<BaseResponseDO> dietItemListing(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo,
            @Field("SearchText") String searchText,
            @Field("MealId") String mealId,
            @Field("RecordDate") String recordDate,
            @Field("DietCategoryId") String dietCategoryId,
            @Field("IsRecipe") String isRecipe
    );

    // Logs one food for a meal on a date (dd/MM/yyyy) //
    @FormUrlEncoded
    @POST("record-meal-item/")
    Call<BaseResponseDO> recordMealItem(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("MealId") String mealId,
            @Field("ItemId") String itemId,
            @Field("RecordId") String recordId,
            @Field("Quantity") String quantity,
            @Field("QuantityUnits") String quantityUnits,
            @Field("RecordDate") String recordDate,
            @Field("ProtiensInGms") String protiensInGms,
            @Field("FatsInGms") String fatsInGms,
            @Field("CarbsInGms") String carbsInGms,
            @Field("FibersInGms") String fibersInGms,
            @Field("Calories") String calories,
            @Field("MasterItemId") String masterItemId,
            @Field("PrimarySource") String primarySource,
            @Field("IsVeg") String isVeg,
            @Field("QuantityInMl") String quantityInMl,
            @Field("QuantityInGms") String quantityInGms,
            @Field("DietCategoryId") String dietCategoryId,
            @Field("FoodSubType") String foodSubType
    );

    // Adds (or, with a food id, edits) the customer's own food item //
    @FormUrlEncoded
    @POST("add-master-meal-items/")
    Call<BaseResponseDO> addFoodItemAPI(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ItemId") String itemId,
            @Field("ItemName") String itemName,
            @Field("DietCategoryId") String dietCategoryId,
            @Field("Calories") String calories,
            @Field("ProtiensInGms") String protiensInGms,
            @Field("CarbsInGms") String carbsInGms,
            @Field("FatsInGms") String fatsInGms,
            @Field("FibersInGms") String fibersInGms,
            @Field("Quantity") String quantity,
            @Field("QuantityUnits") String quantityUnits,
            @Field("QuantityUnitId") String quantityUnitId,
            @Field("PrimarySource") String primarySource,
            @Field("DefaultUnitName") String defaultUnitName,
            @Field("ServingSizeValue") String servingSizeValue,
            @Field("PrimarySourceId") String primarySourceId
    );

    /**
     * Sends only ItemId, the same field that addFoodItemAPI posts for an item, and no
     * CustomerUserId, unlike most calls in this interface.
     */
    @FormUrlEncoded
    @POST("delete-master-meal-items/")
    Call<BaseResponseDO> deleteFoodItem(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("ItemId") String itemId
    );

    /**
     * Sends RecipeId alone, with no customer id. A null RecipeId would be dropped from the body by
     * Retrofit, leaving the form with no fields.
     */
    @FormUrlEncoded
    @POST("recipe-details/")
    Call<BaseResponseDO> recipeDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("RecipeId") String recipeId
    );

    /**
     * Posts both the customer and the DietPlanId to assign. getDietDays later takes a DietPlanId
     * too, while removeDietPlan takes only CustomerUserId and no plan id.
     */
    @FormUrlEncoded
    @POST("assign-diet-plan/")
    Call<BaseResponseDO> assignDietPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DietPlanId") String dietPlanId
    );

    /**
     * Filters plans by SearchText for the customer. Unlike dietItemListing, this call posts no
     * PageNo field, so it has no way to ask for a later page.
     */
    @FormUrlEncoded
    @POST("diet-plan-list/")
    Call<BaseResponseDO> getDietPlanList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SearchText") String searchText
    );

    // The customer's plan for one day: its meals and their foods, logged or not //
    @FormUrlEncoded
    @POST("customer-diet-plan/")
    Call<BaseResponseDO> customerDietPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DayId") String dayId,
            @Field("RecordDate") String recordDate
    );

    // Adds a meal of the customer's own to the day //
    @FormUrlEncoded
    @POST("add-meal/")
    Call<BaseResponseDO> addMeal(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DayId") String dayId,
            @Field("RecordDate") String recordDate,
            @Field("MealName") String mealName,
            @Field("MealTime") String mealTime,
            @Field("MealNote") String mealNote
    );

    // Drops the foods logged on the day //
    @FormUrlEncoded
    @POST("clear-diet-plan/")
    Call<BaseResponseDO> clearDietPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("RecordDate") String recordDate
    );

    // Unassigns the customer's diet plan //
    @FormUrlEncoded
    @POST("remove-diet-plan/")
    Call<BaseResponseDO> removeDietPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );
}
