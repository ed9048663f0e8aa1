package app.dashboard.workout;

import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

/**
 * Moves the carousel forward by one every 3 seconds, going back to 0 after the last item, and then
 * schedules itself again.
 */
public class AutoScrollTask implements Runnable {
    public final ExercisesActivity activity;

    public AutoScrollTask(ExercisesActivity exercisesActivity) {
        this.activity = exercisesActivity;
    }

    @Override
    public void run() {
        ++activity.autoScrollPosition;

        // If the adapter has zero items, the position resets to 0 on every tick.
        if (activity.autoScrollPosition >= activity.autoScrollList.getAdapter().getItemCount()) {
            activity.autoScrollPosition = 0;
        }

        activity.autoScrollIndicator.setSelection(activity.autoScrollPosition);
        activity.autoScrollList.smoothScrollToPosition(activity.autoScrollPosition);

        if (activity.autoScrollTask == null)
            activity.autoScrollTask = new AutoScrollTask(activity);

        // Re-posts itself every time, so the loop runs until its callbacks are removed from the
        // handler.
        activity.autoScrollHandler.postDelayed(activity.autoScrollTask, 3 * 1000);
    }
}
