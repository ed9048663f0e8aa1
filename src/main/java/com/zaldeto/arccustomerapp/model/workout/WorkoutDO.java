/*
 * Holds one exercise row as Gson reads it, carrying the plan's targets as text and two lists, set
 * logs and weight-unit options, that callers may replace through setters. It is Serializable, so
 * it can travel in an Intent or Bundle. That works because its lists hold SetLogDO and UnitDO,
 * which are Serializable too, as is ArrayList. The two boolean flags have no @SerializedName, so
 * Gson maps them under their own field names.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.UnitDO;

/**
 * One exercise of a workout, with the plan's targets and, once loaded, its current set logs.
 */
public class WorkoutDO implements Serializable {

    @SerializedName("CustomerWorkoutId")
    public String customerWorkoutId;
    @SerializedName("CustomerWorkoutExerciseId")
    public String customerWorkoutExerciseId;
    @SerializedName("CustomerWorkoutExerciseBodyPartId")
    public String customerWorkoutExerciseBodyPartId;
    @SerializedName("CustomerWorkoutExercise")
    public String customerWorkoutExercise;
    /**
     * Sets, reps, max reps and time are text; for example, "3" sets must be parsed to 3 before
     * looping over sets.
     */
    @SerializedName("CustomerWorkoutExerciseSets")
    public String customerWorkoutExerciseSets;
    @SerializedName("CustomerWorkoutExerciseReps")
    public String customerWorkoutExerciseReps;
    @SerializedName("CustomerWorkoutExerciseMaxReps")
    public String customerWorkoutExerciseMaxReps;
    @SerializedName("CustomerWorkoutExerciseTime")
    public String customerWorkoutExerciseTime;
    /**
     * Minimum and maximum weight pair with CustomerWeightUnit; all three are Strings and stay null
     * when their key is absent.
     */
    @SerializedName("CustomerMinWeight")
    public String customerMinWeight;
    @SerializedName("CustomerMaxWeight")
    public String customerMaxWeight;
    @SerializedName("CustomerWeightUnit")
    public String customerWeightUnit;
    /**
     * The only target field with a setter, so it can be changed after parsing without writing the
     * public field directly.
     */
    @SerializedName("CustomerRoundUnit")
    public String customerRoundUnit;
    /**
     * The exercise's video link, played by AutoPlayExerciseScreenActivity.
     */
    @SerializedName("CustomerWorkoutExerciseVideo")
    public String customerWorkoutExerciseVideo;
    /**
     * The exercise's description (HTML), shown by WorkoutDetailsActivity.
     */
    @SerializedName("CustomerWorkoutExerciseDescription")
    public String customerWorkoutExerciseDescription;
    @SerializedName("SetType")
    public String setType;
    @SerializedName("IsSingleExercise")
    public String isSingleExercise;
    /**
     * Starts empty; Gson fills it from the same-named key, and setCurrentRecordLogs can later swap
     * in another list.
     */
    @SerializedName("CurrentRecordLogs")
    public List<SetLogDO> currentRecordLogs = new ArrayList<>();
    @SerializedName("PoundageUnits")
    public List<UnitDO> poundageUnits = new ArrayList<>();
    public boolean header;
    public boolean addRecord;

    public String getCustomerWorkoutId() {
        return customerWorkoutId;
    }

    public String getCustomerWorkoutExerciseId() {
        return customerWorkoutExerciseId;
    }

    public String getCustomerWorkoutExerciseBodyPartId() {
        return customerWorkoutExerciseBodyPartId;
    }

    public String getCustomerWorkoutExercise() {
        return customerWorkoutExercise;
    }

    public String getCustomerWorkoutExerciseSets() {
        return customerWorkoutExerciseSets;
    }

    public String getCustomerWorkoutExerciseReps() {
        return customerWorkoutExerciseReps;
    }

    public String getCustomerWorkoutExerciseMaxReps() {
        return customerWorkoutExerciseMaxReps;
    }

    public String getCustomerWorkoutExerciseTime() {
        return customerWorkoutExerciseTime;
    }

    public String getCustomerMinWeight() {
        return customerMinWeight;
    }

    public String getCustomerMaxWeight() {
        return customerMaxWeight;
    }

    public String getCustomerWeightUnit() {
        return customerWeightUnit;
    }

    public String getCustomerRoundUnit() {
        return customerRoundUnit;
    }

    public void setCustomerRoundUnit(String customerRoundUnit) {
        this.customerRoundUnit = customerRoundUnit;
    }

    public String getCustomerWorkoutExerciseVideo() {
        return customerWorkoutExerciseVideo;
    }

    public String getCustomerWorkoutExerciseDescription() {
        return customerWorkoutExerciseDescription;
    }

    public String getSetType() {
        return setType;
    }

    public String getIsSingleExercise() {
        return isSingleExercise;
    }

    public List<SetLogDO> getCurrentRecordLogs() {
        return currentRecordLogs;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here;
     * passing null makes the getter return null.
     */
    public void setCurrentRecordLogs(List<SetLogDO> currentRecordLogs) {
        this.currentRecordLogs = currentRecordLogs;
    }

    public List<UnitDO> getPoundageUnits() {
        return poundageUnits;
    }

    /**
     * Like setCurrentRecordLogs, keeps the given list reference; that list must be Serializable
     * too, or serializing this object fails.
     */
    public void setPoundageUnits(List<UnitDO> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isAddRecord() {
        return addRecord;
    }

    public void setAddRecord(boolean addRecord) {
        this.addRecord = addRecord;
    }

}
