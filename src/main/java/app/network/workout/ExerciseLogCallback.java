/*
 * Turns a successful log reply into an ExercisesLogDO through a JSON tree round trip and delivers
 * it twice: to host.listener when one is set, then to EventBus subscribers. Failures, other
 * statuses and exceptions only report the error under host.className; neither the listener nor the
 * bus hears of them.
 */
package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles one exercise's log: hands it to the listener, if set, and posts it.
 */
public class ExerciseLogCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public ExerciseLogCallback(ExerciseApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported under the host's class name.
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                ExercisesLogDO exercisesLogDO = AppUtils.gson.fromJson(AppUtils.gson.toJsonTree(response.body().getData()), ExercisesLogDO.class);
                // The listener is optional here; it runs before the post, and if it throws, the
                // post is skipped and the exception is reported instead.
                if (host.listener != null) host.listener.onExerciseLogLoaded(exercisesLogDO);
                EventBus.getDefault().post(exercisesLogDO);
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
