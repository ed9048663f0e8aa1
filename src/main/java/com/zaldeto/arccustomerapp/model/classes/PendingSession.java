/*
 * Represents one entry in a class's PendingSession array, decoded by Gson from the keys named in
 * the SerializedName annotations, with getters and setters over the same public fields. All five
 * values are strings defaulting to empty, so missing keys read back as "".
 */
package com.zaldeto.arccustomerapp.model.classes;

import com.google.gson.annotations.SerializedName;

public class PendingSession {

    @SerializedName("MembershipId")
    public String membershipId = "";
    @SerializedName("MembershipName")
    public String membershipName = "";
    /**
     * Dates are plain text here, and no format is parsed or checked, so CanceledDate, ValidityFrom
     * and ValidityTo must be parsed by whoever reads them.
     */
    @SerializedName("CanceledDate")
    public String canceledDate = "";
    @SerializedName("ValidityFrom")
    public String validityFrom = "";
    @SerializedName("ValidityTo")
    public String validityTo = "";

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public String getCanceledDate() {
        return canceledDate;
    }

    public void setCanceledDate(String canceledDate) {
        this.canceledDate = canceledDate;
    }

    public String getValidityFrom() {
        return validityFrom;
    }

    public void setValidityFrom(String validityFrom) {
        this.validityFrom = validityFrom;
    }

    public String getValidityTo() {
        return validityTo;
    }

    public void setValidityTo(String validityTo) {
        this.validityTo = validityTo;
    }
}
