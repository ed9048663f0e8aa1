/*
 * Holds the challenge API service shared by every challenge request and the listeners the
 * challenge callbacks report to. Each callback is built around a ChallengeBO and calls its
 * listener for loaded data and errors. Only the add-challenge success path uses
 * addChallengeListener.
 */
package app.challenges.callbacks;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoardListDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeInfoDO;
import com.zaldeto.arccustomerapp.model.challenges.ChallengeListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.challenges.interfaces.ChallengeInterface;

import app.network.RetrofitProvider;

public class ChallengeBO {
    /**
     * Created once when the class loads, so RetrofitProvider has to be usable before ChallengeBO
     * is first referenced.
     */
    public static ChallengeInterface challengeApi = RetrofitProvider.getRetrofit().create(ChallengeInterface.class);
    /**
     * Set this before any challenge reply arrives: every challenge callback calls it for errors
     * without a null check.
     */
    public ChallengeListener listener;
    public AddChallengeListener addChallengeListener;

    /**
     * The context argument is not stored.
     */
    public ChallengeBO(Context context){


    }
    public interface ChallengeListener {

        void onChallengeError(String error);

        void onChallengeListLoaded(ChallengeListDO clistdo);

        void onChallengeInfoLoaded(ChallengeInfoDO cido);

        void onChallengeBoardLoaded(ChallengeBoardListDO cbdo);

        void onChallengeDeleted(BaseResponseDO brdo);

        void onClapAdded(BaseResponseDO brdo);
    }

    public interface AddChallengeListener {
        void onChallengeAdded(BaseResponseDO brdo);
    }
}
