/*
 * Handles the reply to ProfileService.loadRunningReport. The body is logged as a warning, then
 * "success" posts the data payload as a WorkoutReportDO result, the same class the cardio and
 * workout analysis callbacks use. Other statuses are reported as response errors, and failures and
 * exceptions as API errors with the class name of ProfileService.appContext.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningReportCallback implements Callback<BaseResponseDO> {
    public RunningReportCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response != null) {
                // This runs before the status check, so failing replies are logged as well; a null
                // body throws into the catch.
                Logger.logWarning(response.body().toString());
            }
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(WorkoutReportDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }

    }
}
