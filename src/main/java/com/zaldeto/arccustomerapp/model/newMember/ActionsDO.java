package com.zaldeto.arccustomerapp.model.newMember;

import w.r.c.c0.b;

/**
 * One action entry on the new member page; the field names differ from their keys, for example
 * linkId is read from "ActionId".
 */
public class ActionsDO {
    @b("ActionImage")
    public String img;
    @b("ActionLink")
    public String link;
    @b("ActionId")
    public String linkId;
    @b("ActionName")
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
