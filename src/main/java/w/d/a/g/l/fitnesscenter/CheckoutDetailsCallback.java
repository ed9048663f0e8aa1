/*
 * Handles a checkout-details reply. A "success" status posts the data as a CheckoutDetailsDO
 * result event. Other statuses, transport failures and exceptions are reported with the className
 * of the FitnessCenterApi passed in.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.workout.CheckoutDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class CheckoutDetailsCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterApi host;

    public CheckoutDetailsCallback(FitnessCenterApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // Logs the whole body first, so a null body fails here and reaches the catch, which
            // reports an API error and posts nothing.
            Logger.logDebug("Checkout details resp, " + response.body().toString());

            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(CheckoutDetailsDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
