/*
 * Spinner listener for the secondary exercise option. It stores the selected label and value on
 * the activity and then calls onSelectionChanged.
 */
package app.dashboard.workout;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class SecondarySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final AutoPlayExerciseScreenActivity activity;

    public SecondarySpinnerListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only type id "2" (compared ignoring case) uses the lists. Position must be a valid index
        // in both secondaryLabels and secondaryValues. Every other type clears both fields to "".
        if (activity.exerciseTypeId.equalsIgnoreCase("2")) {
            activity.secondaryLabel = activity.secondaryLabels.get(position);
            activity.secondaryValue = activity.secondaryValues.get(position);
        } else {
            activity.secondaryLabel = "";
            activity.secondaryValue = "";
        }
        activity.onSelectionChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing
    }
}
