/*
 * Records the chosen distance unit name and value only when the set type is 2, otherwise blanks
 * both, then always rebuilds the set log adapter.
 */
package app.workout.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogSecondarySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseLogActivity activity;

    public ExerciseLogSecondarySpinnerListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        if (activity.setTypeId.equalsIgnoreCase("2")) {
            // The same index reads the parallel name and value lists, so each must hold at least
            // as many entries as the spinner shows.
            activity.distanceUnitSelected = activity.distanceUnitNames.get(index);
            activity.distanceValueSelected = activity.distanceUnitValues.get(index);
        } else {
            activity.distanceUnitSelected = "";
            activity.distanceValueSelected = "";
        }
        activity.setupSetLogAdapter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
