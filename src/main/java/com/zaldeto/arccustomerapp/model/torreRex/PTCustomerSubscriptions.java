/*
 * Holds one personal-training subscription as Gson reads it, covering plan, trainer, dates,
 * payment, status, session counts and pricing, every one a String. Each field starts as an empty
 * string except backLogSupport, which starts as "0". An instance built without a given value
 * therefore reports "" for it rather than null. It implements Serializable and holds only String
 * fields, so a whole instance can pass through Java serialization. The getters and setters read
 * and write the public fields directly.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or renaming members changes it, and instances serialized earlier then fail to load with
 * InvalidClassException.
 */
public class PTCustomerSubscriptions implements Serializable {
    /**
     * Counts are kept as text. Integer.parseInt(totalPTSessions) works on a value like "12" but
     * throws NumberFormatException on the default "", so check for an empty string before parsing.
     */
    @SerializedName("TotalPTSessions")
    public String totalPTSessions="";
    /**
     * displayStatus and status come from separate keys, as do displayPaymentStatus and
     * paymentStatus. This class does not derive one from the other.
     */
    @SerializedName("DisplayStatus")
    public String displayStatus = "";
    @SerializedName("EndDate")
    public String endDate= "";
    @SerializedName("ClientShow")
    public String clientShow= "";
    @SerializedName("PaymentStatus")
    public String paymentStatus= "";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic= "";
    @SerializedName("TrainerId")
    public String trainerId= "";
    @SerializedName("TrainerPhoneNo")
    public String trainerPhoneNo= "";
    @SerializedName("TrainerName")
    public String trainerName= "";
    @SerializedName("MembershipPlanId")
    public String membershipPlanId= "";
    @SerializedName("Status")
    public String status= "";
    /**
     * clientShow and clientNoShow are separate values kept as received. Nothing here checks them
     * against totalPTSessions or pendingSessions.
     */
    @SerializedName("ClientNoShow")
    public String clientNoShow= "";
    @SerializedName("TotalPrice")
    public String totalPrice= "";
    /**
     * planPeriodUnits and planPeriodLength arrive separately and are stored unjoined; combining
     * them into a period is left to the caller.
     */
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits= "";
    @SerializedName("PendingDays")
    public String pendingDays= "";
    @SerializedName("SubscriptionId")
    public String subscriptionId= "";
    @SerializedName("MembershipPlanName")
    public String membershipPlanName= "";
    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus= "";
    @SerializedName("PendingSessions")
    public String pendingSessions= "";
    /**
     * startDate and endDate are kept as raw text in whatever format the source sends; no date
     * parsing happens here.
     */
    @SerializedName("StartDate")
    public String startDate= "";
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength= "";
    /**
     * This is the only non-empty default. When it is unassigned, Integer.parseInt(backLogSupport)
     * gives 0, while the same call on an unassigned pendingDays throws.
     */
    @SerializedName("BackLogSupport")
    public String backLogSupport= "0";

    public String getBackLogSupport() {
        return backLogSupport;
    }

    public String getClientNoShow() {
        return clientNoShow;
    }

    public String getClientShow() {
        return clientShow;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPendingDays() {
        return pendingDays;
    }

    public String getPendingSessions() {
        return pendingSessions;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTotalPTSessions() {
        return totalPTSessions;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    /**
     * Setters store whatever they receive, including null. For example, setBackLogSupport(null)
     * makes getBackLogSupport return null instead of "0", and the same holds for the empty-string
     * defaults.
     */
    public void setBackLogSupport(String backLogSupport) {
        this.backLogSupport = backLogSupport;
    }

    public void setClientNoShow(String clientNoShow) {
        this.clientNoShow = clientNoShow;
    }

    public void setClientShow(String clientShow) {
        this.clientShow = clientShow;
    }

    public void setDisplayPaymentStatus(String displayPaymentStatus) {
        this.displayPaymentStatus = displayPaymentStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setMembershipPlanName(String membershipPlanName) {
        this.membershipPlanName = membershipPlanName;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPendingDays(String pendingDays) {
        this.pendingDays = pendingDays;
    }

    public void setPendingSessions(String pendingSessions) {
        this.pendingSessions = pendingSessions;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setTotalPTSessions(String totalPTSessions) {
        this.totalPTSessions = totalPTSessions;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
