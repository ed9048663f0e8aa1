/*
 * Unpacks a store-info reply into a StoreInfoDO for onStoreInfo, and sends "StoreInfo" to onError
 * on a network failure, a non-success status or any exception.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreInfoDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreInfoCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public StoreInfoCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("StoreInfo");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the whole body's toString, not only its data; a null body throws here and is
            // caught below.
            Logger.logError("Store Info " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Gson re-reads the data object as StoreInfoDO and throws into the catch if its
                // shape does not match.
                StoreInfoDO sido = gson.fromJson(gson.toJson(response.body().getData()), StoreInfoDO.class);
                service.listener.onStoreInfo(sido);
            } else {
                service.listener.onError("StoreInfo");
            }

        } catch (Exception e) {
            service.listener.onError("StoreInfo");
        }
    }
}
