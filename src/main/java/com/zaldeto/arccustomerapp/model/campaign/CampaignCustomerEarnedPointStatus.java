package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * An activity of the day: the coins it can give, the coins earned and whether it was earned.
 */
public class CampaignCustomerEarnedPointStatus {

    @SerializedName("ActivityName")
    public String activityName = "";
    @SerializedName("DailyPoints")
    public String dailyPoints = "";
    @SerializedName("EarnedCoins")
    public String earnedCoins = "";
    @SerializedName("IsEarned")
    public String isEarned = "";

    public String getActivityName() {
        return activityName;
    }

    public String getDailyPoints() {
        return dailyPoints;
    }

    public String getEarnedCoins() {
        return earnedCoins;
    }

    public String getIsEarned() {
        return isEarned;
    }
}
