/*
 * Holds one cart or order line as Gson reads it. It covers the product and its category, store and
 * chosen colour and size variant, the quantity and prices, and the dates and statuses for payment,
 * packing, shipping and delivery. The same type is the element of both CartListDO's cart list and
 * OrderHistoryListDO's order history, so a field not sent in one of those responses keeps its ""
 * start value. Every value is text, and nothing here computes prices or totals or compares dates.
 */
package com.zaldeto.arccustomerapp.model.ecommerce;

import com.google.gson.annotations.SerializedName;

public class CartList {

    /**
     * Dates are kept as the text the server sends, and no format is fixed here. Parse them with a
     * pattern matching that text before comparing or sorting, since comparing the strings directly
     * orders them by characters, not by time.
     */
    @SerializedName("DeliveryDate")
    public String deliveryDate = "";
    @SerializedName("DeliveryStatus")
    public String deliveryStatus = "";
    @SerializedName("InformToCustDate")
    public String informToCustDate = "";
    @SerializedName("OrderDate")
    public String orderDate = "";
    /**
     * Statuses are free text here and this class defines no allowed set, so code that branches on
     * them must compare against the exact strings received.
     */
    @SerializedName("PaymentStatus")
    public String paymentStatus = "";
    @SerializedName("PendingDate")
    public String pendingDate = "";
    /**
     * Price, quantity and total price are separate strings, and nothing here derives TotalPrice
     * from the other two. A line with price "250" and quantity "2" holds whatever TotalPrice the
     * JSON carried, not a computed "500".
     */
    @SerializedName("Price")
    public String price = "";
    /**
     * Ids are strings, so compare them with equals. The == operator compares references, and
     * strings read separately need not be the same object.
     */
    @SerializedName("ProductCategoryId")
    public String productCategoryId = "";
    @SerializedName("ProductCategoryName")
    public String productCategoryName = "";
    @SerializedName("ProductExpiryDate")
    public String productExpiryDate = "";
    @SerializedName("ProductId")
    public String productId = "";
    @SerializedName("ProductName")
    public String productName = "";
    @SerializedName("ProductPackagingDate")
    public String productPackagingDate = "";
    @SerializedName("ProductStoreId")
    public String productStoreId = "";
    @SerializedName("ProductStoreName")
    public String productStoreName = "";
    @SerializedName("ProductType")
    public String productType = "";
    /**
     * The colour and size variant ids and names arrive as pairs. This class does not keep an id in
     * step with its name, so setting one leaves the other as it was.
     */
    @SerializedName("ProductVariantColorId")
    public String productVariantColorId = "";
    @SerializedName("ProductVariantColorName")
    public String productVariantColorName = "";
    @SerializedName("ProductVariantId")
    public String productVariantId = "";
    /**
     * Holds the image reference text as sent; nothing here checks or loads it.
     */
    @SerializedName("ProductVariantImg")
    public String productVariantImg = "";
    @SerializedName("ProductVariantSizeId")
    public String productVariantSizeId = "";
    @SerializedName("ProductVariantSizeName")
    public String productVariantSizeName = "";
    /**
     * Quantity and stock quantity are both strings, so both must be parsed before checking whether
     * the requested amount fits the stock. The "" start value makes Integer.parseInt throw
     * NumberFormatException.
     */
    @SerializedName("Quantity")
    public String quantity = "";
    @SerializedName("ShippingDate")
    public String shippingDate = "";
    @SerializedName("StockQuantity")
    public String stockQuantity = "";
    @SerializedName("TotalPrice")
    public String totalPrice = "";
    /**
     * Declared last but mapped by its annotation like the rest, so field order has no effect on
     * which JSON key fills it.
     */
    @SerializedName("CartId")
    public String cartId = "";

    public String getCartId() {
        return cartId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getInformToCustDate() {
        return informToCustDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPendingDate() {
        return pendingDate;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getProductExpiryDate() {
        return productExpiryDate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPackagingDate() {
        return productPackagingDate;
    }

    public String getProductStoreId() {
        return productStoreId;
    }

    public String getProductStoreName() {
        return productStoreName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductVariantColorId() {
        return productVariantColorId;
    }

    public String getProductVariantColorName() {
        return productVariantColorName;
    }

    public String getProductVariantId() {
        return productVariantId;
    }

    public String getProductVariantImg() {
        return productVariantImg;
    }

    public String getProductVariantSizeId() {
        return productVariantSizeId;
    }

    public String getProductVariantSizeName() {
        return productVariantSizeName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getShippingDate() {
        return shippingDate;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Like every setter here, this stores the argument unchanged, including null in place of the
     * "" start value.
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setInformToCustDate(String informToCustDate) {
        this.informToCustDate = informToCustDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPendingDate(String pendingDate) {
        this.pendingDate = pendingDate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public void setProductExpiryDate(String productExpiryDate) {
        this.productExpiryDate = productExpiryDate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPackagingDate(String productPackagingDate) {
        this.productPackagingDate = productPackagingDate;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }

    public void setProductStoreName(String productStoreName) {
        this.productStoreName = productStoreName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductVariantColorId(String productVariantColorId) {
        this.productVariantColorId = productVariantColorId;
    }

    public void setProductVariantColorName(String productVariantColorName) {
        this.productVariantColorName = productVariantColorName;
    }

    public void setProductVariantId(String productVariantId) {
        this.productVariantId = productVariantId;
    }

    public void setProductVariantImg(String productVariantImg) {
        this.productVariantImg = productVariantImg;
    }

    public void setProductVariantSizeId(String productVariantSizeId) {
        this.productVariantSizeId = productVariantSizeId;
    }

    public void setProductVariantSizeName(String productVariantSizeName) {
        this.productVariantSizeName = productVariantSizeName;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
