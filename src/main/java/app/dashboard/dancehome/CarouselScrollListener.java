/*
 * Keeps the fragment's pageIndex and page indicator in step with the ad carousel when the user
 * scrolls. CarouselAutoScroller therefore continues from the page actually shown.
 */
package app.dashboard.dancehome;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselScrollListener extends RecyclerView.OnScrollListener {

    public final DanceHomeFragment fragment;

    public CarouselScrollListener(DanceHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast requires the carousel to use a LinearLayoutManager; the first visible item
            // counts as the current page.
            fragment.pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            fragment.adsPageIndicator.setSelection(fragment.pageIndex);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This also runs on every scroll step, so the indicator follows the swipe and not only
        // where it ends.
        fragment.pageIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        fragment.adsPageIndicator.setSelection(fragment.pageIndex);
    }
}
