/*
 * Advances the activity's carousel by one page every 3000 ms, wrapping to the start, and keeps the
 * page indicator in step.
 */
package app.workout.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWOAutoScroller implements Runnable {

    public final LogWOActivity activity;

    public LogWOAutoScroller(LogWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Increment then wrap: with 4 items the position goes 0, 1, 2, 3, 0.
        if (++activity.currentPosition >= activity.recyclerView.getAdapter().getItemCount()) {
            activity.currentPosition = 0;
        }
        activity.pageIndicator.setSelection(activity.currentPosition);
        activity.recyclerView.smoothScrollToPosition(activity.currentPosition);
        // The repeat is posted through the activity's stored runnable, created here if absent, so
        // stopping the loop means removing that runnable from the handler.
        if (null == activity.scrollRunnable) {
            activity.scrollRunnable = new LogWOAutoScroller(activity);
        }
        activity.handler.postDelayed(activity.scrollRunnable, 3000);
    }
}
