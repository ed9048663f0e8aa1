/*
 * Holds one nutrient and quantity variant of a master item, mapped by Gson from the JSON keys in
 * its annotations. It implements Serializable and every field is a String, so instances can be
 * written with Java object serialization. All figures are kept as text and start as null. The
 * class neither converts units nor derives one quantity from another.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Variants implements Serializable {

    @SerializedName("Calories")
    public String calories;
    @SerializedName("CarbsInGms")
    public String carbsInGms;
    @SerializedName("FatsInGms")
    public String fatsInGms;
    @SerializedName("FibersInGms")
    public String fibersInGms;
    @SerializedName("MasterItemId")
    public String masterItemId;
    /**
     * The annotation, not the field name, fixes the JSON key. Renaming this field or its accessors
     * therefore does not change what Gson reads.
     */
    @SerializedName("ProtiensInGms")
    public String protiensInGms;
    /**
     * Quantity, QuantityInGms and QuantityInMl are stored independently, so nothing here converts
     * Quantity into grams or millilitres. Each must be read as sent and parsed; for example,
     * Double.parseDouble("150") gives 150.0 from QuantityInGms.
     */
    @SerializedName("Quantity")
    public String quantity;
    @SerializedName("QuantityInGms")
    public String quantityInGms;
    @SerializedName("QuantityInMl")
    public String quantityInMl;
    @SerializedName("QuantityUnits")
    public String quantityUnits;

    public String getCalories() {
        return calories;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getFatsInGms() {
        return fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public String getProtiensInGms() {
        return protiensInGms;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getQuantityInGms() {
        return quantityInGms;
    }

    public String getQuantityInMl() {
        return quantityInMl;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    public void setProtiensInGms(String protiensInGms) {
        this.protiensInGms = protiensInGms;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQuantityInGms(String quantityInGms) {
        this.quantityInGms = quantityInGms;
    }

    public void setQuantityInMl(String quantityInMl) {
        this.quantityInMl = quantityInMl;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }
}
