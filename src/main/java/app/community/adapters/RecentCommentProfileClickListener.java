/*
 * Opens the community profile of the user who wrote the first sub-comment of the first recent
 * comment on a PostListAdapter post. That user's id and type are passed as extras.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class RecentCommentProfileClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public RecentCommentProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        // Both lists must be non-empty, or get(0) throws. For example, a post with one recent
        // comment that holds two sub-comments opens the profile of the first sub-comment's author.
        adapter.intent.putExtra("profileUserId",
                adapter.posts.get(position).getRecentComment().get(0)
                        .getSubComments().get(0).getUserId());
        adapter.intent.putExtra("profileUserType",
                adapter.posts.get(position).getRecentComment().get(0)
                        .getSubComments().get(0).getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
