/*
 * Implements ApiCallback for one meal of one plan day on the diet plan screen, chosen by the
 * indices given at construction. The count callback stores the selected meal and item positions on
 * the activity and reloads that day's plan. The log-weight callback picks an alternate food of the
 * stored meal and either opens a meal item sheet or adds the food through the activity. The other
 * two callbacks do nothing.
 */
package app.diet.listeners;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.PlanAdapterHelper;

import java.util.ArrayList;

import app.diet.food.log.MealItemSheet;
import app.util.ApiCallback;

/**
 * Forwards meal item and alternate food callbacks back to the diet plan screen.
 */
public class DietPlanCallback implements ApiCallback {

    public final PlanAdapterHelper host;
    /**
     * This is the index into the plan's day list, and together with mealPosition it selects the
     * meal whose alternate foods are used.
     */
    public final int dayPosition;
    public final int mealPosition;

    public DietPlanCallback(PlanAdapterHelper host, int dayPosition, int mealPosition) {
        this.host = host;
        this.dayPosition = dayPosition;
        this.mealPosition = mealPosition;
    }

    @Override
    public void scheduleDietPlanReminder(Context context, String dayId, DietList dietList) {
    }

    @Override
    public void scheduleCountReminder(Context context, String dayId, int mealPosition, int position) {
        // The mealPosition parameter shadows the field, so the activity gets the caller's value,
        // not the constructor's.
        host.activity.selectedPosition = mealPosition;
        host.activity.selectedMealIndex = position;
        DietPlanActivity.refreshDietPlan(host.activity, dayId);
    }

    @Override
    public void scheduleWorkoutReminder(Context context, String planId, String dayId, String planName,
                                 String date, String mealName, String id, int selectedMealIndex,
                                 int selectedItemIndex) {
    }

    @Override
    public void scheduleLogWeightReminder(Context context, String dayId, String planId, String dayName,
                                        String mealName, String id, String mealTime, String quantity,
                                        String itemId, String alternateFood, String alternateSource,
                                        String alternateUnit, boolean isAlternate, int alternatePosition,
                                        int alternateType) {
        // The alternates are looked up with the constructor's indices, not the callback's
        // mealPosition argument. alternateType indexes this list in both branches, so it must be
        // in range.
        ArrayList<CustomerDietPlanDO.DietPlanDO.MealItem> list = host.activity.dietPlanData.getDietPlanList().get(dayPosition).getMealItems().get(mealPosition).getAlternateFoods();

        if (isAlternate) {
            // The sheet's inputs are set as static fields before it is created. dayId goes in as
            // sourceName and the callback's mealPosition goes in as unitsHint.
            CustomerDietPlanDO.DietPlanDO.MealItem mealItem = list.get(alternateType);
            MealItemUnitsDO mealItemUnits = host.activity.mealItemUnits;
            MealItemSheet.mealItem = mealItem;
            MealItemSheet.sourceName = dayId;
            MealItemSheet.unitsHint = mealPosition;
            MealItemSheet.unitsFlag = alternateType;
            MealItemSheet.sourceType = "dietPlan";
            MealItemSheet sheet = new MealItemSheet();
            sheet.show(host.activity.getSupportFragmentManager(), "FILTER_SHEET");
        } else {
            // Adds the food directly, combining the callback's strings with the chosen alternate's
            // source, veg flag, volume, weight, category and subtype.
            CustomerDietPlanDO.DietPlanDO.MealItem mealItem = list.get(alternateType);
            host.activity.addMealItem(dayId, planId, alternateSource, dayName, mealName, id, mealTime, quantity,
                    itemId, alternateFood, alternateUnit, mealItem.getPrimarySource(), mealItem.getIsVeg(),
                    mealItem.getQuantityInMl(), mealItem.getQuantityInGms(), mealItem.getDietCategoryId(),
                    mealItem.getFoodSubType());
        }
    }
}
