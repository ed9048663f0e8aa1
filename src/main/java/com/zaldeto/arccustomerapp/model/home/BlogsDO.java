/*
 * Holds one home-feed card as Gson parses it, read only through getters. Type decides how a tap
 * opens the card, and for "WEB" a WebLinkDO is filled, whose seven fields share key names with
 * seven of these.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * One blog, banner or sponsored-feed card; the type tells how a tap opens it ("WEB" fills a WebLinkDO).
 */
public class BlogsDO {
    /**
     * No field has a starting value, so any key missing from the JSON leaves its field null;
     * compare Type as "WEB".equals(type) so that a null Type does not throw a
     * NullPointerException.
     */
    @SerializedName("Type")
    public String type;
    @SerializedName("BlogId")
    public String blogId;
    @SerializedName("WebURL")
    public String webURL;
    @SerializedName("BlogBody")
    public String blogBody;
    @SerializedName("BlogTitle")
    public String blogTitle;
    @SerializedName("BlogSubTitle")
    public String blogSubTitle;
    @SerializedName("BlogShortDescription")
    public String blogShortDescription;
    @SerializedName("BlogImage")
    public String blogImage;
    @SerializedName("BlogGif")
    public String blogGif;
    @SerializedName("VideoUrl")
    public String videoUrl;
    @SerializedName("Category")
    public String category;
    @SerializedName("CustomerUserType")
    public String customerUserType;
    @SerializedName("AppendData")
    public String appendData;
    /**
     * The flag is kept as text, not a boolean, so it is tested by string comparison; WebLinkDO
     * also holds it as a String.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink;

    public String getType() {
        return type;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getWebURL() {
        return webURL;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogShortDescription() {
        return blogShortDescription;
    }

    public String getBlogImage() {
        return blogImage;
    }

    public String getBlogGif() {
        return blogGif;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public String getAppendData() {
        return appendData;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }
}
