/*
 * Holds one exercise row from a check-in report that Gson reads from JSON. The name and best set
 * have setters; the check-in id, category type and body part id have getters only.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;


/**
 * One exercise done in a check-in, with its best set.
 */
public class CheckoutExerciseDO {

    @SerializedName("ExerciseName")
    public String exerciseName;
    /**
     * The best set is a single display string. Nothing here splits it into weight and reps.
     */
    @SerializedName("BestSet")
    public String bestSet;
    @SerializedName("CheckInId")
    public String checkInId;
    @SerializedName("CategoryType")
    public String categoryType;
    @SerializedName("BodyPartId")
    public String bodyPartId;

    public String getExerciseName() {
        return exerciseName;
    }

    /**
     * Only the name and best set can be replaced through methods. The other fields change only by
     * writing the public fields directly.
     */
    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getBestSet() {
        return bestSet;
    }

    public void setBestSet(String bestSet) {
        this.bestSet = bestSet;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getBodyPartId() {
        return bodyPartId;
    }

}
