/*
 * Gson fills each field from the key in its @SerializedName. Every field starts as an empty
 * string, so a key left out of the response reads as "" rather than null, and the getters return
 * the stored values unchanged.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * A campaign content item (video, gif or image) with an optional button and link.
 */
public class CampaignDetail {

    @SerializedName("VideoUrl")
    public String videoUrl = "";
    @SerializedName("CampaignGif")
    public String campaignGif = "";
    @SerializedName("CampaignImg")
    public String campaignImg = "";
    @SerializedName("ButtonText")
    public String buttonText = "";
    @SerializedName("Link")
    public String link = "";
    /**
     * LinkId and LinkSubId sit beside Link as plain strings; nothing here checks them or ties them
     * to each other.
     */
    @SerializedName("LinkId")
    public String linkId = "";
    @SerializedName("LinkSubId")
    public String linkSubId = "";
    /**
     * CustomerUserType is also free text, with no set of values defined in this class.
     */
    @SerializedName("CustomerUserType")
    public String customerUserType = "";

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCampaignGif() {
        return campaignGif;
    }

    public String getCampaignImg() {
        return campaignImg;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }
}
