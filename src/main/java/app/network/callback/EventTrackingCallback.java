/*
 * Handles a reply to an event-tracking request. On status "success" it hands the whole
 * BaseResponseDO to AppUtils.postResultEvent. A different status, an exception while reading the
 * reply, or a failed call produce log lines only.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTrackingCallback implements Callback<BaseResponseDO> {
    /**
     * Nothing is stored from the service, so this callback does not depend on the HomeService that
     * created it.
     */
    public EventTrackingCallback(HomeService service) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.logDebug("Event Tracked");
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());
            } else {
                Logger.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

}
