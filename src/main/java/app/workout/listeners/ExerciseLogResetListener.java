/*
 * Answers a reset prompt: both buttons clear the log fields. Only the positive one also empties
 * logSetKey and then requests a check-in, so the check-in runs with the key already empty.
 */
package app.workout.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogResetListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity activity;

    public ExerciseLogResetListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            ExerciseLogActivity.resetLogFields(activity);
            activity.logSetKey = "";
            ExerciseLogActivity.requestCheckIn(activity);
        } else {
            ExerciseLogActivity.resetLogFields(activity);
        }
    }
}
