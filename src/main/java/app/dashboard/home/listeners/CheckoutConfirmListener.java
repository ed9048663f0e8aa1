/*
 * Answers the checkout confirmation dialog. The positive button sends a checkout request and shows
 * a wait dialog. Any other button just closes the dialog.
 */
package app.dashboard.home.listeners;

import android.content.DialogInterface;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;

public class CheckoutConfirmListener implements DialogInterface.OnClickListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The fragment's class name is the tag, so HomeFragment.onError handles a failed checkout.
            FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(fragment.getActivity(), HomeFragment.class.getName());
            fitnessCenterApi.checkout();
            // The wait dialog is shown after the request is made, and on this path this code does
            // not dismiss the confirmation dialog.
            AppUtils.showPleaseWait(fragment.getActivity());
        } else {
            dialog.dismiss();
        }
    }
    
    public CheckoutConfirmListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
