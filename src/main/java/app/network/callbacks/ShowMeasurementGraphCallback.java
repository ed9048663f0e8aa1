/*
 * Turns the measurement graph reply into a ShowMeasurementGraphDO result event on success and into
 * AppUtils error reports otherwise. All reporting is tagged with the class name of the static
 * ProfileService.appContext, not with the stored owner.
 */
package app.network.callbacks;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.profile.ShowMeasurementGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes measurement graph data as an event; errors are reported against the screen class name,
 * never sent to a listener.
 */
public class ShowMeasurementGraphCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public ShowMeasurementGraphCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.logDebug("Data form details " + response.body().toString());
            // Status matching is exact: "success" posts the data, while for example "SUCCESS" or
            // "error" sends the whole body to reportResponseError.
            if (response.body().getStatus().equals("success")) {

                AppUtils.postResultEvent(ShowMeasurementGraphDO.class, response.body().getData());


            } else
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
        } catch (Exception e) {
            // Exceptions thrown while reading the body, including a missing body on a non-2xx
            // reply, are reported by message here.
            AppUtils.reportApiError(e.getLocalizedMessage(), ProfileService.appContext.getClass().getName());
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), ProfileService.appContext.getClass().getName());

    }
}
