/*
 * Carries the details of a single challenge as Gson builds them from JSON, with each public field
 * bound to the key in its SerializedName annotation. Every field is a String that defaults to
 * empty, so a key missing from the response reads back as "" rather than null. The paired
 * accessors simply read or replace those fields.
 */
package com.zaldeto.arccustomerapp.model.challenges;

import com.google.gson.annotations.SerializedName;

public class ChallengeInfoDO {

    @SerializedName("ChallengeId")
    public String challengeId = "";
    @SerializedName("Image")
    public String image = "";
    @SerializedName("Video")
    public String video = "";
    @SerializedName("Name")
    public String name = "";
    @SerializedName("Description")
    public String description = "";
    @SerializedName("TermsConditions")
    public String termsConditions = "";
    /**
     * Kept as text rather than a boolean, so callers compare the string themselves; an absent key
     * leaves "", which matches no non-empty value.
     */
    @SerializedName("FreeUsersCanViewBoard")
    public String freeUsersCanViewBoard = "";

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    public String getFreeUsersCanViewBoard() {
        return freeUsersCanViewBoard;
    }

    public void setFreeUsersCanViewBoard(String freeUsersCanViewBoard) {
        this.freeUsersCanViewBoard = freeUsersCanViewBoard;
    }

}
