/*
 * Reports whether removing one exercise from the plan worked, through
 * host.callback.onExerciseRemoved together with the list position it was built with. The listener
 * hears true only on a "success" status. A network failure, a non-success status, or an exception
 * while reading the body logs an error tagged with host.className and then reports false for the
 * same position.
 */
package app.network.workout;


import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles removing an exercise from my plan; the outcome goes to callback.onExerciseRemoved.
 */
public class RemoveExerciseCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;
    /**
     * Not used in the request. It is handed back with each outcome so the listener can match the
     * result to the row it asked about.
     */
    public final int position;

    public RemoveExerciseCallback(ExerciseApi host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
            // The error report comes first, so it is logged even if the listener call that follows
            // throws.
            host.callback.onExerciseRemoved(false, position);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported under the host's class name.
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                host.callback.onExerciseRemoved(true, position);
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
                // The failure is reported before the listener is told, so the log entry exists
                // whatever the listener does with the row.
                host.callback.onExerciseRemoved(false, position);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
            host.callback.onExerciseRemoved(false, position);
        }
    }
}
