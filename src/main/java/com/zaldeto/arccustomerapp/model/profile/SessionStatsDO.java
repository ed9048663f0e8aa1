/*
 * Holds one category's session count that Gson reads from JSON. All three fields are text.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Number of sessions the member attended in one category.
 */
public class SessionStatsDO {
    @SerializedName("Title")
    public String title;
    /**
     * The count is a String, so it must be parsed before any arithmetic, and parsing fails on an
     * empty value.
     */
    @SerializedName("Count")
    public String count;
    @SerializedName("CategoryId")
    public String categoryId;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
