/*
 * Starts the comments screen for a PostListAdapter row. It sends the post id from the stored
 * position and a "postPosition" string made from the clicked view's integer tag. The intent is
 * kept in the adapter's shared intent field.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;

public class PostCommentsPositionClickListener implements  View.OnClickListener{
    public final PostListAdapter adapter;
    public final int position;

    public PostCommentsPositionClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A view without an integer tag makes this cast throw, so binding code must tag every view
        // this listener is set on.
        int tagPosition = (int) v.getTag();
        adapter.intent = new Intent(adapter.context, PostCommentsActivity.class);
        adapter.intent.putExtra("postId", adapter.posts.get(position).getPostId());
        adapter.intent.putExtra("postPosition", String.valueOf(tagPosition));
        adapter.context.startActivity(adapter.intent);
    }
}
