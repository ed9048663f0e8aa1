/*
 * Holds one plan of the home page list, parsed by Gson and read through getters only. Each field
 * defaults to "", so absent keys read as empty; the period is split into a length and a unit.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * A membership plan on sale: name, category, period and price.
 */
public class MembershipPlanDO {
    @SerializedName("MembershipPlanId")
    public String membershipPlanId = "";
    @SerializedName("PlanName")
    public String planName = "";
    @SerializedName("Category")
    public String category = "";
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits = "";
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength = "";
    /**
     * Both prices are text. Parse them before comparing, and treat "" in DiscountPrice as no value
     * rather than zero, since parsing "" throws.
     */
    @SerializedName("PlanPrice")
    public String planPrice = "";
    @SerializedName("DiscountPrice")
    public String discountPrice = "";

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCategory() {
        return category;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
