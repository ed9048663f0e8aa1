/*
 * Retrofit callback for deleting one set, bound to the ExerciseApi that sent it: a reply with
 * status "success" goes unchanged to the host's listener.onSetDeleted, while any other status, a
 * transport failure or an exception while reading the reply, including a null listener, is
 * reported with the host's className.
 */
package app.network.workout;


import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles deleting a set from the inline set rows; the reply goes to listener.onSetDeleted.
 */
public class DeleteSetCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public DeleteSetCallback(ExerciseApi host) {
        this.host = host;
    }

    /**
     * Only the failure's message is passed on, not the Throwable.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                host.listener.onSetDeleted(response.body());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
