package app.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.PlansActivity;

/**
 * Start button on the body-part screen.
 */
public class WorkoutPlanClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public WorkoutPlanClickListener(BodyPartWiseWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    // opens the plans when not personalized, otherwise starts today's workout

    @Override
    public void onClick(View v) {
        // The value "0" means the plan is not personalized, so the user is sent to pick a workout
        // plan.
        if (fragment.workoutData.getIsPersonalized().equals("0")) {
            Intent intent = new Intent(fragment.getActivity(), PlansActivity.class);
            intent.putExtra("Type", "WORKOUT_PLANS");
            fragment.startActivity(intent);
        } else {
            // When workoutInProgress is set, the id and name come from AppApplication instead of
            // today's workout. The last argument is true when the shown name differs from today's.
            boolean value = AppApplication.workoutInProgress;
            BodyPartWiseWorkoutFragment.startExercisesActivity(fragment, value,
                    value ? AppApplication.selectedWorkoutId : fragment.workoutData.getTodayWOID(),
                    AppApplication.workoutInProgress ? AppApplication.sessionRecorded : fragment.workoutData.getTodayWOName(),
                    !fragment.todayWorkout.getText().toString().equals(fragment.workoutData.getTodayWOName()));
        }
    }
}
