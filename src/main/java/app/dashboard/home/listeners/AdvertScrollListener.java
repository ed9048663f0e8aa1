/*
 * Keeps the fragment's advert position and page indicator in step with the carousel when the user
 * swipes. The auto-scroller then continues from the page actually on screen.
 */
package app.dashboard.home.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AdvertScrollListener extends RecyclerView.OnScrollListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the first visible item from the layout manager. The cast requires the carousel
            // to use a LinearLayoutManager.
            fragment.firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            fragment.pageIndicator.setSelection(fragment.firstPosition);
        }
    }
    
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Also updates on every scroll step, so the indicator follows the swipe before it settles.
        fragment.firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        fragment.pageIndicator.setSelection(fragment.firstPosition);
    }
    
    public AdvertScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
