/*
 * Records success by saving gFitIsOn as false and logging a debug line.
 */
package app.core.main.ui.dashboard.home.steps;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;

import app.util.Logger;
import app.util.Preferences;

/**
 * Google Fit was disabled for the account: the setting is stored off.
 */
public class ReadDataSuccessListener implements OnSuccessListener<Void> {
    public final StepCountActivity activity;

    public ReadDataSuccessListener(StepCountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
        // Only the success path clears the flag, so a failed attempt leaves the stored setting as
        // it was.
        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, false);
        Logger.logDebug("Google Fit disabled");
    }
}
