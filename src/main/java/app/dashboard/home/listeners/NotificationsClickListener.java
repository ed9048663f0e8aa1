/*
 * Opens the notifications screen from a dialog button and passes the unread count shown in the
 * fragment's badge when that badge is visible.
 */
package app.dashboard.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.util.Logger;

import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;

public class NotificationsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public NotificationsClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is kept on the fragment, so it replaces whatever screenIntent held before.
        fragment.screenIntent = new Intent(fragment.getActivity(), NotificationsActivity.class);

        try {
            // A hidden badge leaves out "newCount", so the screen gets no count.
            if (fragment.notificationCount.getVisibility() == View.VISIBLE) {
                fragment.screenIntent.putExtra("newCount",
                        Integer.parseInt(fragment.notificationCount.getText().toString().trim()));
            }
        } catch (Exception e) {
            // Badge text that isn't a plain integer makes parseInt throw; the error is logged and
            // the screen still opens without the count.
            Logger.logError(e.getLocalizedMessage());
        }
        fragment.startActivity(fragment.screenIntent);
    }
}
