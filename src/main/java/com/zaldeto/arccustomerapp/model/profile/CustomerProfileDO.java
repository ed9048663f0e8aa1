/*
 * Holds one customer profile that Gson maps to and from JSON. Each public String field is bound to
 * a capitalised JSON key through @SerializedName, and each getter returns its field unchanged.
 * There are no setters, so callers write the public fields directly before the object is
 * serialised, and read values through the getters.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's own profile: personal details, body figures, goal and level, address and
 * emergency contact. Values start empty so a profile update can send every field as it is.
 */
public class CustomerProfileDO {
    /**
     * The JSON key is the annotation value, not the Java name. Renaming the Java field leaves the
     * wire format alone, but changing this string changes which key is read and written.
     */
    @SerializedName("CustomerProfilePic")
    public String customerProfilePic = "";
    @SerializedName("CustomerFirstName")
    public String customerFirstName = "";
    @SerializedName("CustomerLastName")
    public String customerLastName = "";
    @SerializedName("CustomerEmail")
    public String customerEmail = "";
    /**
     * The date of birth is plain text. No date format is checked or parsed in this class.
     */
    @SerializedName("CustomerDOB")
    public String customerDOB = "";
    /**
     * Weight and height are kept as text and are never parsed here. The key for weight names
     * kilograms as its unit; the key for height names no unit.
     */
    @SerializedName("CustomerWeightKg")
    public String customerWeightKg = "";
    @SerializedName("CustomerHeight")
    public String customerHeight = "";
    @SerializedName("CustomerLevel")
    public String customerLevel = "";
    @SerializedName("CustomerGoal")
    public String customerGoal = "";
    @SerializedName("CustomerMobile")
    public String customerMobile = "";
    @SerializedName("CustomerGender")
    public String customerGender = "";
    @SerializedName("CustomerStreetAddr1")
    public String customerStreetAddr1 = "";
    @SerializedName("CustomerStreetAddr2")
    public String customerStreetAddr2 = "";
    @SerializedName("CustomerLandmark")
    public String customerLandmark = "";
    @SerializedName("CustomerCity")
    public String customerCity = "";
    @SerializedName("CustomerState")
    public String customerState = "";
    /**
     * A String keeps any leading zeros a postal code may have, which a numeric type would drop.
     */
    @SerializedName("CustomerPincode")
    public String customerPincode = "";
    @SerializedName("CustomerCountry")
    public String customerCountry = "";
    @SerializedName("CustomerEmergencyFirstName")
    public String customerEmergencyFirstName = "";
    @SerializedName("CustomerEmergencyLastName")
    public String customerEmergencyLastName = "";
    @SerializedName("CustomerEmergencyPhoneNo")
    public String customerEmergencyPhoneNo = "";
    @SerializedName("CustomerEmergencyEmail")
    public String customerEmergencyEmail = "";
    @SerializedName("CustomerEmergencyRelation")
    public String customerEmergencyRelation = "";
    @SerializedName("CustomerSourceOfPromo")
    public String customerSourceOfPromo = "";
    @SerializedName("CustomerEmploymentStatus")
    public String customerEmploymentStatus = "";
    @SerializedName("CustomerOrganizationName")
    public String customerOrganizationName = "";
    /**
     * This is the only key here without the Customer prefix, so it must be matched exactly as
     * written.
     */
    @SerializedName("MotivationStatus")
    public String motivationStatus = "";

    /**
     * Each getter returns the stored value with no trimming and no null guard. Code that relies on
     * the empty-string default must still allow for null when the JSON carried an explicit null.
     */
    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public String getCustomerWeightKg() {
        return customerWeightKg;
    }

    public String getCustomerHeight() {
        return customerHeight;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerStreetAddr1() {
        return customerStreetAddr1;
    }

    public String getCustomerStreetAddr2() {
        return customerStreetAddr2;
    }

    public String getCustomerLandmark() {
        return customerLandmark;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public String getCustomerState() {
        return customerState;
    }

    public String getCustomerPincode() {
        return customerPincode;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public String getCustomerEmergencyFirstName() {
        return customerEmergencyFirstName;
    }

    public String getCustomerEmergencyLastName() {
        return customerEmergencyLastName;
    }

    public String getCustomerEmergencyPhoneNo() {
        return customerEmergencyPhoneNo;
    }

    public String getCustomerEmergencyEmail() {
        return customerEmergencyEmail;
    }

    public String getCustomerEmergencyRelation() {
        return customerEmergencyRelation;
    }

    public String getCustomerSourceOfPromo() {
        return customerSourceOfPromo;
    }

    public String getCustomerEmploymentStatus() {
        return customerEmploymentStatus;
    }

    public String getCustomerOrganizationName() {
        return customerOrganizationName;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }
}
