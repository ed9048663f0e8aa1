/*
 * Receives the Retrofit BaseResponseDO for the customer weight list. When the status equals
 * "success", its data is posted under CustomerWeightListDO through AppUtils.postResultEvent. Every
 * other outcome is only written to the log.
 */
package app.network.callback;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerWeightListCallback2 implements Callback<BaseResponseDO> {

    public CustomerWeightListCallback2(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            Logger.logError(response.body().toString());

        // Only the exact, case-sensitive string "success" posts the event. Any other status,
        // including a differently cased one, takes the else branch.
        if (response.body().getStatus().equals("success")){
            Logger.logDebug("Event Tracked");

            AppUtils.postResultEvent(CustomerWeightListDO.class,response.body().getData());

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
