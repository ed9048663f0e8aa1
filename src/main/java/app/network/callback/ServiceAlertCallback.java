/*
 * Handles a Retrofit service alert reply. On a "success" status the whole BaseResponseDO, not just
 * its data, is posted through AppUtils.postResultEvent keyed by BaseResponseDO.class. Other
 * statuses, exceptions and network failures are only logged.
 */
package app.network.callback;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceAlertCallback implements Callback<BaseResponseDO> {

    public ServiceAlertCallback(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        // Reading the body and its status throws for a null body. The catch logs that and posts
        // nothing.
        try{
            Logger.logError("Service Alert "+response.body().toString());

            if (response.body().getStatus().equals("success")){
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());

            }else {
                Logger.logDebug("Event Tracking failed");
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());

    }
}
