package app.diet.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.PlanRemoveHelper;

/**
 * Removes the plan when the positive button is clicked, then dismisses the dialog.
 */
public class RemovePlanConfirmListener implements DialogInterface.OnClickListener {

    public final PlanRemoveHelper host;

    public RemovePlanConfirmListener(PlanRemoveHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative and neutral buttons only close the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            host.activity.removePlan();
        }
        // Dismissal follows removal so both paths close the dialog.
        dialog.dismiss();
    }
}
