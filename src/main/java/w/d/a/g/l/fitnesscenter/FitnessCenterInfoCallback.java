/*
 * Receives the fitness center info: data from a "success" reply goes to AppUtils.postResultEvent
 * with FCInfoDO.class. A different status passes the body to AppUtils.reportResponseError, and a
 * failed call or thrown exception passes its localized message to AppUtils.reportApiError, all
 * tagged with host.className.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the fitness center info call: posts FCInfoDO on success, else an error tagged with the
 * host's class name.
 */
public class FitnessCenterInfoCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;
    public final boolean isForceCall;

    public FitnessCenterInfoCallback(FitnessCenterApi host, boolean isForceCall) {
        this.host = host;
        this.isForceCall = isForceCall;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body, as Retrofit gives for a non-2xx reply, throws on getStatus and is
            // reported from the catch with the exception's message.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(FCInfoDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
