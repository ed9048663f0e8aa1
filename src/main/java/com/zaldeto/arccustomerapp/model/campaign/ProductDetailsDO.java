/*
 * Maps one product's JSON object onto public fields by key, with getters that return each field
 * unchanged. Every text field starts as an empty string, so a key missing from the response reads
 * as "" rather than null, while the two lists start null. Counts and the redeem flag arrive as
 * text and are left for the caller to interpret.
 */
package com.zaldeto.arccustomerapp.model.campaign;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A reward product bought with campaign coins. ProductType is VEG, NONVEG, VEGAN or NOTAPPLICABLE.
 */
public class ProductDetailsDO {

    /**
     * Null when the response has no Images key, so check before taking the first image.
     */
    @SerializedName("Images")
    public List<String> images;
    @SerializedName("Name")
    public String name = "";
    /**
     * Coins, CustomerCoins and StockCount are text: "120" parses to 120, but Integer.parseInt on
     * the default "" throws NumberFormatException, so test for empty before parsing.
     */
    @SerializedName("Coins")
    public String coins = "";
    @SerializedName("CustomerCoins")
    public String customerCoins = "";
    @SerializedName("ProductType")
    public String productType = "";
    @SerializedName("Description")
    public String description = "";
    /**
     * Null when absent, unlike the text fields; the getter returns this same list object, not a
     * copy.
     */
    @SerializedName("ExtraDetails")
    public ArrayList<ProductExtraDetails> extraDetails;
    @SerializedName("TermsUrl")
    public String termsUrl = "";
    @SerializedName("WebsiteUrl")
    public String websiteUrl = "";
    @SerializedName("RedeemDate")
    public String redeemDate = "";
    @SerializedName("CanBeRedeemed")
    public String canBeRedeemed = "";
    @SerializedName("StockCount")
    public String stockCount = "";

    public List<String> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getCoins() {
        return coins;
    }

    public String getCustomerCoins() {
        return customerCoins;
    }

    public String getProductType() {
        return productType;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ProductExtraDetails> getExtraDetails() {
        return extraDetails;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public String getCanBeRedeemed() {
        return canBeRedeemed;
    }

    public String getStockCount() {
        return stockCount;
    }
}
