/*
 * Click listener that opens WorkoutDaysActivity from the fitness tab fragment with screenType set
 * to fitnessTabFragment. It uses getActivity() as the context, so the fragment must be attached
 * when clicked.
 */
package app.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;

public class OpenWorkoutDaysListener implements View.OnClickListener {
    public final FitnessTabFragment _this;

    public OpenWorkoutDaysListener(FitnessTabFragment fitnessTabFragment) {
        _this = fitnessTabFragment;
    }

    @Override
    public void onClick(View v) {
        Intent woPlanIntent = new Intent(_this.getActivity(), WorkoutDaysActivity.class);
        woPlanIntent.putExtra("screenType", "fitnessTabFragment");
        _this.startActivity(woPlanIntent);
    }
}
