/*
 * Holds the exercise list payload that Gson reads from JSON. It has the WorkoutDO entries, filter
 * data as text and as BodyPartDO lists, PromotionalDO items, and RoundInfo headers, plus text
 * flags for view type, details access and autoplay. Every list starts empty, but an explicit JSON
 * null replaces it. setWorkouts is the only setter and swaps the whole workout list.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.zaldeto.arccustomerapp.model.fitnesscenter.PromotionalDO;

/**
 * The exercises of a body part, plan day or check-in, with filters, promotions and round headers.
 */
public class ExercisesDO {

    /**
     * Starts as an empty list, so a response without Workouts still iterates. setWorkouts can
     * replace it with any list, including null.
     */
    @SerializedName("Workouts")
    public List<WorkoutDO> workouts = new ArrayList<>();
    @SerializedName("ExerciseViewType")
    public String exerciseViewType;
    @SerializedName("AssessmentImage")
    public String assessmentImage;
    /**
     * These filters reuse BodyPartDO, so each one carries the bodyPartSelected flag, which starts
     * false.
     */
    @SerializedName("BodyPartFilters")
    public List<BodyPartDO> bodyPartFilters = new ArrayList<>();
    /**
     * The available filters and the applied filters are plain Strings. Nothing here splits or
     * parses them.
     */
    @SerializedName("Filters")
    public String filters;
    @SerializedName("AppliedFilters")
    public String appliedFilters;
    @SerializedName("AppliedBodyPartFilters")
    public String appliedBodyPartFilters;
    @SerializedName("Promotions")
    public List<PromotionalDO> promotions = new ArrayList<>();
    @SerializedName("ExerciseRoundInfoList")
    public List<RoundInfo> exerciseRoundInfoList = new ArrayList<>();
    @SerializedName("DayNotes")
    public String dayNotes;
    /**
     * The permission and autoplay flags are Strings, so testing them means a text comparison that
     * handles null.
     */
    @SerializedName("CanViewExerciseDetails")
    public String canViewExerciseDetails;
    @SerializedName("CanAutoPlay")
    public String canAutoPlay;

    public List<WorkoutDO> getWorkouts() {
        return workouts;
    }

    /**
     * This replaces the list reference rather than copying it, so later changes to the passed list
     * show through getWorkouts.
     */
    public void setWorkouts(List<WorkoutDO> workouts) {
        this.workouts = workouts;
    }

    public String getExerciseViewType() {
        return exerciseViewType;
    }

    public String getAssessmentImage() {
        return assessmentImage;
    }

    public List<BodyPartDO> getBodyPartFilters() {
        return bodyPartFilters;
    }

    public String getFilters() {
        return filters;
    }

    public String getAppliedFilters() {
        return appliedFilters;
    }

    public String getAppliedBodyPartFilters() {
        return appliedBodyPartFilters;
    }

    public List<PromotionalDO> getPromotions() {
        return promotions;
    }

    public List<RoundInfo> getExerciseRoundInfoList() {
        return exerciseRoundInfoList;
    }

    public String getDayNotes() {
        return dayNotes;
    }

    public String getCanViewExerciseDetails() {
        return canViewExerciseDetails;
    }

    public String getCanAutoPlay() {
        return canAutoPlay;
    }

    /**
     * Only this nested type implements Serializable. ExercisesDO itself does not, so Java
     * serialization can carry RoundInfo values but not the whole response.
     */
    public static class RoundInfo implements Serializable {
        @SerializedName("RoundName")
        public String roundName;

        public String getRoundName() {
            return roundName;
        }

    }

}
