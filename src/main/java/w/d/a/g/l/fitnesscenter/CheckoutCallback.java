/*
 * Handles the reply to FitnessCenterApi.checkout. Success posts the data as a CheckoutDO result
 * event, and any other status is reported as a response error. Failures and exceptions become API
 * errors. Each report carries the host instance's className.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class CheckoutCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;

    public CheckoutCallback(FitnessCenterApi host) {

        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logged at debug level before the status check; a null body throws here and is
            // reported by the catch instead of being posted.
            Logger.logDebug("Checkout resp " + response.body().toString() + " " + response.body().getMessage());

            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(CheckoutDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
