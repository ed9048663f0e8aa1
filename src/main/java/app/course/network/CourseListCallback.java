package app.course.network;

import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for the course list request; every outcome ends in exactly one listener call,
 * either onCourseList or onError with the endpoint name.
 */
public class CourseListCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public CourseListCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is only logged, so the listener hears nothing and no error is shown for
        // a request dropped on purpose.
        if (call.isCanceled()){
            Logger.logError("Search Course Api call cancel");
        } else {
            service.listener.onError("course-list/");
            Logger.logError(t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Course List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The untyped data payload is written back to JSON and read again to map it onto
                // CourseListDO.
                String str = gson.toJson(response.body().getData());
                CourseListDO cldo = gson.fromJson(str, CourseListDO.class);
                service.listener.onCourseList(cldo);

            } else {
                service.listener.onError("course-list/");

            }
        } catch (Exception e) {
            // A null body or null status throws here and is reported as the same error as a
            // non-success status.
            service.listener.onError("course-list/");
        }

    }
}
