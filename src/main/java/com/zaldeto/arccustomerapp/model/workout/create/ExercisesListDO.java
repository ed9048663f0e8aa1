/*
 * Holds one page of pickable exercises as Gson reads it. The list holds this page's entries, while
 * TotalCount holds the overall count as text. Comparing the two therefore needs parsing: for
 * example, 20 entries against "45" leaves 25 more.
 */
package com.zaldeto.arccustomerapp.model.workout.create;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of exercises to pick from.
 */
public class ExercisesListDO {

    /**
     * Starts empty, so a reply without ExerciseList still gives an empty list.
     */
    @SerializedName("ExerciseList")
    public List<ExerciseList> exerciseList = new ArrayList<>();
    @SerializedName("TotalCount")
    public String totalCount;

    public List<ExerciseList> getExerciseList() {
        return exerciseList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public static class ExerciseList {
        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;
        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;
        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;
        /**
         * A String flag, not a boolean; compare its text.
         */
        @SerializedName("IsAdded")
        public String isAdded;

        public String getCustomerWorkoutExerciseId() {
            return customerWorkoutExerciseId;
        }

        public String getCustomerWorkoutExercise() {
            return customerWorkoutExercise;
        }

        public String getCustomerWorkoutExerciseBodyPart() {
            return customerWorkoutExerciseBodyPart;
        }

        public String getIsAdded() {
            return isAdded;
        }

    }

}
