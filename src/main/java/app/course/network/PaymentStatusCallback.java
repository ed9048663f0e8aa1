package app.course.network;

import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for the course payment status; success yields a PaymentStatusDO from the
 * memberships model.
 */
public class PaymentStatusCallback implements Callback<BaseResponseDO> {


    public final CourseService service;

    public PaymentStatusCallback(CourseService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Network failure and cancellation both report "make-course-payment-status/" to the
        // listener.
        service.listener.onError("make-course-payment-status/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Payment Status " + response.body().toString());
            // Anything other than the exact status "success" is treated as an error.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data field is serialised and read back as PaymentStatusDO.
                String str = gson.toJson(response.body().getData());
                PaymentStatusDO psdo = gson.fromJson(str, PaymentStatusDO.class);
                service.listener.onPaymentStatus(psdo);
            } else {
                service.listener.onError("make-course-payment-status/");

            }
        } catch (Exception e) {
            // Any exception, such as a null body, reports the same endpoint tag.
            service.listener.onError("make-course-payment-status/");
        }

    }
}
