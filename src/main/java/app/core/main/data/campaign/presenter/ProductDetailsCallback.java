/*
 * Handles the product details reply. A body whose status is exactly success has its data converted
 * into a ProductDetailsDO and passed to onProductDetailsLoaded. A network failure, any other
 * status, or any exception, such as a null body on an HTTP error, reports the endpoint name to
 * onError.
 */
package app.core.main.data.campaign.presenter;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for Product Details; the listener gets onProductDetailsLoaded or onError("product-details/").
 */
public class ProductDetailsCallback implements Callback<BaseResponseDO> {

    /**
     * The listener is looked up when the reply arrives and must already be assigned.
     */
    public final CampaignPresenter presenter;

    public ProductDetailsCallback(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("product-details/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This throws for a null body, so the catch covers it.
            Logger.logError("Product Details " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Gson reserialises getData and parses it as the product model.
                ProductDetailsDO data = gson.fromJson(gson.toJson(response.body().getData()), ProductDetailsDO.class);
                presenter.listener.onProductDetailsLoaded(data);
            } else {
                presenter.listener.onError("product-details/");
            }
        } catch (Exception e) {
            presenter.listener.onError("product-details/");
        }
    }
}
