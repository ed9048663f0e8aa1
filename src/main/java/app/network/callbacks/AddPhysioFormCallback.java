/*
 * Handles the reply to the physio form submission and passes it to the owning ProfileService's
 * listener. Only an exact "success" status reaches onBaseResponseReceived; a different status, a
 * network failure or an exception such as a missing body all produce onError with the endpoint
 * path.
 */
package app.network.callbacks;

import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPhysioFormCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public AddPhysioFormCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("add-physio-form/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logDebug("Add PhysioForm Info " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // Gson re-parses the full body into a fresh BaseResponseDO before handing it on.
                BaseResponseDO baseResponseDO = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                owner.listener.onBaseResponseReceived(baseResponseDO);
            } else
                owner.listener.onError("add-physio-form/");
        } catch (Exception e) {
            owner.listener.onError("add-physio-form/");

        }
    }
}
