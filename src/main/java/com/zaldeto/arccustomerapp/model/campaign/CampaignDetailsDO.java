/*
 * Holds the CampaignDetails JSON array as parsed by Gson; with no initializer, the list is null
 * when the response has no such key.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The content items of a campaign.
 */
public class CampaignDetailsDO {

    @SerializedName("CampaignDetails")
    public List<CampaignDetail> campaignDetails;

    public List<CampaignDetail> getCampaignDetails() {
        return campaignDetails;
    }
}
