/*
 * Handles the reply that fetches a child form and delivers it to the owning ProfileService's
 * listener. A "success" status yields a ChildFormDO through onChildForm; a different status, a
 * failed call or any exception while reading the body yields onError with the same endpoint path.
 */
package app.network.callbacks;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildFormCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public ChildFormCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("view-child-yogi-form/");


    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Show Child Form " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // Converting getData() to JSON text and parsing it again binds the generic payload
                // to ChildFormDO's fields.
                ChildFormDO childFormDO = gson.fromJson(gson.toJson(response.body().getData()), ChildFormDO.class);
                owner.listener.onChildForm(childFormDO);
            } else
                owner.listener.onError("view-child-yogi-form/");
        } catch (Exception e) {
            owner.listener.onError("view-child-yogi-form/");

        }
    }
}
