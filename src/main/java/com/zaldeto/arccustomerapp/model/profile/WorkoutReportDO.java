/*
 * Holds the report rows that Gson reads from JSON, one BodyPartSession per body part. Each row has
 * Gson-bound totals plus one client-only colour field, which a screen fills in through
 * setColorCode after parsing.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Workout, cardio or running report over a date range, per body part.
 */
public class WorkoutReportDO {
    /**
     * This list has no initializer, so it is null when the key is absent.
     */
    @SerializedName("BodyPartSession")
    public List<BodyPartSession> bodyPartSession;

    public List<BodyPartSession> getBodyPartSession() {
        return bodyPartSession;
    }

    /**
     * One body part (or cardio/running kind) with its totals; the colour is set by the screen.
     */
    public static class BodyPartSession {
        @SerializedName("BodyPartId")
        public String bodyPartId;
        @SerializedName("BodyPartName")
        public String bodyPartName;
        /**
         * The totals use boxed types, so a missing key leaves them null. Unboxing such a value
         * into int or float throws a NullPointerException.
         */
        @SerializedName("CustomerSessions")
        public Integer customerSessions;
        @SerializedName("TotalReps")
        public Float totalReps;
        @SerializedName("TotalSets")
        public Float totalSets;
        @SerializedName("TotalVolume")
        public Float totalVolume;

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public Integer getCustomerSessions() {
            return customerSessions;
        }

        public Float getTotalReps() {
            return totalReps;
        }

        public Float getTotalSets() {
            return totalSets;
        }

        public Float getTotalVolume() {
            return totalVolume;
        }
        /**
         * Gson skips transient fields both ways, so this is never read from or written to JSON. It
         * stays 0 until setColorCode is called, and 0 as an Android colour int is fully
         * transparent.
         */
        public transient int colorCode;

        public int getColorCode() {
            return colorCode;
        }

        public void setColorCode(int colorCode) {
            this.colorCode = colorCode;
        }
    }
}
