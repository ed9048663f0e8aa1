/*
 * On click, asks the user to confirm deleting an existing goal, noting that logged food data
 * stays. The dialog gets a Yes label and an empty second label, and its clicks go to
 * DeleteGoalConfirmListener, which reads the activity back through this listener.
 */
package app.diet.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;

import app.util.AppUtils;

/**
 * Prompts the user before deleting an existing calorie goal.
 */
public class DeleteGoalClickListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public DeleteGoalClickListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showConfirmDialog(activity,
                "If you have an existing goal, it would be deleted. All your logged food data, if any, would be still available. Click on 'Yes' to proceed",
                "Alert", "Yes", "", new DeleteGoalConfirmListener(this));
    }
}
