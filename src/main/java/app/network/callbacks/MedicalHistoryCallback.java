/*
 * Handles medical history replies. A "success" status posts the data payload as a MedicalHistoryDO
 * result, and any other status is reported with the class name of ProfileService.appContext.
 * Network failures are reported through CalorieCalculator.reportError with that context, and
 * exceptions thrown while reading the body through reportLocalError.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalHistoryCallback implements Callback<BaseResponseDO> {
    public MedicalHistoryCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is caught.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(MedicalHistoryDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }
    }
}
