/*
 * Builds a home screen for a dance app out of two separate server responses: a general home-page
 * payload (HomePageDO) and a dance-course payload (DanceHomeDO). onCreateView finds the views,
 * hides every section, turns off pull-to-refresh and sends both requests. The results come back
 * through EventBus subscribers, which are active only between onStart and onStop. Each subscriber
 * stores its payload in a field and calls the setup methods that show, hide and fill the sections
 * from it. Pull-to-refresh, onResume and a generic BaseResponseDO event all send both requests
 * again. A separate path checks activity-recognition and Google Fit permissions before subscribing
 * to step-count recording.
 */
package app.dashboard.dancehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.model.course.DanceHomeDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.videocall.VideoCallActivity;
import com.zaldeto.arccustomerapp.view.dashboard.waterintake.WaterIntakeActivity;
import com.google.android.gms.fitness.data.DataType;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;
import com.vinay.ticker.lib.TickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.network.callback.DanceHomeCallback;
import app.network.callback.HomeService;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.tracking.StepCounter;
import app.course.adapter.CourseAdapter;
import app.course.adapter.DanceCategoryAdapter;
import app.fitness.client.ui.dashboard.diet.adapters.RecipeAdapter;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.dashboard.home.listeners.blog.LiveSessionAdapter;
import app.dashboard.home.listeners.blog.NotificationListAdapter;
import app.ui.quality.QualityListener;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;

import static app.util.Logger.logError;

/**
 * Handles clicks on the header and section buttons, pull-to-refresh, and the video-quality choice.
 * All views and both payloads are kept in public fields that the setup methods share.
 */
public class DanceHomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, QualityListener {
    public View rootView;
    public Intent intent;
    /**
     * Requested with request code 190 from onResume, but only on API 29 and above when the
     * permission is not yet granted.
     */
    public String[] permissions = {"android.permission.ACTIVITY_RECOGNITION"};
    /**
     * Both payloads are null until their first event arrives, and onResume uses that to decide
     * whether to reload. Every setup method reads these fields, so a setup method called before
     * its payload exists throws, and its own catch logs the error.
     */
    public HomePageDO homePageDO;
    public DanceHomeDO danceHomeDO;
    public int pageIndex = 0;
    /**
     * Created lazily the first time the carousel has more than one item, then reused. It is
     * removed from the handler before each repost and in onStop.
     */
    public Runnable autoScrollRunnable;
    public String videoQuality = "";
    /**
     * roomName and subject are copied into the intent extras when a video quality is picked, so
     * they must be set before onQualitySelected runs.
     */
    public String callId = "", roomName = "", subject = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that built the fragment, so the
     * carousel auto-scroll runs on that thread.
     */
    public Handler handler = new Handler();
    public FitnessOptions fitnessOptions;
    public HomeInteractionListener listener;
    public CoordinatorLayout mainContainer;
    public NestedScrollView scroller;
    public SwipeRefreshLayout refreshLayout;
    public TextView noWorkshopLabel, noReleasesLabel, noCoursesLabel, noRecipesLabel, stepText, hydrationText;
    public ImageView userImage, gymLogo, notificationIcon;
    public TextView titleText, importantNotificationText, notificationText, notificationCount, freeTrialText;
    public RelativeLayout headerLayout, notificationContainer, recipesLayout, workshopLayout, latestReleaseLayout, notificationLayout, adsLayout, videoCallLayout, danceCoursesLayout;
    public RecyclerView actionItemsRecycler, recipesRecycler, workshopRecycler, latestRecycler, danceCoursesRecycler, adsRecycler, liveSessionRecycler;
    public TickerView notificationTicker;
    public LinearLayout singleNotifLayout;
    public CardView stepCard;
    public LinearLayout stepHydrationLayout;
    public CardView hydrationCard;
    public TextView danceCoursesTitle, recipesButton, workshopButton, latestButton, danceCoursesButton, recipesTitle;
    public PageIndicatorView adsPageIndicator;
    /**
     * Measured in pixels in onCreateView and passed to most list adapters. It is zero until
     * onCreateView has run.
     */
    public int screenWidth;

