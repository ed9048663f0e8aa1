/*
 * Advances the diet plan carousel by one page, wrapping to the first page after the last, and
 * moves the page selector to match. It then reposts the stored runnable on the activity's handler
 * with a 3000 ms delay, so it repeats until removed from that handler.
 */
package app.diet.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietPlanActivity;

/**
 * Advances the diet plan carousel by one page and schedules the next step in 3 seconds.
 */
public class CarouselAutoScroller implements Runnable {

    public final DietPlanActivity activity;

    public CarouselAutoScroller(DietPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentPage = activity.currentPage + 1;

        // With 4 items, page 3 becomes 4, which is not below the count, so it wraps to 0.
        if (activity.currentPage >= activity.carouselView.getAdapter().getItemCount()) {
            activity.currentPage = 0;
        }

        activity.pageSelector.setSelection(activity.currentPage);
        activity.carouselView.smoothScrollToPosition(activity.currentPage);

        if (activity.autoScrollRunnable == null) {
            activity.autoScrollRunnable = new CarouselAutoScroller(activity);
        }
        activity.scrollHandler.postDelayed(activity.autoScrollRunnable, 3000);
    }
}
