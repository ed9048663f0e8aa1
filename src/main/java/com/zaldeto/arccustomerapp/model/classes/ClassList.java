/*
 * Models one scheduled class as Gson decodes it. Each annotated public field takes the JSON key
 * named in its SerializedName, the nested Trainer and PendingSession arrays become lists of
 * LiveTrainerDO and PendingSession, and the getters and setters read or overwrite the same fields.
 * String fields default to empty and lists to null, so absent keys give "" or null. Only
 * pendingSlots has no annotation and is a primitive int.
 */
package com.zaldeto.arccustomerapp.model.classes;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClassList {

    /**
     * Identifier and display data for the class, all kept as text, so an id of "" may mean the key
     * was absent.
     */
    @SerializedName("ClassId")
    public String classId = "";
    @SerializedName("ClassName")
    public String className = "";
    @SerializedName("ClassImage")
    public String classImage = "";
    /**
     * Times are kept as raw strings, and no format is enforced here, so any parser must handle the
     * empty default.
     */
    @SerializedName("StartTime")
    public String startTime = "";
    @SerializedName("EndTime")
    public String endTime = "";
    /**
     * Membership and subscription data come as separate id and name pairs; nothing here links
     * them, so the caller decides which pair applies.
     */
    @SerializedName("MembershipId")
    public String membershipId = "";
    @SerializedName("MembershipName")
    public String membershipName = "";
    @SerializedName("MembershipImage")
    public String membershipImage = "";
    @SerializedName("SubscriptionId")
    public String subscriptionId = "";
    @SerializedName("SubscriptionMembershipId")
    public String subscriptionMembershipId = "";
    @SerializedName("SubscriptionMembershipName")
    public String subscriptionMembershipName = "";
    /**
     * Stored as a String rather than a boolean, as are showCancel, showBook, isCanceled, canBook,
     * isBooked and the attended flags; compare these as text, and expect "" when the key is
     * absent.
     */
    @SerializedName("UsePendingSession")
    public String usePendingSession = "";
    @SerializedName("ClassSessionType")
    public String classSessionType = "";
    /**
     * Capacity and enrollment arrive as text, and Integer.parseInt throws NumberFormatException on
     * the empty default, so guard before doing any arithmetic with them.
     */
    @SerializedName("TotalCapacity")
    public String totalCapacity = "";
    @SerializedName("TotalEnrolled")
    public String totalEnrolled = "";
    /**
     * Has no SerializedName, so Gson matches it by its own field name pendingSlots; when the
     * response lacks that key, it stays 0 until setPendingSlots assigns a value.
     */
    public int pendingSlots = 0;
    /**
     * A single pending-session id, held apart from the PendingSession list below, whose entries
     * have no id field of their own.
     */
    @SerializedName("PendingSessionId")
    public String pendingSessionId = "";
    @SerializedName("ShowCancel")
    public String showCancel = "";
    @SerializedName("ShowBook")
    public String showBook = "";
    @SerializedName("IsCanceled")
    public String isCanceled = "";
    @SerializedName("CanBook")
    public String canBook = "";
    @SerializedName("IsBooked")
    public String isBooked = "";
    @SerializedName("Description")
    public String description = "";
    @SerializedName("ShowAttended")
    public String showAttended = "";
    @SerializedName("ShowCancelAttended")
    public String showCancelAttended = "";
    /**
     * The JSON key here is lower-case isAttended, unlike the capitalised keys around it; Gson
     * matches names exactly, so a response sending IsAttended would leave this as "".
     */
    @SerializedName("isAttended")
    public String isAttended = "";
    /**
     * Decoded as LiveTrainerDO from the home package, not as this package's Trainer class; null
     * when the key is absent.
     */
    @SerializedName("Trainer")
    public List<LiveTrainerDO> trainer = null;
    /**
     * Null when absent, so callers of getPendingSession must null-check before reading entries.
     * The getter returns the field itself, so changes made through it show up on this object.
     */
    @SerializedName("PendingSession")
    public List<PendingSession> pendingSession = null;

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassImage() {
        return classImage;
    }

    public void setClassImage(String classImage) {
        this.classImage = classImage;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUsePendingSession() {
        return usePendingSession;
    }

    public void setUsePendingSession(String usePendingSession) {
        this.usePendingSession = usePendingSession;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getClassSessionType() {
        return classSessionType;
    }

    public void setClassSessionType(String classSessionType) {
        this.classSessionType = classSessionType;
    }

    public String getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(String totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public String getTotalEnrolled() {
        return totalEnrolled;
    }

    public void setTotalEnrolled(String totalEnrolled) {
        this.totalEnrolled = totalEnrolled;
    }

    public String getPendingSessionId() {
        return pendingSessionId;
    }

    public void setPendingSessionId(String pendingSessionId) {
        this.pendingSessionId = pendingSessionId;
    }

    public String getMembershipImage() {
        return membershipImage;
    }

    public void setMembershipImage(String membershipImage) {
        this.membershipImage = membershipImage;
    }

    public String getIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(String isCanceled) {
        this.isCanceled = isCanceled;
    }

    public String getShowCancel() {
        return showCancel;
    }

    public void setShowCancel(String showCancel) {
        this.showCancel = showCancel;
    }

    public String getShowBook() {
        return showBook;
    }

    public void setShowBook(String showBook) {
        this.showBook = showBook;
    }

    public String getCanBook() {
        return canBook;
    }

    public void setCanBook(String canBook) {
        this.canBook = canBook;
    }

    public String getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(String isBooked) {
        this.isBooked = isBooked;
    }

    /**
     * Returns the primitive count directly, so it never yields null, only 0 by default.
     */
    public int getPendingSlots() {
        return pendingSlots;
    }

    /**
     * Overwrites whatever Gson decoded; no range is checked, so a negative count is stored as
     * given.
     */
    public void setPendingSlots(int pendingSlots) {
        this.pendingSlots = pendingSlots;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionMembershipId() {
        return subscriptionMembershipId;
    }

    public void setSubscriptionMembershipId(String subscriptionMembershipId) {
        this.subscriptionMembershipId = subscriptionMembershipId;
    }

    public String getSubscriptionMembershipName() {
        return subscriptionMembershipName;
    }

    public void setSubscriptionMembershipName(String subscriptionMembershipName) {
        this.subscriptionMembershipName = subscriptionMembershipName;
    }

    public List<PendingSession> getPendingSession() {
        return pendingSession;
    }

    public void setPendingSession(List<PendingSession> pendingSession) {
        this.pendingSession = pendingSession;
    }

    public List<LiveTrainerDO> getTrainer() {
        return trainer;
    }

    public void setTrainer(List<LiveTrainerDO> trainer) {
        this.trainer = trainer;
    }

    public String getShowAttended() {
        return showAttended;
    }

    public void setShowAttended(String showAttended) {
        this.showAttended = showAttended;
    }

    public String getShowCancelAttended() {
        return showCancelAttended;
    }

    public void setShowCancelAttended(String showCancelAttended) {
        this.showCancelAttended = showCancelAttended;
    }

    public String getIsAttended() {
        return isAttended;
    }

    public void setIsAttended(String isAttended) {
        this.isAttended = isAttended;
    }

}
