package app.dashboard.workout;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

/**
 * Answer to "Are you going for workout?": "Yes" starts the workout (check-in) flow; any other
 * button just closes the dialog.
 */
public class StartWorkoutConfirmListener implements DialogInterface.OnClickListener {

    public final ExercisesActivity activity;

    public StartWorkoutConfirmListener(ExercisesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.startWorkoutFlow();
        }
    }
}
