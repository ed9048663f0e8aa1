/*
 * Holds one plan's detail view as Gson parses it, read through getters only. Every field is text
 * with a "" default, so absent keys give empty strings; the prices and the period stay unparsed.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter.memberships;

import com.google.gson.annotations.SerializedName;

/**
 * The details of a membership plan: image, name, category, period, prices, description and terms.
 */
public class SubscriptionDetailsDO {
    @SerializedName("PlanImage")
    public String planImage = "";
    @SerializedName("PlanName")
    public String planName = "";
    @SerializedName("Category")
    public String category = "";
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits = "";
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength = "";
    /**
     * Plan price and discounted price are both text. Parse them before computing a saving: for
     * example, "1000" and "800" give 200. Guard against "" when a key is absent.
     */
    @SerializedName("PlanPrice")
    public String planPrice = "";
    @SerializedName("DiscountedPrice")
    public String discountedPrice = "";
    /**
     * The two description fields map the distinct keys Description and PLanDescription, and each
     * annotation must keep its key spelling as written for Gson to match it.
     */
    @SerializedName("Description")
    public String description = "";
    @SerializedName("PLanDescription")
    public String pLanDescription = "";
    /**
     * Terms text is kept as sent and is empty when the key is absent.
     */
    @SerializedName("TermsAndCondition")
    public String termsAndCondition = "";

    public String getPlanImage() {
        return planImage;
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

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getPLanDescription() {
        return pLanDescription;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }
}
