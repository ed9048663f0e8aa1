/*
 * Opens the notification whose position is stored in the clicked view's tag. The tag must hold an
 * Integer for the cast to unbox it.
 */
package app.dashboard.home.listeners;

import android.view.View;

public class NotificationClickListener implements View.OnClickListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        fragment.openNotification(position);
    }
    
    public NotificationClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
