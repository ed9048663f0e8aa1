/*
 * Handles the workout volume graph reply for a ProfileService. A "success" status converts the
 * payload into a WorkoutVolumeGraphDO and passes it to onWorkoutVolumeGraph; any other status, a
 * failed call or an exception while reading the body calls onError with the graph endpoint path.
 */
package app.network.callbacks;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutVolumeGraphCallback implements Callback<BaseResponseDO> {
    public final ProfileService owner;

    public WorkoutVolumeGraphCallback(ProfileService owner) {
        this.owner = owner;
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.logDebug("Workout Graph " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                Gson gson = new Gson();
                // Serialising getData() and parsing it as WorkoutVolumeGraphDO rebinds the generic
                // payload to the typed graph model.
                WorkoutVolumeGraphDO workoutVolumeGraphDO = gson.fromJson(gson.toJson(response.body().getData()), WorkoutVolumeGraphDO.class);
                owner.listener.onWorkoutVolumeGraph(workoutVolumeGraphDO);
            } else
                owner.listener.onError("exercise-graph/");
        } catch (Exception e) {
            owner.listener.onError("exercise-graph/");

        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onError("exercise-graph/");
    }
}
