/*
 * Gson fills the fields from the keys in @SerializedName, and the getters return them unchanged.
 * Each activity's row is a CampaignCustomerEarnedPointStatus.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Coins earned on one day, per activity.
 */
public class CampaignCustomerEarnedPointStatusDO {

    @SerializedName("StartDate")
    public String startDate = "";
    @SerializedName("EndDate")
    public String endDate = "";
    @SerializedName("CampaignName")
    public String campaignName = "";
    /**
     * EarnedPoints is text like every value here, so a caller wanting a number must parse it and
     * handle the empty default.
     */
    @SerializedName("EarnedPoints")
    public String earnedPoints = "";
    /**
     * Only this list has no default; it is null when the key is absent.
     */
    @SerializedName("CampaignCustomerEarnedPointStatuses")
    public ArrayList<CampaignCustomerEarnedPointStatus> campaignCustomerEarnedPointStatuses;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getEarnedPoints() {
        return earnedPoints;
    }

    public ArrayList<CampaignCustomerEarnedPointStatus> getCampaignCustomerEarnedPointStatuses() {
        return campaignCustomerEarnedPointStatuses;
    }
}
