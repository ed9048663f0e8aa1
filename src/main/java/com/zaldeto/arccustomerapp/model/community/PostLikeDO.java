package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a like toggle: 1 when the post is now liked by the user, 0 when not, and the new count.
 */
public class PostLikeDO {
    @SerializedName("IsLiked")
    public Integer isLiked;
    @SerializedName("LikesCount")
    public String likesCount;

    public Integer getIsLiked() {
        return isLiked;
    }

    public String getLikesCount() {
        return likesCount;
    }
}
