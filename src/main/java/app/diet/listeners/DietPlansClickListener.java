/*
 * Opens the plans screen from the diet day screen with the string extra Type set to DIET_PLANS.
 * The screen is started with plain startActivity, so no result comes back.
 */
package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

/**
 * Navigates the user to the diet plan list.
 */
public class DietPlansClickListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public DietPlansClickListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PlansActivity.class);
        intent.putExtra("Type", "DIET_PLANS");
        activity.startActivity(intent);
    }
}
