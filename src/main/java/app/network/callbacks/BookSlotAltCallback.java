/*
 * Handles a slot booking reply without a listener. A "success" body is posted as a BaseResponseDO
 * result event through AppUtils, and failures are reported against the class name of the shared
 * ProfileService.appContext.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookSlotAltCallback implements Callback<BaseResponseDO> {

    public BookSlotAltCallback(ProfileService owner) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Book Slot " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());

            } else {
                // A non-success status passes the whole body to reportResponseError, while network
                // failures and exceptions report only the throwable's localized message.
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());


            }
        } catch (Exception ex) {
            AppUtils.reportApiError(ex.getLocalizedMessage(), ProfileService.appContext.getClass().getName());

        }
    }
}
