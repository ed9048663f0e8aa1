/*
 * Asks the user to confirm joining a live session; JoinSessionClickListener receives the answer.
 */
package app.dashboard.dancehome;

import app.dashboard.home.listeners.blog.LiveSessionCallback;
import app.util.AppUtils;

public class JoinSessionListener implements LiveSessionCallback {

    public final DanceHomeFragment fragment;

    public JoinSessionListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startSession(String sessionName, String sessionType, String sessionId, String sessionLink) {
        // The arguments are reordered here because the click listener takes id, name, type and
        // link in that order.
        AppUtils.showConfirmDialog(fragment.getActivity(), "Are you sure about joining this live session?", "Alert", "Yes", "No", new JoinSessionClickListener(this, sessionId, sessionName, sessionType, sessionLink));
    }
}
