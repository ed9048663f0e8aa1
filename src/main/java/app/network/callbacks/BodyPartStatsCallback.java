/*
 * Turns a BaseResponseDO reply into a BodyPartStatsDO result event. On status "success" only the
 * data payload is posted, and other statuses go to reportResponseError. Both network failures and
 * exceptions go to reportApiError, with the class name of ProfileService.appContext as the source.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.model.profile.BodyPartStatsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartStatsCallback implements Callback<BaseResponseDO> {
    public BodyPartStatsCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // This reads the static context that a ProfileService constructor stores, so a
        // ProfileService must have been built before this runs.
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(BodyPartStatsDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }
    }
}
