/*
 * Click listener that opens the body stats details screen in its recorded-workouts mode, using the
 * fragment's host activity as the intent context.
 */
package app.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.profile.BodyStatsDetailsActivity;

public class RecordedWorkoutsClickListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public RecordedWorkoutsClickListener(BodyPartWiseWorkoutFragment fragment) {
        this.fragment = fragment;

    }

    // opens the recorded workouts list

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), BodyStatsDetailsActivity.class);
        // The title is sent empty, and the type value RECORDED_WORKOUTS is what sets this launch
        // apart.
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");
        fragment.startActivity(intent);
    }
}
