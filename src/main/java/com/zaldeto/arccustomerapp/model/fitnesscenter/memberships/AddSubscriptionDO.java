package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * A subscription just created on the server, with what the payment gateway needs to collect its price.
 */
public class AddSubscriptionDO {
    @SerializedName("SubscriptionId")
    public String subscriptionId = "";
    @SerializedName("TransactionId")
    public String transactionId = "";
    @SerializedName("TransactionNo")
    public String transactionNo = "";
    @SerializedName("GatewayKey")
    public String gatewayKey = "";

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getGatewayKey() {
        return gatewayKey;
    }
}
