/*
 * Handles the personal-records response. On a "success" status it gives the data to
 * AppUtils.postResultEvent with PersonalRecordDO as the target type. Every other outcome, whether
 * a non-success status, a network failure or an exception while reading the body, goes to an
 * AppUtils error report tagged with host.className.
 */
package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Handles the PersonalRecordDO call and posts the PersonalRecordDO.
 */
public class PersonalRecordsCallback implements Callback<BaseResponseDO> {

    public final ExerciseApi host;

    public PersonalRecordsCallback(ExerciseApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        // Retrofit calls only one of onFailure and onResponse for a call, so this path covers the
        // cases where no HTTP response arrived at all.
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported under the host's class name.
            Logger.logDebug("Workout resp, " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(PersonalRecordDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
