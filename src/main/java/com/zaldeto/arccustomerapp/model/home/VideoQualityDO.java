package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * A video quality choice for a live session: its label and the height sent to the call.
 */
public class VideoQualityDO {
    @SerializedName("QualityLbl")
    public String qualityLbl;
    @SerializedName("QualityValue")
    public String qualityValue;

    public VideoQualityDO(String qualityLbl, String qualityValue) {
        this.qualityLbl = qualityLbl;
        this.qualityValue = qualityValue;
    }

    public String getQualityLbl() {
        return qualityLbl;
    }

    public String getQualityValue() {
        return qualityValue;
    }
}
