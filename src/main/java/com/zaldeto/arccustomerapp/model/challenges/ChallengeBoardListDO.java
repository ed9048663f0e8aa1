/*
 * Holds one challenge board response parsed by Gson. Each field is filled from the JSON key named
 * in its SerializedName annotation, and the getters and setters read and write those same public
 * fields. String keys missing from the JSON keep their empty-string defaults, while the board list
 * stays null.
 */
package com.zaldeto.arccustomerapp.model.challenges;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChallengeBoardListDO {

    @SerializedName("TotalCount")
    public String totalCount = "";
    @SerializedName("ChallengeBoard")
    public List<ChallengeBoard> challengeBoard = null;
    @SerializedName("ChallengeName")
    public String challengeName = "";
    @SerializedName("Image")
    public String image = "";

    public List<ChallengeBoard> getChallengeBoard() {
        return challengeBoard;
    }

    public void setChallengeBoard(List<ChallengeBoard> challengeBoard) {
        this.challengeBoard = challengeBoard;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
