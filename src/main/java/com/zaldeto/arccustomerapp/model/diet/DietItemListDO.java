package com.zaldeto.arccustomerapp.model.diet;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * One page of the diet-item listing: the items and the total count as text.
 */
public class DietItemListDO {
    @SerializedName("DietList")
    public List<DietList> dietList;
    @SerializedName("TotalCount")
    public String totalCount = "";

    public List<DietList> getDietList() {
        return dietList;
    }

    public void setDietList(List<DietList> dietList) {
        this.dietList = dietList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
