/*
 * Gson fills the fields from the keys named in @SerializedName. The entries reuse the community
 * client type rather than a campaign type of their own.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a campaign leaderboard and the customer's own rank. TotalCount is text.
 */
public class CampaginLeaderboardDO {

    @SerializedName("SelfRank")
    public String selfRank = "";
    @SerializedName("TotalCount")
    public String totalCount = "";
    /**
     * With no default, a response without Leaderboard leaves this list null while both strings
     * stay empty.
     */
    @SerializedName("Leaderboard")
    public List<CommunityClientListDO.AllClient> leaderboard;

    public String getSelfRank() {
        return selfRank;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<CommunityClientListDO.AllClient> getLeaderboard() {
        return leaderboard;
    }
}