    /**
     * Builds the FitnessOptions once, covering three step data types. onResume and
     * onRequestPermissionsResult both check this object with GoogleSignIn.hasPermissions, so
     * adding a data type here changes when the step card shows "Enable".
     */
    public DanceHomeFragment() {
        FitnessOptions.Builder builder = FitnessOptions.builder();
        builder.addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE);
        builder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        fitnessOptions = builder.build();
    }

    /**
     * pos indexes homePageDO's notification list. A null payload or an index out of range throws,
     * and the catch below logs it. A notification whose link is null or empty does nothing. Three
     * link kinds get special handling here, then every other non-empty link goes on to
     * AppUtils.buildScreenIntent.
     */
    public final void openNotification(int pos) {
        try {
            Notifications notifications = homePageDO.getNotifications().get(pos);
            String responseType = notifications.getLink();
            if (responseType == null || responseType.equalsIgnoreCase("")) return;
            WebLinkDO wldo = new WebLinkDO();
            // A link of COMMUNITY_TAB switches the host's tab through the listener. listener is
            // null after onDetach, so the NullPointerException that follows is caught and logged.
            if (responseType.equalsIgnoreCase("COMMUNITY_TAB")) {
                listener.openCommunityTab();
            } else if (responseType.equalsIgnoreCase("TRAINER_FREE_TRIAL")) {
                FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(getActivity());
                AppUtils.showPleaseWait(getActivity());
                // Missing link ids are sent to the trainer-offer claim as empty strings rather
                // than null.
                String tid = notifications.getLinkId() != null ? notifications.getLinkId() : "";
                String pTid = notifications.getLinkSubId() != null ? notifications.getLinkSubId() : "";
                fitnessCenterApi.claimTrainerOffer(tid, pTid);
            } else if (responseType.equalsIgnoreCase("WEB")) {
                // Only the WEB link fills the WebLinkDO. For the other link kinds it reaches the
                // intent builder with no fields set.
                wldo.setBlogId(notifications.getLinkSubId());
                wldo.setWebURL(notifications.getLinkId());
                wldo.setBlogBody("");
                wldo.setBlogTitle("");
                wldo.setBlogSubTitle("");
                wldo.setAppendData("1");
                wldo.setIsExternalLink("0");
            }
            // Reached by every non-empty link, including COMMUNITY_TAB and TRAINER_FREE_TRIAL, so
            // those can also open a screen if the builder returns an intent for them. A null
            // intent means there is no screen to open.
            Intent screenIntent = AppUtils.buildScreenIntent(getActivity(), responseType, notifications.getLinkId(), notifications.getLinkSubId(), notifications.getCustomerUserType(), wldo);
            if (screenIntent != null) startActivity(screenIntent);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Requests the dance payload, sending the API key, the form content type and the stored
     * profile id, or "0" if none is stored. The DanceHomeDO subscriber below dismisses the loader
     * and renders the result. Refresh and resume pass false, so no blocking dialog covers the
     * screen.
     */
    public final void loadDanceHome(boolean isLoader) {
        if (isLoader) AppUtils.showPleaseWait(getActivity());
        try {
            // The request goes through the static api field. The HomeService instance built here
            // is only handed to DanceHomeCallback.
            HomeService homeService = new HomeService(getActivity(), getClass().getName());
            HomeService.api.courseHomePage(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.profileId, "0")).enqueue(new DanceHomeCallback(homeService));
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onQualitySelected(String quality) {
        try {
            // Null or empty quality defaults to "480" before it is passed to the call screen (the
            // join itself was sent when the member confirmed).
            if (quality == null || quality.equalsIgnoreCase("")) quality = "480";
            videoQuality = quality;
            // The room name, subject and resolved quality are the only extras the call screen
            // receives from here.
            Intent callIntent = new Intent(getActivity(), VideoCallActivity.class);
            callIntent.putExtra("roomName", roomName);
            callIntent.putExtra("subject", subject);
            callIntent.putExtra("videoQuality", videoQuality);
            startActivity(callIntent);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Requests the general home payload through HomeService and tags the request with this class
     * name. Unlike loadDanceHome, it has no try/catch, so a failure here reaches the caller's
     * handler.
     */
    public final void loadHomePage(boolean isLoader) {
        if (isLoader) AppUtils.showPleaseWait(getActivity());
        HomeService homeService = new HomeService(getActivity(), DanceHomeFragment.class.getName());
        homeService.loadHomePage();
    }

    /**
     * Shows the header, then records whether the member has an online subscription. It picks the
     * greeting text and shows either the title or the gym logo, never both.
     */
    public final void setupHeader() {
        try {
            AppUtils.showViews(headerLayout);
            // The flag becomes true only for the exact string "1". A null value or any other value
            // leaves it false.
            AppApplication.isOnlineSubscribed = homePageDO.getIsOnlineSubscribed() != null && homePageDO.getIsOnlineSubscribed().equals("1") ? true : false;
            // The stored user name is trimmed before both the empty check and the display. A name
            // made only of spaces therefore counts as missing and shows "Welcome".
            if (!Preferences.getInstance().getString(Preferences.userName, "").trim().equalsIgnoreCase("")) {
                // For one package id the title is the bare name. Every other package prefixes it
                // with "Hi ".
                if (getActivity().getPackageName().equalsIgnoreCase("com.example.studioone")) {
                    titleText.setText(Preferences.getInstance().getString(Preferences.userName, "").trim());
                } else {
                    titleText.setText("Hi " + Preferences.getInstance().getString(Preferences.userName, "").trim());
                }
            } else {
                titleText.setText("Welcome");
            }
            // A string resource of "1" swaps the text title for the logo image. Any other value
            // keeps the title.
            if (getContext().getResources().getString(R.string.SHOW_GYM_LOGO_HOME_SCREEN).equalsIgnoreCase("1")) {
                AppUtils.hideViews(titleText);
                AppUtils.showViews(gymLogo);
                gymLogo.setImageResource(R.drawable.gym_about_us_logo);
            } else {
                AppUtils.hideViews(gymLogo);
                AppUtils.showViews(titleText);
            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Works out yesterday's date and hands it to a StepCounter read. The value passed on is the
     * dd/MM/yyyy form.
     */
    public final void loadYesterdaySteps() {
        try {
            Calendar cal = Calendar.getInstance();
            Date date = new Date();
            cal.setTime(date);
            // Adding -1 to DAY_OF_YEAR makes Calendar roll the month and year back as needed. A
            // run on the first day of January yields the last day of December of the previous
            // year.
            cal.add(Calendar.DAY_OF_YEAR, -1);
            String yesterdayDate = AppUtils.formatDate(cal.getTime(), "yyyy-MM-dd");
            yesterdayDate = AppUtils.formatDate(cal.getTime(), "dd/MM/yyyy");
            // SaveValueCallback receives the fragment and the formatted date, and readSteps starts
            // the read. What happens with the count is up to that callback.
            StepCounter stepCounter = new StepCounter(getActivity(), "", "", new SaveValueCallback(this, yesterdayDate));
            stepCounter.readSteps();
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Must run after initViews, because every view used here is looked up there. It has no
     * try/catch of its own, so a null view throws into onCreateView's catch. That catch then skips
     * hiding the sections and sending the first requests.
     */
    public final void setListeners() {
        refreshLayout.setOnRefreshListener(this);
        notificationContainer.setOnClickListener(this);
        notificationIcon.setOnClickListener(this);
        notificationCount.setOnClickListener(this);
        userImage.setOnClickListener(this);
        freeTrialText.setOnClickListener(this);
        singleNotifLayout.setOnClickListener(this);
        stepCard.setOnClickListener(this);
        hydrationCard.setOnClickListener(this);
        workshopButton.setOnClickListener(this);
        danceCoursesButton.setOnClickListener(this);
        latestButton.setOnClickListener(this);
        recipesButton.setOnClickListener(this);
    }

    /**
     * Fills the view fields from the inflated rootView. An id that is missing from the layout
     * leaves its field null, and later calls on that field throw.
     */
    public final void initViews() {
        try {
            mainContainer = rootView.findViewById(R.id.mainContainer);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            scroller = rootView.findViewById(R.id.scroller);
            headerLayout = rootView.findViewById(R.id.headerLayout);
            titleText = rootView.findViewById(R.id.txtTitle);
            gymLogo = rootView.findViewById(R.id.gymLogoImg);
            notificationContainer = rootView.findViewById(R.id.notificationRelative);
            notificationIcon = rootView.findViewById(R.id.notificationImg);
            notificationCount = rootView.findViewById(R.id.notificationCountTxt);
            userImage = rootView.findViewById(R.id.userImg);
            adsLayout = rootView.findViewById(R.id.advertisementLayout);
            adsRecycler = rootView.findViewById(R.id.advertisementRV);
            adsPageIndicator = rootView.findViewById(R.id.pageIndicator);
            freeTrialText = rootView.findViewById(R.id.txtFreeTrialNotification);
            notificationLayout = rootView.findViewById(R.id.notificationLayout);
            singleNotifLayout = rootView.findViewById(R.id.singleNotifLayout);
            notificationText = rootView.findViewById(R.id.txtNotification);
            importantNotificationText = rootView.findViewById(R.id.txtImpNotification);
            notificationTicker = rootView.findViewById(R.id.tickerView);
            actionItemsRecycler = rootView.findViewById(R.id.actionItemsRV);
            workshopLayout = rootView.findViewById(R.id.workshopLayout);
            workshopButton = rootView.findViewById(R.id.workshopSMBtn);
            workshopRecycler = rootView.findViewById(R.id.workshopRV);
            noWorkshopLabel = rootView.findViewById(R.id.lblNoWorkshop);
            videoCallLayout = rootView.findViewById(R.id.videoCallLayout);
            liveSessionRecycler = rootView.findViewById(R.id.liveSessionRV);
            latestReleaseLayout = rootView.findViewById(R.id.latestReleaseLayout);
            latestButton = rootView.findViewById(R.id.latestSMBtn);
            latestRecycler = rootView.findViewById(R.id.latestRV);
            noReleasesLabel = rootView.findViewById(R.id.lblNoReleases);
            danceCoursesLayout = rootView.findViewById(R.id.danceCoursesLayout);
            danceCoursesButton = rootView.findViewById(R.id.danceCoursesSMBtn);
            danceCoursesRecycler = rootView.findViewById(R.id.danceCoursesRV);
            noCoursesLabel = rootView.findViewById(R.id.lblNoCourses);
            danceCoursesTitle = rootView.findViewById(R.id.danceCoursesTitle);
            stepHydrationLayout = rootView.findViewById(R.id.linearStepHydration);
            stepCard = rootView.findViewById(R.id.stepCV);
            stepText = rootView.findViewById(R.id.stepTxt);
            hydrationCard = rootView.findViewById(R.id.hydrationCV);
            hydrationText = rootView.findViewById(R.id.hydrationTxt);
            recipesLayout = rootView.findViewById(R.id.recipesLayout);
            recipesTitle = rootView.findViewById(R.id.recipesTitle);
            recipesButton = rootView.findViewById(R.id.recipesSMBtn);
            recipesRecycler = rootView.findViewById(R.id.recipesRV);
            noRecipesLabel = rootView.findViewById(R.id.lblNoTodayRecipe);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fills the notification area in several steps: the free-trial prompt, a colored
     * after-check-in message, the unread badge, and either a scrolling ticker or a single banner.
     * A failure at any step is caught once at the end, so the steps after it are skipped.
     */
    public final void setupNotifications() {
        try {
            AppUtils.showViews(notificationContainer);
            // The free-trial prompt appears only when the running package equals
            // AppApplication.freeTrialPackageName.
            if (getActivity().getPackageName().equals(AppApplication.freeTrialPackageName)) {
                AppUtils.showViews(freeTrialText);
            } else AppUtils.hideViews(freeTrialText);
            if (homePageDO.getAfterCheckinMsg() != null && !homePageDO.getAfterCheckinMsg().equalsIgnoreCase("")) {
                AppUtils.showViews(importantNotificationText);
                importantNotificationText.setText(homePageDO.getAfterCheckinMsg());
                importantNotificationText.setBackgroundResource(R.drawable.rounded_corners);
                importantNotificationText.setPadding(20, 20, 20, 20);
                GradientDrawable gradientDrawable = (GradientDrawable) importantNotificationText.getBackground();
                // Color.parseColor throws IllegalArgumentException on a malformed code. That jumps
                // to the outer catch and leaves the badge and notifications unset. An empty or
                // null code falls back to black.
                gradientDrawable.setColor(homePageDO.getCheckinMsgColorCode() != null && !homePageDO.getCheckinMsgColorCode().equalsIgnoreCase("") ? Color.parseColor(homePageDO.getCheckinMsgColorCode()) : Color.parseColor("#000000"));
            } else AppUtils.hideViews(importantNotificationText);
            // A null unread value throws here. "0" hides the badge, and any other value is shown
            // padded with spaces, for example "3" becomes " 3 ". onClick trims the padding back
            // off before parsing the number.
            if (!homePageDO.getUnReadNotifications().equalsIgnoreCase("0")) {
                AppUtils.showViews(notificationCount);
                notificationCount.setText(" " + homePageDO.getUnReadNotifications() + " ");
            } else AppUtils.hideViews(notificationCount);
            // The notification strip is built only when this resource string reads "1". For any
            // other value the layout and the ticker are both hidden.
            if (getResources().getString(R.string.HIDE_HOME_NOTIFICATION).equalsIgnoreCase("1")) {
                if (homePageDO.getNotifications() != null) {
                    if (homePageDO.getNotifications().size() > 0) {
                        AppUtils.showViews(notificationLayout);
                        // More than one notification uses the ticker, exactly one uses the static
                        // banner, and an empty or null list hides the whole layout.
                        if (homePageDO.getNotifications().size() > 1) {
                            AppUtils.showViews(notificationTicker);
                            AppUtils.hideViews(singleNotifLayout);
                            ArrayList<View> views = new ArrayList<>();
                            // Starts the ticker from an empty child list, then adds one styled
                            // TextView per notification in list order.
                            notificationTicker.setChildViews(views);
                            notificationTicker.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                            for (int i = 0; i < homePageDO.getNotifications().size(); i++) {
                                Notifications notifications = homePageDO.getNotifications().get(i);
                                TextView textView = new TextView(getActivity());
                                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                textView.setLayoutParams(layoutParam);
                                textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                textView.setGravity(Gravity.CENTER);
                                textView.setBackgroundResource(R.drawable.rounded_corners);
                                textView.setPadding(20, 20, 20, 20);
                                GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
                                // Each notification's own color is applied first, falling back to
                                // black. When NOTIFICATION_PRIMARY_BG is "1", the app's
                                // notification color then replaces it.
                                gradientDrawable.setColor(notifications.getColorCode() != null && !notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                                if (getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1"))
                                    gradientDrawable.setColor(getResources().getColor(R.color.notification_bg_color));
                                textView.setText(notifications.getText());
                                // the tag holds the notification's position for the click listener
                                textView.setTag(i);
                                textView.setOnClickListener(new TagClickListener(this));
                                notificationTicker.addChildView(textView);
                                AppUtils.applySemiboldTypeface(getActivity(), textView);
                            }
                            notificationTicker.setDisplacement(70);
                            notificationTicker.showTickers();
                        } else {
                            // The banner has no listener of its own here. Taps reach it through
                            // singleNotifLayout, which onClick sends to openNotification(0).
                            Notifications notifications = homePageDO.getNotifications().get(0);
                            AppUtils.hideViews(notificationTicker);
                            AppUtils.showViews(singleNotifLayout);
                            notificationText.setText(notifications.getText());
                            AppUtils.applySemiboldTypeface(getActivity(), notificationText);
                            notificationText.setBackgroundResource(R.drawable.rounded_corners);
                            notificationText.setPadding(20, 20, 20, 20);
                            GradientDrawable gradientDrawable = (GradientDrawable) notificationText.getBackground();
                            gradientDrawable.setColor(notifications.getColorCode() != null && !notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                            if (getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1"))
                                gradientDrawable.setColor(getResources().getColor(R.color.notification_bg_color));
                        }
                        NotificationListAdapter adapter = new NotificationListAdapter(getActivity(), homePageDO.getNotifications(), screenWidth, new CommunityTabListener(this));
                    } else AppUtils.hideViews(notificationLayout);
                } else AppUtils.hideViews(notificationLayout);
            } else AppUtils.hideViews(new View[]{notificationLayout, notificationTicker});
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the horizontal action-item list from the home payload. The list is hidden when the
     * payload has no items, or when the app is a branded club app and the selected service id is
     * "10". The same check also hides recipes, hydration and workshops.
     */
    public final void setupActionItems() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(actionItemsRecycler);
            } else {
                if (homePageDO.getActionItems() != null && homePageDO.getActionItems().size() > 0) {
                    AppUtils.showViews(actionItemsRecycler);
                    NotificationListAdapter adapter = new NotificationListAdapter(getActivity(), homePageDO.getActionItems(), screenWidth, new TabAndTrialListener(this));
                    // Built again on every home response, so each refresh replaces the layout
                    // manager and the adapter.
                    actionItemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    actionItemsRecycler.setHasFixedSize(true);
                    actionItemsRecycler.setAdapter(adapter);
                } else AppUtils.hideViews(actionItemsRecycler);
            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the dance-course categories as a vertical list. An empty or null list hides the whole
     * section and does not use noCoursesLabel. onCreateView hid the title and layout, and they
     * appear only through this branch.
     */
    public final void setupDanceCourses() {
        try {
            if (danceHomeDO.getCourses() != null && danceHomeDO.getCourses().size() > 0) {
                AppUtils.hideViews(noCoursesLabel);
                AppUtils.showViews(new View[]{danceCoursesLayout, danceCoursesRecycler, danceCoursesTitle});
                danceCoursesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Nested scrolling is turned off so that the list scrolls together with the
                // surrounding NestedScrollView instead of capturing the drag itself.
                danceCoursesRecycler.setNestedScrollingEnabled(false);
                danceCoursesRecycler.setHasFixedSize(true);
                DanceCategoryAdapter adapterCourse = new DanceCategoryAdapter(getActivity(), danceHomeDO.getCourses(), "0", screenWidth, "0", true);
                danceCoursesRecycler.setAdapter(adapterCourse);
            } else AppUtils.hideViews(danceCoursesLayout);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * The latest-releases section is always made visible once a dance payload arrives. An empty or
     * null list swaps the horizontal list for noReleasesLabel instead of hiding the section.
     */
    public final void setupLatestReleases() {
        try {
            AppUtils.showViews(latestReleaseLayout);
            if (danceHomeDO.getLatestReleases() != null && danceHomeDO.getLatestReleases().size() > 0) {
                AppUtils.hideViews(noReleasesLabel);
                AppUtils.showViews(latestRecycler);
                latestRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                latestRecycler.setNestedScrollingEnabled(false);
                latestRecycler.setHasFixedSize(true);
                CourseAdapter adapterWorkshop = new CourseAdapter(getActivity(), danceHomeDO.getLatestReleases(), "0", screenWidth, "0", true);
                latestRecycler.setAdapter(adapterWorkshop);
            } else {
                AppUtils.hideViews(latestRecycler);
                AppUtils.showViews(noReleasesLabel);
            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the sponsored feed as a horizontal carousel. A single item shows no page indicator and
     * no auto-scroll. A null feed throws at the size check and leaves adsLayout in its previous
     * state.
     */
    public final void setupSponsoredFeed() {
        try {
            if (homePageDO.getSponsoredFeed().size() > 0) {
                AppUtils.showViews(adsLayout);
                adsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                final BlogsAdapter blogsAdapter = new BlogsAdapter(getActivity(), homePageDO.getSponsoredFeed(), true, 0, false, new TabListener(this));
                adsRecycler.setAdapter(blogsAdapter);
                if (homePageDO.getSponsoredFeed().size() > 1) {
                    AppUtils.showViews(adsPageIndicator);
                    adsRecycler.setItemAnimator(new DefaultItemAnimator());
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
                    // RecyclerView already has an OnFlingListener. This method runs again on every
                    // refresh, so clearing the old listener first lets the new helper attach.
                    adsRecycler.setOnFlingListener(null);
                    new PagerSnapHelper().attachToRecyclerView(adsRecycler);
                    // The indicator count comes from the adapter's item count, so it matches the
                    // number of pages the snap helper moves through.
                    adsPageIndicator.setCount(blogsAdapter.getItemCount());
                    adsRecycler.addOnScrollListener(new CarouselScrollListener(this));
                    // Any pending auto-scroll is removed before the first one is posted 5000 ms
                    // later. Repeated refreshes therefore do not stack several runnables on the
                    // handler.
                    if (autoScrollRunnable != null) handler.removeCallbacks(autoScrollRunnable);
                    if (autoScrollRunnable == null) autoScrollRunnable = new CarouselAutoScroller(this);
                    handler.postDelayed(autoScrollRunnable, 5000);
                } else AppUtils.hideViews(adsPageIndicator);
            } else AppUtils.hideViews(adsLayout);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows today's recipes when the branded-club check passes, allowRecipes is set and the
     * package is not the one excluded here. An empty or null list shows noRecipesLabel in place of
     * the list.
     */
    public final void setupRecipes() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(recipesLayout);
            } else if (AppApplication.allowRecipes && !AppApplication.packageName.equalsIgnoreCase("com.example.healthcoach")) {
                AppUtils.showViews(recipesLayout);
                if (homePageDO.getRecipes() != null && homePageDO.getRecipes().size() > 0) {
                    AppUtils.hideViews(noRecipesLabel);
                    AppUtils.showViews(recipesRecycler);
                    DisplayMetrics display = new DisplayMetrics();
                    ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(display);
                    int screenWidth = display.widthPixels;

                    recipesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    ArrayList<DietList> dietLists = new ArrayList<>();
                    // The recipes are copied into a new ArrayList, which is the list the adapter
                    // receives.
                    dietLists.addAll(homePageDO.getRecipes());
                    RecipeAdapter listAdapter = new RecipeAdapter(getActivity(), dietLists, new NoOpDietListener(this), screenWidth);
                    recipesRecycler.setAdapter(listAdapter);
                } else {
                    AppUtils.hideViews(recipesRecycler);
                    AppUtils.showViews(noRecipesLabel);
                }
            } else AppUtils.hideViews(recipesLayout);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the step and hydration cards together, and only the hydration text is filled here. A
     * missing or empty water value shows "0 L". The step text is set by onResume and
     * onRequestPermissionsResult.
     */
    public final void setupHydration() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10"))
                AppUtils.hideViews(stepHydrationLayout);
            else {
                AppUtils.showViews(stepHydrationLayout);
                hydrationText.setText((homePageDO.getWaterConsumedToday() != null && !homePageDO.getWaterConsumedToday().equalsIgnoreCase("")) ? homePageDO.getWaterConsumedToday() : "0 L");
            }
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the live-session strip only when the payload lists at least one session. Each
     * session's join action goes to JoinSessionListener.
     */
    public final void setupLiveSessions() {
        try {
            if (homePageDO.getLiveSessions() != null && homePageDO.getLiveSessions().size() > 0) {
                AppUtils.showViews(videoCallLayout);
                liveSessionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                liveSessionRecycler.setAdapter(new LiveSessionAdapter(getActivity(), homePageDO.getLiveSessions(), true, screenWidth, new JoinSessionListener(this)));
            } else AppUtils.hideViews(videoCallLayout);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Hides workshops for the branded-club check or one specific package, and otherwise shows them
     * only when showWorkshop is set. An empty or null list hides the whole section, so
     * noWorkshopLabel is hidden here but never shown.
     */
    public final void setupWorkshops() {
        try {
            if ((AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) ||
                    AppApplication.packageName.equalsIgnoreCase("com.example.memberapp")) {
                AppUtils.hideViews(workshopLayout);
            } else if (AppApplication.showWorkshop) {
                AppUtils.showViews(workshopLayout);
                if (homePageDO.getWorkshop() != null && homePageDO.getWorkshop().size() > 0) {
                    AppUtils.hideViews(noWorkshopLabel);
                    AppUtils.showViews(workshopRecycler);
                    workshopRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

                    ArrayList<CourseList> workshopLists = new ArrayList<>();
                    workshopLists.addAll(homePageDO.getWorkshop());
                    // Workshops use the same CourseAdapter as latest releases, but with "1" as the
                    // fifth argument where latest releases pass "0".
                    CourseAdapter adapterWorkshop = new CourseAdapter(getActivity(), workshopLists, "0", screenWidth, "1", true);
                    workshopRecycler.setAdapter(adapterWorkshop);
                } else AppUtils.hideViews(workshopLayout);
            } else AppUtils.hideViews(workshopLayout);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    /**
     * Subscribes the last signed-in Google account to cumulative step-count recording.
     * StepSubscribeListener handles the completion result.
     */
    public void subscribeToStepCount() {
        Fitness.getRecordingClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity())).subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE).addOnCompleteListener(new StepSubscribeListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Subscribes only when the result carries request code 4097 and RESULT_OK. Every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 4097) subscribeToStepCount();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeInteractionListener) listener = (HomeInteractionListener) context;
        else throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtFreeTrialNotification: {
                FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(getActivity());
                AppUtils.showPleaseWait(getActivity());
                String tid = "", pTid = "";
                // The header's free-trial prompt claims the trainer offer with empty ids, unlike
                // openNotification, which passes the notification's ids.
                fitnessCenterApi.claimTrainerOffer(tid, pTid);
                break;
            }
            case R.id.newStepCountView:
            case R.id.stepCV: {
                Intent it = new Intent(getActivity(), StepCountActivity.class);
                startActivity(it);
                break;
            }
            case R.id.hydrationCV: {
                Intent it = new Intent(getActivity(), WaterIntakeActivity.class);
                startActivity(it);
                break;
            }
            case R.id.recipesSMBtn: {
                intent = new Intent(getActivity(), MyRecipesActivity.class);
                getActivity().startActivity(intent);
                break;
            }
            case R.id.notificationRelative:
            case R.id.notificationImg:
            case R.id.notificationCountTxt:
                // In the free-trial package the app first asks for confirmation, and
                // NotificationsClickListener handles the answer. Otherwise it opens the
                // notification list straight away.
                if (getActivity().getApplicationContext().getPackageName().equals(AppApplication.freeTrialPackageName)) {
                    AppUtils.showConfirmDialog(getActivity(), "If you go to notifications listing screen, scrolling notifications on homescreen will get cleared. Are you sure?", "Alert!!!", "Ok", "Cancel", new NotificationsClickListener(this));
                } else {
                    intent = new Intent(getActivity(), NotificationsActivity.class);
                    try {
                        // The badge text is trimmed and parsed, for example " 3 " becomes 3. A
                        // text that does not parse is logged, and the screen still opens without
                        // the newCount extra.
                        if (notificationCount.getVisibility() == View.VISIBLE)
                            intent.putExtra("newCount", Integer.parseInt(notificationCount.getText().toString().trim()));
                    } catch (Exception e) {
                        logError(e.getLocalizedMessage());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.userImg: {
                intent = new Intent(getContext(), CommunityProfileActivity.class);
                intent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.profileId, ""));
                intent.putExtra("profileUserType", "Customer");
                startActivity(intent);
                break;
            }
            case R.id.singleNotifLayout: {
                openNotification(0);
                break;
            }
            case R.id.workshopSMBtn: {
                intent = new Intent(getActivity(), CourseListActivity.class);
                intent.putExtra("isWorkshop", "1");
                getActivity().startActivity(intent);
                break;
            }
            case R.id.danceCoursesSMBtn:
            case R.id.latestSMBtn: {
                intent = new Intent(getActivity(), CourseListActivity.class);
                intent.putExtra("isWorkshop", "0");
                // A null or empty selected service id is sent as an empty categoryId.
                if (AppApplication.selectedServiceId != null && !AppApplication.selectedServiceId.equalsIgnoreCase(""))
                    intent.putExtra("categoryId", AppApplication.selectedServiceId);
                else intent.putExtra("categoryId", "");
                getActivity().startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, openNotification's COMMUNITY_TAB branch throws, and its catch logs the
        // exception.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        switch (requestCode) {
            case 190: {
                if (grantResult != null && grantResult.length > 0) {
                    if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                        // A grant turns the gFitIsOn preference on and then runs the same Google
                        // Fit check as onResume.
                        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, true);
                        if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
                            // A usable target shows as "0/" plus the target, for example "8000"
                            // becomes "0/8000". A null, empty or "0" target shows just "0".
                            if (homePageDO != null && homePageDO.getStepsTarget() != null && !homePageDO.getStepsTarget().equalsIgnoreCase("") && !homePageDO.getStepsTarget().equalsIgnoreCase("0"))
                                stepText.setText("0/" + homePageDO.getStepsTarget());
                            else stepText.setText("0");
                            subscribeToStepCount();
                        } else stepText.setText("Enable");
                    } else {
                        // A denial turns the preference off, so later resumes skip the permission
                        // prompt and show "Enable".
                        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, false);
                        Toast.makeText(getContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadHomePage(false);
        loadDanceHome(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homePageDO != null) loadHomePage(false);
        if (danceHomeDO != null) loadDanceHome(false);
        // The stored picture URL is used unless it is empty or equal to one fixed address. In both
        // of those cases the default user icon is shown instead.
        if (!Preferences.getInstance().getString(Preferences.userDpUrl, "").equalsIgnoreCase("") && !Preferences.getInstance().getString(Preferences.userDpUrl, "").equalsIgnoreCase("https://www.vendor.example/static/"))
            AppUtils.loadImageWithCallback(getContext(), userImage, Preferences.getInstance().getString(Preferences.userDpUrl, ""));
        else AppUtils.loadImageResource(getContext(), userImage, R.drawable.ic_user_color);
        if (Preferences.getInstance().getBoolean(Preferences.gFitIsOn, false)) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
                    // Returns before the Google Fit check, leaving the step text unchanged until
                    // onRequestPermissionsResult handles code 190.
                    requestPermissions(permissions, 190);
                    return;
                }
            }
            // Without Fit permissions for fitnessOptions, the card shows "Enable" and no
            // subscription is made.
            if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
                if (homePageDO != null && homePageDO.getStepsTarget() != null && !homePageDO.getStepsTarget().equalsIgnoreCase("") && !homePageDO.getStepsTarget().equalsIgnoreCase("0"))
                    stepText.setText("0/" + homePageDO.getStepsTarget());
                else stepText.setText("0");
                subscribeToStepCount();
            } else stepText.setText("Enable");
        } else stepText.setText("Enable");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so events are delivered only while the
        // fragment is started. A response posted while the fragment is stopped never reaches these
        // subscribers.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(getActivity());
        try {
            loadHomePage(true);
            loadDanceHome(true);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Stops the carousel auto-scroll while the fragment is not visible. setupSponsoredFeed
        // posts it again on the next home response.
        if (autoScrollRunnable != null) handler.removeCallbacks(autoScrollRunnable);
    }

    @Subscribe
    public void onSuccessEvent(DanceHomeDO danceHomeDO) {
        AppUtils.dismissProgressDialog(getActivity());
        // Both subscribers stop the spinner and enable pull-to-refresh. Refresh therefore stays
        // disabled from onCreateView until the first response arrives.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try {
            // The field must be stored before the two setup calls, because both read danceHomeDO
            // rather than the parameter.
            this.danceHomeDO = danceHomeDO;
            setupLatestReleases();
            setupDanceCourses();
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void homeDataReceived(HomePageDO homePageDO) {
        AppUtils.dismissProgressDialog(getActivity());
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        try {
            this.homePageDO = homePageDO;
            // The main container stays hidden from onCreateView until the first home payload
            // arrives.
            AppUtils.showViews(mainContainer);
            // Saves the server's profile id, so that later loadDanceHome calls send it. The first
            // dance request in onCreateView goes out before this runs.
            if (this.homePageDO.getCustomerProfileId() != null && !this.homePageDO.getCustomerProfileId().equalsIgnoreCase(""))
                Preferences.getInstance().saveString(Preferences.profileId, this.homePageDO.getCustomerProfileId());
            // Each setup method catches its own exceptions, so one broken section does not stop
            // the ones after it from rendering.
            setupHeader();
            setupActionItems();
            setupSponsoredFeed();
            setupNotifications();
            setupLiveSessions();
            setupWorkshops();
            setupHydration();
            setupRecipes();
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, wires the views, measures the screen width and hides every section
        // until its data arrives. It then sends both first requests with loaders. Any exception is
        // logged and the root view is still returned.
        rootView = inflater.inflate(R.layout.fragment_dance_home, container, false);
        try {
            initViews();
            setListeners();
            DisplayMetrics display = new DisplayMetrics();
            // The width is taken from the application context's WindowManager, in pixels, before
            // any adapter that reads screenWidth is created.
            Display mdisplay = ((WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            mdisplay.getMetrics(display);
            screenWidth = display.widthPixels;
            AppUtils.hideViews(new View[]{mainContainer, headerLayout, notificationContainer, adsLayout, notificationLayout, latestReleaseLayout, workshopLayout, danceCoursesTitle});
            AppUtils.hideViews(actionItemsRecycler, recipesLayout, danceCoursesLayout, stepHydrationLayout, videoCallLayout);
            refreshLayout.setEnabled(false);
            loadHomePage(true);
            loadDanceHome(true);
        } catch (Exception e) {
            logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Callbacks the host activity provides for switching its tabs. openNotification calls
     * openCommunityTab for COMMUNITY_TAB links.
     */
    public interface HomeInteractionListener {
        void openServicesTab();

        void openTorreRexTab();

        void openCoachTab();

        void openCommunityTab();

        void openShopTab();
    }
}
