/*
 * Handles the Retrofit reply to a clap request and reports the outcome through the ChallengeBO's
 * listener. A "success" status passes a copy of the body to onClapAdded. A transport failure, any
 * other status, or an exception calls onChallengeError with "AddClap", and failures and exceptions
 * also log their message.
 */
package app.challenges.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class AddClapCallback implements Callback<BaseResponseDO> {

    public final ChallengeBO challengeBO;

    public AddClapCallback(ChallengeBO challengeBO) {
        this.challengeBO = challengeBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.challengeBO.listener.onChallengeError("AddClap");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply makes toString throw, and the catch turns that into
            // an "AddClap" error.
            Logger.logError("Add Clap " + response.body().toString());

            // A status other than "success" is reported to the listener as an error.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip builds a new BaseResponseDO from the body's serialized
                // fields, so the listener does not get the Retrofit object itself.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                this.challengeBO.listener.onClapAdded(brdo);
            }else{
                Logger.logDebug("Event Tracking failed");
                challengeBO.listener.onChallengeError("AddClap");
            }

        } catch (Exception e ) {
            challengeBO.listener.onChallengeError("AddClap");
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
