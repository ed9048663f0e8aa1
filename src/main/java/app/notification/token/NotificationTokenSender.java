/*
 * Sends a push token to the server for the stored user through a shared NotificationInterface, and
 * SendTokenCallback records the outcome. Nothing is sent while no user id is stored.
 */
package app.notification.token;

import android.content.Context;

import com.zaldeto.arccustomerapp.viewModel.notification.interfaces.NotificationInterface;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

public class NotificationTokenSender {
    /**
     * Created when the class loads and shared by every instance.
     */
    public static NotificationInterface notificationApi = RetrofitProvider.getRetrofit().create(NotificationInterface.class);
    public NotificationTokenSender(Context context) {
    }

    public void sendToken(String token) {
        String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
        // "0" is the default returned when Preferences.userId is missing, so it means there is no
        // signed-in customer; the token is dropped, not queued.
        if (customerId.equals("0")) {
            Logger.logDebug("Failed to send token as customer id is not present");
        } else {
            Logger.logDebug("Sending token");
            notificationApi.sendTokenToServer(Constants.appApiKey, Constants.formContentType, customerId, token).enqueue(new SendTokenCallback(this));
        }
    }

}
