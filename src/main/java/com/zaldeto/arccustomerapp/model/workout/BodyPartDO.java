/*
 * Holds one body part that Gson reads from JSON, with its check-in counts as text, plus a boolean
 * selection flag that a screen sets through setBodyPartSelected.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;


/**
 * A body part that can be trained, with today's traffic; the selection is local.
 */
public class BodyPartDO {

    @SerializedName("BodyPartId")
    public String bodyPartId;
    @SerializedName("BodyPartName")
    public String bodyPartName;
    /**
     * The check-in counts are Strings, so they must be parsed before any arithmetic.
     */
    @SerializedName("MaleCheckins")
    public String maleCheckins;
    @SerializedName("FemaleCheckins")
    public String femaleCheckins;
    public boolean bodyPartSelected;

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public String getMaleCheckins() {
        return maleCheckins;
    }

    public String getFemaleCheckins() {
        return femaleCheckins;
    }

    public boolean isBodyPartSelected() {
        return bodyPartSelected;
    }

    /**
     * This is the only setter, so only the selection flag has a method for changing it.
     */
    public void setBodyPartSelected(boolean bodyPartSelected) {
        this.bodyPartSelected = bodyPartSelected;
    }

}
