/*
 * Holds the choice lists for meal item units and primary sources as Gson reads them; each entry
 * pairs a display name with a value. Both lists start as null, so a response without one of these
 * keys leaves that getter returning null.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MealItemUnitsDO {
    @SerializedName("MealUnits")
    public ArrayList<MealUnit> mealUnits = null;
    @SerializedName("PrimarySource")
    public ArrayList<PrimarySource> primarySource = null;

    public ArrayList<MealUnit> getMealUnits() {
        return mealUnits;
    }

    public ArrayList<PrimarySource> getPrimarySource() {
        return primarySource;
    }

    public void setMealUnits(ArrayList<MealUnit> mealUnits) {
        this.mealUnits = mealUnits;
    }

    public void setPrimarySource(ArrayList<PrimarySource> primarySource) {
        this.primarySource = primarySource;
    }

    /**
     * Pairs the text shown with the value kept alongside it; both are strings and start as null.
     * As an inner class, it needs an outer MealItemUnitsDO instance to be created in Java.
     */
    public class MealUnit {
        @SerializedName("DisplayName")
        public String displayName;
        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Has the same shape as MealUnit but is a separate type, so a list of one cannot be assigned
     * to the other.
     */
    public class PrimarySource {
        @SerializedName("DisplayName")
        public String displayName;
        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
