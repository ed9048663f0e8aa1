/*
 * Reports the outcome of an address deletion: a "success" status passes a Gson copy of the full
 * BaseResponseDO to onDeleteAddress. Failures, other statuses and exceptions pass the tag
 * "DeleteAddress" to onError.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAddressCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public DeleteAddressCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("DeleteAddress");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log reads the body before the status check, so a null body fails here and is
            // reported by the catch rather than by the else branch.
            Logger.logError("Delete Address " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                service.listener.onDeleteAddress(brdo);
            } else {
                service.listener.onError("DeleteAddress");
            }

        } catch (Exception e) {
            service.listener.onError("DeleteAddress");
        }
    }
}
