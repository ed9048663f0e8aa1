/*
 * Click listener that swaps the last-workout area of the body-part fragment from its details
 * button to the full last-workout card.
 */
package app.dashboard.workout;

import android.view.View;

import app.util.AppUtils;

public class FitnessViewToggleListener implements View.OnClickListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public FitnessViewToggleListener(BodyPartWiseWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    // hides the details button and shows the last workout card

    @Override
    public void onClick(View v) {
        AppUtils.hideViews(fragment.lastWorkoutDetailsButton);
        AppUtils.showViews(fragment.lastWorkoutCardLayout);
    }
}
