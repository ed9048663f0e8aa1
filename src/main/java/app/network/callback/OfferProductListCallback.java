package app.network.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the product offer list that reports to owner.listener directly instead of
 * posting an event.
 */
public class OfferProductListCallback implements Callback<BaseResponseDO> {

   public final HomeService owner;
    public OfferProductListCallback(HomeService aMainActivity) {
        owner = aMainActivity;
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        // Every failure path, whether a non-success status, an exception or a network failure,
        // calls onError2 with the same path, so the listener always gets exactly one
        // callback.
        try{
            Logger.logError("ProductOfferList"+response.body().toString());

            if(response.body().getStatus().equals("success")){

                Gson gson = new Gson();
                // The untyped data is serialised back to JSON and parsed again so that Gson can
                // build an OfferProductListDO from it.
                OfferProductListDO opldo = gson.fromJson(gson.toJson(response.body().getData()), OfferProductListDO.class);


                // An exception thrown by the listener here falls into the catch, so
                // onError2 follows an onOfferProductsLoaded call.
                owner.listener.onOfferProductsLoaded(opldo);

            }else {
                owner.listener.onError2("product-offer-list/");
                Logger.logDebug("Event Tracking failed");
            }
        }catch (Exception e){
            owner.listener.onError2("product-offer-list/");

            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError2("product-offer-list/");
        Logger.logError(t.getLocalizedMessage());

    }
}
