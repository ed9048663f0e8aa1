/*
 * Wraps a cart response from Gson: the list of CartList lines plus a cart count and total price
 * kept as text. The list starts as null, so a missing key gives a null list. Nothing here checks
 * that the count or total matches the lines.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CartListDO {
    @SerializedName("CartList")
    public List<CartList> cartList = null;
    @SerializedName("TotalCartCount")
    public String totalCartCount = "";
    @SerializedName("TotalPrice")
    public String totalPrice = "";

    public List<CartList> getCartList() {
        return cartList;
    }

    public String getTotalCartCount() {
        return totalCartCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setCartList(List<CartList> cartList) {
        this.cartList = cartList;
    }

    public void setTotalCartCount(String totalCartCount) {
        this.totalCartCount = totalCartCount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
