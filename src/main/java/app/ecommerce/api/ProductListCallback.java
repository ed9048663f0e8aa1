/*
 * Unpacks a product-list reply into a ProductListDO for onProductList. This callback serves the
 * request stored in EcommerceService.currentCall, so it stays silent when that request is
 * cancelled.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public ProductListCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call, for example after currentCall.cancel(), is only logged, so the
        // listener never receives an error for that request.
        if (call.isCanceled()) {
            Logger.logError("Product List API Cancel");
        } else {
            service.listener.onError("ProductList");
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Product List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only the data field is converted; a payload that does not fit ProductListDO
                // throws and becomes onError("ProductList").
                ProductListDO pldo = gson.fromJson(gson.toJson(response.body().getData()), ProductListDO.class);
                service.listener.onProductList(pldo);
            } else {
                service.listener.onError("ProductList");
            }

        } catch (Exception e) {
            service.listener.onError("ProductList");
        }
    }
}
