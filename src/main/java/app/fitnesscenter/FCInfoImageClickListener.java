/*
 * Opens a full-screen zoom screen for a tapped image from the adapter's URL list, passing the
 * image URL under the "url" extra.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

public class FCInfoImageClickListener implements View.OnClickListener {

    public final FCInfoActivity.ImagesAdapter holder;

    public FCInfoImageClickListener(FCInfoActivity.ImagesAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter must store each item's list index as an Integer tag on the clicked view, or
        // this cast fails.
        int position = (int) v.getTag();
        // Entries with an empty URL are ignored, so no zoom screen opens for them.
        if (!holder.imageUrls.get(position).equals("")) {
            Intent intent = new Intent(holder.context, ZoomImageActivity.class);
            intent.putExtra("url", holder.imageUrls.get(position));
            holder.context.startActivity(intent);
        }
    }
}
