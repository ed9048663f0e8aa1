/*
 * Handles the Retrofit reply to a step-logging request. A "success" status posts the response data
 * under LogSetepDO through AppUtils.postResultEvent. Everything else is written to the log only.
 */
package app.network.callback;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.home.LogSetepDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogStepCallback implements Callback<BaseResponseDO> {

    public LogStepCallback(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Any exception in this block, such as one from a null body, is logged and swallowed. No
        // event at all is posted on failure.
        try{
            Logger.logError("Log Step "+response.body().toString());

            if (response.body().getStatus().equals("success")){
                AppUtils.postResultEvent(LogSetepDO.class, response.body().getData());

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
