package app.diet.food.log;

import android.content.Context;

import app.util.ApiCallback;

import com.zaldeto.arccustomerapp.model.diet.DietList;

/**
 * Callback for LogFoodDialog. Only meal selection is handled; the other selection events are
 * ignored.
 */
public class DialogSelectionCallback implements ApiCallback {
    public final LogFoodDialog dialog;

    public DialogSelectionCallback(LogFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onMealItemSelected(Context context, String itemName, String quantity, String calories, String proteins, String carbs, String fibres, String fats, String unitType, String mealType, String recipeID, String oID, boolean custom, int unitHint, int flag) {}

    @Override
    public void onDietItemSelected(Context context, String itemName, DietList mealItemObj) {}

    @Override
    public void onRecipeSelected(Context context, String  recipeID, int unitHint, int flag) {}

    /**
     * Passes the choice to the dialog's listener, using the dialog's static selected meal type,
     * then closes the dialog. The listener must be set, or a NullPointerException occurs before
     * dismiss.
     */
    @Override
    public void onMealSelected(Context context, String searchQuery, String mealName, String calories, String proteins, String carbs, String fibres, int unitHint, int flag) {
        dialog.listener.onFoodChosen(searchQuery, mealName, LogFoodDialog.selectedMealType, proteins, flag);
        dialog.dismiss();
    }
}
