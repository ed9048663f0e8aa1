/*
 * Starts logout when the confirmation dialog's positive button is pressed. It sends the stored
 * device token to the profile API's deleteUserData call and hands the response to a LogoutCallback
 * built with a fresh ProfileService. It then marks the activity as waiting for logout and shows a
 * please-wait indicator. Other buttons do nothing here.
 */
package app.member.dashboard;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.view.newMember.NewMemberActivity;

import app.network.callbacks.LogoutCallback;
import app.network.callbacks.ProfileService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final NewMemberActivity activity;

    public LogoutConfirmListener(NewMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ProfileService service = new ProfileService(activity);
            // If no token has been stored, "0" is sent.
            String deviceToken = Preferences.getInstance().getString(Preferences.deviceToken, "0");
            Logger.logDebug("Sending token");
            ProfileService.profileApi.deleteUserData(Constants.appApiKey, Constants.formContentType, deviceToken)
                    .enqueue(new LogoutCallback(service, activity));
            activity.logoutPending = true;
            AppUtils.showPleaseWait(activity);
        }
    }

}
