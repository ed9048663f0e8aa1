/*
 * Gson maps the named keys onto the fields, and the getters return them as stored. Each history
 * row is a CampaignCustomerPoints.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's coin balance and one page of coin history; the dates bound the campaign.
 */
public class CampaignCustomerPointsDO {

    @SerializedName("StartDate")
    public String startDate = "";
    @SerializedName("EndDate")
    public String endDate = "";
    @SerializedName("NotificationTxt")
    public String notificationTxt = "";
    @SerializedName("SelfPoints")
    public String selfPoints = "";
    /**
     * SelfPoints, ShowReedemButton and TotalCount are all strings, so deciding on the button or
     * comparing counts means reading text. The key keeps its spelling and must match the response
     * exactly.
     */
    @SerializedName("ShowReedemButton")
    public String showReedemButton = "";
    @SerializedName("TotalCount")
    public String totalCount = "";
    /**
     * Only the list has no default, so it is null when the key is absent.
     */
    @SerializedName("CampaignCustomerPoints")
    public List<CampaignCustomerPoints> campaignCustomerPoints;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getNotificationTxt() {
        return notificationTxt;
    }

    public String getSelfPoints() {
        return selfPoints;
    }

    public String getShowReedemButton() {
        return showReedemButton;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<CampaignCustomerPoints> getCampaignCustomerPoints() {
        return campaignCustomerPoints;
    }
}
