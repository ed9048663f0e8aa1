/*
 * Retrofit callback for saving one set, bound to the ExerciseApi that sent it: a reply with status
 * "success" becomes a RecordDO for the host's listener, while any other status, a transport
 * failure or an exception while reading the reply is reported with the host's className.
 */
package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles saving a set from the inline set rows; the new record id goes to listener.onSetRecorded.
 */
public class AddSetCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public AddSetCallback(ExerciseApi host) {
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
                // getData is untyped, so it is written to a JSON tree with AppUtils.gson and read
                // back as a RecordDO.
                host.listener.onSetRecorded(AppUtils.gson.fromJson(AppUtils.gson.toJsonTree(response.body().getData()), RecordDO.class));
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
