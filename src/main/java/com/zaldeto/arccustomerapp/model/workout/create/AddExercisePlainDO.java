/*
 * Holds editable exercise targets as seven Strings, written by Gson under keys such as Name, Sets
 * and MinReps, and Serializable so Java serialization can carry it in an Intent or Bundle. The one
 * constructor sets every field at once. After that, name has only a getter, while each of the
 * other six has a setter.
 */
package com.zaldeto.arccustomerapp.model.workout.create;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Targets of one exercise as edited in AddExerciseSheet.
 */
public class AddExercisePlainDO implements Serializable {

    @SerializedName("Name")
    public String name;
    @SerializedName("Sets")
    public String sets;
    @SerializedName("MinReps")
    public String minReps;
    @SerializedName("MaxReps")
    public String maxReps;
    /**
     * Weights, like reps, are kept as text, so "20" and "20.0" are different Strings here.
     */
    @SerializedName("MinWeight")
    public String minWeight;
    @SerializedName("MaxWeight")
    public String maxWeight;
    @SerializedName("WeightUnit")
    public String weightUnit;

    /**
     * Takes all seven values in field order; there is no no-argument constructor, so every
     * creation site must supply each value, null allowed.
     */
    public AddExercisePlainDO(String name, String sets, String minReps, String maxReps, String minWeight,
                              String maxWeight, String weightUnit) {
        this.name = name;
        this.sets = sets;
        this.minReps = minReps;
        this.maxReps = maxReps;
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.weightUnit = weightUnit;
    }

    public String getName() {
        return name;
    }

    public String getSets() {
        return sets;
    }

    public void setSets(String sets) {
        this.sets = sets;
    }

    public String getMinReps() {
        return minReps;
    }

    public void setMinReps(String minReps) {
        this.minReps = minReps;
    }

    public String getMaxReps() {
        return maxReps;
    }

    public void setMaxReps(String maxReps) {
        this.maxReps = maxReps;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * Stores the text as given, with no check against any unit list.
     */
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

}
