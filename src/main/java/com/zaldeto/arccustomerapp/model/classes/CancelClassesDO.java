package com.zaldeto.arccustomerapp.model.classes;

import w.r.c.c0.b;

public class CancelClassesDO {

    /**
     * Starts as "", not null, and stays so until setCancelSessionId stores another value.
     */
    @b("CancelSessionId")
    public String cancelSessionId = "";

    public String getCancelSessionId() {
        return cancelSessionId;
    }

    public void setCancelSessionId(String cancelSessionId) {
        this.cancelSessionId = cancelSessionId;
    }

}
