package com.zaldeto.arccustomerapp.viewModel.community.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/******************************** C O M M U N I T Y   I N T E R F A C E S                 ***************************************/

public interface CommunityInterface {

    // Unread community notifications and pending member requests of the user //
    @FormUrlEncoded
    @POST("communityNotificationCount")
    Call<BaseResponseDO> communityNotificationCount(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of the community feed //
    @FormUrlEncoded
    @POST("homePostList")
    Call<BaseResponseDO> homePostList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("PageNo") int pageNo,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of follow requests of the user with the given status //
    @FormUrlEncoded
    @POST("requestsClient")
    Call<BaseResponseDO> requestsClient(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo,
            @Field("StatusId") String statusId
    );

    // One page of the gym's members, searched by name //
    @FormUrlEncoded
    @POST("friendList")
    Call<BaseResponseDO> friendList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo,
            @Field("StatusId") String statusId,
            @Field("SearchKey") String searchKey
    );

    // One page of a member's posts (Type: post status to show), searched by text //
    @FormUrlEncoded
    @POST("showPostList")
    Call<BaseResponseDO> showPostList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("Type") String type,
            @Field("PageNo") int pageNo,
            @Field("SearchKey") String searchKey,
            @Field("CurrentUserId") String currentUserId,
            @Field("ClientId") String clientId
    );

    // Deletes one of the user's posts //
    @FormUrlEncoded
    @POST("deletePost")
    Call<BaseResponseDO> deletePost(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("PostId") String postId
    );

    // One page of a post's comments //
    @FormUrlEncoded
    @POST("postCommentList")
    Call<BaseResponseDO> postCommentList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("PostId") String postId,
            @Field("PageNo") int pageNo,
            @Field("CustomerUserId") String customerUserId
    );

    // One page of a member's followers, searched by name //
    @FormUrlEncoded
    @POST("followersClient")
    Call<BaseResponseDO> followersClient(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CurrentUserId") String currentUserId,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo,
            @Field("SearchKey") String searchKey
    );

    // One page of the members a member follows, searched by name //
    @FormUrlEncoded
    @POST("followingClient")
    Call<BaseResponseDO> followingClient(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CurrentUserId") String currentUserId,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo,
            @Field("SearchKey") String searchKey
    );

    // A member's community profile as seen by the current user //
    @FormUrlEncoded
    @POST("userProfile")
    Call<BaseResponseDO> userProfile(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("ClientId") String clientId,
            @Field("CurrentUserId") String currentUserId,
            @Field("DataType") String dataType,
            @Field("CampaignId") String campaignId
    );

    // Adds a comment to a post, or a reply when ParentId names a comment //
    @FormUrlEncoded
    @POST("addComment")
    Call<BaseResponseDO> addComment(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PostId") String postId,
            @Field("Comment") String comment,
            @Field("ParentId") String parentId
    );

    // Uploads a new video post: the text parts (CustomerUserId, VideoThumbnail, ThumbnailExtension, //
    // PostText, CampaignId) and the video file //
    @Multipart
    @POST("addPostVideoWithPartData")
    Call<BaseResponseDO> addPostVideoWithPartData(
            @Header("Authorization") String authorization,
            @PartMap Map<String, RequestBody> partMap,
            @Part MultipartBody.Part file
    );

    // Reports a post //
    @FormUrlEncoded
    @POST("reportPost")
    Call<BaseResponseDO> reportPost(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("PostId") String postId,
            @Field("CustomerUserId") String customerUserId
    );

    // Accepts (StatusId 1) or rejects (0) the follow request of the given member //
    @FormUrlEncoded
    @POST("receivedRequest")
    Call<BaseResponseDO> receivedRequest(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("RequestUserId") String requestUserId,
            @Field("StatusId") int statusId
    );

    // Likes or unlikes a post (the server toggles); the post's author and type go along //
    @FormUrlEncoded
    @POST("likePost")
    Call<BaseResponseDO> likePost(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("PostId") String postId,
            @Field("CustomerUserId") String customerUserId,
            @Field("PostUserType") String postUserType,
            @Field("PostUserId") String postUserId
    );

    // Sends, or withdraws, a follow request to a member //
    @FormUrlEncoded
    @POST("sendRequest")
    Call<BaseResponseDO> sendRequest(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("RequestUserId") String requestUserId
    );

    // One page of the members who liked a post, searched by name //
    @FormUrlEncoded
    @POST("postLikeClient")
    Call<BaseResponseDO> postLikeClient(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CurrentUserId") String currentUserId,
            @Field("PostId") String postId,
            @Field("PageNo") int pageNo,
            @Field("SearchKey") String searchKey
    );

    // Stops following a member //
    @FormUrlEncoded
    @POST("unfriendRequest")
    Call<BaseResponseDO> unfriendRequest(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CurrentUserId") String currentUserId,
            @Field("CustomerUserId") String customerUserId
    );

    // Deletes one of the user's comments or replies //
    @FormUrlEncoded
    @POST("deletePostComment")
    Call<BaseResponseDO> deletePostComment(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CommentId") String commentId
    );

    // Reports a comment or reply //
    @FormUrlEncoded
    @POST("reportPostComment")
    Call<BaseResponseDO> reportPostComment(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CommentId") String commentId
    );

    // One post, as a one-post page //
    @FormUrlEncoded
    @POST("postDetails")
    Call<BaseResponseDO> postDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PostId") String postId
    );

    // One page of the user's community notifications //
    @FormUrlEncoded
    @POST("communityNotification")
    Call<BaseResponseDO> communityNotification(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo
    );

    // The members the user referred, searched by name //
    @FormUrlEncoded
    @POST("myReferralList")
    Call<BaseResponseDO> myReferralList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SearchKey") String searchKey
    );
}
