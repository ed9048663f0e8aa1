/*
 * Sends a follow-request list page on as a CommunityClientListDO result event when the server says
 * "success". Any other status is reported with the full body, tagged with the class name of
 * CommunityRequests.context. Thrown exceptions and failed calls are sent to
 * CalorieCalculator.reportError.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a page of follow requests as a CommunityClientListDO result event.
 */
public class RequestsCallback implements Callback<BaseResponseDO> {
    /**
     * The argument is not kept.
     */
    public RequestsCallback(CommunityRequests communityRequests) {
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs each body. A null body throws at this point and is handled by the catch, not
            // the else branch.
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success"))
                AppUtils.postResultEvent(CommunityClientListDO.class, response.body().getData());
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
        // Reached on network or conversion failure; both message and Throwable are reported.
        CalorieCalculator.reportError(CommunityRequests.context, strError, t);
    }
}
