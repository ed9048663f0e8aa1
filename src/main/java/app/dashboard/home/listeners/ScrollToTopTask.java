/*
 * Resets the analysis screen's scroll to the top, then dismisses the progress dialog. On the first
 * page, when graph data exists, it first scrolls smoothly down to the graph list.
 */
package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;

import app.util.AppUtils;

public class ScrollToTopTask implements Runnable {
    
    public final BodyPartAnalysisActivity activity;
    
    @Override
    public void run() {
        // The jump to 0 comes first so the smooth scroll starts from the top.
        activity.dataScrollView.scrollTo(0, 0);
        if (activity.volumeGraphData.getVolumeGraphs().size() > 0) {
            if (activity.pageIndex == 1) {
                activity.dataScrollView.smoothScrollTo(0, activity.graphRecycler.getTop());
            }
        }
        
        AppUtils.dismissProgressDialog(activity);
    }
    
    public ScrollToTopTask(BodyPartAnalysisActivity activity) {
        this.activity = activity;
    }
}
