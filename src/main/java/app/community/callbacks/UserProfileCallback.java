/*
 * Turns a user profile reply into a ClientProfileDO and hands it to the profileListener of the
 * CommunityRequests that sent it. Every non-success status, exception or network failure ends in
 * onError instead. Unlike the other callbacks, it keeps a reference to its owner, so results go to
 * that instance's listener rather than to a result event.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileCallback implements Callback<BaseResponseDO> {

    public final CommunityRequests owner;

    public UserProfileCallback(CommunityRequests communityRequests) {
        this.owner = communityRequests;
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Round-tripping through JSON converts whatever object getData returns into a
                // ClientProfileDO. A payload that does not fit may throw and end in the catch's
                // onError.
                ClientProfileDO cpdo = gson.fromJson(gson.toJson(response.body().getData()), ClientProfileDO.class);
                owner.profileListener.onProfileLoaded(cpdo);
            } else {
                owner. profileListener.onError();
            }

        } catch (Exception e) {
            owner. profileListener.onError();
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // profileListener must be set before the request is sent, since it is called here without
        // a null check.
        owner. profileListener.onError();
        Logger.logError(t.getLocalizedMessage());
    }
}
