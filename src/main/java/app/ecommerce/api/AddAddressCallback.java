/*
 * Handles the add-address reply: a body whose status equals "success" is re-serialized with Gson
 * into a fresh BaseResponseDO and passed to the service listener's onAddAddress. Network failures,
 * other statuses and exceptions all report the tag "ecommerce/add-address/" through onError.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public AddAddressCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("ecommerce/add-address/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A missing body or status throws NullPointerException on the next two lines, and the
        // catch turns that into the same onError call.
        try {
            Logger.logError("Add Address " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                service.listener.onAddAddress(brdo);
            } else {
                service.listener.onError("ecommerce/add-address/");
            }

        } catch (Exception e) {
            service.listener.onError("ecommerce/add-address/");
        }
    }
}
