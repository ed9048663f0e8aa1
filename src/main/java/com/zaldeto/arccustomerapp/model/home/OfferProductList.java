/*
 * Holds one offers-list row as Gson parses it, read only through getters. The fields from Name
 * through ExtraDetails describe a product bought with coins, and the fields from Link onward
 * describe where a tapped offer goes.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import com.zaldeto.arccustomerapp.model.campaign.ProductExtraDetails;
import java.util.ArrayList;

/**
 * One row of the offers list: an OFFER banner or a product bought with coins; a tapped offer opens its link.
 */
public class OfferProductList {
    /**
     * No field has a starting value, so a key missing from the JSON stays null; test Type as
     * "OFFER".equals(type) so that a null Type does not throw.
     */
    @SerializedName("Id")
    public String id;
    @SerializedName("Type")
    public String type;
    @SerializedName("Image")
    public String image;
    @SerializedName("ButtonText")
    public String buttonText;
    @SerializedName("Name")
    public String name;
    @SerializedName("Description")
    public String description;
    @SerializedName("ProductType")
    public String productType;
    @SerializedName("OrderStatus")
    public String orderStatus;
    /**
     * StockCount, Coins and DiscountCoins are text, so parse them to numbers before any arithmetic
     * or comparison; compared as strings, "90" sorts after "100".
     */
    @SerializedName("StockCount")
    public String stockCount;
    @SerializedName("Coins")
    public String coins;
    @SerializedName("DiscountCoins")
    public String discountCoins;
    /**
     * The list stays null, not empty, when ExtraDetails is missing, so check it before iterating.
     */
    @SerializedName("ExtraDetails")
    public ArrayList<ProductExtraDetails> extraDetails;
    @SerializedName("Link")
    public String link;
    @SerializedName("LinkSubId")
    public String linkSubId;
    @SerializedName("CustomerUserType")
    public String customerUserType;
    /**
     * WebUrl, Body, Title, SubTitle, AppendData and IsExternalLink match WebLinkDO's webURL,
     * blogBody, blogTitle, blogSubTitle, appendData and isExternalLink one for one, so a tapped
     * offer's link can be copied into a WebLinkDO through its setters.
     */
    @SerializedName("WebUrl")
    public String webUrl;
    @SerializedName("Body")
    public String body;
    @SerializedName("Title")
    public String title;
    @SerializedName("SubTitle")
    public String subTitle;
    @SerializedName("AppendData")
    public String appendData;
    @SerializedName("IsExternalLink")
    public String isExternalLink;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getProductType() {
        return productType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getStockCount() {
        return stockCount;
    }

    public String getCoins() {
        return coins;
    }

    public String getDiscountCoins() {
        return discountCoins;
    }

    public ArrayList<ProductExtraDetails> getExtraDetails() {
        return extraDetails;
    }

    public String getLink() {
        return link;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getAppendData() {
        return appendData;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }
}
