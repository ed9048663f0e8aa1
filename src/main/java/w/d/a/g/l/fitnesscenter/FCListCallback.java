/*
 * Handles a fitness-center list reply. On success the data is posted as a list event typed
 * List<FCListDO> through FCListType. Other statuses, failures and exceptions are reported with the
 * className of the FitnessCenterApi passed in.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class FCListCallback implements Callback<BaseResponseDO> {

    public final FitnessCenterApi host;

    public FCListCallback(FitnessCenterApi host){
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Both logs dereference the body, so a null body is caught at the first one and
            // reported as an API error.
            Logger.logError("Resp: - " + response.body().toString());
            if(response.body().getStatus().equals("success")){
                Logger.logError("Resp 2Error: - " + response.body().toString());


                AppUtils.postListEvent(new FCListType(this).getType(), response.body().getData());

            } else {

                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
