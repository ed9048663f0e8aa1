/*
 * Opens a screen for the exercise at the tapped row. A global flag in AppApplication picks either
 * the workout details screen or the exercise log screen. The log screen receives the exercise id,
 * title, workout id, set type and the adapter's flags, plus plan values for personalized workouts.
 */
package app.workout.log.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseClickListener implements View.OnClickListener {
    public final WorkoutExerciseAdapter adapter;
    public final WorkoutDO workout;
    public final WorkoutExerciseAdapter.WorkoutViewHolder itemHolder;

    public ExerciseClickListener(WorkoutExerciseAdapter adapter, WorkoutDO workout,
                                  WorkoutExerciseAdapter.WorkoutViewHolder itemHolder) {
        this.adapter = adapter;
        this.workout = workout;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        // The row index comes from the view's tag, which the adapter must set to an Integer.
        int position = (int) v.getTag();
        if (AppApplication.showWorkoutDetails) {
            // This intent is stored in adapter.intent, so it replaces whatever the adapter held
            // there.
            adapter.intent = new Intent(adapter.context, WorkoutDetailsActivity.class);
            adapter.intent.putExtra("excerciseId", adapter.workouts.get(position).getCustomerWorkoutExerciseId());
            adapter.intent.putExtra("woList", true);
            adapter.context.startActivity(adapter.intent);
        } else {
            Intent next = new Intent(adapter.context, ExerciseLogActivity.class);
            next.putExtra("excerciseId", adapter.workouts.get(position).getCustomerWorkoutExerciseId());
            next.putExtra("title", adapter.workouts.get(position).getCustomerWorkoutExercise());
            next.putExtra("isPersonalized", adapter.isPersonalized);
            next.putExtra("performanceFlow", adapter.performanceFlow);
            next.putExtra("customerWorkoutId", adapter.workouts.get(position).getCustomerWorkoutId());
            // Personalized workouts also pass the workout's sets and time values, plus the reps
            // and weight currently typed in the holder captured at construction, trimmed.
            if (adapter.isPersonalized) {
                next.putExtra("sets", workout.getCustomerWorkoutExerciseSets());
                next.putExtra("reps", itemHolder.repsInput.getText().toString().trim());
                next.putExtra("weight", itemHolder.weightInput.getText().toString().trim());
                next.putExtra("time", workout.getCustomerWorkoutExerciseTime());
            }
            // Without a check-in id, no "checkInID" extra is added at all, so the receiving screen
            // finds it absent.
            if (adapter.checkInId != null) {
                next.putExtra("checkInID", adapter.checkInId);
            }
            next.putExtra("canViewDetails", adapter.canViewDetails);
            next.putExtra("setType", adapter.workouts.get(position).getSetType());
            adapter.context.startActivity(next);
        }
    }
}
