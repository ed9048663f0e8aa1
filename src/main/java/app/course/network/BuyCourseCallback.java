package app.course.network;

import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for buying a course; the listener gets onBuyCourse or onError("buy-course/"),
 * never both.
 */
public class BuyCourseCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public BuyCourseCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("buy-course/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Calling toString on a null body throws, which sends control to the catch block.
            Logger.logError("Payment Status " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Converts the untyped data object into BuyCourseDO through a JSON round trip.
                String str = gson.toJson(response.body().getData());
                BuyCourseDO bcdo = gson.fromJson(str, BuyCourseDO.class);
                service.listener.onBuyCourse(bcdo);
            } else {
                service.listener.onError("buy-course/");

            }
        } catch (Exception e) {
            // Parse failures are reported the same way as a failed network call.
            service.listener.onError("buy-course/");

        }

    }
}
