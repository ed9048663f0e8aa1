/*
 * Records the chosen time unit name and value when the activity's set type is 2, 6 or 7, and
 * blanks both for any other type. It then rebuilds the set log adapter either way, so rows pick up
 * the change.
 */
package app.workout.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogPrimarySpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseLogActivity activity;

    public ExerciseLogPrimarySpinnerListener(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        if (activity.setTypeId.equalsIgnoreCase("2") || activity.setTypeId.equalsIgnoreCase("6") || activity.setTypeId.equalsIgnoreCase("7")) {
            // The spinner index is used in both parallel lists, so each must hold at least as many
            // entries as the spinner shows.
            activity.timeUnitSelected = activity.timeUnitNames.get(index);
            activity.timeValueSelected = activity.timeUnitValues.get(index);
        } else {
            activity.timeUnitSelected = "";
            activity.timeValueSelected = "";
        }

        activity.setupSetLogAdapter();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}
}
