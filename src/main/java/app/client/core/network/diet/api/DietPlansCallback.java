/*
 * Handles the reply to the diet plan list request. On a success status, AppUtils.postListEvent
 * converts the data field into a List of BaseDietPlanDO and posts it. A non-success status, a
 * thrown exception and a transport failure all report one fixed message.
 */
package app.client.core.network.diet.api;

import com.google.gson.reflect.TypeToken;
import com.zaldeto.arccustomerapp.model.diet.BaseDietPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.List;

import app.presenter.diet.DietDaysPresenter;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the diet plan list: posts the list of BaseDietPlanDO on success, else an error
 * tagged with the calling screen's class name.
 */
public class DietPlansCallback implements Callback<BaseResponseDO> {

    public final DietDaysPresenter presenter;

    public DietPlansCallback(DietDaysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime,
                // which List.class alone could not carry.
                AppUtils.postListEvent(new TypeToken<List<BaseDietPlanDO>>() {
                }.getType(), response.body().getData());
            } else {
                AppUtils.reportApiError("Unable to load data", presenter.context.getClass().getName());
            }
        } catch (Exception e) {
            // This also covers a null body or status and any failure inside postListEvent. A
            // malformed payload therefore ends in the same report as a server-side failure.
            AppUtils.reportApiError("Unable to load data", presenter.context.getClass().getName());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError("Unable to load data", presenter.context.getClass().getName());
    }
}
