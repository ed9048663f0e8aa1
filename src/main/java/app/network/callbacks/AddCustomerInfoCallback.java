/*
 * Handles the reply to the customer info form submission for a ProfileService. On a "success"
 * status the listener gets the response through onBaseResponseReceived; otherwise it gets onError
 * with the form's endpoint path. Exceptions while reading the body are also reported with the
 * owner's customer id.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerInfoCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public AddCustomerInfoCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.logDebug("Data of upload" + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // The whole body, not just its data, goes through a Gson round trip, so the
                // listener receives a new BaseResponseDO built from the same JSON.
                BaseResponseDO inifoDetailsDO = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                owner.listener.onBaseResponseReceived(inifoDetailsDO);
            } else
                owner.listener.onError("add-customer-info-form/");
        } catch (Exception e) {
            owner.listener.onError("add-customer-info-form/");
            AppUtils.reportApiError(e.getLocalizedMessage(), owner.customerId);

        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("add-customer-info-form/");
    }
}
