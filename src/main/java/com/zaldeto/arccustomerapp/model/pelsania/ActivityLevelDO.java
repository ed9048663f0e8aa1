package com.zaldeto.arccustomerapp.model.pelsania;


/**
 * One activity level of the picker: title, description and its TDEE multiplier.
 */
public class ActivityLevelDO {
    public String title;
    public String description;
    public double multiplier;

    public ActivityLevelDO(String title, String description, double multiplier) {
        this.title = title;
        this.description = description;
        this.multiplier = multiplier;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getMultiplier() {
        return multiplier;
    }
}
