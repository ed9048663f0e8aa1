/*
 * Receives the weight-list reply. On status "success" the data part is posted with
 * AppUtils.postResultEvent under CustomerWeightListDO. Otherwise only a debug line is logged.
 * Exceptions, including the NullPointerException from a missing body, and network failures are
 * also just logged, so no result is posted in those cases.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerWeightListCallback implements Callback<BaseResponseDO> {



    /**
     * The HomeService is ignored; the constructor exists only to match the shape of the other
     * callbacks.
     */
    public CustomerWeightListCallback(HomeService service) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.logDebug("Event Tracked");
                AppUtils.postResultEvent(CustomerWeightListDO.class,response.body().getData());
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
