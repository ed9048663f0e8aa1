/*
 * Click listener for the body-part fragment's start button: it either asks for confirmation before
 * replacing today's workout or starts the exercises screen at once with the stored selection.
 */
package app.dashboard.workout;

import android.view.View;

import app.util.AppUtils;
import com.hnw.dancity.R;

public class WorkoutStartClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public WorkoutStartClickListener(BodyPartWiseWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    // asks before replacing today's workout, otherwise starts the selected one

    @Override
    public void onClick(View v) {
        boolean value = fragment.startWorkoutButton.getText().toString().equals(fragment.getResources().getString(R.string.lbl_workout_start));
        // Example: when the button shows lbl_workout_start and today's id is "12", the dialog
        // appears and WorkoutStartConfirmListener starts later; when the id is "" or the label
        // differs, it starts now.
        if (value && !fragment.workoutData.getTodayWOID().equals(""))
            AppUtils.showConfirmDialog(fragment.getActivity(),
                    fragment.getResources().getString(R.string.lbl_changing_your_workout),
                    fragment.getResources().getString(R.string.lbl_changing_workout), "OK", "CANCEL",
                    new WorkoutStartConfirmListener(this));
        else
            BodyPartWiseWorkoutFragment.startExercisesActivity(fragment, value, fragment.emptyValue, fragment.blankValue, true);
    }
}
