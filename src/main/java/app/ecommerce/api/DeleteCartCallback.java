/*
 * Delivers the result of removing a cart product: the listener gets onDeleteCart with a Gson copy
 * of the body when the status equals "success", and onError("DeleteCart") otherwise.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCartCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public DeleteCartCallback(EcommerceService service) {
        this.service = service;
    }

    /**
     * Network errors and cancellations both report DeleteCart here, with nothing to tell them
     * apart.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("DeleteCart");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Delete Cart Product " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serializing and reparsing the body builds a new BaseResponseDO, separate from
                // the object Retrofit parsed.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                service.listener.onDeleteCart(brdo);
            } else {
                service.listener.onError("DeleteCart");
            }

        } catch (Exception e) {
            service.listener.onError("DeleteCart");
        }
    }
}
