/*
 * Holds one delivery address as Gson reads it: separate parts such as building, road, locality,
 * city, state, pincode and country, alongside a ready-made full address string. Every field starts
 * as "", so a key missing from the JSON reads as empty text rather than null. It implements
 * Serializable and holds only strings, so an address can be passed on through Java object
 * serialization.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AddressDO implements Serializable {
    @SerializedName("AddressId")
    public String addressId = "";
    @SerializedName("AddressType")
    public String addressType = "";
    @SerializedName("BuildingName")
    public String buildingName = "";
    @SerializedName("City")
    public String city = "";
    /**
     * The mobile number and pincode are kept as strings, which preserves leading zeros and any
     * formatting exactly as sent. Parsing them as numbers loses those; for example,
     * Integer.parseInt("0123") gives 123.
     */
    @SerializedName("ContactMobileNo")
    public String contactMobileNo = "";
    @SerializedName("ContactName")
    public String contactName = "";
    @SerializedName("Country")
    public String country = "";
    /**
     * Stored as its own value. Nothing here builds it from the separate part fields or keeps it in
     * step with them, so changing one part through its setter leaves this text unchanged.
     */
    @SerializedName("FullAddress")
    public String fullAddress = "";
    @SerializedName("Locality")
    public String locality = "";
    @SerializedName("Pincode")
    public String pincode = "";
    @SerializedName("RoadName")
    public String roadName = "";
    @SerializedName("State")
    public String state = "";

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCity() {
        return city;
    }

    public String getContactMobileNo() {
        return contactMobileNo;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountry() {
        return country;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getLocality() {
        return locality;
    }

    public String getPincode() {
        return pincode;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getState() {
        return state;
    }

    /**
     * Setters store their argument as is, so passing null replaces the "" start value.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactMobileNo(String contactMobileNo) {
        this.contactMobileNo = contactMobileNo;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setState(String state) {
        this.state = state;
    }
}
