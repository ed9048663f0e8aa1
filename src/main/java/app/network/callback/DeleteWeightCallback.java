/*
 * Receives the reply to HomeService.deleteWeight. On status "success" it posts the entire
 * BaseResponseDO through AppUtils.postResultEvent, using the same class key as
 * ActivityEventCallback and EventTrackingCallback. The failure paths only write to the log.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteWeightCallback implements Callback<BaseResponseDO> {



    public DeleteWeightCallback(HomeService service) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.logDebug("Event Tracked");
                // The envelope is posted, not getData(), because the key is BaseResponseDO itself.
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
