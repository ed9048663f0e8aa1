/*
 * Handles the leaderboard response. A body whose status equals success has its data converted to a
 * CampaginLeaderboardDO and passed to onLeaderboardLoaded. A network failure, any other status, or
 * an exception such as a null body on an HTTP error reports the endpoint name to onError.
 */
package app.core.main.data.campaign.presenter;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for Campaign Leaderboard; the listener gets onLeaderboardLoaded or onError("campaign-leaderboard/").
 */
public class CampaignLeaderboardCallback implements Callback<BaseResponseDO> {

    /**
     * Its listener is read when the response arrives and must be non-null then.
     */
    public final CampaignPresenter presenter;

    public CampaignLeaderboardCallback(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onError("campaign-leaderboard/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Campaign Leaderboard " + response.body().getData());
            // equals is case-sensitive, so only the exact string success counts as success.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The Gson round trip turns the generic data value into the leaderboard model.
                CampaginLeaderboardDO data = gson.fromJson(gson.toJson(response.body().getData()), CampaginLeaderboardDO.class);
                presenter.listener.onLeaderboardLoaded(data);
            } else {
                presenter.listener.onError("campaign-leaderboard/");
            }
        } catch (Exception e) {
            presenter.listener.onError("campaign-leaderboard/");
        }
    }
}
