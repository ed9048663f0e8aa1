package app.workout.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

/**
 * Any button starts the workout log for the record id that came from the log.
 */
public class ExerciseLogConfirmListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity.ExerciseLogDialog owner;

    public ExerciseLogConfirmListener(ExerciseLogActivity.ExerciseLogDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is ignored, so every button of the dialog has the same effect.
        ExerciseLogActivity.startWorkoutLog(owner.activity, owner.activity.recordIdFromLog);
    }
}
