/*
 * Describes one entry of the SizeVarients list in ProductDetailsDO: a product id, a variant id and
 * a size label. All three are strings that Gson fills from the keys ProductId, VarientId and Size,
 * and each defaults to "" when its key is absent.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class SizeVarient {

    @SerializedName("ProductId")
    public String productId = "";
    @SerializedName("VarientId")
    public String varientId = "";
    @SerializedName("Size")
    public String size = "";

    public String getProductId() {
        return productId;
    }

    public String getSize() {
        return size;
    }

    public String getVarientId() {
        return varientId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVarientId(String varientId) {
        this.varientId = varientId;
    }

}
