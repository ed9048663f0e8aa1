/*
 * Carries the title, description and button texts of a terms alert read from JSON by Gson, with
 * public fields bound to fixed keys and plain getters and setters over them.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.terms;

import com.google.gson.annotations.SerializedName;

public class TermsDO {

    @SerializedName("AlertTitle")
    public String alertTitle = "";
    @SerializedName("AlertDescription")
    public String alertDescription = "";
    /**
     * These non-empty defaults stay in place when the response omits the key, because Gson keeps
     * the values set by the implicit constructor; an explicit JSON null still replaces them.
     */
    @SerializedName("AlertButtonText")
    public String alertButtonText = "Submit";
    /**
     * The field name alertnegative differs from the key "AlertNegativeText"; only the annotation
     * decides the JSON mapping, and the getter and setter repeat the field's spelling.
     */
    @SerializedName("AlertNegativeText")
    public String alertnegative = "Accept the terms to use workouts";
    @SerializedName("AlertPositiveText")
    public String alertPositive = "Terms Accepted";

    public String getAlertButtonText() {
        return alertButtonText;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public String getAlertPositive() {
        return alertPositive;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertnegative() {
        return alertnegative;
    }

    public void setAlertButtonText(String alertButtonText) {
        this.alertButtonText = alertButtonText;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public void setAlertPositive(String alertPositive) {
        this.alertPositive = alertPositive;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAlertnegative(String alertnegative) {
        this.alertnegative = alertnegative;
    }
}
