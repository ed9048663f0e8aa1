/*
 * Opens the profile screen for the author of the first sub-comment under a post's first recent
 * comment. The post is chosen by the position given at construction, and the intent goes through
 * the adapter's shared intent field.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentUserClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public RecentCommentUserClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        // Each step takes index 0, so the post needs at least one recent comment with at least one
        // sub-comment, otherwise get throws.
        adapter.intent.putExtra("profileUserId",
                adapter.posts.get(position).getRecentComment().get(0)
                        .getSubComments().get(0).getUserId());
        adapter.intent.putExtra("profileUserType",
                adapter.posts.get(position).getRecentComment().get(0)
                        .getSubComments().get(0).getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
