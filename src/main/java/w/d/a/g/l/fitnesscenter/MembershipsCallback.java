/*
 * Receives the membership plans: a "success" reply's data is posted as a list through
 * AppUtils.postListEvent. Another status is reported with its body, and failures or exceptions
 * with their message; every report carries host.className.
 */
package w.d.a.g.l.fitnesscenter;

import com.google.gson.reflect.TypeToken;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipPlanDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the membership plans call: posts the list of MembershipPlanDO on success, else an error tagged with the host's class name.
 */
public class MembershipsCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;

    public MembershipsCallback(FitnessCenterApi host) {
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
                // The anonymous TypeToken subclass keeps the full List<MembershipPlanDO> type at
                // run time, which a plain List.class would lose to erasure, so postListEvent is
                // given the element type too.
                AppUtils.postListEvent(new TypeToken<List<MembershipPlanDO>>() {
                }.getType(), response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
