/*
 * Parses the WinnerList array into the same row type as community member lists, so each winner
 * carries points, rank and rank image; the list is null when the key is absent.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The winners of a campaign, best first.
 */
public class CampaignWinnerDO {

    @SerializedName("WinnerList")
    public List<CommunityClientListDO.AllClient> winnerList;

    public List<CommunityClientListDO.AllClient> getWinnerList() {
        return winnerList;
    }
}
