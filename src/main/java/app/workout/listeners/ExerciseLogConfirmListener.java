package app.workout.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

/**
 * "Yes" to "delete this log?": deletes the record that came from the log.
 */
public class ExerciseLogConfirmListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity activity;

    public ExerciseLogConfirmListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only "Yes" deletes the logged entry; "No" just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ExerciseLogActivity.startWorkoutLog(activity, activity.recordIdFromLog);
        }
    }
}
