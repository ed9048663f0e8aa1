/*
 * Dialog button listener for ExercisesActivity: only the positive button ends the workout through
 * ExercisesActivity.exitWorkout, and negative or neutral presses do nothing here.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final ExercisesActivity activity;

    public ExitConfirmListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                ExercisesActivity.exitWorkout(activity);
                break;
        }
    }
}
