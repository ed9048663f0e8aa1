/*
 * Maps one session's traffic history: a session label and a list of per-day Meter entries, all
 * read through getters. No field has a default, so absent keys leave nulls, including a null meter
 * list.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Traffic of one session (morning, evening ...) over last week, one meter entry a day.
 */
public class FCTrafficDetailsDO {
    @SerializedName("Session")
    public String session;
    @SerializedName("Meter")
    public List<Meter> meter;

    public String getSession() {
        return session;
    }

    public List<Meter> getMeter() {
        return meter;
    }

    /**
     * One day's figures, all as text. The total, male and female counts are separate server
     * values, and this class does not check that males plus females equals the total.
     */
    public static class Meter {
        @SerializedName("Day")
        public String day;
        @SerializedName("TotalCheckins")
        public String totalCheckins;
        @SerializedName("Males")
        public String males;
        @SerializedName("Females")
        public String females;

        public String getDay() {
            return day;
        }

        public String getTotalCheckins() {
            return totalCheckins;
        }

        public String getMales() {
            return males;
        }

        public String getFemales() {
            return females;
        }
    }
}
