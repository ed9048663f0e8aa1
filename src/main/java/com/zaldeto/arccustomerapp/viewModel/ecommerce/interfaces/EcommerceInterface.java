/*
 * Declares the Retrofit calls for the in-app store: stores, products and their variants, the cart,
 * delivery addresses, orders and order payment. Each method is a form-encoded POST to a relative
 * path, carries the caller's Authorization and Content-Type headers, and returns an unexecuted
 * Call<BaseResponseDO>. Products are addressed by StoreId, ProductId and ProductVariantId
 * together. orderPayment takes no cart rows, only the customer, an AddressId and a PaymentMode, so
 * the cart and a saved address have to be in place before it is called. sendPaymentStatus posts
 * that same AddressId plus an OrderId.
 */
package com.zaldeto.arccustomerapp.viewModel.ecommerce.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** E C O M M E R C E   I N T E R F A C E S       ***************************************/

public interface EcommerceInterface {

    // One page of a store's products, filtered by category and search text //
    @FormUrlEncoded
    @POST("productList")
    Call<BaseResponseDO> productList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("StoreId") String storeId,
            @Field("CategoryId") String categoryId,
            @Field("Search") String search,
            @Field("PageNo") int pageNo,
            @Field("UserId") String userId
    );

    /**
     * Fetches one product, with ProductVariantId choosing the variant. As in productList, UserId
     * is posted as its own field next to CustomerUserId.
     */
    @FormUrlEncoded
    @POST("productDetail")
    Call<BaseResponseDO> productDetail(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("StoreId") String storeId,
            @Field("ProductId") String productId,
            @Field("ProductVariantId") String productVariantId,
            @Field("UserId") String userId
    );

    // An empty CartId adds the product; a cart id changes that row's quantity //
    @FormUrlEncoded
    @POST("addUpdateProductCart")
    Call<BaseResponseDO> addUpdateProductCart(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CartId") String cartId,
            @Field("ProductId") String productId,
            @Field("ProductVariantId") String productVariantId,
            @Field("Quantity") String quantity
    );

    /**
     * Empties the whole cart in one call, whereas deleteCartProduct removes a single row by
     * CartId.
     */
    @FormUrlEncoded
    @POST("clearCart")
    Call<BaseResponseDO> clearCart(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Takes only CustomerUserId. productList, productDetail, storeInfo and
     * productPincodeVerification each post a StoreId.
     */
    @FormUrlEncoded
    @POST("storeList")
    Call<BaseResponseDO> storeList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Fetches a single store by StoreId for the customer.
     */
    @FormUrlEncoded
    @POST("storeInfo")
    Call<BaseResponseDO> storeInfo(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("StoreId") String storeId
    );

    @FormUrlEncoded
    @POST("CartList")
    Call<BaseResponseDO> CartList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Lists saved addresses. deleteAddress, addAddress, orderPayment and sendPaymentStatus each
     * post an AddressId.
     */
    @FormUrlEncoded
    @POST("addressList")
    Call<BaseResponseDO> addressList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Removes one cart row and sends CustomerUserId with the CartId, whereas deleteAddress sends
     * its AddressId alone.
     */
    @FormUrlEncoded
    @POST("deleteCartProduct")
    Call<BaseResponseDO> deleteCartProduct(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CartId") String cartId
    );

    /**
     * Posts AddressId without any CustomerUserId field.
     */
    @FormUrlEncoded
    @POST("deleteAddress")
    Call<BaseResponseDO> deleteAddress(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("AddressId") String addressId
    );

    // Places the order of the whole cart, to be paid in cash or online //
    @FormUrlEncoded
    @POST("orderPayment")
    Call<BaseResponseDO> orderPayment(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("AddressId") String addressId,
            @Field("PaymentMode") String paymentMode
    );

    /**
     * Returns one page of past orders. PageNo is an int and so is always in the body, while each
     * of the five String filters is left out of the body when it is null.
     */
    @FormUrlEncoded
    @POST("orderHistoryList")
    Call<BaseResponseDO> orderHistoryList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("Search") String search,
            @Field("PageNo") int pageNo,
            @Field("DeliveryStatus") String deliveryStatus,
            @Field("PaymentStatus") String paymentStatus,
            @Field("OrderDate") String orderDate,
            @Field("OtherFilter") String otherFilter
    );

    // An empty AddressId adds a new address; an id edits that address //
    @FormUrlEncoded
    @POST("addAddress")
    Call<BaseResponseDO> addAddress(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("AddressId") String addressId,
            @Field("BuildingName") String buildingName,
            @Field("RoadArea") String roadArea,
            @Field("Locality") String locality,
            @Field("City") String city,
            @Field("Pincode") String pincode,
            @Field("State") String state,
            @Field("Country") String country,
            @Field("ContactName") String contactName,
            @Field("ContactMobile") String contactMobile,
            @Field("AddressType") String addressType
    );

    /**
     * Checks a Pincode against one variant of one store's product. It uses the same Pincode field
     * name that addAddress posts.
     */
    @FormUrlEncoded
    @POST("productPincodeVerification")
    Call<BaseResponseDO> productPincodeVerification(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("StoreId") String storeId,
            @Field("ProductId") String productId,
            @Field("ProductVariantId") String productVariantId,
            @Field("Pincode") String pincode
    );

    // What the payment gateway answered for an order //
    @FormUrlEncoded
    @POST("sendOrderPaymentStatus")
    Call<BaseResponseDO> sendPaymentStatus(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("AddressId") String addressId,
            @Field("TransactionId") String transactionId,
            @Field("PaymentStatus") String paymentStatus,
            @Field("Message") String message,
            @Field("OrderId") String orderId
    );

}
