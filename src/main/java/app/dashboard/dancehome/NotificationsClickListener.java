/*
 * Opens the notifications screen from a dialog button. When the unread badge is visible, its count
 * is passed along.
 */
package app.dashboard.dancehome;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;

import app.util.Logger;

public class NotificationsClickListener implements DialogInterface.OnClickListener {

    public final DanceHomeFragment fragment;

    public NotificationsClickListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The intent is kept in the fragment's shared intent field, replacing any earlier value
        // there.
        this.fragment.intent = new Intent(this.fragment.getActivity(), NotificationsActivity.class);
        try{
            // Badge text such as " 5" trims to 5 and is sent as newCount. Text that is not an
            // integer is logged, and the screen still opens without the extra.
            if (this.fragment.notificationCount.getVisibility() ==View.VISIBLE)
                this.fragment.intent.putExtra("newCount", Integer.parseInt(this.fragment.notificationCount.getText().toString().trim()));

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
        this.fragment.startActivity(this.fragment.intent);
    }
}
