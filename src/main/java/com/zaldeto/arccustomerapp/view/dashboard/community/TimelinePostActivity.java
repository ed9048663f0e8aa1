/*
 * Loads the signed-in user's posts page by page through CommunityRequests.showPosts, with this
 * activity set as the request's ProfileListener so that each page arrives in onPostsLoaded rather
 * than on the EventBus. Like, delete and report start from the adapter's row callback, which
 * records the row in selectedPosition and the action in pendingAction first. Their answers arrive
 * as EventBus events that update or remove that row. Delete and report both end in
 * removeSelectedPost, and a failed page load offers a retry of the same page.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.community.adapters.PostListAdapter;
import app.community.callbacks.CommunityRequests;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.util.ViewActionListener;

/**
 * The user's own community timeline: every post they made, whatever its review status, paged by
 * scrolling; posts can be liked, deleted or reported here.
 */
public class TimelinePostActivity extends AppCompatActivity implements View.OnClickListener, CommunityRequests.ProfileListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle, emptyText;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public SpinKitView loadMore;
    public PostListAdapter postAdapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<CommunityPostListDO.AllPost> posts = new ArrayList<>();
    public CommunityPostListDO postList = new CommunityPostListDO();
    /**
     * page is the last page asked for. totalPostCount is the server's total, where paging stops.
     * selectedPosition is the row whose action answer is awaited.
     */
    public int page = 1, totalPostCount, selectedPosition;
    public String pendingAction = "", userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_timeline_post);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        emptyText = findViewById(R.id.emptyText);
        scrollView = findViewById(R.id.scrollView);
        recyclerView = findViewById(R.id.recyclerView);
        loadMore = findViewById(R.id.loadMore);
        backButton.setOnClickListener(this);
        AppUtils.applyBoldTypeface(this, navBarTitle);
        AppUtils.applyRegularTypeface(this, emptyText);
        AppUtils.hideViews(emptyText, loadMore);
        // When no user id is stored, "0" is sent as the user id.
        userId = Preferences.getInstance().getString(Preferences.userId, "0");

        postAdapter = new PostListAdapter(this, posts, new ViewActionListener() {
            @Override
            public void onItemAction(View v, int position, String action, int value) {
                // Recorded before the request so the event handlers know which row to update or
                // remove.
                selectedPosition = position;
                pendingAction = action;
                CommunityPostListDO.AllPost post = posts.get(position);
                CommunityRequests communityRequests = new CommunityRequests(TimelinePostActivity.this);
                // A like shows no wait dialog; the row changes when the PostLikeDO event arrives.
                if (action.equalsIgnoreCase("likePost")) {
                    communityRequests.likePost(post.getPostId(), post.getUserType(), post.getUserId());
                } else if (action.equalsIgnoreCase("deletePost")) {
                    // Delete and report block with the wait dialog until their answer or a
                    // matching error closes it.
                    AppUtils.showPleaseWait(TimelinePostActivity.this);
                    communityRequests.deletePost(post.getPostId());
                } else if (action.equalsIgnoreCase("reportPost")) {
                    AppUtils.showPleaseWait(TimelinePostActivity.this);
                    communityRequests.reportPost(post.getPostId());
                }
            }

            @Override
            public void onItemActionText(View v, String actionName, String actionMsg) {
            }
        }, "clientProfile");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(postAdapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View content = v.getChildAt(v.getChildCount() - 1);
                // The bottom is reached when scrollY is at least content height minus viewport
                // height, counted only while scrolling down.
                if (content != null && scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                    int lastItem = layoutManager.getItemCount();
                    // Example: 10 of 25 posts are held and rows 4 to 9 are on screen. Then 6 + 4 =
                    // 10 reaches 10, so page 2 is requested.
                    if (lastItem < totalPostCount && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= lastItem) {
                        page = page + 1;
                        loadPosts();
                    }
                }
            }
        });
        loadPosts();
    }

    public final void loadPosts() {
        // Page 1 blocks with a progress dialog; later pages show the spinner under the list.
        if (page == 1)
            AppUtils.showProgressDialog(this, "Please wait...", true);
        else
            AppUtils.showViews(loadMore);
        CommunityRequests communityRequests = new CommunityRequests(this);
        // The listener is set before the call, so the loaded page comes back to onPostsLoaded.
        communityRequests.profileListener = this;
        // An empty type asks for the posts of every status, as on the user's own profile.
        communityRequests.showPosts(page, "", "", userId);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton)
            finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onPostsLoaded(CommunityPostListDO postListDO) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMore);
        try {
            postList = postListDO;
            // An empty later page is ignored; only an empty first page shows the empty message.
            if (postListDO.getAllPost().size() == 0) {
                if (page == 1) {
                    AppUtils.hideViews(recyclerView);
                    AppUtils.showViews(emptyText);
                    emptyText.setText("You have not posted anything yet.");
                }
            } else {
                AppUtils.hideViews(emptyText);
                AppUtils.showViews(recyclerView);
                // Parsed before the posts are added, so a non-numeric total reaches the catch
                // without adding any rows.
                totalPostCount = Integer.parseInt(postListDO.getTotalCount());
                posts.addAll(postListDO.getAllPost());
                postAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onProfileLoaded(ClientProfileDO profile) {
    }

    @Override
    public void onClientsLoaded(CommunityClientListDO clientList) {
    }

    @Override
    public void onError() {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMore);
        // Retry calls loadPosts with page unchanged, so a failed later page is asked for again
        // rather than page 1.
        AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPosts();
            }
        });
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO postLike) {
        // The selected row takes the like state, stored as text, and its new count from the
        // answer.
        try {
            posts.get(selectedPosition).setLikedPost(String.valueOf(postLike.getIsLiked()));
            posts.get(selectedPosition).setLikesCount(postLike.getLikesCount());
            postAdapter.notifyItemChanged(selectedPosition);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO postReport) {
        // A reported post leaves this list at once, the same as a deleted one.
        removeSelectedPost();
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        // Only the answer to a pending delete removes a post; other screens post this type too.
        if (pendingAction.equalsIgnoreCase("deletePost"))
            removeSelectedPost();
    }

    /**
     * Removes the row at selectedPosition and lowers the total by one, so the paging check stays
     * in step with the server's count. It shows the empty message once no rows remain. Clearing
     * pendingAction keeps a later BaseResponseDO from removing another row.
     */
    public final void removeSelectedPost() {
        AppUtils.dismissProgressDialog(this);
        pendingAction = "";
        try {
            posts.remove(selectedPosition);
            postAdapter.notifyDataSetChanged();
            totalPostCount = totalPostCount - 1;
            if (posts.size() == 0) {
                AppUtils.hideViews(recyclerView);
                AppUtils.showViews(emptyText);
                emptyText.setText("You have not posted anything yet.");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Errors tagged with other class names are left to their own screens.
        if (error.getClassName().equals(TimelinePostActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, error.getMessage(), 0);
        }
    }
}
