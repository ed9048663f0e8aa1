/*
 * Maps the server's reply to an added comment onto public text fields with plain getters. No field
 * has a default, so any key missing from the reply leaves that field null. The key names match
 * those of the rows in PostCommentsListDO, so these values line up one for one with a new comment
 * row there.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The comment just added: CommentType is "ParentComment" for a comment on the post, "SubComment"
 * for a reply (ParentId is then the comment replied to).
 */
public class AddPostCommentDO {
    @SerializedName("CommentType")
    public String commentType;
    @SerializedName("CommentId")
    public String commentId;
    /**
     * Compare commentType with the exact strings "ParentComment" or "SubComment" before relying on
     * parentId, because String.equals is case-sensitive.
     */
    @SerializedName("ParentId")
    public String parentId;
    @SerializedName("Comment")
    public String comment;
    @SerializedName("UserId")
    public String userId;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("UserProfilePic")
    public String userProfilePic;
    @SerializedName("UserType")
    public String userType;
    /**
     * The date is keyed CreatedAt here, while a reply row in PostCommentsListDO reads its date
     * from the CredatedAt key.
     */
    @SerializedName("CreatedAt")
    public String createdAt;

    public String getCommentType() {
        return commentType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public String getUserType() {
        return userType;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
