package app.network.workout;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.workout.interfaces.WorkoutInterface;

import retrofit2.Call;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

/**
 * Builds and enqueues the workout calls. Replies come back as EventBus posts (errors as an
 * ErrorResponse tagged with className), or through callback / listener where the screen sets one.
 */
public class ExerciseApi {

    /**
     * Replies that go to the screen that asked rather than to the event bus.
     */
    public interface ExerciseApiCallback {
        void onWorkoutLoaded(BaseWorkoutDO workoutDO);

        void onExercisesListLoaded(ExercisesListDO exercisesListDO);

        void onWeightTimeRoundsLoaded(WeightTimeRoundListDO weightTimeRoundListDO);

        void onExerciseUpdated(boolean updated, int position);

        void onExerciseRemoved(boolean removed, int position);

        void onApiError(String message);

        void onPlanCreated(boolean planCreated);
    }

    /**
     * Replies of the set log calls.
     */
    public interface Listener {
        void onExerciseLogLoaded(ExercisesLogDO exercisesLogDO);

        void onSetRecorded(RecordDO recordDO);

        void onSetDeleted(BaseResponseDO response);

        void onWorkoutStarted(String recordId);
    }

    public static Context appContext;
    public static WorkoutInterface service = RetrofitProvider.getRetrofit().create(WorkoutInterface.class);
    /**
     * The exercise list request in flight, so a new search can cancel it.
     */
    public static Call<BaseResponseDO> pendingCall;
    public ExerciseApiCallback callback;
    public Listener listener;
    public String className;

    /**
     * Uses the runtime class name of the context as the tag for error reports.
     */
    public ExerciseApi(Context c) {
        appContext = c;
        className = c.getClass().getName();
    }

    /**
     * Lets the caller pick the error tag instead of deriving it from the context.
     */
    public ExerciseApi(Context c, String cn) {
        appContext = c;
        className = cn;
    }

    public static String userId() {
        return Preferences.getInstance().getString(Preferences.userId, "0");
    }

    /**
     * Body parts and other fitness categories; posts a BaseWorkoutDO.
     */
    public void loadWorkout() {
        service.getBodyParts(Constants.appApiKey, Constants.formContentType, userId())
                .enqueue(new WorkoutCallback(this));
    }

    public void logWorkout(String checkInId, String bodyPartIds, String categoryId) {
        service.logWorkout(Constants.appApiKey, Constants.formContentType, userId(), checkInId, bodyPartIds, categoryId)
                .enqueue(new PostResponseCallback(this));
    }

    public void loadExerciseLog(String checkInId, String exerciseId, String customerWorkoutId) {
        service.getExerciseLog(Constants.appApiKey, Constants.formContentType, userId(), checkInId, exerciseId, customerWorkoutId)
                .enqueue(new ExerciseLogCallback(this));
    }

    public void saveExerciseLog(String exerciseId, String userId, String exerciseTypeId, String unitId, String workoutId,
                                String checkInId, String reps, String weight, String timeUnit, String distance,
                                String time, String distanceUnit, String calorieUnit, String logSetKey, String speed,
                                String secondaryDistance, String secondaryDistanceUnit, String pace,
                                String secondaryTimeUnit, String speedUnit, String secondarySpeed, String setType) {
        service.saveExerciseLog(Constants.appApiKey, Constants.formContentType, exerciseId, userId, exerciseTypeId, unitId,
                workoutId, checkInId, reps, weight, timeUnit, distance, time, distanceUnit, calorieUnit, logSetKey, speed,
                secondaryDistance, secondaryDistanceUnit, pace, secondaryTimeUnit, speedUnit, secondarySpeed, setType)
                .enqueue(new PostResponseCallback(this));
    }

    /**
     * Deletes a saved record from the log screen; the reply is posted, so the log reloads.
     */
    public void startLog(String recordId) {
        service.deleteSetLog(Constants.appApiKey, Constants.formContentType, userId(), recordId)
                .enqueue(new StartLogCallback(this, recordId));
    }

    /**
     * Deletes a saved set from the inline set rows; the reply goes to listener.onSetDeleted.
     */
    public void deleteSet(String recordId) {
        service.deleteSetLog(Constants.appApiKey, Constants.formContentType, userId(), recordId)
                .enqueue(new DeleteSetCallback(this));
    }

    public void updateExercise(String customerWorkoutId, String exerciseId, String dayValue, String dayId, String minReps,
                               String sets, String time, String timeUnit, String roundId, String maxReps,
                               String minWeight, String maxWeight, String weightUnit, String roundUnit, int position) {
        service.updateExercise(Constants.appApiKey, Constants.formContentType, userId(), customerWorkoutId, exerciseId,
                dayValue, dayId, minReps, sets, time, timeUnit, roundId, maxReps, minWeight, maxWeight, weightUnit, roundUnit)
                .enqueue(new UpdateExerciseCallback(this, position));
    }

    /**
     * The weight, time and round options; they go to callback.onWeightTimeRoundsLoaded.
     */
    public void loadExerciseList() {
        service.getWeightTimeRoundList(Constants.appApiKey, Constants.formContentType, userId())
                .enqueue(new WeightTimeRoundsCallback(this));
    }

    /**
     * One page of exercises to pick from; they go to callback.onExercisesListLoaded.
     */
    public void loadExercises(String customerId, String bodyPartId, String searchQuery, String dayValue, int page) {
        pendingCall = service.getExerciseList(Constants.appApiKey, Constants.formContentType, customerId, bodyPartId,
                searchQuery, dayValue, page);
        pendingCall.enqueue(new ExerciseListCallback(this));
    }

    public void getFitnessTabData() {
        service.getFitnessTabData(Constants.appApiKey, Constants.formContentType, userId())
                .enqueue(new FitnessTabCallback(this));
    }
}
