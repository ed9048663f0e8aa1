/*
 * Converts a successful store-list reply into a StoreListDO for onStoreList; failed calls, other
 * statuses and exceptions report "StoreList" through onError.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.StoreListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreListCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public StoreListCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("StoreList");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The data is read for the log before the status check, so a null body is handled by
            // the catch rather than by the else branch.
            Logger.logError("Store List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip maps the generic data to the typed StoreListDO; a mismatch
                // throws and is reported below.
                StoreListDO sldo = gson.fromJson(gson.toJson(response.body().getData()), StoreListDO.class);
                service.listener.onStoreList(sldo);
            } else {
                service.listener.onError("StoreList");
            }

        } catch (Exception e) {
            service.listener.onError("StoreList");
        }
    }
}
