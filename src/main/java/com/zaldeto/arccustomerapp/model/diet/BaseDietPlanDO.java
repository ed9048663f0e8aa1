/*
 * Describes one standard diet plan as Gson reads it: identity, picture, goal, level, length and
 * who made it, each a String with a setter. The creator fields work as a group. isCreatedByGym
 * decides whether trainerId, trainerName and dp apply, so a reader checks it before relying on
 * them. Missing keys leave "", while an explicit JSON null leaves null.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

/**
 * One standard diet plan of the plan list; isCreatedByGym "1" means the fitness centre made it,
 * else the trainer named here.
 */
public class BaseDietPlanDO {
    @SerializedName("DietPlanId")
    public String dietPlanId = "";
    @SerializedName("DietPlanName")
    public String dietPlanName = "";
    @SerializedName("DietPlanImage")
    public String dietPlanImage = "";
    @SerializedName("DietPlanGoal")
    public String dietPlanGoal = "";
    @SerializedName("DietPlanLevel")
    public String dietPlanLevel = "";
    /**
     * The day count is held as text; parse it before arithmetic, and treat the "" left by a
     * missing key separately, since Integer.parseInt("") throws NumberFormatException.
     */
    @SerializedName("DietPlanTotalDays")
    public String dietPlanTotalDays = "";
    /**
     * createdDate has no format fixed in this class; parse it where it is shown.
     */
    @SerializedName("CreatedDate")
    public String createdDate = "";
    /**
     * Compare with "1".equals(isCreatedByGym) so that a null from the response yields false
     * instead of a NullPointerException.
     */
    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym = "";
    @SerializedName("TrainerId")
    public String trainerId = "";
    @SerializedName("TrainerName")
    public String trainerName = "";
    @SerializedName("Dp")
    public String dp = "";

    public String getDietPlanId() {
        return dietPlanId;
    }

    public void setDietPlanId(String dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    public String getDietPlanName() {
        return dietPlanName;
    }

    public void setDietPlanName(String dietPlanName) {
        this.dietPlanName = dietPlanName;
    }

    public String getDietPlanImage() {
        return dietPlanImage;
    }

    public void setDietPlanImage(String dietPlanImage) {
        this.dietPlanImage = dietPlanImage;
    }

    public String getDietPlanGoal() {
        return dietPlanGoal;
    }

    public void setDietPlanGoal(String dietPlanGoal) {
        this.dietPlanGoal = dietPlanGoal;
    }

    public String getDietPlanLevel() {
        return dietPlanLevel;
    }

    public void setDietPlanLevel(String dietPlanLevel) {
        this.dietPlanLevel = dietPlanLevel;
    }

    public String getDietPlanTotalDays() {
        return dietPlanTotalDays;
    }

    public void setDietPlanTotalDays(String dietPlanTotalDays) {
        this.dietPlanTotalDays = dietPlanTotalDays;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public void setIsCreatedByGym(String isCreatedByGym) {
        this.isCreatedByGym = isCreatedByGym;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }
}
