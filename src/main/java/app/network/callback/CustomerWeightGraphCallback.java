/*
 * Receives the weight-graph reply. On status "success" it posts the data value through
 * AppUtils.postResultEvent keyed by CustomerWeightGraphDO. Any other status, any exception while
 * reading the body, and any transport failure are logged and then dropped, so a waiting screen
 * gets nothing in those cases.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerWeightGraphCallback implements Callback<BaseResponseDO> {

    public CustomerWeightGraphCallback(HomeService service) {

    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Calling toString on a null body throws at once, so a failed HTTP reply skips
            // straight to the catch.
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.logDebug("Event Tracked1");
                AppUtils.postResultEvent(CustomerWeightGraphDO.class,response.body().getData());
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
