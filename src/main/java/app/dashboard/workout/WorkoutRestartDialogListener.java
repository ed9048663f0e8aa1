/*
 * Dialog handler that passes the user's choice to the static handlers on
 * AutoPlayExerciseScreenActivity, using the activity held by ConfirmDialogHandler.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class WorkoutRestartDialogListener implements DialogInterface.OnClickListener {

    public final AutoPlayExerciseScreenActivity.ConfirmDialogHandler dialogHolder;

    public WorkoutRestartDialogListener(AutoPlayExerciseScreenActivity.ConfirmDialogHandler dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE maps to the positive handler. Negative, neutral and any other value
        // all go to handleNegativeChoice.
        if(which == DialogInterface.BUTTON_POSITIVE) {
            AutoPlayExerciseScreenActivity.handlePositiveChoice(dialogHolder.activity);
        } else {
            AutoPlayExerciseScreenActivity.handleNegativeChoice(dialogHolder.activity);
        }
    }
}
