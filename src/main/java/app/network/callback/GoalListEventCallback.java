/*
 * Receives the goal-list reply. On status "success" the data part is posted through
 * AppUtils.postResultEvent under the GoalListDO class. Non-success statuses, exceptions while
 * reading the reply (a null body from an HTTP error, for example) and failed calls are only
 * logged.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.GoalListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalListEventCallback implements Callback<BaseResponseDO> {



    public GoalListEventCallback(HomeService service) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.logDebug("Event Tracked");
                // The key here is GoalListDO, not the CustomerGoalListDO used by
                // CustomerGoalListCallback, so a receiver needs the right one of the two.
                AppUtils.postResultEvent(GoalListDO.class, response.body().getData());
            } else {
                Logger.logDebug("Event Tracking failed");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
    }

}
