/*
 * Opens the tapped link from the adapter's link list in whatever app handles ACTION_VIEW for that
 * URI, using the view's Integer tag as the list index.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;

public class FCInfoLinkClickListener implements View.OnClickListener {

    public final FCInfoActivity.LinksAdapter holder;

    public FCInfoLinkClickListener(FCInfoActivity.LinksAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Intent openLink = new Intent(Intent.ACTION_VIEW, Uri.parse(holder.links.get(position).getLink()));
        holder.activity.startActivity(openLink);
    }
}
