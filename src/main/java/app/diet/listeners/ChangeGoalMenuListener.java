/*
 * Handles the popup menu built by DietDaysMenuListener. Choosing changeGoal shows a cancelable
 * Yes/No confirmation whose clicks go to ResetPlanConfirmListener, which reaches the activity
 * through this listener's parent.
 */
package app.diet.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.hnw.dancity.R;

import app.util.AppUtils;

/**
 * Handles selections from the Change Goal menu item.
 */
public class ChangeGoalMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final DietDaysMenuListener parent;

    public ChangeGoalMenuListener(DietDaysMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.changeGoal) {
            AppUtils.showConfirmDialogCancelable(parent.activity, "Do you want to change your calories goal?",
                    "Change Goal", "Yes", "No", new ResetPlanConfirmListener(this), true, false);
        }
        // Returns false for every item, including changeGoal.
        return false;
    }
}
