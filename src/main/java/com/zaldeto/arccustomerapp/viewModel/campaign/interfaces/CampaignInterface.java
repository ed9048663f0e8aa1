package com.zaldeto.arccustomerapp.viewModel.campaign.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** C A M P A I G N   I N T E R F A C E S                 ***************************************/

public interface CampaignInterface {

    // Coin balance and the paged coin history of a campaign; empty dates mean no filter //
    @FormUrlEncoded
    @POST("campaignCustomerPoints")
    Call<BaseResponseDO> campaignCustomerPoints(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CampaignId") String campaignId,
            @Field("PageNo") int pageNo,
            @Field("StartDate") String startDate,
            @Field("EndDate") String endDate
    );

    // Coins earned per activity on one date //
    @FormUrlEncoded
    @POST("campaignEarnedPointStatus")
    Call<BaseResponseDO> campaignEarnedPointStatus(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CampaignId") String campaignId,
            @Field("Date") String date
    );

    @FormUrlEncoded
    @POST("campaignLeaderBoard")
    Call<BaseResponseDO> campaignLeaderBoard(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CampaignId") String campaignId,
            @Field("PageNo") int pageNo
    );

    @FormUrlEncoded
    @POST("campaignWinner")
    Call<BaseResponseDO> campaignWinner(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CampaignId") String campaignId
    );

    // A reward product of the campaign shop //
    @FormUrlEncoded
    @POST("productDetails")
    Call<BaseResponseDO> productDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ProductId") String productId,
            @Field("DeviceType") String deviceType
    );

    // Redeems the product with the customer's coins //
    @FormUrlEncoded
    @POST("claimProduct")
    Call<BaseResponseDO> claimProduct(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ProductId") String productId
    );
}
