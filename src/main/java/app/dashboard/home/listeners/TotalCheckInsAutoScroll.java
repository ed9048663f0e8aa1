/*
 * Cycles the check-ins banner every three seconds. Each run moves to the next banner, wraps to the
 * first after the last, updates the page indicator and reposts the activity's stored runnable on
 * its handler.
 */
package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class TotalCheckInsAutoScroll implements Runnable {
    
    public final TotalCheckInsActivity activity;
    
    @Override
    public void run() {
        activity.currentPage = (activity.currentPage + 1);// slide never ends
        if (activity.currentPage >= activity.bannerRecycler.getAdapter().getItemCount()) {
            activity.currentPage = 0;
        }
        activity.pageIndicator.setSelection(activity.currentPage);
        activity.bannerRecycler.smoothScrollToPosition(activity.currentPage);
        
        // The runnable is created once and then reused, so one instance keeps reposting itself.
        // For example, with 3 banners the pages go 1, 2, 0, 1.
        if (activity.scrollRunnable == null)
            activity.scrollRunnable = new TotalCheckInsAutoScroll(activity);
        activity.handler.postDelayed(activity.scrollRunnable, 3000);
    }
    
    public TotalCheckInsAutoScroll(TotalCheckInsActivity activity) {
        this.activity = activity;
    }
}
