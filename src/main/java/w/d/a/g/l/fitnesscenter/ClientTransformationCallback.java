/*
 * Handles a reply carrying a list of FCClientDO. On success the data is posted as a list event
 * whose element type comes from FCClientListType. Other statuses are reported against the static
 * context's class name, and failures go to CalorieCalculator.reportError. Exceptions while
 * handling go to reportLocalError, without any class name.
 */
package w.d.a.g.l.fitnesscenter;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class ClientTransformationCallback implements Callback<BaseResponseDO> {

    public ClientTransformationCallback(FitnessCenterApi api) {
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        String err = throwable.getLocalizedMessage();
        CalorieCalculator.reportError(FitnessCenterApi.appContext, err);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
       try {
           Logger.logError("Client Transformation " + response.body().getData());
           if(response.body().getStatus().equals("success")){

               // A new TypeToken subclass is built for each reply, only to get the generic List
               // type that postListEvent needs.
               AppUtils.postListEvent(new FCClientListType(this).getType(), response.body().getData());
           } else {

               AppUtils.reportResponseError(response.body(), FitnessCenterApi.appContext.getClass().getName());
           }
       } catch (Exception e) {
           AppUtils.reportLocalError(e.getLocalizedMessage());
       }
    }

}
