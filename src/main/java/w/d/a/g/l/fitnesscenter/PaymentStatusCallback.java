/*
 * Handles a payment-status reply. A "success" status posts the data as a PaymentStatusDO result
 * event. Other statuses are reported with the static context's class name. Failures and exceptions
 * go to CalorieCalculator.reportError with that same context.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class PaymentStatusCallback implements Callback<BaseResponseDO> {

    public PaymentStatusCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            if (response.body().getStatus().equals("success")) {
                // Runs only on success and before posting. A null data field makes toString throw,
                // so the catch reports it and no event is posted.
                Logger.logError("Alex: " + response.body().getData().toString());
                AppUtils.postResultEvent(PaymentStatusDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(),
                        FitnessCenterApi.appContext.getClass().getName());
            }
        } catch (Exception e) {
            String err = e.getLocalizedMessage();
            CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
        }

    }

}
