/*
 * On any result, opens the community tab through the fragment's listener; the position and value
 * passed in are ignored.
 */
package app.dashboard.dancehome;

import app.util.ResultCallback;

public class CommunityTabListener implements ResultCallback {

    public final DanceHomeFragment fragment;

    public CommunityTabListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String value) {
        this.fragment.listener.openCommunityTab();
    }
}
