/*
 * Turns the reply to a challenge-list request into a ChallengeListDO for the ChallengeBO's
 * listener. On a "success" status, getData() is re-serialized and parsed as ChallengeListDO, then
 * delivered through onChallengeListLoaded. Any other status, a transport failure or any exception
 * during handling reports "ChallengeList" through onChallengeError and logs where a message is
 * available.
 */
package app.challenges.callbacks;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class ChallengeListCallback implements Callback<BaseResponseDO> {

    public final ChallengeBO challengeBO;

    public ChallengeListCallback(ChallengeBO challengeBO) {
        this.challengeBO = challengeBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.challengeBO.listener.onChallengeError("ChallengeList");
        Logger.logError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // For non-2xx replies the body is null, so this line throws and control goes to the
            // catch.
            Logger.logError("Challenge List " +response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only the data part is converted, not the whole response. Gson turns the decoded
                // data back into JSON and reads it as a ChallengeListDO, and a mismatch throws
                // into the catch.
                ChallengeListDO cldo = gson.fromJson(gson.toJson(response.body().getData()), ChallengeListDO.class);
                this.challengeBO.listener.onChallengeListLoaded(cldo);
            }
            else{
                challengeBO.listener.onChallengeError("ChallengeList");
                Logger.logDebug("Event Tracking failed");
            }
        }catch (Exception e){
            challengeBO.listener.onChallengeError("ChallengeList");
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
