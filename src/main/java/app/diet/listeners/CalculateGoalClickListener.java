/*
 * Starts the calorie goal screen from the diet day screen with the string extra screenType set to
 * calculate and the boolean extra saveApiCall set to true.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

/**
 * Opens the calorie goal screen in calculate mode.
 */
public class CalculateGoalClickListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public CalculateGoalClickListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CalorieGoalActivity.class);
        // ManualGoalClickListener sends the same two extras and differs only in this value.
        intent.putExtra("screenType", "calculate");
        intent.putExtra("saveApiCall", true);
        activity.startActivity(intent);
    }
}
