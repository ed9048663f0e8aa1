/*
 * Starts the calorie goal screen with screenType set to manual and saveApiCall set to true. It
 * matches CalculateGoalClickListener except for the screenType value.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

/**
 * Opens the calorie goal screen in manual mode.
 */
public class ManualGoalClickListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public ManualGoalClickListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CalorieGoalActivity.class);
        intent.putExtra("screenType", "manual");
        intent.putExtra("saveApiCall", true);
        // This is a plain startActivity, so the diet day screen gets no result back when the goal
        // screen closes.
        activity.startActivity(intent);
    }
}
