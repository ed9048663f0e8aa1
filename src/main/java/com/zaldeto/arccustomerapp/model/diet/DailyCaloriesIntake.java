/*
 * Holds the calories logged on one day as text, next to the day itself. dailyEarnedCalories must
 * be parsed before use as a number. recordDate uses yyyy-MM-dd, unlike the dd-MM-yyyy of Diary.
 */
package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

/**
 * Calories logged on one day; recordDate is yyyy-MM-dd.
 */
public class DailyCaloriesIntake {
    @SerializedName("DailyEarnedCalories")
    public String dailyEarnedCalories = "";
    @SerializedName("RecordDate")
    public String recordDate = "";

    public String getDailyEarnedCalories() {
        return dailyEarnedCalories;
    }

    public void setDailyEarnedCalories(String dailyEarnedCalories) {
        this.dailyEarnedCalories = dailyEarnedCalories;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
