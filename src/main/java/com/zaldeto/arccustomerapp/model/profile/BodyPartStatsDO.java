/*
 * Holds one body part's session counts as Gson parses them; unlike most models here, the counts
 * are ints, read through getters.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Sessions the member trained one body part: in total and in this/last week and month.
 */
public class BodyPartStatsDO {
    @SerializedName("BodyPartId")
    public String bodyPartId;
    @SerializedName("BodyPartName")
    public String bodyPartName;
    /**
     * Primitive ints default to 0, so a missing count looks the same as a real zero; a value Gson
     * cannot read as an int, such as 2.5, makes the whole parse fail.
     */
    @SerializedName("CustomerSessions")
    public int customerSessions;
    @SerializedName("CurrentWeekCustomerSessions")
    public int currentWeekCustomerSessions;
    @SerializedName("CurrentMonthCustomerSessions")
    public int currentMonthCustomerSessions;
    @SerializedName("LastWeekCustomerSessions")
    public int lastWeekCustomerSessions;
    /**
     * The key "LasttMonthCustomerSessions" is matched exactly, so the annotation value must stay
     * as written even if the field is renamed.
     */
    @SerializedName("LasttMonthCustomerSessions")
    public int lasttMonthCustomerSessions;

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public int getCustomerSessions() {
        return customerSessions;
    }

    public int getCurrentWeekCustomerSessions() {
        return currentWeekCustomerSessions;
    }

    public int getCurrentMonthCustomerSessions() {
        return currentMonthCustomerSessions;
    }

    public int getLastWeekCustomerSessions() {
        return lastWeekCustomerSessions;
    }

    public int getLasttMonthCustomerSessions() {
        return lasttMonthCustomerSessions;
    }
}
