/*
 * Shows one course or workshop, plays its demo video or cover image, and starts its purchase or
 * free claim. onCreate binds the views, applies typefaces, hides all content and reads courseId
 * and isWorkshop from the intent. onPostResume then asks CourseService for the details each time
 * the screen resumes, and the service calls back onCourseDetails, which fills the views and
 * decides the player, price, validity and buy button. Tapping buy either opens the memberships
 * screen or calls the buy API, whose answer in onBuyCourse leads to PaymentActivity or straight to
 * LessonsActivity; the payment outcome comes back through onActivityResult as a success or failure
 * dialog. The fields courseDetails, price, courseId and isWorkshop carry state from the details
 * response into these later click and payment steps.
 */
package com.zaldeto.arccustomerapp.view.dashboard.course;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import app.course.network.BuyCourseCallback;
import app.course.network.CourseDetailsCallback;
import app.course.network.CourseService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import com.zaldeto.arccustomerapp.model.course.BuyCourseDO;
import com.zaldeto.arccustomerapp.model.course.CourseDetailsDO;
import com.zaldeto.arccustomerapp.model.course.CourseLessionsDO;
import com.zaldeto.arccustomerapp.model.course.CourseListDO;
import com.zaldeto.arccustomerapp.model.course.ProgramListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.PaymentStatusDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.payment.PaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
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
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Acts as its own CourseService listener, so the details and buy responses requested below arrive
 * back here as onCourseDetails and onBuyCourse.
 */
public class CourseDetailsActivity extends AppCompatActivity implements View.OnClickListener, CourseService.CourseListener {

    public RelativeLayout mainContainer;
    public LinearLayout backButtonLayout;
    public ImageButton backButton;
    public Button buyCourseButton;
    public NestedScrollView scrollView;
    public ImageView courseImage;
    public RelativeLayout videoLayout;
    /**
     * ExoPlayer surface for direct .mp4/.mov demo links; the lifecycle methods read the player
     * back from this view rather than from the player field.
     */
    public PlayerView videoView;
    public ProgressBar bufferView;
    public YouTubePlayerView youTubePlayerView;
    /**
     * Set once the embedded YouTube player is ready in onCreate.
     */
    public YouTubePlayer youTubePlayer;
    public TextView courseNameText;
    public TextView createdByText;
    public TextView customerCountText;
    public LinearLayout levelDurationLayout;
    public LinearLayout durationLayout;
    public TextView durationText;
    public TextView durationLabel;
    public View divider1;
    public LinearLayout levelLayout;
    public TextView levelText;
    public TextView levelLabel;
    public View divider2;
    public LinearLayout categoryLayout;
    public TextView categoryText;
    public TextView categoryLabel;
    public LinearLayout ratingLayout;
    public TextView ratingLabel;
    public RatingBar ratingBar;
    public LinearLayout priceValidityLayout;
    public TextView paidFreeText;
    public TextView validityText;
    public LinearLayout priceLayout;
    public TextView discountedPriceText;
    public TextView originalPriceText;
    public LinearLayout offerLayout;
    public TextView offerLabel;
    public TextView offerText;
    public TextView descriptionLabel;
    public TextView descriptionText;
    public TextView viewPdfLabel;
    public TextView termsLabel;
    public TextView termsText;

    /**
     * Amount forwarded to PaymentActivity; it is only filled in the PAD branch of onCourseDetails,
     * so it stays "" for free or unknown course types.
     */
    public String price = "";
    public SimpleExoPlayer player;
    /**
     * Sent to the details and buy APIs and forwarded to later screens; it stays "" when the intent
     * carries no non-empty courseId.
     */
    public String courseId = "";
    /**
     * "1" switches the wording to the workshop string resource (for example "Claim " plus
     * workshop_prefix); any other value uses the course wording.
     */
    public String isWorkshop = "";
    /**
     * Null until the first details response arrives; the buy button and PDF label that read it in
     * onClick stay hidden until then.
     */
    public CourseDetailsDO courseDetails;

    /**
     * Passed as the request code when PaymentActivity is started and compared against the result
     * code in onActivityResult.
     */
    public static int paymentRequestCode = 777;

