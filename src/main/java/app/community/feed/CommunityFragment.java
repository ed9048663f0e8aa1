/*
 * Community feed screen that loads paged posts through CommunityRequests and receives every answer
 * as an EventBus event, which the onSuccessEvent overloads apply to the shared posts and clients
 * lists and their adapters. The feed sits in a RecyclerView inside a NestedScrollView, and a
 * bottom sheet lists the users who liked a post. requestApi starts each network action, and the
 * subscribers only act while the fragment is registered between onStart/onResume and
 * onPause/onStop. onResume also applies the single pending post change that other screens leave in
 * AppApplication static fields. The fragment also drives a video upload progress panel and a
 * chained sequence of one-time tooltips.
 */
package app.community.feed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityNotificationCountDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.model.community.PostUploadDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.community.AddCommunityPostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityNotificationActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.FriendListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.community.adapters.ClientListAdapter;
import app.community.adapters.PostListAdapter;
import app.community.callbacks.CommunityRequests;
import app.tracking.ProgressRequestBody;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

/**
 * The fragment is its own click, filter, refresh, upload-progress and feed listener, so the
 * callbacks below all work on the same fields.
 */
public class CommunityFragment extends Fragment implements View.OnClickListener,
        FilterDialogFragment.FilterSelectionListener,
        SwipeRefreshLayout.OnRefreshListener,
        ProgressRequestBody.ProgressListener, CommunityRequests.FeedListener {

    // UI Variables
    public NestedScrollView scrollView;
    /**
     * Views are bound in onCreateView; any method that reaches one before then meets a null
     * reference, and most such paths end in a caught, logged exception.
     */
    public TextView navBarTitle, noDataLabel, newPostLabel, noClientLabel, bottomSheetTitleText,
            memberRequestCountText, notificationCountText, uploadProgressText, dismissUploadText, goToTimelineText;
    public ImageView addPostImg, bottomSheetCancelImg, friendBtn, notificationImg, timelineImg, postUploadCancelImg, postUploadImg;
    public RelativeLayout addPostRelative, notificationRelative, friendRelative, uploadingLayout, uploadProgressLayout;
    public SpinKitView loadMorePostSpinner, loadMoreClientSpinner;
    public LinearLayout bottomSheetContainer, uploadButtonLayout;
    public RecyclerView postRecyclerView, clientListRecyclerView;
    public NestedScrollView bottomScrollView;
    public TextInputLayout searchClientInputLayout;
    public EditText searchClientEditText;
    public BottomSheetBehavior bottomSheetBehavior;
    public ProgressBar uploadProgressBar;
    // Others
    public ClientListAdapter clientAdapter;
    public PostListAdapter postAdapter;
    public LinearLayoutManager postLayoutManager, clientLayoutManager;
    public FragmentListener listener;
    public Intent launchIntent;
    public guide.tour.showcase.view.ShowcaseView helper;
    // Variables
    public int requestCode = 10, totalClients, selectedPosition, pageNumber, totalPostCount, postType = 0,
    clientPage = 1, tipIndex = 0;
    /**
     * apiMode records the last action this class started; the handler for plain base responses
     * only acts when it equals deletePost.
     */
    public String searchText = "", apiMode = "", filterKeyword, filterLocation, sortBy, filterType, statusFilter;
    public ArrayList<CommunityPostListDO.AllPost> posts;
    public ArrayList<CommunityClientListDO.AllClient> clients;
    /**
     * Static, so the flag is shared by every instance of this fragment. It is true from
     * onStart/onResume until onPause/onStop.
     */
    public static boolean isResumed = false;
    /**
     * Holds the most recent page response; its total-count string is what later inserts and
     * removals increment or decrement.
     */
    public CommunityPostListDO postList;
    public ArrayList<String> filterOptions;
    public boolean isTipShowing = false;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout relativeHeader;
    public CoordinatorLayout mainContainer;

    /**
     * Sets every paging counter to page 1 and every filter string to empty. posts gets a list
     * here, and onCreateView replaces that list again before any adapter is built.
     */
    public CommunityFragment() {
        // Required public constructor
        filterOptions = new ArrayList<String>();
        filterKeyword = "";
        filterLocation = "";
        pageNumber = 1;
        statusFilter = "";
        postType = 0;
        clientPage = 1;
        sortBy = "";
        filterType = "";
        posts = new ArrayList<>();
    }

    /**
     * Each call builds a new CommunityRequests for the host activity and picks the request by a
     * case-insensitive match on action; an action not matched does nothing. The parameter names do
     * not fix their meaning: for likePost, filterType, filterLocation and filterKeywordAPI go to
     * likePost in that order, while deletePost, reportPost and postLikeList use filterType as
     * their first value. Any exception, such as a view that is not yet bound, is logged and the
     * request is dropped.
     */
    public final void requestApi(String action, int pageIndex, String filterType, String filterKeywordAPI, String filterLocation,
                            String sortBy, int clientPageNo, int postType, String status) {
        try {
            CommunityRequests communityRequests = new CommunityRequests(getActivity());
            // A like call still pending in the static postLikeCall is cancelled before any action
            // is sent, not only before another like.
            if (CommunityRequests.postLikeCall != null) {
                CommunityRequests.postLikeCall.cancel();
                CommunityRequests.postLikeCall = null;
            }
            if (action.equalsIgnoreCase("showPost")) {
                // Page 1 uses the blocking progress dialog and later pages use the inline spinner
                // under the list.
                if (pageIndex == 1) {
                    AppUtils.hideViews(loadMorePostSpinner);
                    // During a pull-to-refresh with posts already on screen, the refresh spinner
                    // is the only indicator. With an empty list the dialog is shown even while
                    // refreshing, and onRefresh clears posts first, so a refresh always shows it.
                    if (!refreshLayout.isRefreshing() || posts.size() == 0)
                        AppUtils.showProgressDialog(getActivity(), "Please wait...", true);
                } else {
                    AppUtils.showViews(loadMorePostSpinner);
                }
                // Only the page number is sent for the feed; the filter and sort arguments are not
                // passed to fetchHomePosts.
                communityRequests.fetchHomePosts(pageIndex);
            } else if (action.equalsIgnoreCase("likePost")) {
                communityRequests.likePost(filterType, filterLocation, filterKeywordAPI);
            } else if (action.equalsIgnoreCase("deletePost")) {
                communityRequests.deletePost(filterType);
            } else if (action.equalsIgnoreCase("reportPost")) {
                communityRequests.reportPost(filterType);
            } else if (action.equalsIgnoreCase("postLikeList")) {
                // The clients list is cleared based on the clientPage field, while the page sent
                // to the server is the clientPageNo argument. Callers must keep the two equal for
                // page 1 to start from an empty list.
                if (clientPage == 1) {
                    AppUtils.hideViews(loadMoreClientSpinner);
                    clients.clear();
                    clientAdapter.notifyDataSetChanged();
                } else {
                    AppUtils.showViews(loadMoreClientSpinner);
                }
                communityRequests.fetchPostLikes(filterType, clientPageNo, sortBy);
            } else if (action.equalsIgnoreCase("Follow") || action.equalsIgnoreCase("requestCancel") || action.equalsIgnoreCase("Follow Back")) {
                communityRequests.sendRequest(status);
            } else if (action.equalsIgnoreCase("Accept") || action.equalsIgnoreCase("receivedCancel")) {
                // Accepting or cancelling a received request passes status together with postType.
                communityRequests.fetchReceivedRequests(status, postType);
            } else if (action.equalsIgnoreCase("Following")) {
                communityRequests.unfriend(status);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addPostImg:
            case R.id.addPostRelative:
            case R.id.newPostLbl:
                // The static AppApplication.videoUploadInProgress flag blocks a second post while
                // a video is still uploading. The add screen is opened for a result, so the
                // outcome returns through onActivityResult with requestCode.
                if (!AppApplication.videoUploadInProgress) {
                    launchIntent = new Intent(getActivity(), AddCommunityPostActivity.class);
                    launchIntent.putExtra("screen", "communityFragment");
                    launchIntent.putExtra("mode", "add");
                    launchIntent.putExtra("type", "");
                    launchIntent.putExtra("action", "");
                    startActivityForResult(launchIntent, requestCode);
                } else {
                    AppUtils.showAlert(getActivity(), "Please wait till your previous post is uploaded completely", "");
                }
                break;
            case R.id.notificationImg:
            case R.id.notificationCountTxt:
            case R.id.notificationRelative:
                startActivity(new Intent(getActivity(), CommunityNotificationActivity.class));
                break;
            // Collapsing the sheet goes through BottomSheetBehavior, so the state listener set in
            // the client-list handler sees the change.
            case R.id.bottomSheetCancelImg:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.friendBtn:
            case R.id.memberRequestCountTxt:
                launchIntent = new Intent(getActivity(), FriendListActivity.class);
                launchIntent.putExtra("apiMode", "Following");
                startActivity(launchIntent);
                break;
            case R.id.timelineImg:
                Intent timelineIntent = new Intent(getActivity(), TimelinePostActivity.class);
                startActivity(timelineIntent);
                break;
            case R.id.postUploadCancelImg:
                // The confirmation's positive action is handled by CancelUploadListener, which is
                // given this fragment.
                AppUtils.showConfirmDialogCancelable(getActivity(), "Are you sure want to cancel?", "Cancel", "Yes", "No", new CancelUploadListener(this), true, false);
                break;
            case R.id.filterBtn:
                // The options are handed over through a static field on the dialog class, so they
                // must be assigned before the dialog is created.
                FilterDialogFragment.options = filterOptions;
                FilterDialogFragment dialog = new FilterDialogFragment();
                dialog.show(getActivity().getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs inside one try. If any lookup or cast fails, the remaining views and
        // listeners are skipped and the inflated view is still returned.
        View rootView = inflater.inflate(R.layout.fragment_community, container, false);
        try {
            uploadButtonLayout = (LinearLayout) rootView.findViewById(R.id.uploadButtonLayout);
            timelineImg = (ImageView) rootView.findViewById(R.id.timelineImg);
            postUploadCancelImg = (ImageView) rootView.findViewById(R.id.postUploadCancelImg);
            dismissUploadText = (TextView) rootView.findViewById(R.id.btnDimissUpload);
            goToTimelineText = (TextView) rootView.findViewById(R.id.goToTimeline);
            uploadingLayout = (RelativeLayout) rootView.findViewById(R.id.uploadingLayout);
            uploadProgressLayout = (RelativeLayout) rootView.findViewById(R.id.uploadProgressLayout);
            uploadProgressText = (TextView) rootView.findViewById(R.id.uploadProgressTxt);
            postUploadImg = (ImageView) rootView.findViewById(R.id.postUploadImg);
            uploadProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            friendRelative = (RelativeLayout) rootView.findViewById(R.id.friendRelative);
            mainContainer = (CoordinatorLayout) rootView.findViewById(R.id.mainContainer);
            relativeHeader = (RelativeLayout) rootView.findViewById(R.id.relativeHeader);
            friendBtn = (ImageView) rootView.findViewById(R.id.friendBtn);
            memberRequestCountText = (TextView) rootView.findViewById(R.id.memberRequestCountTxt);
            notificationRelative = (RelativeLayout) rootView.findViewById(R.id.notificationRelative);
            notificationImg = (ImageView) rootView.findViewById(R.id.notificationImg);
            notificationCountText = (TextView) rootView.findViewById(R.id.notificationCountTxt);
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            ViewGroup sdkChatContainer = (ViewGroup) rootView.findViewById(sdk.chat.ui.R.id.container);
            scrollView = (NestedScrollView) rootView.findViewById(R.id.scoller);
            navBarTitle = (TextView) rootView.findViewById(R.id.navBarTitle);
            addPostRelative = (RelativeLayout) rootView.findViewById(R.id.addPostRelative);
            addPostImg = (ImageView) rootView.findViewById(R.id.addPostImg);
            newPostLabel = (TextView) rootView.findViewById(R.id.newPostLbl);
            postRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewPostList);
            noDataLabel = (TextView) rootView.findViewById(R.id.noDataLbl);
            loadMorePostSpinner = (SpinKitView) rootView.findViewById(R.id.loadMorePost);
            memberRequestCountText.setOnClickListener(this);
            friendBtn.setOnClickListener(this);
            notificationRelative.setOnClickListener(this);
            notificationImg.setOnClickListener(this);
            notificationCountText.setOnClickListener(this);
            addPostRelative.setOnClickListener(this);
            addPostImg.setOnClickListener(this);
            newPostLabel.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);
            timelineImg.setOnClickListener(this);
            postUploadCancelImg.setOnClickListener(this);
            // The count badges, list and empty label start hidden and are shown only once a
            // response supplies data.
            AppUtils.hideViews(notificationCountText, memberRequestCountText, postRecyclerView, noDataLabel);
            AppUtils.applyBoldTypeface(getActivity(), navBarTitle);
            AppUtils.applyLightTypeface(getActivity(), newPostLabel);
            // These three options are appended every time the view is created, onto the list made
            // in the constructor.
            filterOptions.add("Active");
            filterOptions.add("Pending");
            filterOptions.add("Clear");
            navBarTitle.setText(getResources().getString(R.string.lbl_community_heading));
            // Pull-to-refresh stays off until the first feed response or an error event turns it
            // back on.
            refreshLayout.setEnabled(false);
            apiMode = "showPost";
            // The first page is requested before the list and adapter below exist. The request
            // reads posts only for its size, and the response is appended later in onSuccessEvent
            // to whichever list posts then holds, which is the one created next.
            requestApi("showPost", pageNumber, filterType, filterKeyword, filterLocation, sortBy, clientPage, postType, statusFilter);
            postList = new CommunityPostListDO();
            posts = new ArrayList<>();
            postAdapter = new PostListAdapter(rootView.getContext(), posts, new PostActionListener(this), "communityFragment");
            postLayoutManager = new LinearLayoutManager(getActivity());
            postRecyclerView.setLayoutManager(postLayoutManager);
            // Nested scrolling is turned off because the list scrolls inside the NestedScrollView.
            // Loading more is therefore driven by PostScrollListener on the scroll view rather
            // than by the RecyclerView.
            postRecyclerView.setHasFixedSize(true);
            postRecyclerView.setNestedScrollingEnabled(false);
            postRecyclerView.setAdapter(postAdapter);
            scrollView.setOnScrollChangeListener(new PostScrollListener(this));
            // Init Widgets
            bottomSheetContainer = (LinearLayout) rootView.findViewById(R.id.bottomSheetContainer);
            bottomScrollView = (NestedScrollView) rootView.findViewById(R.id.bottomScrolling);
            bottomSheetTitleText = (TextView) rootView.findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImg = (ImageView) rootView.findViewById(R.id.bottomSheetCancelImg);
            searchClientInputLayout = (TextInputLayout) rootView.findViewById(R.id.inputSearchClientTil);
            searchClientEditText = (EditText) rootView.findViewById(R.id.searchClientEt);
            // Typing in the search box is handled by SearchTextWatcher, which receives this
            // fragment.
            searchClientEditText.addTextChangedListener(new SearchTextWatcher(this));
            clientListRecyclerView = (RecyclerView) rootView.findViewById(R.id.clientListsRV);
            noClientLabel = (TextView) rootView.findViewById(R.id.noClientLbl);
            loadMoreClientSpinner = (SpinKitView) rootView.findViewById(R.id.loadMoreLoader);
            // BottomSheetBehavior.from throws if the container is not a direct child of a
            // CoordinatorLayout with a bottom-sheet behavior. The surrounding try would then skip
            // the client-list setup below.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheetCancelImg.setOnClickListener(this);
            clients = new ArrayList<>();
            clientAdapter = new ClientListAdapter(getActivity(), clients, new ClientClickListener(this));
            clientListRecyclerView.setAdapter(clientAdapter);
            clientLayoutManager = new LinearLayoutManager(getActivity());
            clientListRecyclerView.setLayoutManager(clientLayoutManager);
            clientListRecyclerView.setNestedScrollingEnabled(false);
            clientListRecyclerView.setHasFixedSize(true);
            // The client list pages the same way as the feed, through the bottom scroll view's
            // listener.
            bottomScrollView.setOnScrollChangeListener(new ClientScrollListener(this));
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause unregisters, so a pause without a stop needs registering again here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        isResumed = true;
        AppUtils.hideKeyboard(getActivity(), mainContainer);
        // Get notification count
        CommunityRequests communityRequests = new CommunityRequests(getContext());
        communityRequests.fetchNotificationCount();
        // A post created on another screen is left in AppApplication.allCommunityPost. It is put
        // at the top and the total is bumped, for example from "12" to "13". The static field is
        // then cleared so a later resume does not insert the post again.
        if (AppApplication.allCommunityPost != null) {
            posts.add(0, AppApplication.allCommunityPost);
            postAdapter.notifyDataSetChanged();
            postAdapter.notifyItemChanged(0, AppApplication.allCommunityPost);
            totalPostCount = Integer.parseInt(postList.getTotalCount());
            totalPostCount = totalPostCount + 1;
            postList.setTotalCount(String.valueOf(totalPostCount));
            AppApplication.allCommunityPost = null;
        } else if (AppApplication.updatedPostPosition != null
                && AppApplication.updatedPostPosition.matches("\\d+") && Integer.parseInt(AppApplication.updatedPostPosition) < posts.size()) {
            // A like from another screen is applied only when the post at that position still has
            // the same id. Otherwise every static field is left as it was.
            if (AppApplication.postAction.equalsIgnoreCase("likePost")) {
                // The stored position is a string and is parsed again on every access; only a
                // position this list holds reaches here (an empty reset value or another screen's
                // larger index is skipped above).
                if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikesCount(AppApplication.updatedLikesCount);
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikedPost(AppApplication.updatedLikedPost);
                    postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));
                    AppApplication.postAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedLikedPost = "";
                    AppApplication.updatedLikesCount = "";
                    AppApplication.updatedPostPosition = "";
                }
            } else if (AppApplication.postAction.equalsIgnoreCase("removePost")) {
                // The removal happens only if the id at the stored position matches. After that
                // the total drops by one, for example "13" becomes "12", and with no posts left
                // the empty label reads "No feeds found".
                if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                    posts.remove(Integer.parseInt(AppApplication.updatedPostPosition));
                    totalPostCount = Integer.parseInt(postList.getTotalCount());
                    totalPostCount = totalPostCount - 1;
                    postList.setTotalCount(String.valueOf(totalPostCount));
                    postAdapter.notifyDataSetChanged();
                    AppApplication.updatedPostPosition = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.postAction = "";
                    if (posts.size() == 0) {
                        AppUtils.hideViews(postRecyclerView);
                        noDataLabel.setText("No feeds found");
                        AppUtils.showViews(noDataLabel);
                    }
                }
            } else {
                // On an id mismatch the method returns with all the static fields untouched. This
                // differs from the delete and report cases below, which do not compare post ids.
                if (AppApplication.postAction.equalsIgnoreCase("addMainComment")) {
                    if (!posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                        return;
                    }
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount((AppApplication.updatedCommentsCount));
                    postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));
                    AppApplication.postAction = "";
                    AppApplication.updatedPostId = "";
                } else if (AppApplication.postAction.equalsIgnoreCase("deleteMainComment") || AppApplication.postAction.equalsIgnoreCase("reportMainComment")) {
                    // The preview comment is removed only when the first recent comment is the one
                    // that was deleted or reported. The comment count is replaced in every case.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null &&
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0) {
                        if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getCommentId().equalsIgnoreCase(AppApplication.updatedCommentId))
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setRecentComment(null);
                    }
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                    postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));
                    AppApplication.postAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedCommentId = "";
                } else if (AppApplication.postAction.equalsIgnoreCase("deleteSubComment") || AppApplication.postAction.equalsIgnoreCase("reportSubComment")) {
                    // This assumes the post has at least one recent comment. The sub-comment list
                    // is emptied only when its first entry has the affected id.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments() != null) {
                        if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().get(0).getSubCommentId().equalsIgnoreCase(AppApplication.updatedCommentId)) {
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().clear();
                        }
                    }
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                    postAdapter.notifyItemChanged(Integer.parseInt(AppApplication.updatedPostPosition));
                    AppApplication.postAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedCommentId = "";
                } else {
                    // Any other action leaves the position and count fields set, so a later resume
                    // sees them again.
                    return;
                }
                // These two fields are cleared only after one of the three comment actions has
                // been applied.
                AppApplication.updatedPostPosition = "";
                AppApplication.updatedCommentsCount = "";
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering from the event bus in both onPause and onStop keeps responses from
        // touching views while the fragment is not in front; it registers again in onStart and onResume.
        EventBus.getDefault().unregister(this);
        // Also cleared in onPause; the posts handler checks this flag before touching the list.
        isResumed = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled result ends the method. Only RESULT_OK together with the add-post
            // request code goes on to build the video preview; the requestCode parameter shadows
            // the field, so this.requestCode is needed here.
            if (resultCode == getActivity().RESULT_CANCELED) {
                return;
            } else if (resultCode == getActivity().RESULT_OK) {
                if (requestCode == this.requestCode) {
                    handleTrimmedVideo(data);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentListener; any other host fails with a
        // RuntimeException as soon as the fragment attaches.
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is dropped so the fragment does not keep the detached activity.
        listener = null;
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Errors are shared across screens on the bus, so only those tagged with this class name
        // are handled here.
        // The requests are built with the host activity, so errors carry its class name.
        if (getActivity() != null && error.getClassName().equals(getActivity().getClass().getName())) {
            // Errors re-enable pull-to-refresh, which stays off from view creation until the first
            // answer, and offer a RETRY action handled by RetryClickListener.
            AppUtils.dismissProgressDialog(getActivity());
            refreshLayout.setEnabled(true);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new RetryClickListener(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // EventBus only logs a warning when unregistering a subscriber that is not registered, so
        // the second unregister in onStop does not fail.
        EventBus.getDefault().unregister(this);
        isResumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered without a check because onStop has always unregistered before the next
        // onStart. EventBus throws if the same subscriber registers twice, which is why onResume
        // checks first.
        EventBus.getDefault().register(this);
        isResumed = true;
    }

    @Subscribe
    public void onSuccessEvent(final CommunityNotificationCountDO notificationCount) {
        try {
            // A badge is shown only for a non-null value that is neither blank nor "0" after
            // trimming. For example, "3" shows 3 and " 0 " hides the badge, while "00" still
            // shows.
            if (notificationCount.getNotificationCount() != null && !notificationCount.getNotificationCount().trim().equalsIgnoreCase("") &&
                    !notificationCount.getNotificationCount().trim().equalsIgnoreCase("0")) {
                AppUtils.showViews(notificationCountText);
                notificationCountText.setText(notificationCount.getNotificationCount());
            } else
                AppUtils.hideViews(notificationCountText);
            if (notificationCount.getFriendRequestsCount() != null && !notificationCount.getFriendRequestsCount().trim().equalsIgnoreCase("") &&
                    !notificationCount.getFriendRequestsCount().trim().equalsIgnoreCase("0")) {
                AppUtils.showViews(memberRequestCountText);
                memberRequestCountText.setText(notificationCount.getFriendRequestsCount());
            } else
                AppUtils.hideViews(memberRequestCountText);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final CommunityClientListDO clientListDO) {
        AppUtils.dismissProgressDialog(getActivity());
        // Both spinners are hidden because one handler cannot tell which request it is answering.
        AppUtils.hideViews(loadMoreClientSpinner, loadMorePostSpinner);
        try {
            bottomSheetTitleText.setText("Liked by");
            // An empty first page shows "No result found."; an empty later page only stops the
            // spinner and keeps the rows already loaded.
            if (clientListDO.getAllClients().size() == 0) {
                if (clientPage == 1) {
                    AppUtils.showViews(noClientLabel);
                    noClientLabel.setText("No result found.");
                    AppUtils.hideViews(clientListRecyclerView);
                }
            } else {
                AppUtils.hideViews(noClientLabel);
                AppUtils.showViews(clientListRecyclerView, searchClientInputLayout, searchClientEditText);
                // totalClients comes from the server's count string and would throw on a
                // non-numeric value; the surrounding try logs it.
                totalClients = Integer.parseInt(clientListDO.getTotalClients());
                for (int i = 0; i < clientListDO.getAllClients().size(); i++)
                    clients.add(clientListDO.getAllClients().get(i));
                clientAdapter.notifyDataSetChanged();
                // The sheet expands on every non-empty page, and the callback is set again each
                // time, replacing the previous one.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final CommunityPostListDO postListDO) {
        // The refresh state is reset before the isResumed check, so the spinner stops even when
        // the response is not applied.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        if (!isResumed)
            return;
        AppUtils.dismissProgressDialog(getActivity());
        AppUtils.hideViews(loadMoreClientSpinner, loadMorePostSpinner);
        try {
            // The latest page replaces postList, so the total count used by inserts and removals
            // follows the last response.
            postList = postListDO;
            if (pageNumber == 1)
                AppUtils.showViews(relativeHeader, navBarTitle, addPostRelative);
            // A resource string equal to "1" hides the add-post area and the timeline button
            // whatever the response holds.
            if (getResources().getString(R.string.DISABLE_ADD_POST).equalsIgnoreCase("1")) {
                AppUtils.hideViews(addPostRelative, timelineImg);
            }
            if (postList.getUnreadNotificationCount() != null && !postList.getUnreadNotificationCount().trim().equalsIgnoreCase("") &&
                    !postList.getUnreadNotificationCount().trim().equalsIgnoreCase("0")) {
                AppUtils.showViews(notificationCountText);
                notificationCountText.setText(postList.getUnreadNotificationCount());
            } else
                AppUtils.hideViews(notificationCountText);
            if (postList.getMemberRequestCount() != null && !postList.getMemberRequestCount().trim().equalsIgnoreCase("") &&
                    !postList.getMemberRequestCount().trim().equalsIgnoreCase("0")) {
                AppUtils.showViews(memberRequestCountText);
                memberRequestCountText.setText(postList.getMemberRequestCount());
            } else
                AppUtils.hideViews(memberRequestCountText);
            // As with clients, the "No feeds available." label appears only when page 1 is empty;
            // an empty later page marks the end without changing the list.
            if (postListDO.getAllPost().size() == 0) {
                if (pageNumber == 1) {
                    AppUtils.showViews(noDataLabel);
                    noDataLabel.setText("No feeds available.");
                    AppUtils.hideViews(postRecyclerView);
                }
            } else {
                AppUtils.hideViews(noDataLabel);
                AppUtils.showViews(postRecyclerView);
                totalPostCount = Integer.parseInt(postListDO.getTotalCount());
                for (int i = 0; i < postListDO.getAllPost().size(); i++)
                    posts.add(postListDO.getAllPost().get(i));
                postAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO postLike) {
        AppUtils.dismissProgressDialog(getActivity());
        try {
            // The result is written to the row at selectedPosition, so that field must point at
            // the liked post when the answer arrives. An index outside the list throws and is only
            // logged.
            posts.get(selectedPosition).setLikedPost(String.valueOf(postLike.getIsLiked()));
            posts.get(selectedPosition).setLikesCount((postLike.getLikesCount()));
            postAdapter.notifyItemChanged(selectedPosition);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final PostReportDO postReport) {
        AppUtils.dismissProgressDialog(getActivity());
        try {
            // The reported post is taken out at selectedPosition and the total drops by one. If
            // the list becomes empty, the empty label shows whatever text it last held.
            posts.remove(selectedPosition);
            postAdapter.notifyItemRemoved(selectedPosition);
            totalPostCount = Integer.parseInt(postList.getTotalCount());
            totalPostCount = totalPostCount - 1;
            postList.setTotalCount(String.valueOf(totalPostCount));
            if (posts.size() == 0) {
                AppUtils.hideViews(postRecyclerView);
                AppUtils.showViews(noDataLabel);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(final BaseResponseDO baseResponse) {
        // Many requests answer with a plain base response; only the one of a pending delete
        // removes the post at selectedPosition.
        if (!apiMode.equalsIgnoreCase("deletePost"))
            return;
        // Clearing apiMode makes later plain base responses skip this handler. requestApi does not
        // set deletePost itself, so whoever issues the delete must set apiMode first.
        apiMode = "";
        AppUtils.dismissProgressDialog(getActivity());
        try {
            posts.remove(selectedPosition);
            postAdapter.notifyItemRemoved(selectedPosition);
            totalPostCount = Integer.parseInt(postList.getTotalCount());
            totalPostCount = totalPostCount - 1;
            postList.setTotalCount(String.valueOf(totalPostCount));
            if (posts.size() == 0) {
                AppUtils.hideViews(postRecyclerView);
                AppUtils.showViews(noDataLabel);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO friendRequest) {
        try {
            // selectedPosition is read here as an index into clients, not posts, so it must have
            // been set from the liked-by list before the follow request.
            clients.get(selectedPosition).setMutualStatus(friendRequest.getMutualStatus());
            clientAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void startUpload(PostUploadDO postUploadData) {
        // The upload fields are collected, then the video is sent with this screen following its
        // progress and result.
        Intent uploadServiceIntent = new Intent();
        // This intent is filled with the upload fields but is not passed to the request below.
        uploadServiceIntent.putExtra("trimmedVideoPath", postUploadData.getTrimmedVideoPath());
        uploadServiceIntent.putExtra("encodeUrl", postUploadData.getEncodeUrl());
        uploadServiceIntent.putExtra("extension", postUploadData.getExtension());
        uploadServiceIntent.putExtra("caption", postUploadData.getCaption());
        uploadServiceIntent.putExtra("postId", postUploadData.getPostId());
        CommunityRequests communityRequests = new CommunityRequests(getActivity());
        // The fragment is both this request's feed listener and the request body's progress
        // listener, so progress and the outcome come back through onProgress and the other
        // listener methods below.
        communityRequests.feedListener = this;
        java.io.File video = new java.io.File(postUploadData.getTrimmedVideoPath());
        // The video is sent as the multipart part "PostVideo" with type video/mp4. The file name
        // comes from the trimmed path given in the event.
        communityRequests.addPostVideo(postUploadData.getEncodeUrl(), postUploadData.getExtension(), postUploadData.getCaption(),
                okhttp3.MultipartBody.Part.createFormData("PostVideo", video.getName(), new ProgressRequestBody(video, "video/mp4", this)));
    }

    @Override
    public void onRefresh() {
        AppUtils.hideViews(loadMorePostSpinner, loadMoreClientSpinner);
        // Setting refreshing to true before the request does not keep the progress dialog away:
        // posts is cleared next, and an empty list makes requestApi show the dialog.
        refreshLayout.setRefreshing(true);
        posts.clear();
        searchText = "";
        pageNumber = 1;
        apiMode = "showPost";
        // Filters, sort and clientPage keep their current values; only the feed page and the
        // search text are reset.
        requestApi("showPost", 1, filterType, filterKeyword, filterLocation, sortBy, clientPage, postType, statusFilter);
    }

    @Override
    public void onProgress(int progress) {
        try {
            AppUtils.showViews(postUploadCancelImg);
            // The percentage is shown as given, so 42 becomes "Uploading post... 42 %". The cancel
            // icon stays hidden from prepareUploadUi until the first progress call.
            uploadProgressText.setText("Uploading post... " + progress + " %");
            uploadProgressBar.setProgress(progress);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onComplete() {
        try {
            // Shows the dismiss buttons with the timeline link hidden and reports the upload as
            // failed.
            AppUtils.showViews(uploadButtonLayout);
            AppUtils.hideViews(goToTimelineText);
            AppUtils.hideViews(postUploadCancelImg);
            uploadProgressText.setText("Failed to upload");

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onEmpty() {
        // Hides the whole upload panel and tells the user with a short toast.
        AppUtils.hideViews(uploadingLayout);
        Toast.makeText(getActivity(), "Upload has been cancelled.", Toast.LENGTH_SHORT).show();
    }

    /**
     * A static entry point that forwards the action and the remaining arguments, in the same
     * order, to requestApi on the given fragment.
     */
    public static void requestApiStatic(CommunityFragment communityFragment, String action, int pageNo, String searchKeyword, String filterType, String filterKeywordAPI, String filterLocation, String sortBy, int clientPageNo, int postType, String status) {
        communityFragment.requestApi(action, pageNo, filterType, filterKeywordAPI, filterLocation, sortBy, clientPageNo, postType, status);
    }

    /**
     * The host activity implements this to be told of bottom-sheet state changes; onAttach
     * requires it.
     */
    public interface FragmentListener {

        void onBottomSheetStateChanged(int featureType, BottomSheetBehavior bottomSheetBehavior);
    }

    @Override
    public void onPostLoaded(CommunityPostListDO.AllPost allPost) {
        // The bar jumps to 100 and the message says the post is awaiting review. The dismiss and
        // go-to-timeline buttons become visible; the timeline link keeps whatever visibility it
        // had last.
        AppUtils.showViews(uploadButtonLayout);
        AppUtils.hideViews(postUploadCancelImg);
        uploadProgressBar.setProgress(100);
        uploadProgressText.setText("Upload completed. Your post is in review.");
    }

    @Override
    public void onFilterSelected(String searchText) {
        // The chosen text is stored in searchText and the feed restarts from page 1. The other
        // filter fields are sent unchanged.
        posts.clear();
        this.searchText = searchText;
        pageNumber = 1;
        apiMode = "showPost";
        requestApi("showPost", 1, filterType, filterKeyword, filterLocation, sortBy, clientPage, postType, statusFilter);
    }

    public final void handleTrimmedVideo(Intent data) {
        // Glide loads the file named by the trimmedVideoPath extra as a bitmap, caches it on disk,
        // crops it to the centre at 500 by 500 and skips the fade animation. TrimmedVideoListener
        // then receives the image together with the preview view and the result intent.
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this).asBitmap()
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().dontAnimate().override(500, 500));
        requestBuilder.load(data.getStringExtra("trimmedVideoPath"));
        requestBuilder.into(new TrimmedVideoListener(this, postUploadImg, data));
    }

    public final void showTipIfNeeded(String msg, View view, String key) {
        // An unseen tip is posted to the Handler after 150 ms so the target view has been laid out
        // first. A tip already seen goes straight on to the next one, so several seen tips are
        // skipped within one call.
        if (!Preferences.getInstance().getBoolean(
                key, false)){
            new Handler().postDelayed(new ExerciseAdapter(this,view,msg,key),150);
        } else {
            showNextTip();
        }
    }

    public void showNextTip() {
        // When the feed is still empty, showing tips also requests page 1 again.
        isTipShowing = false;
        if(posts.size() == 0){
            apiMode = "showPost";
            pageNumber = 1;
            requestApi("showPost", 1, filterType, filterKeyword, filterLocation, sortBy, clientPage, postType, statusFilter);
        }
        // The add-post tip is the last in the chain, so once its key is stored no tip is shown at
        // all.
        if (!Preferences.getInstance().getBoolean(
                Preferences.addPostTooltipShown, false)) {
            // tipIndex only grows. For example, if the timeline and friend-list tips were seen
            // earlier, the calls run 1, 2, then 3, and the notification tip is posted. Any value
            // above 4 matches no case and ends the chain.
            tipIndex++;
            switch (tipIndex) {
                case 1:
                    showTipIfNeeded("View your community timeline\n\nClick to view next tip",
                            timelineImg,
                            Preferences.myTimelineTooltipShown);
                    break;
                case 2:
                    showTipIfNeeded("Find new friends, manage your follow requests and much more\n\nClick to view next tip",
                            friendRelative,
                            Preferences.friendListTooltipShown);
                    break;
                case 3:
                    showTipIfNeeded("View your community and post related notifications here\n\nClick to view next tip",
                            notificationRelative,
                            Preferences.communityNotificationTooltipShown);
                    break;
                case 4:
                    showTipIfNeeded("Post your workout pictures and videos in community\n\nClick to dismiss tip",
                            addPostRelative,
                            Preferences.addPostTooltipShown);
                    break;
            }
        }
    }

    public final void prepareUploadUi() {
        try {
            // Resets the panel before a new upload: the bar starts at 1, the text is empty, and
            // the buttons are hidden until the upload succeeds or fails.
            AppUtils.hideViews(postUploadCancelImg);
            AppUtils.showViews(uploadProgressLayout);
            AppUtils.hideViews(uploadButtonLayout);
            uploadProgressText.setText("");
            uploadProgressBar.setProgress(1);
            AppUtils.applySemiboldTypeface(getActivity(), dismissUploadText, goToTimelineText);
            AppUtils.applyRegularTypeface(getActivity(), uploadProgressText);
            // The dismiss and go-to-timeline listeners are attached again each time the panel is
            // prepared, replacing the earlier ones.
            dismissUploadText.setOnClickListener(new DismissUploadListener(this));
            goToTimelineText.setOnClickListener(new GoToTimelineListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
