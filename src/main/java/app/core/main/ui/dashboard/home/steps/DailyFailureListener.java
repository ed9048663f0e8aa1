/*
 * Handles a failed read of the daily step total by closing the wait dialog, showing 0 and logging
 * the message.
 */
package app.core.main.ui.dashboard.home.steps;

import com.google.android.gms.tasks.OnFailureListener;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;

import app.util.AppUtils;
import app.util.Logger;

/**
 * The step total could not be read: the count shows 0.
 */
public class DailyFailureListener implements OnFailureListener {
    public final StepCountActivity activity;

    public DailyFailureListener(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The dialog is closed first so it does not stay up after the failure.
        AppUtils.dismissProgressDialog(activity);
        activity.stepCountText.setText("0");
        Logger.logError("Read daily steps " + e.getLocalizedMessage());
    }
}