    @Override
    public void onBackPressed() {
        // The superclass call ends the activity first; the player is paused afterwards so audio
        // does not keep going while the screen closes.
        super.onBackPressed();

        // The view's player is null when no direct video was loaded, for example for YouTube links
        // or courses with only an image.
        if(videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.btnBuyCourse:
                // In memberships mode the course is not bought directly; the memberships screen
                // opens with the default trainer and selected service instead.
                if(AppApplication.buyViaMemberships) {
                    intent = new Intent(CourseDetailsActivity.this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                    intent.putExtra("categoryId", AppApplication.selectedServiceId);
                    intent.putExtra("from", "Settings");
                    startActivity(intent);
                }
                else {
                    // Paid ("PAD") courses cannot go to online payment when payments are off, so
                    // an alert is shown instead; free courses still go through the buy call below.
                    if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("PAD") && !AppApplication.isPaymentEnabled) {
                        AppUtils.showAlert(CourseDetailsActivity.this,"Contact your fitness center for more info on online payments","Online Payments Disabled");
                    }
                    else {
                        // The wait dialog stays up until onBuyCourse dismisses it.
                        AppUtils.showPleaseWait(CourseDetailsActivity.this);
                        CourseService courseService = new CourseService(CourseDetailsActivity.this);
                        // Setting the listener is what lets BuyCourseCallback deliver its result
                        // to onBuyCourse on this activity.
                        courseService.listener = CourseDetailsActivity.this;
                        // The stored user id is sent as "0" when none has been saved.
                        CourseService.courseApi.buyCourse(Constants.appApiKey, Constants.formContentType,
                                Preferences.getInstance().getString(Preferences.userId, "0"), courseId)
                                .enqueue(new BuyCourseCallback(courseService));
                    }
                }
                break;

            case R.id.lblViewPdf:
                intent = new Intent(this, ArcWebViewActivity.class);
                // The label is only visible when the details carried a non-empty PDF URL, so this
                // URL is set whenever the label can be tapped.
                intent.putExtra("url", courseDetails.getPdfUrl());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is applied
        // before the layout is inflated.
        if(AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_course_details);

        // Any failure while binding is logged and leaves the remaining views unbound, so later
        // code that touches them would fail too.
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);

            backButtonLayout = (LinearLayout) findViewById(R.id.backBtnLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);

            buyCourseButton = (Button) findViewById(R.id.btnBuyCourse);

            scrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);

            courseImage = (ImageView) findViewById(R.id.courseImg);

            videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
            videoView = (PlayerView) findViewById(R.id.videoView);
            bufferView = (ProgressBar) findViewById(R.id.bufferView);

            youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
            // Stores the player once the embedded YouTube view has initialised it.
            youTubePlayerView.getYouTubePlayerWhenReady(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                    CourseDetailsActivity.this.youTubePlayer = youTubePlayer;
                }
            } );

            // Registers the YouTube view as a lifecycle observer so it follows this activity's
            // lifecycle events.
            getLifecycle().addObserver(youTubePlayerView);
            
            courseNameText = (TextView) findViewById(R.id.txtCourseName);
            createdByText = (TextView) findViewById(R.id.txtCreatedBy);
            customerCountText = (TextView) findViewById(R.id.txtCustomerNo);

            levelDurationLayout = (LinearLayout) findViewById(R.id.levelDurationLayout);
            durationLayout = (LinearLayout) findViewById(R.id.lytDuration);
            durationText = (TextView) findViewById(R.id.txtDuration);
            durationLabel = (TextView) findViewById(R.id.lblDuration);
            divider1 = (View) findViewById(R.id.div1);
            levelLayout = (LinearLayout) findViewById(R.id.lytLevel);
            levelText = (TextView) findViewById(R.id.txtLevel);
            levelLabel = (TextView) findViewById(R.id.lblLevel);
            divider2 = (View) findViewById(R.id.div2);
            categoryLayout = (LinearLayout) findViewById(R.id.lytCategory);
            categoryText = (TextView) findViewById(R.id.txtCategory);
            categoryLabel = (TextView) findViewById(R.id.lblCategory);

            ratingLayout = (LinearLayout) findViewById(R.id.ratingLayout);
            ratingLabel = (TextView) findViewById(R.id.lblRating);
            ratingBar = (RatingBar) findViewById(R.id.rating);
            priceValidityLayout = (LinearLayout) findViewById(R.id.priceValidityLayout);
            paidFreeText = (TextView) findViewById(R.id.txtPaidFree);
            validityText = (TextView) findViewById(R.id.txtValidity);
            priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
            discountedPriceText = (TextView) findViewById(R.id.txtDiscountedPrice);
            originalPriceText = (TextView) findViewById(R.id.txtOriginalPrice);
            offerLayout = (LinearLayout) findViewById(R.id.offerLayout);
            offerLabel = (TextView) findViewById(R.id.lblOffer);
            offerText = (TextView) findViewById(R.id.txtOffer);
            descriptionLabel = (TextView) findViewById(R.id.lblDescription);
            descriptionText = (TextView) findViewById(R.id.txtDescription);
            viewPdfLabel = (TextView) findViewById(R.id.lblViewPdf);
            termsLabel = (TextView) findViewById(R.id.lblTermMsg);
            termsText = (TextView) findViewById(R.id.txtTerms);

            // assigning click listeners
            backButton.setOnClickListener(this);
            buyCourseButton.setOnClickListener(this);

            viewPdfLabel.setOnClickListener(this);

            // Despite its name this only applies fonts to the text views.
            updateVisibility();
            // Every content view starts hidden and is only revealed by onCourseDetails, so nothing
            // shows before the data loads.
            AppUtils.hideViews(buyCourseButton, courseImage, courseNameText, createdByText, customerCountText, levelDurationLayout,
                    ratingLayout, priceValidityLayout, paidFreeText, validityText,priceLayout, discountedPriceText,
                    originalPriceText, offerLayout, descriptionLabel, descriptionText, viewPdfLabel, termsLabel, termsText);

            // Both extras keep their "" default when missing or empty.
            if (getIntent().getStringExtra("courseId") != null && !getIntent().getStringExtra("courseId").equalsIgnoreCase("")) {
                courseId = getIntent().getStringExtra("courseId");
            }
            if (getIntent().getStringExtra("isWorkshop") != null && !getIntent().getStringExtra("isWorkshop").equalsIgnoreCase("")) {
                isWorkshop = getIntent().getStringExtra("isWorkshop");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs on every resume, including returns from PaymentActivity or the PDF viewer, so the
        // bought state and buy button are refreshed from the server each time; onCourseDetails
        // dismisses the wait dialog.
        AppUtils.showPleaseWait(CourseDetailsActivity.this);
        CourseService courseService = new CourseService(CourseDetailsActivity.this);
        courseService.listener = CourseDetailsActivity.this;
        // The last argument is passed as an empty string on every call.
        CourseService.courseApi.courseDetails(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"),
                courseId, "").enqueue(new CourseDetailsCallback(courseService));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen is destroyed; stop(false) keeps the current playlist and
        // position rather than resetting them.
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).stop(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so playback can continue from the same point after resuming.
        if (videoView.getPlayer() != null) {
            ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
        }
    }

    public final void loadYouTubeVideo(String url) {
        try {
            // The URL is trimmed before the id is taken from it; a null url throws here and is
            // only logged.
            String videoId = AppUtils.extractYoutubeId(url.trim());
            youTubePlayerView.getYouTubePlayerWhenReady((YouTubePlayer youTubePlayer) ->
            {
                // The image is swapped for the YouTube view only when an id was found; otherwise
                // the cover image state is left as it was.
                if (videoId != null && !videoId.equalsIgnoreCase("")) {
                    AppUtils.hideViews(courseImage);
                    AppUtils.showViews(youTubePlayerView);
                }

                // The video is cued from second 0 even when the id is null or empty.
                youTubePlayer.loadVideo(videoId, 0);
            });

            // Each override only forwards to the base listener, so adding it changes no behaviour
            // on this screen.
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener(){
                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    super.onCurrentSecond(youTubePlayer, second);
                }

                @Override
                public void onReady(YouTubePlayer e) {

                }

                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState error) {
                    super.onStateChange(youTubePlayer, error);
                }

                @Override
                public void onVideoDuration(YouTubePlayer youTubePlayer, float second) {
                    super.onVideoDuration(youTubePlayer, second);
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void playVideo(String url) {
        try{
            AppUtils.hideViews(courseImage);

            // Replaces the cover image with the player. The load control built next uses 64 KiB
            // allocator segments and, in milliseconds, keeps between 32768 and 65536 ms of media
            // buffered, starts playback after 500 ms and after 1000 ms following a rebuffer; -1
            // lets the library work out the byte target.
            AppUtils.showViews(videoView, videoLayout);

            // Buffering settings for the player
            DefaultLoadControl loadControl = new DefaultLoadControl(
                    new DefaultAllocator(true, 65536),
                    32768,
                    65536,
                    500,
                    1000, -1, false);

            // Create the player
            player = ExoPlayerFactory.newSimpleInstance(this,new DefaultTrackSelector(),loadControl);

            // Bind the player to the view.
            videoView.setPlayer(player);

            // Playback starts on its own as soon as prepare has buffered enough.
            player.setPlayWhenReady(true);

            // Produces DataSource instances through which media data is loaded.
            String userAgent = Util.getUserAgent(this, "VideoPlayer");
            // The user agent "VideoPlayer" is sent on the HTTP requests the data sources make.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);

            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

            // The extractors detect the container (such as MP4 or QuickTime) from the bytes;
            // prepare(source, true, true) below resets both the position and the player state.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // This is the MediaSource representing the media to be played.
            ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null);

            // Prepare the player with the source.
            player.prepare(videoSource,true, true);

            // Only the state-change callback does any work; it drives the buffering spinner.
            Player.EventListener eventListener = new Player.EventListener() {
                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // State 2 is Player.STATE_BUFFERING; every other state (idle, ready, ended)
                    // hides the spinner.
                    if(playbackState == 2) {
                        bufferView.animate();
                        bufferView.setVisibility(View.VISIBLE);
                    }
                    else {
                        bufferView.clearAnimation();
                        bufferView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRepeatModeChanged(int reason) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Player.EventListener.super.onTimelineChanged(timeline, reason);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Player.EventListener.super.onPositionDiscontinuity(reason);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    Player.EventListener.super.onIsPlayingChanged(isPlaying);
                }
            };

            // Register the playback state listener
                        // The listener is added only if it is not already registered.
            player.addListener(eventListener);
        } catch (Exception e){
            // A failure here is only logged, so the image stays hidden and the player area may be
            // shown empty.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // here are methods of the returned interface.
    @Override
    public void onBuyCourse(BuyCourseDO buyCourseDO) {
        // Closes the wait dialog opened by the buy tap before choosing the next screen.
        AppUtils.dismissProgressDialog(CourseDetailsActivity.this);
        try {
            // A null gateway or "1" sends the user to PaymentActivity; any other value, for
            // example "0", treats the course as granted and opens the lessons directly.
            if(buyCourseDO.getPaymentGateway() == null || buyCourseDO.getPaymentGateway().equalsIgnoreCase("1")) {
                Intent intent = new Intent(CourseDetailsActivity.this, PaymentActivity.class);
                intent.putExtra("gatewayKey",buyCourseDO.getGatewayKey());
                intent.putExtra("price", price);
                intent.putExtra("transactionId",buyCourseDO.getTransactionId());
                intent.putExtra("courseId",courseId);
                // The result comes back to onActivityResult, where the status extra decides which
                // dialog is shown.
                startActivityForResult(intent,paymentRequestCode);
            }
            else {
                // finish() removes this screen so Back from the lessons does not return to the buy
                // page.
                Intent intent = new Intent(CourseDetailsActivity.this, LessonsActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("isWorkshop",isWorkshop);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCourseDetails(CourseDetailsDO courseDetailsDO) {
        // Dismisses the wait dialog from onPostResume before any view is touched.
        AppUtils.dismissProgressDialog(CourseDetailsActivity.this);

        try {
           // Stored so onClick can read the course type and PDF URL later.
           courseDetails = courseDetailsDO;

            // demo video
            if (courseDetails.getDemoVideoURL() != null && !courseDetails.getDemoVideoURL().equalsIgnoreCase("")) {
                // let's check if it's a YouTube video or not.
                if(courseDetails.getDemoVideoURL().equalsIgnoreCase("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                    // it is a YouTube video
                    loadYouTubeVideo(courseDetails.getDemoVideoURL());
                }
                else {
                    // check if it's a ".mp4" or ".mov" video, load in player view.
                    if(courseDetails.getDemoVideoURL().trim().matches("^((?:https?:)?\\/\\/)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be))(\\/(?:[\\w\\-]+\\?v=|embed\\/|v\\/)?)([\\w\\-]+)(\\S+)?$")) {
                        loadYouTubeVideo(courseDetails.getDemoVideoURL());
                    }
                    else {
                        // Other links must be web URLs whose text after the last dot is ".mp4" or
                        // ".mov", case-insensitive.
                        if (Patterns.WEB_URL.matcher(courseDetails.getDemoVideoURL()).matches()) {
                            if(courseDetails.getDemoVideoURL().substring(courseDetails.getDemoVideoURL().lastIndexOf(".")).equalsIgnoreCase(".mp4")
                                    || courseDetails.getDemoVideoURL().substring(courseDetails.getDemoVideoURL().lastIndexOf(".")).equalsIgnoreCase(".mov") ) {
                                playVideo(courseDetails.getDemoVideoURL());
                            }
                            else {
                                // Unsupported links show no player; the image block below can then
                                // show the cover instead.
                                AppUtils.hideViews(videoLayout,youTubePlayerView);
                            }
                        }
                        else{
                            AppUtils.hideViews(videoLayout,youTubePlayerView);
                        }
                    }
                }

            } else {
                // No demo URL at all: both player areas are hidden.
                AppUtils.hideViews(videoLayout,youTubePlayerView);
            }

            // course content image
            if (courseDetails.getCourseImage() != null && !courseDetails.getCourseImage().equalsIgnoreCase("")) {
                // The video branch above runs first, so the cover image is only loaded when
                // neither player area ended up visible.
                if(videoLayout.getVisibility() != View.VISIBLE && youTubePlayerView.getVisibility() != View.VISIBLE)  {
                    AppUtils.showViews(courseImage);
                    AppUtils.loadImageFlagged(this, courseImage, courseDetails.getCourseImage(), true);
                }
                else {
                    AppUtils.hideViews(courseImage);
                }
            } else {
                AppUtils.hideViews(courseImage);
            }

            // course name
            if (courseDetails.getCourseName() != null && !courseDetails.getCourseName().equalsIgnoreCase("")) {
                AppUtils.showViews(courseNameText);
                courseNameText.setText(courseDetails.getCourseName());
            } else {
                AppUtils.hideViews(courseNameText);
            }

            // created by & on
            if ((courseDetails.getCreatedBy() != null && !courseDetails.getCreatedBy().equalsIgnoreCase(""))
                    || (courseDetails.getCreatedOn() != null && !courseDetails.getCreatedOn().equalsIgnoreCase(""))) {
                // The text is cleared then built up: with creator A and date D it reads "Created
                // by A on D", with only D it reads "Created on D", with only A "Created by A".
                AppUtils.showViews(createdByText);
                createdByText.setText("");
                if (courseDetails.getCreatedBy() != null && !courseDetails.getCreatedBy().equalsIgnoreCase("")) {
                    createdByText.append("Created by " + courseDetails.getCreatedBy());
                }
                if (courseDetails.getCreatedOn() != null && !courseDetails.getCreatedOn().equalsIgnoreCase("")) {
                    createdByText.append(createdByText.getText().toString().equalsIgnoreCase("") ? "Created on " + courseDetails.getCreatedOn() : " on " + courseDetails.getCreatedOn());
                }
            } else {
                AppUtils.hideViews(createdByText);
            }

            // customer no
            if (courseDetails.getCustomerCount() != null && !courseDetails.getCustomerCount().equalsIgnoreCase("") && !courseDetails.getCustomerCount().equalsIgnoreCase("0")) {
                // A count of "0" is hidden like a missing one; for example "25" shows "25
                // enrolled".
                AppUtils.showViews(customerCountText);
                customerCountText.setText(courseDetails.getCustomerCount() + " enrolled");
            } else {
                AppUtils.hideViews(customerCountText);
            }

            // level & duration
            AppUtils.showViews(levelDurationLayout);

            // The string resource acts as a switch: "0" shows the duration, any other value hides
            // it.
            if (getResources().getString(R.string.HIDE_COURSE_WORKSHOP_TIME).equalsIgnoreCase("0"))
            {
                // duration
                if (courseDetails.getDuration() != null && !courseDetails.getDuration().equalsIgnoreCase("") && courseDetails.getDurationUnit() != null && !courseDetails.getDurationUnit().equalsIgnoreCase("")) {
                    // Duration and unit must both be present, for example "6" and "Weeks" give "6
                    // Weeks"; otherwise "--" is shown.
                    durationText.setText(courseDetails.getDuration() + " " + courseDetails.getDurationUnit());
                } else
                    durationText.setText("--");
            }
            else
            {
                // hide duration and its divider
                levelDurationLayout.setWeightSum(0.6f);
                // Hiding the duration column and its divider goes with the reduced weight sum set
                // above so the remaining columns fill the row.
                AppUtils.hideViews(durationLayout, divider1);
            }

            // level
            if (courseDetails.getCourseLevel() != null && !courseDetails.getCourseLevel().equalsIgnoreCase(""))
                levelText.setText(courseDetails.getCourseLevel());
            else levelText.setText("--");

            // category
            categoryText.setText((courseDetails.getCourseCategory() != null && !courseDetails.getCourseCategory().equalsIgnoreCase("")) ?
                    courseDetails.getCourseCategory() : "--");

            // course type
            if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("FRE")) {
                // Free courses show a badge instead of a price; for a workshop it reads "Free "
                // plus the workshop_prefix string.
                AppUtils.showViews(priceValidityLayout);
                AppUtils.showViews(paidFreeText);
                String value = (isWorkshop != null && isWorkshop.equalsIgnoreCase("1")) ? "Free " + getResources().getString(R.string.workshop_prefix) : "Free " + getResources().getString(R.string.course_prefix);
                paidFreeText.setText(value);

                paidFreeText.setBackgroundResource(R.drawable.rounded_corners);
                paidFreeText.setPadding(20, 20, 20, 20);

                // The cast assumes the rounded_corners background inflates to a GradientDrawable,
                // which is then tinted blue with white text.
                GradientDrawable gd = (GradientDrawable) paidFreeText.getBackground();
                gd.setColor(Color.parseColor("#42A5F5"));

                paidFreeText.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("PAD")) {
                AppUtils.showViews(priceValidityLayout);
                AppUtils.hideViews(paidFreeText);

                // Price order: the buy-course price first, then discounted plus original amount
                // (both needed), then the plain amount, otherwise no price; for discounted "799"
                // and amount "999" it shows "Rs. 799" beside "Rs. 999" and price becomes "799".
                if (courseDetails.getBuyCoursePrice() != null && !courseDetails.getBuyCoursePrice().equalsIgnoreCase("")) {
                    AppUtils.showViews(priceLayout, discountedPriceText);
                    AppUtils.hideViews(originalPriceText);

                    discountedPriceText.setText("Rs. " + courseDetails.getBuyCoursePrice());

                    price = courseDetails.getBuyCoursePrice();
                } else if ((courseDetails.getCourseDiscountedAmt() != null && !courseDetails.getCourseDiscountedAmt().equalsIgnoreCase(""))
                        && (courseDetails.getCourseAmount() != null && !courseDetails.getCourseAmount().equalsIgnoreCase(""))) {
                    AppUtils.showViews(priceLayout, discountedPriceText, originalPriceText);

                    discountedPriceText.setText("Rs. " + courseDetails.getCourseDiscountedAmt());
                    originalPriceText.setText("Rs. " + courseDetails.getCourseAmount());

                    price = courseDetails.getCourseDiscountedAmt();
                } else if (courseDetails.getCourseAmount() != null && !courseDetails.getCourseAmount().equalsIgnoreCase("")) {
                    AppUtils.showViews(priceLayout, discountedPriceText);
                    AppUtils.hideViews(originalPriceText);

                    discountedPriceText.setText("Rs. " + courseDetails.getCourseAmount());

                    price = courseDetails.getCourseAmount();
                } else {
                    // No usable amount: the price row is hidden and price keeps its earlier value.
                    AppUtils.hideViews(priceLayout);
                }

            }

            // enrolled or price ~ validity
            if (courseDetails.getBuyCourse() != null && courseDetails.getBuyCourse().equalsIgnoreCase("1")) {
                // enrolled
                if (courseDetails.getBuyCourseValidity() != null && courseDetails.getBuyCourseValidity().equalsIgnoreCase("")) {
                    // For an already bought course an empty validity means lifetime access, a
                    // non-empty one is shown as "Valid till" plus that value, and a null one hides
                    // the line.
                    AppUtils.showViews(priceValidityLayout, validityText);
                    validityText.setText("Lifetime Validity");
                    validityText.setTextColor(Color.parseColor("#007AFF"));
                } else if (courseDetails.getBuyCourseValidity() != null && !courseDetails.getBuyCourseValidity().equalsIgnoreCase("")) {
                    AppUtils.showViews(priceValidityLayout, validityText);
                    validityText.setText("Valid till " + courseDetails.getBuyCourseValidity());
                    validityText.setTextColor(Color.parseColor("#007AFF"));
                } else {
                    AppUtils.hideViews(validityText);
                }
            } else {
                // Not yet bought: the offered validity "Lifetime" (any case) reads "Lifetime
                // Validity", any other non-empty value reads "Valid till" plus it.
                if (courseDetails.getValidity() != null && !courseDetails.getValidity().equalsIgnoreCase("")) {
                    AppUtils.showViews(priceValidityLayout, validityText);
                    if (courseDetails.getValidity() != null && !courseDetails.getValidity().equalsIgnoreCase("") && courseDetails.getValidity().equalsIgnoreCase("Lifetime")) {
                        validityText.setText("Lifetime Validity");
                    } else if (courseDetails.getValidity() != null && !courseDetails.getValidity().equalsIgnoreCase("")) {
                        validityText.setText("Valid till " + courseDetails.getValidity());
                    } else {
                        AppUtils.hideViews(validityText);
                    }
                } else {
                    AppUtils.hideViews(validityText);
                }
            }

            // description
            if (courseDetails.getCourseDescription() != null && !courseDetails.getCourseDescription().equalsIgnoreCase("")) {
                // Plain text, unlike the terms below, which are parsed as HTML.
                AppUtils.showViews(descriptionLabel, descriptionText);
                descriptionText.setText(courseDetails.getCourseDescription());

            } else {
                AppUtils.hideViews(descriptionLabel, descriptionText);
            }

            // pdf url
            if (courseDetails.getPdfUrl() != null && !courseDetails.getPdfUrl().equalsIgnoreCase("")) {
                AppUtils.showViews(viewPdfLabel);
                // The label text is the PDF URL itself; tapping it opens that URL in the web view
                // screen.
                viewPdfLabel.setText(courseDetails.getPdfUrl());
            } else {
                AppUtils.hideViews(viewPdfLabel);
            }

            // buyCourse & buyCourse button visibility
            if (courseDetails.getBuyCourse() != null && courseDetails.getBuyCourse().equalsIgnoreCase("1")) {
                // Hide button if already bought / subscribed
                AppUtils.hideViews(buyCourseButton);
            }
            else {
                // Not yet bought: the label depends on the type, and unknown or missing types hide
                // the button again.
                AppUtils.showViews(buyCourseButton);
                if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("FRE")) {
                    // Show claim button for FreeType
                    String value;
                    if (isWorkshop != null && isWorkshop.equalsIgnoreCase("1"))
                        value = "Claim " + getResources().getString(R.string.workshop_prefix);
                    else
                        value = "Claim " + getResources().getString(R.string.course_prefix);
                    buyCourseButton.setText(value);
                }
                else if (courseDetails.getCourseType() != null && courseDetails.getCourseType().equalsIgnoreCase("PAD")) {
                    // The button stays tappable when payments are off; onClick then shows the
                    // payments disabled alert instead of buying.
                    if (AppApplication.isPaymentEnabled) {
                        buyCourseButton.setText("Buy Now");
                    } else {
                        buyCourseButton.setText("Payment Disabled");
                    }
                }
                else {
                    // Special case for courseType (empty/null / unknown)
                    AppUtils.hideViews(buyCourseButton);
                }
            }
            // terms and condition
            if (courseDetails.getTermsCondition() != null && !courseDetails.getTermsCondition().equalsIgnoreCase("")) {
                AppUtils.showViews(termsLabel, termsText);

                // API 24 and above take the compact HTML mode flag; older versions use the
                // single-argument fromHtml.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    termsText.setText(Html.fromHtml(courseDetails.getTermsCondition().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    termsText.setText(Html.fromHtml(courseDetails.getTermsCondition().trim()));
                }
            } else {
                AppUtils.hideViews(termsLabel, termsText);
            }

            // rating
            if (courseDetails.getRating() != null && !courseDetails.getRating().equalsIgnoreCase("")) {
                AppUtils.showViews(ratingLayout);
                // The rating must parse as a float; text such as "4.5" works, anything else throws
                // and is only logged, which also skips the offer and memberships steps below.
                ratingBar.setRating(Float.parseFloat(courseDetails.getRating()));
            } else {
                AppUtils.hideViews(ratingLayout);
            }

            // offer label
            if (courseDetails.getOffer() != null && !courseDetails.getOffer().equalsIgnoreCase("")) {
                // The offer row is only shown when the server sent a non-empty offer text.
                AppUtils.showViews(offerLayout);
                offerText.setText(courseDetails.getOffer());
            } else {
                AppUtils.hideViews(offerLayout);
            }

            // purchases go through memberships in this mode
            if(AppApplication.buyViaMemberships)
            {
                // This block runs last on purpose: in memberships mode it overrides the price row
                // and button state set above, showing "Buy Now" even for bought courses unless
                // hideBuyButton is set.
                if(AppApplication.hideBuyButton)
                {
                    AppUtils.hideViews(priceValidityLayout, buyCourseButton);
                }
                else
                {
                    // Type buy, hide original/discounted price
                    AppUtils.hideViews(priceValidityLayout);
                    AppUtils.showViews(buyCourseButton);
                    buyCourseButton.setText("Buy Now");
                }
            }
        } catch (Exception e) {
            // Any exception stops filling the screen at that point, leaving later views in their
            // earlier, usually hidden, state.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The remaining CourseListener callbacks belong to other course requests and do nothing on
     * this screen.
     */
    @Override
    public void onCourseList(CourseListDO courseListDO) {

    }

    @Override
    public void onProgramList(ProgramListDO programListDO) {

    }

    @Override
    public void onCourseLessons(CourseLessionsDO courseLessionsDO) {

    }

    @Override
    public void onPaymentStatus(PaymentStatusDO paymentStatusDO) {

    }

    @Override
    public void onAttendanceAdded(BaseResponseDO baseResponseDO) {

    }

    /**
     * Errors reported by CourseService are not handled here.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment screen's result code is matched against the same 777 value used as the
        // request code.
        if (resultCode == paymentRequestCode) {
            // A missing status extra counts as 0 and therefore as a failed payment.
            int status = data.getIntExtra("status",0);

            int imgId;
            View.OnClickListener yesClickListener;
            View.OnClickListener noClickListener;
            DialogInterface.OnDismissListener onDismissListener;
            View.OnClickListener dismissClickListener;
            String header;
            String message;
            String primaryButtonText;

            // Status 1 is the only value treated as success; every other value takes the failure
            // branch.
            if(status == 1) {
                imgId = R.drawable.payment_success;
                yesClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons close the dialog stored in AppUtils.activeDialog; DONE then
                        // opens the lessons and closes this screen.
                        AppUtils.activeDialog.dismiss();

                        Intent intent = new Intent(CourseDetailsActivity.this, LessonsActivity.class);
                        intent.putExtra("courseId",courseId);
                        intent.putExtra("isWorkshop",isWorkshop);
                        startActivity(intent);
                        finish();
                    }
                };
                noClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.activeDialog.dismiss();
                    }
                };
                onDismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };
                // Passed to the dialog helper as a separate dismiss action; on success it opens
                // the lessons the same way DONE does.
                dismissClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CourseDetailsActivity.this, LessonsActivity.class);
                        intent.putExtra("courseId",courseId);
                        intent.putExtra("isWorkshop",isWorkshop);
                        startActivity(intent);
                        finish();
                    }
                };

                header = "THANK YOU!!!";
                message = "Your transaction was successful.";
                primaryButtonText = "DONE";
            }
            else {
                // On failure every action just closes the dialog, so RETRY leaves the user here to
                // tap buy again.
                imgId = R.drawable.payment_error;
                yesClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.activeDialog.dismiss();
                    }
                };

                noClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.activeDialog.dismiss();
                    }
                };

                onDismissListener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                };

                dismissClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                };

                header = "OOPS!!!";
                message = "Your transaction failed.";
                primaryButtonText = "RETRY";
            }

            // The status is passed along so the helper can tell which outcome it is showing.
            AppUtils.showPaymentDialog(CourseDetailsActivity.this,imgId,header,message,primaryButtonText,yesClickListener,noClickListener,onDismissListener,status,dismissClickListener);
        }
    }

    /**
     * Applies the four font weights to fixed groups of text views; paidFreeText appears in two
     * groups, so the later semibold call is applied after the regular one.
     */
    public final void updateVisibility() {
        // bold
        AppUtils.applyBoldTypeface(CourseDetailsActivity.this, buyCourseButton, courseNameText);

        // regular
        AppUtils.applyRegularTypeface(CourseDetailsActivity.this, durationText, levelText, paidFreeText, validityText, discountedPriceText, originalPriceText,
                offerText, descriptionText, categoryText);

        // semibold
        AppUtils.applySemiboldTypeface(CourseDetailsActivity.this, offerLabel, descriptionLabel, ratingLabel, paidFreeText, termsLabel);

        // light
        AppUtils.applyLightTypeface(CourseDetailsActivity.this, createdByText, customerCountText, durationLabel,
                levelLabel, categoryLabel, termsText);
    }
}
