/*
 * Holds one colour option of a product, linking the colour text to its product id and variant id.
 * Gson fills it from the annotated keys, and each field starts as "", so a missing key reads as
 * empty text.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class ColorVarient {
    @SerializedName("Color")
    public String color = "";
    @SerializedName("ProductId")
    public String productId = "";
    @SerializedName("VarientId")
    public String varientId = "";

    public String getColor() {
        return color;
    }

    public String getProductId() {
        return productId;
    }

    public String getVarientId() {
        return varientId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVarientId(String varientId) {
        this.varientId = varientId;
    }
}
