/*
 * Carries the statistics payload that Gson reads from JSON. Counts and times arrive as text, and
 * four lists hold nested objects, including the inner CompetitiveStat and SessionStatsDO. No field
 * has an initializer, so any key missing from the JSON leaves its field null, lists included, and
 * each getter returns that value unchanged.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The member's check-in and workout statistics shown on the statistics screen.
 */
public class CustomerStatsDO {
    /**
     * The counts are Strings. Summing or comparing them needs a parse first, and Integer.parseInt
     * throws NumberFormatException on an empty or non-numeric value.
     */
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    @SerializedName("CurrentMonthCheckins")
    public String currentMonthCheckins;
    @SerializedName("LastMonthCheckins")
    public String lastMonthCheckins;
    @SerializedName("RecordedWO")
    public String recordedWO;
    @SerializedName("MissedWO")
    public String missedWO;
    @SerializedName("FormattedWorkoutHrs")
    public String formattedWorkoutHrs;
    @SerializedName("AvgWorkoutHRs")
    public String avgWorkoutHRs;
    @SerializedName("IsOtherFitness")
    public String isOtherFitness;
    @SerializedName("WorkoutStartDate")
    public String workoutStartDate;
    /**
     * Unlike the lists in BaseWorkoutDO or CheckoutDO, this list and the three below start as null
     * rather than empty. Check for null before iterating.
     */
    @SerializedName("LastWeekActivity")
    public List<String> lastWeekActivity;
    @SerializedName("CompetitiveStats")
    public List<CompetitiveStat> competitiveStats;
    @SerializedName("BodyPartSessions")
    public List<BodyPartStatsDO> bodyPartSessions;
    @SerializedName("SessionCounts")
    public List<SessionStatsDO> sessionCounts;

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public String getCurrentMonthCheckins() {
        return currentMonthCheckins;
    }

    public String getLastMonthCheckins() {
        return lastMonthCheckins;
    }

    public String getRecordedWO() {
        return recordedWO;
    }

    public String getMissedWO() {
        return missedWO;
    }

    public String getFormattedWorkoutHrs() {
        return formattedWorkoutHrs;
    }

    public String getAvgWorkoutHRs() {
        return avgWorkoutHRs;
    }

    public String getIsOtherFitness() {
        return isOtherFitness;
    }

    public String getWorkoutStartDate() {
        return workoutStartDate;
    }

    public List<String> getLastWeekActivity() {
        return lastWeekActivity;
    }

    public List<CompetitiveStat> getCompetitiveStats() {
        return competitiveStats;
    }

    public List<BodyPartStatsDO> getBodyPartSessions() {
        return bodyPartSessions;
    }

    public List<SessionStatsDO> getSessionCounts() {
        return sessionCounts;
    }

    /**
     * A sentence comparing the member with the others.
     */
    public static class CompetitiveStat {
        /**
         * If an entry has no Analysis key, this field is null.
         */
        @SerializedName("Analysis")
        public String analysis;

        public String getAnalysis() {
            return analysis;
        }
    }
}
