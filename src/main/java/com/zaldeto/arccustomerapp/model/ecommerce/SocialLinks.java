package com.zaldeto.arccustomerapp.model.ecommerce;

import w.r.c.c0.b;

/**
 * One social link entry with a name, an image and a link, each defaulting to "".
 */
public class SocialLinks {

    @b("SocialName")
    public String socialName = "";
    @b("SocialImage")
    public String socialImage = "";
    @b("SocialLink")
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
