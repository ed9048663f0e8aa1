/*
 * Opens the recipe details screen for the item in a MealItemSheet and passes its id as the
 * recipeId extra. A dietPlan item passes its master item id, and a food item passes its item id.
 */
package app.diet.food.log;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.RecipeDetailsActivity;

public class RecipeOpenListener implements View.OnClickListener {

    public final MealItemSheet panel;

    public RecipeOpenListener(MealItemSheet panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(panel.getContext(), RecipeDetailsActivity.class);
        // For any other sourceType the screen starts without a recipeId extra.
        if (MealItemSheet.sourceType.equalsIgnoreCase("dietPlan"))
            intent.putExtra("recipeId", MealItemSheet.mealItem.getMasterItemId());
        else if (MealItemSheet.sourceType.equalsIgnoreCase("food"))
            intent.putExtra("recipeId", MealItemSheet.foodItem.getItemId());
        panel.startActivity(intent);
    }

}
