/*
 * Handles the Retrofit reply to an add-challenge request made for a ChallengeBO. A "success"
 * status sends a copy of the body to the BO's addChallengeListener. A transport failure, any other
 * status, or an exception while reading the reply sends "AddChallengePost" to the BO's listener
 * instead.
 */
package app.challenges.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class AddChallengeCallback implements Callback<BaseResponseDO> {
    public final ChallengeBO challengeBO;

    public AddChallengeCallback(ChallengeBO challengeBO) {
        this.challengeBO = challengeBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.challengeBO.listener.onChallengeError("AddChallengePost");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit gives a null body for non-2xx replies, so toString throws here and the
            // catch reports the error.
            Logger.logError("Add Challenge " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                // With no add listener set, a success is dropped silently. Errors still need
                // listener set, because they call it without a null check.
                if (this.challengeBO.addChallengeListener != null)
                    this.challengeBO.addChallengeListener.onChallengeAdded(brdo);
            } else {
                challengeBO.listener.onChallengeError("AddChallengePost");
            }
        } catch (Exception e) {
            challengeBO.listener.onChallengeError("AddChallengePost");
        }
    }
}
