/*
 * Handles the reply to ProfileService.loadWoReport. The body is logged at error level with a
 * prefix, then "success" posts the data payload as a WorkoutReportDO result and any other status
 * is reported. Network failures and exceptions both go to reportApiError, tagged with the class
 * name of ProfileService.appContext.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutAnalysisCallback implements Callback<BaseResponseDO> {
    public WorkoutAnalysisCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before the status is checked. A null body throws here and is
            // reported by the catch, so nothing is posted.
            Logger.logError("Wt Analysis "+response.body().toString());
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
