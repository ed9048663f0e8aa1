/*
 * Holds one diet type and its macro split, built in code with no Gson keys.
 */
package com.zaldeto.arccustomerapp.model.pelsania;


/**
 * A diet type with its carbs:fat:protein split in percent.
 */
public class DietTypeDO {
    public String dietType;
    public int carbs;
    public int fat;
    public int protein;

    /**
     * Stores the three percents in carbs, fat, protein order without checking that they add up to
     * 100; all three are ints, so swapped arguments still compile.
     */
    public DietTypeDO(String dietType, int carbs, int fat, int protein) {
        this.dietType = dietType;
        this.carbs = carbs;
        this.fat = fat;
        this.protein = protein;
    }

    public String getDietType() {
        return dietType;
    }

    public int getCarbs() {
        return carbs;
    }

    public int getFat() {
        return fat;
    }

    public int getProtein() {
        return protein;
    }
}
