/*
 * Handles the reply to a feedback request. A body whose status equals "success" is posted whole as
 * a BaseResponseDO result event. Any other status goes to reportResponseError, tagged with the
 * class name of FeedbackApi.context. Transport failures and exceptions go to
 * CalorieCalculator.reportError.
 */
package w.d.a.g.k.feedback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class FeedbackResponseCallback implements Callback<BaseResponseDO> {

    /**
     * The FeedbackApi argument is not kept; the context always comes from the static field.
     */
    public FeedbackResponseCallback(FeedbackApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FeedbackApi.context, err, throwable);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit gives a null body for non-2xx replies, and this log runs before the status
            // check. Such a reply throws here and the catch reports it, passing only the message.
            // Only onFailure also passes the throwable.
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(BaseResponseDO.class, response.body());

            } else {
                AppUtils.reportResponseError(response.body(), FeedbackApi.context.getClass().getName());
            }
        } catch (Exception e) {
            String err = e.getLocalizedMessage();
            CalorieCalculator.reportError(FeedbackApi.context, err);
        }
    }
}
