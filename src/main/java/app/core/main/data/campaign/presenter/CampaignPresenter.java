/*
 * Holds one Retrofit service for the campaign API and sends the winner and product claim requests
 * through it. Each request carries the app key, the form content type and the stored user id, with
 * "0" when none is saved. Each request is enqueued with a callback that is handed this presenter,
 * so the reply can reach whatever listener is set on it.
 */
package app.core.main.data.campaign.presenter;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.campaign.CampaginLeaderboardDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerEarnedPointStatusDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignCustomerPointsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignDetailsDO;
import com.zaldeto.arccustomerapp.model.campaign.CampaignWinnerDO;
import com.zaldeto.arccustomerapp.model.campaign.ProductDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.campaign.interfaces.CampaignInterface;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

/**
 * Holder for the campaign API (coins, leaderboard, winners, reward products) and the listener
 * that all campaign callbacks report to.
 */
public class CampaignPresenter {

    /**
     * Static, so it is built once from RetrofitProvider's Retrofit instance when the class first
     * loads and is shared by every presenter.
     */
    public static CampaignInterface apiService = RetrofitProvider.getRetrofit().create(CampaignInterface.class);

    public Listener listener;

    /**
     * The context is not stored; both requests go through the shared static service.
     */
    public CampaignPresenter(Context context) {
    }

    public void fetchWinner(String campaignId) {
        apiService.campaignWinner(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"), campaignId)
                .enqueue(new CampaignWinnerCallback(this));
    }

    public void claimProduct(String productId) {
        apiService.claimProduct(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"), productId)
                .enqueue(new ClaimProductCallback(this));
    }

    /**
     * Each method receives one kind of campaign reply; the implementer is stored in listener.
     */
    public interface Listener {

        void onPointsLoaded(CampaignCustomerPointsDO response);

        void onLeaderboardLoaded(CampaginLeaderboardDO response);

        void onProductDetailsLoaded(ProductDetailsDO response);

        void onEarnedPointStatusLoaded(CampaignCustomerEarnedPointStatusDO response);

        /**
         * A request answered with no data to read (a product claim).
         */
        void onResponse(BaseResponseDO response);

        void onError(String endpoint);

        void onCampaignDetailsLoaded(CampaignDetailsDO response);

        void onWinnerLoaded(CampaignWinnerDO response);
    }
}
