/*
 * Spinner listener that copies the chosen exercise item into the auto-play activity's selection
 * fields and then asks the activity to refresh.
 */
package app.dashboard.workout;

import android.view.View;
import android.widget.AdapterView;

import com.zaldeto.arccustomerapp.view.dashboard.workout.AutoPlayExerciseScreenActivity;

public class ExerciseSelectionListener implements AdapterView.OnItemSelectedListener {
    public final AutoPlayExerciseScreenActivity activity;

    // callback on spinner item selection

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is used only when selectionType is "2", compared ignoring case. It
        // indexes the parallel itemIds and itemNames lists, so both must hold an entry at every
        // position; any other type clears the selection to empty strings.
        if (this.activity.selectionType.equalsIgnoreCase("2")) {
            this.activity.selectedItemId = this.activity.itemIds.get(position);
            this.activity.selectedItemName = this.activity.itemNames.get(position);
            this.activity.refreshSelection();
        } else {
            this.activity.selectedItemId = "";
            this.activity.selectedItemName = "";
            this.activity.refreshSelection();
        }

    }

    public ExerciseSelectionListener(AutoPlayExerciseScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
