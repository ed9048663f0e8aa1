package com.zaldeto.arccustomerapp.model.diet;

import java.util.ArrayList;

import w.r.c.c0.b;

/**
 * Both lists start as null, so callers must null-check them before reading.
 */
public class MealItemUnitsDO {
    @b("MealUnits")
    public ArrayList<MealUnit> mealUnits = null;
    @b("PrimarySource")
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
     * MealUnit and PrimarySource are non-static inner classes with the same two fields. Each
     * instance needs an enclosing MealItemUnitsDO.
     */
    public class MealUnit {
        @b("DisplayName")
        public String displayName;
        /**
         * The value is kept apart from displayName, so the text shown to the user and the stored
         * value can differ.
         */
        @b("Value")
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

    public class PrimarySource {
        @b("DisplayName")
        public String displayName;
        @b("Value")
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
