package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * Result of reporting a comment; the screen only needs to know it arrived.
 */
public class ReportCommentDO {
    @SerializedName("CommentId")
    public String commentId;
}
