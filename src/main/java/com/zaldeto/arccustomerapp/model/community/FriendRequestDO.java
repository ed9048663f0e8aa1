package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a follow, accept, cancel or unfollow request: the relation as it now stands.
 */
public class FriendRequestDO {
    @SerializedName("MutualStatus")
    public String mutualStatus;

    public String getMutualStatus() {
        return mutualStatus;
    }
}
