/*
 * Drives the loading flag of the AppointmentBooking listener from the booking reply. A "success"
 * status calls setLoading(true). Any other status calls setLoading(false). An exception or
 * transport failure calls setLoading(false) and then onError with the fixed code string.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingStateCallback implements Callback<BaseResponseDO> {


    public final AppointmentBooking presenter;

    public LoadingStateCallback(AppointmentBooking presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                presenter.listener.setLoading(true);
            } else {
                // A non-success status only calls setLoading(false), without onError, unlike the
                // exception and failure paths below.
                presenter.listener.setLoading(false);
            }
        } catch (Exception e) {
            presenter.listener.setLoading(false);
            presenter.listener.onError("check-yd-features/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
        // setLoading(false) is called before onError, so the listener sees the flag cleared first.
        presenter.listener.setLoading(false);
        presenter.listener.onError("check-yd-features/");
    }
}
