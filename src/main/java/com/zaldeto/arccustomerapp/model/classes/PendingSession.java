package com.zaldeto.arccustomerapp.model.classes;

import w.r.c.c0.b;

/**
 * All five fields start as "" and are plain text. canceledDate, validityFrom and validityTo must
 * be parsed before any date comparison. An unset value is "", which SimpleDateFormat.parse rejects
 * with ParseException.
 */
public class PendingSession {

    @b("MembershipId")
    public String membershipId = "";
    @b("MembershipName")
    public String membershipName = "";
    @b("CanceledDate")
    public String canceledDate = "";
    @b("ValidityFrom")
    public String validityFrom = "";
    @b("ValidityTo")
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
