/*
 * Describes one action entry read by Gson from JSON. It keeps ActionImage, ActionLink, ActionId
 * and ActionName as strings under shorter Java names (img, link, linkId, name), and the accessors
 * only read and write those public fields.
 */
package com.zaldeto.arccustomerapp.model.newMember;

import com.google.gson.annotations.SerializedName;

public class ActionsDO {
    @SerializedName("ActionImage")
    public String img;
    @SerializedName("ActionLink")
    public String link;
    /**
     * ActionId lands in linkId, not in a field named id.
     */
    @SerializedName("ActionId")
    public String linkId;
    @SerializedName("ActionName")
    public String name;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
