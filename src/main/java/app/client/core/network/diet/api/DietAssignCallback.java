/*
 * Handles the reply to a diet plan assignment. On a success status it first stores the returned
 * plan's id in Preferences under KEY_PLAN_ID, then posts the unchanged response body on the
 * default EventBus. Any other outcome reports a fixed error message.
 */
package app.client.core.network.diet.api;

import com.zaldeto.arccustomerapp.model.diet.BaseDietPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import org.greenrobot.eventbus.EventBus;

import app.presenter.diet.DietDaysPresenter;
import app.util.AppUtils;
import app.util.Preferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for assigning a diet plan: the reply itself is posted on the EventBus on success,
 * else an error tagged with the calling screen's class name.
 */
public class DietAssignCallback implements Callback<BaseResponseDO> {

    /**
     * Only its context is read, and only to tag error reports with that context's class name.
     */
    public final DietDaysPresenter presenter;

    public DietAssignCallback(DietDaysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here, and the catch sends it to the same report as a
            // non-success status.
            if (response.body().getStatus().equals("success")) {
                // The id is saved before the post, so subscribers that read KEY_PLAN_ID see the
                // new id. If parsing throws, nothing is posted.
                Preferences.getInstance().saveString(Preferences.KEY_PLAN_ID, DietDaysPresenter.parse(response.body(), BaseDietPlanDO.class).getDietPlanId());
                EventBus.getDefault().post(response.body());
            } else {
                AppUtils.reportApiError("Unable to load data", presenter.context.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportApiError("Unable to load data", presenter.context.getClass().getName());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures report the same fixed text, and the throwable's message is dropped.
        AppUtils.reportApiError("Unable to load data", presenter.context.getClass().getName());
    }
}
