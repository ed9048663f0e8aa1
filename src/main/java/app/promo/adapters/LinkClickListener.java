package app.promo.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The type Link click listener.
 */
public class LinkClickListener implements View.OnClickListener {

    public final SocialLinksAdapter adapter;

    /**
     * Instantiates a new Link click listener.
     *
     * @param adapter the adapter
     */
    public LinkClickListener(SocialLinksAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Invoked when a view is clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // The tag is the position set in SocialLinksAdapter.onBindViewHolder.
        int position = (int) view.getTag();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position).getLink()));
        // Started through the adapter context with no check that some app can handle the URI.
        adapter.context.startActivity(i);
    }
}
