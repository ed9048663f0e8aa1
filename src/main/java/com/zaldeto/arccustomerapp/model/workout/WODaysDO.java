/*
 * Gson-mapped plan reply: the outer object carries the plan's identity, trainer and documents, and
 * CustomerWorkoutData holds one DaysObject per entry of the JSON array, in the order sent. All
 * values, flags and counts included, stay Strings, so any numeric or boolean use needs parsing
 * first.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The assigned workout plan and its days.
 */
public class WODaysDO {

    /**
     * A String, not a boolean: checks must compare its text, and an absent key leaves it null.
     */
    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("Dp")
    public String dp;
    @SerializedName("PlanName")
    public String planName;
    @SerializedName("AssignedDate")
    public String assignedDate;
    @SerializedName("PdfUrl")
    public String pdfUrl;
    @SerializedName("Notes")
    public String notes;
    @SerializedName("PlanId")
    public String planId;
    /**
     * Starts as an empty list so a reply without this key still iterates; when the key is present,
     * Gson puts its own list here.
     */
    @SerializedName("CustomerWorkoutData")
    public List<DaysObject> customerWorkoutData = new ArrayList<>();

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getDp() {
        return dp;
    }

    public String getPlanName() {
        return planName;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlanId() {
        return planId;
    }

    public List<DaysObject> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    /**
     * Static nested class, so Gson can build each day without an instance of the outer plan.
     */
    public static class DaysObject {
        @SerializedName("DayOfWeek")
        public String dayOfWeek;
        @SerializedName("DayOfWeekValue")
        public String dayOfWeekValue;
        @SerializedName("CustomerWorkoutNames")
        public String customerWorkoutNames;
        @SerializedName("Notes")
        public String notes;
        /**
         * Text as sent; parse it before counting with it.
         */
        @SerializedName("DaysCount")
        public String daysCount;

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDayOfWeekValue() {
            return dayOfWeekValue;
        }

        public String getCustomerWorkoutNames() {
            return customerWorkoutNames;
        }

        public String getNotes() {
            return notes;
        }

        public String getDaysCount() {
            return daysCount;
        }

    }

}
