/*
 * Delivers the reply to a cardio report request. The body is logged as a warning, then a "success"
 * status posts the data payload as a WorkoutReportDO result and any other status is reported.
 * Failures and exceptions are reported as API errors tagged with the class name of
 * ProfileService.appContext.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardioReportCallback implements Callback<BaseResponseDO> {
    public CardioReportCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response != null) {
                // Logging happens before the status check, so every body that reaches this point
                // is logged whatever its status.
                Logger.logWarning(response.body().toString());
            }
            // A null body or status throws and is reported through the catch below.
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
