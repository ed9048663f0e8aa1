package app.presenter.diet;

import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanDaysDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import org.greenrobot.eventbus.EventBus;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the plan-days and recipe-details requests. With a view set on the presenter (the
 * recipe screen) the data goes to onDietItemsLoaded as a DietItemListDO; without one (the diet
 * days screen) it is posted on the EventBus as a DietPlanDaysDO.
 */
public class DietDaysCallback implements Callback<BaseResponseDO> {

    public final DietDaysPresenter presenter;

    public DietDaysCallback(DietDaysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Diet days " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                if (presenter.view != null) {
                    presenter.view.onDietItemsLoaded(DietDaysPresenter.parse(response.body(), DietItemListDO.class));
                } else {
                    EventBus.getDefault().post(DietDaysPresenter.parse(response.body(), DietPlanDaysDO.class));
                }
            } else {
                presenter.fail("diet-plan-days/");
            }
        } catch (Exception e) {
            presenter.fail("diet-plan-days/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.fail("diet-plan-days/");
    }
}
