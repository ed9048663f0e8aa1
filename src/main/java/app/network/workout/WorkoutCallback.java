/*
 * Retrofit callback that converts the untyped data of a successful BaseResponseDO into a
 * BaseWorkoutDO and delivers that one object two ways. Transport failures, non-success statuses
 * and exceptions during reading or conversion are reported as an ErrorResponse tagged with
 * host.className.
 */
package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles the body part list call: posts a BaseWorkoutDO and hands it to the callback, if set.
 */
public class WorkoutCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public WorkoutCallback(ExerciseApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The data is written to a JSON tree and read back as BaseWorkoutDO. A shape that
                // doesn't fit throws inside the try and is reported by the catch.
                BaseWorkoutDO workoutDO = AppUtils.gson.fromJson(AppUtils.gson.toJsonTree(response.body().getData()), BaseWorkoutDO.class);
                EventBus.getDefault().post(workoutDO);
                // The same instance goes to the EventBus subscribers and to the callback.
                if (host.callback != null) host.callback.onWorkoutLoaded(workoutDO);
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
