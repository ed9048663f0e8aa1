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
        // defaultText is the success dialog's negative-button label, so it stays empty; "1" is
        // the value sent as the last argument.
        parent.activity.defaultText = "";
        AppUtils.showPleaseWait(parent.activity);
        DietDaysPresenter creatingPresenter = new DietDaysPresenter(parent.activity);
        creatingPresenter.view = parent.activity;
        // All goal fields are sent empty, so the request carries only the flag in the last
        // argument.
        creatingPresenter.updateDiet("", "", "", "", "", "", "",
                "", "", "", "", "", "", "1");
    }
}
