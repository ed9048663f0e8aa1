/*
 * Turns the save call's outcome into one boolean for holder.activity.onFormSubmitted: true only
 * when the body's status is success.
 */
package app.network.forms;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the form screen whether the answers were saved.
 */
public class FormSubmitCallback implements Callback<BaseResponseDO> {
    public final FormSubmitHolder holder;

    public FormSubmitCallback(FormSubmitHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or null status throws here and is reported as false, like a network
            // failure.
            holder.activity.onFormSubmitted(response.body().getStatus().equals("success"));
        } catch (Exception e) {
            holder.activity.onFormSubmitted(false);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        holder.activity.onFormSubmitted(false);
    }
}
