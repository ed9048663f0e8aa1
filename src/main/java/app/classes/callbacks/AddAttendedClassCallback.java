/*
 * Handles the reply to an add-attended-class request for a ClassesBO. On a "success" status, a
 * Gson copy of the body goes to the listener's onAttendedClassAdded. A transport failure, any
 * other status, or an exception while reading the reply calls onClassesError with
 * "AddAttendedClass".
 */
package app.classes.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class AddAttendedClassCallback implements Callback<BaseResponseDO> {
    public final ClassesBO classesBO;

    public AddAttendedClassCallback(ClassesBO classesBO) {
        this.classesBO = classesBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.classesBO.listener.onClassesError("AddAttendedClass");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A non-2xx reply gives a null body, so this throws and the catch reports the error.
            Logger.logError("Add Attended Classes " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Writing the body to JSON and parsing it again hands the listener a new
                // BaseResponseDO instead of the Retrofit object.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()),BaseResponseDO.class);
                this.classesBO.listener.onAttendedClassAdded(brdo);
            } else {
                classesBO.listener.onClassesError("AddAttendedClass");
            }
        } catch (Exception e) {
            classesBO.listener.onClassesError("AddAttendedClass");
        }
    }
}
