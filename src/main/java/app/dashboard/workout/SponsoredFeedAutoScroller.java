/*
 * Self-reposting Runnable that advances the sponsored carousel by one card every 3000 ms. It wraps
 * to the first card after the last one and keeps the page indicator in step. The loop runs until
 * handler.removeCallbacks is called.
 */
package app.dashboard.workout;

public class SponsoredFeedAutoScroller implements Runnable {
    public final FitnessTabFragment fragment;

    public SponsoredFeedAutoScroller(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // For example, with 3 cards and currentPosition 2, the increment gives 3, which is at
        // least 3, so it resets to 0.
        if(++fragment.currentPosition >= fragment.sponsoredFeedRecyclerView.getAdapter().getItemCount()) {
            fragment.currentPosition = 0;
        }
        fragment.pageIndicator.setSelection(fragment.currentPosition);
        fragment.sponsoredFeedRecyclerView.smoothScrollToPosition(fragment.currentPosition);

        // It reposts the runnable stored on the fragment, which is normally this same instance, so
        // only one callback stays pending.
        if(fragment.autoScrollRunnable == null) {
            fragment.autoScrollRunnable = new SponsoredFeedAutoScroller(fragment);
        }

        fragment.handler.postDelayed(fragment.autoScrollRunnable, 3000);
    }
}
