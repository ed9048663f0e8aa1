/*
 * Maps one board post's JSON object onto public text fields, each with a getter that returns it
 * unchanged. Every field defaults to an empty string, so code reading a post whose Video or Image
 * key is missing gets "" rather than null and can test it with isEmpty().
 */
package com.zaldeto.arccustomerapp.model.challenges;

import com.google.gson.annotations.SerializedName;

/**
 * A post on a challenge board.
 */
public class ChallengeBoard {

    @SerializedName("PostId")
    public String postId = "";
    @SerializedName("UserId")
    public String userId = "";
    @SerializedName("UserType")
    public String userType = "";
    @SerializedName("UserName")
    public String userName = "";
    @SerializedName("UserProfilePic")
    public String userProfilePic = "";
    @SerializedName("Status")
    public String status = "";
    @SerializedName("Video")
    public String video = "";
    @SerializedName("Image")
    public String image = "";
    @SerializedName("Description")
    public String description = "";
    @SerializedName("Date")
    public String date = "";
    /**
     * The clap count is text, so parse it before doing arithmetic; parsing the default "" throws,
     * so treat an empty value as no count.
     */
    @SerializedName("Claps")
    public String claps = "";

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

    public String getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getClaps() {
        return claps;
    }
}
