/*
 * Handles the Add Meal popup item by resetting the meal sheet's static fields to blank, non-edit
 * values and then showing a new sheet that cannot be cancelled, through the host activity's
 * fragment manager.
 */
package app.diet.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.PlanMenuHelper;
import com.hnw.dancity.R;

import app.diet.food.log.AddMealFragment;

/**
 * Opens the add meal sheet when the Add Meal menu item is selected.
 */
public class AddMealMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final PlanMenuHelper host;

    public AddMealMenuListener(PlanMenuHelper host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.addMeal) {
            // Static fields keep their values between sheets, so they are reset before the new
            // sheet is created.
            AddMealFragment.mealName = "";
            AddMealFragment.mealTime = "";
            AddMealFragment.mealNote = "";
            AddMealFragment.isEditMode = false;
            AddMealFragment sheet = new AddMealFragment();
            sheet.setCancelable(false);
            sheet.show(host.activity.getSupportFragmentManager(), "");
        }
        // Returns false for every item, including addMeal.
        return false;
    }
}
