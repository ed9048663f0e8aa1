package com.zaldeto.arccustomerapp.model.ecommerce;

import w.r.c.c0.b;

/**
 * One size option, with the product id and variant id it belongs to.
 */
public class SizeVarient {

    @b("ProductId")
    public String productId = "";
    /**
     * The JSON key is "VarientId", spelled as in the other variant fields.
     */
    @b("VarientId")
    public String varientId = "";
    @b("Size")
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
