/*
 * Declares Retrofit endpoints for challenges: listing, the paged board, details, claps, deleting
 * posts and adding posts. Each method builds a form-encoded POST with the caller's Authorization
 * and Content-Type headers and returns an unexecuted Call of the shared BaseResponseDO wrapper,
 * which the caller must enqueue or execute. Paths are relative to the Retrofit base URL.
 */
package com.zaldeto.arccustomerapp.viewModel.challenges.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** C H A L L E N G E  I N T E R F A C E S                   ***************************************/

public interface ChallengeInterface {

    // To send the request for getting the challenge list //
    @FormUrlEncoded
    @POST("app_challenge/challenge-list/")
    Call<BaseResponseDO> challenegeList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    /**
     * PageNo is sent as the int's decimal text. isSelf is passed as a string, so its accepted
     * values are set by the server.
     */
    @FormUrlEncoded
    @POST("app_challenge/challenge-board/")
    Call<BaseResponseDO> challengeBoard(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ChallengeId") String challengeId,
            @Field("PageNo") int pageNo,
            @Field("isSelf") String isSelf
    );

    /**
     * Fetches one challenge, identified by ChallengeId, for the given customer.
     */
    @FormUrlEncoded
    @POST("app_challenge/challenge-details/")
    Call<BaseResponseDO> challengesDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ChallengeId") String challengeId
    );

    /**
     * A clap targets a post by PostId, not a challenge.
     */
    @FormUrlEncoded
    @POST("app_challenge/add-clap/")
    Call<BaseResponseDO> addClap(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PostId") String postId
    );

    /**
     * Uses the same fields as addClap, so only the path tells the two actions apart.
     */
    @FormUrlEncoded
    @POST("app_challenge/delete-challenge/")
    Call<BaseResponseDO> deleteChallengePost(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PostId") String postId
    );

    /**
     * The customerId parameter is still sent under the CustomerUserId field name. Retrofit omits
     * any field whose value is null.
     */
    @FormUrlEncoded
    @POST("app_challenge/add-challenge-post/")
    Call<BaseResponseDO> addChallengePost(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("ChallengeId") String challengeId,
            @Field("PostId") String postId,
            @Field("ImageLink") String imageLink,
            @Field("VideoLink") String videoLink,
            @Field("Description") String description
    );
}
