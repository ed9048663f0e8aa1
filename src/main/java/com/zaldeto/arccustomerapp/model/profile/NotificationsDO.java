/*
 * Holds one notification that Gson reads from JSON. Every field is text with a getter, and nothing
 * here parses the date or resolves the link.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the member: title, text, date and the screen it links to.
 */
public class NotificationsDO {
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    /**
     * The date is kept exactly as the server sent it, with no format enforced here.
     */
    @SerializedName("Date")
    public String date;
    /**
     * The link and its two id fields are raw text. Nothing in this class checks that they point to
     * a valid target.
     */
    @SerializedName("Link")
    public String link;
    @SerializedName("LinkId")
    public String linkId;
    @SerializedName("LinkSubId")
    public String linkSubId;
    @SerializedName("CustomerUserType")
    public String customerUserType;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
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
