/*
 * Opens the author's community profile for a post row in PostListAdapter, passing the post's user
 * id and user type as extras. The intent is written to the adapter's shared intent field and then
 * started from its context.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

public class PostProfileClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostProfileClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
        // Uses the position fixed when the listener was made; a tap after the list has shrunk past
        // it throws.
        adapter.intent.putExtra("profileUserId", adapter.posts.get(position).getUserId());
        adapter.intent.putExtra("profileUserType", adapter.posts.get(position).getUserType());
        adapter.context.startActivity(adapter.intent);
    }
}
