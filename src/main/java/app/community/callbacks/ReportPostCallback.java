/*
 * Handles the reply to a report-post request. A "success" status posts the response data as a
 * PostReportDO result event, and other statuses are reported with the context's class name.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPostCallback implements Callback<BaseResponseDO> {
    public ReportPostCallback(CommunityRequests communityRequests) {
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging runs before the status check, so a null body throws here and reaches the
            // catch, which reports only the exception's message.
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success"))
                AppUtils.postResultEvent(PostReportDO.class, response.body().getData());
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
