package app.diet.listeners;

import android.content.DialogInterface;

import app.presenter.diet.DietDaysPresenter;
import app.util.AppUtils;

/**
 * Sends the request that removes the current goal when a dialog button is clicked.
 */
public class DeleteGoalConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteGoalClickListener parent;

    public DeleteGoalConfirmListener(DeleteGoalClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stored on the activity before the request, so the response handler can read it; "1" is
        // the value sent as the last argument.
        parent.activity.defaultText = "1";
        AppUtils.showPleaseWait(parent.activity);
        DietDaysPresenter creatingPresenter = new DietDaysPresenter(parent.activity);
        creatingPresenter.view = parent.activity;
        // All goal fields are sent empty, so the request carries only the flag in the last
        // argument.
        creatingPresenter.updateDiet("", "", "", "", "", "", "",
                "", "", "", "", "", "", parent.activity.defaultText);
    }
}
