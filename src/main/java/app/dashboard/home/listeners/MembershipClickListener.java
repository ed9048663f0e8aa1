/*
 * Subscribes the user to a membership plan when one is tapped. The plan id and title are stored on
 * the fragment, the pending attendance flag is cleared, a wait dialog is shown and
 * FitnessCenterApi sends the subscription.
 */
package app.dashboard.home.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.ViewActionListener;

public class MembershipClickListener implements ViewActionListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onItemAction(View view, int position, String tag, int actions) {
    
    }
    
    @Override
    public void onItemActionText(View view, String membershipPlanId, String membershipTitle) {
        fragment.membershipPlanId = membershipPlanId;
        fragment.navBarTitle = membershipTitle;
        // Always false here, unlike the class path, which sets the flag from the class's chat
        // flag.
        fragment.pendingAttendance = false;
        AppUtils.showPleaseWait(fragment.getContext());
        // Sends the plan id with the stored user id, or an empty string when none is stored.
        new FitnessCenterApi(fragment.getContext()).addSubscription(membershipPlanId, Preferences.getInstance().getString(Preferences.userId, ""), "", "", "", "");
    }
    
    public MembershipClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
