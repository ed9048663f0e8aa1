/*
 * Gson fills these four strings from the named keys. Each starts empty, so an absent key yields ""
 * rather than null.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * One coin credit or debit; IsCredit tells which.
 */
public class CampaignCustomerPoints {

    @SerializedName("ActivityDes")
    public String activityDes = "";
    /**
     * IsCredit is text, not a boolean, so any test of it compares strings.
     */
    @SerializedName("IsCredit")
    public String isCredit = "";
    @SerializedName("ActivityPoint")
    public String activityPoint = "";
    @SerializedName("ActivityDate")
    public String activityDate = "";

    public String getActivityDes() {
        return activityDes;
    }

    public String getIsCredit() {
        return isCredit;
    }

    public String getActivityPoint() {
        return activityPoint;
    }

    public String getActivityDate() {
        return activityDate;
    }
}
