package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * An offer of the fitness center or a trainer: title, description and the text of its button.
 */
public class OfferDO {
    @SerializedName("Id")
    public String id;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("ButtonTxt")
    public String buttonTxt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }
}
