/*
 * Handles the reply to a Retrofit request that yields a BaseResponseDO. A status of exactly
 * "success" posts the whole body as a BaseResponseDO result, and any other status is reported as a
 * response error. Network failures go to CalorieCalculator.reportError with
 * ProfileService.appContext, and exceptions to reportLocalError.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {
    public BaseResponseCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The match is exact and case-sensitive. A null body or status throws here and is
            // reported through the catch.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }
    }
}
