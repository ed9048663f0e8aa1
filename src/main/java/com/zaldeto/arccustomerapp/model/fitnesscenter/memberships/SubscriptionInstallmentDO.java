/*
 * Holds one installment row of a subscription's payment schedule, parsed by Gson; every field is a
 * String read through a plain getter, and there are no setters.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * One scheduled installment of a subscription and its payment state (PD, CN, WF, else paid).
 */
public class SubscriptionInstallmentDO {
    /**
     * Every field starts as the empty string, so a key missing from the JSON reads as "" rather
     * than null; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("SubscriptionId")
    public String subscriptionId = "";
    @SerializedName("SchedulePayments")
    public String schedulePayments = "";
    /**
     * The price arrives as text, so parse it before any sum or comparison; compared as strings,
     * "1000" sorts before "900".
     */
    @SerializedName("InstallmentPrice")
    public String installmentPrice = "";
    @SerializedName("PaymentStatus")
    public String paymentStatus = "";
    @SerializedName("PaymentDate")
    public String paymentDate = "";
    @SerializedName("TransactionId")
    public String transactionId = "";
    @SerializedName("TransactionNo")
    public String transactionNo = "";

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSchedulePayments() {
        return schedulePayments;
    }

    public String getInstallmentPrice() {
        return installmentPrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }
}
