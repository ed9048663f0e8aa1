/*
 * Handles a subscription-details reply. Success posts the data as a SubscriptionDetailsDO result
 * event. Every error path, including transport failures and exceptions, goes through AppUtils with
 * the class name of the static FitnessCenterApi.appContext.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class SubscriptionDetailsCallback implements Callback<BaseResponseDO> {

    public SubscriptionDetailsCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), FitnessCenterApi.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // Logs the data before checking the status, so a null body ends in the catch and is
            // reported as an API error.
            Logger.logError("Subscription Detail " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(SubscriptionDetailsDO.class, response.body().getData());
            } else {

                AppUtils.reportResponseError(response.body(), FitnessCenterApi.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), FitnessCenterApi.appContext.getClass().getName());
        }
    }
}
