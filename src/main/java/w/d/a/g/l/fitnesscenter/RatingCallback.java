/*
 * Completes the trainer rating post: on status "success" the whole BaseResponseDO, not just its
 * data, is posted on the default EventBus. On another status the body is reported, and on failure
 * the message; all reports name host.className.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the trainer rating post: posts the reply itself on success, else an error tagged with the host's class name.
 */
public class RatingCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;

    public RatingCallback(FitnessCenterApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here, and the catch turns that into an API error report
            // instead of letting it escape the Retrofit callback.
            if (response.body().getStatus().equals("success")) {
                EventBus.getDefault().post(response.body());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
