/*
 * Parses a page of member rows plus the server's total. GymClientListDO extends this class and
 * CampaignWinnerDO reuses its AllClient rows, so changing keys or fields here changes those lists
 * too. The list starts empty and the total starts as "0", so a response missing those keys still
 * gives an empty page and a zero total. The setters can put any value back, null included.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of community members (likers, followers, following, referrals, leaderboard), with the
 * total the server holds for the list.
 */
public class CommunityClientListDO {
    @SerializedName("AllClients")
    public List<AllClient> allClients = new ArrayList<>();
    /**
     * The total is text, such as "45"; while fewer rows than that have been loaded, more remain on
     * the server.
     */
    @SerializedName("TotalClients")
    public String totalClients = "0";

    public List<AllClient> getAllClients() {
        return allClients;
    }

    public void setAllClients(List<AllClient> allClients) {
        this.allClients = allClients;
    }

    public String getTotalClients() {
        return totalClients;
    }

    public void setTotalClients(String totalClients) {
        this.totalClients = totalClients;
    }

    /**
     * MutualStatus is one of Requested, Received, FollowBack, Following, Follow or SelfProfile.
     */
    public static class AllClient {
        @SerializedName("ClientUserId")
        public String clientUserId;
        @SerializedName("ClientName")
        public String clientName;
        @SerializedName("ClientProfilePic")
        public String clientProfilePic;
        @SerializedName("UserType")
        public String userType;
        @SerializedName("MutualStatus")
        public String mutualStatus;
        @SerializedName("MemberPoint")
        public String memberPoint;
        @SerializedName("MemberRank")
        public String memberRank;
        /**
         * Points, rank and rank image have no default, so rows from a response without those keys
         * hold null.
         */
        @SerializedName("RankImg")
        public String rankImg;

        public String getClientUserId() {
            return clientUserId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public String getUserType() {
            return userType;
        }

        public String getMutualStatus() {
            return mutualStatus;
        }

        /**
         * This is the only setter on a row. FriendRequestDO returns the same MutualStatus key, so
         * its value can be written here after a follow action.
         */
        public void setMutualStatus(String mutualStatus) {
            this.mutualStatus = mutualStatus;
        }

        public String getMemberPoint() {
            return memberPoint;
        }

        public String getMemberRank() {
            return memberRank;
        }

        public String getRankImg() {
            return rankImg;
        }
    }
}
