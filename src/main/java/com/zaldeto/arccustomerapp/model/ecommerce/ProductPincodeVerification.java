package com.zaldeto.arccustomerapp.model.ecommerce;

import w.r.c.c0.b;

/**
 * The field name starts with a capital letter, so the setter assigns it without this.
 */
public class ProductPincodeVerification {

    @b("ProductVerificationStatus")
    public String ProductVerificationStatus = "";

    public String getProductVerificationStatus() {
        return ProductVerificationStatus;
    }

    public void setProductVerificationStatus(String productVerificationStatus) {
        ProductVerificationStatus = productVerificationStatus;
    }
}
