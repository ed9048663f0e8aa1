/*
 * Handles the reply to a cancel-attended-class request for a ClassesBO. A "success" status passes
 * a Gson copy of the body to onAttendedClassCancelled. A transport failure, another status, or an
 * exception while reading the reply calls onClassesError with "CancelAttendedClass".
 */
package app.classes.callbacks;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

public class CancelAttendedClassCallback implements Callback<BaseResponseDO> {
    public final ClassesBO classesBO;

    public CancelAttendedClassCallback(ClassesBO classesBO) {
        this.classesBO = classesBO;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        this.classesBO.listener.onClassesError("CancelAttendedClass");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit leaves the body null on non-2xx replies, so this line throws and the catch
            // reports a cancel error.
            Logger.logError("Cancel Attended Classes " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The JSON round trip gives the listener a freshly parsed BaseResponseDO built
                // from the body's fields.
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()),BaseResponseDO.class);
                this.classesBO.listener.onAttendedClassCancelled(brdo);
            } else {
                classesBO.listener.onClassesError("CancelAttendedClass");
            }
        } catch (Exception e) {
            classesBO.listener.onClassesError("CancelAttendedClass");
        }
    }
}
