/*
 * Dialog handler for the workout-completed prompt. On the positive button it dismisses the dialog
 * and finishes the workout for the player listener's activity.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class WorkoutEndDialogListener implements DialogInterface.OnClickListener {

    public final VideoPlaybackListener playerListener;

    public WorkoutEndDialogListener(VideoPlaybackListener playerListener) {
        this.playerListener = playerListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other buttons are ignored, so the dialog stays open unless it is cancelled another way.
        if(which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            AutoPlayExerciseScreenActivity.finishWorkout(playerListener.activity);
        }
    }
}
