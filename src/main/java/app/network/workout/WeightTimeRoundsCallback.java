/*
 * Loads the weight, time and round options and gives them straight to host.callback instead of
 * posting an event. On success the untyped response data is converted into a
 * WeightTimeRoundListDO. Each failure, whether a network error, a non-success status or an
 * exception, is logged under host.className and also passed to host.callback.onApiError with a
 * message, so the callback hears of it as well as the log.
 */
package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles the weight, time and round options; they go to callback.onWeightTimeRoundsLoaded.
 */
public class WeightTimeRoundsCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public WeightTimeRoundsCallback(ExerciseApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
        // The same localized message goes to both the error report and the callback.
        host.callback.onApiError(throwable.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported under the host's class name.
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The data is serialized to a JSON tree and read back as WeightTimeRoundListDO,
                // which turns the generic parsed data into the typed model. A shape mismatch
                // throws into the catch, which sends onApiError.
                host.callback.onWeightTimeRoundsLoaded(AppUtils.gson.fromJson(AppUtils.gson.toJsonTree(response.body().getData()), WeightTimeRoundListDO.class));
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
                host.callback.onApiError(response.body() == null ? "" : response.body().getMessage());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
            host.callback.onApiError(e.getLocalizedMessage());
        }
    }
}
