/*
 * Holds the category list that Gson builds from the "DietCategory" key; each entry is a nested
 * id-and-name pair. The getter returns the field itself, so it hands back the same list object the
 * parser filled.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The food categories of the diet-item listing, for the category filter.
 */
public class DietCategoryDO {
    /**
     * This field has no initializer, so it stays null when the response lacks the key, and the
     * getter then returns null rather than an empty list.
     */
    @SerializedName("DietCategory")
    public List<DietCategory> dietCategory;

    public List<DietCategory> getDietCategory() {
        return dietCategory;
    }

    public void setDietCategory(List<DietCategory> dietCategory) {
        this.dietCategory = dietCategory;
    }

    /**
     * One category: its id and name.
     */
    public static class DietCategory {
        /**
         * Both strings start empty, so an entry missing either key reads as "" rather than null.
         */
        @SerializedName("CategoryId")
        public String categoryId = "";
        @SerializedName("CategoryName")
        public String categoryName = "";

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
