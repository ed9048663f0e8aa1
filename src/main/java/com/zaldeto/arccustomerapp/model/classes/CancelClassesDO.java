/*
 * Holds the id Gson reads from the CancelSessionId key of a cancel-class response, defaulting to
 * an empty string when that key is absent.
 */
package com.zaldeto.arccustomerapp.model.classes;

import com.google.gson.annotations.SerializedName;

public class CancelClassesDO {

    @SerializedName("CancelSessionId")
    public String cancelSessionId = "";

    public String getCancelSessionId() {
        return cancelSessionId;
    }

    public void setCancelSessionId(String cancelSessionId) {
        this.cancelSessionId = cancelSessionId;
    }

}
