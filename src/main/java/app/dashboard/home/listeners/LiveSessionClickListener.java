/*
 * Asks the user to confirm a live session before joining. The session's room name, subject, call
 * id and url are handed to JoinSessionClickListener, which acts only on the Yes button.
 */
package app.dashboard.home.listeners;

import app.dashboard.home.listeners.blog.LiveSessionCallback;
import app.util.AppUtils;

public class LiveSessionClickListener implements LiveSessionCallback {
    
    public final HomeFragment fragment;
    
    @Override
    public void startSession(String roomName, String subject, String callId, String url) {
        AppUtils.showConfirmDialog(this.fragment.getActivity(), "Are you sure about joining this live session?",
            "Alert", "Yes", "No",
            new JoinSessionClickListener(this, callId, roomName, subject, url));
    }
    
    public LiveSessionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
