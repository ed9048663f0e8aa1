/*
 * Completes a Retrofit call whose response data is never read and posts nothing. Only a
 * non-success status, an exception or a network failure leaves a trace, and only in the log.
 */
package app.network.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTrackingCallback2 implements Callback<BaseResponseDO> {

    public EventTrackingCallback2(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        // A null body throws here and the catch below logs it.
        try{
            Logger.logError(response.body().toString());

        if (!response.body().getStatus().equals("success")){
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
