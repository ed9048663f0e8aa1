/*
 * On a downward scroll that reaches the bottom of the sheet, checks whether the last loaded row of
 * clientLayoutManager is on screen. If more likers remain, it advances clientPage and asks
 * requestApi for that page of "postLikeList".
 */
package app.community.feed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Loads the next page of the "Liked by" sheet when it is scrolled to its end, with the search in
 * the sheet's field.
 */
public class ClientScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final CommunityFragment fragment;

    public ClientScrollListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The last child is the scrolled content. The end is reached when scrollY is at least its
        // height minus the viewport's, e.g. 1800 - 600 = 1200.
        View content = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        if (content != null && scrollY >= content.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY) {
            int visibleItemCount = fragment.clientLayoutManager.getChildCount();
            int totalItemCount = fragment.clientLayoutManager.getItemCount();
            int pastVisibleItems = fragment.clientLayoutManager.findFirstVisibleItemPosition();
            // The bound is totalClients - 1. With totalClients 21 and 20 rows loaded, 20 < 20
            // fails, so no page is asked.
            if (totalItemCount < fragment.totalClients - 1 && visibleItemCount + pastVisibleItems >= totalItemCount) {
                fragment.clientPage = fragment.clientPage + 1;
                // filterType holds the open post's id and the sixth argument is the search.
                // requestApi takes them in the same places as PostActionListener's call.
                fragment.requestApi("postLikeList", fragment.pageNumber, fragment.filterType,
                        fragment.filterKeyword, fragment.filterLocation, SearchTextWatcher.searchOf(fragment), fragment.clientPage,
                        fragment.postType, fragment.statusFilter);
            }
        }
    }
}
