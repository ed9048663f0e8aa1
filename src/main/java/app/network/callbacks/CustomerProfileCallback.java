/*
 * Publishes the customer profile payload as a result event typed as CustomerProfileDO. Everything
 * else is reported through AppUtils with the class name of ProfileService.appContext.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerProfileCallback implements Callback<BaseResponseDO> {

    public CustomerProfileCallback(ProfileService owner) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // The log reads getData() first, so a missing body throws here and the call ends in
            // the exception report rather than in reportResponseError.
            Logger.logError("Profile " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                // No Gson conversion happens here; getData() goes straight to postResultEvent with
                // CustomerProfileDO.class as its type.
                AppUtils.postResultEvent(CustomerProfileDO.class, response.body().getData());

            } else
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
        } catch (Exception ex) {
            AppUtils.reportApiError(ex.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }
    }
}
