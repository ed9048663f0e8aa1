/*
 * Handles replies to both ProfileService.addClientMeasurement and submitMeasurement. A "success"
 * status posts the data payload as a ClientAddMeasurementDO result, and other statuses are
 * reported as response errors. Network failures go to CalorieCalculator.reportError with the
 * stored context, while exceptions go to reportLocalError.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientAddMeasurementCallback implements Callback<BaseResponseDO> {
    public ClientAddMeasurementCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Any exception raised here, including one from a null body, reaches the catch.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(ClientAddMeasurementDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }
    }
}
