package app.course.network;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for adding program attendance; the listener receives the whole response rather
 * than a typed data object.
 */
public class AddAttendanceCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public AddAttendanceCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("add-program-attendance/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add Attendance " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The entire body is copied through JSON, not just its data field, so the listener
                // gets a BaseResponseDO.
                String str = gson.toJson(response.body());
                BaseResponseDO brdo = gson.fromJson(str, BaseResponseDO.class);
                service.listener.onAttendanceAdded(brdo);
            } else {
                service.listener.onError("add-program-attendance/");
            }
        } catch (Exception e) {
            // Null body or any other exception reports "add-program-attendance/".
            service.listener.onError("add-program-attendance/");
        }

    }
}
