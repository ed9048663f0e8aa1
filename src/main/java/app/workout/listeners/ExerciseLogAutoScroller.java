/*
 * Advances the activity's sponsored carousel by one page every 3000 ms, wrapping to the start, and
 * keeps the page indicator in step.
 */
package app.workout.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseLogAutoScroller implements Runnable {

    public final ExerciseLogActivity activity;

    public ExerciseLogAutoScroller(ExerciseLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Increment then wrap: with 3 items the position goes 0, 1, 2, 0.
        if (++activity.currentPosition >= activity.sponsoredRecycler.getAdapter().getItemCount()) {
            activity.currentPosition = 0;
        }
        activity.sponsoredPageIndicator.setSelection(activity.currentPosition);
        activity.sponsoredRecycler.smoothScrollToPosition(activity.currentPosition);
        // The repeat is posted through the activity's stored runnable, created here if absent, so
        // stopping the loop means removing that runnable from the handler.
        if (null == activity.scrollRunnable) {
            activity.scrollRunnable = new ExerciseLogAutoScroller(activity);
        }
        activity.handler.postDelayed(activity.scrollRunnable, 3000);
    }
}
