/*
 * Holds the reply to a checkout that Gson reads from JSON: a session-recorded value, the check-in
 * id, and two lists of text to display.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to a checkout, with the rules and tips to show.
 */
public class CheckoutDO {

    @SerializedName("SessionRecorded")
    public String sessionRecorded;
    @SerializedName("CheckInId")
    public String checkInId;
    /**
     * The rules and tips lists start empty, so a reply without them gives empty lists. An explicit
     * JSON null still sets them to null.
     */
    @SerializedName("Rules")
    public List<String> rules = new ArrayList<>();
    @SerializedName("Tips")
    public List<String> tips = new ArrayList<>();

    public String getSessionRecorded() {
        return sessionRecorded;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public List<String> getRules() {
        return rules;
    }

    public List<String> getTips() {
        return tips;
    }

}
