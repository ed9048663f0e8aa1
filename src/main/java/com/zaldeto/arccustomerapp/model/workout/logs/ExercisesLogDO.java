/*
 * Holds one exercise's log reply as Gson reads it. exerciseDetails is a whole WorkoutDO with its
 * own CurrentRecordLogs and PoundageUnits lists, filled from the nested object and separate from
 * this class's same-named lists at the outer level. Unit lists cover weight, time, distance and
 * calories, and the totals and dates stay text.
 */
package com.zaldeto.arccustomerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.zaldeto.arccustomerapp.model.workout.WorkoutDO;

/**
 * One exercise's log: current and previous sets, unit options and PR figures.
 */
public class ExercisesLogDO {

    @SerializedName("ExerciseDetails")
    public WorkoutDO exerciseDetails;
    /**
     * Current and previous sets are separate lists, so showing a comparison means walking both;
     * either may be empty.
     */
    @SerializedName("CurrentRecordLogs")
    public List<SetLogDO> currentRecordLogs = new ArrayList<>();
    @SerializedName("PreviousRecordLogs")
    public List<SetLogDO> previousRecordLogs = new ArrayList<>();
    @SerializedName("PoundageUnits")
    public List<UnitDO> poundageUnits = new ArrayList<>();
    @SerializedName("TimeUnits")
    public List<UnitDO> timeUnits = new ArrayList<>();
    @SerializedName("DistanceUnits")
    public List<UnitDO> distanceUnits = new ArrayList<>();
    @SerializedName("CaloriesUnits")
    public List<UnitDO> caloriesUnits = new ArrayList<>();
    @SerializedName("RecordedDate")
    public String recordedDate;
    /**
     * TotalRM and TotalWeight are Strings as sent; parse them before comparing, since as text "9"
     * sorts after "10".
     */
    @SerializedName("TotalRM")
    public String totalRM;
    @SerializedName("TotalWeight")
    public String totalWeight;
    @SerializedName("LastDate")
    public String lastDate;

    public WorkoutDO getExerciseDetails() {
        return exerciseDetails;
    }

    public List<SetLogDO> getCurrentRecordLogs() {
        return currentRecordLogs;
    }

    public List<SetLogDO> getPreviousRecordLogs() {
        return previousRecordLogs;
    }

    public List<UnitDO> getPoundageUnits() {
        return poundageUnits;
    }

    public List<UnitDO> getTimeUnits() {
        return timeUnits;
    }

    public List<UnitDO> getDistanceUnits() {
        return distanceUnits;
    }

    public List<UnitDO> getCaloriesUnits() {
        return caloriesUnits;
    }

    public String getRecordedDate() {
        return recordedDate;
    }

    public String getTotalRM() {
        return totalRM;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getLastDate() {
        return lastDate;
    }

}
