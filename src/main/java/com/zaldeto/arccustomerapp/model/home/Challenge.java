package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge banner in the home page's challenge list.
 */
public class Challenge {
    @SerializedName("ChallengeId")
    public String id;
    @SerializedName("Image")
    public String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
