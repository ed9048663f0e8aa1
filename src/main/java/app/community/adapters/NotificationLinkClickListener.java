/*
 * Opens the screen a notification links to when its row is tapped. The row index comes from the
 * view's tag, which NotificationListAdapter sets during binding, so one listener class serves
 * every row. The link, its ids and the customer user type go to AppUtils.buildScreenIntent, and a
 * screen starts only when that call returns an intent.
 */
package app.community.adapters;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.AppUtils;

public class NotificationLinkClickListener implements View.OnClickListener{
    public final NotificationListAdapter adapter;

    public NotificationLinkClickListener(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer; without one, the unboxing cast throws.
        int position = (int) v.getTag();
        if (adapter.notifications.get(position).getLink() == null) { //if link is null returning
            return;
        }

        String url = adapter.notifications.get(position).getLink();
        // An empty link, compared ignoring case, also leads to no action.
        if (url != null && !url.equalsIgnoreCase("")) {
            Intent intent = AppUtils.buildScreenIntent(adapter.context, url,
                    adapter.notifications.get(position).getLinkId(),
                    adapter.notifications.get(position).getLinkSubId(),
                    adapter.notifications.get(position).getCustomerUserType(),
                    new WebLinkDO());
            // A null result from the builder leaves the tap with no effect.
            if (intent != null) {
                adapter.context.startActivity(intent);
            }
        }
    }
}
