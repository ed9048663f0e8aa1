/*
 * Opens the screen a post's link points to when it is tapped in PostListAdapter. It passes the
 * link, its two ids and the post's user type to AppUtils.buildScreenIntent with a new WebLinkDO,
 * and starts the result only when it is not null.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.AppUtils;

public class WebLinkClickListener implements View.OnClickListener {
    public final PostListAdapter adapter;
    public final int position;

    public WebLinkClickListener(PostListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null or empty link, compared ignoring case, does nothing. The user type passed on is
        // the post's own user type.
        if (adapter.posts.get(position).getLink() != null &&
                !adapter.posts.get(position).getLink().equalsIgnoreCase("")) {
            Intent intent = AppUtils.buildScreenIntent(adapter.context,
                    adapter.posts.get(position).getLink(),
                    adapter.posts.get(position).getLinkId(),
                    adapter.posts.get(position).getLinkSubId(),
                    adapter.posts.get(position).getUserType(),
                    new WebLinkDO());

            // A null intent from the builder leaves the tap with no effect.
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }
}
