/*
 * Signals a plain success by posting the String "OK" on the default EventBus, so subscribers must
 * listen for String events. Failures are reported through CalorieCalculator.reportError with the
 * shared app context, and a non-success status through AppUtils.reportResponseError.
 */
package app.network.callbacks;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import app.util2.CalorieCalculator;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleResultCallback implements Callback<BaseResponseDO> {

    public SimpleResultCallback(ProfileService owner) {
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            if (response.body().getStatus().equals("success")) {

                // Nothing from the body travels with the event; subscribers learn only that some
                // call succeeded.
                EventBus.getDefault().post("OK");
            } else
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());


        } catch (Exception ex) {
            CalorieCalculator.reportError(ProfileService.appContext, ex.getLocalizedMessage());

        }
    }
}
