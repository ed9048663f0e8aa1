/*
 * Turns the reply to a slot request into an AppointmentSlotsDO and hands it to the
 * AppointmentBooking listener. A non-success status, a null body, a parse error or a network
 * failure all end in onError with one fixed code string, so the listener cannot tell these cases
 * apart.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentSlotsCallback implements Callback<BaseResponseDO> {


    public final AppointmentBooking presenter;

    public AppointmentSlotsCallback(AppointmentBooking presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data value is written back to JSON and then parsed again as
                // AppointmentSlotsDO. This round trip converts the generic data into the typed
                // model.
                AppointmentSlotsDO asdo = gson.fromJson(gson.toJson(response.body().getData()), AppointmentSlotsDO.class);
                // If onSlotsLoaded itself throws, the catch below reports that as onError as well.
                presenter.listener.onSlotsLoaded(asdo);
            } else {
                presenter.listener.onError("check-yd-features/");
            }
        } catch (Exception e) {
            presenter.listener.onError("check-yd-features/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
        presenter.listener.onError("check-yd-features/");
    }
}
