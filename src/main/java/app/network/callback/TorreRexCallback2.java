/*
 * On a "success" status the response data goes to AppUtils.postResultEvent under TorreRexDO. A
 * non-success status, an exception while reading the body and a network failure are each only
 * logged, so no event follows them.
 */
package app.network.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.torreRex.TorreRexDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that posts the response data as a TorreRexDO result event; the
 * HomeService passed in is not kept.
 */
public class TorreRexCallback2 implements Callback<BaseResponseDO> {

    public TorreRexCallback2(HomeService owner) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // toString() and getStatus() throw for a null body, and equals() throws for a null status.
        // The catch below logs these instead of letting them escape the callback.
        try{
            Logger.logError(response.body().toString());

            if(response.body().getStatus().equals("success")){

                AppUtils.postResultEvent(TorreRexDO.class,response.body().getData());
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
