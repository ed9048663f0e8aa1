/*
 * Carries one listing entry from Gson parsing to the screens that show it, and as a Serializable
 * object its fields can be written out by Java serialization for an intent extra. Every text field
 * starts as an empty string, so a key the server leaves out reads as "" rather than null; the
 * variants list has no such default. The getters and setters only read and write the public
 * fields, so direct field access and the accessors share one state.
 */
package com.zaldeto.arccustomerapp.model.diet;

import java.io.Serializable;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * One food item or recipe as the diet-item listing sends it. Serializable, so it can travel in an
 * intent extra ("recipeData"). All figures are Strings, as the server sends them.
 */
public class DietList implements Serializable {
    @SerializedName("ItemId")
    public String itemId = "";
    @SerializedName("ItemName")
    public String itemName = "";
    @SerializedName("IsVeg")
    public String isVeg = "";
    /**
     * Gson matches keys by the annotation text, not the Java field name, so the field can be
     * renamed freely but the annotation must keep the server's exact key spelling.
     */
    @SerializedName("CatergoryId")
    public String catergoryId = "";
    @SerializedName("CatergoryName")
    public String catergoryName = "";
    @SerializedName("FoodSubType")
    public String foodSubType = "";
    /**
     * No initializer: null when the key is absent, so check before iterating. Declared as
     * ArrayList, so Gson builds an ArrayList here, which is itself a Serializable list type.
     */
    @SerializedName("Variants")
    public ArrayList<Variants> variants;
    /**
     * Quantity and its units describe the serving as listed; the gram and millilitre figures below
     * are separate server values, and nothing here derives one from another.
     */
    @SerializedName("Quantity")
    public String quantity = "";
    @SerializedName("QuantityUnits")
    public String quantityUnits = "";
    @SerializedName("QuantityInGms")
    public String quantityInGms = "";
    @SerializedName("QuantityInMl")
    public String quantityInMl = "";
    /**
     * Nutrition figures arrive as text. Parse them before doing arithmetic, and expect "" when a
     * key is missing, which Integer.parseInt or Double.parseDouble reject with a
     * NumberFormatException.
     */
    @SerializedName("Calories")
    public String calories = "";
    @SerializedName("ProtiensInGms")
    public String protiensInGms = "";
    @SerializedName("CarbsInGms")
    public String carbsInGms = "";
    @SerializedName("FatsInGms")
    public String fatsInGms = "";
    @SerializedName("FibersInGms")
    public String fibersInGms = "";
    /**
     * A text flag kept as sent; with "" as the default, an absent key matches no flag value.
     */
    @SerializedName("IsRecipe")
    public String isRecipe = "";
    @SerializedName("PrimarySource")
    public String primarySource = "";
    @SerializedName("PrepTime")
    public String prepTime = "";
    /**
     * Media links are kept as sent and are "" when absent, so test for emptiness before loading
     * them.
     */
    @SerializedName("Image")
    public String image = "";
    @SerializedName("VideoLink")
    public String videoLink = "";
    @SerializedName("PdfLink")
    public String pdfLink = "";
    @SerializedName("Notes")
    public String notes = "";
    /**
     * Logged state as text from the server; only the setter changes it after parsing.
     */
    @SerializedName("IsLogged")
    public String isLogged = "";

    /**
     * Gson calls a no-arg constructor when one exists, so the field initializers run and absent
     * keys keep their "" defaults. Without any no-arg constructor Gson builds instances without
     * running initializers, and absent fields would be null.
     */
    public DietList() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getIsVeg() {
        return isVeg;
    }

    public void setIsVeg(String isVeg) {
        this.isVeg = isVeg;
    }

    public String getCatergoryId() {
        return catergoryId;
    }

    public void setCatergoryId(String catergoryId) {
        this.catergoryId = catergoryId;
    }

    public String getCatergoryName() {
        return catergoryName;
    }

    public void setCatergoryName(String catergoryName) {
        this.catergoryName = catergoryName;
    }

    public String getFoodSubType() {
        return foodSubType;
    }

    public void setFoodSubType(String foodSubType) {
        this.foodSubType = foodSubType;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show in this object.
     */
    public ArrayList<Variants> getVariants() {
        return variants;
    }

    public void setVariants(ArrayList<Variants> variants) {
        this.variants = variants;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    public String getQuantityInGms() {
        return quantityInGms;
    }

    public void setQuantityInGms(String quantityInGms) {
        this.quantityInGms = quantityInGms;
    }

    public String getQuantityInMl() {
        return quantityInMl;
    }

    public void setQuantityInMl(String quantityInMl) {
        this.quantityInMl = quantityInMl;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getProtiensInGms() {
        return protiensInGms;
    }

    public void setProtiensInGms(String protiensInGms) {
        this.protiensInGms = protiensInGms;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public String getFatsInGms() {
        return fatsInGms;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public String getIsRecipe() {
        return isRecipe;
    }

    public void setIsRecipe(String isRecipe) {
        this.isRecipe = isRecipe;
    }

    public String getPrimarySource() {
        return primarySource;
    }

    public void setPrimarySource(String primarySource) {
        this.primarySource = primarySource;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getIsLogged() {
        return isLogged;
    }

    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }
}
