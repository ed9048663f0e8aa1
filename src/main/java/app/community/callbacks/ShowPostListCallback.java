/*
 * Unlike the event-posting callbacks, this one answers a single listener. On status "success" the
 * untyped data is rebuilt into a CommunityPostListDO and passed to onPostsLoaded. A non-success
 * status, a thrown exception or a failed call each call onError, which carries no detail.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a page of a member's posts straight to owner.profileListener, as UserProfileCallback
 * does for the profile, so that listener must be set before the request is enqueued.
 */
public class ShowPostListCallback implements Callback<BaseResponseDO> {

    /**
     * Read on each completion, so the listener in place when the reply arrives is the one called.
     */
    public final CommunityRequests owner;

    public ShowPostListCallback(CommunityRequests communityRequests) {
        this.owner = communityRequests;
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // data arrives untyped; writing it back to JSON and parsing it as
                // CommunityPostListDO yields the typed page.
                CommunityPostListDO postList = gson.fromJson(gson.toJson(response.body().getData()), CommunityPostListDO.class);
                owner.profileListener.onPostsLoaded(postList);
            } else {
                owner.profileListener.onError();
            }
        } catch (Exception e) {
            // This also catches exceptions thrown by onPostsLoaded, so the listener can get
            // onPostsLoaded and then onError for one reply.
            owner.profileListener.onError();
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // onError runs before logging; the logged message may be null.
        owner.profileListener.onError();
        Logger.logError(t.getLocalizedMessage());
    }
}
