/*
 * Logs a warning with the exception when reading the daily step total fails; the fragment argument
 * is not kept.
 */
package app.dashboard.home.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class StepCountFailureListener implements OnFailureListener {
    public StepCountFailureListener(HomeFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("StepCounter", "There was a problem getting the step count.", e);
    }
}
