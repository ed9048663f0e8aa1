package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

/**
 * The order opened for a course purchase: which gateway, its key and the transaction id.
 */
public class BuyCourseDO {

    @SerializedName("PaymentGateway")
    public String paymentGateway = "";
    @SerializedName("GatewayKey")
    public String gatewayKey = "";
    @SerializedName("TransactionId")
    public String transactionId = "";

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getGatewayKey() {
        return gatewayKey;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
