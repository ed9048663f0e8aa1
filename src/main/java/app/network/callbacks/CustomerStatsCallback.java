/*
 * Converts a customer stats reply into a CustomerStatsDO result event when the status is exactly
 * "success". Any other status is passed whole to reportResponseError. Network failures and
 * exceptions thrown while reading the body both go to reportApiError, tagged with the class name
 * of ProfileService.appContext.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.CustomerStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerStatsCallback implements Callback<BaseResponseDO> {
    public CustomerStatsCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status makes this line throw, and the catch reports it.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(CustomerStatsDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }

    }
}
