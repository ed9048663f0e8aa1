/*
 * Completes the fitness center offer request: a "success" reply's data is posted with
 * OfferDO.class through AppUtils.postResultEvent, and every other outcome is reported under
 * host.className.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the fitness center offer call: posts OfferDO on success, else an error tagged with the host's class name.
 */
public class PrefsManager implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;

    public PrefsManager(FitnessCenterApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getStatus must equal "success" exactly. A null body from a non-2xx reply, or a null
            // status, throws and is reported from the catch with the exception's localized
            // message.
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(OfferDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
