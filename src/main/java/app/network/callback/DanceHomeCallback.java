/*
 * Turns the Retrofit BaseResponseDO for the dance home page into one of two things: a DanceHomeDO
 * result event, or an error report tagged with the owning HomeService's tag. A non-success status,
 * an exception while reading the body and a network failure each reach AppUtils as an error.
 */
package app.network.callback;

import com.zaldeto.arccustomerapp.application.AppApplication;
import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.course.DanceHomeDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DanceHomeCallback implements Callback<BaseResponseDO> {
   /**
    * Must not be null, because every error path reads owner.tag.
    */
   public final HomeService owner;

    public DanceHomeCallback(HomeService aMainActivity) {
        owner = aMainActivity;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            Logger.logError(" Dance Home Page "+response.body().toString());

            if (response.body().getStatus().equals("success")){
                AppUtils.postResultEvent(DanceHomeDO.class, response.body().getData());
            }else {

                // The whole body, not just its data, is handed to the error report.
                AppUtils.reportResponseError(response.body(), owner.tag);

            }
        }catch (Exception e){
            AppUtils.reportApiError(e.getLocalizedMessage(), owner.tag);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppUtils.reportApiError(t.getLocalizedMessage(), owner.tag);

        Logger.logError(t.getLocalizedMessage());

    }
}
