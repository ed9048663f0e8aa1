/*
 * Turns the data of a successful pincode-verification reply into a ProductPincodeVerification
 * model for the service listener. Network failures, other statuses and exceptions report
 * "ProductPincodeVerification" through onError.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.ProductPincodeVerification;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductPincodeVerificationCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public ProductPincodeVerificationCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("ProductPincodeVerification");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Product Verfication " + response.body().getData());
            // Any status other than exactly "success" counts as a failure, and the listener gets
            // only the tag, with no detail about the cause.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The Gson round trip converts the untyped data into the model; a null body or
                // status above, or a mismatch here, throws into the catch.
                ProductPincodeVerification ppvdo = gson.fromJson(gson.toJson(response.body().getData()), ProductPincodeVerification.class);
                service.listener.onProductPincodeVerification(ppvdo);
            } else {
                service.listener.onError("ProductPincodeVerification");
            }

        } catch (Exception e) {
            service.listener.onError("ProductPincodeVerification");
        }
    }
}
