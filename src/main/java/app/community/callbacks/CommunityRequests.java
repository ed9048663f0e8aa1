/*
 * Builds community API requests and enqueues each one with its own callback, which is constructed
 * with this instance. Most methods first read the current user id from Preferences, then pass it
 * with Constants.appApiKey and, for form requests, Constants.formContentType. Replies come back on
 * the callbacks, not on the caller. Most callbacks post result events or report errors against the
 * static context. UserProfileCallback instead calls this instance's profileListener, so that field
 * must be set before the reply arrives.
 */
package app.community.callbacks;

import android.content.Context;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import app.network.RetrofitProvider;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Constants;
import app.util.Preferences;
import com.zaldeto.arccustomerapp.viewModel.community.interfaces.CommunityInterface;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CommunityRequests {

    /**
     * Created once when the class loads and shared by every instance, so all community calls go
     * through the same Retrofit service.
     */
    public static CommunityInterface api = RetrofitProvider.getRetrofit().create(CommunityInterface.class);
    /**
     * Only some request kinds keep their Call here. Each new fetch of that kind overwrites the
     * previous reference, so the fields hold only the most recent call, shared across all
     * instances.
     */
    public static Call<BaseResponseDO> requestsCall, friendListCall,addPostVideoCall;
    public static Call<BaseResponseDO> followersCall, followingCall,postLikeCall,unfriendCall;
    /**
     * Static and overwritten by every constructor call, so the callbacks report errors against
     * whichever context created the most recent instance.
     */
    public static Context context;
    /**
     * Not assigned in this class; callers set these fields. UserProfileCallback calls
     * profileListener directly.
     */
    public FeedListener feedListener;
    public ProfileListener profileListener;

    public CommunityRequests(Context context) {
        CommunityRequests.context = context;
    }

    public void fetchNotificationCount(){
        // A missing stored user id falls back to "0", which is then sent as the user id. Most
        // requests below repeat this lookup.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.communityNotificationCount(Constants.appApiKey, Constants.formContentType,userId )
                .enqueue(new NotificationCountCallback(this));
    }
    public void fetchHomePosts(int pageNo) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.homePostList(Constants.appApiKey, Constants.formContentType, pageNo, userId)
                .enqueue(new HomePostListCallback(this));
    }
    public void fetchRequests(int pageNo, String statusId) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        // Stored before enqueueing, so the static field already refers to the in-flight call.
        requestsCall = api.requestsClient(Constants.appApiKey, Constants.formContentType, userId, pageNo, statusId);

        requestsCall.enqueue(new RequestsCallback(this));
    }
    public void fetchFriends(int pageNo, String statusId, String searchKey) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        friendListCall = api.friendList(Constants.appApiKey, Constants.formContentType, userId, pageNo, statusId, searchKey);

        friendListCall.enqueue(new FriendListCallback(this));
    }
    public void showPosts(int pageNo, String searchKey, String type, String clientId) {
        String curUserId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.showPostList(Constants.appApiKey, Constants.formContentType, type, pageNo, searchKey, curUserId, clientId)
                .enqueue(new ShowPostListCallback(this));
    }
    /**
     * Sends only the post id and does not attach the stored user id.
     */
    public void deletePost(String postId) {
        api.deletePost(Constants.appApiKey, Constants.formContentType, postId)
                .enqueue(new DeletePostCallback(this));
    }
    public void fetchComments(String postId, int pageNo) {

        api.postCommentList(Constants.appApiKey, Constants.formContentType, postId, pageNo, Preferences.getInstance().getString(Preferences.userId, "0"))
                .enqueue(new CommentListCallback(this));
    }
    public void fetchFollowers(String customerUserId, int pageNo, String searchKey) {

        String curUserId = Preferences.getInstance().getString(Preferences.userId, "0");

        followersCall = api.followersClient(Constants.appApiKey, Constants.formContentType, curUserId, customerUserId, pageNo, searchKey);

        followersCall.enqueue(new FollowersCallback(this));
    }
    public void fetchUserProfile(String clientId, String dataType) {

        String curUserId = Preferences.getInstance().getString(Preferences.userId, "0");

        // Own profile in the main app is looked up by the customer id instead of the user id
        if (clientId.equals(curUserId)) {
            // Only when clientId equals the stored id and the package name matches are both ids
            // re-read from Preferences. Otherwise clientId and curUserId are sent as given.
            if (AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                curUserId = Preferences.getInstance().getString(Preferences.userId, "0");
                clientId = Preferences.getInstance().getString(Preferences.userId, "0");
            }
        }
        // dataType and Constants.lastFcValue are passed straight through. The reply is converted
        // by UserProfileCallback and delivered to profileListener.
        api.userProfile(Constants.appApiKey, Constants.formContentType, clientId, curUserId, dataType, Constants.lastFcValue)
                .enqueue(new UserProfileCallback(this));
    }

    /**
     * In the code shown, only UserProfileCallback calls this interface: onProfileLoaded on success
     * and onError for every other outcome.
     */
    public interface ProfileListener {
        void onProfileLoaded(ClientProfileDO profile);
        void onClientsLoaded(CommunityClientListDO clientList);

        void onPostsLoaded(CommunityPostListDO postList);

        void onError();
    }
    public interface FeedListener {
        void onPostLoaded(CommunityPostListDO.AllPost post);

        void onEmpty();

        void onComplete();
    }
    public void addComment(String postId, String comment, String parentId) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.addComment(Constants.appApiKey, Constants.formContentType, userId, postId, comment, parentId)
                .enqueue(new AddCommentCallback(this));
    }
    /**
     * Builds a multipart upload. Each text field becomes its own form-data part keyed by the names
     * below, and the video travels as the separate part argument.
     */
    public void addPostVideo(String videoThumbnail,
                                    String thumbnailExtension,
                                    String postText,
                                    MultipartBody.Part part)
    {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");


        // RequestBody.create needs non-null text, so userId, videoThumbnail, thumbnailExtension
        // and postText must not be null. Only the campaign id below is guarded.
        RequestBody customerUserIdBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), userId);
        RequestBody videoThumbnailBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), videoThumbnail);
        RequestBody thumbnailExtensionBody = RequestBody
                .create(MediaType.parse("multipart/form-data"),thumbnailExtension );
        RequestBody postTextBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), postText);
        // A null Constants.lastFcValue is sent as an empty string instead of failing the body
        // creation.
        RequestBody campaignIdBody = RequestBody
                .create(MediaType.parse("multipart/form-data"), Constants.lastFcValue == null ? "" :Constants.lastFcValue);


        // Each key becomes the name of a separate part, so the HashMap's iteration order does not
        // affect the request.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("CustomerUserId", customerUserIdBody);
        map.put("VideoThumbnail", videoThumbnailBody);
        map.put("ThumbnailExtension", thumbnailExtensionBody);
        map.put("PostText", postTextBody);
        map.put("CampaignId", campaignIdBody);
        // Set before the call is made, so the flag is already true while the upload is queued;
        // nothing in this method resets it.
        AppApplication.videoUploadInProgress = true;
        // Unlike the form requests, no formContentType is passed here; the multipart body carries
        // its own content type.
        addPostVideoCall = api.addPostVideoWithPartData(Constants.appApiKey, map, part);
        addPostVideoCall.enqueue(new AddVideoPostCallback(this));
    }
    public void reportPost(String postId) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.reportPost(Constants.appApiKey, Constants.formContentType, postId, userId)
                .enqueue(new ReportPostCallback(this));
    }

    /**
     * Parameters come as statusId then pageNo, the reverse of fetchRequests, and are forwarded in
     * that order.
     */
    public void fetchReceivedRequests(String statusId, int pageNo) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.receivedRequest(Constants.appApiKey, Constants.formContentType, userId, statusId, pageNo).enqueue(new ReceivedRequestCallback(this));
    }

    public void fetchFollowing(String customerUserId, int pageNo, String searchKey) {

        String followingUserId = Preferences.getInstance().getString(Preferences.userId, "0");

        followingCall = api.followingClient(Constants.appApiKey, Constants.formContentType, followingUserId, customerUserId, pageNo, searchKey);
        followingCall.enqueue(new FollowingCallback(this));
    }
    /**
     * status, postId and type are forwarded unchanged. PostLikeCallback posts the outcome as a
     * PostLikeDO event.
     */
    public void likePost(String status, String postId, String type) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.likePost(Constants.appApiKey, Constants.formContentType, status, userId, postId, type).enqueue(new PostLikeCallback(this));
    }
    public void sendRequest(String customerUserId) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");

        api.sendRequest(Constants.appApiKey, Constants.formContentType, userId, customerUserId).enqueue(new SendRequestCallback(this));
    }
    public void fetchPostLikes(String postId, int pageNo, String searchKey) {

        String curUserId = Preferences.getInstance().getString(Preferences.userId, "0");

        postLikeCall = api.postLikeClient(Constants.appApiKey, Constants.formContentType, curUserId, postId, pageNo, searchKey);
        postLikeCall.enqueue(new PostLikeClientCallback(this));
    }
    /**
     * customerId is sent after the current user's id, which is read from Preferences as in the
     * other requests.
     */
    public void unfriend(String customerId) {
        String curUserId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.unfriendRequest(Constants.appApiKey, Constants.formContentType, curUserId, customerId).enqueue(new UnfriendCallback(this));
    }

}
