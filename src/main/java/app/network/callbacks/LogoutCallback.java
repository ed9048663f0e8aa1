/*
 * Finishes a logout. Whatever the server replies, stored preferences are reset with settings kept,
 * the splash screen starts as a new task and the current activity closes; a failed call only logs
 * and reports the error.
 */
package app.network.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallback implements Callback<BaseResponseDO> {
    public final Context context;

    public LogoutCallback(ProfileService profileService, Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logError(t.getLocalizedMessage());
        AppUtils.reportApiError(t.getLocalizedMessage(), context.getClass().getName());

    }

    /**
     * Neither the HTTP code nor the body status is checked, so any reply counts as logged out.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        Preferences.getInstance().resetPreservingSettings();
        Intent i = new Intent(context, SplashScreen.class);
        // The flags clear the existing task, so back navigation cannot reach earlier screens;
        // context must be an Activity because of the cast below.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        ((Activity) context).finish();

    }
}
