/*
 * Adapts the ApiCallback interface for LogFoodDialog. Three of the four overrides shown are empty.
 * scheduleWorkoutReminder passes the pick to the dialog's listener, adding the meal type stored
 * statically on LogFoodDialog, and then closes the dialog.
 */
package app.diet.food.log;

import android.content.Context;

import app.util.ApiCallback;

import com.zaldeto.arccustomerapp.model.diet.DietList;

public class DialogSelectionCallback implements ApiCallback {
    public final LogFoodDialog dialog;

    public DialogSelectionCallback(LogFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void scheduleLogWeightReminder(Context context, String itemName, String quantity, String calories, String proteins, String carbs, String fibres, String fats, String unitType, String mealType, String recipeID, String oID, boolean custom, int unitHint, int flag) {}

    @Override
    public void scheduleDietPlanReminder(Context context, String itemName, DietList mealItemObj) {}

    @Override
    public void scheduleCountReminder(Context context, String  recipeID, int unitHint, int flag) {}

    @Override
    public void scheduleWorkoutReminder(Context context, String searchQuery, String mealName, String calories, String proteins, String carbs, String fibres, int unitHint, int flag) {
        // The proteins argument fills the fourth slot of onCategorySelected, and calories, carbs,
        // fibres and unitHint are dropped. The listener is called before dismiss.
        dialog.listener.onCategorySelected(searchQuery, mealName, LogFoodDialog.selectedMealType, proteins, flag);
        dialog.dismiss();
    }
}
