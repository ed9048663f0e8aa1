/*
 * Handles a tap on a notification row by reading its link. Tab keys go back to the adapter's
 * navigator; other links are turned into a screen intent and started from the adapter's context.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

import app.util.AppUtils;

public class NotificationClickListener implements View.OnClickListener {

    public final NotificationListAdapter adapter;

    public NotificationClickListener(NotificationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The row's tag must hold its Integer position, set when NotificationListAdapter bound the
        // row.
        int position = (int) view.getTag();
        Intent intent;
        Notifications listItem = this.adapter.notifications.get(position);
        String link = listItem.getLink();

        // A null or empty link makes the tap do nothing.
        if (link == null || link.equalsIgnoreCase(""))
            return;

        // These six keys are compared case-insensitively, so "shop_tab" also goes to the navigator
        // along with the position.
        if (link.equalsIgnoreCase("COMMUNITY_TAB") || link.equalsIgnoreCase("PT_TAB") || link.equalsIgnoreCase("SERVICE_TAB") || link.equalsIgnoreCase("COACH_TAB") || link.equalsIgnoreCase("SHOP_TAB") || link.equalsIgnoreCase("FREE_TRIAL")) {
            this.adapter.navigator.onResult(position, link);
            return;
        }

        intent = AppUtils.buildScreenIntent(this.adapter.context, link, listItem.getLinkId(), listItem.getLinkSubId(), listItem.getCustomerUserType(), new WebLinkDO());

        // A null intent from buildScreenIntent means no screen is opened.
        if (intent != null)
            this.adapter.context.startActivity(intent);
    }
}
