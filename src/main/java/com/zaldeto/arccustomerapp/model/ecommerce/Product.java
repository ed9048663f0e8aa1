/*
 * Describes one product entry, such as an element of the Products array in ProductListDO, as
 * seventeen strings bound by Gson to the JSON keys in the annotations. Gson writes the public
 * fields directly by reflection rather than through the setters, so the accessors matter only to
 * code that builds or reads the object by hand. Each field defaults to an empty string, which
 * stays whenever the response leaves that key out.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("ProductId")
    public String productId = "";
    @SerializedName("ProductType")
    public String productType = "";
    @SerializedName("ProductName")
    public String productName = "";
    @SerializedName("ProductCategoryName")
    public String productCategoryName = "";
    @SerializedName("ShortDescription")
    public String shortDescription = "";
    @SerializedName("LongDescription")
    public String longDescription = "";
    @SerializedName("ProductImage")
    public String productImage = "";
    /**
     * Price, Discount and ProductQuantity are kept as text exactly as sent. A value such as
     * "499.00" must be parsed by the caller before any sum or comparison, and an absent key yields
     * "", which fails a numeric parse.
     */
    @SerializedName("Price")
    public String price = "";
    @SerializedName("Discount")
    public String discount = "";
    @SerializedName("ProductQuantity")
    public String productQuantity = "";
    @SerializedName("StoreId")
    public String storeId = "";
    @SerializedName("StoreName")
    public String storeName = "";
    /**
     * The key text, including its spelling Varient, must match the response exactly, because Gson
     * binds by the annotation string and a mismatch just leaves the default.
     */
    @SerializedName("ProductVarientId")
    public String productVarientId = "";
    /**
     * The JSON key is ColorName while the field is color, and likewise SizeName feeds size below.
     * ProductDetailsDO reads its colour and size from the keys Color and Size instead, so the two
     * classes cannot share one mapping.
     */
    @SerializedName("ColorName")
    public String color = "";
    @SerializedName("ColorId")
    public String colorId = "";
    @SerializedName("SizeName")
    public String size = "";
    @SerializedName("SizeId")
    public String sizeId = "";

    /**
     * The getters and setters below touch only the matching public field and do no checking, so a
     * null passed to a setter is stored as is.
     */
    public String getColor() {
        return color;
    }

    public String getColorId() {
        return colorId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductVarientId() {
        return productVarientId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSize() {
        return size;
    }

    public String getSizeId() {
        return sizeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductVarientId(String productVarientId) {
        this.productVarientId = productVarientId;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
