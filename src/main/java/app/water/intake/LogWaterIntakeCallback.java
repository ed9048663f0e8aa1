/*
 * Retrofit callback for the request that logs a water quantity. A reply whose body status equals
 * "success" (case-sensitive) is passed whole to presenter.view.onWaterLogAdded. Any other status,
 * an exception while reading the reply, or a transport failure is logged where there is one and
 * reported as onError("logWaterIntake").
 */
package app.water.intake;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the presenter's view that the water quantity was logged, or that it failed.
 */
public class LogWaterIntakeCallback implements Callback<BaseResponseDO> {
    /**
     * The view is read from the presenter when the reply arrives, so whatever view is set at that
     * moment receives the result.
     */
    public final WaterIntakePresenter presenter;

    public LogWaterIntakeCallback(WaterIntakePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A reply with no body makes response.body() null here, and the catch below reports it
            // like any other failure.
            if (response.body().getStatus().equals("success")) {
                presenter.view.onWaterLogAdded(response.body());
            } else {
                presenter.view.onError("logWaterIntake");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
            presenter.view.onError("logWaterIntake");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
        presenter.view.onError("logWaterIntake");
    }
}
