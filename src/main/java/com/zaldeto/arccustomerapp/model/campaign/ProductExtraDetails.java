package com.zaldeto.arccustomerapp.model.campaign;

import com.google.gson.annotations.SerializedName;

/**
 * A title/value line of a product's extra details.
 */
public class ProductExtraDetails {

    @SerializedName("Title")
    public String title = "";
    @SerializedName("Value")
    public String value = "";

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
