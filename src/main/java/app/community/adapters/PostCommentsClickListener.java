/*
 * Opens the comments screen for a post in PostListAdapter. The post id comes from the post at the
 * fixed position, while the position extra comes from the tapped view's tag and is sent as a
 * string.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public PostCommentsClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer set during binding. For example, tag 4 is sent as "4".
        int tagPosition = (int) v.getTag();
        adapter.intent = new Intent(adapter.context, PostCommentsActivity.class);
        adapter.intent.putExtra("postId", adapter.posts.get(position).getPostId());
        adapter.intent.putExtra("postPosition", String.valueOf(tagPosition));
        adapter.context.startActivity(adapter.intent);
    }
}
