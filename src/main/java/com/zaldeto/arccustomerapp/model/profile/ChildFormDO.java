/*
 * Holds a saved child registration as Gson parses it, read through getters. ChildLocation is
 * shared, and the One and Two groups each hold a name, a date of birth and a gender.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The child-yogi registration the member saved: first child and optional second child.
 */
public class ChildFormDO {
    @SerializedName("ChildLocation")
    public String childLocation;
    @SerializedName("ChildOneName")
    public String childOneName;
    @SerializedName("ChildOneDOB")
    public String childOneDOB;
    @SerializedName("ChildOneGender")
    public String childOneGender;
    /**
     * With no starting values, the second child's three fields are null when their keys are
     * absent, so test them for null before showing that child.
     */
    @SerializedName("ChildTwoName")
    public String childTwoName;
    @SerializedName("ChildTwoDOB")
    public String childTwoDOB;
    @SerializedName("ChildTwoGender")
    public String childTwoGender;

    public String getChildLocation() {
        return childLocation;
    }

    public String getChildOneName() {
        return childOneName;
    }

    public String getChildOneDOB() {
        return childOneDOB;
    }

    public String getChildOneGender() {
        return childOneGender;
    }

    public String getChildTwoName() {
        return childTwoName;
    }

    public String getChildTwoDOB() {
        return childTwoDOB;
    }

    public String getChildTwoGender() {
        return childTwoGender;
    }
}
