/*
 * Runnable that advances ExercisesActivity's promo carousel by one item and reposts itself every
 * three seconds through the activity's promoHandler.
 */
package app.dashboard.workout;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

public class AutoScrollTask implements Runnable {
    public final ExercisesActivity activity;

    public AutoScrollTask(ExercisesActivity exercisesActivity) {
        this.activity = exercisesActivity;
    }

    @Override
    public void run() {
        ++activity.promoPosition;

        // Wraps past the last item: with 4 items, position 3 becomes 4, which is not below the
        // count, so it resets to 0.
        if (activity.promoPosition >= activity.horizontalRecyclerView.getAdapter().getItemCount()) {
            activity.promoPosition = 0;
        }

        activity.pageIndicator.setSelection(activity.promoPosition);
        activity.horizontalRecyclerView.smoothScrollToPosition(activity.promoPosition);

        // Reposts the activity's shared promoRunnable rather than this instance, creating it on
        // first use.
        if (activity.promoRunnable == null)
            activity.promoRunnable = new AutoScrollTask(activity);

        activity.promoHandler.postDelayed(activity.promoRunnable, 3 * 1000);
    }
}
