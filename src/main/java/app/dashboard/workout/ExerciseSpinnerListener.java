/*
 * Spinner listener for the primary exercise option. It copies the chosen label and value into the
 * activity, then tells the activity that the selection changed.
 */
package app.dashboard.workout;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AutoPlayExerciseScreenActivity activity;

    public ExerciseSpinnerListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For type ids "2", "6" and "7" (compared ignoring case), position indexes the parallel
        // lists primaryLabels and primaryValues, so both lists must hold at least position+1
        // entries. Any other type clears both fields to "". onSelectionChanged runs in every case.
        if (activity.exerciseTypeId.equalsIgnoreCase("2") || activity.exerciseTypeId.equalsIgnoreCase("6") || activity.exerciseTypeId.equalsIgnoreCase("7")) {
            activity.primaryLabel = activity.primaryLabels.get(position);
            activity.primaryValue = activity.primaryValues.get(position);
        } else {
            activity.primaryLabel = "";
            activity.primaryValue = "";
        }
        activity.onSelectionChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing
    }
}
