/*
 * Describes a single store as Gson parses it from a response: names and tagline, description, logo
 * and cover images, company, e-mail, two address lines, contact and landline numbers, social
 * links, city, state, country, GstNo and a full address. Every scalar field starts as "" and the
 * social-link list starts as null. The accessors below read and write the same public fields that
 * Gson fills by reflection.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreInfoDO {

    @SerializedName("StoreName")
    public String storeName = "";
    /**
     * The key is Tagline with a lower-case l while the field is tagLine. Gson goes only by the
     * annotation, so renaming the field is harmless, but editing the key text breaks the binding
     * silently and leaves "". StoresList uses the same key.
     */
    @SerializedName("Tagline")
    public String tagLine = "";
    @SerializedName("StoreDescription")
    public String storeDescription = "";
    @SerializedName("StoreLogo")
    public String storeLogo = "";
    @SerializedName("StoreCoverPic")
    public String storeCoverPic = "";
    @SerializedName("CompanyName")
    public String companyName = "";
    @SerializedName("StoreEmail")
    public String storeEmail = "";
    /**
     * StoreAddress1, StoreAddress2 and FullAddress are independent keys, and nothing here joins
     * the two lines into FullAddress, so code that shows one does not get the others filled for
     * it.
     */
    @SerializedName("StoreAddress1")
    public String storeAddress1 = "";
    @SerializedName("StoreAddress2")
    public String storeAddress2 = "";
    /**
     * StoreContactNo and StoreLandlineNo are strings, which keeps any leading zero or plus sign
     * that a numeric type would drop; for example, "0123" stays four characters.
     */
    @SerializedName("StoreContactNo")
    public String storeContactNo = "";
    @SerializedName("StoreLandlineNo")
    public String storeLandlineNo = "";
    /**
     * Null when SocialLinks is missing from the response and an empty list when it is an empty
     * array, so callers must guard against both before iterating.
     */
    @SerializedName("SocialLinks")
    public List<SocialLinks> socialLinks = null;
    @SerializedName("City")
    public String city = "";
    @SerializedName("State")
    public String state = "";
    @SerializedName("Country")
    public String country = "";
    @SerializedName("GstNo")
    public String gstNo = "";
    @SerializedName("FullAddress")
    public String fullAddress = "";

    public String getCity() {
        return city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountry() {
        return country;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getGstNo() {
        return gstNo;
    }

    /**
     * Returns the list itself, not a copy, so edits by the caller change this object.
     */
    public List<SocialLinks> getSocialLinks() {
        return socialLinks;
    }

    public String getState() {
        return state;
    }

    public String getStoreAddress1() {
        return storeAddress1;
    }

    public String getStoreAddress2() {
        return storeAddress2;
    }

    public String getStoreContactNo() {
        return storeContactNo;
    }

    public String getStoreCoverPic() {
        return storeCoverPic;
    }

    public String getStoreDescription() {
        return storeDescription;
    }

    public String getStoreEmail() {
        return storeEmail;
    }

    public String getStoreLandlineNo() {
        return storeLandlineNo;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setSocialLinks(List<SocialLinks> socialLinks) {
        this.socialLinks = socialLinks;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreAddress1(String storeAddress1) {
        this.storeAddress1 = storeAddress1;
    }

    public void setStoreAddress2(String storeAddress2) {
        this.storeAddress2 = storeAddress2;
    }

    public void setStoreContactNo(String storeContactNo) {
        this.storeContactNo = storeContactNo;
    }

    public void setStoreCoverPic(String storeCoverPic) {
        this.storeCoverPic = storeCoverPic;
    }

    public void setStoreDescription(String storeDescription) {
        this.storeDescription = storeDescription;
    }

    public void setStoreEmail(String storeEmail) {
        this.storeEmail = storeEmail;
    }

    public void setStoreLandlineNo(String storeLandlineNo) {
        this.storeLandlineNo = storeLandlineNo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

}
