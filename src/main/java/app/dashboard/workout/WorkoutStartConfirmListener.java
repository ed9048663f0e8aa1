/*
 * Dialog listener for the change-workout prompt: it starts the exercises screen with the selection
 * stored on the fragment, reached through the owning WorkoutStartClickListener.
 */
package app.dashboard.workout;

import android.content.DialogInterface;

import com.hnw.dancity.R;

public class WorkoutStartConfirmListener implements DialogInterface.OnClickListener {
    public final WorkoutStartClickListener owner;

    public WorkoutStartConfirmListener(WorkoutStartClickListener owner) {
        this.owner = owner;
    }

    //callback called when click on confirm

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The start-label check is read again at click time, so it reflects the button's text when
        // the dialog is answered.
        boolean value = owner.fragment.startWorkoutButton.getText().toString().equals(owner.fragment.getResources().getString(R.string.lbl_workout_start));
        BodyPartWiseWorkoutFragment.startExercisesActivity(owner.fragment, value,
                owner.fragment.emptyValue, owner.fragment.blankValue, true);
    }
}
