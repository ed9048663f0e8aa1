/*
 * Handles completion of a fitness subscription. When it succeeds, this reads today's aggregated
 * step count through the history client for the last signed-in account and hands the result to the
 * step count success and failure listeners. A failed subscription is only logged.
 */
package app.dashboard.home.listeners;

import android.util.Log;

import com.google.android.gms.fitness.data.DataType;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class StepSubscribeListener implements OnCompleteListener<Void> {
    public final HomeFragment fragment;

    public StepSubscribeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // read today's step total for the signed-in account
            Fitness.getHistoryClient(fragment.getActivity(), GoogleSignIn.getLastSignedInAccount(fragment.getActivity()))
                    .readDailyTotal(DataType.AGGREGATE_STEP_COUNT_DELTA)
                    .addOnSuccessListener(new StepCountSuccessListener(fragment))
                    .addOnFailureListener(new StepCountFailureListener(fragment));
        } else {
            // The task's exception is logged as the warning's cause, and no step read is made.
            Log.w("StepCounter", "There was a problem subscribing.", task.getException());
        }
    }
}
