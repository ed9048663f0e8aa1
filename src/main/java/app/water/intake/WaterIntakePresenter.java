package app.water.intake;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.waterIntake.WaterIntakeTrackerDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.home.interfaces.HomeInterface;

import app.network.RetrofitProvider;

/**
 * Carries the water-intake replies to the screen: the caller sends the request through apiService
 * and sets view, which the callbacks report to.
 */
public class WaterIntakePresenter {

    public static HomeInterface apiService = RetrofitProvider.getRetrofit().create(HomeInterface.class);

    public final Context context;
    public View view;

    public WaterIntakePresenter(Context context) {
        this.context = context;
    }

    public interface View {
        void onWaterLogAdded(BaseResponseDO response);

        void onTrackerLoaded(WaterIntakeTrackerDO tracker);

        void onError(String errorMessage);
    }
}
