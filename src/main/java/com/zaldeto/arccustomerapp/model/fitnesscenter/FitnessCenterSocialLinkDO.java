package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * A social network link of the fitness center, with its icon and name.
 */
public class FitnessCenterSocialLinkDO {
    @SerializedName("SocialImage")
    public String socialImage = "";
    @SerializedName("SocialName")
    public String socialName = "";
    @SerializedName("Link")
    public String link = "";

    public String getSocialImage() {
        return socialImage;
    }

    public String getSocialName() {
        return socialName;
    }

    public String getLink() {
        return link;
    }
}
