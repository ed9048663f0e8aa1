/*
 * Declares the Retrofit endpoints for the workout features: fetching exercises, saving and
 * deleting sets, editing planned exercises, building and assigning workout plans, and reading
 * personal records. Every method is a form-encoded POST whose path is resolved against the base
 * URL of the Retrofit instance that creates this interface. Every method takes its Authorization
 * and Content-Type headers from the caller and sends a CustomerUserId form field. Four methods
 * return the typed ExercisesDO; the rest return BaseResponseDO, whose data the caller converts
 * itself. A returned Call does nothing until it is executed or enqueued, and it can run only once,
 * so clone it to repeat a request; PageNo, the only int field, is sent as its decimal text.
 */
package com.zaldeto.arccustomerapp.viewModel.workout.interfaces;

import com.zaldeto.arccustomerapp.model.workout.ExercisesDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** W O R K O U T  I N T E R F A C E S                       ***************************************/

public interface WorkoutInterface {

    // Exercises of the body parts recorded in a check-in (performance flow) //
    @FormUrlEncoded
    @POST("getExercises")
    Call<ExercisesDO> getExercises(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("BodyPartIds") String bodyPartIds,
            @Field("CheckInId") String checkInId,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    // Exercises that can still be logged against a check-in //
    @FormUrlEncoded
    @POST("getExercisesToLog")
    Call<ExercisesDO> getExercisesToLog(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("BodyPartIds") String bodyPartIds,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    // Exercises of one day of my personalised plan //
    @FormUrlEncoded
    @POST("getPersonlizedExercises")
    Call<ExercisesDO> getPersonlizedExercises(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DayValue") String dayValue,
            @Field("CheckInId") String checkInId,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    // Exercises of the chosen body parts //
    @FormUrlEncoded
    @POST("getWorkouts")
    Call<ExercisesDO> getWorkouts(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("BodyPartIds") String bodyPartIds,
            @Field("Filters") String filters,
            @Field("BodyPartFilters") String bodyPartFilters
    );

    /**
     * Saves one set from the inline set rows of the exercises screen. Fields that do not apply to
     * the set are sent empty.
     */
    @FormUrlEncoded
    @POST("addSetData")
    Call<BaseResponseDO> addSetData(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CustomerWorkoutRoundId") String customerWorkoutRoundId,
            @Field("CustomerWorkoutExerciseRoundId") String customerWorkoutExerciseRoundId,
            @Field("Reps") String reps,
            @Field("Poundage") String poundage,
            @Field("Time") String time,
            @Field("CheckInId") String checkInId,
            @Field("Distance") String distance,
            @Field("PoundageUnit") String poundageUnit,
            @Field("TimeUnit") String timeUnit,
            @Field("DistanceUnit") String distanceUnit,
            @Field("Calories") String calories,
            @Field("CaloriesUnit") String caloriesUnit,
            @Field("Speed") String speed,
            @Field("CustomerWorkoutRecordId") String customerWorkoutRecordId,
            @Field("SecondaryDistance") String secondaryDistance,
            @Field("SecondaryDistanceUnit") String secondaryDistanceUnit,
            @Field("Pace") String pace,
            @Field("SecondaryTime") String secondaryTime,
            @Field("SecondaryTimeUnit") String secondaryTimeUnit,
            @Field("SpeedUnit") String speedUnit,
            @Field("SetType") String setType,
            @Field("LogSetKey") String logSetKey
    );

    /**
     * Removes one exercise entry from the user's workout, found by CustomerWorkoutId alone, where
     * updateExercise also needs the CustomerWorkoutExerciseId. The outcome is in the envelope's
     * status, which callers check the way ReferralListCallback compares it with "success".
     */
    @FormUrlEncoded
    @POST("removeExercise")
    Call<BaseResponseDO> removeExercise(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CustomerWorkoutId") String customerWorkoutId
    );

    /**
     * Updates the planned targets of one exercise. Reps and weight are ranges sent as separate min
     * and max fields, and time, weight and round each have their own unit field, so a value and
     * its unit must be changed together. The exercise is located by CustomerWorkoutId and
     * CustomerWorkoutExerciseId together with DayValue and DayId. Every value is a String, so the
     * caller formats numbers first. A null argument leaves that field out of the form, while an
     * empty string sends the field with no value.
     */
    @FormUrlEncoded
    @POST("updateExercise")
    Call<BaseResponseDO> updateExercise(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CustomerWorkoutId") String customerWorkoutId,
            @Field("CustomerWorkoutExerciseId") String customerWorkoutExerciseId,
            @Field("DayValue") String dayValue,
            @Field("DayId") String dayId,
            @Field("MinReps") String minReps,
            @Field("Sets") String sets,
            @Field("Time") String time,
            @Field("TimeUnit") String timeUnit,
            @Field("RoundId") String roundId,
            @Field("MaxReps") String maxReps,
            @Field("MinWeight") String minWeight,
            @Field("MaxWeight") String maxWeight,
            @Field("WeightUnit") String weightUnit,
            @Field("RoundUnit") String roundUnit
    );

    // The weight, time and round options offered when editing an exercise //
    @FormUrlEncoded
    @POST("getWeightTimeRoundList")
    Call<BaseResponseDO> getWeightTimeRoundList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of the exercises that can be searched and picked //
    @FormUrlEncoded
    @POST("getExerciseList")
    Call<BaseResponseDO> getExerciseList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("BodyPartId") String bodyPartId,
            @Field("SearchQuery") String searchQuery,
            @Field("DayValue") String dayValue,
            @Field("PageNo") int pageNo
    );

    /**
     * Fetches the user's workout days. Like getWeightTimeRoundList, getWOPlans, getBodyParts and
     * getFitnessTabData, it carries no input beyond the headers and CustomerUserId.
     */
    @FormUrlEncoded
    @POST("getWorkoutDays")
    Call<BaseResponseDO> getWorkoutDays(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Creates a workout plan from its type, category, name, creator and day count. NoOfDays is a
     * String field, so a count of 5 goes out as the text "5", and the caller must do that
     * conversion.
     */
    @FormUrlEncoded
    @POST("createWOPlan")
    Call<BaseResponseDO> createWOPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PlanType") String planType,
            @Field("NoOfDays") String noOfDays,
            @Field("PlanName") String planName,
            @Field("CreatedBy") String createdBy,
            @Field("PlanCategory") String planCategory
    );

    /**
     * Lists the user's workout plans and returns them inside the BaseResponseDO data rather than
     * as a typed list.
     */
    @FormUrlEncoded
    @POST("getWOPlans")
    Call<BaseResponseDO> getWOPlans(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Assigns the plan given by PlanId to the user. Days is a single form field, so several days
     * must already be packed into one string by the caller, just as the exercise queries send many
     * body parts as one BodyPartIds string.
     */
    @FormUrlEncoded
    @POST("assignWOPlan")
    Call<BaseResponseDO> assignWOPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PlanId") String planId,
            @Field("Days") String days
    );

    // Body parts and other fitness categories that can be recorded //
    @FormUrlEncoded
    @POST("getBodyParts")
    Call<BaseResponseDO> getBodyParts(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // Records the chosen body parts (or category) against a check-in //
    @FormUrlEncoded
    @POST("logWorkout")
    Call<BaseResponseDO> logWorkout(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CheckInId") String checkInId,
            @Field("BodyPartIds") String bodyPartIds,
            @Field("CategoryId") String categoryId
    );

    /**
     * Fetches the saved sets of one exercise in one check-in. The request is narrowed by
     * CheckInId, CustomerWorkoutExerciseId and CustomerWorkoutId together, so all three must refer
     * to the same logged exercise.
     */
    @FormUrlEncoded
    @POST("getExerciseLog")
    Call<BaseResponseDO> getExerciseLog(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CheckInId") String checkInId,
            @Field("CustomerWorkoutExerciseId") String customerWorkoutExerciseId,
            @Field("CustomerWorkoutId") String customerWorkoutId
    );

    /**
     * Saves or updates one set from the exercise log screen. An empty WorkoutId creates a new
     * record.
     */
    @FormUrlEncoded
    @POST("saveExerciseLog")
    Call<BaseResponseDO> saveExerciseLog(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerWorkoutExerciseId") String customerWorkoutExerciseId,
            @Field("CustomerUserId") String customerUserId,
            @Field("ExerciseTypeId") String exerciseTypeId,
            @Field("UnitId") String unitId,
            @Field("WorkoutId") String workoutId,
            @Field("CheckInId") String checkInId,
            @Field("Reps") String reps,
            @Field("Weight") String weight,
            @Field("TimeUnit") String timeUnit,
            @Field("Distance") String distance,
            @Field("Time") String time,
            @Field("DistanceUnit") String distanceUnit,
            @Field("CalorieUnit") String calorieUnit,
            @Field("LogSetKey") String logSetKey,
            @Field("Speed") String speed,
            @Field("SecondaryDistance") String secondaryDistance,
            @Field("SecondaryDistanceUnit") String secondaryDistanceUnit,
            @Field("Pace") String pace,
            @Field("SecondaryTimeUnit") String secondaryTimeUnit,
            @Field("SpeedUnit") String speedUnit,
            @Field("SecondarySpeed") String secondarySpeed,
            @Field("SetType") String setType
    );

    // Deletes one saved set record //
    @FormUrlEncoded
    @POST("deleteSetLog")
    Call<BaseResponseDO> deleteSetLog(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("RecordId") String recordId
    );

    /**
     * Fetches the data for the fitness tab using only the user id. As with every BaseResponseDO
     * call, the shape of the data is decided by the code that converts it, not by this
     * declaration.
     */
    @FormUrlEncoded
    @POST("getFitnessTabData")
    Call<BaseResponseDO> getFitnessTabData(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // Personal records, one page at a time //
    @FormUrlEncoded
    @POST("getPRS")
    Call<BaseResponseDO> getPRS(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("BodyPartFilter") String bodyPartFilter,
            @Field("StartDate") String startDate,
            @Field("EndDate") String endDate,
            @Field("PageNo") int pageNo
    );
}
