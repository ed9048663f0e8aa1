/*
 * Converts the reply to AppointmentBooking.loadAppointmentDates into an AppointmentsListDO and
 * passes it to onAppointmentsLoaded. Every other outcome calls onError with the same fixed code:
 * an unsuccessful status, a missing body, a conversion error, an exception raised by the listener,
 * or a network failure.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentsListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentsListCallback implements Callback<BaseResponseDO> {


    public final AppointmentBooking presenter;

    public AppointmentsListCallback(AppointmentBooking presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Serialising data to JSON and then deserialising it gives Gson a second pass,
                // this time with AppointmentsListDO as the target type.
                AppointmentsListDO aldo = gson.fromJson(gson.toJson(response.body().getData()), AppointmentsListDO.class);
                presenter.listener.onAppointmentsLoaded(aldo);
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
        // Reached on transport errors such as no connection or a timeout. There is no HTTP reply
        // at all in this case.
        presenter.listener.onError("check-yd-features/");
    }
}
