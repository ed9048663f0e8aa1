/*
 * Parses a successful order-history reply into an OrderHistoryListDO for the service listener. It
 * reports "OrderHistoryList" through onError for network failures, non-success statuses and
 * exceptions.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.OrderHistoryListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryListCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public OrderHistoryListCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Fires for I/O errors and cancellations alike, since call.isCanceled() is not checked
        // here.
        service.listener.onError("OrderHistoryList");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Order History List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only the data field is converted; Gson turns the generic parsed payload into the
                // typed model and throws into the catch when the JSON cannot map to it.
                OrderHistoryListDO ohldo = gson.fromJson(gson.toJson(response.body().getData()), OrderHistoryListDO.class);
                service.listener.onOrderHistoryList(ohldo);
            } else {
                service.listener.onError("OrderHistoryList");
            }

        } catch (Exception e) {
            service.listener.onError("OrderHistoryList");
        }
    }
}
