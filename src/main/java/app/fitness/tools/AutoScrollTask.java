/*
 * Advances the activity's horizontal carousel by one item on each run, wraps to the first item
 * after the last, keeps the page indicator in step, and re-posts itself on the activity's handler
 * every 3000 ms.
 */
package app.fitness.tools;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

public class AutoScrollTask implements Runnable {

    public final ToolActivity activity;

    public AutoScrollTask(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPosition++;
        // With 3 items, position 2 becomes 3, which reaches the count and wraps to 0.
        if (activity.currentPosition >= activity.horizontalRecyclerView.getAdapter().getItemCount()) {
            activity.currentPosition = 0;
        }

        activity.pageIndicator.setSelection(activity.currentPosition);
        activity.horizontalRecyclerView.smoothScrollToPosition(activity.currentPosition);
        // The runnable stored on the activity is created once here and then reused, so each
        // re-post goes through that one instance.
        if (activity.scrollRunnable == null)
            activity.scrollRunnable = new AutoScrollTask(activity);
        activity.handler.postDelayed(activity.scrollRunnable, 3000);
    }
}
