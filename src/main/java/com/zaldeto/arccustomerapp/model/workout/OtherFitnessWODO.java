/*
 * Holds one activity category as Gson reads it from JSON: four text fields, each with a plain
 * getter and no setter, so after parsing the object changes only through writes to its public
 * fields.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;


/**
 * An other-fitness category (yoga, run ...) that can be recorded.
 */
public class OtherFitnessWODO {

    @SerializedName("CategoryId")
    public String categoryId;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("CategoryImage")
    public String categoryImage;
    @SerializedName("CategoryType")
    public String categoryType;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryType() {
        return categoryType;
    }

}
