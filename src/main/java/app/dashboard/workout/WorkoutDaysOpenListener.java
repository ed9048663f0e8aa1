/*
 * Click listener that opens the workout days screen from the body-part fragment, passing the
 * check-in id, the category id and a fixed screenType value.
 */
package app.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;

public class WorkoutDaysOpenListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public WorkoutDaysOpenListener(BodyPartWiseWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    // opens the workout days screen

    @Override
    public void onClick(View v) {
        // True only when the start button currently shows the lbl_workout_start label; this flag
        // is sent as makeSilentCall, so the button's text decides that extra.
        boolean value = fragment.startWorkoutButton.getText().toString().equals(fragment.getResources().getString(R.string.lbl_workout_start));
        Intent intent = new Intent(fragment.getActivity(), WorkoutDaysActivity.class);
        intent.putExtra("checkInID", fragment.workoutData.getCheckInId());
        intent.putExtra("categoryId", fragment.categoryId);
        intent.putExtra("makeSilentCall", value);
        intent.putExtra("screenType", "bardPartWiseFragment");
        fragment.startActivity(intent);
    }
}
