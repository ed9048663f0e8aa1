/*
 * Holds the two lists a plan picker offers: goals and levels, each an id and name pair read by
 * Gson. The lists start empty, so a response that omits a key still yields a list that can be
 * iterated.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The workout goals and levels a customer can pick for a plan.
 */
public class GoalLevelWorkoutPlanDO {
    /**
     * The empty-list default only holds when the key is absent. If the JSON sends null, Gson sets
     * the field to null.
     */
    @SerializedName("WorkoutGoals")
    public List<WorkoutGoal> workoutGoals = new ArrayList<>();
    @SerializedName("WorkoutLevels")
    public List<WorkoutLevel> workoutLevels = new ArrayList<>();

    public List<WorkoutGoal> getWorkoutGoals() {
        return workoutGoals;
    }

    public List<WorkoutLevel> getWorkoutLevels() {
        return workoutLevels;
    }

    /**
     * An id and display name pair. The id is text, not a number.
     */
    public static class WorkoutGoal {
        @SerializedName("WorkoutGoalId")
        public String workoutGoalId;
        @SerializedName("WorkoutGoalName")
        public String workoutGoalName;

        public String getWorkoutGoalId() {
            return workoutGoalId;
        }

        public String getWorkoutGoalName() {
            return workoutGoalName;
        }
    }

    public static class WorkoutLevel {
        @SerializedName("WorkoutLevelId")
        public String workoutLevelId;
        @SerializedName("WorkoutLevelName")
        public String workoutLevelName;

        public String getWorkoutLevelId() {
            return workoutLevelId;
        }

        public String getWorkoutLevelName() {
            return workoutLevelName;
        }
    }
}
