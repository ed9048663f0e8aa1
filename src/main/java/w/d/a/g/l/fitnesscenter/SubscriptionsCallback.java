/*
 * Handles a customer-subscriptions reply. On success the data is posted as a list event typed
 * List<FCCustomerSubscriptionDO>. Other statuses, failures and exceptions are reported through
 * AppUtils with the class name of the static appContext.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

public class SubscriptionsCallback implements Callback<BaseResponseDO> {

    /**
     * The api argument is not stored, so the tag comes from the context last set on
     * FitnessCenterApi.
     */
    public SubscriptionsCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), FitnessCenterApi.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            if (response.body().getStatus().equals("success")) {

                AppUtils.postListEvent(new SubscriptionListType(this).getType(), response.body().getData());
            } else {

                AppUtils.reportResponseError(response.body(), FitnessCenterApi.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), FitnessCenterApi.appContext.getClass().getName());
        }
    }
}
