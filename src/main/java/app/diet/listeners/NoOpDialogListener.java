package app.diet.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.PlanDialogHelper;

/**
 * Dialog listener that does nothing when a button is clicked.
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener {

    /**
     * The host is taken but not kept.
     */
    public NoOpDialogListener(PlanDialogHelper host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
