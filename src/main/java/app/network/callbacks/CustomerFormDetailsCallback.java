/*
 * Handles the reply carrying the customer's form details for a ProfileService. A "success" status
 * converts the payload into CustomerFormDetailsDO for onCustomerFormDetails; other statuses and
 * failed calls go to onError with the profile endpoint path.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerFormDetailsCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public CustomerFormDetailsCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.logDebug("Data form details " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // The Gson round trip turns the generic data payload into the typed details model.
                CustomerFormDetailsDO inifoDetailsDO = gson.fromJson(gson.toJson(response.body().getData()), CustomerFormDetailsDO.class);
                owner.listener.onCustomerFormDetails(inifoDetailsDO);
            } else
                owner.listener.onError("bleedfit-customer-profile/");
        } catch (Exception e) {
            owner.listener.onError("bleedfit-customer-profile/");
            // Only exceptions also report their message with owner.customerId; a status mismatch
            // or a network failure does not.
            AppUtils.reportApiError(e.getLocalizedMessage(), owner.customerId);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("bleedfit-customer-profile/");

    }
}
