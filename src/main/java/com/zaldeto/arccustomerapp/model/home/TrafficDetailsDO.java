/*
 * Holds two lists parsed by Gson, last week's traffic entries and the session counts, read through
 * getters; each list is null when its key is absent and may also be empty.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.SessionStatsDO;
import java.util.List;

/**
 * Gym traffic detail: last week's meter per session, and the session counts.
 */
public class TrafficDetailsDO {
    @SerializedName("LastWeekTraffic")
    public List<FCTrafficDetailsDO> lastWeekTraffic;
    @SerializedName("SessionCounts")
    public List<SessionStatsDO> sessionCounts;

    public List<FCTrafficDetailsDO> getLastWeekTraffic() {
        return lastWeekTraffic;
    }

    public List<SessionStatsDO> getSessionCounts() {
        return sessionCounts;
    }
}
