/*
 * Shows one community post full screen and lets the user like it, list who liked it, open its
 * comments or open the author's profile. The post arrives either as a serialized "postData" extra
 * or, failing that, is fetched by the "PostId" extra. setData then picks one of three media modes:
 * an ExoPlayer video that starts muted, a zoomable image, or a text-only caption. User actions go
 * through performAction, which issues a CommunityRequests call by action name. The @Subscribe
 * methods take the results posted on the default EventBus while the activity is registered, and
 * they update the views and the shared postData.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;
import com.ortiz.touchview.TouchImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import app.util.Constants;
import app.util.AppUtils;
import app.util.ViewActionListener;
import app.util.Logger;
import app.util.Preferences;
import app.community.adapters.ClientListAdapter;
import app.community.callbacks.CommunityPostListCallback;
import app.community.callbacks.CommunityRequests;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Click handling for every tappable view is routed through one onClick switch on the view id, so a
 * new tappable view must be registered in onCreate and given a case there.
 */
public class PostImageDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    public PlayerView videoView;
    public ImageView closeBtn, profileImg, likeImg, commentImg;
    public TouchImageView postImg;
    public TextView clientNameTxt, postDateTxt, postCaptionTxt, likesCountTxt, commentCountTxt, captionTxt;

    public RelativeLayout detailRelative, videoLayout;
    public LinearLayout detailsLayout, likeLayout, commentsLayout;
    public CoordinatorLayout mainContainer;
    public Intent intent;
    /**
     * These strings carry the state of the last request, so the snackbar retry in onErrorEvent can
     * replay it with performAction; action selects the branch in performAction.
     */
    public String postPosition = "", action = "", postId = "", userType = "", userId = "", searchText = ""
            , clientUserId = "";
    /**
     * page is the 1-based page of the likers list; clientType is passed to performAction as the
     * status argument for received-request actions.
     */
    public int page = 1, clientType = 0;
    /**
     * Guards against attaching a second TextWatcher, since onSuccessEvent(CommunityClientListDO)
     * runs once per loaded page.
     */
    public boolean searchWatcherAdded = false;
    public CommunityPostListDO.AllPost postData;

    public LinearLayout bottomSheetContainer;
    public NestedScrollView bottomScrolling;
    public TextView bottomSheetTitleTxt;
    public ImageView bottomSheetCancelImg;
    public TextInputLayout searchClientInput;
    public EditText searchClientEt;
    public RecyclerView clientListRecycler;
    public TextView noClientLabel;
    public SpinKitView loadMoreLoader;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Backing list for clientAdapter. Pages are appended to it, and it is cleared whenever page is
     * reset to 1, so it holds only the current likers query.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ClientListAdapter clientAdapter;
    /**
     * selectedClientPosition is the row whose follow state a FriendRequestDO reply updates;
     * totalClients is the server's total, which limits paging.
     */
    public int selectedClientPosition, totalClients;
    public LinearLayoutManager layoutManager;
    public SimpleExoPlayer player;
    public ProgressBar bufferProgress;
    public ImageView volumeBtn;
    public float lastVolume = 0;

    /**
     * Fills every view from one post and, for video posts, creates and starts a fresh player. It
     * reads only postData and the views bound in onCreate, so it must run after those findViewById
     * calls. Any exception is logged and leaves the views partly filled.
     */
    @Subscribe
    private void setData(CommunityPostListDO.AllPost postData) {
        try {
            // initializing
            this.postData = postData;
            postId = postData.getPostId();
            userId = postData.getUserId();
            userType = postData.getUserType();

            // The video URL wins over the image and the text. A URL that is blank after trimming,
            // or exactly equal to the fixed static URL, is treated as having no video.
            if (postData.getVideoUrl() != null && !postData.getVideoUrl().trim().equalsIgnoreCase("")
                    && !postData.getVideoUrl().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                AppUtils.hideViews(postImg);
                AppUtils.showViews(videoView, volumeBtn, videoLayout);
                // By the DefaultLoadControl parameter order, the buffer is kept between 32768 and
                // 65536 ms of media. Playback starts after 500 ms is buffered, or after 1000 ms
                // following a rebuffer. The byte target is left at the default (-1), and the size
                // threshold is not overridden by time.
                player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(),
                        new DefaultLoadControl(
                                new DefaultAllocator(true, 65536),
                                32768,
                                65536,
                                500,
                                1000,
                                -1,
                                false));
                // Binding the player to the view before playWhenReady makes the video begin as
                // soon as enough is buffered. The pause calls elsewhere reach this player through
                // videoView.getPlayer().
                videoView.setPlayer(player);
                player.setPlayWhenReady(true);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayer"));
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                Uri uri = Uri.parse(postData.getVideoUrl().trim());
                ExtractorMediaSource videoSource = new ExtractorMediaSource(uri, dataSourceFactory,
                        new DefaultExtractorsFactory(), errorPolicy, null, 1048576, null);
                // Both flags true reset the position and state, so playback begins from the start.
                player.prepare(videoSource, true, true);
                // lastVolume keeps the volume read before setVolume(0f), so the btnVolume handler can pass
                // that value back later.
                lastVolume = player.getVolume();
                player.setVolume(0f);

                Player.EventListener listener = new Player.EventListener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        // state 2 is buffering
                        if (playbackState == 2) {
                            // The spinner is visible only while buffering; every other state
                            // (idle, ready, ended) hides it again.
                            bufferProgress.animate();
                            bufferProgress.setVisibility(View.VISIBLE);
                        } else {
                            bufferProgress.clearAnimation();
                            bufferProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {
                        Player.EventListener.super.onPositionDiscontinuity(reason);
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {
                        Player.EventListener.super.onTimelineChanged(timeline, reason);
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean enabled) {
                    }

                    @Override
                    public void onRepeatModeChanged(int mode) {
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isLoading) {
                        Player.EventListener.super.onIsPlayingChanged(isLoading);
                    }

                    @Override
                    public void onPlaybackSuppressionReasonChanged(int reason) {

                    }

                    @Override
                    public void onSeekProcessed() {
                    }

                    @Override
                    public void onLoadingChanged(boolean enabled) {

                    }
                };

                // adding listener
                                // The listener is wrapped and added only if it is not already present, so repeated
                // setData calls on one player do not stack duplicates.
                player.addListener(listener);
            } else {
                // No video: an image URL that passes the same blank and static-URL checks is
                // loaded into the zoomable postImg.
                if (postData.getPost() != null && !postData.getPost().trim().equalsIgnoreCase("")
                        && !postData.getPost().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                    AppUtils.hideViews(videoView, videoLayout);
                    AppUtils.showViews(postImg);
                    AppUtils.loadImage(this, postImg, postData.getPost());
                } else if (postData.getPostText() != null && !postData.getPostText().trim().equalsIgnoreCase("")) {
                    // Text-only post: the text fills the scrollable captionTxt instead of the
                    // small caption under the header.
                    AppUtils.hideViews(postImg, videoLayout, videoView);
                    AppUtils.showViews(captionTxt);
                    // From API 24 (N), the two-argument fromHtml with compact mode is used; older
                    // devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        captionTxt.setText(Html.fromHtml(postData.getPostText().trim(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        captionTxt.setText(Html.fromHtml(postData.getPostText().trim()));
                    }
                } else {
                    Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            }

            // The same blank and static-URL checks apply to the avatar; otherwise the default user
            // drawable is shown.
            if (postData.getUserProfilePic() != null && !postData.getUserProfilePic().trim().equalsIgnoreCase("")
                    && !postData.getUserProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                AppUtils.loadImageWithCallback(this, profileImg, postData.getUserProfilePic());
            } else {
                profileImg.setImageResource(R.drawable.ic_user_color);
            }

            if (postData.getUserName() != null && !postData.getUserName().trim().equalsIgnoreCase("")) {
                clientNameTxt.setText(postData.getUserName());
            }

            if (postData.getPostCreatedAt() != null && !postData.getPostCreatedAt().trim().equalsIgnoreCase("")) {
                postDateTxt.setText(postData.getPostCreatedAt());
            }

            // The small caption is shown only when captionTxt stayed GONE, so a text-only post
            // does not display its text twice.
            if (postData.getPostText() != null && !postData.getPostText().trim().equalsIgnoreCase("")
                    && captionTxt.getVisibility() == View.GONE) {
                AppUtils.showViews(postCaptionTxt);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    postCaptionTxt.setText(Html.fromHtml(postData.getPostText().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    postCaptionTxt.setText(Html.fromHtml(postData.getPostText().trim()));
                }
            } else {
                AppUtils.hideViews(postCaptionTxt);
            }

            // updating like
            if (postData.getLikedPost() != null) {
                // "0" shows the empty heart and "1" the filled one; any other value leaves the
                // icon unchanged, and a null value shows the empty heart.
                if (postData.getLikedPost().trim().equalsIgnoreCase("0")) {
                    likeImg.setImageResource(R.drawable.ic_heart_white);
                } else if (postData.getLikedPost().trim().equalsIgnoreCase("1")) {
                    likeImg.setImageResource(R.drawable.post_like);
                }
            } else {
                likeImg.setImageResource(R.drawable.ic_heart_white);
            }
            // Only a count of exactly "1" gets the singular label. For example, "0" shows "0
            // Likes" and "1" shows "1 Like"; a null count shows "0 Likes".
            if (postData.getLikesCount() == null) {
                likesCountTxt.setText("0 Likes");
            } else {
                if (postData.getLikesCount().equalsIgnoreCase("1")) {
                    likesCountTxt.setText(postData.getLikesCount() + " Like");
                } else {
                    likesCountTxt.setText(postData.getLikesCount() + " Likes");
                }
            }

            // updating comment
            if (postData.getCommentsCount() == null) {
                // Comment counts follow the same singular rule as likes, with null shown as "0
                // Comments".
                commentCountTxt.setText("0 Comments");
            } else {
                if (postData.getCommentsCount().equalsIgnoreCase("1")) {
                    commentCountTxt.setText(postData.getCommentsCount() + " Comment");
                } else {
                    commentCountTxt.setText(postData.getCommentsCount() + " Comments");
                }
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Back closes an expanded likers sheet first; only when the sheet is in another state does it
     * leave the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                // 4 is BottomSheetBehavior.STATE_COLLAPSED; the sheet callback set in
                // onSuccessEvent(CommunityClientListDO) resumes the video on that state.
                bottomSheetBehavior.setState(4);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dispatches each registered view. Before leaving for another screen or opening the likers
     * sheet, the video is paused with setPlayWhenReady(false) but not released.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeImg:
                pauseVideo();
                finish();
                break;

            case R.id.clienProfile:
            case R.id.clientNameTxt:
                // videoView has no player for image and text posts, hence the null check before
                // pausing.
                if (videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
                // The profile screen is keyed by the post author's id and type, not by the
                // viewer's.
                intent = new Intent(this, CommunityProfileActivity.class);
                intent.putExtra("profileUserId", postData.getUserId());
                intent.putExtra("profileUserType", postData.getUserType());
                startActivity(intent);
                break;

            case R.id.postLikeImg:
                // The icon and count change before the server replies, based on postData. For
                // example, with likes "4" and liked "0", the count shows "5 Likes"; with liked
                // "1", it shows "3 Likes". postData itself is not touched here;
                // onSuccessEvent(PostLikeDO) later replaces both values with the server's.
                if (postData.getLikedPost() != null && postData.getLikedPost().trim().equalsIgnoreCase("0")) {
                    likeImg.setImageResource(R.drawable.post_like);
                    int likeCount = Integer.parseInt(postData.getLikesCount()) + 1;
                    if (likeCount != 1) {
                        likesCountTxt.setText(String.valueOf(likeCount) + " Likes");
                    } else {
                        likesCountTxt.setText(String.valueOf(likeCount) + " Like");
                    }
                } else if (postData.getLikedPost() != null && postData.getLikedPost().trim().equalsIgnoreCase("1")) {
                    likeImg.setImageResource(R.drawable.ic_heart_black);
                    int likeCount = Integer.parseInt(postData.getLikesCount()) - 1;
                    if (likeCount != 1) {
                        likesCountTxt.setText(String.valueOf(likeCount) + " Likes");
                    } else {
                        likesCountTxt.setText(String.valueOf(likeCount) + " Like");
                    }
                } else {
                    likeImg.setImageResource(R.drawable.ic_heart_black);
                    int likeCount = Integer.parseInt(postData.getLikesCount()) - 1;
                    if (likeCount != 1) {
                        likesCountTxt.setText(String.valueOf(likeCount) + " Likes");
                    } else {
                        likesCountTxt.setText(String.valueOf(likeCount) + " Like");
                    }
                }

                // Storing action also lets the error snackbar retry the like.
                action = "likePost";
                performAction(action, postId, userType, userId, page, searchText, clientType, clientUserId);
                break;

            case R.id.postLikeCountTxt:
                if (videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
                // Opening the likers list always starts a fresh query at page 1 with the current
                // searchText.
                action = "postLikeList";
                clients.clear();
                clientAdapter.notifyDataSetChanged();
                page = 1;
                performAction(action, postId, userType, userId, page, searchText, clientType, clientUserId);
                break;

            case R.id.linearComments:
                pauseVideo();
                // postPosition is passed through so the comments screen and onResume refer to the
                // same list row.
                intent = new Intent(this, PostCommentsActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("postPosition", postPosition);
                startActivity(intent);
                break;

            case R.id.btnVolume:
                // Toggles mute: a positive volume is saved into lastVolume and set to 0, while 0
                // restores lastVolume. For example, a volume of 1.0 becomes 0 and then 1.0 again.
                if (player.getVolume() > 0) {
                    lastVolume = player.getVolume();
                    player.setVolume(0f);
                    volumeBtn.setImageResource(R.drawable.volume_off);

                } else {
                    player.setVolume(lastVolume);
                    volumeBtn.setImageResource(R.drawable.volume_on);

                }
                break;
            // Collapsing here also fires the sheet callback, which sets playWhenReady true, before
            // pauseVideo sets it false again.
            case R.id.bottomSheetCancelImg:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                pauseVideo();
                break;
        }
    }

    /**
     * Binds the views and click handlers, then loads the post, then sets up the likers bottom
     * sheet and its paging. The post views must be bound before setData or fetchPostDetails,
     * because both fill them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_image_details);
        try {
            // initializing
            captionTxt = findViewById(R.id.postDetailedCaptionTxt);
            videoLayout = findViewById(R.id.videoLayout);
            volumeBtn = findViewById(R.id.btnVolume);
            bufferProgress = findViewById(R.id.bufferView);
            mainContainer = findViewById(R.id.mainContainer);
            closeBtn = findViewById(R.id.closeImg);
            postImg = findViewById(R.id.postImg);
            videoView = findViewById(R.id.videoView);
            detailRelative = findViewById(R.id.postDetailRelative);
            profileImg = findViewById(R.id.clienProfile);
            clientNameTxt = findViewById(R.id.clientNameTxt);
            postDateTxt = findViewById(R.id.postDateTxt);
            postCaptionTxt = findViewById(R.id.postCaption);
            detailsLayout = findViewById(R.id.postDetailsLinear);
            likeLayout = findViewById(R.id.linearLike);
            likeImg = findViewById(R.id.postLikeImg);
            likesCountTxt = findViewById(R.id.postLikeCountTxt);
            commentsLayout = findViewById(R.id.linearComments);
            commentImg = findViewById(R.id.postCommentImg);
            commentCountTxt = findViewById(R.id.postCommentCountTxt);

            // setting onClickListener
            closeBtn.setOnClickListener(this);
            profileImg.setOnClickListener(this);
            clientNameTxt.setOnClickListener(this);
            likeImg.setOnClickListener(this);
            likesCountTxt.setOnClickListener(this);
            commentsLayout.setOnClickListener(this);
            volumeBtn.setOnClickListener(this);
            captionTxt.setMovementMethod(new ScrollingMovementMethod());

            // applying typeface
            AppUtils.applyBoldTypeface(this, clientNameTxt, likesCountTxt, commentCountTxt);
            AppUtils.applyRegularTypeface(this, postDateTxt, captionTxt);

            try {
                // A missing or unreadable extra falls back to fetching the post by id, so both
                // entry paths end in setData.
                postData = (CommunityPostListDO.AllPost) getIntent().getSerializableExtra("postData");
                postPosition = getIntent().getStringExtra("postPosition");
                if (postData == null) {
                    fetchPostDetails();
                } else {
                    setData(postData);
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
                fetchPostDetails();
            }

            // initializing bottom sheet
            bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
            bottomScrolling = findViewById(R.id.bottomScrolling);
            bottomSheetTitleTxt = findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImg = findViewById(R.id.bottomSheetCancelImg);
            searchClientInput = findViewById(R.id.inputSearchClientTil);
            searchClientEt = findViewById(R.id.searchClientEt);
            clientListRecycler = findViewById(R.id.clientListsRV);
            noClientLabel = findViewById(R.id.noClientLbl);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);
            // The sheet behaviour is read from the container's layout params, so
            // bottomSheetContainer must be a child of a CoordinatorLayout in the layout.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);

            // setting onClickListener
            bottomSheetCancelImg.setOnClickListener(this);

            // initializing bottom sheet recyclerView
            clients = new ArrayList<>();
            // Row actions from the adapter record which row, action, type and user they refer to
            // in fields. The FriendRequestDO reply and the retry snackbar use those fields later.
            clientAdapter = new ClientListAdapter(PostImageDetailsActivity.this, clients, new ViewActionListener() {
                @Override
                public void onItemAction(View view, int position, String action, int type) {
                    // The position is kept so onSuccessEvent(FriendRequestDO) knows which row to
                    // update.
                    selectedClientPosition = position;
                    PostImageDetailsActivity.this.action = action;
                    clientType = type;
                    clientUserId = clients.get(position).getClientUserId();

                    performAction(PostImageDetailsActivity.this.action, postId, userType, userId,
                            page, searchText, clientType, clientUserId);
                }

                @Override
                public void onItemActionText(View view, String action, String text) {

                }
            });
            clientListRecycler.setAdapter(clientAdapter);
            // Nested scrolling is off because the outer NestedScrollView, not the RecyclerView,
            // does the scrolling, and its listener drives paging.
            layoutManager = new LinearLayoutManager(PostImageDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
            clientListRecycler.setLayoutManager(layoutManager);
            clientListRecycler.setNestedScrollingEnabled(false);
            clientListRecycler.setHasFixedSize(true);

            // setting scroll listener to scroll view
            bottomScrolling.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int l, int t, int oldL, int oldT) {
                    // scrolled down to the end of the last child
                    if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                            && t >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight()
                            - nestedScrollView.getMeasuredHeight()
                            && t > oldT) {
                        // Runs only when a downward scroll reaches the bottom of the last child of
                        // the scroll view.
                        int  pastVisiblesItems, visibleItemCount, totalItemCount;

                        // As the code assigns them, visibleItemCount holds the first visible
                        // position and pastVisiblesItems holds the number of attached children.
                        visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisiblesItems = layoutManager.getChildCount();

                        // Loads the next page when the rows reach the loaded count and fewer than
                        // totalClients - 1 are loaded. For example, first position 10 plus 10
                        // children gives 20 >= 20, and 20 < 44 for a total of 45, so page becomes
                        // 2.
                        if ((pastVisiblesItems + visibleItemCount >= totalItemCount) && totalItemCount < totalClients - 1) {
                            action = "postLikeList";
                            page = page + 1;

                            performAction(action, postId, userType, userId, page, searchText, clientType,
                                    clientUserId);
                        }
                    }
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Stopping with false keeps the player's media and position rather than resetting them; only
     * the wait dialog and playback are stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).stop(false);
        }
    }

    /**
     * Loads the post when no usable object came in the intent, reading the id from the "PostId"
     * extra.
     */
    public final void fetchPostDetails() {
        postId = getIntent().getStringExtra("PostId");
        // With no id there is nothing to request, so an error dialog is shown whose button
        // finishes the activity.
        if (postId == null || postId.equals("")) {
            AppUtils.showConfirmDialog(this, "Failed to load the page", "Error", "ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PostImageDetailsActivity.this.finish();
                }
            });
        } else {
            AppUtils.showPleaseWait(PostImageDetailsActivity.this);
            CommunityRequests requests = new CommunityRequests(this);
            // Sends the saved user id, or "0" when none is stored, so the request always carries a
            // value.
            String savedUserId = Preferences.getInstance().getString(Preferences.userId, "0");
            CommunityRequests.api.postDetails(Constants.appApiKey, Constants.formContentType, savedUserId, postId)
                    .enqueue(new CommunityPostListCallback(requests));
        }
    }

    /**
     * Maps an action name, compared case-insensitively, to one CommunityRequests call. Names
     * outside the listed ones issue no request.
     */
    public final void performAction(String action, String postId, String userType, String userId,
                               int page, String searchKey, int status, String clientUserId) {
        CommunityRequests requests = new CommunityRequests(this);
        // Before any new request is sent, a pending call held in the static postLikeCall is
        // cancelled and cleared.
        if (CommunityRequests.postLikeCall != null) {
            CommunityRequests.postLikeCall.cancel();
            CommunityRequests.postLikeCall = null;
        }
        if (action.equalsIgnoreCase("likePost")) {
            requests.likePost(postId, userType, userId);

        } else if (action.equalsIgnoreCase("postLikeList")) {
            // Uses the field this.page, not the parameter, to choose between a fresh list and a
            // load-more. Page 1 clears the rows and hides the footer loader; later pages show the
            // loader below the current rows.
            if (this.page == 1) {
                AppUtils.hideViews(loadMoreLoader);
                clients.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showViews(loadMoreLoader);
            }

            requests.fetchPostLikes(postId, page, searchKey);

        } else if (action.equalsIgnoreCase("Follow") || action.equalsIgnoreCase("requestCancel")
                || action.equalsIgnoreCase("Follow Back")) {
            // "Follow", "requestCancel" and "Follow Back" all go through the same sendRequest call
            // with the chosen row's user id.
            requests.sendRequest(clientUserId);

        } else if (action.equalsIgnoreCase("Accept") || action.equalsIgnoreCase("receivedCancel")) {
            // For received-request actions, status carries the row type reported by the adapter.
            requests.fetchReceivedRequests(clientUserId, status);

        } else if (action.equalsIgnoreCase("Following")) {
            // "Following" on a row triggers unfriend for that user.
            requests.unfriend(clientUserId);

        }
    }

    /**
     * Handles only errors tagged with this class name; errors for other screens on the same bus
     * are ignored.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorDO) {
        if (errorDO.getClassName().equals(PostImageDetailsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            // RETRY replays performAction with the current field values, so it repeats the last
            // stored action and page.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performAction(action, postId, userType, userId, page, searchText, clientType,
                            clientUserId);
                }
            });
        }
    }

    /**
     * The unregister here pairs with the re-registering check in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Besides re-registering, copies comment counts that another screen left in AppApplication
     * when this screen was opened with a postPosition.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onPause unregisters, so a pause without a stop needs registering again here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (postPosition != null && !postPosition.equals("")) {
            // All three recognised comment actions show updatedCommentsCount with the plural
            // label, including a count of 1.
            if (AppApplication.postAction != null) {
                if (AppApplication.postAction.equalsIgnoreCase("addMainComment")) {
                    commentCountTxt.setText(AppApplication.updatedCommentsCount + " Comments");

                } else if (AppApplication.postAction.equalsIgnoreCase("deleteMainComment")
                        || AppApplication.postAction.equalsIgnoreCase("reportMainComment")) {
                    commentCountTxt.setText(AppApplication.updatedCommentsCount + " Comments");

                } else if (AppApplication.postAction.equalsIgnoreCase("deleteSubComment")
                        || AppApplication.postAction.equalsIgnoreCase("reportSubComment")) {
                    commentCountTxt.setText(AppApplication.updatedCommentsCount + " Comments");
                }
            }
        }
    }


    /**
     * onResume checks isRegistered before registering again, so this call and the onResume call do
     * not double-register.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The activity subscribes to the event bus on start and on resume, and unsubscribes on
        // pause and on stop.
        EventBus.getDefault().register(this);
    }

    /**
     * Stops event delivery once the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the server's like result, so it corrects the optimistic values shown by onClick.
     */
    @Subscribe
    public void onSuccessEvent(PostLikeDO postLikeDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            // A null isLiked shows the empty heart; 0 and 1 choose the empty or filled heart.
            if (postLikeDO.getIsLiked() != null) {
                if (postLikeDO.getIsLiked() == 0) {
                    likeImg.setImageResource(R.drawable.ic_heart_white);
                } else if (postLikeDO.getIsLiked() == 1) {
                    likeImg.setImageResource(R.drawable.post_like);
                }
            } else {
                likeImg.setImageResource(R.drawable.ic_heart_white);
            }
            if (postLikeDO.getLikesCount() == null) {
                likesCountTxt.setText("0 Likes");
            } else {
                // Unlike setData, here both "0" and "1" take the singular label, so "0" shows "0
                // Like".
                if (postLikeDO.getLikesCount().equalsIgnoreCase("0")
                        || postLikeDO.getLikesCount().equalsIgnoreCase("1")) {
                    likesCountTxt.setText(postLikeDO.getLikesCount() + " Like");
                } else {
                    likesCountTxt.setText(postLikeDO.getLikesCount() + " Likes");
                }
            }
            // The post keeps the server's state, so the next tap starts from it.
            postData.setLikedPost(String.valueOf(postLikeDO.getIsLiked()));
            postData.setLikesCount(postLikeDO.getLikesCount());
            // These shared AppApplication fields record which post changed and how, so that other
            // code reading them can reflect the like.
            AppApplication.postAction = "likePost";
            AppApplication.updatedPostId = postId;
            AppApplication.updatedLikedPost = String.valueOf(postLikeDO.getIsLiked());
            AppApplication.updatedLikesCount = postLikeDO.getLikesCount();

            AppApplication.updatedPostPosition = postPosition;

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles the reply to fetchPostDetails and shows its first post. An empty list throws, which
     * is caught and shown as a snackbar.
     */
    @Subscribe
    public void onSuccessEvent(CommunityPostListDO communityPostListDO) {
        try {
            AppUtils.dismissProgressDialog(this);
            setData(communityPostListDO.getAllPost().get(0));
        } catch (Exception e) {
            AppUtils.showSnackbar(mainContainer, "Something went wrong!", Snackbar.LENGTH_LONG);
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Receives one page of likers: it appends the page to clients and opens the sheet. An empty
     * first page shows "No result found." instead of the list.
     */
    @Subscribe
    public void onSuccessEvent(CommunityClientListDO clientListDO) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreLoader);
        try {
            bottomSheetTitleTxt.setText("Liked by");
            // The search watcher is added with the first list only.
            if (!searchWatcherAdded) {
            // Set before the watcher is added, so later pages skip this block.
            searchWatcherAdded = true;
            searchClientEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A one-character query sends nothing. For example, typing "a" does nothing,
                    // "ab" fetches page 1 for "ab", and clearing to "" fetches the full list
                    // again.
                    if (s.length() >= 2 || s.length() == 0) {
                        clients.clear();
                        clientAdapter.notifyDataSetChanged();
                        searchText = String.valueOf(s);
                        page = 1;
                        action = "postLikeList";
                        performAction(action, postId, userType, userId, page, searchText, clientType,
                                clientUserId);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            }

            // An empty later page changes nothing, so rows already shown stay visible.
            if (clientListDO.getAllClients().size() == 0) {
                if (page == 1) {
                    AppUtils.showViews(noClientLabel);
                    noClientLabel.setText("No result found.");
                    AppUtils.hideViews(clientListRecycler);
                }
            } else {
                AppUtils.hideViews(noClientLabel);
                AppUtils.showViews(clientListRecycler, searchClientInput, searchClientEt);
                // Parsed from the reply each time; the scroll listener compares it with the loaded
                // count to decide on more pages. A non-numeric value throws and is caught below,
                // after the label and visibility changes.
                totalClients = Integer.parseInt(clientListDO.getTotalClients());
                for (int i = 0; i < clientListDO.getAllClients().size(); i++) {
                    clients.add(clientListDO.getAllClients().get(i));
                }
                clientAdapter.notifyDataSetChanged();
                // The sheet is expanded for every non-empty page, and the callback below is set
                // again each time, replacing the previous one.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // setting callback
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        // Collapsing the sheet (state 4) resumes the video if one is attached.
                        if (newState == 4 && videoView.getPlayer() != null) {
                            ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(true);

                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }
                });
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Applies a follow or request reply to the row recorded by the adapter callback. An
     * out-of-range position is caught and logged.
     */
    @Subscribe
    public void onSuccessEvent(FriendRequestDO friendRequestDO) {
        try {
            clients.get(selectedClientPosition).setMutualStatus(friendRequestDO.getMutualStatus());
            clientAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Pauses by clearing playWhenReady, which keeps the player and its position for later
     * resuming; without a player nothing happens.
     */
    public final void pauseVideo() {
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
        }
    }

}
