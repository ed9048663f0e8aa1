package app.course.network;

import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for the fixed program list; delivers a ProgramListDO or
 * onError("fixed-program-list/").
 */
public class ProgramListCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public ProgramListCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Reached on transport errors and on cancellation alike.
        service.listener.onError("fixed-program-list/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Program List " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Round-trips only the data field through Gson to map it onto ProgramListDO.
                String str = gson.toJson(response.body().getData());
                ProgramListDO pldo = gson.fromJson(str, ProgramListDO.class);
                service.listener.onProgramList(pldo);
            } else {
                service.listener.onError("fixed-program-list/");

            }
        } catch (Exception e) {
            // Covers a null body and mapping errors with the same error tag.
            service.listener.onError("fixed-program-list/");
        }

    }
}
