/*
 * Handles the notifications reply from ProfileService.getNotifications. On "success" the data
 * payload is posted as a list event whose element type is NotificationsDO, taken from
 * NotificationsListType. Other statuses are reported as response errors, network failures go to
 * CalorieCalculator.reportError, and exceptions go to reportLocalError.
 */
package app.network.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback implements Callback<BaseResponseDO> {
    public GenericResponseCallback(ProfileService profileService) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        CalorieCalculator.reportError(ProfileService.appContext, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // A new TypeToken subclass supplies the full List<NotificationsDO> generic type,
                // which a plain class literal cannot carry.
                AppUtils.postListEvent(new NotificationsListType(this).getType(), response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), ProfileService.appContext.getClass().getName());
            }
        } catch (Exception e) {
            AppUtils.reportLocalError(e.getLocalizedMessage());
        }
    }
}
