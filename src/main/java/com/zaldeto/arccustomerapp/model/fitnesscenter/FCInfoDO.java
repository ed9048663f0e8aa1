/*
 * Maps the fitness center details response through Gson into getters only; nothing here changes a
 * value after parsing. Text fields default to "", so an absent key reads as empty, while the image
 * list and social link list stay null when their keys are missing.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fitness center's own details: name, logo, location, contact, login type and terms links.
 */
public class FCInfoDO {
    @SerializedName("FitnessCenterName")
    public String fitnessCenterName = "";
    @SerializedName("FitnessCenterLogo")
    public String fitnessCenterLogo = "";
    /**
     * Coordinates come as text. Parse them with Double.parseDouble before map use, and handle the
     * "" default, which makes that call throw.
     */
    @SerializedName("FitnessCenterLat")
    public String fitnessCenterLat = "";
    @SerializedName("FitnessCenterLng")
    public String fitnessCenterLng = "";
    @SerializedName("FitnessCenterEmail")
    public String fitnessCenterEmail = "";
    @SerializedName("FitnessCenterMobile")
    public String fitnessCenterMobile = "";
    @SerializedName("LoginType")
    public String loginType = "";
    @SerializedName("TermsMessage")
    public String termsMessage = "";
    @SerializedName("FitnessCenterPrivacyTermsURL")
    public String fitnessCenterPrivacyTermsURL = "";
    @SerializedName("FitnessCenterTermsUserURL")
    public String fitnessCenterTermsUserURL = "";
    @SerializedName("YDLTermsURL")
    public String yDLTermsURL = "";
    /**
     * No default: null, not empty, when the response omits the key, so callers must check before
     * iterating.
     */
    @SerializedName("FitnessCenterImages")
    public List<String> fitnessCenterImages;
    /**
     * Each entry is a FitnessCenterSocialLinkDO holding an icon, a name and a link; like the image
     * list, this is null when absent.
     */
    @SerializedName("SocialLinks")
    public List<FitnessCenterSocialLinkDO> socialLinks;

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public String getFitnessCenterLogo() {
        return fitnessCenterLogo;
    }

    public String getFitnessCenterLat() {
        return fitnessCenterLat;
    }

    public String getFitnessCenterLng() {
        return fitnessCenterLng;
    }

    public String getFitnessCenterEmail() {
        return fitnessCenterEmail;
    }

    public String getFitnessCenterMobile() {
        return fitnessCenterMobile;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getTermsMessage() {
        return termsMessage;
    }

    public String getFitnessCenterPrivacyTermsURL() {
        return fitnessCenterPrivacyTermsURL;
    }

    public String getFitnessCenterTermsUserURL() {
        return fitnessCenterTermsUserURL;
    }

    /**
     * The getter keeps the field's lowercase first letter after "get", so callers must use
     * getyDLTermsURL exactly.
     */
    public String getyDLTermsURL() {
        return yDLTermsURL;
    }

    public List<String> getFitnessCenterImages() {
        return fitnessCenterImages;
    }

    public List<FitnessCenterSocialLinkDO> getSocialLinks() {
        return socialLinks;
    }
}
