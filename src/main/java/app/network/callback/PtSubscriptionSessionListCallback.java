/*
 * Receives a Retrofit BaseResponseDO and, when the status is "success", posts its data through
 * AppUtils.postResultEvent keyed by PtSubscriptionSessionListDO. A non-success status, an
 * exception while reading the body and a network failure are each just logged, so no event is
 * posted in those cases.
 */
package app.network.callback;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.torreRex.PtSubscriptionSessionListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PtSubscriptionSessionListCallback implements Callback<BaseResponseDO> {

    public PtSubscriptionSessionListCallback(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try{
            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")){
                AppUtils.postResultEvent(PtSubscriptionSessionListDO.class, response.body().getData());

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
