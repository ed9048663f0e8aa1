/*
 * Advances the home fragment's ad carousel by one page every five seconds, wrapping to the first
 * page after the last. It shares pageIndex with CarouselScrollListener and reposts itself on the
 * fragment's handler.
 */
package app.dashboard.dancehome;

public class CarouselAutoScroller implements Runnable {

    public final DanceHomeFragment fragment;

    public CarouselAutoScroller(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pageIndex++;
        // With 3 ads, index 2 becomes 3 and wraps to 0.
        if (fragment.pageIndex >= fragment.adsRecycler.getAdapter().getItemCount()) {
            fragment.pageIndex = 0;
        }
        fragment.adsPageIndicator.setSelection(fragment.pageIndex);
        fragment.adsRecycler.smoothScrollToPosition(fragment.pageIndex);

        // Later ticks post the fragment's single shared runnable, which is created here if it does
        // not exist yet.
        if(fragment.autoScrollRunnable == null) fragment.autoScrollRunnable = new CarouselAutoScroller(fragment);

        fragment.handler.postDelayed(fragment.autoScrollRunnable, 5000);

    }
}
