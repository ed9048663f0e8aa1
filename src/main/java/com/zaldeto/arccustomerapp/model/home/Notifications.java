/*
 * Holds one notification, action item or settings row as Gson parses it; all seven fields are
 * Strings and are null when their keys are absent.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * A notification, action item or settings link: text, colour and icon, and the screen its link opens.
 */
public class Notifications {
    @SerializedName("Text")
    public String text;
    @SerializedName("ColorCode")
    public String colorCode;
    @SerializedName("Icon")
    public String icon;
    /**
     * Link names the target, and LinkId and LinkSubId go with it; none of them is checked here, so
     * an unknown Link value passes through unchanged.
     */
    @SerializedName("Link")
    public String link;
    @SerializedName("LinkId")
    public String linkId;
    @SerializedName("LinkSubId")
    public String linkSubId;
    @SerializedName("CustomerUserType")
    public String customerUserType;

    public String getText() {
        return text;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getIcon() {
        return icon;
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
