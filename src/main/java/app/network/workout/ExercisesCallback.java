package app.network.workout;

import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the exercise list calls (by body part, to log, personalised, by check-in): the reply
 * is the ExercisesDO itself and is posted as it is.
 */
public class ExercisesCallback implements Callback<ExercisesDO> {

    public final ExerciseApi host;

    public ExercisesCallback(ExerciseApi host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ExercisesDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), host.className);
    }

    @Override
    public void onResponse(Call<ExercisesDO> call, Response<ExercisesDO> response) {
        if (response.body() != null) {
            EventBus.getDefault().post(response.body());
        } else {
            AppUtils.reportApiError(response.message(), host.className);
        }
    }
}
