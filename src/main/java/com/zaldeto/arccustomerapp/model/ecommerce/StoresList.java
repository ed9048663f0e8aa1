/*
 * Holds one summary entry from the StoresList array in StoreListDO: id, name, tagline, logo, cover
 * picture, full address and city. All are strings that Gson fills by key, and each defaults to ""
 * when its key is missing.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class StoresList {

    /**
     * StoreId is a string here, as in Product and ProductDetailsDO, so matching a store to its
     * products is a string comparison, and "" means the id was absent.
     */
    @SerializedName("StoreId")
    public String storeId = "";
    @SerializedName("StoreName")
    public String storeName = "";
    /**
     * Bound to the key Tagline, like StoreInfoDO.tagLine, so both classes read the same key text.
     */
    @SerializedName("Tagline")
    public String tagLine = "";
    @SerializedName("StoreLogo")
    public String storeLogo = "";
    @SerializedName("StoreCoverPic")
    public String storeCoverPic = "";
    @SerializedName("FullAddress")
    public String fullAddress = "";
    @SerializedName("City")
    public String city = "";

    public String getCity() {
        return city;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getStoreCoverPic() {
        return storeCoverPic;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setStoreCoverPic(String storeCoverPic) {
        this.storeCoverPic = storeCoverPic;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

}
