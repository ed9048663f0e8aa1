/*
 * Turns the reply to a class-listing request into a ClassListDO for the ClassesBO's listener. On a
 * "success" status, getData() is re-serialized with Gson and parsed as ClassListDO, then passed to
 * onClassListLoaded. Any other status, a transport failure or an exception calls onClassesError
 * with "class-listing/".
 */
package app.classes.callbacks;

import com.zaldeto.arccustomerapp.model.classes.ClassListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class ClassListCallback implements Callback<BaseResponseDO> {

    public final ClassesBO classesBO;

    public ClassListCallback(ClassesBO classesBO) {
        this.classesBO = classesBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.classesBO.listener.onClassesError("class-listing/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Non-2xx replies carry a null body, so this throws and control goes to the catch.
            Logger.logError("Classes List " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Reading the re-serialized data as ClassListDO converts it to the typed list. A
                // JSON shape that does not fit throws and is reported as a listing error.
                ClassListDO cldo = gson.fromJson(gson.toJson(response.body().getData()), ClassListDO.class);
                this.classesBO.listener.onClassListLoaded(cldo);
            } else {
                classesBO.listener.onClassesError("class-listing/");
            }
        } catch (Exception e) {
            classesBO.listener.onClassesError("class-listing/");

        }
    }
}
