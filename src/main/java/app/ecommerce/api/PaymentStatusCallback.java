/*
 * Reads a payment-status reply. On success its data goes to onPaymentStatus as a PaymentStatusDO
 * model; otherwise the tag "ecommerce/make-payment/" goes to onError.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentStatusCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public PaymentStatusCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("ecommerce/make-payment/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the whole body via toString rather than only the data field; a null body throws
            // here and reaches the catch.
            Logger.logError("Payment Status " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The model type comes from the fitness-center memberships package, but the Gson
                // round trip fills it from this reply's data.
                PaymentStatusDO psdo = gson.fromJson(gson.toJson(response.body().getData()), PaymentStatusDO.class);
                service.listener.onPaymentStatus(psdo);
            } else {
                service.listener.onError("ecommerce/make-payment/");
            }

        } catch (Exception e) {
            service.listener.onError("ecommerce/make-payment/");
        }
    }
}
