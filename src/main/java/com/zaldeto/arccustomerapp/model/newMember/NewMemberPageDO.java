/*
 * Carries the data for one page as Gson reads it: a list of ActionsDO entries, profile-meter text
 * and percentage, a video link and its label, open status with a reopen time, notifications with
 * an unread count, and a list of BlogsDO items under the Sponsored key. Numbers and flags such as
 * the percentage and the unread count stay strings, so callers parse them. Defaults differ by
 * field, and that decides what a caller sees when a value was never assigned.
 */
package com.zaldeto.arccustomerapp.model.newMember;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewMemberPageDO {
    @SerializedName("Actions")
    public List<ActionsDO> actions=new ArrayList<>();
    @SerializedName("CustomerProfileMeterMsg")
    public String customerProfileMeterMsg;
    @SerializedName("CustomerProfileMeterPercentage")
    public String customerProfileMeterPercentage;
    /**
     * Both video fields start as empty strings rather than null, so callers can test isEmpty() on
     * them until a setter stores null.
     */
    @SerializedName("GymVideoUrl")
    public String gymVideoUrl="";
    @SerializedName("GymVideoUrlTxt")
    public String gymVideoUrlTxt="";
    /**
     * This JSON key begins lowercase, unlike the other keys here, and must be matched exactly.
     */
    @SerializedName("isFCOpen")
    public String isFCOpen;
    @SerializedName("ReopenTime")
    public String reopenTime;
    @SerializedName("ScreenName")
    public String screenName;
    @SerializedName("Notifications")
    public List<Notifications>notifications=null;
    @SerializedName("UnReadNotifications")
    public String unReadNotifications;
    @SerializedName("Sponsored")
    public List<BlogsDO> sponsored=null;

    public List<ActionsDO> getActions() {
        return actions;
    }

    public String getCustomerProfileMeterMsg() {
        return customerProfileMeterMsg;
    }

    public String getCustomerProfileMeterPercentage() {
        return customerProfileMeterPercentage;
    }

    public String getGymVideoUrl() {
        return gymVideoUrl;
    }

    public String getGymVideoUrlTxt() {
        return gymVideoUrlTxt;
    }

    public String getIsFCOpen() {
        return isFCOpen;
    }

    public List<Notifications> getNotifications() {
        return notifications;
    }

    public String getReopenTime() {
        return reopenTime;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<BlogsDO> getSponsored() {
        return sponsored;
    }

    public String getUnReadNotifications() {
        return unReadNotifications;
    }

    public void setActions(List<ActionsDO> actions) {
        this.actions = actions;
    }

    public void setCustomerProfileMeterMsg(String customerProfileMeterMsg) {
        this.customerProfileMeterMsg = customerProfileMeterMsg;
    }

    public void setCustomerProfileMeterPercentage(String customerProfileMeterPercentage) {
        this.customerProfileMeterPercentage = customerProfileMeterPercentage;
    }

    public void setGymVideoUrl(String gymVideoUrl) {
        this.gymVideoUrl = gymVideoUrl;
    }

    public void setGymVideoUrlTxt(String gymVideoUrlTxt) {
        this.gymVideoUrlTxt = gymVideoUrlTxt;
    }

    public void setIsFCOpen(String isFCOpen) {
        this.isFCOpen = isFCOpen;
    }

    public void setNotifications(List<Notifications> notifications) {
        this.notifications = notifications;
    }

    public void setReopenTime(String reopenTime) {
        this.reopenTime = reopenTime;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSponsored(List<BlogsDO> sponsored) {
        this.sponsored = sponsored;
    }

    public void setUnReadNotifications(String unReadNotifications) {
        this.unReadNotifications = unReadNotifications;
    }
}
