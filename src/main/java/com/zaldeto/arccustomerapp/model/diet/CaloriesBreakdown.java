package com.zaldeto.arccustomerapp.model.diet;

import com.google.gson.annotations.SerializedName;

/**
 * One slice of the calorie breakdown: a nutrient name and its grams (numeric text).
 */
public class CaloriesBreakdown {
    @SerializedName("Name")
    public String name = "";
    @SerializedName("Value")
    public String value = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
