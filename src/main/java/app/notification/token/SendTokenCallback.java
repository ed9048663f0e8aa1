/*
 * Finishes a token upload started by NotificationTokenSender. A reply with status "success" sets
 * Preferences.tokenUpdated to true. Any other status, network failure or exception is only logged.
 */
package app.notification.token;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import app.util.Preferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendTokenCallback implements Callback<BaseResponseDO> {

    public SendTokenCallback(NotificationTokenSender sender) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here, so control goes to the catch and the flag is not set.
            Logger.logError( response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.logDebug("Token sent to sever");
                // This is the only write of the flag here; a failed send leaves the stored value
                // as it was.
                Preferences.getInstance().saveBoolean(Preferences.tokenUpdated, true);
            } else {
                Logger.logDebug("Sending Token failed");

            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
