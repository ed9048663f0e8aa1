/*
 * Selection callback from the body-part adapter that stores the chosen ids and names on the
 * fragment as emptyValue and blankValue, and shows the start controls only while something is
 * chosen.
 */
package app.dashboard.workout;

import app.util.AppUtils;
import app.workout.log.adapter.BodyPartAdapter;

public class WorkoutNameCallback implements BodyPartAdapter.OnSelectionChangedListener {
    public final BodyPartWiseWorkoutFragment fragment;

    public WorkoutNameCallback(BodyPartWiseWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    // stores the selected body part ids and names and toggles the start views

    @Override
    public void onSelectionChanged(String bodyPartIds, String bodyPartNames) {
        // The length check runs before trimming, so an id string made only of spaces counts as
        // chosen yet stores "".
        if (bodyPartIds.length() > 0) {
            fragment.emptyValue = bodyPartIds.trim();
            fragment.blankValue = bodyPartNames.trim();
            AppUtils.showViews(fragment.startWorkoutLayout, fragment.startWorkoutButton);
        } else {
            fragment.emptyValue = "";
            fragment.blankValue = "";
            AppUtils.hideViews(fragment.startWorkoutLayout, fragment.startWorkoutButton);
        }
    }
}
