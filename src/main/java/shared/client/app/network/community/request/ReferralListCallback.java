/*
 * Handles the referral list response. A "success" status has its data serialised back to JSON with
 * Gson and parsed as CommunityClientListDO. Any other status, a thrown exception, or a failed call
 * that was not cancelled ends in onError.
 */
package shared.client.app.network.community.request;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.community.callbacks.CommunityRequests;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the user's referrals straight to owner.profileListener.onClientsLoaded, so that
 * listener must be set before the request is enqueued.
 */
public class ReferralListCallback implements Callback<BaseResponseDO> {

    public final CommunityRequests owner;

    public ReferralListCallback(CommunityRequests communityRequests) {
        this.owner = communityRequests;
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here, inside the try, so that case also ends in onError.
            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data arrives as a generic parsed object; the JSON round trip maps it onto
                // the typed class.
                CommunityClientListDO clientList = gson.fromJson(gson.toJson(response.body().getData()), CommunityClientListDO.class);
                owner.profileListener.onClientsLoaded(clientList);
            } else {
                owner.profileListener.onError();
            }
        } catch (Exception e) {
            owner.profileListener.onError();
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A call cancelled by the next search is not an error.
        if (!call.isCanceled())
            owner.profileListener.onError();
        // Runs for cancelled calls too, although they raise no error.
        Logger.logError(t.getLocalizedMessage());
    }
}
