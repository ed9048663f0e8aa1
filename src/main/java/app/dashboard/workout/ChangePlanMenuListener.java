/*
 * Popup-menu listener on the workout days screen. For the change-plan item it asks for
 * confirmation in a cancelable dialog, and WorkoutDaysHideViewsListener handles the answer by
 * reading this listener's activity.
 */
package app.dashboard.workout;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;

public class ChangePlanMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final WorkoutDaysActivity activity;

    public ChangePlanMenuListener(WorkoutDaysActivity activity) {
        this.activity = activity;
    }

    //callback called when click on plan menu to confirm changing the plan

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.changeWOPlan) {
            AppUtils.showConfirmDialogCancelable(activity,
                    "Do you want to change your plan?",
                    "Change Plan",
                    "Yes",
                    "No",
                    new WorkoutDaysHideViewsListener(this),
                    true, false);
        }
        // Returns false for every item, including the handled one, so the click is reported as not
        // consumed.
        return false;
    }
}
