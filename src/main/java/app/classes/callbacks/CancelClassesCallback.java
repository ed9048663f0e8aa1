/*
 * Turns the reply to a class-cancellation request into a CancelClassesDO for the ClassesBO's
 * listener. On a "success" status, the body's data is re-serialized and parsed as that type, then
 * passed to onCancelClassesLoaded. Otherwise, and on transport failure or exception,
 * onClassesError gets the path fragment "cancel-class/".
 */
package app.classes.callbacks;

import com.zaldeto.arccustomerapp.model.classes.CancelClassesDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class CancelClassesCallback implements Callback<BaseResponseDO> {

    public final ClassesBO classesBO;

    public CancelClassesCallback(ClassesBO classesBO) {
        this.classesBO = classesBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.classesBO.listener.onClassesError("cancel-class/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply throws here and is reported by the catch.
            Logger.logError("Cancel Classes " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only getData() is converted. Gson writes it back to JSON and reads it as
                // CancelClassesDO, and a mismatch throws into the catch.
                CancelClassesDO ccdo = gson.fromJson(gson.toJson(response.body().getData()), CancelClassesDO.class);
                this.classesBO.listener.onCancelClassesLoaded(ccdo);
            } else {
                classesBO.listener.onClassesError("cancel-class/");
            }
        } catch (Exception e) {
            classesBO.listener.onClassesError("cancel-class/");
        }
    }
}
