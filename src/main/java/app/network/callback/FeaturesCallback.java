/*
 * Turns the reply to a features request into a FeaturesDO and passes it to the onFeaturesLoaded
 * method of the HomeService listener. A non-success status, an exception (including a null body or
 * listener) and a network failure all call onError2 with one fixed code string.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturesCallback implements Callback<BaseResponseDO> {
    /**
     * The listener is read from this service only when the reply arrives, so setting it after the
     * call is enqueued still works.
     */
    public final HomeService service;

    public FeaturesCallback(HomeService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data value is re-encoded to JSON and then decoded as FeaturesDO, which gives
                // Gson a typed target for the generic field.
                FeaturesDO fdo = gson.fromJson(gson.toJson(response.body().getData()), FeaturesDO.class);
                service.listener.onFeaturesLoaded(fdo);
            } else {
                service.listener.onError2("check-yd-features/");
            }
        } catch (Exception e) {
            service.listener.onError2("check-yd-features/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
        service.listener.onError2("check-yd-features/");
    }
}
