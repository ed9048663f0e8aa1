/*
 * Receives the membership categories: on status "success" the data goes to AppUtils.postListEvent
 * as a List<SubscriptionCategoryDO>. On any other status the body goes to
 * AppUtils.reportResponseError, and on failure or exception the message goes to
 * AppUtils.reportApiError, each with host.className.
 */
package w.d.a.g.l.fitnesscenter;

import com.google.gson.reflect.TypeToken;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the membership categories call: posts the list of SubscriptionCategoryDO on success, else an error tagged with the host's class name.
 */
public class MembershipsCategoryCallback implements Callback<BaseResponseDO> {
    public final FitnessCenterApi host;

    public MembershipsCategoryCallback(FitnessCenterApi host) {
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
                // Gson's TypeToken is subclassed so the generic element type
                // SubscriptionCategoryDO survives erasure in the Type passed along. A null body
                // throws before this line and ends in the catch.
                AppUtils.postListEvent(new TypeToken<List<SubscriptionCategoryDO>>() {
                }.getType(), response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), host.className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), host.className);
        }
    }
}
