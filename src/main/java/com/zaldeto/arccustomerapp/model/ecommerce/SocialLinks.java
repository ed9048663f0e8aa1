/*
 * Holds one entry of the SocialLinks array in StoreInfoDO, with a name, an image and a link, each
 * a string parsed by Gson and defaulting to "" when its key is absent.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class SocialLinks {

    @SerializedName("SocialName")
    public String socialName = "";
    @SerializedName("SocialImage")
    public String socialImage = "";
    /**
     * The link is kept as the raw string from the response.
     */
    @SerializedName("SocialLink")
    public String socialLink = "";

    public String getSocialImage() {
        return socialImage;
    }

    public String getSocialLink() {
        return socialLink;
    }

    public String getSocialName() {
        return socialName;
    }

    public void setSocialImage(String socialImage) {
        this.socialImage = socialImage;
    }

    public void setSocialLink(String socialLink) {
        this.socialLink = socialLink;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

}
