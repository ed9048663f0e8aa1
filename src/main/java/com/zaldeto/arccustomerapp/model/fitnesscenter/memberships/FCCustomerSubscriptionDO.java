/*
 * Holds one of the customer's subscriptions as Gson parses it, read through getters only. Every
 * field is text with a "" default, so a missing key yields an empty string rather than null. The
 * three status fields are independent server values, and nothing here derives one from another.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * One of the customer's subscriptions: plan, period, status, price, dates, trainer and payment state (PI, FL, CN, PD, WF).
 */
public class FCCustomerSubscriptionDO {
    @SerializedName("SubscriptionId")
    public String subscriptionId = "";
    @SerializedName("MembershipPlanId")
    public String membershipPlanId = "";
    @SerializedName("MembershipPlanName")
    public String membershipPlanName = "";
    @SerializedName("Category")
    public String category = "";
    /**
     * The period is a length plus a unit in two text fields. For example, "3" with a month unit
     * means three months, but this class never combines them.
     */
    @SerializedName("PlanPeriodUnit")
    public String planPeriodUnit = "";
    @SerializedName("PlanPeriod")
    public String planPeriod = "";
    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus = "";
    @SerializedName("DisplayStatus")
    public String displayStatus = "";
    /**
     * Compare status codes as strings with equals rather than ==, since each value is a separate
     * String object from parsing.
     */
    @SerializedName("PaymentStatus")
    public String paymentStatus = "";
    /**
     * The price is text. Parse it before any arithmetic, and note that "" from an absent key makes
     * number parsing throw.
     */
    @SerializedName("TotalPrice")
    public String totalPrice = "";
    /**
     * Dates stay in the server's text format; parse them with a matching pattern before comparing
     * them.
     */
    @SerializedName("StartDate")
    public String startDate = "";
    @SerializedName("EndDate")
    public String endDate = "";
    /**
     * Reads "" when the server omits the trainer, because of the field default.
     */
    @SerializedName("TrainerId")
    public String trainerId = "";
    @SerializedName("TrainerName")
    public String trainerName = "";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic = "";
    /**
     * Session count as text; "" when absent.
     */
    @SerializedName("NoOfSession")
    public String noOfSession = "";

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public String getCategory() {
        return category;
    }

    public String getPlanPeriodUnit() {
        return planPeriodUnit;
    }

    public String getPlanPeriod() {
        return planPeriod;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public String getNoOfSession() {
        return noOfSession;
    }
}
