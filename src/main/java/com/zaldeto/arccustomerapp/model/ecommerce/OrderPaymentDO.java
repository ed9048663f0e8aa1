/*
 * Holds a payment record for an order as five string fields that Gson fills from the JSON keys
 * named in each @SerializedName, while the getter and setter pairs read and write those same
 * public fields. Every field starts as an empty string, so a key missing from the JSON leaves ""
 * rather than null.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class OrderPaymentDO {

    /**
     * TotalPrice arrives as text, so a caller needing arithmetic has to parse it first.
     */
    @SerializedName("TotalPrice")
    public String totalPrice = "";
    @SerializedName("TransactionId")
    public String transactionId = "";
    @SerializedName("OrderId")
    public String orderId = "";
    @SerializedName("PG")
    public String pg = "";
    @SerializedName("GatewayKey")
    public String gatewayKey = "";

    public String getGatewayKey() {
        return gatewayKey;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPg() {
        return pg;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setGatewayKey(String gatewayKey) {
        this.gatewayKey = gatewayKey;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
