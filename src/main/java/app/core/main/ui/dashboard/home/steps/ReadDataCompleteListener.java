/*
 * Closes the wait dialog when the task ends, whether it succeeded or failed.
 */
package app.core.main.ui.dashboard.home.steps;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;

import app.util.AppUtils;

/**
 * Disabling Google Fit has finished, either way: the wait dialog goes.
 */
public class ReadDataCompleteListener implements OnCompleteListener<Void> {
    public final StepCountActivity activity;

    public ReadDataCompleteListener(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // This runs for both outcomes, so the dialog cannot outlast the task.
        AppUtils.dismissProgressDialog(activity);
    }
}
