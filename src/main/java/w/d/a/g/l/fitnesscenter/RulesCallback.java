/*
 * Handles a rules reply. On success the data is posted as a list event typed List<FCRulesDO>
 * through RulesListType. Other statuses are reported against the static context's class name.
 * Failures and exceptions both go to CalorieCalculator.reportError.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;

public class RulesCallback implements Callback<BaseResponseDO> {

    public RulesCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        // Nothing is logged first, so a null body shows up only as the exception message passed to
        // reportError.
        try {
            if (response.body().getStatus().equals("success")) {

                AppUtils.postListEvent(new RulesListType(this).getType(),
                        response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(),
                        FitnessCenterApi.appContext.getClass().getName());

            }
        } catch (Exception e) {
            String err = e.getLocalizedMessage();
            CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
        }
    }
}
