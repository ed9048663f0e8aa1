/*
 * Opens the macros calculator from the diet day screen with screenType set to dietPlan. This is
 * the same extra key the calorie goal listeners use with calculate or manual.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.MacrosCalculatorActivity;

/**
 * Opens the macros calculator for the diet plan screen.
 */
public class MacrosCalculatorClickListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public MacrosCalculatorClickListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MacrosCalculatorActivity.class);
        intent.putExtra("screenType", "dietPlan");
        activity.startActivity(intent);
    }
}
