package com.zaldeto.arccustomerapp.model.generic;

/**
 * One choice in a filter or day list: its title, whether it is ticked, the value sent when it is
 * (the title itself unless given) and whether it is a body part rather than an exercise; header
 * and desc are shown above and under the title when set.
 */
public class AppFilterDO {
    public String title;
    public boolean selected;
    public String value;
    public boolean bodyPart;
    public String header;
    public String desc;

    public AppFilterDO(String title, boolean selected) {
        this(title, selected, title, false);
    }

    public AppFilterDO(String title, boolean selected, String value, boolean bodyPart) {
        this.title = title;
        this.selected = selected;
        this.value = value;
        this.bodyPart = bodyPart;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isBodyPart() {
        return bodyPart;
    }

    public String getHeader() {
        return header;
    }

    public String getDesc() {
        return desc;
    }
}
