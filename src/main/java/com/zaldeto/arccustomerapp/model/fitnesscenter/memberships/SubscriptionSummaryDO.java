/*
 * Holds one membership subscription's summary as Gson reads it from JSON: each public field is
 * bound to a fixed JSON key through @SerializedName, and a getter and setter pair reads and writes
 * that same field. Every value except the installment list is a String, so prices, dates, counts
 * and flags arrive unparsed. The nested installment entries are built as SubscriptionInstallmentDO
 * objects in the same parsing pass.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSummaryDO {

    /**
     * Gson matches the annotation key exactly, case included, so the Java field can be renamed
     * without effect, but editing "BillPrice" breaks the mapping; the same holds for every field
     * below. A JSON number such as 499 is read by Gson's string adapter as "499", so callers must
     * parse a price before doing arithmetic.
     */
    @SerializedName("BillPrice")
    public String billPrice;
    @SerializedName("Category")
    public String category;
    @SerializedName("CouponCodeApplied")
    public String couponCodeApplied;
    @SerializedName("CouponDiscountPrice")
    public String couponDiscountPrice;
    /**
     * A flag kept as text: a JSON true arrives as "true", not "1", so a check must match the exact
     * form the server sends and must compare with equals, not ==.
     */
    @SerializedName("CouponIsValid")
    public String couponIsValid;
    @SerializedName("CouponText")
    public String couponText;
    @SerializedName("DiscountedPrice")
    public String discountedPrice;
    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus;
    @SerializedName("DisplayStatus")
    public String displayStatus;
    /**
     * Dates are kept exactly as sent; nothing here checks or parses their format.
     */
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("GatewayKey")
    public String GatewayKey;
    /**
     * Stays null when the response has no "Installments" key or sends null, so getInstallments can
     * return null. An empty JSON array gives an empty list instead.
     */
    @SerializedName("Installments")
    public List<SubscriptionInstallmentDO> installments = null;
    /**
     * Starts as "1" because Gson builds the object through the implicit no-argument constructor,
     * so this value survives when the key is absent. An explicit JSON null still overwrites it
     * with null.
     */
    @SerializedName("IsPaymentEnabled")
    public String isPaymentEnabled = "1";
    @SerializedName("MembershipPlanId")
    public String membershipPlanId;
    @SerializedName("NewBillPrice")
    public String newBillPrice;
    @SerializedName("NoOfSession")
    public String noOfSession;
    @SerializedName("PayablePrice")
    public String payablePrice;
    @SerializedName("PaymentStatus")
    public String paymentStatus;
    @SerializedName("PlanName")
    public String planName;
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits;
    @SerializedName("PlanPrice")
    public String planPrice;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;

    /**
     * Getters return the stored value as is, which may be null for any field that was missing from
     * the response.
     */
    public String getBillPrice() {
        return billPrice;
    }

    public String getCategory() {
        return category;
    }

    public String getCouponCodeApplied() {
        return couponCodeApplied;
    }

    public String getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public String getCouponIsValid() {
        return couponIsValid;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGatewayKey() {
        return GatewayKey;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list are seen by
     * this object.
     */
    public List<SubscriptionInstallmentDO> getInstallments() {
        return installments;
    }

    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getNewBillPrice() {
        return newBillPrice;
    }

    public String getNoOfSession() {
        return noOfSession;
    }

    public String getPayablePrice() {
        return payablePrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    /**
     * Setters assign without validation; null or non-numeric text is accepted and replaces
     * whatever Gson read.
     */
    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCouponCodeApplied(String couponCodeApplied) {
        this.couponCodeApplied = couponCodeApplied;
    }

    public void setCouponDiscountPrice(String couponDiscountPrice) {
        this.couponDiscountPrice = couponDiscountPrice;
    }

    public void setCouponIsValid(String couponIsValid) {
        this.couponIsValid = couponIsValid;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setDisplayPaymentStatus(String displayPaymentStatus) {
        this.displayPaymentStatus = displayPaymentStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGatewayKey(String GatewayKey) {
        this.GatewayKey = GatewayKey;
    }

    /**
     * Stores the given reference as it is, with no null check and no copy.
     */
    public void setInstallments(List<SubscriptionInstallmentDO> installments) {
        this.installments = installments;
    }

    public void setIsPaymentEnabled(String isPaymentEnabled) {
        this.isPaymentEnabled = isPaymentEnabled;
    }

    public void setMembershipPlanId(String membershipPlanId) {
        this.membershipPlanId = membershipPlanId;
    }

    public void setNewBillPrice(String newBillPrice) {
        this.newBillPrice = newBillPrice;
    }

    public void setNoOfSession(String noOfSession) {
        this.noOfSession = noOfSession;
    }

    public void setPayablePrice(String payablePrice) {
        this.payablePrice = payablePrice;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanPeriodLength(String planPeriodLength) {
        this.planPeriodLength = planPeriodLength;
    }

    public void setPlanPeriodUnits(String planPeriodUnits) {
        this.planPeriodUnits = planPeriodUnits;
    }

    public void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }
}
