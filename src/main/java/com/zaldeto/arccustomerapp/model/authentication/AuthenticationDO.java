/*
 * Gson fills this object from the sign-in response, binding each public field to the JSON key in
 * its @SerializedName. Renaming a Java field is harmless, but changing an annotation string breaks
 * the mapping. The getters hand the fields back unchanged, with no copies or checks.
 */
package com.zaldeto.arccustomerapp.model.authentication;

import com.google.gson.annotations.SerializedName;
import com.zaldeto.arccustomerapp.model.generic.CheckList;

/**
 * The signed-in customer as the sign-in call returns it; Preferences.saveUserSession stores it.
 */
public class AuthenticationDO {
    /**
     * The string fields have no default, so a key missing from the response leaves that field null
     * and callers must check before use.
     */
    @SerializedName("CustomerUserId")
    public String customerUserId;
    @SerializedName("DemoUserId")
    public String demoUserId;
    @SerializedName("CustomerFirstName")
    public String customerFirstName;
    @SerializedName("CustomerLastName")
    public String customerLastName;
    @SerializedName("CustomerProfilePic")
    public String customerProfilePic;
    @SerializedName("CustomerCoverPic")
    public String customerCoverPic;
    @SerializedName("MotivationStatus")
    public String motivationStatus;
    @SerializedName("CustomerMobile")
    public String customerMobile;
    @SerializedName("CustomerEmail")
    public String customerEmail;
    @SerializedName("CustomerGender")
    public String customerGender;
    /**
     * Unlike the strings, the check list starts as an empty object, so it is not null when the
     * response lacks CheckList. getChecklist returns this same instance.
     */
    @SerializedName("CheckList")
    public CheckList checklist = new CheckList();

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getDemoUserId() {
        return demoUserId;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerCoverPic() {
        return customerCoverPic;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public CheckList getChecklist() {
        return checklist;
    }
}
