/*
 * On any dialog button, sets the activity's reset flag to 1 and shows a wait indicator. It then
 * sends an update through a new presenter whose view is the activity, with every other argument
 * empty.
 */
package app.diet.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity.ResetDialogHelper;

import app.presenter.diet.DietDaysPresenter;
import app.util.AppUtils;

/**
 * Sends the diet reset through the presenter when a dialog button is clicked.
 */
public class ResetDietConfirmListener implements DialogInterface.OnClickListener {

    public final ResetDialogHelper host;

    public ResetDietConfirmListener(ResetDialogHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is stored on the activity first and then passed as the last update argument, so
        // the activity keeps the value that was sent.
        host.activity.resetState = "1";
        AppUtils.showPleaseWait(host.activity);
        DietDaysPresenter creatingPresenter = new DietDaysPresenter(host.activity);
        creatingPresenter.view = host.activity;
        creatingPresenter.updateDiet("", "", "", "", "", "", "",
                "", "", "", "", "", "", host.activity.resetState);
    }
}
