/*
 * Turns the add-subscription reply into a result event or an error report. It posts only the data
 * part, keyed by AddSubscriptionDO.class. Its error paths read the static
 * FitnessCenterApi.appContext, so they use whichever context was set last.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;

public class AddSubscriptionCallback implements Callback<BaseResponseDO> {

    /**
     * The FitnessCenterApi argument is not kept, so nothing here depends on which instance queued
     * the call.
     */
    public AddSubscriptionCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if(response.body().getStatus().equals("success")){

                AppUtils.postResultEvent(AddSubscriptionDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), FitnessCenterApi.appContext.getClass().getName());
            }
        } catch (Exception e) {
            String err = e.getLocalizedMessage();
            CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
        }
    }
}
