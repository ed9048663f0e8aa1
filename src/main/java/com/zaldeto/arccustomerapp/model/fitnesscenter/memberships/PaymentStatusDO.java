/*
 * Holds the payment outcome that Gson parses after a gateway report, read through getters only.
 * All fields default to "", so check PaymentStatus against its codes with equals, not ==.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * The server's record of a payment after the gateway reported it; "FL" marks a failed payment.
 */
public class PaymentStatusDO {
    @SerializedName("PaymentStatus")
    public String paymentStatus = "";
    @SerializedName("TransactionId")
    public String transactionId = "";
    /**
     * These ids link the outcome back to the subscription, membership and trainer; any of them may
     * be "" when the server omits it.
     */
    @SerializedName("SubscriptionId")
    public String subscriptionId = "";
    @SerializedName("MembershipId")
    public String membershipId = "";
    @SerializedName("TrainerId")
    public String trainerId = "";

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getMembershipId() {
        return membershipId;
    }

    public String getTrainerId() {
        return trainerId;
    }
}
