/*
 * Converts the data of a successful order-payment reply into an OrderPaymentDO passed to
 * onOrderPayment. Any failure, including a null body or status, yields onError("OrderPayment").
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderPaymentDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPaymentCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public OrderPaymentCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("OrderPayment");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Order Payment " + response.body().getData());
            // Only the exact lowercase string "success" counts as success; any other status, for
            // example "failed", takes the else branch.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip maps the untyped data to OrderPaymentDO; a malformed payload
                // throws and is reported by the catch.
                OrderPaymentDO opdo = gson.fromJson(gson.toJson(response.body().getData()), OrderPaymentDO.class);
                service.listener.onOrderPayment(opdo);
            } else {
                service.listener.onError("OrderPayment");
            }

        } catch (Exception e) {
            service.listener.onError("OrderPayment");
        }
    }
}
