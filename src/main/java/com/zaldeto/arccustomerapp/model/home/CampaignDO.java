/*
 * Holds the home page's campaign card as Gson parses it, read through getters; each field is null
 * when its key is missing.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * The running campaign on the home page, with the user's points and rank in it.
 */
public class CampaignDO {
    @SerializedName("CampaignId")
    public String campaignId;
    @SerializedName("CampaignName")
    public String campaignName;
    @SerializedName("Image")
    public String image;
    @SerializedName("ButtonText")
    public String buttonText;
    /**
     * Points and rank come as text, so parse them before comparing or sorting; compared as
     * strings, rank "10" sorts before "9".
     */
    @SerializedName("CampaignPoint")
    public String campaignPoint;
    @SerializedName("CampaignRank")
    public String campaignRank;

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getImage() {
        return image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCampaignPoint() {
        return campaignPoint;
    }

    public String getCampaignRank() {
        return campaignRank;
    }
}
