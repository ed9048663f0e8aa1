/*
 * Holds one diet-plan analysis response as Gson reads it, with each field filled from the JSON key
 * named in its @SerializedName annotation. The class keeps values as received and computes
 * nothing. Counts and calorie figures arrive as strings, so callers must parse them before any
 * arithmetic. The two list fields start differently, so a caller must check one of them for null
 * but not always the other.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietPlanAnalysisDO {

    /**
     * Kept as text, so a value such as "1850" needs Integer.parseInt or Double.parseDouble first,
     * and both calls throw on a null field or an empty string.
     */
    @SerializedName("AvgCaloriesPerDay")
    public String avgCaloriesPerDay;
    /**
     * Starts as null, so when the JSON omits this key getCaloriesBreakdown returns null rather
     * than an empty list.
     */
    @SerializedName("CaloriesBreakdown")
    public List<CaloriesBreakdown> caloriesBreakdown = null;
    @SerializedName("CaloriesConsumed")
    public String caloriesConsumed;
    @SerializedName("CustomerGoal")
    public String customerGoal;
    @SerializedName("CustomerWeeklyWeightTarget")
    public String customerWeeklyWeightTarget;
    /**
     * Starts as an empty ArrayList, so an absent key yields an empty list instead of null. An
     * explicit JSON null still replaces it.
     */
    @SerializedName("DailyCaloriesIntake")
    public List<DailyCaloriesIntake> dailyCaloriesIntake = new ArrayList<>();
    @SerializedName("DailyTargetCalories")
    public String dailyTargetCalories;
    @SerializedName("DaysLogged")
    public String daysLogged;
    @SerializedName("DaysMissed")
    public String daysMissed;
    @SerializedName("GoalEndDate")
    public String goalEndDate;
    @SerializedName("MealsLogged")
    public String mealsLogged;

    public String getAvgCaloriesPerDay() {
        return avgCaloriesPerDay;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
     * this object.
     */
    public List<CaloriesBreakdown> getCaloriesBreakdown() {
        return caloriesBreakdown;
    }

    public String getCaloriesConsumed() {
        return caloriesConsumed;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerWeeklyWeightTarget() {
        return customerWeeklyWeightTarget;
    }

    public List<DailyCaloriesIntake> getDailyCaloriesIntake() {
        return dailyCaloriesIntake;
    }

    public String getDailyTargetCalories() {
        return dailyTargetCalories;
    }

    public String getDaysLogged() {
        return daysLogged;
    }

    public String getDaysMissed() {
        return daysMissed;
    }

    public String getGoalEndDate() {
        return goalEndDate;
    }

    public String getMealsLogged() {
        return mealsLogged;
    }

    public void setAvgCaloriesPerDay(String avgCaloriesPerDay) {
        this.avgCaloriesPerDay = avgCaloriesPerDay;
    }

    public void setCaloriesBreakdown(List<CaloriesBreakdown> caloriesBreakdown) {
        this.caloriesBreakdown = caloriesBreakdown;
    }

    public void setCaloriesConsumed(String caloriesConsumed) {
        this.caloriesConsumed = caloriesConsumed;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerWeeklyWeightTarget(String customerWeeklyWeightTarget) {
        this.customerWeeklyWeightTarget = customerWeeklyWeightTarget;
    }

    /**
     * Stores the given reference as is, so passing null undoes the empty-list start value.
     */
    public void setDailyCaloriesIntake(List<DailyCaloriesIntake> dailyCaloriesIntake) {
        this.dailyCaloriesIntake = dailyCaloriesIntake;
    }

    public void setDailyTargetCalories(String dailyTargetCalories) {
        this.dailyTargetCalories = dailyTargetCalories;
    }

    public void setDaysLogged(String daysLogged) {
        this.daysLogged = daysLogged;
    }

    public void setDaysMissed(String daysMissed) {
        this.daysMissed = daysMissed;
    }

    public void setGoalEndDate(String goalEndDate) {
        this.goalEndDate = goalEndDate;
    }

    public void setMealsLogged(String mealsLogged) {
        this.mealsLogged = mealsLogged;
    }
}
