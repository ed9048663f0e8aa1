/*
 * Handles a two-way prompt in the exercise log. The positive button (-1 is
 * DialogInterface.BUTTON_POSITIVE) requests a check-in, and any other button clears the log fields
 * instead.
 */
package app.workout.listeners;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogDialogListener implements DialogInterface.OnClickListener {

    public final ExerciseLogActivity activity;

    public ExerciseLogDialogListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            ExerciseLogActivity.requestCheckIn(activity);
        } else {
            ExerciseLogActivity.resetLogFields(activity);
        }
    }
}
