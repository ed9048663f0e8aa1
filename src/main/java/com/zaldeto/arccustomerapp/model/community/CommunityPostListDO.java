/*
 * Parses a feed page into AllPost rows; each post holds its latest comments, and each of those
 * comments holds its replies. RecentComment is declared inside AllPost and SubComment inside
 * RecentComment, so their full names are AllPost.RecentComment and
 * AllPost.RecentComment.SubComment. The post list and totalCount have defaults, but the two
 * notification counts do not and are null when missing. The three row types are Serializable and
 * hold only strings and lists, so a post can be passed with its comments in one extra. The like
 * state, the two counts and the comment list are the only post fields with setters.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of community posts with the server's total and the user's unread notification and member
 * request counts (all text).
 */
public class CommunityPostListDO {
    /**
     * Starts empty, so a response without AllPost still gives a list. The getter returns this list
     * itself, so appending the next page's rows to it changes this object.
     */
    @SerializedName("AllPost")
    public List<AllPost> allPost = new ArrayList<>();
    /**
     * The total posts count is text, and the default "0" still parses when the key is missing.
     * setTotalCount replaces only the text and leaves allPost untouched, so the two must be kept
     * in step by hand.
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";
    /**
     * Unlike totalCount, this and memberRequestCount have no default: they are null when their
     * keys are missing, so check before parsing.
     */
    @SerializedName("UnreadNotificationCount")
    public String unreadNotificationCount;
    @SerializedName("MemberRequestCount")
    public String memberRequestCount;

    public List<AllPost> getAllPost() {
        return allPost;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public String getMemberRequestCount() {
        return memberRequestCount;
    }

    /**
     * A post: Post is the image url, VideoUrl the video (empty for a picture or text post);
     * LikedPost is "1" when the signed-in user likes it. Serializable so screens can pass it in extras.
     */
    public static class AllPost implements Serializable {
        @SerializedName("PostId")
        public String postId;
        @SerializedName("UserId")
        public String userId;
        @SerializedName("UserType")
        public String userType;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("UserProfilePic")
        public String userProfilePic;
        @SerializedName("PostCreatedAt")
        public String postCreatedAt;
        @SerializedName("Post")
        public String post;
        @SerializedName("VideoUrl")
        public String videoUrl;
        @SerializedName("PostText")
        public String postText;
        /**
         * The liked state is text here, while PostLikeDO returns it as an Integer;
         * String.valueOf(1) gives the "1" stored here and String.valueOf(0) gives "0".
         */
        @SerializedName("LikedPost")
        public String likedPost;
        /**
         * The likes and comments counts are text; PostLikeDO.getLikesCount() is already text and
         * can be stored with setLikesCount as it is.
         */
        @SerializedName("LikesCount")
        public String likesCount;
        @SerializedName("CommentsCount")
        public String commentsCount;
        @SerializedName("PostStatus")
        public String postStatus;
        /**
         * Link, LinkId and LinkSubId use the same keys as a notification row's link fields.
         */
        @SerializedName("Link")
        public String link;
        @SerializedName("LinkId")
        public String linkId;
        @SerializedName("LinkSubId")
        public String linkSubId;
        /**
         * Starts as an empty ArrayList. A list passed to setRecentComment must also be
         * serializable at run time, or serializing the post fails.
         */
        @SerializedName("RecentComment")
        public List<RecentComment> recentComment = new ArrayList<>();

        public String getPostId() {
            return postId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getPostCreatedAt() {
            return postCreatedAt;
        }

        public String getPost() {
            return post;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPostText() {
            return postText;
        }

        public String getLikedPost() {
            return likedPost;
        }

        /**
         * Changes only the flag; the count is a separate field that is updated through
         * setLikesCount.
         */
        public void setLikedPost(String likedPost) {
            this.likedPost = likedPost;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        /**
         * Sets only the text count; the recentComment list is not touched, and changing the list
         * does not change the count.
         */
        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public String getPostStatus() {
            return postStatus;
        }

        public String getLink() {
            return link;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkSubId() {
            return linkSubId;
        }

        public List<RecentComment> getRecentComment() {
            return recentComment;
        }

        public void setRecentComment(List<RecentComment> recentComment) {
            this.recentComment = recentComment;
        }

    /**
     * The latest comment shown under a post in the feed, with its latest replies.
     */
    public static class RecentComment implements Serializable {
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
         * The replies under a feed comment, empty by default. Unlike the replies in
         * PostCommentsListDO, these use the keys SubCommentId and SubComment for the id and the
         * text.
         */
        @SerializedName("SubComments")
        public List<SubComment> subComments = new ArrayList<>();

        public String getCommentId() {
            return commentId;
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

        public List<SubComment> getSubComments() {
            return subComments;
        }

        public static class SubComment implements Serializable {
            @SerializedName("SubCommentId")
            public String subCommentId;
            @SerializedName("SubComment")
            public String subComment;
            @SerializedName("UserId")
            public String userId;
            @SerializedName("UserName")
            public String userName;
            @SerializedName("UserProfilePic")
            public String userProfilePic;
            @SerializedName("UserType")
            public String userType;
            /**
             * The reply date is keyed CreatedAt here, not CredatedAt as in the replies on the
             * comments page.
             */
            @SerializedName("CreatedAt")
            public String createdAt;

            public String getSubCommentId() {
                return subCommentId;
            }

            public String getSubComment() {
                return subComment;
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
    }
    }
}
