/*
 * Turns a result code from a home-screen action item into navigation. Each known tab code opens
 * the matching tab through the fragment's listener, and FREE_TRIAL instead starts a trainer-offer
 * claim over the network.
 */
package app.dashboard.home.listeners;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.ResultCallback;

public class ActionItemClickListener implements ResultCallback {
    
    public final HomeFragment fragment;
    
    @Override
    public void onResult(int requestCode, String resultCode) {
        // Codes are compared ignoring case, so "pt_tab" and "PT_TAB" act alike. A code that
        // matches none of the branches does nothing.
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
        } else if (resultCode.equalsIgnoreCase("FREE_TRIAL")) {
            // Shows the wait dialog and then sends the claim with two empty strings as its
            // arguments.
            FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(fragment.getActivity());
            AppUtils.showPleaseWait(fragment.getActivity());
            fitnessCenterApi.claimTrainerOffer("", "");
        }
    }
    
    public ActionItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
