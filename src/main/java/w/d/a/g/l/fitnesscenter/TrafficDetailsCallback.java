/*
 * Handles a traffic-details reply. A "success" status logs the body and posts the data as a
 * TrafficDetailsDO result event. Other statuses, failures and exceptions are reported with the
 * className of the host FitnessCenterApi.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.home.TrafficDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class TrafficDetailsCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterApi host;

    public TrafficDetailsCallback(FitnessCenterApi host){

        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // A null body throws at this check, so the catch reports an API error and nothing is
            // posted.
            if(response.body().getStatus().equals("success")) {

                Logger.logError(response.body().toString());
                AppUtils.postResultEvent(TrafficDetailsDO.class, response.body().getData());
            } else {

                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }

    }
}
