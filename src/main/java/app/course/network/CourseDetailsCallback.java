package app.course.network;

import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for course details; reports onCourseDetails on success, otherwise onError with
 * "course-details/".
 */
public class CourseDetailsCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public CourseDetailsCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Unlike the course list callback, a cancelled call also reaches onError here.
        service.listener.onError("course-details/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Course Details " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Round-trips the generic data field through Gson so it can be read as
                // CourseDetailsDO.
                String str = gson.toJson(response.body().getData());
                CourseDetailsDO cddo = gson.fromJson(str, CourseDetailsDO.class);
                service.listener.onCourseDetails(cddo);
            } else {
                service.listener.onError("course-details/");

            }
        } catch (Exception e) {
            // Catches a null body as well as a status other than "success".
            service.listener.onError("course-details/");
        }

    }
}
