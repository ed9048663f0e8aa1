package app.network.callback;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.newMember.NewMemberPageDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the new member page that posts response data as a NewMemberPageDO result
 * event, or an error tagged with the owner's tag.
 */
public class NewMemberPageCallback implements Callback<BaseResponseDO> {

    public final HomeService owner;

    public NewMemberPageCallback(HomeService owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body throws before the status check; the catch logs a distinct "failed1" message
        // so this case can be told apart from a non-success status.
        try{
            Logger.logError("New Member Page "+response.body().toString());

            // Case-sensitive check; any other status is reported as an error.
            if(response.body().getStatus().equals("success")){

                AppUtils.postResultEvent(NewMemberPageDO.class,response.body().getData());
            }else {
                Logger.logDebug("Event Tracking failed");
                AppUtils.reportResponseError(response.body(), owner.tag);
            }
        }catch (Exception e){
            Logger.logDebug("Event Tracking failed1");
            Logger.logError(e.getLocalizedMessage());
            AppUtils.reportApiError(e.getLocalizedMessage(), owner.tag);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.logDebug("Event Tracking failed");
        Logger.logError(t.getLocalizedMessage());
        AppUtils.reportApiError(t.getLocalizedMessage(), owner.tag);
    }
}
