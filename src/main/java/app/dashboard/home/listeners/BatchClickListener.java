/*
 * Removes the customer from a batch when the text action fires. The stored user id and the tapped
 * batch id go to the profile API, and BookSlotAltCallback handles the response with a
 * ProfileService. The position-based action is ignored.
 */
package app.dashboard.home.listeners;

import android.view.View;

import app.network.callbacks.BookSlotAltCallback;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;
import app.util.ViewActionListener;

public class BatchClickListener implements ViewActionListener {
    
    public final HomeFragment fragment;
    
    @Override
    public void onItemAction(View view, int position, String tag, int actions) {
    
    }
    
    @Override
    public void onItemActionText(View view, String batchId, String batchGroupId) {
        AppUtils.showPleaseWait(fragment.getContext());
        ProfileService profileService = new ProfileService(fragment.getContext());
        // Falls back to "0" when no user id is stored, so the request is still sent, with that id.
        String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
        // The request runs asynchronously through enqueue. batchGroupId is not sent.
        ProfileService.profileApi.customerDeleteBatch(Constants.appApiKey, Constants.formContentType, customerId, batchId)
            .enqueue(new BookSlotAltCallback(profileService));
    }
    
    public BatchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
