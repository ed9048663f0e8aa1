/*
 * Builds the landing screen for a signed-in user who is not yet an active member. The screen
 * offers shortcuts to gym info, video, plans, offers, contact, profile and notifications. onCreate
 * binds the views, hides the header and pull-to-refresh, and starts fetchNewMemberPage, which only
 * sends the request. The screen changes later in the EventBus handlers, which are live only
 * between onStart and onStop. A successful page is stored in pageData and drawn by
 * populateContent, and the click handlers and openNotification read that same pageData. On first
 * entry a terms dialog may also be shown, and it must be accepted before it closes.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.newMember.NewMemberPageDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.FcGymVideoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.vinay.ticker.lib.TickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.ResultCallback;
import app.util.SessionPrefs;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.dashboard.home.listeners.blog.NotificationListAdapter;
import app.member.dashboard.LogoutConfirmListener;
import app.member.dashboard.MenuAdapter;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.network.callback.HomeService;
import app.network.callback.NewMemberPageCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Serves as both the click listener for every tappable view on the screen and the pull-to-refresh
 * listener, so onClick dispatches on the view id and onRefresh reloads the page.
 */
public class NewMemberActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private Handler updateSpeedHandler = new Handler();
    private Handler updateDownloadHandler = new Handler();

    /**
     * Views are bound once in onCreate; if a lookup or setup step there throws, the fields after
     * it stay null and later uses of them fail inside the surrounding try blocks.
     */
    public LinearLayout alreadyMemberLayout, mainContainer;
    public TextView memberLabel, gymAccessLabel, contactNowLabel, resetAppButton, notificationCountText;
    public TextView logoutButton;
    public RecyclerView featuresRecyclerView;
    /**
     * Reused by each navigation branch in onClick; it holds only the most recently launched
     * intent.
     */
    public Intent launchIntent;

    public RelativeLayout navHeader, notificationLayoutContainer;
    public ImageView notificationImage, restartImage;
    public ImageView fcContactImage, fcInfoImage, fcVideoImage;
    public ImageView viewOfferImage, viewPlanImage;

    public TextView gymNameLabel;
    public ImageView profileImage;

    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView contentScrollView;
    public RelativeLayout advertisementLayout;
    public RecyclerView advertisementRecyclerView;
    public PageIndicatorView advertisementPageIndicator;
    public RelativeLayout notificationsLayout;
    public RecyclerView notificationRecyclerView;
    public PageIndicatorView notificationPageIndicator;
    public TickerView notificationTicker;
    public LinearLayout singleNotificationLayout;
    public TextView singleNotificationText;

    public LinearLayout offerLayout;
    public TextView offerNameLabel, offerDescLabel;

    public LinearLayout profileLayout;
    public ImageView userImage;
    public TextView userNameLabel;
    public TextView completeProfileLabel;

    public RelativeLayout fcInfoLayout;
    public TextView viewFcInfoButton;
    public View viewFcInfoDivider;

    public RelativeLayout fcContactLayout;
    public TextView viewFcContactButton;

    public RelativeLayout fcVideoLayout;
    public TextView viewFcVideoButton;
    public View viewFcVideoDivider;

    public RelativeLayout planLayout;
    public TextView viewPlanButton;
    public View viewPlanDivider;

    public RelativeLayout offersLayout;
    public TextView viewOfferButton;
    public View viewOfferDivider;

    /**
     * Display width in pixels, read once in onCreate and passed to the notification list adapter
     * built in populateContent.
     */
    public int screenWidth;

    /**
     * When true, the next BaseResponseDO event performs the logout reset and restart handled in
     * onSuccessEvent.
     */
    public boolean logoutPending = false;

    /**
     * Last page received from the server; it stays null until the first successful load, so clicks
     * that read it before then throw.
     */
    public NewMemberPageDO pageData;


    // ********** Lifecycle ********** //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from appearing in screenshots and screen
        // recordings; it is set before setContentView so the first frame is already covered.
        if(AppApplication.restrictScreenshot){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(com.hnw.dancity.R.layout.activity_new_member);
        // Any exception during setup is logged, and the remaining steps after the failing one are
        // skipped, including the page fetch.
        try {
            featuresRecyclerView = (RecyclerView) findViewById(com.hnw.dancity.R.id.featuresRV);
            resetAppButton = (TextView) findViewById(com.hnw.dancity.R.id.btnResetApp);
            viewOfferImage = (ImageView)findViewById(com.hnw.dancity.R.id.viewOfferImg);
            viewPlanImage = (ImageView)findViewById(com.hnw.dancity.R.id.viewPlanImg);
            fcContactLayout = (RelativeLayout)findViewById(com.hnw.dancity.R.id.relativeFcContact);
            viewFcContactButton = findViewById(com.hnw.dancity.R.id.btnViewFcCobtact);
            fcContactImage = (ImageView)findViewById(com.hnw.dancity.R.id.fcContact);
            fcInfoImage = (ImageView)findViewById(com.hnw.dancity.R.id.fcInfoImg);
            fcVideoImage = (ImageView)findViewById(com.hnw.dancity.R.id.fcVideoImg);
            mainContainer = (LinearLayout) findViewById(com.hnw.dancity.R.id.mainContainer);
            navHeader = (RelativeLayout) findViewById(com.hnw.dancity.R.id.navHeader);
            notificationLayoutContainer = (RelativeLayout) findViewById(com.hnw.dancity.R.id.notificationRelative);
            notificationImage = (ImageView) findViewById(com.hnw.dancity.R.id.notificationImg);
            notificationCountText = (TextView) findViewById(com.hnw.dancity.R.id.notificationCountTxt);
            restartImage = (ImageView) findViewById(com.hnw.dancity.R.id.restartImg);
            gymNameLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblGymName);
            profileImage = (ImageView) findViewById(com.hnw.dancity.R.id.profileImg);
            refreshLayout = (SwipeRefreshLayout) findViewById(com.hnw.dancity.R.id.refreshLayout);
            contentScrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);
            advertisementLayout = (RelativeLayout) findViewById(com.hnw.dancity.R.id.advertisementLayout);
            advertisementRecyclerView = (RecyclerView) findViewById(com.hnw.dancity.R.id.advertisementRV);
            advertisementPageIndicator = (PageIndicatorView) findViewById(com.hnw.dancity.R.id.pageIndicator);
            notificationsLayout = (RelativeLayout) findViewById(com.hnw.dancity.R.id.notificationLayout);
            notificationRecyclerView = (RecyclerView) findViewById(com.hnw.dancity.R.id.notificationRV);
            notificationPageIndicator = (PageIndicatorView) findViewById(com.hnw.dancity.R.id.notificationPageIndicator);
            notificationTicker = (TickerView) findViewById(com.hnw.dancity.R.id.tickerView);
            singleNotificationLayout = (LinearLayout) findViewById(com.hnw.dancity.R.id.singleNotifLayout);
            singleNotificationText = (TextView) findViewById(com.hnw.dancity.R.id.txtNotification);
            offerLayout = (LinearLayout) findViewById(com.hnw.dancity.R.id.linearOffer);
            offerNameLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblOfferName);
            offerDescLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblOfferDesc);
            profileLayout = (LinearLayout) findViewById(com.hnw.dancity.R.id.linearProfile);
            userImage = (ImageView) findViewById(com.hnw.dancity.R.id.userImg);
            userNameLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblUserName);
            completeProfileLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblCompleteProfile);
            fcInfoLayout = (RelativeLayout)findViewById(com.hnw.dancity.R.id.relativeFcInfo);
            viewFcInfoButton = (TextView)findViewById(com.hnw.dancity.R.id.btnViewFcInfo);
            viewFcInfoDivider = (View)findViewById(com.hnw.dancity.R.id.viewFcInfo);
            fcVideoLayout = (RelativeLayout)findViewById(com.hnw.dancity.R.id.relativeFcVideo);
            viewFcVideoButton = (TextView)findViewById(com.hnw.dancity.R.id.btnViewFcVideo);
            viewFcVideoDivider = (View)findViewById(com.hnw.dancity.R.id.viewFcVideo);
            planLayout = (RelativeLayout)findViewById(com.hnw.dancity.R.id.relativePlan);
            viewPlanButton = (TextView)findViewById(com.hnw.dancity.R.id.btnViewPlan);
            viewPlanDivider = (View)findViewById(com.hnw.dancity.R.id.viewPlanDiv);
            offersLayout = (RelativeLayout)findViewById(com.hnw.dancity.R.id.relativeOffers);
            viewOfferButton = (TextView)findViewById(com.hnw.dancity.R.id.btnViewOffer);
            viewOfferDivider = (View)findViewById(com.hnw.dancity.R.id.viewOfferDiv);
            alreadyMemberLayout = (LinearLayout) findViewById(com.hnw.dancity.R.id.linearAlready);
            memberLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblMember);
            gymAccessLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblGymAccess);
            contactNowLabel = (TextView) findViewById(com.hnw.dancity.R.id.lblContactNow);
            logoutButton = (TextView) findViewById(com.hnw.dancity.R.id.btnLogout);
            // The layouts and the buttons inside them share this listener, and onClick groups
            // their ids so tapping either one does the same thing.
            restartImage.setOnClickListener(this);
            notificationLayoutContainer.setOnClickListener(this);
            notificationImage.setOnClickListener(this);
            notificationCountText.setOnClickListener(this);
            logoutButton.setOnClickListener(this);
            profileLayout.setOnClickListener(this);
            profileImage.setOnClickListener(this);
            completeProfileLabel.setOnClickListener(this);
            fcInfoLayout.setOnClickListener(this);
            fcContactLayout.setOnClickListener(this);
            viewFcInfoButton.setOnClickListener(this);
            fcVideoLayout.setOnClickListener(this);
            viewFcVideoButton.setOnClickListener(this);
            planLayout.setOnClickListener(this);
            viewPlanButton.setOnClickListener(this);
            offersLayout.setOnClickListener(this);
            viewOfferButton.setOnClickListener(this);
            contactNowLabel.setOnClickListener(this);
            refreshLayout.setOnRefreshListener(this);

            // Despite its name, this only applies typefaces to the fixed labels.
            updateVisibility();

            // Pull-to-refresh stays disabled until the first load either succeeds or fails; both
            // EventBus handlers enable it again.
            refreshLayout.setEnabled(false);

            // The width comes from the default display's metrics, in physical pixels, and does not
            // track later rotation.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;

            // Both lists scroll sideways; the ad list later gets page snapping when it has more
            // than one item.
            advertisementRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            notificationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

            // The header and the refreshable content stay hidden until a page arrives, so only the
            // progress dialog shows during the first load.
            AppUtils.hideViews(navHeader, refreshLayout, singleNotificationLayout);

            // Whether the offers entry and its divider appear is an app-wide setting, not part of
            // the fetched page.
            if(AppApplication.allowOffers){
                AppUtils.showViews(offersLayout, viewOfferDivider);
            }
            else{
                AppUtils.hideViews(offersLayout, viewOfferDivider);
            }

            // The dialog is shown only when the caller passed isAccepted as "0" (compared after
            // trimming, ignoring case) and at least one of the three stored terms URLs is
            // non-blank. With no URLs stored, there would be nothing to link, so no dialog
            // appears.
            if(getIntent().getStringExtra("isAccepted") != null && getIntent().getStringExtra("isAccepted").trim().equalsIgnoreCase("0")){
                if(!Preferences.getInstance().getString(Preferences.privacyTermUrl, "").trim().equalsIgnoreCase("") || !Preferences.getInstance().getString(Preferences.fitnessCenterTermUserUrl, "").trim().equalsIgnoreCase("") || !Preferences.getInstance().getString(Preferences.ydlTerms, "").trim().equalsIgnoreCase("")){
                    showTermsDialog(this);
                }
            }

            // The profile block is kept hidden here and again at the start of every
            // populateContent.
            AppUtils.hideViews(profileLayout);
            this.fetchNewMemberPage();

            // The reset button exists only when the running package name is exactly this value;
            // other builds never show it or attach its listener.
            if (AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                AppUtils.showViews(resetAppButton);

                resetAppButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm listener is given the activity.
                        AppUtils.showConfirmDialog(NewMemberActivity.this, "All your data will be deleted. Are you sure?", "Reset", "YES", "NO", new LogoutConfirmListener(NewMemberActivity.this));
                    }
                });
            }
        }
        catch (Exception e){
            // Only the message is logged, so setup silently stops at the step that failed.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The greeting and user details are refreshed on every resume, so edits made on the
        // profile screen show up on return without a new fetch.
        gymNameLabel.setText("Welcome to "+ SessionPrefs.getInstance().getFcName());

        // A blank stored name leaves whatever text the label already has.
        if(!Preferences.getInstance().getString(Preferences.userName, "").trim().equalsIgnoreCase("")){
            userNameLabel.setText(Preferences.getInstance().getString(Preferences.userName, "").trim());
        }

        // A blank stored picture URL, or one equal to this fixed string, is treated as having no
        // picture and shows the bundled user icon.
        if (!Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equals("") && !Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equals("https://media.example/static/")) {
            AppUtils.loadImageWithCallback(this, profileImage, Preferences.getInstance().getString(Preferences.userDpUrl, ""));
        }
        else{
            AppUtils.loadImageResource(this, profileImage, com.hnw.dancity.R.drawable.ic_user_color);
        }
    }

    @Override
    public void onPause() {
        // Ad videos keep playing when the screen is left unless they are paused here.
        super.onPause();
        try {
            // If no ads were loaded, the adapter or the view at currentAdPosition can be null; the
            // resulting exception is logged at debug level and pausing is skipped.
            if (advertisementRecyclerView.getAdapter().getItemCount() > 0) {
                // currentAdPosition is kept up to date by the ad scroll listener, so this finds
                // the ad page currently on screen and its player view.
                PlayerView playerView = (PlayerView) advertisementRecyclerView.getLayoutManager().findViewByPosition(currentAdPosition).findViewById(com.hnw.dancity.R.id.videoView);
                // Setting play-when-ready to false pauses playback without releasing the player,
                // so it can resume from the same point.
                if(playerView.getPlayer() != null){
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means page results that arrive while
        // the screen is stopped are not delivered here.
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
        // Closes a progress dialog that fetchNewMemberPage or a handler left open, so it is not
        // left attached to a destroyed activity.
        AppUtils.dismissProgressDialog(this);
    }


    // ********** API Call ********** //

    public final void fetchNewMemberPage() {
        // During pull-to-refresh the refresh spinner already shows progress, so the blocking
        // please-wait dialog is shown only for other loads. onRefresh sets refreshing before
        // calling this for that reason.
        if (!refreshLayout.isRefreshing()) {
            AppUtils.showPleaseWait(this);
        }
        HomeService homeService = new HomeService(this);
        // A missing id falls back to "0", which is sent to the server as is.
        String memberId = Preferences.getInstance().getString(Preferences.userId, "0");
        // For this one package name the id is taken from a different stored key.
        if(AppApplication.packageName.equals("com.zaldeto.arccustomerapp")){
            memberId = Preferences.getInstance().getString(Preferences.ogUserId, "0");
        }
        // The call runs asynchronously and nothing is returned here; the screen changes only in
        // the EventBus handlers below.
        HomeService.api.newMemeberPage(Constants.appApiKey, Constants.formContentType, memberId).enqueue(new NewMemberPageCallback(homeService));
    }


    // ********** Event Bus ********** //

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Error events carry the class that made the request, so errors meant for other screens
        // are ignored while this one is registered.
        if (response.getClassName().equals(NewMemberActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            // Enabling pull-to-refresh gives a second way to retry besides the snackbar button.
            refreshLayout.setEnabled(true);
            // RETRY goes through reloadPage, which runs the same fetch with the please-wait
            // dialog, since the refresh spinner is not active.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", (View.OnClickListener) new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reloadPage(NewMemberActivity.this);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        // Any BaseResponseDO event is ignored unless a logout is pending.
        if (logoutPending) {
            // Clearing the flag first means a repeated event does not run the reset and restart
            // twice.
            logoutPending = !logoutPending;
            AppUtils.dismissProgressDialog(this);
            // Clears the stored session but keeps the settings the preferences class preserves,
            // then restarts from the splash screen.
            Preferences.getInstance().resetPreservingSettings();
            Intent intent = new Intent(this, SplashScreen.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
            // return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(NewMemberPageDO newMemberPageDO) {
        try {
            // Stops a pull-to-refresh spinner if one was running; when the load was not a refresh
            // this has no effect.
            refreshLayout.setRefreshing(false);
            // The first successful load turns on pull-to-refresh, which onCreate had disabled.
            refreshLayout.setEnabled(true);
            AppUtils.showViews(navHeader, refreshLayout);
            AppUtils.hideViews(offerLayout);
            AppUtils.dismissProgressDialog(this);
            // pageData must be set before populateContent, and it is also read later by onClick
            // and openNotification.
            this.pageData = newMemberPageDO;

            // A repeat load, from refresh or retry, redraws every section from the new pageData.
            this.populateContent();
        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Index of the ad page currently in view; it is updated by the scroll listener and used by
     * onPause to find the player to pause.
     */
    public int currentAdPosition = 0;

    /**
     * Redraws the unread badge, ads, notifications, video entry and action grid from pageData.
     * Errors in the ad block are caught on their own, but any other exception ends the whole
     * method, leaving the later sections as they were.
     */
    public final void populateContent() {
        try {
            // The profile block stays hidden after every load as well.
            AppUtils.hideViews(profileLayout);

            // The badge shows the trimmed count unless it is "0" or blank; for example " 3 " shows
            // "3" and "0" hides the badge. A null count throws and skips the rest of this method.
            if (!pageData.getUnReadNotifications().trim().equalsIgnoreCase("0") && !pageData.getUnReadNotifications().trim().equalsIgnoreCase("")) {
                AppUtils.showViews(notificationCountText);
                notificationCountText.setText(pageData.getUnReadNotifications().trim());
            } else {
                AppUtils.hideViews(notificationCountText);
            }

            //advertisements
            try {
                // The ad section has its own catch, so a failure here still lets notifications,
                // video and actions be drawn.
                if (pageData.getSponsored().size() > 0) {
                    AppUtils.showViews(advertisementLayout);

                    // The adapter's result callback does nothing here, so this screen does not
                    // react to ad item events.
                    BlogsAdapter blogsAdapter = new BlogsAdapter(this, pageData.getSponsored(), true, 0, false, new ResultCallback() {
                        @Override
                        public void onResult(int resultCode, String resultData) {
                        }
                    });
                    advertisementRecyclerView.setAdapter(blogsAdapter);

                    // Snapping and the page indicator are only set up for two or more ads; a
                    // single ad shows without an indicator.
                    if (pageData.getSponsored().size() > 1) {
                        AppUtils.showViews(advertisementPageIndicator);
                        advertisementRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        // PagerSnapHelper.attachToRecyclerView throws if the list already has a
                        // fling listener, which a refresh left from the previous attach. Clearing
                        // it first lets the helper attach again.
                        advertisementRecyclerView.setOnFlingListener(null);
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(advertisementRecyclerView);
                        // The indicator gets one dot per ad; with three ads there are three dots,
                        // and scrolling so that ad 1 is first visible selects the second dot.
                        advertisementPageIndicator.setCount(blogsAdapter.getItemCount());
                        advertisementRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // findFirstVisibleItemPosition reports the leftmost item that is
                                // even partly visible, so mid-swipe the selection follows that
                                // item.
                                currentAdPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                advertisementPageIndicator.setSelection(currentAdPosition);
                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                // Reading the position again once scrolling stops gives the page
                                // the snap helper settled on.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    currentAdPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                    advertisementPageIndicator.setSelection(currentAdPosition);
                                }
                            }
                        });
                    } else {
                        AppUtils.hideViews(advertisementPageIndicator);
                    }
                } else {
                    AppUtils.hideViews(advertisementLayout);
                }
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }

            //notifications
            if (pageData.getNotifications() != null) {
                // A null or empty notification list hides the whole notification section.
                if (pageData.getNotifications().size() > 0) {
                    AppUtils.showViews(notificationsLayout);
                    AppUtils.hideViews(notificationPageIndicator);

                    // Two or more notifications go into the scrolling ticker, and exactly one goes
                    // into the static single-text layout.
                    if(pageData.getNotifications().size() > 1){
                        AppUtils.showViews(notificationTicker);
                        AppUtils.hideViews(singleNotificationLayout);

                        // Replacing the child list with an empty one clears the views from a
                        // previous load before this load's notifications are added.
                        notificationTicker.setChildViews(new ArrayList<View>());
                        notificationTicker.setBackgroundColor(ContextCompat.getColor(NewMemberActivity.this, android.R.color.white));
                        // Each notification gets its own TextView styled as a colored rounded
                        // label.
                        for (int i = 0; i < pageData.getNotifications().size(); i++) {
                            Notifications notifications = pageData.getNotifications().get(i);

                            TextView notificationView = new TextView(NewMemberActivity.this);
                            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            notificationView.setLayoutParams(linearLayoutParams);
                            notificationView.setTextColor(ContextCompat.getColor(NewMemberActivity.this, android.R.color.white));
                            notificationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                            notificationView.setGravity(Gravity.CENTER);
                            notificationView.setBackgroundResource(com.hnw.dancity.R.drawable.rounded_corners);
                            notificationView.setPadding(20, 20, 20, 20);
                            // The cast needs rounded_corners to inflate as a GradientDrawable; the
                            // color is then set on that background.
                            GradientDrawable drawable = (GradientDrawable) notificationView.getBackground();
                            // A blank color code falls back to black. A code that Color.parseColor
                            // cannot read throws, which skips the video and action sections
                            // through the outer catch.
                            drawable.setColor(!notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));

                            notificationView.setText(notifications.getText());
                            // The tag stores the list index, so a tap on the third label calls
                            // openNotification(2), which reads entry 2 of the current pageData.
                            notificationView.setTag(i);

                            // Each label opens its own notification's link when tapped.
                            notificationView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openNotification((int) view.getTag());
                                }
                            });

                            // The typeface is applied after the view is added to the ticker; both
                            // calls act on the same view object.
                            notificationTicker.addChildView(notificationView);
                            AppUtils.applySemiboldTypeface(NewMemberActivity.this, notificationView);
                        }
                        notificationTicker.setDisplacement(70);
                        notificationTicker.showTickers();
                    }
                    else{
                        // With exactly one notification it is shown as static text, and tapping
                        // anywhere in its layout opens entry 0.
                        Notifications notifications = pageData.getNotifications().get(0);

                        AppUtils.hideViews(notificationTicker);
                        AppUtils.showViews(singleNotificationLayout);
                        singleNotificationText.setText(notifications.getText());
                        AppUtils.applySemiboldTypeface(NewMemberActivity.this, singleNotificationText);
                        singleNotificationText.setBackgroundResource(com.hnw.dancity.R.drawable.rounded_corners);
                        singleNotificationText.setPadding(20, 20, 20, 20);

                        // The single-notification background uses the same color rule, with black
                        // for a blank code and an exception for an unreadable one.
                        GradientDrawable drawable = (GradientDrawable) singleNotificationText.getBackground();
                        drawable.setColor(!notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));

                        // The listener is on the surrounding layout, not on the text, so the whole
                        // row is tappable.
                        singleNotificationLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openNotification(0);
                            }
                        });
                    }

                    new NotificationListAdapter(this, pageData.getNotifications(), screenWidth, new ResultCallback() {
                        @Override
                        public void onResult(int resultCode, String resultData) {
                        }
                    });
                } else {
                    AppUtils.hideViews(notificationsLayout);
                }
            } else {
                AppUtils.hideViews(notificationsLayout);
            }

            // The video entry and its divider appear only when the page has a non-blank video URL;
            // onClick checks the URL again before opening it.
            if (pageData.getGymVideoUrl() != null && !pageData.getGymVideoUrl().trim().equalsIgnoreCase("")) {
                AppUtils.showViews(fcVideoLayout, viewFcVideoDivider);
            } else {
                AppUtils.hideViews(fcVideoLayout, viewFcVideoDivider);
            }

            // A non-blank label from the page replaces the button text; otherwise the text from a
            // previous load or the layout stays.
            if (pageData.getGymVideoUrlTxt() != null && !pageData.getGymVideoUrlTxt().trim().equalsIgnoreCase("")) {
                viewFcVideoButton.setText(pageData.getGymVideoUrlTxt().trim());
            }

            //actions
            featuresRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            // The features grid has three columns, filled with the page's actions in order.
            MenuAdapter menuAdapter = new MenuAdapter(this, pageData.getActions());
            featuresRecyclerView.setAdapter(menuAdapter);
        }
        catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Position is an index into the current pageData notification list, as stored in each label's
     * tag or 0 for the single layout.
     */
    public void openNotification(final int position) {
        try {
            // If the list has changed since the labels were built, the index can fall outside it;
            // the exception is logged and nothing opens.
            Notifications notifications = pageData.getNotifications().get(position);
            String link = notifications.getLink();
            // A null or empty link, or the value "COMMUNITY_TAB", leaves the tap with no effect.
            if (link != null && !link.equalsIgnoreCase("") && !link.equalsIgnoreCase("COMMUNITY_TAB")) {
                // AppUtils maps the link type and its ids to a target screen; a fresh WebLinkDO is
                // passed because notifications carry no web link data.
                Intent intent = AppUtils.buildScreenIntent(this, link, notifications.getLinkId(), notifications.getLinkSubId(), notifications.getCustomerUserType(), new WebLinkDO());
                // A null intent means the link maps to no screen, so the tap does nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Static entry point used by the error snackbar's RETRY action to fetch the page again.
     */
    public static void reloadPage(final NewMemberActivity newMemberActivity) {
        newMemberActivity.fetchNewMemberPage();
    }


    // ********** UI Callback ********** //

    @Override
    public void onClick(View view) {
        // Ids are grouped so a section's layout and its button, or the notification icon, badge
        // and container, all lead to the same screen.
        switch (view.getId()) {
            case com.hnw.dancity.R.id.btnViewFcVideo:
            case com.hnw.dancity.R.id.relativeFcVideo:
                // The URL is checked again because the video button text can be set even when the
                // layout is hidden.
                if (pageData.getGymVideoUrl() != null && !pageData.getGymVideoUrl().trim().equalsIgnoreCase("")) {
                    launchIntent = new Intent(this, FcGymVideoActivity.class);
                    launchIntent.putExtra("url", pageData.getGymVideoUrl().trim());
                    startActivity(launchIntent);
                }
                break;
            case com.hnw.dancity.R.id.notificationRelative:
            case com.hnw.dancity.R.id.notificationImg:
            case com.hnw.dancity.R.id.notificationCountTxt:
                launchIntent = new Intent(this, NotificationsActivity.class);
                startActivity(launchIntent);
                break;
            case com.hnw.dancity.R.id.restartImg:
                // The restart only happens after the user confirms with the positive button; any
                // other choice just closes the dialog.
                AppUtils.showConfirmDialogCancelable(this, "Are you sure want to restart the app?", "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // This activity finishes first, and the home screen then starts in a
                            // new task that replaces the old back stack.
                            finish();

                            launchIntent = new Intent(NewMemberActivity.this, AppHomePageActitvity.class);
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(launchIntent);
                        }
                    }
                }, true, false);
                break;
            case com.hnw.dancity.R.id.lblCompleteProfile:
            case com.hnw.dancity.R.id.linearProfile:
            case com.hnw.dancity.R.id.profileImg:
                launchIntent = new Intent(this, CompleteProfileActivity.class);
                startActivity(launchIntent);
                break;
            case com.hnw.dancity.R.id.btnViewFcInfo:
            case com.hnw.dancity.R.id.relativeFcInfo:
                launchIntent = new Intent(this, FCInfoActivity.class);
                // This extra asks the info screen to show its membership button.
                launchIntent.putExtra("showMembershipBtn", true);
                startActivity(launchIntent);
                break;
            case com.hnw.dancity.R.id.btnViewPlan:
            case com.hnw.dancity.R.id.relativePlan:
            {
                // Apps that go straight to memberships or use a default category skip the category
                // list and open the memberships screen with the app-wide default trainer and
                // category ids. Other apps open the category list. Both mark the launch as coming
                // from signup.
                if(AppApplication.isDirectMembershipApp || AppApplication.useDefaultCategory) {
                    Logger.logError("Data "+AppApplication.defaultTrainerId);
                    Intent intent = new Intent(this, FCMembershipsActivity.class);
                    intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                    intent.putExtra("categoryId", AppApplication.defaultCategoryId);
                    intent.putExtra("from", "signup");
                    intent.putExtra("isFromSignUp", true);
                    startActivity(intent);
                    Logger.logError("Data Called");
                }
                else {
                    Intent intent1 = new Intent(this, SubscriptionCategoryActivity.class);
                    intent1.putExtra("from", "signup");
                    intent1.putExtra("isFromSignUp", true);
                    startActivity(intent1);
                    Logger.logError("Data2 Called");
                }
                break;
            }

            case com.hnw.dancity.R.id.btnViewOffer:
            case com.hnw.dancity.R.id.relativeOffers:
            {

                launchIntent = new Intent(this, OffersActivity.class);
                startActivity(launchIntent);

                break;
            }
            case com.hnw.dancity.R.id.lblContactNow:
            case com.hnw.dancity.R.id.relativeFcContact:
                launchIntent = new Intent(this, ContactActivity.class);
                startActivity(launchIntent);
                break;
            case com.hnw.dancity.R.id.btnLogout:
                // The logout dialog acts only on the positive button; dismissing it or choosing NO
                // leaves the session as it is.
                AppUtils.showConfirmDialog(this, "Are you sure?", "Logout", "YES", "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The session is cleared at once, before the sign-in screen opens, so
                            // there is no server round trip.
                            Preferences.getInstance().resetPreservingSettings();
                            // For apps that use the default API key, or for this package name, the
                            // API key bundled in resources is restored after the reset.
                            if (AppApplication.useDefaultApiKey || AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
                                SessionPrefs.getInstance().setApiKey(getResources().getString(com.hnw.dancity.R.string.YDL_API_KEY));
                            }
                            // The sign-in screen is told to open in sign-in mode; only this
                            // activity is finished and other activities in the task stay.
                            launchIntent = new Intent(NewMemberActivity.this, ArcSignIn.class);
                            launchIntent.putExtra("isSignIn", true);
                            startActivity(launchIntent);
                            finish();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Setting refreshing before the fetch makes fetchNewMemberPage skip the please-wait
        // dialog, since the spinner already shows.
        refreshLayout.setRefreshing(true);
        fetchNewMemberPage();
    }


    // ********** Misc ********** //

    public final void updateVisibility() {
        // Only typefaces are applied: bold for headings and buttons, semibold for descriptions and
        // links, regular for the access label.
        AppUtils.applyBoldTypeface(this, notificationCountText, gymNameLabel, offerNameLabel, userNameLabel, contactNowLabel, logoutButton);
        AppUtils.applySemiboldTypeface(this, offerDescLabel, completeProfileLabel, memberLabel, viewFcInfoButton, viewPlanButton, viewOfferButton, viewFcVideoButton);
        AppUtils.applyRegularTypeface(this, gymAccessLabel);
    }

    /**
     * Builds a terms dialog with one clickable link for each stored terms URL that is not blank.
     * The dialog closes only when the box is checked and submit is pressed.
     */
    public final void showTermsDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back, and taps outside the dialog, cannot dismiss it, so submit is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(com.hnw.dancity.R.layout.accept_term_dialog);

        LinearLayout termLinear = (LinearLayout) dialog.findViewById(com.hnw.dancity.R.id.termLinear);
        TextView lblTerm = (TextView) dialog.findViewById(com.hnw.dancity.R.id.lblTerm);
        TextView lblMsg = (TextView) dialog.findViewById(com.hnw.dancity.R.id.lblMsg);
        RelativeLayout termsRelative = (RelativeLayout) dialog.findViewById(com.hnw.dancity.R.id.termsRelative);
        TextView lblTermMsg = (TextView) dialog.findViewById(com.hnw.dancity.R.id.lblTermMsg);
        CheckBox termCheckBox = (CheckBox) dialog.findViewById(com.hnw.dancity.R.id.chkTerm);
        TextView lblSubmit = (TextView) dialog.findViewById(com.hnw.dancity.R.id.lblSubmit);

        AppUtils.applyBoldTypeface(context, lblTerm, lblSubmit);
        AppUtils.applySemiboldTypeface(context, lblMsg);

        // The window is widened to the full screen width, centered and as tall as its content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each label is empty when its URL is blank, and an empty label leaves that link out of
        // the message.
        String privacy = Preferences.getInstance().getString(Preferences.privacyTermUrl, "").trim().equalsIgnoreCase("") ? "" : "Fitness Center Privacy Policy";
        String fitnessTerem = Preferences.getInstance().getString(Preferences.fitnessCenterTermUserUrl, "").trim().equalsIgnoreCase("") ? "" : "Fitness Center Terms";
        String terms = Preferences.getInstance().getString(Preferences.ydlTerms, "").trim().equalsIgnoreCase("") ? "" : "App Terms & Privacy Policy";
        // The stored message is shown as is; a missing value gives an empty line.
        String prefMsg = Preferences.getInstance().getString(Preferences.termMessage, "");


        lblMsg.setText(prefMsg);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The lead-in sentence appears only if at least one link follows it, which the caller
        // already ensures.
        if (!privacy.trim().equalsIgnoreCase("") || !fitnessTerem.trim().equalsIgnoreCase("") || !terms.trim().equalsIgnoreCase("")) {
            builder.append("By clicking on Accept, you agree that you are above 18 Years and also accept our ");
        }

        // Each span covers exactly the label just added, from the builder length minus the label
        // length up to the builder length. If the lead-in is L characters, the 29-character
        // privacy label spans L to L+29. The " , " then brings the length to L+32, so the
        // 20-character center terms label spans L+32 to L+52.
        if (!privacy.trim().equalsIgnoreCase("")) {
            builder.append(privacy);
            // The URL is read from preferences when the link is tapped, not when the dialog is
            // built.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ArcWebViewActivity.class);
                    intent.putExtra("url", Preferences.getInstance().getString(Preferences.privacyTermUrl, "").trim());
                    context.startActivity(intent);
                }
            }, builder.length() - privacy.length(), builder.length(), 0);
            // A separator follows each of the first two links; the app terms link comes last and
            // has none.
            builder.append(" , ");
        }

        if (!fitnessTerem.trim().equalsIgnoreCase("")) {
            builder.append(fitnessTerem);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ArcWebViewActivity.class);
                    intent.putExtra("url", Preferences.getInstance().getString(Preferences.fitnessCenterTermUserUrl, "").trim());
                    context.startActivity(intent);
                }
            }, builder.length() - fitnessTerem.length(), builder.length(), 0);
            builder.append(" , ");
        }

        if (!terms.trim().equalsIgnoreCase("")) {
            builder.append(terms);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ArcWebViewActivity.class);
                    intent.putExtra("url", Preferences.getInstance().getString(Preferences.ydlTerms, "").trim());
                    context.startActivity(intent);
                }
            }, builder.length() - terms.length(), builder.length(), 0);
        }

        // Without LinkMovementMethod the clickable spans would draw but not respond to taps.
        lblTermMsg.setMovementMethod(LinkMovementMethod.getInstance());
        lblTermMsg.setText(builder, TextView.BufferType.SPANNABLE);
        // Submit checks the box first; unchecked, it shows a toast and the dialog stays open.
        lblSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (termCheckBox.isChecked()) {
                    FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(NewMemberActivity.this);
                    // Acceptance is sent for the overall terms with value "1", and the dialog
                    // closes right away without waiting for the request to finish.
                    fitnessCenterApi.acceptTerms("OVERALL", "1");
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "Please check the box to accept Terms & Privacy policy.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The dialog is shown over the activity while the page fetch from onCreate continues
        // behind it.
        dialog.show();
    }
}
