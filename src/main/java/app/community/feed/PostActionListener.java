package app.community.feed;

import android.view.View;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;

import app.util.ViewActionListener;

/**
 * Post row actions of the feed (likePost, postLikeList, deletePost, reportPost): remembers the row
 * and the action, then sends the request with the post's id, author id and author type.
 */
public class PostActionListener implements ViewActionListener {
    public final CommunityFragment fragment;

    public PostActionListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position, String action, int value) {
        fragment.selectedPosition = position;
        fragment.apiMode = action;
        CommunityPostListDO.AllPost post = fragment.posts.get(position);
        if (action.equalsIgnoreCase("postLikeList")) {
            // The likers sheet starts on its first page without a search; clearing a search left
            // in the field makes its watcher ask for that page.
            fragment.clientPage = 1;
            // filterType carries the post id of the like list (see requestApi); the sheet's paging
            // and search read it there, since follow taps in the sheet move selectedPosition.
            fragment.filterType = post.getPostId();
            if (fragment.searchClientEditText.getText().length() > 0) {
                fragment.searchClientEditText.setText("");
                return;
            }
        }
        fragment.requestApi(action, fragment.pageNumber, post.getPostId(), post.getUserId(), post.getUserType(),
                "", fragment.clientPage, fragment.postType, fragment.statusFilter);
    }

    @Override
    public void onItemActionText(View view, String actionName, String actionMsg) {
    }
}
