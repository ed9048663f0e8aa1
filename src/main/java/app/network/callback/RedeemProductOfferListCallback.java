/*
 * Reports to owner.listener rather than posting an event. On success the data becomes an
 * OfferProductListDO and goes to onOfferProductsLoaded. A non-success status, an exception or a
 * network failure each call onError2 with "product-offer-list/".
 */
package app.network.callback;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemProductOfferListCallback implements Callback<BaseResponseDO> {

    /**
     * Must be non-null with a non-null listener, since every path, including the catch and
     * onFailure, calls owner.listener.
     */
    public final HomeService owner;
    public RedeemProductOfferListCallback(HomeService aMainActivity) {
        owner = aMainActivity;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try{
            Logger.logError("RedeemProductOfferList"+response.body().toString());

            if(response.body().getStatus().equals("success")){

                // getData() is written to JSON and parsed back into OfferProductListDO, so its
                // shape must match that class. A Gson parse error lands in the catch and becomes
                // onError2.
                Gson gson = new Gson();
                OfferProductListDO opldo = gson.fromJson(gson.toJson(response.body().getData()), OfferProductListDO.class);


                // If the listener throws, the catch then also calls onError2.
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
