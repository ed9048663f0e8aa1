/*
 * Holds one category card parsed by Gson and read through getters only. All fields are text with
 * "" defaults, so a card missing a link or an image yields empty strings, not null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * A membership category card: title and image, and where a tap leads (link, link ids, sub-categories).
 */
public class SubscriptionCategoryDO {
    @SerializedName("Id")
    public String id = "";
    @SerializedName("Title")
    public String title = "";
    @SerializedName("Image")
    public String image = "";
    /**
     * Link, LinkId and LinkSubId are kept as sent, and SubCatAvailable is a text flag; this class
     * does not act on any of them.
     */
    @SerializedName("Link")
    public String link = "";
    @SerializedName("LinkId")
    public String linkId = "";
    @SerializedName("LinkSubId")
    public String linkSubId = "";
    @SerializedName("SubCatAvailable")
    public String subCatAvailable = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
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

    public String getSubCatAvailable() {
        return subCatAvailable;
    }
}
