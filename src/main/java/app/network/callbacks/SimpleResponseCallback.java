/*
 * Handles a reply whose useful content is its status. On "success" the entire BaseResponseDO is
 * posted as the result rather than its data payload; otherwise the body is reported as a response
 * error. Network failures go to CalorieCalculator.reportError, and thrown exceptions go to
 * reportLocalError.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleResponseCallback implements Callback<BaseResponseDO> {
    public SimpleResponseCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The body itself is posted, so subscribers see its status and data together.
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }

    }
}
