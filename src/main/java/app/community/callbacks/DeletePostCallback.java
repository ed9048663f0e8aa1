/*
 * Handles the reply to a delete-post request. On a "success" status it posts the whole response
 * body as a BaseResponseDO result. Other statuses, exceptions and network failures go to the
 * shared error reporters.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeletePostCallback implements Callback<BaseResponseDO> {
    public DeletePostCallback(CommunityRequests communityRequests) {
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            // Unlike the list callbacks, the full body rather than getData() is posted, so
            // subscribers receive the status along with any data.
            if (response.body().getStatus().equals("success"))
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());
            else
                AppUtils.reportResponseError(response.body(), CommunityRequests.context.getClass().getName());
        } catch (Exception e) {
            String strError = e.getLocalizedMessage();
            CalorieCalculator.reportError(CommunityRequests.context, strError);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String strError = t.getLocalizedMessage();
        CalorieCalculator.reportError(CommunityRequests.context, strError, t);
    }
}
