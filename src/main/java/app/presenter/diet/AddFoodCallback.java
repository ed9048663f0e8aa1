/*
 * Handles the answer to adding or editing the customer's own food item. A "success" status passes
 * the whole body to presenter.view.onFoodItemAdded. A non-success status, an exception while
 * reading the body, or a network failure all call presenter.fail with the endpoint name, which
 * goes to the view's onError or, with no view, to an ErrorResponse event.
 */
package app.presenter.diet;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for adding (or editing) the customer's own food item; success goes to onFoodItemAdded. Anything else ends in onError("add-master-meal-items/").
 */
public class AddFoodCallback implements Callback<BaseResponseDO> {

    public final DietDaysPresenter presenter;

    public AddFoodCallback(DietDaysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("add-master-meal-items/ " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // An exception thrown here, including from the view itself, is caught below and
                // turned into presenter.fail.
                presenter.view.onFoodItemAdded(response.body());
            } else {
                presenter.fail("add-master-meal-items/");
            }
        } catch (Exception e) {
            presenter.fail("add-master-meal-items/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancelled calls also reach this line. Unlike PresenterCallback, this callback does not
        // filter them out.
        presenter.fail("add-master-meal-items/");
    }
}
