/*
 * Advances the home advert carousel by one page and reposts itself every five seconds through the
 * fragment's handler. The fragment's position field and page indicator are shared with the swipe
 * listener.
 */
package app.dashboard.home.listeners;

public class AdvertAutoScroller implements Runnable {
    
    public final HomeFragment fragment;
    
    @Override
    public void run() {
        fragment.firstPosition = fragment.firstPosition + 1;// slide never ends
        // Wraps back to the first page after the last. With 4 adverts, position 3 becomes 4, which
        // reaches the count and resets to 0.
        if (fragment.firstPosition >= fragment.advertisementRecycler.getAdapter().getItemCount()) {
            fragment.firstPosition = 0;
        }
        fragment.pageIndicator.setSelection(fragment.firstPosition);
        fragment.advertisementRecycler.smoothScrollToPosition(fragment.firstPosition);
        
        // The runnable is created once and kept on the fragment, so each cycle reposts that same
        // instance.
        if (fragment.scrollRunnable == null) {
            fragment.scrollRunnable = new AdvertAutoScroller(fragment);
        }
        fragment.handler.postDelayed(fragment.scrollRunnable, 5000);
    }
    
    public AdvertAutoScroller(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
