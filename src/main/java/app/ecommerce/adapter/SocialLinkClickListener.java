/*
 * Opens a tapped social link's URL with an ACTION_VIEW intent. It finds the link through the
 * position tag that SocialLinkAdapter put on the row and starts the activity from the adapter's
 * context.
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.SocialLinks;

public class SocialLinkClickListener implements View.OnClickListener {

    // members
    public final SocialLinkAdapter adapter;

    public SocialLinkClickListener(SocialLinkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        SocialLinks socialLink = adapter.links.get(position);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialLink.getSocialLink()));
        adapter.context.startActivity(intent);
    }

}
