package app.fitness.torrerex;

import android.view.View;

import app.network.callback.HomeService;
import app.util.AppUtils;
import app.util.ViewActionListener;

/**
 * Accepts or rejects a PT session request from the request log; the TorreRexDO answer then drops
 * the row (screenMode "ptSessionRequest").
 */
public class SessionRequestActionListener implements ViewActionListener {

    public final TorreRexFragment fragment;

    public SessionRequestActionListener(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View itemView, int actionCode, String actionName, int position) {
    }

    @Override
    public void onItemActionText(View itemView, String itemId, String action) {
        fragment.screenMode = "ptSessionRequest";
        fragment.selectedSessionId = itemId;
        AppUtils.showPleaseWait(fragment.getActivity());
        new HomeService(fragment.getActivity(), TorreRexFragment.class.getName()).acceptOrRejectPtSession(itemId, action);
    }
}
