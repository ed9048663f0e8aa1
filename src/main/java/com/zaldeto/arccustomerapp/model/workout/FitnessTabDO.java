/*
 * Gson-mapped holder for the fitness tab's reply. Each @SerializedName string must match the
 * server's JSON key exactly. The two lists start empty, so a reply that lacks those keys still
 * gives lists to iterate rather than null.
 */
package com.zaldeto.arccustomerapp.model.workout;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;

/**
 * The fitness tab: sponsored feeds, last workout and activities.
 */
public class FitnessTabDO {

    @SerializedName("SponsoredFeeds")
    public List<BlogsDO> sponsoredFeeds = new ArrayList<>();
    @SerializedName("LastWOName")
    public String lastWOName;
    @SerializedName("LastSession")
    public String lastSession;
    /**
     * The key is spelled "LastWOdate" with a lower-case d; the annotation string, not the field
     * name, decides which JSON key fills this field.
     */
    @SerializedName("LastWOdate")
    public String lastWOdate;
    @SerializedName("CheckInId")
    public String checkInId;
    @SerializedName("Activities")
    public List<OtherFitnessWODO> activities = new ArrayList<>();

    public List<BlogsDO> getSponsoredFeeds() {
        return sponsoredFeeds;
    }

    public String getLastWOName() {
        return lastWOName;
    }

    public String getLastSession() {
        return lastSession;
    }

    public String getLastWOdate() {
        return lastWOdate;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public List<OtherFitnessWODO> getActivities() {
        return activities;
    }

}
