/*
 * Holds the report for one check-in that Gson reads from JSON. It has text totals, display strings
 * for points and a button, rules and tips lists, and the CheckoutExerciseDO rows for each exercise
 * done. The three lists start empty, and the scalar fields are null when their keys are absent.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout/workout report of one check-in.
 */
public class CheckoutDetailsDO {

    @SerializedName("SessionRecorded")
    public String sessionRecorded;
    @SerializedName("Rules")
    public List<String> rules = new ArrayList<>();
    @SerializedName("Tips")
    public List<String> tips = new ArrayList<>();
    @SerializedName("CampaignId")
    public String campaignId;
    @SerializedName("CheckInId")
    public String checkInId;
    /**
     * The point message and button text are shown as sent. Nothing here formats or localises them.
     */
    @SerializedName("PointMsg")
    public String pointMsg;
    @SerializedName("ButtonTxt")
    public String buttonTxt;
    /**
     * Time, weight and personal-record totals are text, so any arithmetic on them needs a parse
     * that fails on empty values.
     */
    @SerializedName("TotalTime")
    public String totalTime;
    @SerializedName("TotalKg")
    public String totalKg;
    @SerializedName("TotalPR")
    public String totalPR;
    /**
     * The JSON key keeps the "DOS" suffix, so the server must send exactly this name.
     */
    @SerializedName("CheckoutExerciseDOS")
    public List<CheckoutExerciseDO> checkoutExerciseDOS = new ArrayList<>();

    public String getSessionRecorded() {
        return sessionRecorded;
    }

    public List<String> getRules() {
        return rules;
    }

    public List<String> getTips() {
        return tips;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public String getPointMsg() {
        return pointMsg;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getTotalKg() {
        return totalKg;
    }

    public String getTotalPR() {
        return totalPR;
    }

    public List<CheckoutExerciseDO> getCheckoutExerciseDOS() {
        return checkoutExerciseDOS;
    }

}
