/*
 * Handles the earned point status response for the presenter's listener. If the body's status is
 * exactly success, its data becomes a CampaignCustomerEarnedPointStatusDO and is delivered. A
 * network failure, any other status, or any exception while reading the body reports the endpoint
 * name to onError.
 */
package app.core.main.data.campaign.presenter;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for Campaign Earned Status; the listener gets onEarnedPointStatusLoaded or onError("campaign-earned-point-status/").
 */
public class CampaignEarnedStatusCallback implements Callback<BaseResponseDO> {

    /**
     * Only its listener is used, and it is read when the callback runs, so it must be set by then.
     */
    public final CampaignPresenter presenter;

    public CampaignEarnedStatusCallback(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("campaign-earned-point-status/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A non-2xx reply has a null body, so the read throws here and the catch routes the error
        // to onError instead of crashing.
        try {
            Logger.logError("Campaign Earned Status " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // getData is written back to JSON and parsed again, which maps whatever object it
                // holds onto the typed model's fields.
                CampaignCustomerEarnedPointStatusDO data = gson.fromJson(gson.toJson(response.body().getData()), CampaignCustomerEarnedPointStatusDO.class);
                presenter.listener.onEarnedPointStatusLoaded(data);
            } else {
                presenter.listener.onError("campaign-earned-point-status/");
            }
        } catch (Exception e) {
            presenter.listener.onError("campaign-earned-point-status/");
        }
    }
}
