/*
 * Handles the reply to a community post list request. On a "success" status the response data goes
 * out as a result event typed CommunityPostListDO. Any other status is reported with the shared
 * context's class name, and exceptions or network failures go to CalorieCalculator.reportError.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityPostListCallback implements Callback<BaseResponseDO> {
    public CommunityPostListCallback(CommunityRequests communityRequests) {
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            // The check is exact and case-sensitive, so a status such as "Success" is reported as
            // an error. A null body throws at the log line above and a null status throws here,
            // and both land in the catch.
            if (response.body().getStatus().equals("success"))
                AppUtils.postResultEvent(CommunityPostListDO.class, response.body().getData());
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
