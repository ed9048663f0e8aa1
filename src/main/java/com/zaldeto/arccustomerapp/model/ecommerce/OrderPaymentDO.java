package com.zaldeto.arccustomerapp.model.ecommerce;

import w.r.c.c0.b;

/**
 * Payment record for an order; every field is a String and starts as "" so callers that read it
 * before parsing get an empty value rather than null.
 */
public class OrderPaymentDO {

    /**
     * The annotation value is the JSON key; renaming the Java field does not change what is read
     * or written.
     */
    @b("TotalPrice")
    public String totalPrice = "";
    @b("TransactionId")
    public String transactionId = "";
    @b("OrderId")
    public String orderId = "";
    @b("PG")
    public String pg = "";
    @b("GatewayKey")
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
