/*
 * Reports the outcome of an upload. A "success" body is posted as a BaseResponseDO result event;
 * other statuses, failed calls and exceptions are reported through AppUtils with the owner's
 * customer id.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public UploadCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), owner.customerId);


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // This logs the Response wrapper, not its body, so a missing body passes this line and
            // first throws at the status check.
            Logger.logDebug("Data of upload" + response.toString());
            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(BaseResponseDO.class, response.body());
            } else
                AppUtils.reportResponseError(response.body(), owner.customerId);
        } catch (Exception ex) {
            AppUtils.reportApiError(ex.getLocalizedMessage(), owner.customerId);
        }
    }
}
