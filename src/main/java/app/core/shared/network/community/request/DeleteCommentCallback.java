/*
 * Handles the delete-comment reply. On success the whole response body is posted as a
 * BaseResponseDO result event. A non-success status goes to AppUtils.reportResponseError, tagged
 * with the class name of CommunityRequests.context. A thrown exception or a network failure goes
 * to CalorieCalculator.reportError with its message.
 */
package app.core.shared.network.community.request;

import app.community.callbacks.CommunityRequests;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As DeletePostCallback: the whole BaseResponseDO body is posted as the result event.
 */
public class DeleteCommentCallback implements Callback<BaseResponseDO> {
    /**
     * The argument is ignored. Error reporting reads the static CommunityRequests.context instead.
     */
    public DeleteCommentCallback(CommunityRequests communityRequests) {
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // body() is null for a non-2xx reply, so this line throws and the catch reports the
            // exception message.
            Logger.logError(response.body().toString());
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
        // The network-failure path also passes the Throwable itself, unlike the exception path
        // above.
        CalorieCalculator.reportError(CommunityRequests.context, strError, t);
    }
}
