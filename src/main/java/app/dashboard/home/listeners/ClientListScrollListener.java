/*
 * Loads the next page of clients when the user scrolls the nested scroll view to its bottom. It
 * uses the fragment's layout manager, page index and total client count to decide whether more
 * remain.
 */
package app.dashboard.home.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.util2.CalorieCalculator;

public class ClientListScrollListener implements NestedScrollView.OnScrollChangeListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = CalorieCalculator.childAtOffset(nestedScrollView, -1);
        if (view != null) {
            int viewHeight = CalorieCalculator.childHeightAtOffset(nestedScrollView, -1);
            // Fires only when scrolling down and scrollY reaches the child's height minus the
            // visible height. That difference is the largest possible scroll, e.g. 2000 - 800 =
            // 1200.
            if (scrollY >= viewHeight - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
                int pageTotal = fragment.clientLayoutManager.getChildCount();
                int totalItemCount = fragment.clientLayoutManager.getItemCount();
                int pastVisibleItems = fragment.clientLayoutManager.findFirstVisibleItemPosition();
                
                // A page is requested only while fewer items are loaded than totalClients - 1, and
                // only once the last loaded item is visible. For example, 5 visible from position
                // 15 makes 20, which meets 20 loaded items.
                if (totalItemCount < fragment.totalClients - 1) {
                    if (pageTotal + pastVisibleItems >= totalItemCount) {
                        fragment.pageIndex += 1;
                        fragment.loadClientPage(fragment.pageIndex, fragment.searchQuery);
                    }
                }
            }
        }
    }
    
    public ClientListScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
