/*
 * Opens the screen a notification links to when its row is tapped, using the row position stored
 * in the view's tag to find the notification in the adapter's list.
 */
package app.profile.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;

import app.util.AppUtils;

public class NotificationClickListener implements View.OnClickListener {

    public final NotificationsAdapter adapter;

    public NotificationClickListener(NotificationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        NotificationsDO item = adapter.notifications.get(position);
        String webUrl = item.getLink();
        // A null or empty link means the row has no target, so the tap does nothing.
        if (webUrl == null || webUrl.equalsIgnoreCase("")) {
            return;
        } else if (webUrl.equalsIgnoreCase("COMMUNITY_TAB")) {
        } else {
            Intent intent = AppUtils.buildScreenIntent(this.adapter.context, webUrl, item.getLinkId(), item.getLinkSubId(), item.getCustomerUserType(), new WebLinkDO());
            // If AppUtils.buildScreenIntent returns null, nothing is started.
            if (intent != null) {
                this.adapter.context.startActivity(intent);
            }
        }
    }
}
