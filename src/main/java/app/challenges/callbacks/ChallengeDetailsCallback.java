/*
 * Turns the reply to a challenge-details request into a ChallengeInfoDO for the ChallengeBO's
 * listener. On a "success" status, the data part of the body is written back to JSON and parsed as
 * ChallengeInfoDO, then passed to onChallengeInfoLoaded. Any other status, a transport failure or
 * an exception calls onChallengeError with "ChallengeDetails".
 */
package app.challenges.callbacks;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeInfoDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class ChallengeDetailsCallback implements Callback<BaseResponseDO> {

    public final ChallengeBO challengeBO;

    public ChallengeDetailsCallback(ChallengeBO challengeBO) {
        this.challengeBO = challengeBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.challengeBO.listener.onChallengeError("ChallengeDetails");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body, which Retrofit returns for non-2xx replies, throws here and is reported
            // by the catch.
            Logger.logError("Challenge Details " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The Gson round trip rebuilds getData() as a typed ChallengeInfoDO. A JSON shape
                // that does not fit throws and ends in the catch block.
                ChallengeInfoDO cido = gson.fromJson(gson.toJson(response.body().getData()), ChallengeInfoDO.class);
                this.challengeBO.listener.onChallengeInfoLoaded(cido);
            }
            else{
                challengeBO.listener.onChallengeError("ChallengeDetails");
                Logger.logDebug("Event Tracking failed");
            }
        } catch (Exception e ) {
            challengeBO.listener.onChallengeError("ChallengeDetails");
            Logger.logError(e.getLocalizedMessage());

        }
    }
}
