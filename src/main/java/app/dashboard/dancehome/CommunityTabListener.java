package app.dashboard.dancehome;

import app.fit.client.util.ActionCallback;

/**
 * Any action result opens the community tab; position and value are ignored.
 */
public class CommunityTabListener implements ActionCallback {

    public final DanceHomeFragment fragment;

    public CommunityTabListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String value) {
        this.fragment.listener.openCommunityTab();
    }
}
