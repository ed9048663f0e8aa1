/*
 * Forwards the goal-level workout plan payload as a GoalLevelWorkoutPlanDO result event when the
 * status is "success". A different status passes the body to reportResponseError, and failed calls
 * or exceptions report their message; both are tagged with the class name of
 * ProfileService.appContext.
 */
package app.network.callbacks;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalLevelPlanCallback implements Callback<BaseResponseDO> {

    public GoalLevelPlanCallback(ProfileService owner) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // No log precedes the status check, so this line is the first to throw on a missing
            // body or null status.
            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(GoalLevelWorkoutPlanDO.class, response.body().getData());

            } else
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
        } catch (Exception ex) {
            AppUtils.reportApiError(ex.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }
    }
}
