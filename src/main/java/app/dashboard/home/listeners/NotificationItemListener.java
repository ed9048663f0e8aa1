/*
 * Opens the community tab through the fragment's listener, whatever request or result code
 * arrives.
 */
package app.dashboard.home.listeners;

import app.util.ResultCallback;

public class NotificationItemListener implements ResultCallback {
    
    public final HomeFragment fragment;
    
    @Override
    public void onResult(int requestCode, String resultCode) {
        fragment.listener.openCommunityTab();
    }
    
    public NotificationItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
