/*
 * Records the user's answer to the service alert. The positive button marks the physio choice as
 * pending and sends the alert with defaultSpan. Any other button clears the choice and sends with
 * initialPage.
 */
package app.dashboard.home.listeners;

import android.content.DialogInterface;

public class ServiceChoiceListener implements DialogInterface.OnClickListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.physioPending = true;
            fragment.serviceAlertShown = true;
            HomeFragment.sendServiceAlert(fragment, fragment.defaultSpan);
        } else {
            fragment.physioPending = false;
            fragment.serviceAlertShown = true;
            HomeFragment.sendServiceAlert(fragment, fragment.initialPage);
        }
        // Both paths mark the alert as shown before the dialog is dismissed.
        dialog.dismiss();
    }
    
    public ServiceChoiceListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
