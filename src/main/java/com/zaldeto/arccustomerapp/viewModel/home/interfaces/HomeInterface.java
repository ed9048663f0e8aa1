package com.zaldeto.arccustomerapp.viewModel.home.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** H O M E   I N T E R F A C E S                              ***************************************/

public interface HomeInterface {

    // Which features and tabs this member's app shows, and whether an update is due //
    @FormUrlEncoded
    @POST("featuresCheck")
    Call<BaseResponseDO> featuresCheck(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DeviceType") String deviceType
    );

    // Everything the home page shows for the customer //
    @FormUrlEncoded
    @POST("homePage")
    Call<BaseResponseDO> homePage(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The page a member without a membership sees //
    @FormUrlEncoded
    @POST("newMemeberPage")
    Call<BaseResponseDO> newMemeberPage(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The dance/course home page //
    @FormUrlEncoded
    @POST("courseHomePage")
    Call<BaseResponseDO> courseHomePage(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // Trainers on the floor right now //
    @FormUrlEncoded
    @POST("getLiveTrainers")
    Call<BaseResponseDO> getLiveTrainers(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The service the customer picked in the "which service" alert //
    @FormUrlEncoded
    @POST("serviceAlert")
    Call<BaseResponseDO> serviceAlert(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ServiceId") int serviceId
    );

    // Records that the customer joined the live session(s) //
    @FormUrlEncoded
    @POST("joinSession")
    Call<BaseResponseDO> joinSession(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("session_ids") String sessionIds
    );

    // Uploads the customer's step count for a day //
    @FormUrlEncoded
    @POST("loadStepCount")
    Call<BaseResponseDO> loadStepCount(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("step_count") String stepCount,
            @Field("date") String date
    );

    // Logs a weight with the body measurements taken with it //
    @FormUrlEncoded
    @POST("addWeight")
    Call<BaseResponseDO> addWeight(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("weight_in_KG") String weight_in_KG,
            @Field("waist") String waist,
            @Field("hip") String hip,
            @Field("thigh") String thigh,
            @Field("calf") String calf,
            @Field("neck") String neck,
            @Field("shoulder") String shoulder,
            @Field("back_top") String back_top,
            @Field("chest") String chest,
            @Field("lower_abs") String lower_abs,
            @Field("weight_measure_date") String weight_measure_date,
            @Field("weight_measured_time") String weight_measured_time,
            @Field("body_fat") String body_fat,
            @Field("height") String height,
            @Field("resting_metabolism") String resting_metabolism,
            @Field("metabolic_age") String metabolic_age,
            @Field("fat_mass") String fat_mass,
            @Field("lean_bean_mass") String lean_bean_mass,
            @Field("body_fat_per_segment_rightarm") String body_fat_per_segment_rightarm,
            @Field("body_fat_per_segment_leftarm") String body_fat_per_segment_leftarm,
            @Field("body_fat_per_segment_rightleg") String body_fat_per_segment_rightleg,
            @Field("body_fat_per_segment_leftleg") String body_fat_per_segment_leftleg,
            @Field("mass_per_segment_rightarm") String mass_per_segment_rightarm,
            @Field("mass_per_segment_leftarm") String mass_per_segment_leftarm,
            @Field("mass_per_segment_rightleg") String mass_per_segment_rightleg,
            @Field("mass_per_segment_leftleg") String mass_per_segment_leftleg,
            @Field("lean_body_mass_per_segment_right_arm") String lean_body_mass_per_segment_right_arm,
            @Field("lean_body_mass_per_segment_left_arm") String lean_body_mass_per_segment_left_arm,
            @Field("lean_body_mass_per_segment_right_leg") String lean_body_mass_per_segment_right_leg,
            @Field("lean_body_mass_per_segment_left_leg") String lean_body_mass_per_segment_left_leg
    );

    // Deletes logged weight (or BMI) records; user_id tells which list //
    @FormUrlEncoded
    @POST("deleteWeight")
    Call<BaseResponseDO> deleteWeight(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("weight_ids") String weightIds,
            @Field("CustomerUserId") String customerUserId,
            @Field("user_id") String userId
    );

    // One page of the customer's logged weights //
    @FormUrlEncoded
    @POST("showWeightList")
    Call<BaseResponseDO> showWeightList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo
    );

    // One page of the customer's logged BMI values //
    @FormUrlEncoded
    @POST("showCustomerBmiList")
    Call<BaseResponseDO> showCustomerBmiList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo
    );

    // The customer's logged weights for the graph //
    @FormUrlEncoded
    @POST("showWeightGraphList")
    Call<BaseResponseDO> showWeightGraphList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The customer's logged BMI values for the graph //
    @FormUrlEncoded
    @POST("showBmiGraphList")
    Call<BaseResponseDO> showBmiGraphList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of the customer's goals //
    @FormUrlEncoded
    @POST("showGoalList")
    Call<BaseResponseDO> showGoalList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo
    );

    // The catalogue of goals to pick from //
    @POST("goalLists")
    Call<BaseResponseDO> goalLists(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType
    );

    // Adds a goal from the catalogue (its GoalId, as the goal dialog reports it) for the customer //
    @FormUrlEncoded
    @POST("addGoal")
    Call<BaseResponseDO> addGoal(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("GoalId") String goalId
    );

    // Deletes one of the customer's goals //
    @FormUrlEncoded
    @POST("deleteGoal")
    Call<BaseResponseDO> deleteGoal(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("GoalId") String goalId,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of sponsored feed cards //
    @FormUrlEncoded
    @POST("getSponsoredFeeds")
    Call<BaseResponseDO> getSponsoredFeeds(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") String pageNo
    );

    // Offers and products of a campaign //
    @FormUrlEncoded
    @POST("productOfferList")
    Call<BaseResponseDO> productOfferList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CampaignId") String campaignId
    );

    // Offers and products the customer redeemed in a campaign //
    @FormUrlEncoded
    @POST("redeemProductOfferList")
    Call<BaseResponseDO> redeemProductOfferList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CampaignId") String campaignId
    );

    // Personal-training programmes, filtered by category //
    @FormUrlEncoded
    @POST("getTorreRex")
    Call<BaseResponseDO> getTorreRex(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("Page") String page,
            @Field("CategoryId") String categoryId
    );

    // The open PT session requests of a subscription (its callers hand over the subscription id) //
    @FormUrlEncoded
    @POST("getRequestPTSessionList")
    Call<BaseResponseDO> getRequestPTSessionList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SubscriptionId") String subscriptionId
    );

    // The recorded or no-show sessions of a PT subscription (SessionType RECORDED / NO_SHOW) //
    @FormUrlEncoded
    @POST("getPtSubscriptionSessionList")
    Call<BaseResponseDO> getPtSubscriptionSessionList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SubscriptionId") String subscriptionId,
            @Field("SessionType") String sessionType
    );

    // Accepts or rejects a PT session request //
    @FormUrlEncoded
    @POST("acceptRejectPtSession")
    Call<BaseResponseDO> acceptRejectPtSession(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SessionId") String sessionId,
            @Field("Status") String status
    );

    // The customer's water intake between two dates (yyyy-MM-dd), with today's and the average //
    @FormUrlEncoded
    @POST("waterIntakeTracker")
    Call<BaseResponseDO> waterIntakeTracker(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("StartDate") String startDate,
            @Field("EndDate") String endDate
    );

    // Logs a quantity of water (litres) drunk on a date (dd/MM/yyyy) //
    @FormUrlEncoded
    @POST("logWaterIntake")
    Call<BaseResponseDO> logWaterIntake(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("Quantity") String quantity,
            @Field("Date") String date
    );
}
