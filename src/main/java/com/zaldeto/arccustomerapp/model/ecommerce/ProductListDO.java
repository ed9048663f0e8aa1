/*
 * Wraps a product list response: TotalCount and TotalCartCount as strings, plus the Products
 * array, which Gson maps to Product objects.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductListDO {

    @SerializedName("TotalCount")
    public String totalCount = "";
    @SerializedName("TotalCartCount")
    public String totalCartCount = "";
    /**
     * Null, not empty, when the response omits Products.
     */
    @SerializedName("Products")
    public List<Product> products = null;

    public List<Product> getProducts() {
        return products;
    }

    public String getTotalCartCount() {
        return totalCartCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTotalCartCount(String totalCartCount) {
        // Does not change the stored count.
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

}
