/*
 * Receives the reply to HomeService.loadSponsoredFeeds. On status "success" its data value is
 * posted under SponsoredFeedDO. A non-success reply is reported with reportResponseError.
 * Exceptions and network failures are reported with reportApiError, and all of these reports carry
 * the tag of the service that sent the request.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsoredFeedCallback implements Callback<BaseResponseDO> {
    public final HomeService service;

    public SponsoredFeedCallback(HomeService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(SponsoredFeedDO.class, response.body().getData());
            } else {
                // The full reply body and the tag go to AppUtils together, so the error can be
                // traced to the caller.
                AppUtils.reportResponseError(response.body(), service.tag);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), service.tag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), service.tag);
        // A network failure is both reported and logged.
        Logger.logError(t.getLocalizedMessage());
    }

}
