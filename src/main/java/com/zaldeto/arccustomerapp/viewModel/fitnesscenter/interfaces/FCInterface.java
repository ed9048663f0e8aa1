/*
 * Declares the Retrofit calls for the fitness center: center info and terms, memberships and
 * subscriptions with their payment, check-in and check-out, offers, trainers with their batches
 * and ratings, and traffic. Every method returns an unexecuted Call<BaseResponseDO>, takes the
 * caller's Authorization and Content-Type headers, and resolves its path against the Retrofit base
 * URL. getFCList and getFCOffer carry no @FormUrlEncoded because Retrofit rejects a form-encoded
 * method that has no @Field. checkin, autoCheckin and checkout all post an FcValue.
 * sendPaymentStatus here posts to a different path from the methods of the same name in the course
 * and ecommerce interfaces.
 */
package com.zaldeto.arccustomerapp.viewModel.fitnesscenter.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** F I T N E S S   C E N T E R   I N T E R F A C E S       ***************************************/

public interface FCInterface {

    // Fitness center name, logo, location, login type and terms //
    @FormUrlEncoded
    @POST("getFitnessCenterInfo")
    Call<BaseResponseDO> getFitnessCenterInfo(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The fitness centers a universal build can be set up for; sent before any api key is chosen //
    @POST("getFCList")
    Call<BaseResponseDO> getFCList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType
    );

    // Records that the customer accepted the terms of the given type and version //
    @FormUrlEncoded
    @POST("acceptTerms")
    Call<BaseResponseDO> acceptTerms(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("TermsId") String termsId,
            @Field("TermsVersion") String termsVersion
    );

    /**
     * Selects terms by TermsType. acceptTerms posts a TermsId and a TermsVersion rather than the
     * type, so a caller that accepts terms needs those two values for the terms it showed.
     */
    @FormUrlEncoded
    @POST("getTerms")
    Call<BaseResponseDO> getTerms(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("TermsType") String termsType
    );

    /**
     * Posts CategoryId, TrainerId and BatchId without any CustomerUserId. Any filter passed as
     * null is left out of the body.
     */
    @FormUrlEncoded
    @POST("getFCMemberShips")
    Call<BaseResponseDO> getFCMemberShips(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CategoryId") String categoryId,
            @Field("TrainerId") String trainerId,
            @Field("BatchId") String batchId
    );

    /**
     * Its Java parameters come in the order TrainerId then CategoryId, the reverse of
     * getFCMemberShips. Because both are Strings, swapping them at a call site still compiles.
     */
    @FormUrlEncoded
    @POST("getFCMemberShipsCategory")
    Call<BaseResponseDO> getFCMemberShipsCategory(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("TrainerId") String trainerId,
            @Field("CategoryId") String categoryId
    );

    /**
     * Every value is a String, the amount and length included. The signature fixes no format for
     * StartDate.
     */
    @FormUrlEncoded
    @POST("addSubscription")
    Call<BaseResponseDO> addSubscription(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SubscriptionAmount") String subscriptionAmount,
            @Field("SubscriptionType") String subscriptionType,
            @Field("SubscriptionLength") String subscriptionLength,
            @Field("SubscriptionTxnId") String subscriptionTxnId,
            @Field("SubscriptionPlan") String subscriptionPlan,
            @Field("SubscriptionMode") String subscriptionMode,
            @Field("StartDate") String startDate
    );

    /**
     * Posts only the customer and FcValue. checkoutDetails takes a CheckInId and a FitnessCenterId
     * as separate fields.
     */
    @FormUrlEncoded
    @POST("checkout")
    Call<BaseResponseDO> checkout(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("FcValue") String fcValue
    );

    /**
     * Posts QrValue with FcValue. autoCheckin posts IsAuto in place of QrValue.
     */
    @FormUrlEncoded
    @POST("checkin")
    Call<BaseResponseDO> checkin(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("QrValue") String qrValue,
            @Field("FcValue") String fcValue
    );

    /**
     * Sends the same FcValue as checkin, with the String IsAuto instead of a QrValue.
     */
    @FormUrlEncoded
    @POST("autoCheckin")
    Call<BaseResponseDO> autoCheckin(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("IsAuto") String isAuto,
            @Field("FcValue") String fcValue
    );

    // Sends no form fields, so the call is not form encoded //
    @POST("getFCOffer")
    Call<BaseResponseDO> getFCOffer(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType
    );

