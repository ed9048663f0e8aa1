package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the claim-offer call: posts the reply itself on success (its message is shown), else an error tagged with the host's class name.
 */
public class ClaimTrainerOfferCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;

    public ClaimTrainerOfferCallback(FitnessCenterApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                EventBus.getDefault().post(response.body());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
