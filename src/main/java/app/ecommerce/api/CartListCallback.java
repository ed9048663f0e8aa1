/*
 * Turns a successful cart-list reply into a CartListDO delivered to the service listener. It
 * reports "CartList" through onError on a network failure, a non-success status or any exception,
 * such as one from a null body.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.CartListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartListCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public CartListCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("CartList");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Cart List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip turns the generic data object into the typed CartListDO; a
                // payload that does not fit throws, and the catch below handles it.
                CartListDO cldo = gson.fromJson(gson.toJson(response.body().getData()), CartListDO.class);
                service.listener.onCartList(cldo);
            } else {
                service.listener.onError("CartList");
            }

        } catch (Exception e) {
            service.listener.onError("CartList");
        }
    }
}
