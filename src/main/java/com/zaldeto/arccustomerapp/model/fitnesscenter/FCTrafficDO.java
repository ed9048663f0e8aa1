/*
 * Carries the current traffic snapshot from Gson to the screen through getters only. Unlike most
 * models here, no field has a default, so any key the server omits leaves that field null.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Live gym traffic now: check-ins by gender, the meter percent and today's meter readings.
 */
public class FCTrafficDO {
    /**
     * Counts arrive as text; check for null, then parse before summing or comparing.
     */
    @SerializedName("TotalMaleCheckins")
    public String totalMaleCheckins;
    @SerializedName("TotalFemaleCheckins")
    public String totalFemaleCheckins;
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    @SerializedName("TimeNow")
    public String timeNow;
    @SerializedName("GymMeterPercent")
    public String gymMeterPercent;
    /**
     * Gson parses the readings as Integer objects; a null inside the JSON array becomes a null
     * element, and unboxing that element throws a NullPointerException.
     */
    @SerializedName("ListGymMeter")
    public List<Integer> listGymMeter;

    public String getTotalMaleCheckins() {
        return totalMaleCheckins;
    }

    public String getTotalFemaleCheckins() {
        return totalFemaleCheckins;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public String getGymMeterPercent() {
        return gymMeterPercent;
    }

    public List<Integer> getListGymMeter() {
        return listGymMeter;
    }
}
