/*
 * Handles the Retrofit reply that carries customer weight graph data. When the status is
 * "success", the data goes to AppUtils.postResultEvent keyed by CustomerWeightGraphDO. Other
 * statuses, exceptions and network failures are only logged.
 */
package app.network.callback;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.home.CustomerWeightGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerWeightGraphCallback2 implements Callback<BaseResponseDO> {

    public CustomerWeightGraphCallback2(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body throws on toString() and a null status throws on equals(). The catch logs
        // either one, so no result event is posted.
        try{
            Logger.logError(response.body().toString());

            if(response.body().getStatus().equals("success")){

                Logger.logDebug("Event Tracked");

                AppUtils.postResultEvent(CustomerWeightGraphDO.class,response.body().getData());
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
