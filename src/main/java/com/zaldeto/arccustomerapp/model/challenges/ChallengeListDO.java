/*
 * Parses the Challenges array into Challenge items from the home package; the list stays null when
 * the key is absent.
 */
package com.zaldeto.arccustomerapp.model.challenges;

import com.zaldeto.arccustomerapp.model.home.Challenge;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The challenge banners.
 */
public class ChallengeListDO {

    @SerializedName("Challenges")
    public List<Challenge> challenges;

    public List<Challenge> getChallenges() {
        return challenges;
    }
}
