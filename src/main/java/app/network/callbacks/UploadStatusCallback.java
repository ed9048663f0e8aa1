/*
 * Handles an upload status reply by posting a body whose status equals "success" as a
 * BaseResponseDO result event. A different status sends the body to AppUtils reporting keyed by
 * owner.customerId, and failures or exceptions send their message there.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadStatusCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public UploadStatusCallback(ProfileService owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Only the throwable's localized message is reported, and that message can be null for
        // some exceptions.
        AppUtils.reportApiError(t.getLocalizedMessage(), owner.customerId);


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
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
