/*
 * Logs a warning under the StepCounter tag when reading the daily step total fails; the fragment
 * argument is unused.
 */
package app.dashboard.dancehome;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class StepCountFailureListener implements OnFailureListener {
    public StepCountFailureListener(DanceHomeFragment fragment) {
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("StepCounter", "There was a problem getting the step count.", e);
    }
}
