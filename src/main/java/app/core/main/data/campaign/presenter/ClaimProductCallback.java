/*
 * Receives the reply to claimProduct. Because a claim carries no data to read, a success status
 * passes the whole body to onResponse without any conversion. A failed call, any other status, or
 * an exception while reading the body ends in onError with the endpoint name.
 */
package app.core.main.data.campaign.presenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for a product claim; the listener gets onResponse or onError("claim-product/").
 */
public class ClaimProductCallback implements Callback<BaseResponseDO> {

    /**
     * Its listener is read when the response arrives, so it must be set first.
     */
    public final CampaignPresenter presenter;

    public ClaimProductCallback(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("claim-product/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body on an HTTP error throws inside this try and becomes an onError call.
        try {
            Logger.logError("Claim Product " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                presenter.listener.onResponse(response.body());
            } else {
                presenter.listener.onError("claim-product/");
            }
        } catch (Exception e) {
            presenter.listener.onError("claim-product/");
        }
    }
}
