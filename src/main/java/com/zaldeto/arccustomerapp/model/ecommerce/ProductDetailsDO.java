/*
 * Carries the full detail of one product as Gson parses it: identity, category, pricing, stock,
 * colour and size, lists of media and of colour and size variants, store details, descriptions,
 * nutrition values such as Protein and Calories, dates and a cart count. Scalars are strings
 * defaulting to "", the three lists default to null, and showVariant alone starts at "1". Gson
 * fills the public fields by reflection, while the getters and setters expose the same fields to
 * other code.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsDO {

    @SerializedName("ProductId")
    public String productId = "";
    @SerializedName("ProductName")
    public String productName = "";
    /**
     * Stays null when the response has no ProductMedia key, whereas an empty JSON array gives an
     * empty list, so callers must check for null before iterating or calling size().
     */
    @SerializedName("ProductMedia")
    public List<ProductMedium> productMedia = null;
    @SerializedName("CategoryId")
    public String categoryId = "";
    @SerializedName("CategoryName")
    public String categoryName = "";
    @SerializedName("ProductType")
    public String productType = "";
    @SerializedName("Price")
    public String price = "";
    /**
     * Price and DiscountedPrice arrive as two independent strings. A caller showing the saving
     * parses both, so "1000" and "800" give 200, and an empty value from a missing key must be
     * handled before parsing.
     */
    @SerializedName("DiscountedPrice")
    public String discountedPrice = "";
    /**
     * StoreQuantity is text as well, so code that judges stock from it must parse it and treat ""
     * as absent.
     */
    @SerializedName("StoreQuantity")
    public String storeQuantity = "";
    @SerializedName("ProductVarientId")
    public String productVarientId = "";
    /**
     * Color, ColorId, Size and SizeId bind to the keys Color and Size, not the ColorName and
     * SizeName keys that Product uses, so moving a value between the two classes means copying it
     * field by field.
     */
    @SerializedName("Color")
    public String color = "";
    @SerializedName("ColorId")
    public String colorId = "";
    @SerializedName("Size")
    public String size = "";
    @SerializedName("SizeId")
    public String sizeId = "";
    /**
     * Both variant lists are null when their keys are absent; otherwise Gson builds one element
     * object per array entry.
     */
    @SerializedName("ColorVarients")
    public List<ColorVarient> colorVarients = null;
    @SerializedName("SizeVarients")
    public List<SizeVarient> sizeVarients = null;
    @SerializedName("StoreId")
    public String storeId = "";
    @SerializedName("StoreName")
    public String storeName = "";
    @SerializedName("ShortDescription")
    public String shortDescription = "";
    @SerializedName("LongDescription")
    public String longDescription = "";
    /**
     * The fields bCAA, eAA and kCL bind to the keys BCAA, EAA and KCL, while their accessors are
     * getBCAA, getEAA and getKCL with matching setters, so a search for the field name will miss
     * the accessor names.
     */
    @SerializedName("Protein")
    public String protein = "";
    @SerializedName("BCAA")
    public String bCAA = "";
    @SerializedName("EAA")
    public String eAA = "";
    @SerializedName("KCL")
    public String kCL = "";
    @SerializedName("GlutamicAcid")
    public String glutamicAcid = "";
    /**
     * PackagingDate and ExpiryDate are kept as raw strings and not parsed here, so any comparison
     * of dates has to parse them in the format the response uses.
     */
    @SerializedName("PackagingDate")
    public String packagingDate = "";
    @SerializedName("ExpiryDate")
    public String expiryDate = "";
    @SerializedName("TotalCartCount")
    public String totalCartCount = "";
    /**
     * The key isProductVerified starts lower case, unlike its neighbours, and its value is a
     * string rather than a boolean, so a test needs a string comparison.
     */
    @SerializedName("isProductVerified")
    public String isProductVerified = "";
    /**
     * Only showVariant defaults to "1" instead of "", so a response without ShowVariant still
     * yields "1"; an explicit JSON null, though, replaces it with null.
     */
    @SerializedName("ShowVariant")
    public String showVariant = "1";
    @SerializedName("Carbs")
    public String carbs = "";
    @SerializedName("Fats")
    public String fats = "";
    @SerializedName("Fiber")
    public String fiber = "";
    @SerializedName("Calories")
    public String calories = "";

    public String getBCAA() {
        return bCAA;
    }

    public String getCalories() {
        return calories;
    }

    public String getCarbs() {
        return carbs;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getColor() {
        return color;
    }

    public String getColorId() {
        return colorId;
    }

    /**
     * Returns the list object itself, not a copy, so changes a caller makes to it are seen by
     * every holder of this instance; the other list getters behave the same way.
     */
    public List<ColorVarient> getColorVarients() {
        return colorVarients;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getEAA() {
        return eAA;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFats() {
        return fats;
    }

    public String getFiber() {
        return fiber;
    }

    public String getGlutamicAcid() {
        return glutamicAcid;
    }

    public String getIsProductVerified() {
        return isProductVerified;
    }

    public String getKCL() {
        return kCL;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getPackagingDate() {
        return packagingDate;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public List<ProductMedium> getProductMedia() {
        return productMedia;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductVarientId() {
        return productVarientId;
    }

    public String getProtein() {
        return protein;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getShowVariant() {
        return showVariant;
    }

    public String getSize() {
        return size;
    }

    public String getSizeId() {
        return sizeId;
    }

    public List<SizeVarient> getSizeVarients() {
        return sizeVarients;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreQuantity() {
        return storeQuantity;
    }

    public String getTotalCartCount() {
        return totalCartCount;
    }

    public void setBCAA(String bCAA) {
        this.bCAA = bCAA;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbs(String carbs) {
        this.carbs = carbs;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public void setColorVarients(List<ColorVarient> colorVarients) {
        this.colorVarients = colorVarients;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setEAA(String eAA) {
        this.eAA = eAA;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFats(String fats) {
        this.fats = fats;
    }

    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    public void setGlutamicAcid(String glutamicAcid) {
        this.glutamicAcid = glutamicAcid;
    }

    public void setIsProductVerified(String isProductVerified) {
        this.isProductVerified = isProductVerified;
    }

    public void setKCL(String kCL) {
        this.kCL = kCL;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setPackagingDate(String packagingDate) {
        this.packagingDate = packagingDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductMedia(List<ProductMedium> productMedia) {
        this.productMedia = productMedia;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductVarientId(String productVarientId) {
        this.productVarientId = productVarientId;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setShowVariant(String showVariant) {
        this.showVariant = showVariant;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setSizeVarients(List<SizeVarient> sizeVarients) {
        this.sizeVarients = sizeVarients;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreQuantity(String storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    public void setTotalCartCount(String totalCartCount) {
        this.totalCartCount = totalCartCount;
    }

}
