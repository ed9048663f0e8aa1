/*
 * Carries what is needed to open a web or blog page. The caller fills it through setters, for
 * example from a BlogsDO, whose seven matching keys line up with these fields, and passes it in an
 * Intent, which its Serializable form allows.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The web page a link opens: filled by the caller and handed to the screen intent.
 */
public class WebLinkDO implements Serializable {
    /**
     * Unlike most models here, it has setters as well as getters because callers fill it in code;
     * every field stays null until it is set.
     */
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
    @SerializedName("AppendData")
    public String appendData;
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape; adding or
     * removing a field changes that value, and any instance serialized before the change can then
     * no longer be read.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public String getAppendData() {
        return appendData;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }
}
