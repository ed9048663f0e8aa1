/*
 * Handles the reply to the child registration request and forwards it to the listener of the
 * owning ProfileService. A "success" status turns the payload into an AddChildFormDO for
 * onAddChildForm. Any other status, a transport failure or an exception while reading the body
 * ends in onError with the same endpoint path.
 */
package app.network.callbacks;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddChildFormCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public AddChildFormCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("child-yogi-register/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add Child Form " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // Serialising getData() back to JSON and parsing it as AddChildFormDO rebinds the
                // generic payload to the typed model.
                AddChildFormDO addChildFormDO = gson.fromJson(gson.toJson(response.body().getData()), AddChildFormDO.class);
                owner.listener.onAddChildForm(addChildFormDO);
            } else
                owner.listener.onError("child-yogi-register/");
        } catch (Exception e) {
            owner.listener.onError("child-yogi-register/");

        }

    }
}
