package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * Result of reporting a post; the screens only need to know it arrived.
 */
public class PostReportDO {
    @SerializedName("PostId")
    public String postId;
}
