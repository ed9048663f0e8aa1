/*
 * Handles the reply to FitnessCenterApi.autoCheckin. Success posts the data as a CheckinDO result
 * event. A non-success status becomes a response error, and failures or exceptions become API
 * errors. All of these are tagged with the className of the instance that queued the call.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class AutoCheckinCallback implements Callback<BaseResponseDO> {


    /**
     * Kept so that error reports carry the caller's own tag rather than the shared static
     * context's class name.
     */
    public final FitnessCenterApi host;

    public AutoCheckinCallback(FitnessCenterApi host) {

        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // Reading the message before the status check means a null body throws here and ends
            // in the catch, so no event is posted.
            Logger.logError("Data " + response.body().getMessage());

            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(CheckinDO.class, response.body().getData());
            } else {

                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
