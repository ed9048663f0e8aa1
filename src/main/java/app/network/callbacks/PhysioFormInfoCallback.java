/*
 * Handles the reply that fetches physiotherapy form details and hands it to the owning
 * ProfileService's listener. A "success" status converts the payload into
 * PhysiotheraphyFormDetailsDO for onPhysiotherapyFormDetails. Any other status, a failed call, or
 * an exception such as a null body or null status results in onError with the endpoint path.
 */
package app.network.callbacks;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysioFormInfoCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public PhysioFormInfoCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("physio-form-info/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logDebug("Get PhysioForm Info " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // getData() is written back to JSON and parsed as PhysiotheraphyFormDetailsDO, so
                // the generic payload is bound to the typed model's fields.
                PhysiotheraphyFormDetailsDO physiotheraphyFormDetailsDO = gson.fromJson(gson.toJson(response.body().getData()), PhysiotheraphyFormDetailsDO.class);
                owner.listener.onPhysiotherapyFormDetails(physiotheraphyFormDetailsDO);
            } else
                owner.listener.onError("physio-form-info/");
        } catch (Exception e) {
            owner.listener.onError("physio-form-info/");

        }
    }

}
