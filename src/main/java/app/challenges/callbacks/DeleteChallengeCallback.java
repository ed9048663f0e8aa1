/*
 * Handles the reply to a delete-challenge request for a ChallengeBO. On a "success" status, a
 * Gson-made copy of the whole body goes to the listener's onChallengeDeleted. Any other status, a
 * transport failure or an exception calls onChallengeError with "DeleteChallenge" and logs the
 * failure or exception message.
 */
package app.challenges.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class DeleteChallengeCallback implements Callback<BaseResponseDO> {

    public final ChallengeBO challengeBO;

    public DeleteChallengeCallback(ChallengeBO challengeBO) {
        this.challengeBO = challengeBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.challengeBO.listener.onChallengeError("DeleteChallenge");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply throws here, which the catch reports as a delete
            // error.
            Logger.logError("Delete Challenge " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The whole body is copied, not just getData(), so the listener sees the status
                // and the rest of the response.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                this.challengeBO.listener.onChallengeDeleted(brdo);
            }else{
                challengeBO.listener.onChallengeError("DeleteChallenge");
                Logger.logDebug("Event Tracking failed");
            }
        } catch (Exception e ) {
            challengeBO.listener.onChallengeError("DeleteChallenge");
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
