/*
 * Handles a notices reply. On success the data is posted as a list event typed List<FCNoticesDO>.
 * Other statuses are reported against the static context's class name. Exceptions go to
 * reportLocalError, and transport failures go to CalorieCalculator.reportError.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;

public class NoticesCallback implements Callback<BaseResponseDO> {
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {

                AppUtils.postListEvent(new FCNoticesListType(this).getType(), response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), FitnessCenterApi.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }
    }

    /**
     * The api argument is dropped; error reports rely on the static FitnessCenterApi.appContext.
     */
    public NoticesCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
    }
}