    /**
     * Posts OfferId and RepCode for the customer. getFCOffer sends no customer field at all.
     */
    @FormUrlEncoded
    @POST("claimTrainerOffer")
    Call<BaseResponseDO> claimTrainerOffer(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("OfferId") String offerId,
            @Field("RepCode") String repCode
    );

    @FormUrlEncoded
    @POST("getAllTrainers")
    Call<BaseResponseDO> getAllTrainers(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("Filter") String filter,
            @Field("Type") String type,
            @Field("City") String city
    );

    /**
     * Fetches one trainer by TrainerId. getClientTransformations also posts a TrainerId, whereas
     * getBatchList names its trainer field TrainerUserId.
     */
    @FormUrlEncoded
    @POST("getTrainer")
    Call<BaseResponseDO> getTrainer(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("TrainerId") String trainerId
    );

    /**
     * Posts TrainerUserId alone, with no CustomerUserId. This field name differs from the
     * TrainerId used by the other trainer calls.
     */
    @FormUrlEncoded
    @POST("getBatchList")
    Call<BaseResponseDO> getBatchList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("TrainerUserId") String trainerUserId
    );

    /**
     * Rating is sent as a String. The center is posted as CenterId, whereas checkoutDetails names
     * the same kind of field FitnessCenterId.
     */
    @FormUrlEncoded
    @POST("postTrainerRating")
    Call<BaseResponseDO> postTrainerRating(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("TrainerId") String trainerId,
            @Field("Rating") String rating,
            @Field("CenterId") String centerId
    );

    /**
     * Takes only CustomerUserId. getCustomerSubscriptionDetail identifies a subscription by
     * MembershipId, while orderSummary and sendPaymentStatus post a SubscriptionId.
     */
    @FormUrlEncoded
    @POST("getCustomerSubscriptions")
    Call<BaseResponseDO> getCustomerSubscriptions(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * MembershipPlanId, TrainerId, CouponCode and SubscriptionId are each dropped from the body
     * when null, so the same call can be made with or without a coupon.
     */
    @FormUrlEncoded
    @POST("orderSummary")
    Call<BaseResponseDO> orderSummary(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("MembershipPlanId") String membershipPlanId,
            @Field("TrainerId") String trainerId,
            @Field("CouponCode") String couponCode,
            @Field("SubscriptionId") String subscriptionId
    );

    /**
     * Fetches one of the customer's subscriptions by MembershipId.
     */
    @FormUrlEncoded
    @POST("getCustomerSubscriptionDetail")
    Call<BaseResponseDO> getCustomerSubscriptionDetail(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("MembershipId") String membershipId
    );

    /**
     * Posts only CustomerUserId, exactly like getTrafficDetails; the two calls differ only in
     * path.
     */
    @FormUrlEncoded
    @POST("getTraffic")
    Call<BaseResponseDO> getTraffic(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * Sends the same single field as getTraffic, so only the path tells the two requests apart.
     */
    @FormUrlEncoded
    @POST("getTrafficDetails")
    Call<BaseResponseDO> getTrafficDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * PerformancePass is posted as a String along with CheckInId and FitnessCenterId, and a null
     * value for any of them is omitted from the body.
     */
    @FormUrlEncoded
    @POST("checkoutDetails")
    Call<BaseResponseDO> checkoutDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CheckInId") String checkInId,
            @Field("FitnessCenterId") String fitnessCenterId,
            @Field("PerformancePass") String performancePass
    );

    // What the payment gateway answered for a subscription or installment payment //
    @FormUrlEncoded
    @POST("sendSubscriptionPaymentStatus")
    Call<BaseResponseDO> sendPaymentStatus(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SubscriptionId") String subscriptionId,
            @Field("TransactionId") String transactionId,
            @Field("TransactionNo") String transactionNo,
            @Field("PaymentStatus") String paymentStatus,
            @Field("Message") String message,
            @Field("BatchId") String batchId,
            @Field("StartDate") String startDate,
            @Field("ClassAttend") String classAttend
    );

    // The fitness center's notices, for its info screen //
    @FormUrlEncoded
    @POST("getNotices")
    Call<BaseResponseDO> getNotices(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The fitness center's rules, for its info screen //
    @FormUrlEncoded
    @POST("getRules")
    Call<BaseResponseDO> getRules(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The client transformations (testimonials) of a trainer //
    @FormUrlEncoded
    @POST("getClientTransformations")
    Call<BaseResponseDO> getClientTransformations(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("TrainerId") String trainerId
    );
}
