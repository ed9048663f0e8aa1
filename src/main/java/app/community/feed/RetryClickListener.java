package app.community.feed;

import android.view.View;

/**
 * RETRY on the error snackbar: loads the current page of the feed again.
 */
public class RetryClickListener implements View.OnClickListener {
    public final CommunityFragment fragment;

    public RetryClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.apiMode = "showPost";
        fragment.requestApi("showPost", fragment.pageNumber, fragment.filterType, fragment.filterKeyword, fragment.filterLocation,
                fragment.sortBy, fragment.clientPage, fragment.postType, fragment.statusFilter);
    }
}
