/*
 * Unpacks a product-detail reply into a ProductDetailsDO for onProductDetails. It reports
 * "ProductDetail" through onError on a network failure, a status other than "success" or any
 * exception.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public ProductDetailCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("ProductDetail");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log dereferences the body first, so a null body, which Retrofit returns for
            // non-2xx responses, is reported through the catch.
            Logger.logError("Product Details " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Gson re-reads the generic data as the typed detail model; a mismatch throws into
                // the catch.
                ProductDetailsDO pddo = gson.fromJson(gson.toJson(response.body().getData()), ProductDetailsDO.class);
                service.listener.onProductDetails(pddo);
            } else {
                service.listener.onError("ProductDetail");
            }

        } catch (Exception e) {
            service.listener.onError("ProductDetail");
        }
    }
}
