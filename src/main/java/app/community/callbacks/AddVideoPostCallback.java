/*
 * Finishes a video post upload and reports the outcome to owner.feedListener. A success status
 * turns the data into a CommunityPostListDO.AllPost for onPostLoaded. Cancellation, a non-success
 * status, an exception or any other transport failure each lead to onEmpty or onComplete.
 * AppApplication.videoUploadInProgress is reset before any listener call.
 */
package app.community.callbacks;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import app.util.Logger;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends a video post upload: the new post goes to owner.feedListener.onPostLoaded, a cancelled
 * upload to onEmpty and any failure to onComplete. Each path clears the upload-in-progress flag.
 */
public class AddVideoPostCallback implements Callback<BaseResponseDO> {

    public final CommunityRequests owner;

    public AddVideoPostCallback(CommunityRequests communityRequests) {
        this.owner = communityRequests;
    }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // The flag is reset before anything that can throw, so it drops even if reading the body
        // fails.
        AppApplication.videoUploadInProgress = false;
        try {
            Logger.logError(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The generic data is round-tripped through JSON to get a typed post.
                CommunityPostListDO.AllPost post = gson.fromJson(gson.toJson(response.body().getData()), CommunityPostListDO.AllPost.class);
                owner.feedListener.onPostLoaded(post);
            } else {
                owner.feedListener.onComplete();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
            // This is also reached if onPostLoaded throws, so the listener can receive onComplete
            // after onPostLoaded.
            owner.feedListener.onComplete();
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        AppApplication.videoUploadInProgress = false;
        Logger.logError(t.getLocalizedMessage());
        // A cancelled call also arrives through onFailure; isCanceled separates cancellation
        // (onEmpty) from a real error (onComplete).
        if (call.isCanceled())
            owner.feedListener.onEmpty();
        else
            owner.feedListener.onComplete();
    }
}
