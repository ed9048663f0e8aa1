/*
 * Turns the reply to a challenge-board request into a ChallengeBoardListDO for the ChallengeBO's
 * listener. On a "success" status, the body's data is re-serialized with Gson and parsed as that
 * type, then passed to onChallengeBoardLoaded. Otherwise, and on transport failure or any
 * exception, onChallengeError gets "ChallengeBoard".
 */
package app.challenges.callbacks;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoardListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class ChallengeBoardCallback implements Callback<BaseResponseDO> {

    public final ChallengeBO challengeBO;

    public ChallengeBoardCallback(ChallengeBO challengeBO) {
        this.challengeBO = challengeBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.challengeBO.listener.onChallengeError("ChallengeBoard");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A non-2xx reply has a null body, so this throws and the catch reports it as a board
            // error.
            Logger.logError("Challenge Board " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing getData() out as JSON and reading it back converts the data from its
                // generic decoded form into the typed board list. If the shapes do not match, Gson
                // throws and the catch reports the error.
                ChallengeBoardListDO cbldo = gson.fromJson(gson.toJson(response.body().getData()), ChallengeBoardListDO.class);
                this.challengeBO.listener.onChallengeBoardLoaded(cbldo);
            }else{
                challengeBO.listener.onChallengeError("ChallengeBoard");
                Logger.logDebug("Event Tracking failed");
            }
        } catch (Exception e ) {
            challengeBO.listener.onChallengeError("ChallengeBoard");
            Logger.logError(e.getLocalizedMessage());

        }
    }
}
