/*
 * Maps a secondary banner's result code to a tab on the fragment's listener, matching codes
 * ignoring case. Any other code does nothing, including FREE_TRIAL, which only the action items
 * handle.
 */
package app.dashboard.home.listeners;

import app.util.ResultCallback;

public class SecondaryBannerClickListener implements ResultCallback {
    
    public final HomeFragment fragment;
    
    @Override
    public void onResult(int requestCode, String resultCode) {
        // The request code plays no part in the choice.
        if (resultCode.equalsIgnoreCase("COMMUNITY_TAB")) {
            fragment.listener.openCommunityTab();
        } else if (resultCode.equalsIgnoreCase("SERVICE_TAB")) {
            fragment.listener.openServicesTab();
        } else if (resultCode.equalsIgnoreCase("PT_TAB")) {
            fragment.listener.openTorreRexTab();
        } else if (resultCode.equalsIgnoreCase("COACH_TAB")) {
            fragment.listener.openCoachTab();
        } else if (resultCode.equalsIgnoreCase("SHOP_TAB")) {
            fragment.listener.openShopTab();
        }
    }
    
    public SecondaryBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
