/*
 * Retrofit callback for the water-intake history request. On a "success" status, the reply's data
 * payload is turned into a WaterIntakeTrackerDO and given to presenter.view.onTrackerLoaded. Any
 * other status, an exception while reading or converting the reply, or a transport failure ends in
 * onError with the tag "waterIntakeTracker".
 */
package app.water.intake;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.waterIntake.WaterIntakeTrackerDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the water-intake history to the presenter's view, or its error.
 */
public class WaterIntakeTrackerCallback implements Callback<BaseResponseDO> {
    public final WaterIntakePresenter presenter;

    public WaterIntakeTrackerCallback(WaterIntakePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The payload is written back to JSON and parsed again as WaterIntakeTrackerDO to
                // convert whatever getData() returns. A payload that cannot be parsed into that
                // class throws here and is reported by the catch.
                WaterIntakeTrackerDO tracker = gson.fromJson(gson.toJson(response.body().getData()), WaterIntakeTrackerDO.class);
                presenter.view.onTrackerLoaded(tracker);
            } else {
                presenter.view.onError("waterIntakeTracker");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
            presenter.view.onError("waterIntakeTracker");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
        presenter.view.onError("waterIntakeTracker");
    }
}
