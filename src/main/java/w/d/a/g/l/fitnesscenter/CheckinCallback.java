/*
 * Handles the reply to FitnessCenterApi.checkin. Success posts the data as a CheckinDO result
 * event, and other statuses, failures and exceptions are reported with the host's className. On
 * success it also shows the server message as a long toast through the static appContext. It does
 * so only when Constants.lastFcValue is not the empty string.
 */
package w.d.a.g.l.fitnesscenter;

import android.widget.Toast;

import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;

public class CheckinCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterApi host;

    public CheckinCallback(FitnessCenterApi host) {

        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            Logger.logError("Data " + response.body().getMessage() + " " + response.body().toString());

            if (response.body().getStatus().equals("success")) {

                // lastFcValue is read when the reply arrives, not when the request was sent, so a
                // change in between decides whether the toast appears. If the value were null,
                // this would throw and the event would not be posted.
                if(!Constants.lastFcValue.equals("") ){

                    AppUtils.showToast(FitnessCenterApi.appContext, response.body().getMessage(), Toast.LENGTH_LONG);
                }

                AppUtils.postResultEvent(CheckinDO.class, response.body().getData());
            } else {

                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
