/*
 * Scroll listener that keeps the fragment's currentPosition and page indicator equal to the first
 * visible sponsored card. Because of this, auto-scroll continues from wherever the user swiped,
 * and onPause targets the right video.
 */
package app.dashboard.workout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SponsoredFeedScrollListener extends RecyclerView.OnScrollListener {
    public final FitnessTabFragment fragment;

    public SponsoredFeedScrollListener(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            // This is set again once scrolling stops, so the final settled card wins over
            // positions seen mid-scroll.
            fragment.currentPosition =((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            fragment.pageIndicator.setSelection(fragment.currentPosition);

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Updates on every scroll step. findFirstVisibleItemPosition gives
        // RecyclerView.NO_POSITION (-1) when no item is laid out.
        fragment.currentPosition =((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        fragment.pageIndicator.setSelection(fragment.currentPosition);
    }
}
