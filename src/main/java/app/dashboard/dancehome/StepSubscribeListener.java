/*
 * Runs after the step-count subscription finishes. On success it reads today's step total from the
 * fitness history of the last signed-in Google account and hands the result to
 * StepCountSuccessListener or StepCountFailureListener. A failed subscription is only logged.
 */
package app.dashboard.dancehome;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class StepSubscribeListener implements OnCompleteListener<Void> {

    public final DanceHomeFragment fragment;

    public StepSubscribeListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // The daily read starts only after a successful subscription, so failure to subscribe
            // skips it entirely.
            Fitness.getHistoryClient(fragment.getActivity(), GoogleSignIn.getLastSignedInAccount(fragment.getActivity()))
                    .readDailyTotal(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(new StepCountSuccessListener(fragment))
                    .addOnFailureListener(new StepCountFailureListener(fragment));
        } else {
            Log.w("StepCounter", "There was a problem subscribing.", task.getException());
        }
    }
}
