/*
 * Handles the home page reply. On status "success" the data value is posted under HomePageDO. On
 * failure, it reports through AppUtils with the tag of the HomeService that enqueued the call, so
 * the report is tied to that screen. A non-success reply goes to reportResponseError. Exceptions
 * and network failures go to reportApiError.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.AppUtils;
import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageCallback implements Callback<BaseResponseDO> {
    public final HomeService service;

    public HomePageCallback(HomeService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Home Page " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(HomePageDO.class,response.body().getData());
            } else {
                // The whole reply body is passed along with the tag, not just its status.
                AppUtils.reportResponseError(response.body(), service.tag);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), service.tag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A transport failure is both reported with the tag and written to the log.
        AppUtils.reportApiError(t.getLocalizedMessage(), service.tag);
        Logger.logError(t.getLocalizedMessage());
    }

}
