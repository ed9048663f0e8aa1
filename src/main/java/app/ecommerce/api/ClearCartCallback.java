/*
 * Handles the reply to EcommerceService.clearCart. On a "success" status the listener gets a Gson
 * copy of the whole body through onClearCart, and every other outcome yields onError("ClearCart").
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClearCartCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public ClearCartCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("ClearCart");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Clear Cart " + response.body());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Unlike the list callbacks, this copies the whole body rather than only its data
                // field, so the listener can read the status and message as well.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                service.listener.onClearCart(brdo);
            } else {
                service.listener.onError("ClearCart");
            }

        } catch (Exception e) {
            service.listener.onError("ClearCart");
        }
    }
}
