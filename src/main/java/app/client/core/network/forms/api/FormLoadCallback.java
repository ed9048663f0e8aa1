/*
 * Loads a custom form definition and delivers it through holder.callback. On success the data is
 * converted to FormBaseDO and passed to onFormLoaded. Otherwise the server's message, an
 * exception's message or the transport failure's message goes to onFormError.
 */
package app.client.core.network.forms.api;

import com.google.gson.Gson;
import com.zaldeto.arccustomerapp.model.ydlforms.FormBaseDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import app.network.forms.FormSubmitHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the custom form and hands the parsed FormBaseDO to holder.callback; any failure goes to
 * onFormError.
 */
public class FormLoadCallback implements Callback<BaseResponseDO> {
    public final FormSubmitHolder holder;

    public FormLoadCallback(FormSubmitHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data arrives as a generic parsed structure. It is serialized back to JSON
                // and read again to get a typed FormBaseDO.
                FormBaseDO formData = gson.fromJson(gson.toJson(response.body().getData()), FormBaseDO.class);
                holder.callback.onFormLoaded(formData);
            } else {
                holder.callback.onFormError(response.body().getMessage());
            }
        } catch (Exception e) {
            // This is also reached if onFormLoaded itself throws, so the callback can receive
            // onFormError after onFormLoaded.
            holder.callback.onFormError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        holder.callback.onFormError(t.getLocalizedMessage());
    }
}
