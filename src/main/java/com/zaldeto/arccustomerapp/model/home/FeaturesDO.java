package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import com.zaldeto.arccustomerapp.model.generic.CheckList;

/**
 * The app shell's entitlements: the customer's check list and the app update notice.
 */
public class FeaturesDO {
    @SerializedName("CheckList")
    public CheckList checkList = new CheckList();
    /**
     * "1" when this app version must be updated before use.
     */
    @SerializedName("IsCompulsoryUpdate")
    public String isCompulsoryUpdate = "0";
    @SerializedName("AppUpdateMsg")
    public String appUpdateMsg;

    public CheckList getCheckList() {
        return checkList;
    }

    public String getIsCompulsoryUpdate() {
        return isCompulsoryUpdate;
    }

    public String getAppUpdateMsg() {
        return appUpdateMsg;
    }
}
