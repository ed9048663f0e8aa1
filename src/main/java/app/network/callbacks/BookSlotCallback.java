/*
 * Routes a slot booking reply into app-wide events. A body whose status equals "success" is posted
 * as a BaseResponseDO result; other statuses, failed calls and exceptions go to AppUtils error
 * reporting tagged with the class name of ProfileService.appContext.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookSlotCallback implements Callback<BaseResponseDO> {

    public BookSlotCallback(ProfileService owner) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit gives no body for a non-2xx reply, so calling toString() here throws and
            // such replies end in the catch block.
            Logger.logError("Book Slot " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(BaseResponseDO.class, response.body());


            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());


            }
        } catch (Exception ex) {
            AppUtils.reportApiError(ex.getLocalizedMessage(), ProfileService.appContext.getClass().getName());

        }
    }
}
