/*
 * Logs the failure message and changes nothing else.
 */
package app.core.main.ui.dashboard.home.steps;

import com.google.android.gms.tasks.OnFailureListener;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;

import app.util.Logger;

/**
 * Disabling Google Fit failed; only logged.
 */
public class ReadDataFailureListener implements OnFailureListener {
    public final StepCountActivity activity;

    public ReadDataFailureListener(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The stored gFitIsOn setting keeps its old value on this path.
        Logger.logError("Disable get fit " + e.getLocalizedMessage());
    }
}
