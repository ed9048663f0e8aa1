package app.course.network;

import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for the lecture list; the error tag "course-lecture-list/" is used for
 * failure, non-success status and parse errors alike.
 */
public class CourseLessonsCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public CourseLessonsCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("course-lecture-list/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Course Details " + response.body().toString());
            // The status check is case-sensitive; only the exact string "success" counts as
            // success.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Data is re-serialised and parsed as CourseLessionsDO, so field names must match
                // the payload.
                String str = gson.toJson(response.body().getData());
                CourseLessionsDO cldo = gson.fromJson(str, CourseLessionsDO.class);
                service.listener.onCourseLessons(cldo);
            } else {
                service.listener.onError("course-lecture-list/");

            }
        } catch (Exception e) {
            // Any exception, including a null body, is turned into onError.
            service.listener.onError("course-lecture-list/");
        }

    }
}
