/*
 * On the positive button of the change goal dialog, hides the plan content on the diet day screen
 * and shows the empty layout. It then has the activity update its option buttons and picks the
 * empty-state text from their visibility. The dialog is dismissed on any button. The activity is
 * reached through ChangeGoalMenuListener and then DietDaysMenuListener.
 */
package app.diet.listeners;

import android.content.DialogInterface;
import android.view.View;

import app.util.AppUtils;

/**
 * Handles the change goal confirmation and switches the screen back to its empty goal state.
 */
public class ResetPlanConfirmListener implements DialogInterface.OnClickListener {

    public final ChangeGoalMenuListener parent;

    public ResetPlanConfirmListener(ChangeGoalMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            AppUtils.hideViews(parent.parent.activity.headerDivider,
                    parent.parent.activity.dietHeaderLayout,
                    parent.parent.activity.dietRecyclerView,
                    parent.parent.activity.earnedLayout,
                    parent.parent.activity.otherImage,
                    parent.parent.activity.noteText,
                    parent.parent.activity.planPdfLabel);
            AppUtils.showViews(parent.parent.activity.emptyLayout);
            // This runs before the check below, so the check sees the buttons' visibility after
            // this call.
            parent.parent.activity.updateOptionVisibility();
            // When getPlanButton, setCaloriesButton and startTrackingButton are all GONE, the
            // empty label is hidden and the no-plan text is shown. If any one is VISIBLE or only
            // INVISIBLE, the tracking prompt is shown instead.
            if (parent.parent.activity.getPlanButton.getVisibility() == View.GONE && parent.parent.activity.setCaloriesButton.getVisibility() == View.GONE
                    && parent.parent.activity.startTrackingButton.getVisibility() == View.GONE) {
                AppUtils.hideViews(parent.parent.activity.emptyLabel);
                parent.parent.activity.calculateGoalLabel.setText("No diet plan assigned yet");
            } else {
                AppUtils.showViews(parent.parent.activity.emptyLabel);
                parent.parent.activity.calculateGoalLabel.setText("In order to start your nutrition tracking, \ncalculate how much calories you need to eat");
            }
        }
        dialog.dismiss();
    }
}
