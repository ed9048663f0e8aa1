/*
 * Handles the answer to deleting a food item or recipe. A "success" status hands the full body to
 * presenter.view.onFoodItemDeleted. Any other status, an exception while reading the response, or
 * a network failure calls presenter.fail("delete-master-meal-items/"), so the failure reaches the
 * view or the EventBus with that endpoint name.
 */
package app.presenter.diet;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for deleting a food item (or recipe); success goes to onFoodItemDeleted. Anything else ends in onError("delete-master-meal-items/").
 */
public class DeleteFoodCallback implements Callback<BaseResponseDO> {

    public final DietDaysPresenter presenter;

    public DeleteFoodCallback(DietDaysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("delete-master-meal-items/ " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                presenter.view.onFoodItemDeleted(response.body());
            } else {
                // The endpoint string must match what the screen's onError compares against, so
                // changing it here means changing it there as well.
                presenter.fail("delete-master-meal-items/");
            }
        } catch (Exception e) {
            presenter.fail("delete-master-meal-items/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.fail("delete-master-meal-items/");
    }
}
