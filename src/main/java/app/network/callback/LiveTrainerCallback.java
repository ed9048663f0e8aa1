/*
 * Handles the live trainer list reply. On status "success" it posts the data value through
 * AppUtils.postListEvent, together with the generic type List of LiveTrainerDO. On failure it
 * reports through AppUtils with the owning service's tag: non-success replies go to
 * reportResponseError, while exceptions and transport failures go to reportApiError.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTrainerCallback implements Callback<BaseResponseDO> {
    public final HomeService service;

    public LiveTrainerCallback(HomeService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // A TypeToken subclass keeps the full List of LiveTrainerDO type, which a plain
                // class literal would lose to erasure. This lets the list elements be read as
                // LiveTrainerDO. The token's constructor ignores the callback passed to it.
                AppUtils.postListEvent(new LiveTrainerListToken(this).getType(), response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), service.tag);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), service.tag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Reported first and logged afterwards.
        AppUtils.reportApiError(t.getLocalizedMessage(), service.tag);
        Logger.logError(t.getLocalizedMessage());
    }

}
