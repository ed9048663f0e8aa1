/*
 * Reports whether an edit to one exercise in the plan worked, through
 * host.callback.onExerciseUpdated and the position given at construction. Only a "success" status
 * gives true. A network failure, any other status, or an exception while handling the body reports
 * the error under host.className and then gives false for the same position.
 */
package app.network.workout;


import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles editing an exercise of my plan; the outcome goes to callback.onExerciseUpdated.
 */
public class UpdateExerciseCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;
    public final int position;

    public UpdateExerciseCallback(ExerciseApi host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
            // The position passed back is the one captured when the call was made, not a fresh
            // lookup, so it still refers to the row the request was sent for.
            host.callback.onExerciseUpdated(false, position);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported under the host's class name.
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                host.callback.onExerciseUpdated(true, position);
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
                host.callback.onExerciseUpdated(false, position);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
            host.callback.onExerciseUpdated(false, position);
        }
    }
}
