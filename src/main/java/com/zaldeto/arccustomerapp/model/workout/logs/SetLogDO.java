/*
 * Holds one set as Gson reads it from or writes it to JSON. Its twenty String fields cover reps
 * and weight, time, distance, calories, speed and pace, each with an optional unit, plus ids and
 * the exercise name. Only recordId, reps, poundage and poundageUnit have setters. It is
 * Serializable, so it can travel inside a serialized WorkoutDO or alone in an Intent or Bundle.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One logged (or still empty) set of an exercise.
 */
public class SetLogDO implements Serializable {

    /**
     * Has a setter, so a caller can fill it in after the object is built.
     */
    @SerializedName("RecordId")
    public String recordId;
    @SerializedName("RecordDate")
    public String recordDate;
    @SerializedName("SetId")
    public String setId;
    @SerializedName("SetType")
    public String setType;
    /**
     * Reps and poundage are text; for example, reps "10" and poundage "40" must both be parsed
     * before multiplying them to 400.
     */
    @SerializedName("Reps")
    public String reps;
    @SerializedName("Poundage")
    public String poundage;
    @SerializedName("PoundageUnit")
    public String poundageUnit;
    @SerializedName("Time")
    public String time;
    @SerializedName("TimeUnit")
    public String timeUnit;
    /**
     * The annotation strings SecondayTime and SecondayTimeUnits must stay letter for letter as the
     * JSON keys are spelled; renaming the Java fields would not change the mapping, but editing
     * these strings would.
     */
    @SerializedName("SecondayTime")
    public String secondayTime;
    @SerializedName("SecondayTimeUnits")
    public String secondayTimeUnits;
    @SerializedName("Distance")
    public String distance;
    @SerializedName("DistanceUnit")
    public String distanceUnit;
    @SerializedName("SecondaryDistance")
    public String secondaryDistance;
    @SerializedName("SecondaryDistanceUnits")
    public String secondaryDistanceUnits;
    @SerializedName("Calories")
    public String calories;
    @SerializedName("CaloriesUnit")
    public String caloriesUnit;
    @SerializedName("SpeedValue")
    public String speedValue;
    @SerializedName("Pace")
    public String pace;
    @SerializedName("ExerciseName")
    public String exerciseName;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getSetId() {
        return setId;
    }

    public String getSetType() {
        return setType;
    }

    public String getReps() {
        return reps;
    }

    /**
     * Replaces the text as given; no parsing or checks happen here.
     */
    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public String getPoundageUnit() {
        return poundageUnit;
    }

    public void setPoundageUnit(String poundageUnit) {
        this.poundageUnit = poundageUnit;
    }

    public String getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getSecondayTime() {
        return secondayTime;
    }

    public String getSecondayTimeUnits() {
        return secondayTimeUnits;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getSecondaryDistance() {
        return secondaryDistance;
    }

    public String getSecondaryDistanceUnits() {
        return secondaryDistanceUnits;
    }

    public String getCalories() {
        return calories;
    }

    public String getCaloriesUnit() {
        return caloriesUnit;
    }

    public String getSpeedValue() {
        return speedValue;
    }

    public String getPace() {
        return pace;
    }

    public String getExerciseName() {
        return exerciseName;
    }

}
