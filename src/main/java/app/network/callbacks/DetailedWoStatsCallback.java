/*
 * Handles the reply to ProfileService.loadDetailedWoStats the same way DetailedStatsCallback
 * handles its reply, so this result also arrives as a DetailedStatsDO event. Other statuses go to
 * reportResponseError, and network failures and exceptions go to reportApiError with the class
 * name of the stored context.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.DetailedStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailedWoStatsCallback implements Callback<BaseResponseDO> {
    public DetailedWoStatsCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The comparison is exact, so "Success" does not count. A null status throws into the
            // catch.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(DetailedStatsDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }
    }
}
