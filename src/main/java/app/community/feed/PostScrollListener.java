/*
 * On each downward scroll that reaches the bottom of the scroll view's content, reads the feed's
 * layout manager. If the last loaded row is visible and fewer rows are loaded than totalPostCount,
 * it advances pageNumber and requests "showPost" with the current filters.
 */
package app.community.feed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Loads the next page of the feed when the list is scrolled to its end, until the server's total
 * is reached.
 */
public class PostScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CommunityFragment fragment;

    public PostScrollListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        // scrollY > oldScrollY limits paging to downward scrolls that end at the bottom.
        if (content != null && scrollY >= content.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
            int visibleItemCount = fragment.postLayoutManager.getChildCount();
            int totalItemCount = fragment.postLayoutManager.getItemCount();
            int pastVisibleItems = fragment.postLayoutManager.findFirstVisibleItemPosition();
            // Example: totalPostCount 45, 40 rows loaded, first visible row 35 with 5 visible.
            // Since 35 + 5 >= 40 and 40 < 45, the next page is requested; once all 45 are loaded,
            // no more are.
            if (totalItemCount < fragment.totalPostCount && visibleItemCount + pastVisibleItems >= totalItemCount) {
                fragment.pageNumber = fragment.pageNumber + 1;
                // apiMode is set to the same action before the request, as RetryClickListener
                // does.
                fragment.apiMode = "showPost";
                fragment.requestApi("showPost", fragment.pageNumber, fragment.filterType, fragment.filterKeyword, fragment.filterLocation,
                        fragment.sortBy, fragment.clientPage, fragment.postType, fragment.statusFilter);
            }
        }
    }
}
