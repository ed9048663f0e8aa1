/*
 * Holds one selectable plan as Gson reads it: twelve String fields, each with a getter and no
 * setter, covering the plan itself and the trainer who created it. Days, goal and level arrive as
 * text, so any sorting or arithmetic on them must parse first.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;


/**
 * A workout plan that can be taken, with who made it.
 */
public class WOPlansDO {

    @SerializedName("WorkoutPlanId")
    public String workoutPlanId;
    @SerializedName("WorkoutPlanName")
    public String workoutPlanName;
    /**
     * For example, a plan sent with "4" here holds the String "4"; Integer.parseInt gives 4, and
     * an empty or missing value would make it throw.
     */
    @SerializedName("WorkoutPlanTotalDays")
    public String workoutPlanTotalDays;
    @SerializedName("WorkoutPlanDaysInAWeek")
    public String workoutPlanDaysInAWeek;
    @SerializedName("WorkoutPlanGoal")
    public String workoutPlanGoal;
    @SerializedName("WorkoutPlanLevel")
    public String workoutPlanLevel;
    @SerializedName("WoPlanImage")
    public String woPlanImage;
    /**
     * Same JSON key and String type as in WODaysDO, so code reading this flag from either class
     * can treat it alike.
     */
    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("Dp")
    public String dp;
    @SerializedName("CreatedDate")
    public String createdDate;

    public String getWorkoutPlanId() {
        return workoutPlanId;
    }

    public String getWorkoutPlanName() {
        return workoutPlanName;
    }

    public String getWorkoutPlanTotalDays() {
        return workoutPlanTotalDays;
    }

    public String getWorkoutPlanDaysInAWeek() {
        return workoutPlanDaysInAWeek;
    }

    public String getWorkoutPlanGoal() {
        return workoutPlanGoal;
    }

    public String getWorkoutPlanLevel() {
        return workoutPlanLevel;
    }

    public String getWoPlanImage() {
        return woPlanImage;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getDp() {
        return dp;
    }

    public String getCreatedDate() {
        return createdDate;
    }

}
