/*
 * Wraps an order history response from Gson, reusing CartList for each past order line, along with
 * lists of payment type and delivery status strings and a total count as text. All three lists
 * start as null, so a missing key leaves a null list. The count is kept as sent and not derived
 * from the list size, so it can differ from orderHistory.size().
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryListDO {
    @SerializedName("OrderHistory")
    public List<CartList> orderHistory = null;
    @SerializedName("PaymentType")
    public List<String> paymentType = null;
    @SerializedName("DeliveryStatus")
    public List<String> deliveryStatus = null;
    @SerializedName("TotalCount")
    public String totalCount = "";

    public List<String> getDeliveryStatus() {
        return deliveryStatus;
    }

    public List<CartList> getOrderHistory() {
        return orderHistory;
    }

    public List<String> getPaymentType() {
        return paymentType;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setDeliveryStatus(List<String> deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setOrderHistory(List<CartList> orderHistory) {
        this.orderHistory = orderHistory;
    }

    public void setPaymentType(List<String> paymentType) {
        this.paymentType = paymentType;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
