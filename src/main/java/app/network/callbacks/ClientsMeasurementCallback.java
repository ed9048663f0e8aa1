/*
 * Handles the reply to ProfileService.loadClientMeasurement. The body is logged first, then
 * "success" posts the data payload as a ClientsShowMeasurementDO result and other statuses are
 * reported. Network failures go to CalorieCalculator.reportError, and exceptions, including one
 * thrown while logging a null body, go to reportLocalError.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientsMeasurementCallback implements Callback<BaseResponseDO> {
    public ClientsMeasurementCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This logs before the status check, so failing replies are logged too.
            Logger.logError("Data "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(ClientsShowMeasurementDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }
    }
}
