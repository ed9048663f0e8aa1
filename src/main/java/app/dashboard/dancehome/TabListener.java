/*
 * Routes a result value to one of the fragment's five tab openers, matching case-insensitively.
 * The position is ignored, and any other value, including FREE_TRIAL, does nothing.
 */
package app.dashboard.dancehome;

import app.util.ResultCallback;

public class TabListener implements ResultCallback {

    public final DanceHomeFragment fragment;

    public TabListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String value) {
        // value must be non-null, since equalsIgnoreCase is called on it.
        if (value.equalsIgnoreCase("COMMUNITY_TAB")) {
            this.fragment.listener.openCommunityTab();
        } else if (value.equalsIgnoreCase("SERVICE_TAB")) {
            this.fragment.listener.openServicesTab();
        } else if (value.equalsIgnoreCase("PT_TAB")) {
            this.fragment.listener.openTorreRexTab();
        } else if (value.equalsIgnoreCase("COACH_TAB")) {
            this.fragment.listener.openCoachTab();
        } else if (value.equalsIgnoreCase("SHOP_TAB")) {
            this.fragment.listener.openShopTab();

        }
    }
}
