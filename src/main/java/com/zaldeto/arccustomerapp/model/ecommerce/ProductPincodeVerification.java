/*
 * Holds the single ProductVerificationStatus string from a Gson-parsed response, defaulting to ""
 * when the key is absent.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class ProductPincodeVerification {

    @SerializedName("ProductVerificationStatus")
    public String ProductVerificationStatus = "";

    public String getProductVerificationStatus() {
        return ProductVerificationStatus;
    }

    /**
     * The parameter name differs from the field only in its first letter, so the unqualified
     * assignment still targets the field.
     */
    public void setProductVerificationStatus(String productVerificationStatus) {
        ProductVerificationStatus = productVerificationStatus;
    }
}
