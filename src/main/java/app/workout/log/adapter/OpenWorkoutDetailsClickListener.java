/*
 * Opens WorkoutDetailsActivity for the exercise in the tapped row, using the view's Integer tag as
 * an index into the adapter's exercises list.
 */
package app.workout.log.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

public class OpenWorkoutDetailsClickListener implements View.OnClickListener {

    public final ExerciseListAdapter adapter;
    public OpenWorkoutDetailsClickListener(ExerciseListAdapter exerciseListAdapter) {
        this.adapter = exerciseListAdapter;
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        Intent woIntent = new Intent(adapter.context, WorkoutDetailsActivity.class);
        // The extra keys are plain strings, so the receiving activity must read exactly
        // excerciseId and woList.
        woIntent.putExtra("excerciseId", adapter.exercises.get(pos).getCustomerWorkoutExerciseId());
        woIntent.putExtra("woList", true);
        adapter.context.startActivity(woIntent);
    }
}
