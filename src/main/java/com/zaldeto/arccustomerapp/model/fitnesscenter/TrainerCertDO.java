package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A certificate or award photo of a trainer, with its title.
 */
public class TrainerCertDO implements Serializable {
    @SerializedName("Image")
    public String image = "";
    @SerializedName("Title")
    public String title = "";

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
