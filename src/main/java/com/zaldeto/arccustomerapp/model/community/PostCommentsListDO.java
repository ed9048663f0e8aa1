/*
 * Parses one page of a post's comments into AllComment rows, each carrying a page of SubComment
 * replies, plus the total as text. The list and the total have defaults, so a response without
 * them still yields an empty page and "0"; the row fields have no defaults. Every row field has a
 * setter, so a comment or reply can be built in code and inserted beside parsed ones.
 * AddPostCommentDO uses the same keys for id, text, user data and date; only the reply date
 * differs, keyed CredatedAt.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a post's comments with the total count (text).
 */
public class PostCommentsListDO {
    /**
     * The getter returns this list itself, so inserting a new AllComment into it changes what this
     * object holds; totalCommentCount does not follow.
     */
    @SerializedName("AllComments")
    public List<AllComment> allComments = new ArrayList<>();
    /**
     * There is no setter for the total, so after one comment is inserted the text stays as parsed,
     * e.g. "7" still reads "7".
     */
    @SerializedName("TotalCommentCount")
    public String totalCommentCount = "0";

    public List<AllComment> getAllComments() {
        return allComments;
    }

    public String getTotalCommentCount() {
        return totalCommentCount;
    }

    /**
     * A comment on the post with its replies.
     */
    public static class AllComment {
        @SerializedName("CommentId")
        public String commentId;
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
        @SerializedName("CreatedAt")
        public String createdAt;
        /**
         * The reply count is text kept apart from subComments. setSubCommentsCount leaves the list
         * alone and adding to the list leaves the count alone, so "3" can sit beside a single
         * loaded reply.
         */
        @SerializedName("SubCommentsCount")
        public String subCommentsCount;
        /**
         * Starts empty and has no setter, so new replies are added through the list that
         * getSubComments returns.
         */
        @SerializedName("SubComments")
        public List<SubComment> subComments = new ArrayList<>();

        public String getCommentId() {
            return commentId;
        }

        /**
         * Every field has a setter, so the values of an AddPostCommentDO of type ParentComment can
         * be copied field by field into a new row.
         */
        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public void setUserProfilePic(String userProfilePic) {
            this.userProfilePic = userProfilePic;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getSubCommentsCount() {
            return subCommentsCount;
        }

        public void setSubCommentsCount(String subCommentsCount) {
            this.subCommentsCount = subCommentsCount;
        }

        public List<SubComment> getSubComments() {
            return subComments;
        }

        /**
         * A reply; the server names its date CredatedAt.
         */
        public static class SubComment {
            @SerializedName("CommentId")
            public String commentId;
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
             * The field keeps the server's key spelling; changing the annotation value to
             * CreatedAt would leave this field null for every reply parsed.
             */
            @SerializedName("CredatedAt")
            public String credatedAt;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserProfilePic() {
                return userProfilePic;
            }

            public void setUserProfilePic(String userProfilePic) {
                this.userProfilePic = userProfilePic;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getCredatedAt() {
                return credatedAt;
            }

            public void setCredatedAt(String credatedAt) {
                this.credatedAt = credatedAt;
            }
        }
    }
}
