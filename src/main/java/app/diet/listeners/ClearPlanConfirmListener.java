package app.diet.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.PlanRemoveHelper;

/**
 * Clears the plan when the positive button is clicked, then dismisses the dialog.
 */
public class ClearPlanConfirmListener implements DialogInterface.OnClickListener {

    public final PlanRemoveHelper host;

    public ClearPlanConfirmListener(PlanRemoveHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button clears the plan.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            host.activity.clearPlan();
        }
        // The dialog closes whichever button was pressed.
        dialog.dismiss();
    }
}
