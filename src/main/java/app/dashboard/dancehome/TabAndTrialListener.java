/*
 * Routes a result value to the fragment's tab openers, matching case-insensitively, and also
 * handles a free-trial claim. The position is ignored and unmatched values do nothing.
 */
package app.dashboard.dancehome;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.ResultCallback;
import app.util.AppUtils;

public class TabAndTrialListener implements ResultCallback {

    public final DanceHomeFragment fragment;

    public TabAndTrialListener(DanceHomeFragment fragment) {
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

        } else if (value.equalsIgnoreCase("FREE_TRIAL")) {
            // FREE_TRIAL shows a please-wait indicator first, then calls claimTrainerOffer with
            // two empty strings.
            FitnessCenterApi callBack = new FitnessCenterApi(fragment.getActivity());
            AppUtils.showPleaseWait(fragment.getActivity());
            callBack.claimTrainerOffer("","");
        }
    }
}
