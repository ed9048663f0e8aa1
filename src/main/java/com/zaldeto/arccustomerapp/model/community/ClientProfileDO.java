/*
 * Maps the profile JSON object onto public text fields, one per key, each returned unchanged by
 * its getter. No field has a default, so a key absent from the response leaves that field null.
 * Every numeric-looking value (counts, weight, height, points, rank, percent) must be parsed by
 * the caller. Identity, social counts, body data, contact data and the current campaign standing
 * all sit in this one flat object.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * A member's community profile as the server sends it; counts and the profile meter percent are
 * text.
 */
public class ClientProfileDO {
    @SerializedName("UserId")
    public String userId;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("UserProfilePic")
    public String userProfilePic;
    @SerializedName("UserCoverPic")
    public String userCoverPic;
    /**
     * Follower and following counts are text: Integer.parseInt("12") gives 12, while null or ""
     * throws, so guard before parsing.
     */
    @SerializedName("UserFollowersCount")
    public String userFollowersCount;
    @SerializedName("UserFollowingCount")
    public String userFollowingCount;
    @SerializedName("UserCheckins")
    public String userCheckins;
    @SerializedName("LastCheckInDate")
    public String lastCheckInDate;
    /**
     * Uses the same MutualStatus key as CommunityClientListDO.AllClient and FriendRequestDO, so
     * their values can be compared directly as strings.
     */
    @SerializedName("MutualStatus")
    public String mutualStatus;
    @SerializedName("CustomerGoal")
    public String customerGoal;
    @SerializedName("CustomerWeight")
    public String customerWeight;
    /**
     * Height is split across two fields; a single figure is feet × 12 + inch, so "5" and "8" give
     * 68 inches.
     */
    @SerializedName("CustomerHeightFeet")
    public String customerHeightFeet;
    @SerializedName("CustomerHeightInch")
    public String customerHeightInch;
    @SerializedName("CustomerMemberId")
    public String customerMemberId;
    @SerializedName("CustomerEmailId")
    public String customerEmailId;
    @SerializedName("CustomerPhoneNo")
    public String customerPhoneNo;
    @SerializedName("UserGender")
    public String userGender;
    @SerializedName("UserDOB")
    public String userDOB;
    @SerializedName("UserLevel")
    public String userLevel;
    @SerializedName("CampaignId")
    public String campaignId;
    @SerializedName("CampaignName")
    public String campaignName;
    /**
     * Points and rank are text and arrive together with the campaign's id and name in this same
     * object.
     */
    @SerializedName("CampaignPoints")
    public String campaignPoints;
    @SerializedName("CampaignRanks")
    public String campaignRanks;
    /**
     * Text, so parse it for a progress value: "75" gives 75 of 100. The message that goes with it
     * is in profileMeterMsg.
     */
    @SerializedName("ProfileMeterPercent")
    public String profileMeterPercent;
    @SerializedName("ProfileMeterMsg")
    public String profileMeterMsg;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public String getUserCoverPic() {
        return userCoverPic;
    }

    public String getUserFollowersCount() {
        return userFollowersCount;
    }

    public String getUserFollowingCount() {
        return userFollowingCount;
    }

    public String getUserCheckins() {
        return userCheckins;
    }

    public String getLastCheckInDate() {
        return lastCheckInDate;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public String getCustomerHeightFeet() {
        return customerHeightFeet;
    }

    public String getCustomerHeightInch() {
        return customerHeightInch;
    }

    public String getCustomerMemberId() {
        return customerMemberId;
    }

    public String getCustomerEmailId() {
        return customerEmailId;
    }

    public String getCustomerPhoneNo() {
        return customerPhoneNo;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserDOB() {
        return userDOB;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignPoints() {
        return campaignPoints;
    }

    public String getCampaignRanks() {
        return campaignRanks;
    }

    public String getProfileMeterPercent() {
        return profileMeterPercent;
    }

    public String getProfileMeterMsg() {
        return profileMeterMsg;
    }
}
