/*
 * Handles a trainer-profile reply. Success posts the data as a TrainerProfileDO result event.
 * Other statuses are reported against the static context's class name. Failures and exceptions go
 * to CalorieCalculator.reportError.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class TrainerProfileCallback implements Callback<BaseResponseDO> {

    public TrainerProfileCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(TrainerProfileDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), FitnessCenterApi.appContext.getClass().getName());
            }
        } catch (Exception e) {
            // The catch logs the Response object rather than its body, which still works when the
            // body is null. It then reports the exception message with the static appContext.
            Logger.logDebug("In catch block error");
            Logger.logDebug(response.toString());
            String err = e.getLocalizedMessage();
            CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
        }
    }

}
