/*
 * Turns the customer points response into a CampaignCustomerPointsDO for onPointsLoaded. Every
 * other outcome ends in onError with the endpoint name: a failed call, a non-success status, or
 * any exception, including the null body Retrofit gives for a non-2xx reply.
 */
package app.core.main.data.campaign.presenter;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for Campaign Points; the listener gets onPointsLoaded or onError("campaign-customer-points/").
 */
public class CampaignPointsCallback implements Callback<BaseResponseDO> {

    /**
     * Supplies the listener, which is looked up at callback time, so it must be assigned before
     * the reply lands.
     */
    public final CampaignPresenter presenter;

    public CampaignPointsCallback(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("campaign-customer-points/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This is logged at error level even on success. It also throws for a null body, which
            // the catch handles.
            Logger.logError("Campaign Points " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serialising getData and parsing it again converts it into the points model.
                CampaignCustomerPointsDO data = gson.fromJson(gson.toJson(response.body().getData()), CampaignCustomerPointsDO.class);
                presenter.listener.onPointsLoaded(data);
            } else {
                presenter.listener.onError("campaign-customer-points/");
            }
        } catch (Exception e) {
            presenter.listener.onError("campaign-customer-points/");
        }
    }
}
