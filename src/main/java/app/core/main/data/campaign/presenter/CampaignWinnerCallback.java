/*
 * Receives the reply to fetchWinner. When the status is exactly success, the data is converted to
 * a CampaignWinnerDO and sent to onWinnerLoaded. A failed call, any other status, or any exception
 * reading the body sends the endpoint name to onError.
 */
package app.core.main.data.campaign.presenter;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for Campaign Winner; the listener gets onWinnerLoaded or onError("campaign-winner/").
 */
public class CampaignWinnerCallback implements Callback<BaseResponseDO> {

    /**
     * Its listener is read when the response arrives, so it must be set before then.
     */
    public final CampaignPresenter presenter;

    public CampaignWinnerCallback(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("campaign-winner/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body from an HTTP error throws inside this try and is reported as an error.
        try {
            Logger.logError("Campaign Winner " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data is converted by Gson: written back to JSON, then read as the winner
                // model.
                CampaignWinnerDO data = gson.fromJson(gson.toJson(response.body().getData()), CampaignWinnerDO.class);
                presenter.listener.onWinnerLoaded(data);
            } else {
                presenter.listener.onError("campaign-winner/");
            }
        } catch (Exception e) {
            presenter.listener.onError("campaign-winner/");
        }
    }
}
