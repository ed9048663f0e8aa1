/*
 * Delivers one page of the exercise search to host.callback, converting the reply's untyped data
 * to ExercisesListDO by turning it into a JSON tree and reading that tree back. Each failing path
 * reports under host.className and also calls onApiError with a message taken from the throwable,
 * the reply or the exception.
 */
package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles one page of exercises to pick from; it goes to callback.onExercisesListLoaded.
 */
public class ExerciseListCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public ExerciseListCallback(ExerciseApi host) {
        this.host = host;
    }

    /**
     * If the call is cancelled through ExerciseApi.pendingCall, Retrofit reports it here, so a
     * superseded search still reaches onApiError.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
        host.callback.onApiError(throwable.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported under the host's class name.
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                host.callback.onExercisesListLoaded(AppUtils.gson.fromJson(AppUtils.gson.toJsonTree(response.body().getData()), ExercisesListDO.class));
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
                host.callback.onApiError(response.body() == null ? "" : response.body().getMessage());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
            // getLocalizedMessage may return null, so the screen can receive a null message.
            host.callback.onApiError(e.getLocalizedMessage());
        }
    }
}
