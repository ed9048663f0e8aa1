package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * A membership category card (id and name) shown on the home page.
 */
public class CategoryListDO {
    @SerializedName("CategoryId")
    public String categoryId;
    @SerializedName("CategoryName")
    public String categoryName;

    public CategoryListDO(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
