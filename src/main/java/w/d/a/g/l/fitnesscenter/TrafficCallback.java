/*
 * Handles a traffic reply. On success it logs the body and posts the data as an FCTrafficDO result
 * event. Other statuses, failures and exceptions are reported with the className of the
 * FitnessCenterApi passed in.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class TrafficCallback implements Callback<BaseResponseDO> {

    /**
     * Supplies the per-instance tag for error reports, in place of the shared static context.
     */
    public final FitnessCenterApi host;

    public TrafficCallback(FitnessCenterApi host){

        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            if(response.body().getStatus().equals("success")) {

                Logger.logError(response.body().toString());
                AppUtils.postResultEvent(FCTrafficDO.class, response.body().getData());
            } else {

                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }

    }
}
