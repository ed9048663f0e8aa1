/*
 * Renders the home dashboard of a fitness client app in one scrolling fragment. onCreateView binds
 * every view, hides every section and calls loadHome. The HomePageDO that later arrives through
 * EventBus lands in homeDataReceived and is kept in homeData. A fixed sequence of update methods
 * then shows, fills or hides one card each, based on that data, on app-wide flags in
 * AppApplication and on resource string switches; most cards hide when the branded club app has
 * service "10" (Dance) selected. Further requests (traffic, live trainers, membership plans,
 * batches, gold members, check-out, fitness center info) answer through @Subscribe handlers, which
 * only receive events between the EventBus register in onStart and the unregister in onStop.
 * onClick maps view ids to screens, dialogs or more requests, while separate paths handle chat
 * login and trainer-thread lookup, Google Fit step permission and recording, and monthly reminder
 * alarms tracked in preferences.
 */
package app.dashboard.home.listeners;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.libraries.other.TrafficMeter;
import com.zaldeto.arccustomerapp.model.classes.CancelClassesDO;
import com.zaldeto.arccustomerapp.model.classes.ClassListDO;
import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.CampaignDO;
import com.zaldeto.arccustomerapp.model.home.CategoryListDO;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.model.home.LogSetepDO;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.appointments.AppointmentsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CoinBalanceActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.LeaderboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.challenges.ChallengeListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.classes.ClassesListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.FriendListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.CommerceProductListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.ClientTestimonials;
import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.LogWeightReminderNotificationReceiver;
import com.zaldeto.arccustomerapp.view.dashboard.home.steps.StepCountActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementNotifReceiver;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.videocall.VideoCallActivity;
import com.zaldeto.arccustomerapp.view.dashboard.waterintake.WaterIntakeActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.CheckoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutReminderNotificationReceiver;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.vinay.ticker.lib.TickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sdk.chat.core.api.SimpleAPI;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;
import sdk.guru.common.RX;

import app.tracking.StepCounter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.challenge.board.list.ChallengeListAdapter;
import app.classes.adapter.ClassListAdapter;
import app.community.adapters.ClientAdapter;
import app.course.adapter.CourseAdapter;
import app.fitness.client.ui.dashboard.diet.adapters.RecipeAdapter;
import app.promo.adapters.PromoAdapter;
import app.fitnesscenter.batchslots.SlotSheetFragment;
import app.membership.subscriptions.SubscriptionCategoryAdapter;
import app.chat.callbacks2.ChatBO;
import app.classes.callbacks.ClassesBO;
import app.community.callbacks.CommunityRequests;
import app.network.callback.HomeService;
import app.network.callback.LiveTrainerCallback;
import app.network.callback.ServiceAlertCallback;
import app.network.callbacks.BookSlotCallback;
import app.network.callbacks.ProfileService;
import app.ui.quality.QualityListener;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.dashboard.home.listeners.blog.BatchAdapter;
import app.dashboard.home.listeners.blog.CategoryAdapter;
import app.dashboard.home.listeners.blog.ClientListAdapter;
import app.dashboard.home.listeners.blog.ClientListAdapter2;
import app.dashboard.home.listeners.blog.FeatureListAdapter;
import app.dashboard.home.listeners.blog.NotificationListAdapter;
import app.dashboard.home.listeners.blog.LiveSessionAdapter;
import app.dashboard.home.listeners.blog.LiveTrainerAdapter;
import app.dashboard.home.listeners.blog.TaskListAdapter;
import w.d.a.g.l.fitnesscenter.FCCallbackHolder;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.BatchCallback;
import w.d.a.g.l.fitnesscenter.TrafficCallback;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;

/**
 * Besides being a Fragment, the class implements the callback interfaces of the objects it hands
 * itself to. SlotSheetFragment reports a chosen batch through onSlotSelected, and FitnessCenterApi
 * calls back through FCCallbackHolder when its listener field is this. ChatBO reports through
 * onChatUpdated, a quality picker through onQualitySelected, and ClassesBO through the attendance
 * callbacks. The hosting activity must in turn implement HomeListener, which onAttach enforces.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, SlotSheetFragment.SlotSelectListener, FCCallbackHolder, ChatBO.ChatListener, QualityListener, ClassesBO.ClassesListener {
    /**
     * Static, so it is shared by every instance of the fragment. onStart and onResume set it to
     * true, onPause and onStop set it to false. The membership-category event handler returns
     * early while it is false, so plans are only drawn while the screen is in the foreground.
     */
    public static boolean isActive;

    /**
     * Host activity cast in onAttach and set to null in onDetach. onClick and openNotification
     * call openCommunityTab on it, so those paths need the fragment to be attached.
     */
    public HomeListener listener;

    public CoordinatorLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scroller;

    public View rootView;
    /**
     * Scratch Intent that many onClick cases fill with extras before the shared startActivity call
     * at the end of the switch; it keeps the last built Intent between clicks.
     */
    public Intent screenIntent;

    //Header
    public RelativeLayout headerLayout, notificationLayout;
    public TextView titleText, importantNotificationText, notificationCount;
    public ImageView gymLogo, notificationImage, userImage;

    //Sponsored Feed
    public RelativeLayout advertisementLayout;
    public RecyclerView advertisementRecycler;
    public PageIndicatorView pageIndicator;

    //Notifications
    public TextView freeTrialText, notificationText;
    public RelativeLayout notificationsLayout;
    public TickerView tickerView;
    public LinearLayout singleNotifLayout;

    //Action Items
    public RecyclerView actionItemsRecycler;

    // Trainer Change
    public LinearLayout trainerChangeLayout;
    public TextView label, trainerNameText, trainerChangeText;

    //Refer Card
    public CardView referCard;
    public TextView referTitle, referDesc;

    //Live Sessions
    public RelativeLayout videoCallLayout;
    public RecyclerView liveSessionRecycler;
    public FloatingActionButton chatFab, callFab;
    public RelativeLayout chatContainer;
    public TextView chatCountText;

    //Profile Meter
    public CardView meterCard;
    public TextView profileMeterTitle, profileMeterDescription;
    public ProgressBar profileProgress;

    //Fitness Service
    public CardView serviceCard, danceCard;
    public ImageView serviceImage, danceImage;

    //Courses
    public RelativeLayout coursesLayout, pCoursesLayout;
    public TextView coursesButton, pCoursesButton;
    public RecyclerView coursesRecycler, pCoursesRecycler;
    public TextView noFreeCoursesLabel, noLiveCoursesLabel;

    //Workshops
    public RelativeLayout workshopLayout;
    public TextView workshopButton;
    public RecyclerView workshopRecycler;
    public TextView noWorkshopLabel;

    //Challenges
    public RelativeLayout challengesLayout;
    public TextView challengesButton;
    public RecyclerView challengesRecycler;

    //Checked In Card
    public CardView checkedInCard;
    public TextView checkInTimeText, checkInTimeL, lastCheckInTimeLabel;
    public Button startWorkoutButton;
    public Button checkoutButton;

    //Last Workout Card
    public CardView lastWorkoutCard;
    public RelativeLayout lastWorkoutLayout;
    public TextView lastWorkoutLabel, lastWorkoutDate, lastWorkoutText;

    //New Step Count View
    public RelativeLayout newStepCountLayout;
    public ImageView stepImage;
    public TextView stepCountText, stepCountLabel;

    //Hydration View
    public LinearLayout waterLayout;
    public TextView hydrationText;

    //Step Count View with Hydration
    public CardView stepCard, hydrationCard;
    public TextView stepText;

    //Total Check In Card
    public CardView totalCheckInCard, totalTimeCard, totalCheckInCard2;
    public LinearLayout basicLayout;
    public FrameLayout totalCheckInImageLayout;
    public TextView totalCheckInCount, totalCheckInDetails, totalTimeText, totalCheckInText, totalTimeLabel, totalCheckInLabel;

    //Stats
    public CardView weekCard;
    public TextView weekDaysLabel;
    public RecyclerView statsDaysRecycler;

    //Campaign
    public CardView campaignCard;
    public ImageView campaignImage;
    public TextView campaignText;

    //Points / Rank
    public CardView campaignPointsRankCard;
    public LinearLayout campaignPointsLayout, campaignRankLayout;
    public TextView campaignPointsText, campaignPointsLabel, campaignRankText, campaignRankLabel;

    //Ecommerce Card
    public CardView ecommerceCard;
    public ImageView ecommerceImage;

    // All Trainers
    public LinearLayout allTrainerLayout;
    public TextView allTrainerLabel;
    public RecyclerView allTrainersRecycler;

    //Programs
    public CardView assessmentCard, programCard;
    public ImageView assessmentImage;

    //Quick Actions
    public LinearLayout quickActionsLayout, fitnessActionsLayout, dietActionsLayout;
    public TextView quickActionsLabel, recipesTitle, transformationTitle;
    public RecyclerView featuresRecycler, fitnessActionsRecycler, dietActionsRecycler, secondaryBannerRecycler;

    //Upgrade Membership
    public RelativeLayout upgradeMembershipLayout;

    //Transformations
    public RelativeLayout transformationLayout;
    public TextView transformationButton, noTransformationLabel;
    public RecyclerView transformationRecycler;
    public ImageView transformationImage, myActivityImage;

    //Batch
    public RelativeLayout batchInfoLayout;
    public TextView batchesLabel, joinBatchesLabel, noBatchLabel;
    public RecyclerView batchRecycler;

    //Book
    public CardView bookAppointmentCard;
    public TextView bookNowText;

    // Live Trainers
    public LinearLayout liveTrainerLayout;
    public TextView liveTrainerLabel;
    public RecyclerView liveTrainersRecycler;

    //Category
    public RelativeLayout changeCategoryLayout;
    public TextView categoryNameText, changeCategoryText;

    // Memberships
    public LinearLayout membershipLayout;
    public TextView membershipLabel;
    public RecyclerView membershipRecycler;

    //Community
    public CardView communityCard;
    public ImageView communityBgImage;
    public RecyclerView friendsRecycler;

    //Classes
    public RelativeLayout classesLayout;
    public TextView classesButton;
    public RecyclerView classesRecycler;
    public TextView noClassesLabel;

    //Gold Members
    public LinearLayout goldMemberLayout;
    public TextView goldMemberLabel, viewMoreLabel;
    public RecyclerView goldMemberRecycler;

    //Today's Task
    public LinearLayout todayTaskLayout;
    public TextView todayTaskLabel;
    public RecyclerView todayTaskRecycler;

    //Traffic
    public LinearLayout trafficCard;
    public TextView trafficHeader;
    public RelativeLayout trafficLayout;
    public TrafficMeter trafficMeter;
    public ImageView maleImage, femaleImage;
    public TextView maleCount, femaleCount, trafficTimeText, trafficDetailsText, trafficTitleText, trafficInfoText;

    //Gold member bottom sheet
    public LinearLayout bottomSheetContainer;
    public NestedScrollView bottomScrollView;
    public TextView bottomSheetTitle;
    public ImageView bottomSheetCancelImage;
    public TextInputLayout inputSearchLayout;
    public EditText searchEditText;
    public RecyclerView clientListRecycler;
    public TextView noClientLabel;
    public SpinKitView loadMoreLoader;
    /**
     * Behavior of bottomSheetContainer, obtained in bindViews. The cancel image collapses it and a
     * non-empty page of gold members expands it, so the sheet only opens after data has arrived.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * The same list object is handed to clientAdapter in setupClientSearch. Loading code clears it
     * and appends to it in place, then calls notifyDataSetChanged, so replacing this reference
     * would leave the adapter showing a stale list.
     */
    public ArrayList<GymClientListDO.AllClient> clientList;
    public LinearLayoutManager clientLayoutManager;
    public ClientAdapter clientAdapter;
    /**
     * Total member count parsed from the latest non-empty GymClientListDO page; a non-numeric
     * value throws inside that handler and is logged there.
     */
    public int totalClients;

    // Recipes
    public RelativeLayout recipesLayout;
    public RecyclerView recipesRecycler;
    public TextView recipesButton;
    public TextView noRecipesLabel;

    /**
     * Latest home response. It stays null until homeDataReceived runs, and onResume uses that null
     * to skip a second load right after onCreateView has already started one. The update methods
     * read it without null checks and rely on their own catch blocks.
     */
    public HomePageDO homeData;
    /**
     * Last traffic response. Clicking the traffic card serializes it with Gson into an extra for
     * FCTrafficActivity, and the click does nothing while this is null.
     */
    public FCTrafficDO trafficData;
    /**
     * Private chat thread with the trainer, found or created in openChatWithTrainer; onResume
     * refreshes the unread badge from it when chat is allowed.
     */
    public sdk.chat.core.dao.Thread chatThread;

    /**
     * Runtime permission requested with request code 190 from onResume on Android Q and later;
     * onRequestPermissionsResult reads the grant for that code.
     */
    public String[] permissions = {"android.permission.ACTIVITY_RECOGNITION"};
    /**
     * When true, a successful subscription event marks attendance for pendingClassId instead of
     * opening the subscription summary. onResume and subscriptionAdded both reset it to false.
     */
    public boolean pendingAttendance = false;
    public boolean serviceAlertShown = false;
    /**
     * When true, the next BaseResponseDO event opens the physiotherapy assessment instead of
     * reloading the home page, and the flag is cleared at that point.
     */
    public boolean physioPending = false;

    public int defaultSpan = 78;
    public int initialPage = 1;
    /**
     * Adapter position of the sponsored-feed item whose video player onPause pauses.
     */
    public int firstPosition = 0;
    /**
     * Screen width in pixels, measured once in onCreateView and passed to most list adapters so
     * they can size their items; it stays 0 if measurement failed.
     */
    public int screenWidth;
    /**
     * Status value passed to TaskListAdapter; onResume and the permission result reset it to 0
     * before redrawing today's tasks.
     */
    public int dailyTaskStatus = 0;
    /**
     * Quality chosen in onQualitySelected, with "480" used when the picker returns null or empty
     * text. It is sent with roomName and subject to VideoCallActivity.
     */
    public String videoQuality = "";
    public String callId = "";
    public String roomName = "";
    public String subject = "";
    /**
     * Category id sent with the membership-category request in loadLiveTrainers. In the branded
     * club app it follows AppApplication.selectedServiceId when that is non-empty, and keeps its
     * last value otherwise.
     */
    public String categoryId = "";
    /**
     * Class id that subscriptionAdded passes to markClassAttendance when pendingAttendance is set.
     */
    public String pendingClassId = "";
    /**
     * Category id and label pairs rebuilt by updateDashboard on every home load in the branded
     * club app. The list is cleared first, so repeated refreshes never duplicate entries.
     */
    public ArrayList<CategoryListDO> categories = new ArrayList<>();
    /**
     * membershipPlanId and navBarTitle are passed as extras to SubscriptionSummaryActivity when a
     * subscription is added without a pending class attendance.
     */
    public String membershipPlanId = "";
    public String navBarTitle = "";
    /**
     * Page of the gold-member list last requested. The GymClientListDO handler uses page 1 to
     * decide whether an empty result shows the "No members found" label.
     */
    public int pageIndex = 1;
    public String searchQuery = "";
    /**
     * Chat entity id of the trainer, copied from AppApplication.chatId in onCreateView. When it is
     * empty, opening chat falls back to the chat SDK's main screen and the silent badge lookup is
     * skipped.
     */
    public String trainerChatId = "";

    /**
     * Runs the sponsored-feed auto-scroll task; updateAdvertisements posts scrollRunnable on it
     * and onStop removes it.
     */
    public Handler handler = new Handler();
    /**
     * Auto-scroll task for the sponsored feed, created once and reused, so removeCallbacks with
     * this reference cancels every pending post of it.
     */
    public Runnable scrollRunnable;
    /**
     * Step-count data types built in the constructor; every GoogleSignIn.hasPermissions check in
     * this class compares the signed-in account against this set.
     */
    public FitnessOptions fitnessOptions;
    /**
     * Set when the call button is pressed before fitness center info is cached. The FCInfoDO
     * handler shows the contact dialog when it is true, and showContactDialog clears it.
     */
    public boolean callPending;

    /**
     * Static helper that takes the fragment explicitly and uses it only for a Context. It shows a
     * please-wait dialog, then posts a service alert with the stored user id ("0" when none is
     * saved) and with the int argument as the last field. ServiceAlertCallback handles the
     * response, and errors while building the request are only logged.
     */
    public static void sendServiceAlert(HomeFragment homeFragment, int i) {
        try {
            AppUtils.showPleaseWait(homeFragment.getContext());
            HomeService homeService = new HomeService(homeFragment.getContext());
            String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
            HomeService.api.serviceAlert(Constants.appApiKey, Constants.formContentType, customerId, i).enqueue(new ServiceAlertCallback(homeService));
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Fills the campaign card and the points and rank card from homeData.getCampaign(), and stores
     * the campaign id in the static Constants.campaignId for other screens to read. In dance mode
     * both cards are hidden and Constants.campaignId is left untouched. With no campaign, or a
     * campaign without an id, both cards are hidden and the id is set to empty.
     */
    public final void updateCampaign() {
        try {
            // Category "10" is the dance category, which hides most of the fitness cards
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(campaignCard, campaignPointsRankCard);
            } else {
                CampaignDO campaign = homeData.getCampaign();
                String str = "";
                if (campaign == null) {
                    AppUtils.hideViews(campaignCard, campaignPointsRankCard);
                } else {
                    if (homeData.getCampaign().getCampaignId() != null && !homeData.getCampaign().getCampaignId().equalsIgnoreCase("")) {
                        AppUtils.showViews(campaignPointsRankCard);
                        // The if above already guarantees a non-empty id, so this assignment
                        // stores that id; the empty fallback cannot be taken here.
                        Constants.campaignId = homeData.getCampaign().getCampaignId() != null && !homeData.getCampaign().getCampaignId().equalsIgnoreCase("") ? homeData.getCampaign().getCampaignId() : "";
                        // && binds tighter than ||, so the card is filled when either the image or
                        // the button text is non-empty. Each of the two is then shown or hidden on
                        // its own below.
                        if (homeData.getCampaign().getImage() != null && !homeData.getCampaign().getImage().equalsIgnoreCase("") || homeData.getCampaign().getButtonText() != null && !homeData.getCampaign().getButtonText().equalsIgnoreCase("")) {
                            if (homeData.getCampaign().getButtonText() != null && !homeData.getCampaign().getButtonText().equalsIgnoreCase("")) {
                                AppUtils.showViews(campaignText);
                                campaignText.setText(homeData.getCampaign().getButtonText());
                            } else {
                                AppUtils.hideViews(campaignText);
                            }
                            if (homeData.getCampaign().getImage() != null && !homeData.getCampaign().getImage().equalsIgnoreCase("")) {
                                AppUtils.showViews(campaignImage);
                                AppUtils.loadImage(getContext(), campaignImage, homeData.getCampaign().getImage());
                            } else {
                                AppUtils.hideViews(campaignImage);
                                // The hidden image is also given a white background.
                                campaignImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        } else {
                            AppUtils.hideViews(campaignCard);
                        }
                        // Missing points show "0" and a missing rank shows "--", so the card never
                        // keeps text from an earlier campaign.
                        if (homeData.getCampaign().getCampaignPoint() != null && !homeData.getCampaign().getCampaignPoint().equalsIgnoreCase("")) {
                            campaignPointsText.setText(homeData.getCampaign().getCampaignPoint());
                        } else {
                            campaignPointsText.setText("0");
                        }
                        if (homeData.getCampaign().getCampaignRank() != null && !homeData.getCampaign().getCampaignRank().equalsIgnoreCase("")) {
                            campaignRankText.setText(homeData.getCampaign().getCampaignRank());
                        } else {
                            campaignRankText.setText("--");
                        }
                        // Returning here skips the reset of Constants.campaignId at the end, which
                        // is reached only when there is no campaign or no campaign id.
                        return;
                    }
                    // A campaign object without an id hides both cards. str stays empty because
                    // the check below repeats the one that just failed, so Constants.campaignId
                    // becomes empty.
                    AppUtils.hideViews(campaignCard, campaignPointsRankCard);
                    if (homeData.getCampaign().getCampaignId() != null && !homeData.getCampaign().getCampaignId().equalsIgnoreCase("")) {
                        str = homeData.getCampaign().getCampaignId();
                    }
                }
                Constants.campaignId = str;
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Decides between the transformation list, the transformation image and nothing, then sets the
     * my-activities icon. Dance mode hides all three views, and one specific package shows only
     * the image. Otherwise the list is used when the server flag getShowBtnTransformation is "1"
     * and the IS_YOGA resource string is "0".
     */
    public final void updateTransformation() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(transformationImage, myActivityImage, transformationLayout);
            } else if (AppApplication.packageName.equalsIgnoreCase("com.example.clientone")) {
                AppUtils.showViews(transformationImage);
                AppUtils.hideViews(transformationLayout);
            } else if (homeData.getShowBtnTransformation() != null && homeData.getShowBtnTransformation().trim().equalsIgnoreCase("1") && getActivity().getResources().getString(com.hnw.dancity.R.string.IS_YOGA).equals("0")) {
                // A null or blank image URL, or the fixed static URL that carries no file, falls
                // back to the bundled full-screen icon.
                if (homeData.getTransformationsImage() != null && !homeData.getTransformationsImage().trim().equalsIgnoreCase("") && !homeData.getTransformationsImage().trim().equalsIgnoreCase("https://www.fitnessportal.example/static/")) {
                    AppUtils.loadImage(getContext(), transformationImage, homeData.getTransformationsImage());
                } else {
                    transformationImage.setImageResource(com.hnw.dancity.R.drawable.new_transformation_full_screen_icon);
                }
                AppUtils.hideViews(transformationImage);
                // A non-empty list shows the section with a vertical PromoAdapter that does not
                // scroll on its own inside the NestedScrollView. An empty list hides the section
                // and shows the no-transformation label instead.
                if (homeData.getTransformation() != null && homeData.getTransformation().size() > 0) {
                    transformationRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    transformationRecycler.setNestedScrollingEnabled(false);
                    transformationRecycler.setAdapter(new PromoAdapter(getActivity(), homeData.getTransformation(), false, 0));
                    AppUtils.hideViews(noTransformationLabel);
                    AppUtils.showViews(transformationLayout, transformationRecycler);
                } else {
                    AppUtils.hideViews(transformationLayout, transformationRecycler);
                    AppUtils.showViews(noTransformationLabel);
                }
            } else {
                AppUtils.hideViews(transformationLayout, transformationImage);
            }
            // The icon follows AppApplication.showMyActivities; the package check below then
            // forces it visible for one specific package whatever the flag says.
            if (AppApplication.showMyActivities) {
                AppUtils.showViews(myActivityImage);
            } else {
                AppUtils.hideViews(myActivityImage);
            }
            if (AppApplication.packageName.equals("com.example.clientsix")) {
                AppUtils.showViews(myActivityImage);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Starts up to three independent server requests on each home load; results arrive later
     * through callbacks, not as return values. Live trainers and gym traffic are requested only
     * when neither workout plans nor trainer memberships are enabled. Membership categories are
     * requested only when the resource string SHOW_PLAN_ON_HOME is "1".
     */
    public final void loadLiveTrainers() {
        if (!AppApplication.isWOPlanAllowed && !AppApplication.trainerMembershipEnabled) {
            HomeService homeService = new HomeService(getActivity());
            HomeService.api.getLiveTrainers(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0")).enqueue(new LiveTrainerCallback(homeService));
            try {
                // With traffic disabled the card is hidden and no request is made. Otherwise
                // TrafficCallback receives the result, and trafficReceived is the handler here for
                // FCTrafficDO events.
                if (!AppApplication.allowTraffic) {
                    AppUtils.hideViews(trafficCard);
                } else {
                    FitnessCenterApi fcApi = new FitnessCenterApi(getActivity(), getClass().getName());
                    String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
                    FitnessCenterApi.fcService.getTraffic(Constants.appApiKey, Constants.formContentType, customerId).enqueue(new TrafficCallback(fcApi));
                }
            } catch (Exception exception) {
                Logger.logError(exception.getLocalizedMessage());
            }
        }
        // Only the branded club app syncs categoryId. An empty or null selected service keeps the
        // previous categoryId, which starts as empty.
        if (AppApplication.IS_BRANDED_CLUB_APP) {
            String selectedCategory = AppApplication.selectedServiceId;
            if (selectedCategory != null && !selectedCategory.equalsIgnoreCase("")) {
                categoryId = AppApplication.selectedServiceId;
            }
        }
        // Setting listener to this before the request lets FitnessCenterApi call back into this
        // fragment through FCCallbackHolder.
        if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_PLAN_ON_HOME).equalsIgnoreCase("1")) {
            AppUtils.showPleaseWait(getContext());
            FitnessCenterApi fcApi = new FitnessCenterApi(getContext());
            fcApi.listener = this;
            // The request uses the default trainer and the categoryId as updated just above.
            fcApi.getFCMemberShipsCategory(AppApplication.defaultTrainerId, categoryId);
        } else {
            AppUtils.hideViews(membershipLayout);
        }
    }

    /**
     * Shows a one-item chooser with the fitness center's mobile number. PhoneDialogClickListener
     * gets the call button id and the same array, so it can act on the chosen entry. It needs
     * AppApplication.fitnessCenterInfo to be set, which onClick and the FCInfoDO handler check
     * before calling it. It clears callPending so a later info event does not reopen the dialog.
     */
    public final void showContactDialog() {
        callPending = false;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(AppApplication.fitnessCenterInfo.getFitnessCenterMobile());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Contact No");
        String[] numbers = arrayList.toArray(new String[arrayList.size()]);
        builder.setItems(numbers, new PhoneDialogClickListener(this, com.hnw.dancity.R.id.callFAB, numbers));
        builder.show();
    }

    /**
     * Fills the traffic card from trafficData and feeds each gym-meter value into trafficMeter
     * with an animation. It assumes trafficData is set and its percent is a number. A null or
     * non-numeric percent, or a meter value outside the meter's range, throws; trafficReceived,
     * its only caller here, logs the exception.
     */
    public final void updateTrafficMeter() {
        AppUtils.showViews(trafficCard);
        maleCount.setText(trafficData.getTotalMaleCheckins());
        femaleCount.setText(trafficData.getTotalFemaleCheckins());
        // For a total of 12 the text reads "*12 people are working out now".
        trafficDetailsText.setText("*" + trafficData.getTotalCheckins() + " people are working out now");
        trafficTimeText.setText(trafficData.getTimeNow());
        // Colour band from the percent: above 66 is high, above 33 up to 66 is medium, anything
        // else is low. For example 70 gives high, 50 gives medium, and exactly 33 gives low
        // because 33 is not above 33.
        Float number = Float.parseFloat(trafficData.getGymMeterPercent());
        Resources resources;
        int colorRes;
        if (number.floatValue() > 66.0) {
            trafficLayout.setBackground(getActivity().getResources().getDrawable(com.hnw.dancity.R.drawable.high_traffic_bg));
            resources = getActivity().getResources();
            colorRes = com.hnw.dancity.R.color.graphHighColor;
        } else if (number.floatValue() > 33.0 && number.floatValue() <= 66.0) {
            trafficLayout.setBackground(getActivity().getResources().getDrawable(com.hnw.dancity.R.drawable.medium_traffic_bg));
            resources = getActivity().getResources();
            colorRes = com.hnw.dancity.R.color.graphmedColor;
        } else {
            trafficLayout.setBackground(getActivity().getResources().getDrawable(com.hnw.dancity.R.drawable.low_traffic_bg));
            resources = getActivity().getResources();
            colorRes = com.hnw.dancity.R.color.graphLowColor;
        }
        // The stroke colour is set once after the branch, from whichever colour resource the band
        // chose.
        trafficMeter.setStrokeColor(resources.getColor(colorRes));
        List<Integer> gymMeterValues = trafficData.getListGymMeter();
        // Values are fed one by one. Any value already added stays in the meter if a later one is
        // out of range and throws.
        for (int i = 0; i < gymMeterValues.size(); i++) {
            float value = gymMeterValues.get(i).intValue();
            if (value < trafficMeter.minValue || value > trafficMeter.maxValue) {
                throw new IllegalArgumentException("The value is out of min or max limits.");
            }
            // previousPoints is taken before the queue changes and currentPoints after it, so the
            // meter holds its shape both before and after this value.
            trafficMeter.previousPoints = trafficMeter.computePoints();
            // Keep only the newest values; drop the oldest when the meter is full
            if (trafficMeter.values.size() == trafficMeter.maxSize) {
                trafficMeter.values.poll();
            }
            // The queue holds at most maxSize values. With a maxSize of 10 and 10 values held, the
            // oldest is polled before the new one is added.
            trafficMeter.values.add(value);
            trafficMeter.currentPoints = trafficMeter.computePoints();
            // ObjectAnimator drives the meter's setAnimationProgress(float) setter from 0 to 1
            // over the meter's own animationDuration with linear timing. One animator is started
            // per value, so a list of several values starts several overlapping animators.
            ObjectAnimator animator = ObjectAnimator.ofFloat(trafficMeter, "animationProgress", new float[]{0.0F, 1.0F});
            animator.setTarget(trafficMeter);
            animator.setDuration(trafficMeter.animationDuration);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
        trafficMeter.animate();
    }

    /**
     * Records attendance for the given class id with today's date formatted as yyyy-MM-dd. With
     * listener set to this, ClassesBO reports back through onAttendedClassAdded,
     * onAttendedClassCancelled or onClassesError.
     */
    public void markClassAttendance(String classId) {
        try {
            String todayDate = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
            AppUtils.showPleaseWait(getActivity());
            ClassesBO classesBO = new ClassesBO(getActivity());
            classesBO.listener = this;
            classesBO.addAttendedClass(classId, todayDate);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Success of markClassAttendance: closes the loader, confirms with a toast and reloads the
     * home page with the loader, so the classes section reflects the attendance.
     */
    @Override
    public void onAttendedClassAdded(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(getActivity());
        try {
            AppUtils.showShortToast(getActivity(), getResources().getString(com.hnw.dancity.R.string.class_attendance_successful));
            loadHome(true);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * EventBus handler for the home response and the main rendering entry point. It closes the
     * loader and the pull-to-refresh spinner, stores the data, then either sends the user to the
     * child form or renders every section. Each update method catches its own exceptions, so a
     * section that fails to render is logged and the rest still draw.
     */
    @Subscribe
    public void homeDataReceived(HomePageDO homePageDO) {
        AppUtils.dismissProgressDialog(getActivity());
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Pull-to-refresh is disabled in onCreateView until this first response arrives; enabling
        // it here keeps a refresh from starting before there is anything to refresh.
        refreshLayout.setEnabled(true);
        try {
            homeData = homePageDO;
            // The profile id is saved only when present, so an empty value never overwrites one
            // saved earlier.
            if (homePageDO.getCustomerProfileId() != null && !homeData.getCustomerProfileId().equalsIgnoreCase("")) {
                Preferences.getInstance().saveString(Preferences.profileId, homeData.getCustomerProfileId());
            }
            // A value of "0" sends the user to AddChildFormActivity and returns before any section
            // is drawn, so on first load the main container stays hidden. A null or any other
            // value counts as filled.
            if (homeData.getIsChildFormFilled() != null && homeData.getIsChildFormFilled().equalsIgnoreCase("0")) {
                AppUtils.showShortToast(getContext(), "Please add your child information");
                startActivity(new Intent(getContext(), AddChildFormActivity.class));
                AppApplication.childFormFilled = false;
                return;
            }
            AppApplication.childFormFilled = true;
            // For one specific package, every home load also reschedules the monthly reminder
            // alarms through enableStepTracking.
            if (AppApplication.packageName.equalsIgnoreCase("com.example.clienttwo")) {
                enableStepTracking();
            }
            statsDaysRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Runs before the sections are drawn, so its requests are in flight while the
            // synchronous updates below fill the screen.
            loadLiveTrainers();
            // mainContainer starts hidden in onCreateView and is only shown once data is
            // available.
            AppUtils.showViews(mainContainer);
            // updateDashboard runs first because it sets AppApplication.isOnlineSubscribed and the
            // category list, which later sections and other screens can read.
            updateDashboard();
            updateActionItems();
            updateAdvertisements();
            updateNotifications();
            updateTrainerChange();
            updateLiveSessions();
            updateProfileMeter();
            updateCampaign();
            updateCheckIn();
            updateLastWorkout();
            updateTotalCheckInCard();
            updateSteps();
            updateWater();
            updateWorkshops();
            updateClasses();
            updateCourses();
            updateChallenges();
            updateRecipes();
            updateAllTrainers();
            updateQuickActions();
            updateSecondaryBanners();
            updateGoldMembers();
            updateTodayTasks();
            updateTransformation();
            updateBatches();
            updateCommunity();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Counterpart of onAttendedClassAdded for a cancelled attendance: closes the loader, shows the
     * cancel message and reloads the home page.
     */
    @Override
    public void onAttendedClassCancelled(BaseResponseDO baseResponseDO) {
        AppUtils.dismissProgressDialog(getActivity());
        try {
            AppUtils.showShortToast(getActivity(), getResources().getString(com.hnw.dancity.R.string.class_attendance_cancel));
            loadHome(true);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Single click handler for every view wired in setClickListeners. A case either acts itself
     * and returns, or leaves a target Intent in intent and breaks to the shared startActivity
     * after the switch. Ids not listed fall to default and are ignored.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case com.hnw.dancity.R.id.bottomSheetCancelImg:
                // Closing the gold-member sheet only collapses it; the loaded client list is kept.
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;

            case com.hnw.dancity.R.id.callFAB:
                // With fitness center info already cached, the contact dialog opens at once.
                // Otherwise the info is requested and callPending is set, and the FCInfoDO handler
                // opens the dialog when the info arrives.
                if (AppApplication.fitnessCenterInfo != null) {
                    showContactDialog();
                    return;
                }
                AppUtils.showPleaseWait(getActivity());
                new FitnessCenterApi(getActivity()).getFitnessCenterInfo(true);
                callPending = true;
                return;

            case com.hnw.dancity.R.id.campaignPointsLayout:
                screenIntent = new Intent(getContext(), CoinBalanceActivity.class);
                // Campaign extras fall back to empty strings. These cases assume homeData and its
                // campaign are set, which holds whenever updateCampaign has shown the points and
                // rank card.
                screenIntent.putExtra("campaignId", homeData.getCampaign().getCampaignId() == null ? "" : homeData.getCampaign().getCampaignId());
                screenIntent.putExtra("campaignName", homeData.getCampaign().getCampaignName() != null ? homeData.getCampaign().getCampaignName() : "");
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.campaignRankLayout:
                screenIntent = new Intent(getContext(), LeaderboardActivity.class);
                screenIntent.putExtra("campaignId", homeData.getCampaign().getCampaignId() == null ? "" : homeData.getCampaign().getCampaignId());
                screenIntent.putExtra("campaignName", homeData.getCampaign().getCampaignName() != null ? homeData.getCampaign().getCampaignName() : "");
                screenIntent.putExtra("screenType", "leaderboard");
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.challengesSMBtn:
                startActivity(new Intent(getActivity(), ChallengeListActivity.class));
                return;

            case com.hnw.dancity.R.id.changeCategoryLayout:
            case com.hnw.dancity.R.id.txtCategoryChange:
                try {
                    // Full-screen, non-cancelable service picker: back presses and outside touches
                    // do nothing, so the dialog changes only through what the two image listeners
                    // do. FirstCategoryClick and HomeNavClickListener both receive this fragment.
                    Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(com.hnw.dancity.R.layout.select_service_dialog);
                    ImageView firstServiceImage = (ImageView) dialog.findViewById(com.hnw.dancity.R.id.firstImg);
                    ImageView secondServiceImage = (ImageView) dialog.findViewById(com.hnw.dancity.R.id.secondImg);
                    firstServiceImage.setOnClickListener(new FirstCategoryClick(this));
                    secondServiceImage.setOnClickListener(new HomeNavClickListener(this));
                    dialog.show();
                } catch (Exception exception) {
                    Logger.logError(exception.getLocalizedMessage());
                }
                return;

            case com.hnw.dancity.R.id.chatFAB:
                startChatSession(true);
                return;

            case com.hnw.dancity.R.id.checkoutBtn:
                // Checkout asks for confirmation first. CheckoutConfirmListener receives this
                // fragment, and the CheckoutDO handler below updates state after the server
                // responds.
                AppUtils.showConfirmDialogCancelable(getActivity(), "Are you sure want to check out?", "Checkout", "Yes", "No", new CheckoutConfirmListener(this), true, false);
                return;

            case com.hnw.dancity.R.id.classesSMBtn:
                screenIntent = new Intent(getActivity(), ClassesListActivity.class);
                getActivity().startActivity(screenIntent);
                return;

            case com.hnw.dancity.R.id.communityCard:
                // The link is upper-cased before comparing, so any casing of FIND_FRIENDS opens
                // FriendListActivity; any other link switches the host activity to its community
                // tab.
                if (homeData.getCommunity().getLink().toUpperCase().equals("FIND_FRIENDS")) {
                    intent = new Intent(getActivity(), FriendListActivity.class);
                    break;
                }
                listener.openCommunityTab();
                return;

            case com.hnw.dancity.R.id.coursesSMBtn:
            case com.hnw.dancity.R.id.pCoursesSMBtn:
                screenIntent = new Intent(getActivity(), CourseListActivity.class);
                screenIntent.putExtra("isWorkshop", "0");
                // Courses and service cards pass the selected service as categoryId, or an empty
                // string when none is selected.
                if (AppApplication.selectedServiceId != null && !AppApplication.selectedServiceId.equalsIgnoreCase("")) {
                    screenIntent.putExtra("categoryId", AppApplication.selectedServiceId);
                } else {
                    screenIntent.putExtra("categoryId", "");
                }
                getActivity().startActivity(screenIntent);
                return;

            case com.hnw.dancity.R.id.danceCV:
            case com.hnw.dancity.R.id.danceImg:
                screenIntent = new Intent(getActivity(), ExercisesActivity.class);
                screenIntent.putExtra("ids", "259");
                screenIntent.putExtra("title", "dance");
                screenIntent.putExtra("categoryId", "");
                screenIntent.putExtra("bodyPartWiseFlow", true);
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.ecommerceCV:
                intent = new Intent(getActivity(), CommerceProductListActivity.class);
                break;

            case com.hnw.dancity.R.id.fcTrafficCard:
                // The traffic detail screen receives the whole FCTrafficDO as JSON; with no
                // traffic loaded yet the click does nothing.
                if (trafficData != null) {
                    Gson gson = new Gson();
                    Intent trafficIntent = new Intent(getActivity(), FCTrafficActivity.class);
                    trafficIntent.putExtra("data", gson.toJson(trafficData));
                    startActivity(trafficIntent);
                }
                return;

            case com.hnw.dancity.R.id.hydrationCV:
                intent = new Intent(getActivity(), WaterIntakeActivity.class);
                break;

            case com.hnw.dancity.R.id.joinBatchesLbl:
                try {
                    // Requests all batches with an empty filter; the BatchListDO handler filters
                    // them and opens the slot sheet.
                    AppUtils.showPleaseWait(getContext());
                    FitnessCenterApi fcApi = new FitnessCenterApi(getContext());
                    FitnessCenterApi.fcService.getBatchList(Constants.appApiKey, Constants.formContentType, "").enqueue(new BatchCallback(fcApi));
                } catch (Exception exception) {
                    Logger.logError(exception.getLocalizedMessage());
                }
                return;

            case com.hnw.dancity.R.id.lastWODetailsCard:
            case com.hnw.dancity.R.id.lastWODetailsRL:
                screenIntent = new Intent(getActivity(), TotalCheckInsActivity.class);
                screenIntent.putExtra("title", "");
                screenIntent.putExtra("type", "RECORDED_WORKOUTS");
                screenIntent.putExtra("displayName", "recorded workouts");
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.lblViewMore:
                // Resets the gold-member search to page 1 with no query before loading.
                // loadClientPage clears the list again for page 1, so the sheet starts empty
                // either way.
                clientList.clear();
                clientAdapter.notifyDataSetChanged();
                searchQuery = "";
                pageIndex = 1;
                loadClientPage(1, "");
                searchEditText.setText("");
                return;

            case com.hnw.dancity.R.id.linearTrainerChange:
            case com.hnw.dancity.R.id.txtTrainerChange:
                screenIntent = new Intent(getActivity(), FCListingActivity.class);
                screenIntent.putExtra("goToHome", true);
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.lytBookAppointment:
            case com.hnw.dancity.R.id.lytBookNow:
                intent = new Intent(getActivity(), AppointmentsActivity.class);
                screenIntent = intent;
                break;

            case com.hnw.dancity.R.id.lytTotalCheckIn:
            case com.hnw.dancity.R.id.lytTotalCheckInDetails:
            case com.hnw.dancity.R.id.totalCheckInCV:
                screenIntent = new Intent(getActivity(), TotalCheckInsActivity.class);
                screenIntent.putExtra("type", "TOTAL_CHECKINS");
                screenIntent.putExtra("goToLastRecordDate", true);
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.myActivityImg:
                // One specific package gets no my-activities screen; the icon click is ignored
                // there.
                if (!getContext().getPackageName().equalsIgnoreCase("com.example.clientfour")) {
                    intent = new Intent(getActivity(), MyActivitiesActivity.class);
                    screenIntent = intent;
                    break;
                }
                return;

            case com.hnw.dancity.R.id.newStepCountView:
            case com.hnw.dancity.R.id.stepCV:
                intent = new Intent(getActivity(), StepCountActivity.class);
                break;

            case com.hnw.dancity.R.id.notificationCountTxt:
            case com.hnw.dancity.R.id.notificationImg:
            case com.hnw.dancity.R.id.notificationRelative:
                // In the free-trial package the user must first confirm, because opening the list
                // clears the scrolling notifications on the home screen.
                // NotificationsClickListener handles the answer.
                if (getActivity().getApplicationContext().getPackageName().equals(AppApplication.freeTrialPackageName)) {
                    AppUtils.showConfirmDialog(getActivity(), "If you go to notifications listing screen, scrolling notifications on homescreen will get cleared. Are you sure?", "Alert!!!", "Ok", "Cancel", new NotificationsClickListener(this));
                    return;
                }
                screenIntent = new Intent(getActivity(), NotificationsActivity.class);
                try {
                    // updateNotifications pads the badge text with spaces, so " 5 " is trimmed and
                    // sent as newCount 5. A hidden badge sends no extra, and unparsable text is
                    // logged while the screen still opens.
                    if (notificationCount.getVisibility() == View.VISIBLE) {
                        screenIntent.putExtra("newCount", Integer.parseInt(notificationCount.getText().toString().trim()));
                    }
                } catch (Exception exception) {
                    Logger.logError(exception.getLocalizedMessage());
                }
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.programCV:
                intent = new Intent(getActivity(), VfnProgramActivity.class);
                break;

            case com.hnw.dancity.R.id.recipesSMBtn:
                screenIntent = new Intent(getActivity(), MyRecipesActivity.class);
                getActivity().startActivity(screenIntent);
                return;

            case com.hnw.dancity.R.id.refrenceCV:
                // Shares the refer message as plain text through the system chooser titled "Select
                // App".
                screenIntent = new Intent(Intent.ACTION_SEND);
                screenIntent.setType("text/plain");
                screenIntent.putExtra(Intent.EXTRA_TEXT, homeData.getReferMsg());
                intent = Intent.createChooser(screenIntent, "Select App");
                break;

            case com.hnw.dancity.R.id.serviceCV:
            case com.hnw.dancity.R.id.serviceImg:
                screenIntent = new Intent(getActivity(), CourseListActivity.class);
                if (AppApplication.selectedServiceId != null && !AppApplication.selectedServiceId.equalsIgnoreCase("")) {
                    screenIntent.putExtra("categoryId", AppApplication.selectedServiceId);
                } else {
                    screenIntent.putExtra("categoryId", "");
                }
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.showAssessmentCV:
                screenIntent = new Intent(getActivity(), ExercisesActivity.class);
                screenIntent.putExtra("title", "assessment");
                screenIntent.putExtra("screenType", "assessment");
                screenIntent.putExtra("ids", homeData.getAssessmentBodyPartId());
                screenIntent.putExtra("isPersonalized", false);
                screenIntent.putExtra("makeSilentCall", true);
                getActivity().startActivity(screenIntent);
                return;

            // The single-notification view always stands for the first notification in the list.
            case com.hnw.dancity.R.id.singleNotifLayout:
                openNotification(0);
                return;

            case com.hnw.dancity.R.id.startWorkoutBtn:
                // With workout plans enabled the button opens the plan days; otherwise it opens
                // the activities screen.
                if (AppApplication.isWOPlanAllowed) {
                    intent = new Intent(getActivity(), WorkoutDaysActivity.class);
                } else {
                    intent = new Intent(getActivity(), MyActivitiesActivity.class);
                }
                screenIntent = intent;
                break;

            case com.hnw.dancity.R.id.statsDaysRV:
            case com.hnw.dancity.R.id.thisWeekCV:
                intent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                screenIntent = intent;
                break;

            case com.hnw.dancity.R.id.totalTimeCV:
                // For one specific package the total-time card opens the check-in list; elsewhere
                // it opens statistics with BodyPartsOnly set to false.
                if (getContext().getPackageName().equalsIgnoreCase("com.example.clientfour")) {
                    screenIntent = new Intent(getActivity(), TotalCheckInsActivity.class);
                    screenIntent.putExtra("type", "TOTAL_CHECKINS");
                    screenIntent.putExtra("goToLastRecordDate", true);
                } else {
                    screenIntent = new Intent(getActivity(), ProfileStatisticsActivity.class);
                    screenIntent.putExtra("BodyPartsOnly", false);
                }
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.transformationImg:
            case com.hnw.dancity.R.id.transformationSMBtn:
                // The transformation image and button lead to the diet days screen for one
                // package, to client testimonials for most others, and nowhere for one excluded
                // package.
                if (AppApplication.packageName.equalsIgnoreCase("com.example.clientone")) {
                    screenIntent = new Intent(getActivity(), DietDaysActivity.class);
                    screenIntent.putExtra("screen", "home");
                    intent = screenIntent;
                    break;
                }
                if (!getContext().getPackageName().equalsIgnoreCase("com.example.clientfour")) {
                    intent = new Intent(getActivity(), ClientTestimonials.class);
                    screenIntent = intent;
                    break;
                }
                return;

            case com.hnw.dancity.R.id.txtFreeTrialNotification: {
                FitnessCenterApi fcApi = new FitnessCenterApi(getActivity());
                AppUtils.showPleaseWait(getActivity());
                // The free-trial text claims the trainer offer with an empty id and sub-id, unlike
                // openNotification, which passes the notification's own ids.
                fcApi.claimTrainerOffer("", "");
                return;
            }

            case com.hnw.dancity.R.id.upgradeMembrshipLay:
                // Upgrading opens the membership list for the default trainer and category only
                // when trainer memberships are enabled; otherwise the click does nothing.
                if (AppApplication.trainerMembershipEnabled) {
                    screenIntent = new Intent(getActivity(), FCMembershipsActivity.class);
                    screenIntent.putExtra("trainerId", AppApplication.defaultTrainerId);
                    screenIntent.putExtra("categoryId", AppApplication.defaultCategoryId);
                    screenIntent.putExtra("isFromSignUp", true);
                    intent = screenIntent;
                    break;
                }
                return;

            case com.hnw.dancity.R.id.userImg:
                screenIntent = new Intent(getContext(), CommunityProfileActivity.class);
                // Opens the user's own community profile, using an empty id when none is stored.
                screenIntent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                screenIntent.putExtra("profileUserType", "Customer");
                intent = screenIntent;
                break;

            case com.hnw.dancity.R.id.workshopSMBtn:
                screenIntent = new Intent(getActivity(), CourseListActivity.class);
                screenIntent.putExtra("isWorkshop", "1");
                getActivity().startActivity(screenIntent);
                return;

            default:
                return;
        }
        // Reached only by cases that break, and intent is assigned on each of those paths.
        startActivity(intent);
    }

    /**
     * Inflates the layout, binds and wires every view, records the screen width, hides every
     * section and starts the first home load; homeDataReceived later shows what the data allows.
     * When chat is allowed, chat login also starts here in the background.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(com.hnw.dancity.R.layout.new_home_fragment, viewGroup, false);
        try {
            // bindViews must run before setClickListeners and the hide calls, which all read the
            // bound fields. If binding throws, the later fields stay null and the catch below logs
            // the failure.
            bindViews();
            setClickListeners();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // Width in pixels of the default display, read through the application context's
            // WindowManager.
            screenWidth = displayMetrics.widthPixels;
            // Every section is hidden up front, over four calls, so nothing shows empty or stale
            // content before the first response; each update method shows its own section again.
            AppUtils.hideViews(mainContainer, headerLayout, notificationLayout, advertisementLayout, notificationsLayout, trainerChangeLayout, videoCallLayout, checkedInCard, lastWorkoutCard, trafficCard);
            AppUtils.hideViews(basicLayout, newStepCountLayout, weekCard, allTrainerLayout, quickActionsLayout, todayTaskLayout, transformationImage, myActivityImage, classesLayout, coursesLayout, actionItemsRecycler, recipesLayout, pCoursesLayout);
            AppUtils.hideViews(batchInfoLayout, liveTrainerLayout, communityCard, goldMemberLayout, membershipLayout, campaignCard, campaignPointsRankCard, meterCard, serviceCard, danceCard, changeCategoryLayout, assessmentCard);
            AppUtils.hideViews(totalCheckInCard, bookAppointmentCard, transformationLayout, workshopLayout, waterLayout, secondaryBannerRecycler, referCard, fitnessActionsLayout, dietActionsLayout, programCard, ecommerceCard, challengesLayout);
            // Pull-to-refresh stays off until homeDataReceived enables it.
            refreshLayout.setEnabled(false);
            loadHome(true);
            trainerChatId = AppApplication.chatId;
            if (AppApplication.canChat) {
                // Logs into chat silently, without a loader, so the unread badge can be filled
                // before the user opens chat.
                startChatSession(false);
                AppUtils.showViews(chatContainer);
            } else {
                AppUtils.hideViews(chatContainer);
            }
            // The call button is shown for one specific package only.
            if (AppApplication.packageName.equals("com.example.clienteight")) {
                AppUtils.showViews(callFab);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Pauses the video of the sponsored-feed item at firstPosition so it does not keep playing
     * while the screen is hidden. A missing adapter, an item that is not laid out, or a view
     * without a PlayerView throws, and the exception is logged at debug level.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        try {
            if (advertisementRecycler.getAdapter().getItemCount() > 0) {
                PlayerView videoView = (PlayerView) advertisementRecycler.getLayoutManager().findViewByPosition(firstPosition).findViewById(com.hnw.dancity.R.id.videoView);
                if (videoView.getPlayer() != null) {
                    ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception exception) {
            Logger.logDebug(exception.getLocalizedMessage());
        }
    }

    /**
     * Refreshes what can change while the user is on another screen: chat badge, home data, avatar
     * and step count. The Google Fit branch returns early both when it requests the permission and
     * when it starts counting, so the today-task redraw at the end runs only when step counting is
     * unavailable.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // Returning to the screen drops any attendance that was waiting on a subscription.
        pendingAttendance = false;
        sdk.chat.core.dao.Thread thread = chatThread;
        if (thread != null && AppApplication.canChat) {
            updateChatBadge(thread);
        }
        // homeData is null on the first resume after onCreateView, which has already started a
        // load. Only later resumes reload, and they do it without the loader.
        if (homeData != null) {
            loadHome(false);
        }
        // A blank stored avatar URL, or the fixed static URL without a file, shows the bundled
        // user icon instead.
        if (!Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equalsIgnoreCase("") && !Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equalsIgnoreCase("https://www.fitnessportal.example/static/")) {
            AppUtils.loadImageWithCallback(getContext(), userImage, Preferences.getInstance().getString(Preferences.userDpUrl, ""));
        } else {
            AppUtils.loadImageResource(getContext(), userImage, com.hnw.dancity.R.drawable.ic_user_color);
        }
        if (getContext().getPackageName().equalsIgnoreCase("com.example.clientfive")) {
            stepCountText.setTextColor(Color.parseColor("#000000"));
        }
        if (Preferences.getInstance().getBoolean(Preferences.gFitIsOn, false)) {
            // On Android Q and later, activity recognition is a runtime permission. A check result
            // other than 0 (PERMISSION_GRANTED) requests it with code 190 and stops here until
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACTIVITY_RECOGNITION") != 0) {
                requestPermissions(permissions, 190);
                return;
            }
            if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
                stepCountText.setText("0");
                // Shows zero against the target while counting starts, for example "0/8000" for a
                // target of 8000; an empty or "0" target shows just "0".
                stepText.setText((homeData != null && homeData.getStepsTarget() != null && !homeData.getStepsTarget().equalsIgnoreCase("") && !homeData.getStepsTarget().equalsIgnoreCase("0")) ? "0/" + homeData.getStepsTarget() : "0");
                refreshStepCount();
                return;
            }
            // Google Fit is turned on but the account lacks the step permissions, so both step
            // views invite the user to enable it.
            stepCountText.setText("Enable");
            stepText.setText("Enable");
        } else {
            stepCountText.setText("Enable");
            stepText.setText("Enable");
        }
        try {
            // Reached only when step counting did not start; the status is reset to 0 and today's
            // tasks are redrawn.
            dailyTaskStatus = 0;
            updateTodayTasks();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
        EventBus.getDefault().unregister(this);
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Turns the full batch list into the data for the slot sheet. A batch is marked booked when
     * its id matches one of the user's batches in homeData, and full when its enrolled count is
     * not below its capacity. Only batches with both numbers go into the sheet, and an empty
     * result shows a "No batches found" alert.
     */
    @Subscribe
    public void onSuccessEvent(BatchListDO batchListDO) {
        AppUtils.dismissProgressDialog(getContext());
        try {
            String gender = Preferences.getInstance().getString(Preferences.userGender, "");
            if (!gender.equalsIgnoreCase("male")) {
                gender.equalsIgnoreCase("female");
            }
            if (batchListDO.getBatchList() != null && batchListDO.getBatchList().size() > 0) {
                ArrayList<BatchList> data = new ArrayList<>();
                for (int i = 0; i < batchListDO.getBatchList().size(); ++i) {
                    if (batchListDO.getBatchList().get(i).getBatchId() != null && !batchListDO.getBatchList().get(i).getBatchId().equalsIgnoreCase("")) {
                        // Mark the batch as booked if the user already joined it
                        batchListDO.getBatchList().get(i).setBatchBooked("0");
                        // Scans the user's batches: a match sets "1" and stops, and each mismatch
                        // before it sets "0". With the user in batches A and B, a listed batch B
                        // gets "0" at A and then "1" at B.
                        for (int j = 0; j < homeData.getBatchListInfo().size(); ++j) {
                            if (homeData.getBatchListInfo().get(j).getBatchId() != null && !homeData.getBatchListInfo().get(j).getBatchId().equalsIgnoreCase("")
                                    && homeData.getBatchListInfo().get(j).getBatchId().equalsIgnoreCase(batchListDO.getBatchList().get(i).getBatchId())) {
                                batchListDO.getBatchList().get(i).setBatchBooked("1");
                                break;
                            }
                            batchListDO.getBatchList().get(i).setBatchBooked("0");
                        }
                    } else {
                        batchListDO.getBatchList().get(i).setBatchBooked("0");
                    }
                    // A batch without a capacity or an enrolled count keeps its booked flag but is
                    // left out of the sheet.
                    if (batchListDO.getBatchList().get(i).getCapacity() != null && !batchListDO.getBatchList().get(i).getCapacity().equalsIgnoreCase("") && batchListDO.getBatchList().get(i).getTotalEnrolled() != null && !batchListDO.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("")) {
                        List<BatchList> source;
                        // Both values are parsed as ints: 19 enrolled of 20 gives full "0", and 20
                        // of 20 gives full "1". A non-numeric value throws and ends the whole
                        // handler in the catch.
                        if (Integer.parseInt(batchListDO.getBatchList().get(i).getTotalEnrolled()) < Integer.parseInt(batchListDO.getBatchList().get(i).getCapacity())) {
                            batchListDO.getBatchList().get(i).setBatchFull("0");
                            source = batchListDO.getBatchList().get(i).getGenderType().equalsIgnoreCase("men") ? batchListDO.getBatchList() : batchListDO.getBatchList().get(i).getGenderType().equalsIgnoreCase("women") ? batchListDO.getBatchList() : batchListDO.getBatchList();
                        } else {
                            batchListDO.getBatchList().get(i).setBatchFull("1");
                            source = batchListDO.getBatchList().get(i).getGenderType().equalsIgnoreCase("men") ? batchListDO.getBatchList() : batchListDO.getBatchList().get(i).getGenderType().equalsIgnoreCase("women") ? batchListDO.getBatchList() : batchListDO.getBatchList();
                        }
                        // Every branch of the gender ternaries yields the same list, so this adds
                        // the current batch itself.
                        data.add(source.get(i));
                    }
                }
                if (data.size() > 0) {
                    // The sheet receives its data through static fields of SlotSheetFragment, set
                    // just before show; the user's choice comes back through onSlotSelected.
                    SlotSheetFragment.batches = data;
                    SlotSheetFragment.showDetails = true;
                    // getChildFragmentManager ties the sheet to this fragment rather than to the
                    // activity.
                    new SlotSheetFragment().show(getChildFragmentManager(), "");
                    return;
                }
            }
            AppUtils.showAlert(getContext(), "No batches found", "Alert");
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Joins the chosen batch for the stored user id, or "0" when none is stored; BookSlotCallback
     * handles the response.
     */
    @Override
    public void onSlotSelected(String batchId) {
        try {
            AppUtils.showPleaseWait(getContext());
            ProfileService profileService = new ProfileService(getContext());
            String customerId = Preferences.getInstance().getString(Preferences.userId, "0");
            ProfileService.profileApi.customerJoinBatch(Constants.appApiKey, Constants.formContentType, customerId, batchId).enqueue(new BookSlotCallback(profileService));
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * When community is allowed and homeData has a community block, shows the community card with
     * its background image and a horizontal, non-nested strip of members. Otherwise the card is
     * hidden.
     */
    public final void updateCommunity() {
        try {
            if (AppApplication.isCommunityAllowed) {
                if (homeData.getCommunity() != null) {
                    AppUtils.showViews(communityCard);
                    AppUtils.loadImage(getActivity(), communityBgImage, homeData.getCommunity().getBgImg());
                    friendsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    friendsRecycler.setNestedScrollingEnabled(false);
                    friendsRecycler.setAdapter(new ClientListAdapter2(getActivity(), homeData.getCommunity().getMembers()));
                } else {
                    AppUtils.hideViews(communityCard);
                }
            } else {
                AppUtils.hideViews(communityCard);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Fills the header and the flag-driven cards that need no list data of their own. These are
     * the greeting or gym logo, assessment, service and dance cards, category switcher, refer,
     * ecommerce, upgrade, service alert, appointments and program. It also writes
     * AppApplication.isOnlineSubscribed from the response for other screens.
     */
    public final void updateDashboard() {
        try {
            AppUtils.showViews(headerLayout);
            // Only the exact string "1" counts as subscribed; null or any other value gives false.
            AppApplication.isOnlineSubscribed = homeData.getIsOnlineSubscribed() != null && homeData.getIsOnlineSubscribed().equals("1");
            if (!Preferences.getInstance().getString(Preferences.userName, "").trim().equalsIgnoreCase("")) {
                // One specific package shows the bare user name; other packages prefix it with "Hi
                // ", and a blank stored name shows "Welcome".
                if (getActivity().getPackageName().equalsIgnoreCase("com.example.clientthree")) {
                    titleText.setText(Preferences.getInstance().getString(Preferences.userName, "").trim());
                } else {
                    titleText.setText("Hi " + Preferences.getInstance().getString(Preferences.userName, "").trim());
                }
            } else {
                titleText.setText("Welcome");
            }
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(assessmentCard);
            } else if (AppApplication.showAssessment) {
                AppUtils.showViews(assessmentCard);
                // A null, empty or fixed static URL keeps the placeholder image instead of loading
                // one.
                if (homeData.getAssessmentImage() != null && !homeData.getAssessmentImage().equalsIgnoreCase("") && !homeData.getAssessmentImage().equalsIgnoreCase("https://www.fitnessportal.example/static/")) {
                    AppUtils.loadImage(getActivity(), assessmentImage, homeData.getAssessmentImage());
                } else {
                    assessmentImage.setImageResource(com.hnw.dancity.R.drawable.image_placeholder);
                }
            } else {
                AppUtils.hideViews(assessmentCard);
            }
            // The service and dance cards are the reverse of most sections: they show only in
            // dance mode.
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.showViews(serviceCard, danceCard);
            } else {
                AppUtils.hideViews(serviceCard, danceCard);
            }
            if (AppApplication.IS_BRANDED_CLUB_APP) {
                categories.clear();
                // The selected service decides which fixed category list is offered. This check
                // tolerates a null selectedServiceId, unlike the dance-mode checks above.
                if (AppApplication.selectedServiceId != null && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                    AppUtils.showViews(changeCategoryLayout);
                    categoryNameText.setText("Selected category is Dance");
                    categories.add(new CategoryListDO("122", "Dance Regular"));
                    categories.add(new CategoryListDO("123", "Dance Personal Training"));
                    categories.add(new CategoryListDO("125", "Dance Workshops"));
                } else {
                    AppUtils.showViews(changeCategoryLayout);
                    categoryNameText.setText("Selected category is Fitness");
                    categories.add(new CategoryListDO("120", "Fitness Regular"));
                    categories.add(new CategoryListDO("121", "Fitness Transformation"));
                    categories.add(new CategoryListDO("124", "Fitness Program Personal Training"));
                    categories.add(new CategoryListDO("125", "Fitness Workshops"));
                }
                // One of the branches above always adds entries, so in the branded club app this
                // always shows the categories strip in membershipRecycler.
                if (categories != null && categories.size() > 0) {
                    AppUtils.showViews(membershipLayout);
                    CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categories, screenWidth);
                    membershipRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    membershipRecycler.setHasFixedSize(true);
                    membershipRecycler.setNestedScrollingEnabled(false);
                    membershipRecycler.setAdapter(categoryAdapter);
                } else {
                    AppUtils.hideViews(membershipLayout);
                }
            } else {
                AppUtils.hideViews(changeCategoryLayout);
            }
            // The refer card needs a non-empty message; the title and description replace the
            // layout text only when present.
            if (homeData.getReferMsg() != null && !homeData.getReferMsg().equalsIgnoreCase("")) {
                AppUtils.showViews(referCard);
                if (homeData.getReferTitle() != null && !homeData.getReferTitle().equalsIgnoreCase("")) {
                    referTitle.setText(homeData.getReferTitle());
                }
                if (homeData.getReferDesc() != null && !homeData.getReferDesc().equalsIgnoreCase("")) {
                    referDesc.setText(homeData.getReferDesc());
                }
            } else {
                AppUtils.hideViews(referCard);
            }
            if (AppApplication.isEcommerceAllowed) {
                AppUtils.showViews(ecommerceCard);
                // Without a usable image URL, the ecommerce card keeps whatever image the layout
                // provides.
                if (homeData.getEcommerceImg() != null && !homeData.getEcommerceImg().equalsIgnoreCase("") && !homeData.getEcommerceImg().equalsIgnoreCase("https://www.fitnessportal.example/static/")) {
                    AppUtils.loadImage(getContext(), ecommerceImage, homeData.getEcommerceImg());
                }
            } else {
                AppUtils.hideViews(ecommerceCard);
            }
            // The upgrade banner shows only while trainer memberships are enabled and the user has
            // not upgraded.
            if (AppApplication.trainerMembershipEnabled && !AppApplication.hasUpgradedMembership) {
                AppUtils.showViews(upgradeMembershipLayout);
            } else {
                AppUtils.hideViews(upgradeMembershipLayout);
            }
            // The resource switch SHOW_GYM_LOGO_HOME_SCREEN swaps the greeting text for the
            // bundled gym logo.
            if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_GYM_LOGO_HOME_SCREEN).equalsIgnoreCase("1")) {
                AppUtils.hideViews(titleText);
                AppUtils.showViews(gymLogo);
                gymLogo.setImageResource(com.hnw.dancity.R.drawable.gym_about_us_logo);
            } else {
                AppUtils.hideViews(gymLogo);
                AppUtils.showViews(titleText);
            }
            // The physio-versus-fitness question is asked only in the branded physio app, when the
            // server sets the flag and serviceAlertShown is still false. ServiceChoiceListener
            // receives the answer.
            if (!serviceAlertShown && homeData.getShowServiceAlert() != null && homeData.getShowServiceAlert().equalsIgnoreCase("1") && AppApplication.IS_BRANDED_PHYSIO_APP) {
                AppUtils.showConfirmDialogCancelable(getContext(), "What kind of service are\u00a0you are looking for?", "", "Physiotherapy", "Fitness training", new ServiceChoiceListener(this), true, false);
            }
            // Appointments show when the feature is on, except for one specific package.
            if (AppApplication.showAppointment && !AppApplication.packageName.equalsIgnoreCase("com.example.clientsix")) {
                AppUtils.showViews(bookAppointmentCard);
            } else {
                AppUtils.hideViews(bookAppointmentCard);
            }
            if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_OWN_PROGRAM).equalsIgnoreCase("1")) {
                AppUtils.showViews(programCard);
            } else {
                AppUtils.hideViews(programCard);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the sponsored feed as a horizontal strip. With more than one item it becomes a
     * one-page-at-a-time pager with a page indicator, a scroll listener and auto-scroll after 5
     * seconds. A single item gets no indicator and no auto-scroll.
     */
    public final void updateAdvertisements() {
        try {
            // A null sponsored feed throws here, and the catch leaves the section as onCreateView
            // set it.
            if (homeData.getSponsoredFeed().size() > 0) {
                AppUtils.showViews(advertisementLayout);
                advertisementRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                BlogsAdapter blogsAdapter = new BlogsAdapter(getActivity(), homeData.getSponsoredFeed(), true, 0, false, new SponsoredFeedClickListener(this));
                advertisementRecycler.setAdapter(blogsAdapter);
                if (homeData.getSponsoredFeed().size() > 1) {
                    AppUtils.showViews(pageIndicator);
                    advertisementRecycler.setItemAnimator(new DefaultItemAnimator());
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when the
                    // RecyclerView already has an OnFlingListener, and an earlier home load
                    // attaches one. Clearing it first lets each refresh attach again.
                    advertisementRecycler.setOnFlingListener(null);
                    new PagerSnapHelper().attachToRecyclerView(advertisementRecycler);
                    // The indicator gets one dot per adapter item.
                    pageIndicator.setCount(blogsAdapter.getItemCount());
                    advertisementRecycler.addOnScrollListener(new AdvertScrollListener(this));
                    // Any pending auto-scroll post is removed before posting again, so repeated
                    // home loads leave a single pending post of the same runnable.
                    if (scrollRunnable != null) {
                        handler.removeCallbacks(scrollRunnable);
                    }
                    if (scrollRunnable == null) {
                        // The runnable is built once and reused for every later load.
                        scrollRunnable = new AdvertAutoScroller(this);
                    }
                    handler.postDelayed(scrollRunnable, 5000L);
                } else {
                    AppUtils.hideViews(pageIndicator);
                }
            } else {
                AppUtils.hideViews(advertisementLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * On a classes error, when plans are shown on the home screen, accepts terms for the default
     * trainer with an empty first argument and this fragment as listener.
     */
    @Override
    public void onClassesError(String cancelled) {
        try {
            if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_PLAN_ON_HOME).equalsIgnoreCase("1")) {
                AppUtils.showPleaseWait(getContext());
                FitnessCenterApi fcApi = new FitnessCenterApi(getContext());
                fcApi.listener = this;
                fcApi.acceptTerms("", AppApplication.defaultTrainerId);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Fragments are created through their no-argument constructor. It builds the Fit options used
     * by every permission check (cumulative, aggregate delta and delta step counts) and starts
     * with no call pending.
     */
    public HomeFragment() {
        FitnessOptions.Builder builder = FitnessOptions.builder();
        builder.addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE);
        builder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        fitnessOptions = builder.build();
        callPending = false;
    }

    /**
     * Sets both reminder flags and reschedules the reminder alarms. The flag is saved true and
     * read back true, so cancelReminderAlarms runs, then scheduleReminders sets both alarm sets
     * and saves counts of 4. The second half repeats this, so each call ends with both sets of
     * four monthly alarms registered and both counts at 4.
     */
    public final void enableStepTracking() {
        try {
            Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, true);
            if (Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, false)) {
                cancelReminderAlarms();
                Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, true);
            }
            if (Preferences.getInstance().getBoolean(Preferences.workoutPlanReminder, false)) {
                scheduleReminders();
            }
            Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, true);
            if (Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false)) {
                cancelReminderAlarms();
                Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, true);
            }
            if (Preferences.getInstance().getBoolean(Preferences.bodyMeasurementReminder, false)) {
                scheduleReminders();
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Lists the user's batches from homeData in a horizontal strip with BatchClickListener. With
     * no batches it hides the strip and shows "You are yet to join a batch".
     */
    public final void updateBatchList() {
        try {
            if (homeData.getBatchListInfo() != null && homeData.getBatchListInfo().size() > 0) {
                AppUtils.showViews(batchRecycler);
                AppUtils.hideViews(noBatchLabel);
                BatchAdapter batchAdapter = new BatchAdapter(getContext(), homeData.getBatchListInfo(), new BatchClickListener(this), screenWidth);
                batchRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                batchRecycler.setHasFixedSize(true);
                batchRecycler.setNestedScrollingEnabled(false);
                batchRecycler.setAdapter(batchAdapter);
            } else {
                AppUtils.hideViews(batchRecycler);
                AppUtils.showViews(noBatchLabel);
                noBatchLabel.setText("You are yet to join a batch");
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Horizontal challenge strip from homeData, hidden in dance mode or when there are no
     * challenges.
     */
    public final void updateChallenges() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(challengesLayout);
            } else if (homeData.getChallenges() != null && homeData.getChallenges().size() > 0) {
                AppUtils.showViews(challengesLayout, challengesRecycler);
                challengesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                challengesRecycler.setNestedScrollingEnabled(false);
                challengesRecycler.setHasFixedSize(true);
                challengesRecycler.setAdapter(new ChallengeListAdapter(getActivity(), homeData.getChallenges(), screenWidth, true));
            } else {
                AppUtils.hideViews(challengesLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the checked-in card only when the resource switch allows it and the server says the
     * user is checked in. It then stores the check-in time and id in AppApplication, marks the
     * user checked in and starts the running timer.
     */
    public final void updateCheckIn() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(checkedInCard);
            } else if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_CHECK_IN_CARD).equalsIgnoreCase("0")) {
                AppUtils.hideViews(checkedInCard);
            } else if (homeData.getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                AppUtils.showViews(checkedInCard);
                // Only the text before the first '.' is parsed as yyyy-MM-dd HH:mm:ss, which drops
                // a fractional-seconds tail such as ".0". Without a '.', indexOf gives -1 and
                // substring throws, and the catch logs it with the card already shown.
                AppApplication.checkInTime = AppUtils.parseDate(homeData.getCheckInTime().substring(0, homeData.getCheckInTime().indexOf(".")), "yyyy-MM-dd HH:mm:ss");
                AppApplication.checkInId = homeData.getCheckedInId();
                // Runs after checkInTime is set, because the timer formats
                // AppApplication.checkInTime.
                startCheckInTimer();
                AppApplication.isCheckedIn = true;
                lastCheckInTimeLabel.setText("You checked in at " + homeData.getCheckinTimeFormated());
            } else {
                AppUtils.hideViews(checkedInCard);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * When classes are enabled, shows a horizontal list of classes from homeData with
     * ClassClickListener and today's date for the adapter. An empty list keeps the section and
     * shows a no-classes label.
     */
    public final void updateClasses() {
        try {
            // && binds tighter than ||, so the section hides in dance mode or, in any mode, for
            // one specific package.
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10") || AppApplication.packageName.equalsIgnoreCase("com.example.clientsix")) {
                AppUtils.hideViews(classesLayout);
            } else if (AppApplication.showClasses) {
                AppUtils.showViews(classesLayout);
                if (homeData.getClasses() != null && homeData.getClasses().size() > 0) {
                    AppUtils.hideViews(noClassesLabel);
                    AppUtils.showViews(classesRecycler);
                    classesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    String todayDate = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
                    // The adapter gets today's date as yyyy-MM-dd, the same form
                    // markClassAttendance sends.
                    ClassListAdapter classListAdapter = new ClassListAdapter(getActivity(), homeData.getClasses(), new ClassClickListener(this), todayDate, screenWidth);
                    classesRecycler.setAdapter(classListAdapter);
                } else {
                    AppUtils.showViews(noClassesLabel);
                    AppUtils.hideViews(classesRecycler);
                }
            } else {
                AppUtils.hideViews(classesLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * When courses are allowed, renders two course strips: free courses from getCourses and a
     * second list from getPcourses. Each strip shows its own empty label when its list is empty.
     * Dance mode and one specific package hide both.
     */
    public final void updateCourses() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10") || AppApplication.packageName.equalsIgnoreCase("com.example.clientsix")) {
                AppUtils.hideViews(coursesLayout);
            } else if (AppApplication.allowCourses) {
                AppUtils.showViews(coursesLayout);
                if (homeData.getCourses() != null && homeData.getCourses().size() > 0) {
                    AppUtils.hideViews(noFreeCoursesLabel);
                    AppUtils.showViews(coursesRecycler, coursesLayout);
                    coursesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    ArrayList<CourseList> arrayList = new ArrayList<>();
                    // The adapter gets a fresh ArrayList holding the response's items, so changes
                    // the adapter makes to its list leave homeData's list untouched.
                    arrayList.addAll(homeData.getCourses());
                    CourseAdapter courseAdapter = new CourseAdapter(getActivity(), arrayList, "0", screenWidth, "0", true);
                    coursesRecycler.setAdapter(courseAdapter);
                } else {
                    // An empty free-course list hides coursesLayout and its list while making
                    // noFreeCoursesLabel visible.
                    AppUtils.hideViews(coursesLayout, coursesRecycler);
                    AppUtils.showViews(noFreeCoursesLabel);
                }
                // The second strip's layout is shown whenever courses are allowed, whatever the
                // first list held.
                AppUtils.showViews(pCoursesLayout);
                if (homeData.getPcourses() != null && homeData.getPcourses().size() > 0) {
                    AppUtils.hideViews(noLiveCoursesLabel);
                    AppUtils.showViews(pCoursesRecycler);
                    pCoursesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    ArrayList<CourseList> arrayList = new ArrayList<>();
                    arrayList.addAll(homeData.getPcourses());
                    CourseAdapter adapter = new CourseAdapter(getActivity(), arrayList, "0", screenWidth, "0", true);
                    pCoursesRecycler.setAdapter(adapter);
                } else {
                    AppUtils.hideViews(pCoursesRecycler);
                    AppUtils.showViews(noLiveCoursesLabel);
                }
            } else {
                AppUtils.hideViews(coursesLayout, pCoursesLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows today's tasks in a vertical, non-nested list when the resource switch SHOW_TODAY_TASK
     * is "1" and homeData has a daily checklist; dailyTaskStatus goes to the adapter. onResume can
     * call it before homeData exists, and the null access is then caught here.
     */
    public final void updateTodayTasks() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(todayTaskLayout);
            } else if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_TODAY_TASK).equalsIgnoreCase("1")) {
                if (homeData.getDailyCheckList() != null && homeData.getDailyCheckList().size() > 0) {
                    AppUtils.showViews(todayTaskLayout);
                    todayTaskRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    todayTaskRecycler.setHasFixedSize(true);
                    todayTaskRecycler.setNestedScrollingEnabled(false);
                    todayTaskRecycler.setAdapter(new TaskListAdapter(getContext(), homeData.getDailyCheckList(), dailyTaskStatus));
                } else {
                    AppUtils.hideViews(todayTaskLayout);
                }
            } else {
                AppUtils.hideViews(todayTaskLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Horizontal strip of gold members from getMemberList; the view-more label opens the full,
     * searchable list in the bottom sheet.
     */
    public final void updateGoldMembers() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(goldMemberLayout);
            } else if (homeData.getMemberList() != null && homeData.getMemberList().size() > 0) {
                AppUtils.showViews(goldMemberLayout);
                goldMemberRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                goldMemberRecycler.setHasFixedSize(true);
                goldMemberRecycler.setAdapter(new ClientListAdapter(getActivity(), homeData.getMemberList()));
            } else {
                AppUtils.hideViews(goldMemberLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the last workout only while the user is checked in, and only when it has a date and
     * either a body part or a session; the body part wins when both are present.
     */
    public final void updateLastWorkout() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(lastWorkoutCard);
            } else if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_LAST_WORKOUT).equalsIgnoreCase("0")) {
                AppUtils.hideViews(lastWorkoutCard);
            } else if (homeData.getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                // The card hides when both body part and session are missing or blank;
                // getLastSessionDetailsObject is read here without a null check.
                if ((homeData.getLastSessionDetailsObject().getBodypart() == null || homeData.getLastSessionDetailsObject().getBodypart().trim().equalsIgnoreCase("")) && (homeData.getLastSessionDetailsObject().getSession() == null || homeData.getLastSessionDetailsObject().getSession().trim().equalsIgnoreCase(""))) {
                    AppUtils.hideViews(lastWorkoutCard);
                } else if (homeData.getLastSessionDetailsObject().getDate() != null && !homeData.getLastSessionDetailsObject().getDate().trim().equalsIgnoreCase("")) {
                    AppUtils.showViews(lastWorkoutCard);
                    lastWorkoutDate.setText(homeData.getLastSessionDetailsObject().getDate());
                    if (homeData.getLastSessionDetailsObject().getBodypart() != null && !homeData.getLastSessionDetailsObject().getBodypart().trim().equalsIgnoreCase("")) {
                        lastWorkoutText.setText(homeData.getLastSessionDetailsObject().getBodypart());
                    } else if (homeData.getLastSessionDetailsObject().getSession() != null && !homeData.getLastSessionDetailsObject().getSession().trim().equalsIgnoreCase("")) {
                        lastWorkoutText.setText(homeData.getLastSessionDetailsObject().getSession());
                    }
                } else {
                    AppUtils.hideViews(lastWorkoutCard);
                }
            } else {
                AppUtils.hideViews(lastWorkoutCard);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the current trainer's name from Constants.fcName when a trainer is selected and
     * trainer info is enabled.
     */
    public final void updateTrainerChange() {
        try {
            if (AppApplication.trainerSelected && AppApplication.showTrainerInfo) {
                AppUtils.showViews(trainerChangeLayout);
                trainerNameText.setText(Constants.fcName);
            } else {
                AppUtils.hideViews(trainerChangeLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the profile completion card when the resource switch is on and a percent is present.
     * The value "101" hides the card like an empty one. Otherwise "75" gives the title "Your
     * Profile is 75% complete" and progress 75.
     */
    public final void updateProfileMeter() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(meterCard);
            } else if (getResources().getString(com.hnw.dancity.R.string.SHOW_PROFILE_METER).equalsIgnoreCase("1")) {
                if (homeData.getProfileMeterPercent() != null && !homeData.getProfileMeterPercent().equals("") && !homeData.getProfileMeterPercent().equals("101")) {
                    AppUtils.showViews(meterCard);
                    profileMeterTitle.setText("Your Profile is " + homeData.getProfileMeterPercent() + "% complete");
                    profileMeterDescription.setText(homeData.getProfileMeterMsg());
                    // A non-integer percent throws NumberFormatException after the card and texts
                    // are already set, and is logged at debug level only.
                    profileProgress.setProgress(Integer.parseInt(homeData.getProfileMeterPercent()));
                } else {
                    AppUtils.hideViews(meterCard);
                }
            } else {
                AppUtils.hideViews(meterCard);
            }
        } catch (Exception exception) {
            Logger.logDebug(exception.getLocalizedMessage());
        }
    }

    /**
     * Builds three quick-action groups from the static lists in Constants after removing the
     * actions of disabled features. The removals change those shared lists for the whole process.
     * Later calls find nothing left to remove because indexOf returns -1, and a removed action
     * does not come back here even if its flag changes.
     */
    public final void updateQuickActions() {
        try {
            // The resource switch SHOW_QUICK_ACTIONS set to "0" hides all three groups and leaves
            // the lists as they are.
            boolean quickActionsHidden = getResources().getString(com.hnw.dancity.R.string.SHOW_QUICK_ACTIONS).equals("0");
            boolean quickHorizontal = true;
            if (quickActionsHidden) {
                AppUtils.hideViews(quickActionsLayout, fitnessActionsLayout, dietActionsLayout);
            } else {
                // Drop the actions of features this app does not offer
                if (!AppApplication.isWOPlanAllowed) {
                    int index = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_workout_plan));
                    if (index != -1) {
                        Constants.primaryQuickActions.remove(index);
                    }
                    int index1 = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_workout_plan));
                    if (index1 != -1) {
                        Constants.secondaryQuickActions.remove(index1);
                    }
                }
                if (!AppApplication.isWeightTrainingAllowed) {
                    int index = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_workout_analysis));
                    if (index != -1) {
                        Constants.primaryQuickActions.remove(index);
                    }
                    int index1 = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_workout_analysis));
                    if (index1 != -1) {
                        Constants.secondaryQuickActions.remove(index1);
                    }
                }
                if (!AppApplication.showExerciseVolumeGraph) {
                    int index = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_exercise_graph));
                    if (index != -1) {
                        Constants.primaryQuickActions.remove(index);
                    }
                    int index1 = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_exercise_graph));
                    if (index1 != -1) {
                        Constants.secondaryQuickActions.remove(index1);
                    }
                }
                if (!AppApplication.isCardioAllowed) {
                    int index = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_cardio_analysis));
                    if (index != -1) {
                        Constants.primaryQuickActions.remove(index);
                    }
                    int index1 = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_cardio_analysis));
                    if (index1 != -1) {
                        Constants.secondaryQuickActions.remove(index1);
                    }
                }
                // The diet plan and weekly diet analysis actions are removed from both the
                // secondary and the primary list.
                if (!AppApplication.isDietPlanAllowed) {
                    int index = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_diet_plan));
                    if (index != -1) {
                        Constants.secondaryQuickActions.remove(index);
                    }
                    int index1 = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_weekly_diet_analysis));
                    if (index1 != -1) {
                        Constants.secondaryQuickActions.remove(index1);
                    }
                    int index2 = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_diet_plan));
                    if (index2 != -1) {
                        Constants.primaryQuickActions.remove(index2);
                    }
                    int index3 = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_weekly_diet_analysis));
                    if (index3 != -1) {
                        Constants.primaryQuickActions.remove(index3);
                    }
                }
                // The diary action is the only one also removed from the extra list.
                if (!AppApplication.showDiary) {
                    int index = Constants.primaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_diary));
                    if (index != -1) {
                        Constants.primaryQuickActions.remove(index);
                    }
                    int index1 = Constants.secondaryQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_diary));
                    if (index1 != -1) {
                        Constants.secondaryQuickActions.remove(index1);
                    }
                    int index2 = Constants.extraQuickActions.indexOf(getResources().getString(com.hnw.dancity.R.string.lbl_quick_diary));
                    if (index2 != -1) {
                        Constants.extraQuickActions.remove(index2);
                    }
                }
                if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                    AppUtils.hideViews(fitnessActionsLayout);
                } else if (Constants.primaryQuickActions.size() > 0) {
                    AppUtils.showViews(fitnessActionsLayout);
                    fitnessActionsRecycler.setNestedScrollingEnabled(false);
                    boolean isHorizontal;
                    if (getActivity().getResources().getString(com.hnw.dancity.R.string.SHOW_VERTICAL_ACTIONS).equalsIgnoreCase("1")) {
                        // qaRowCount is passed as the GridLayoutManager's span count; a
                        // non-numeric resource throws and ends the whole method in the catch.
                        int rowCount = Integer.parseInt(getContext().getResources().getString(com.hnw.dancity.R.string.qaRowCount));
                        fitnessActionsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));
                        isHorizontal = false;
                    } else {
                        fitnessActionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        isHorizontal = true;
                    }
                    // The adapter gets the shared list itself, homeData's notification indicators
                    // and the layout direction.
                    fitnessActionsRecycler.setAdapter(new FeatureListAdapter(getActivity(), Constants.primaryQuickActions, homeData.getNotifIndicators(), isHorizontal));
                } else {
                    AppUtils.hideViews(fitnessActionsLayout);
                }
                if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                    AppUtils.hideViews(dietActionsLayout);
                } else if (Constants.secondaryQuickActions.size() > 0) {
                    AppUtils.showViews(dietActionsLayout);
                    dietActionsRecycler.setNestedScrollingEnabled(false);
                    boolean isHorizontal;
                    if (getActivity().getResources().getString(com.hnw.dancity.R.string.SHOW_VERTICAL_ACTIONS).equalsIgnoreCase("1")) {
                        int rowCount = Integer.parseInt(getContext().getResources().getString(com.hnw.dancity.R.string.qaRowCount));
                        dietActionsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));
                        isHorizontal = false;
                    } else {
                        dietActionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        isHorizontal = true;
                    }
                    dietActionsRecycler.setAdapter(new FeatureListAdapter(getActivity(), Constants.secondaryQuickActions, homeData.getNotifIndicators(), isHorizontal));
                } else {
                    AppUtils.hideViews(dietActionsLayout);
                }
                if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                    AppUtils.hideViews(quickActionsLayout);
                } else if (Constants.extraQuickActions.size() > 0) {
                    AppUtils.showViews(quickActionsLayout);
                    featuresRecycler.setNestedScrollingEnabled(false);
                    if (getActivity().getResources().getString(com.hnw.dancity.R.string.SHOW_VERTICAL_ACTIONS).equalsIgnoreCase("1")) {
                        int rowCount = Integer.parseInt(getContext().getResources().getString(com.hnw.dancity.R.string.qaRowCount));
                        featuresRecycler.setLayoutManager(new GridLayoutManager(getActivity(), rowCount));
                        // quickHorizontal starts true and is cleared only for the grid layout,
                        // matching the isHorizontal flags of the other two groups.
                        quickHorizontal = false;
                    } else {
                        featuresRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    }
                    featuresRecycler.setAdapter(new FeatureListAdapter(getActivity(), Constants.extraQuickActions, homeData.getNotifIndicators(), quickHorizontal));
                } else {
                    AppUtils.hideViews(quickActionsLayout);
                }
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows a horizontal recipe strip when recipes are allowed, except in dance mode and for one
     * excluded package; an empty list keeps the section with a no-recipes label. The adapter gets
     * a copied list, RecipeClickListener and the screen width measured again here.
     */
    public final void updateRecipes() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(recipesLayout);
            } else if (AppApplication.allowRecipes && !AppApplication.packageName.equalsIgnoreCase("com.example.clientseven")) {
                AppUtils.showViews(recipesLayout);
                if (homeData.getRecipes() != null && homeData.getRecipes().size() > 0) {
                    AppUtils.hideViews(noRecipesLabel);
                    AppUtils.showViews(recipesRecycler);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;
                    recipesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    ArrayList<DietList> adapterList = new ArrayList<>();
                    adapterList.addAll(homeData.getRecipes());
                    RecipeAdapter recipeAdapter = new RecipeAdapter(getActivity(), adapterList, new RecipeClickListener(this), width);
                    recipesRecycler.setAdapter(recipeAdapter);
                } else {
                    AppUtils.hideViews(recipesRecycler);
                    AppUtils.showViews(noRecipesLabel);
                }
            } else {
                AppUtils.hideViews(recipesLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows water consumed today in the step-and-hydration row, or "0 L" when the value is null or
     * empty; the resource switch SHOW_STEP_COUNT_HYDRATION set to "0" hides the row.
     */
    public final void updateWater() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(waterLayout);
            } else if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_STEP_COUNT_HYDRATION).equalsIgnoreCase("0")) {
                AppUtils.hideViews(waterLayout);
            } else {
                AppUtils.showViews(waterLayout);
                hydrationText.setText((homeData.getWaterConsumedToday() != null && !homeData.getWaterConsumedToday().equalsIgnoreCase("")) ? homeData.getWaterConsumedToday() : "0 L");
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the step count view unless dance mode or SHOW_STEP_COUNT set to "0" hides it; the
     * count itself is filled by onResume and by the permission result. STEP_COUNT_IMG_PRIMARY_BG
     * set to "1" tints the step icon.
     */
    public final void updateSteps() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(newStepCountLayout);
            } else if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_STEP_COUNT).equalsIgnoreCase("0")) {
                AppUtils.hideViews(newStepCountLayout);
            } else {
                AppUtils.showViews(newStepCountLayout);
                if (getContext().getResources().getString(com.hnw.dancity.R.string.STEP_COUNT_IMG_PRIMARY_BG).equalsIgnoreCase("1")) {
                    stepImage.setColorFilter(getContext().getResources().getColor(com.hnw.dancity.R.color.step_count_img));
                }
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Chooses between three layouts of the check-in totals. Dance mode hides them all. One
     * specific package shows only the combined card, with time and check-ins defaulting to "0".
     * Elsewhere the resource switches SHOW_TOTAL_HOURS and SHOW_TOTAL_CHECK_IN decide which
     * smaller cards appear.
     */
    public final void updateTotalCheckInCard() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(totalCheckInCard, basicLayout, totalTimeCard, totalCheckInCard2);
            } else if (getContext().getPackageName().equalsIgnoreCase("com.example.clientsix")) {
                AppUtils.hideViews(basicLayout, totalTimeCard, totalCheckInCard2);
                AppUtils.showViews(totalCheckInCard);
                if (homeData.getTotalWorkoutTime() != null && !homeData.getTotalWorkoutTime().equalsIgnoreCase("")) {
                    totalTimeText.setText(homeData.getTotalWorkoutTime());
                } else {
                    totalTimeText.setText("0");
                }
                if (homeData.getTotalCheckins() != null && !homeData.getTotalCheckins().equalsIgnoreCase("")) {
                    totalCheckInText.setText(homeData.getTotalCheckins());
                    totalCheckInCount.setText(homeData.getTotalCheckins());
                } else {
                    totalCheckInText.setText("0");
                    totalCheckInCount.setText("0");
                }
            } else {
                // && binds tighter than ||, so the cards hide when workout plans are enabled, or
                // when both switches are "0". With plans disabled and only SHOW_TOTAL_HOURS set to
                // "1", the method continues.
                if (AppApplication.isWOPlanAllowed || getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_TOTAL_HOURS).equalsIgnoreCase("0") && getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_TOTAL_CHECK_IN).equalsIgnoreCase("0")) {
                    AppUtils.hideViews(totalCheckInCard, basicLayout);
                    return;
                }
                if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_TOTAL_HOURS).equalsIgnoreCase("1")) {
                    AppUtils.showViews(totalTimeCard);
                    // Unlike the branch above, these texts take the server values without a "0"
                    // fallback.
                    totalTimeText.setText(homeData.getTotalWorkoutTime());
                } else {
                    AppUtils.hideViews(totalTimeCard);
                }
                if (getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_TOTAL_CHECK_IN).equalsIgnoreCase("1")) {
                    AppUtils.showViews(totalCheckInCard2);
                    totalCheckInText.setText(homeData.getTotalCheckins());
                } else {
                    AppUtils.hideViews(totalCheckInCard2);
                }
                AppUtils.hideViews(basicLayout);
                // With the check-in switch off, the combined card is shown without its count being
                // set here.
                if (!getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_TOTAL_CHECK_IN).equalsIgnoreCase("1")) {
                    AppUtils.showViews(totalCheckInCard);
                    return;
                }
                AppUtils.showViews(totalCheckInCard);
                if (homeData.getTotalCheckins() != null && !homeData.getTotalCheckins().equalsIgnoreCase("")) {
                    totalCheckInCount.setText(homeData.getTotalCheckins());
                } else {
                    totalCheckInCount.setText("0");
                }
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Horizontal list of live sessions with LiveSessionClickListener; the video section hides when
     * there are none.
     */
    public final void updateLiveSessions() {
        try {
            if (homeData.getLiveSessions() != null && homeData.getLiveSessions().size() > 0) {
                AppUtils.showViews(videoCallLayout);
                liveSessionRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                liveSessionRecycler.setAdapter(new LiveSessionAdapter(getActivity(), homeData.getLiveSessions(), true, screenWidth, new LiveSessionClickListener(this)));
            } else {
                AppUtils.hideViews(videoCallLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Workshop strip built like the courses strip, but with "1" as the adapter's fifth argument
     * where courses pass "0"; an empty list hides the whole section.
     */
    public final void updateWorkshops() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10") || AppApplication.packageName.equalsIgnoreCase("com.example.clientsix")) {
                AppUtils.hideViews(workshopLayout);
            } else if (AppApplication.showWorkshop) {
                AppUtils.showViews(workshopLayout);
                if (homeData.getWorkshop() != null && homeData.getWorkshop().size() > 0) {
                    AppUtils.hideViews(noWorkshopLabel);
                    AppUtils.showViews(workshopRecycler);
                    workshopRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    ArrayList<CourseList> arrayList = new ArrayList<>();
                    arrayList.addAll(homeData.getWorkshop());
                    CourseAdapter courseAdapter = new CourseAdapter(getActivity(), arrayList, "0", screenWidth, "1", true);
                    workshopRecycler.setAdapter(courseAdapter);
                } else {
                    AppUtils.hideViews(workshopLayout);
                }
            } else {
                AppUtils.hideViews(workshopLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Subscribes the last signed-in Google account to cumulative step-count recording;
     * StepSubscribeListener receives the completion result.
     */
    public void subscribeStepCount() {
        Fitness.getRecordingClient(getActivity(), GoogleSignIn.getLastSignedInAccount(getActivity())).subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE).addOnCompleteListener(new StepSubscribeListener(this));
    }

    /**
     * Posts one CheckInTimerTask to run after one second, but only while checkInTimeText is
     * visible. The task gets the current time and the check-in time, both formatted as yyyy-MM-dd
     * HH:mm:ss. AppApplication.checkInTime must be set, because formatting a null time throws.
     */
    public final void startCheckInTimer() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String presentDate = formatter.format(calendar.getTime());
        String checkInDateString = formatter.format(AppApplication.checkInTime);
        if (checkInTimeText.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new CheckInTimerTask(this, formatter, presentDate, checkInDateString), 1000);
        }
    }

    /**
     * Opens the notification at index i of homeData's list according to its link. COMMUNITY_TAB
     * switches tabs, TRAINER_FREE_TRIAL claims the offer with the notification's ids, and WEB
     * fills a WebLinkDO with the sub-id as blog id and the link id as URL. For every kind,
     * AppUtils.buildScreenIntent is then asked for a screen, which starts when the result is not
     * null. A null or empty link does nothing; an out-of-range index is caught and logged.
     */
    public final void openNotification(int i) {
        try {
            Notifications notifications = homeData.getNotifications().get(i);
            String linkClass = notifications.getLink();
            if (linkClass != null && !linkClass.equalsIgnoreCase("")) {
                WebLinkDO wldo = new WebLinkDO();
                if (linkClass.equalsIgnoreCase("COMMUNITY_TAB")) {
                    listener.openCommunityTab();
                } else if (linkClass.equalsIgnoreCase("TRAINER_FREE_TRIAL")) {
                    FitnessCenterApi fcApi = new FitnessCenterApi(getActivity());
                    AppUtils.showPleaseWait(getActivity());
                    fcApi.claimTrainerOffer(notifications.getLinkId() == null ? "" : notifications.getLinkId(), notifications.getLinkSubId() != null ? notifications.getLinkSubId() : "");
                } else if (linkClass.equalsIgnoreCase("WEB")) {
                    wldo.setBlogId(notifications.getLinkSubId());
                    wldo.setWebURL(notifications.getLinkId());
                    wldo.setBlogBody("");
                    wldo.setBlogTitle("");
                    wldo.setBlogSubTitle("");
                    wldo.setAppendData("1");
                    wldo.setIsExternalLink("0");
                }
                Intent intent = AppUtils.buildScreenIntent(getActivity(), linkClass, notifications.getLinkId(), notifications.getLinkSubId(), notifications.getCustomerUserType(), wldo);
                if (intent != null) {
                    startActivity(intent);
                }
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Requests a page of gold members, optionally filtered by member text. Any request still
     * running is first cancelled through the shared static call, so a slower earlier page cannot
     * deliver after a newer search. Page 1 shows the full loader and empties the list; later pages
     * show the small load-more spinner.
     */
    public final void loadClientPage(int pageNo, String member) {
        CommunityRequests communityRequests = new CommunityRequests(getContext());
        try {
            if (CommunityRequests.friendListCall != null) {
                CommunityRequests.friendListCall.cancel();
                CommunityRequests.friendListCall = null;
            }
            if (pageNo == 1) {
                AppUtils.showPleaseWait(getContext());
                clientList.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                loadMoreLoader.setVisibility(View.VISIBLE);
            }
            communityRequests.fetchFriends(pageNo, "1", member);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Does nothing; present to satisfy ClassesBO.ClassesListener.
     */
    @Override
    public void onCancelClassesLoaded(CancelClassesDO cancelClassesDO) {
    }

    /**
     * Does nothing; present to satisfy ClassesBO.ClassesListener.
     */
    @Override
    public void onClassListLoaded(ClassListDO classListDO) {
    }

    /**
     * Draws membership plans from a MembershipListDO, horizontally or vertically per the resource
     * switch SHOW_PLAN_ON_HORIZONTAL, with MembershipClickListener for taps. An empty or missing
     * list hides the section.
     */
    public void showMemberships(MembershipListDO membershipListDO) {
        AppUtils.dismissProgressDialog(getContext());
        try {
            if (membershipListDO.getMembershipPlans() != null && membershipListDO.getMembershipPlans().size() > 0) {
                AppUtils.showViews(membershipLayout);
                boolean isHorizontal;
                if (getActivity().getResources().getString(com.hnw.dancity.R.string.SHOW_PLAN_ON_HORIZONTAL).equalsIgnoreCase("1")) {
                    membershipRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    isHorizontal = true;
                } else {
                    membershipRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    isHorizontal = false;
                }
                SubscriptionCategoryAdapter fcPlanAdapter = new SubscriptionCategoryAdapter(getContext(), membershipListDO.getMembershipPlans(), new MembershipClickListener(this), isHorizontal, screenWidth);
                membershipRecycler.setHasFixedSize(true);
                membershipRecycler.setNestedScrollingEnabled(false);
                membershipRecycler.setAdapter(fcPlanAdapter);
            } else {
                AppUtils.hideViews(membershipLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Finds the private chat with the trainer and either opens it or, when silent, only remembers
     * it and updates the unread badge. The trainer user is fetched asynchronously, and the first
     * non-deleted private thread with exactly two users, the current user and the trainer, wins.
     * With no such thread, a non-silent call creates one and opens it, while a silent call does
     * nothing more.
     */
    public final void openChatWithTrainer(String trainerId, boolean silent) {
        ChatSDK.core().getUserNowForEntityID(trainerId);
        ChatSDK.db().fetchUserWithEntityIDAsync(trainerId).observeOn(RX.main()).subscribe(user -> {
            for (sdk.chat.core.dao.Thread thread : ChatSDK.thread().getThreads(ThreadType.Private1to1, false)) {
                if (thread.getUsers().size() == 2 && thread.containsUser(ChatSDK.currentUser()) && thread.containsUser(user) && !thread.isDeleted()) {
                    chatThread = thread;
                    updateChatBadge(thread);
                    // The thread is looked up again by id in the local database, and that copy is
                    // opened when found; otherwise the thread from the list is used.
                    sdk.chat.core.dao.Thread storedThread = ChatSDK.db().fetchThreadWithID(thread.getId());
                    if (!silent) {
                        sdk.chat.core.dao.Thread threadToOpen = storedThread != null ? storedThread : thread;
                        ChatSDK.ui().startChatActivityForID(getActivity(), threadToOpen.getEntityID());
                    }
                    return;
                }
            }
            if (!silent) {
                // doFinally closes the loader whether creation succeeds or fails.
                ChatSDK.thread().createThread("", user, ChatSDK.currentUser()).observeOn(RX.main()).doFinally(() -> {
                    Logger.logError("in function thread do finally ");
                    AppUtils.dismissProgressDialog(getActivity());
                }).subscribe(createdThread -> {
                    chatThread = createdThread;
                    AppUtils.dismissProgressDialog(getActivity());
                    if (silent) {
                        updateChatBadge(createdThread);
                    } else {
                        ChatSDK.ui().startChatActivityForID(getActivity(), createdThread.getEntityID());
                    }
                }, throwable -> {
                    Logger.logError("in function thread failure " + throwable.getLocalizedMessage());
                    if (!silent) {
                        AppUtils.showErrorToast(getActivity(), "Failed to open chat");
                    }
                    AppUtils.dismissProgressDialog(getActivity());
                });
            }
        }, throwable -> {
            // A failure to fetch the trainer user closes the loader and shows an error only for
            // non-silent calls.
            Logger.logError("in function thread failure createThread" + throwable.getLocalizedMessage());
            if (!silent) {
                AppUtils.dismissProgressDialog(getActivity());
                AppUtils.showErrorToast(getActivity(), "Failed to start chat");
            }
        });
    }

    /**
     * Shows the unread count of the given thread on the chat button, for example "3", and hides
     * the badge when the count is 0.
     */
    public final void updateChatBadge(sdk.chat.core.dao.Thread thread) {
        int unreadMessagesCount = thread.getUnreadMessagesCount();
        if (unreadMessagesCount > 0) {
            chatCountText.setText("" + unreadMessagesCount);
            AppUtils.showViews(chatCountText);
        } else {
            AppUtils.hideViews(chatCountText);
        }
    }

    /**
     * Only logs whether ChatBO saved the chat id.
     */
    @Override
    public void onChatUpdated(boolean updated) {
        Logger.logDebug("Chat id update res" + updated);
    }

    /**
     * Logs the user into the chat SDK and syncs their profile there; openChat decides what
     * follows. With openChat true, a loader shows and the trainer thread opens, or the chat main
     * screen when there is no trainer chat id. With false, the trainer thread is looked up
     * silently to fill the badge. A login failure closes the loader and shows an error only for
     * openChat.
     */
    public final void startChatSession(boolean openChat) {
        try {
            if (openChat) {
                AppUtils.showPleaseWait(getActivity());
            }
            // The chat credentials are built from the stored user id with a fixed suffix and
            // prefix, so the same user always signs in as the same chat account.
            String userName = Preferences.getInstance().getString(Preferences.userId, "") + "c@chatserver.example";
            String password = "<chat-password-prefix>" + Preferences.getInstance().getString(Preferences.userId, "");
            ChatSDK.auth().authenticate(AccountDetails.username(userName, password)).subscribe(() -> {
                String entityId = ChatSDK.core().currentUser().getEntityID();
                ChatBO chatBO = new ChatBO(getActivity());
                chatBO.listener = this;
                // After login the chat entity id is sent to the app's backend through ChatBO, and
                // onChatUpdated receives the outcome.
                chatBO.updateChatId(entityId);
                User user = ChatSDK.core().currentUser();
                user.setName(Preferences.getInstance().getString(Preferences.userName, ""));
                user.setAvatarURL(Preferences.getInstance().getString(Preferences.userDpUrl, ""));
                // Stores the app user id as chat metadata under the key YDLCI, alongside the name
                // and avatar, before the user record is pushed.
                user.setMetaValue("YDLCI", Preferences.getInstance().getString(Preferences.userId, ""));
                SimpleAPI.updateUser(Preferences.getInstance().getString(Preferences.userName, ""), Preferences.getInstance().getString(Preferences.userDpUrl, ""));
                ChatSDK.core().pushUser().subscribe(() -> Logger.logDebug("User pushed"), throwable -> Logger.logDebug("User failed to push"));
                if (openChat) {
                    if (trainerChatId != null && !trainerChatId.equals("")) {
                        openChatWithTrainer(trainerChatId, false);
                    } else {
                        AppUtils.dismissProgressDialog(getActivity());
                        ChatSDK.ui().startMainActivity(getContext());
                    }
                } else if (trainerChatId != null && !trainerChatId.equals("")) {
                    openChatWithTrainer(trainerChatId, true);
                }
            }, throwable -> {
                AppUtils.dismissProgressDialog(getActivity());
                Logger.logError("Chat sdk error: " + throwable.getLocalizedMessage());
                if (openChat) {
                    AppUtils.showErrorToast(getActivity(), "Failed to open your chat account");
                }
            });
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Starts the video call with the chosen quality and the room and subject stored on this
     * fragment.
     */
    @Override
    public void onQualitySelected(String text) {
        try {
            videoQuality = text == null || text.equalsIgnoreCase("") ? "480" : text;
            Intent intent = new Intent(getActivity(), VideoCallActivity.class);
            intent.putExtra("roomName", roomName);
            intent.putExtra("subject", subject);
            intent.putExtra("videoQuality", videoQuality);
            startActivity(intent);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Requests the home page, and the result arrives at homeDataReceived. HomeService is given
     * this class name, the same name onError matches against. showLoader false is used for the
     * silent reloads from onResume and pull-to-refresh.
     */
    public final void loadHome(boolean showLoader) {
        if (showLoader) {
            AppUtils.showPleaseWait(getActivity());
        }
        new HomeService(getActivity(), HomeFragment.class.getName()).loadHomePage();
    }

    /**
     * Cancels the reminder alarms recorded by scheduleReminders and resets their flags and counts.
     * A PendingIntent matches an existing one when the request code and the Intent target agree.
     * Rebuilding them with request codes 0 to count minus 1 and the same receiver class therefore
     * finds and cancels each alarm. With a count of 0, nothing is cancelled for that set.
     */
    public void cancelReminderAlarms() {
        try {
            if (Preferences.getInstance().getInt(Preferences.noOfWorkoutPlanReminder, 0) > 0) {
                int workoutReminderCount = Preferences.getInstance().getInt(Preferences.noOfWorkoutPlanReminder, 0);
                AlarmManager[] alarmManagers = new AlarmManager[workoutReminderCount];
                for (int i = 0; i < workoutReminderCount; i++) {
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(getContext(), LogWeightReminderNotificationReceiver.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(getContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, false);
                Preferences.getInstance().saveInt(Preferences.noOfWorkoutPlanReminder, 0);
            }
            if (Preferences.getInstance().getInt(Preferences.noOfBodyMeasurementReminder, 0) > 0) {
                int measurementReminderCount = Preferences.getInstance().getInt(Preferences.noOfBodyMeasurementReminder, 0);
                AlarmManager[] alarmManagers2 = new AlarmManager[measurementReminderCount];
                for (int i2 = 0; i2 < measurementReminderCount; i2++) {
                    AlarmManager alarmManager2 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    Intent intent2 = new Intent(getContext(), MeasurementNotifReceiver.class);
                    alarmManager2.cancel(PendingIntent.getBroadcast(getContext(), i2, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, false);
                Preferences.getInstance().saveInt(Preferences.noOfBodyMeasurementReminder, 0);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Starts step recording only when the signed-in account holds the Fit permissions in
     * fitnessOptions.
     */
    public final void refreshStepCount() {
        if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
            subscribeStepCount();
        }
    }

    /**
     * Reads yesterday's steps through StepCounter and gives DatePickedListener the date as
     * dd/MM/yyyy. Calendar.add rolls across month and year ends, so on the first day of a month
     * yesterday is the last day of the previous month.
     */
    public final void fetchPreviousDayData() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            AppUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            String displayDate = AppUtils.formatDate(calendar.getTime(), "dd/MM/yyyy");
            new StepCounter(getActivity(), "", "", new DatePickedListener(this, displayDate)).readSteps();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Routes the clicks of every interactive view to onClick, and makes this fragment the
     * pull-to-refresh listener as well. It must run after bindViews, because an unbound field
     * throws here.
     */
    public final void setClickListeners() {
        refreshLayout.setOnRefreshListener(this);
        notificationLayout.setOnClickListener(this);
        notificationImage.setOnClickListener(this);
        notificationCount.setOnClickListener(this);
        userImage.setOnClickListener(this);
        freeTrialText.setOnClickListener(this);
        singleNotifLayout.setOnClickListener(this);
        serviceCard.setOnClickListener(this);
        serviceImage.setOnClickListener(this);
        danceCard.setOnClickListener(this);
        danceImage.setOnClickListener(this);
        campaignCard.setOnClickListener(this);
        campaignPointsLayout.setOnClickListener(this);
        campaignRankLayout.setOnClickListener(this);
        ecommerceCard.setOnClickListener(this);
        trainerChangeLayout.setOnClickListener(this);
        trainerChangeText.setOnClickListener(this);
        referCard.setOnClickListener(this);
        startWorkoutButton.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        lastWorkoutCard.setOnClickListener(this);
        lastWorkoutLayout.setOnClickListener(this);
        totalTimeCard.setOnClickListener(this);
        totalCheckInCard2.setOnClickListener(this);
        totalCheckInDetails.setOnClickListener(this);
        totalCheckInCard.setOnClickListener(this);
        newStepCountLayout.setOnClickListener(this);
        stepCard.setOnClickListener(this);
        hydrationCard.setOnClickListener(this);
        weekCard.setOnClickListener(this);
        statsDaysRecycler.setOnClickListener(this);
        programCard.setOnClickListener(this);
        upgradeMembershipLayout.setOnClickListener(this);
        viewMoreLabel.setOnClickListener(this);
        bottomSheetCancelImage.setOnClickListener(this);
        transformationImage.setOnClickListener(this);
        transformationButton.setOnClickListener(this);
        myActivityImage.setOnClickListener(this);
        joinBatchesLabel.setOnClickListener(this);
        bookAppointmentCard.setOnClickListener(this);
        bookNowText.setOnClickListener(this);
        trafficCard.setOnClickListener(this);
        changeCategoryLayout.setOnClickListener(this);
        changeCategoryText.setOnClickListener(this);
        communityCard.setOnClickListener(this);
        chatFab.setOnClickListener(this);
        callFab.setOnClickListener(this);
        // this::onClick builds a listener that calls the same onClick, so these views behave like
        // those passed this above.
        workshopButton.setOnClickListener(this::onClick);
        coursesButton.setOnClickListener(this::onClick);
        classesButton.setOnClickListener(this::onClick);
        recipesButton.setOnClickListener(this::onClick);
        pCoursesButton.setOnClickListener(this::onClick);
        challengesButton.setOnClickListener(this::onClick);
        assessmentCard.setOnClickListener(this::onClick);
    }

    /**
     * Looks up every view field in rootView, which must already be inflated. The whole block
     * shares one try, so a failure at any step leaves that field and all later ones null.
     */
    public final void bindViews() {
        try {
            mainContainer = rootView.findViewById(com.hnw.dancity.R.id.mainContainer);
            refreshLayout = rootView.findViewById(com.hnw.dancity.R.id.refreshLayout);
            scroller = rootView.findViewById(com.hnw.dancity.R.id.scroller);
            headerLayout = rootView.findViewById(com.hnw.dancity.R.id.headerLayout);
            titleText = rootView.findViewById(com.hnw.dancity.R.id.txtTitle);
            gymLogo = rootView.findViewById(com.hnw.dancity.R.id.gymLogoImg);
            notificationLayout = rootView.findViewById(com.hnw.dancity.R.id.notificationRelative);
            notificationImage = rootView.findViewById(com.hnw.dancity.R.id.notificationImg);
            notificationCount = rootView.findViewById(com.hnw.dancity.R.id.notificationCountTxt);
            userImage = rootView.findViewById(com.hnw.dancity.R.id.userImg);
            advertisementLayout = rootView.findViewById(com.hnw.dancity.R.id.advertisementLayout);
            advertisementRecycler = rootView.findViewById(com.hnw.dancity.R.id.advertisementRV);
            pageIndicator = rootView.findViewById(com.hnw.dancity.R.id.pageIndicator);
            freeTrialText = rootView.findViewById(com.hnw.dancity.R.id.txtFreeTrialNotification);
            notificationsLayout = rootView.findViewById(com.hnw.dancity.R.id.notificationLayout);
            singleNotifLayout = rootView.findViewById(com.hnw.dancity.R.id.singleNotifLayout);
            notificationText = rootView.findViewById(com.hnw.dancity.R.id.txtNotification);
            importantNotificationText = rootView.findViewById(com.hnw.dancity.R.id.txtImpNotification);
            tickerView = rootView.findViewById(com.hnw.dancity.R.id.tickerView);
            trainerChangeLayout = rootView.findViewById(com.hnw.dancity.R.id.linearTrainerChange);
            label = rootView.findViewById(com.hnw.dancity.R.id.txtLabel);
            trainerNameText = rootView.findViewById(com.hnw.dancity.R.id.txtTrainerName);
            trainerChangeText = rootView.findViewById(com.hnw.dancity.R.id.txtTrainerChange);
            referCard = rootView.findViewById(com.hnw.dancity.R.id.refrenceCV);
            referTitle = rootView.findViewById(com.hnw.dancity.R.id.lblRefTitle);
            referDesc = rootView.findViewById(com.hnw.dancity.R.id.lblRefDesc);
            videoCallLayout = rootView.findViewById(com.hnw.dancity.R.id.videoCallLayout);
            liveSessionRecycler = rootView.findViewById(com.hnw.dancity.R.id.liveSessionRV);
            meterCard = rootView.findViewById(com.hnw.dancity.R.id.meterCV);
            profileMeterTitle = rootView.findViewById(com.hnw.dancity.R.id.profileMeterTitle);
            profileMeterDescription = rootView.findViewById(com.hnw.dancity.R.id.profileMeterDescription);
            profileProgress = rootView.findViewById(com.hnw.dancity.R.id.profileMeter);
            serviceCard = rootView.findViewById(com.hnw.dancity.R.id.serviceCV);
            serviceImage = rootView.findViewById(com.hnw.dancity.R.id.serviceImg);
            danceCard = rootView.findViewById(com.hnw.dancity.R.id.danceCV);
            danceImage = rootView.findViewById(com.hnw.dancity.R.id.danceImg);
            campaignCard = rootView.findViewById(com.hnw.dancity.R.id.campaignCV);
            campaignImage = rootView.findViewById(com.hnw.dancity.R.id.campaignImg);
            campaignText = rootView.findViewById(com.hnw.dancity.R.id.campaignTxt);
            campaignPointsRankCard = rootView.findViewById(com.hnw.dancity.R.id.campaignPointsRankCV);
            campaignPointsLayout = rootView.findViewById(com.hnw.dancity.R.id.campaignPointsLayout);
            campaignPointsText = rootView.findViewById(com.hnw.dancity.R.id.campaignPointsTxt);
            campaignPointsLabel = rootView.findViewById(com.hnw.dancity.R.id.campaignPointsLbl);
            campaignRankLayout = rootView.findViewById(com.hnw.dancity.R.id.campaignRankLayout);
            campaignRankText = rootView.findViewById(com.hnw.dancity.R.id.campaignRankTxt);
            campaignRankLabel = rootView.findViewById(com.hnw.dancity.R.id.campaignRankLbl);
            ecommerceCard = rootView.findViewById(com.hnw.dancity.R.id.ecommerceCV);
            ecommerceImage = rootView.findViewById(com.hnw.dancity.R.id.ecommerceImg);
            checkedInCard = rootView.findViewById(com.hnw.dancity.R.id.checkedInCard);
            checkInTimeText = rootView.findViewById(com.hnw.dancity.R.id.checkInTime);
            checkInTimeL = rootView.findViewById(com.hnw.dancity.R.id.checkInTimeL);
            lastCheckInTimeLabel = rootView.findViewById(com.hnw.dancity.R.id.lastCheckInTimeLbl);
            startWorkoutButton = rootView.findViewById(com.hnw.dancity.R.id.startWorkoutBtn);
            checkoutButton = rootView.findViewById(com.hnw.dancity.R.id.checkoutBtn);
            lastWorkoutCard = rootView.findViewById(com.hnw.dancity.R.id.lastWODetailsCard);
            lastWorkoutLayout = rootView.findViewById(com.hnw.dancity.R.id.lastWODetailsRL);
            lastWorkoutLabel = rootView.findViewById(com.hnw.dancity.R.id.lastWOL);
            lastWorkoutDate = rootView.findViewById(com.hnw.dancity.R.id.lastWODate);
            lastWorkoutText = rootView.findViewById(com.hnw.dancity.R.id.lastWO);
            totalCheckInCard = rootView.findViewById(com.hnw.dancity.R.id.lytTotalCheckIn);
            totalCheckInImageLayout = rootView.findViewById(com.hnw.dancity.R.id.lytTotalCheckInImg);
            totalCheckInCount = rootView.findViewById(com.hnw.dancity.R.id.lblTotalCheckInCount);
            totalCheckInDetails = rootView.findViewById(com.hnw.dancity.R.id.lytTotalCheckInDetails);
            basicLayout = rootView.findViewById(com.hnw.dancity.R.id.linearBasic);
            totalTimeCard = rootView.findViewById(com.hnw.dancity.R.id.totalTimeCV);
            totalTimeText = rootView.findViewById(com.hnw.dancity.R.id.totalTimeTxt);
            totalTimeLabel = rootView.findViewById(com.hnw.dancity.R.id.totalTimeLbl);
            totalCheckInCard2 = rootView.findViewById(com.hnw.dancity.R.id.totalCheckInCV);
            totalCheckInText = rootView.findViewById(com.hnw.dancity.R.id.totalCheckInTxt);
            totalCheckInLabel = rootView.findViewById(com.hnw.dancity.R.id.totalCheckInLbl);
            newStepCountLayout = rootView.findViewById(com.hnw.dancity.R.id.newStepCountView);
            stepImage = rootView.findViewById(com.hnw.dancity.R.id.stepImg);
            stepCountText = rootView.findViewById(com.hnw.dancity.R.id.stepCountTxt);
            stepCountLabel = rootView.findViewById(com.hnw.dancity.R.id.stepCountLbl);
            waterLayout = rootView.findViewById(com.hnw.dancity.R.id.linearStepHydration);
            stepCard = rootView.findViewById(com.hnw.dancity.R.id.stepCV);
            stepText = rootView.findViewById(com.hnw.dancity.R.id.stepTxt);
            hydrationCard = rootView.findViewById(com.hnw.dancity.R.id.hydrationCV);
            hydrationText = rootView.findViewById(com.hnw.dancity.R.id.hydrationTxt);
            weekCard = rootView.findViewById(com.hnw.dancity.R.id.thisWeekCV);
            weekDaysLabel = rootView.findViewById(com.hnw.dancity.R.id.thisWeekWODaysL);
            statsDaysRecycler = rootView.findViewById(com.hnw.dancity.R.id.statsDaysRV);
            allTrainerLayout = rootView.findViewById(com.hnw.dancity.R.id.allTrainerLayout);
            allTrainerLabel = rootView.findViewById(com.hnw.dancity.R.id.allTrainerLbl);
            allTrainersRecycler = rootView.findViewById(com.hnw.dancity.R.id.allTrainersRV);
            programCard = rootView.findViewById(com.hnw.dancity.R.id.programCV);
            quickActionsLayout = rootView.findViewById(com.hnw.dancity.R.id.linearQuickActions);
            quickActionsLabel = rootView.findViewById(com.hnw.dancity.R.id.quickActionsLbl);
            featuresRecycler = rootView.findViewById(com.hnw.dancity.R.id.featuresRV);
            fitnessActionsLayout = rootView.findViewById(com.hnw.dancity.R.id.linearFitnessActions);
            dietActionsLayout = rootView.findViewById(com.hnw.dancity.R.id.linearDietActions);
            fitnessActionsRecycler = rootView.findViewById(com.hnw.dancity.R.id.fitnessActionsRV);
            dietActionsRecycler = rootView.findViewById(com.hnw.dancity.R.id.dietActionsRV);
            secondaryBannerRecycler = rootView.findViewById(com.hnw.dancity.R.id.secondaryBannerRV);
            membershipLayout = rootView.findViewById(com.hnw.dancity.R.id.linearMembership);
            membershipLabel = rootView.findViewById(com.hnw.dancity.R.id.membershipLbl);
            membershipRecycler = rootView.findViewById(com.hnw.dancity.R.id.membershipRV);
            goldMemberLayout = rootView.findViewById(com.hnw.dancity.R.id.linearGoldMember);
            goldMemberLabel = rootView.findViewById(com.hnw.dancity.R.id.goldmemberLbl);
            viewMoreLabel = rootView.findViewById(com.hnw.dancity.R.id.lblViewMore);
            goldMemberRecycler = rootView.findViewById(com.hnw.dancity.R.id.goldMemberRV);
            todayTaskLayout = rootView.findViewById(com.hnw.dancity.R.id.todayTaskLayout);
            todayTaskLabel = rootView.findViewById(com.hnw.dancity.R.id.lblTodayTask);
            todayTaskRecycler = rootView.findViewById(com.hnw.dancity.R.id.todayTaskRV);
            upgradeMembershipLayout = rootView.findViewById(com.hnw.dancity.R.id.upgradeMembrshipLay);
            transformationLayout = rootView.findViewById(com.hnw.dancity.R.id.transformationLayout);
            transformationTitle = rootView.findViewById(com.hnw.dancity.R.id.transformationTitle);
            transformationButton = rootView.findViewById(com.hnw.dancity.R.id.transformationSMBtn);
            transformationRecycler = rootView.findViewById(com.hnw.dancity.R.id.transformationRV);
            noTransformationLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoTransformation);
            transformationImage = rootView.findViewById(com.hnw.dancity.R.id.transformationImg);
            myActivityImage = rootView.findViewById(com.hnw.dancity.R.id.myActivityImg);
            batchInfoLayout = rootView.findViewById(com.hnw.dancity.R.id.batchInfoLayout);
            batchesLabel = rootView.findViewById(com.hnw.dancity.R.id.batchesLbl);
            joinBatchesLabel = rootView.findViewById(com.hnw.dancity.R.id.joinBatchesLbl);
            batchRecycler = rootView.findViewById(com.hnw.dancity.R.id.rvBatch);
            noBatchLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoBatch);
            bookAppointmentCard = rootView.findViewById(com.hnw.dancity.R.id.lytBookAppointment);
            bookNowText = rootView.findViewById(com.hnw.dancity.R.id.lytBookNow);
            liveTrainerLayout = rootView.findViewById(com.hnw.dancity.R.id.liveTrainerLayout);
            liveTrainerLabel = rootView.findViewById(com.hnw.dancity.R.id.liveTrainerLbl);
            liveTrainersRecycler = rootView.findViewById(com.hnw.dancity.R.id.liveTrainersRV);
            changeCategoryLayout = rootView.findViewById(com.hnw.dancity.R.id.changeCategoryLayout);
            categoryNameText = rootView.findViewById(com.hnw.dancity.R.id.txtCatgoryName);
            changeCategoryText = rootView.findViewById(com.hnw.dancity.R.id.txtCategoryChange);
            communityCard = rootView.findViewById(com.hnw.dancity.R.id.communityCard);
            communityBgImage = rootView.findViewById(com.hnw.dancity.R.id.communityBgImg);
            friendsRecycler = rootView.findViewById(com.hnw.dancity.R.id.frndsRV);
            trafficCard = rootView.findViewById(com.hnw.dancity.R.id.fcTrafficCard);
            trafficHeader = rootView.findViewById(com.hnw.dancity.R.id.trafficCardHeader);
            trafficLayout = rootView.findViewById(com.hnw.dancity.R.id.fcTrafficLayout);
            trafficMeter = rootView.findViewById(com.hnw.dancity.R.id.snake);
            maleImage = rootView.findViewById(com.hnw.dancity.R.id.maleImg);
            maleCount = rootView.findViewById(com.hnw.dancity.R.id.maleCount);
            femaleImage = rootView.findViewById(com.hnw.dancity.R.id.femaleImg);
            femaleCount = rootView.findViewById(com.hnw.dancity.R.id.femaleCount);
            trafficTimeText = rootView.findViewById(com.hnw.dancity.R.id.trafficTimeTxt);
            trafficDetailsText = rootView.findViewById(com.hnw.dancity.R.id.trafficDetails);
            trafficTitleText = rootView.findViewById(com.hnw.dancity.R.id.txtTrafficTitle);
            trafficInfoText = rootView.findViewById(com.hnw.dancity.R.id.txtTrafficInfo);
            bottomSheetContainer = rootView.findViewById(com.hnw.dancity.R.id.bottomSheetContainer);
            bottomScrollView = rootView.findViewById(com.hnw.dancity.R.id.bottomScrolling);
            bottomSheetTitle = rootView.findViewById(com.hnw.dancity.R.id.bottomSheetTitleTxt);
            bottomSheetCancelImage = rootView.findViewById(com.hnw.dancity.R.id.bottomSheetCancelImg);
            inputSearchLayout = rootView.findViewById(com.hnw.dancity.R.id.inputSearchClientTil);
            searchEditText = rootView.findViewById(com.hnw.dancity.R.id.searchClientEt);
            clientListRecycler = rootView.findViewById(com.hnw.dancity.R.id.clientListsRV);
            noClientLabel = rootView.findViewById(com.hnw.dancity.R.id.noClientLbl);
            loadMoreLoader = rootView.findViewById(com.hnw.dancity.R.id.loadMoreLoader);
            // BottomSheetBehavior.from throws IllegalArgumentException unless the container sits
            // in a CoordinatorLayout with a BottomSheetBehavior, which would stop the binding of
            // every view below.
            bottomSheet = BottomSheetBehavior.from(bottomSheetContainer);
            // Called mid-binding, after the search field, client list and bottom scroll view it
            // uses are bound.
            setupClientSearch();
            chatFab = rootView.findViewById(com.hnw.dancity.R.id.chatFAB);
            chatContainer = rootView.findViewById(com.hnw.dancity.R.id.chatContainer);
            chatCountText = rootView.findViewById(com.hnw.dancity.R.id.txtChatCount);
            actionItemsRecycler = rootView.findViewById(com.hnw.dancity.R.id.actionItemsRV);
            workshopLayout = rootView.findViewById(com.hnw.dancity.R.id.workshopLayout);
            workshopButton = rootView.findViewById(com.hnw.dancity.R.id.workshopSMBtn);
            workshopRecycler = rootView.findViewById(com.hnw.dancity.R.id.workshopRV);
            noWorkshopLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoWorkshop);
            classesLayout = rootView.findViewById(com.hnw.dancity.R.id.classesLayout);
            classesButton = rootView.findViewById(com.hnw.dancity.R.id.classesSMBtn);
            classesRecycler = rootView.findViewById(com.hnw.dancity.R.id.classesRV);
            noClassesLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoTodayClasses);
            coursesLayout = rootView.findViewById(com.hnw.dancity.R.id.coursesLayout);
            coursesButton = rootView.findViewById(com.hnw.dancity.R.id.coursesSMBtn);
            coursesRecycler = rootView.findViewById(com.hnw.dancity.R.id.coursesRV);
            noFreeCoursesLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoFreeCourses);
            pCoursesLayout = rootView.findViewById(com.hnw.dancity.R.id.pCoursesLayout);
            pCoursesButton = rootView.findViewById(com.hnw.dancity.R.id.pCoursesSMBtn);
            pCoursesRecycler = rootView.findViewById(com.hnw.dancity.R.id.pCoursesRV);
            noLiveCoursesLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoLiveCourses);
            challengesLayout = rootView.findViewById(com.hnw.dancity.R.id.challengesLayout);
            challengesButton = rootView.findViewById(com.hnw.dancity.R.id.challengesSMBtn);
            challengesRecycler = rootView.findViewById(com.hnw.dancity.R.id.challengesRV);
            recipesLayout = rootView.findViewById(com.hnw.dancity.R.id.recipesLayout);
            recipesTitle = rootView.findViewById(com.hnw.dancity.R.id.recipesTitle);
            recipesButton = rootView.findViewById(com.hnw.dancity.R.id.recipesSMBtn);
            recipesRecycler = rootView.findViewById(com.hnw.dancity.R.id.recipesRV);
            noRecipesLabel = rootView.findViewById(com.hnw.dancity.R.id.lblNoTodayRecipe);
            assessmentCard = rootView.findViewById(com.hnw.dancity.R.id.showAssessmentCV);
            assessmentImage = rootView.findViewById(com.hnw.dancity.R.id.showAssessmentImg);
            callFab = rootView.findViewById(com.hnw.dancity.R.id.callFAB);
            // The traffic card texts get their bold and regular typefaces once here rather than on
            // every traffic update.
            AppUtils.applyBoldTypeface(getActivity(), trafficHeader, trafficTitleText);
            AppUtils.applyRegularTypeface(getActivity(), maleCount, femaleCount, trafficTimeText, trafficDetailsText, trafficInfoText);
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Fills the notification area: the free-trial text, an optional coloured after-check-in
     * message, the unread badge and the scrolling or single notification. A colour string that
     * Color.parseColor cannot read throws IllegalArgumentException, and the catch skips every step
     * after it.
     */
    public final void updateNotifications() {
        try {
            AppUtils.showViews(notificationLayout);
            if (getActivity().getPackageName().equals(AppApplication.freeTrialPackageName)) {
                AppUtils.showViews(freeTrialText);
            } else {
                AppUtils.hideViews(freeTrialText);
            }
            if (homeData.getAfterCheckinMsg() != null && !homeData.getAfterCheckinMsg().equalsIgnoreCase("")) {
                AppUtils.showViews(importantNotificationText);
                importantNotificationText.setText(homeData.getAfterCheckinMsg());
                importantNotificationText.setBackgroundResource(com.hnw.dancity.R.drawable.rounded_corners);
                importantNotificationText.setPadding(20, 20, 20, 20);
                ((GradientDrawable) importantNotificationText.getBackground()).setColor(homeData.getCheckinMsgColorCode() != null && !homeData.getCheckinMsgColorCode().equalsIgnoreCase("") ? Color.parseColor(homeData.getCheckinMsgColorCode()) : Color.parseColor("#000000"));
            } else {
                AppUtils.hideViews(importantNotificationText);
            }
            // The badge hides only for the exact text "0". Any other value, such as "5", is shown
            // padded as " 5 ", which onClick trims again. A null count throws and skips the rest
            // of this method.
            if (!homeData.getUnReadNotifications().equalsIgnoreCase("0")) {
                AppUtils.showViews(notificationCount);
                notificationCount.setText(" " + homeData.getUnReadNotifications() + " ");
            } else {
                AppUtils.hideViews(notificationCount);
            }
            // HIDE_HOME_NOTIFICATION set to "1" is the case that shows the notifications; any
            // other value hides them together with the ticker.
            if (getResources().getString(com.hnw.dancity.R.string.HIDE_HOME_NOTIFICATION).equalsIgnoreCase("1")) {
                if (homeData.getNotifications() != null) {
                    if (homeData.getNotifications().size() > 0) {
                        AppUtils.showViews(notificationsLayout);
                        if (homeData.getNotifications().size() > 1) {
                            // Several notifications scroll in the ticker, a single one is shown as plain text
                            AppUtils.showViews(tickerView);
                            AppUtils.hideViews(singleNotifLayout);
                            // The ticker's children are reset on each refresh, so notifications
                            // from an earlier load are not repeated.
                            tickerView.setChildViews(new ArrayList<>());
                            tickerView.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                            for (int i = 0; i < homeData.getNotifications().size(); i++) {
                                Notifications notifications = homeData.getNotifications().get(i);
                                TextView textView = new TextView(getActivity());
                                // -1 is LayoutParams.MATCH_PARENT for both width and height.
                                textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                                textView.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
                                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 15sp.
                                textView.setTextSize(2, 15.0F);
                                // 17 is Gravity.CENTER.
                                textView.setGravity(17);
                                textView.setBackgroundResource(com.hnw.dancity.R.drawable.rounded_corners);
                                textView.setPadding(20, 20, 20, 20);
                                GradientDrawable background = (GradientDrawable) textView.getBackground();
                                // The server's colour code is used when present and black
                                // otherwise; NOTIFICATION_PRIMARY_BG set to "1" replaces either
                                // one with the app's notification colour.
                                background.setColor(notifications.getColorCode() != null && !notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                                if (getResources().getString(com.hnw.dancity.R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1")) {
                                    background.setColor(getResources().getColor(com.hnw.dancity.R.color.notification_bg_color));
                                }
                                textView.setText(notifications.getText());
                                // The tag holds the list index i, which lets
                                // NotificationClickListener, shared by all ticker items, tell them
                                // apart.
                                textView.setTag(Integer.valueOf(i));
                                textView.setOnClickListener(new NotificationClickListener(this));
                                tickerView.addChildView(textView);
                                AppUtils.applySemiboldTypeface(getActivity(), textView);
                            }
                            // The displacement is set once all children are added, before the
                            // ticker starts.
                            tickerView.setDisplacement(70);
                            tickerView.showTickers();
                        } else {
                            // A single notification uses the static text view instead of the
                            // ticker, and clicking it opens notification 0.
                            Notifications notifications = homeData.getNotifications().get(0);
                            AppUtils.hideViews(tickerView);
                            AppUtils.showViews(singleNotifLayout);
                            notificationText.setText(notifications.getText());
                            AppUtils.applySemiboldTypeface(getActivity(), notificationText);
                            notificationText.setBackgroundResource(com.hnw.dancity.R.drawable.rounded_corners);
                            notificationText.setPadding(20, 20, 20, 20);
                            GradientDrawable background = (GradientDrawable) notificationText.getBackground();
                            background.setColor(notifications.getColorCode() != null && !notifications.getColorCode().equalsIgnoreCase("") ? Color.parseColor(notifications.getColorCode()) : Color.parseColor("#000000"));
                            if (getResources().getString(com.hnw.dancity.R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1")) {
                                background.setColor(getResources().getColor(com.hnw.dancity.R.color.notification_bg_color));
                            }
                        }
                        new NotificationListAdapter(getActivity(), homeData.getNotifications(), screenWidth, new NotificationItemListener(this));
                    } else {
                        AppUtils.hideViews(notificationsLayout);
                    }
                } else {
                    AppUtils.hideViews(notificationsLayout);
                }
            } else {
                AppUtils.hideViews(notificationsLayout, tickerView);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Horizontal list of action items, rendered with NotificationListAdapter and
     * ActionItemClickListener; hidden in dance mode or when there are none.
     */
    public final void updateActionItems() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(actionItemsRecycler);
            } else if (homeData.getActionItems() != null && homeData.getActionItems().size() > 0) {
                AppUtils.showViews(actionItemsRecycler);
                NotificationListAdapter actionItemsAdapter = new NotificationListAdapter(getActivity(), homeData.getActionItems(), screenWidth, new ActionItemClickListener(this));
                actionItemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                actionItemsRecycler.setHasFixedSize(true);
                actionItemsRecycler.setAdapter(actionItemsAdapter);
            } else {
                AppUtils.hideViews(actionItemsRecycler);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * An OK result for request code 4097 starts step recording without checking the permissions
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 4097) {
            subscribeStepCount();
        }
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement HomeListener, so
     * listener is non-null while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof HomeListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        listener = (HomeListener) context;
    }

    /**
     * Check-out response: clears the global check-in state, records whether the session was
     * recorded, hides the checked-in card and opens CheckoutActivity with the check-in id.
     */
    @Subscribe
    public void onCheckout(CheckoutDO cdo) {
        AppUtils.dismissProgressDialog(getActivity());
        try {
            AppApplication.isCheckedIn = false;
            AppApplication.checkInTime = null;
            AppApplication.checkoutDone = true;
            AppApplication.workoutInProgress = false;
            AppApplication.lastWorkoutInfo = "";
            AppApplication.sessionRecorded = cdo.getSessionRecorded();
            AppApplication.checkInId = cdo.getCheckInId();
            AppUtils.hideViews(checkedInCard, startWorkoutButton);
            Intent intent = new Intent(getActivity(), CheckoutActivity.class);
            intent.putExtra("checkInID", cdo.getCheckInId());
            getActivity().startActivity(intent);
            // checkInId is cleared only after the Intent has taken its value as an extra.
            AppApplication.checkInId = "";
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Drops the host reference so the fragment no longer holds the activity after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Only error events whose class name equals this class's name, the name loadHome passes to
     * HomeService, re-enable pull-to-refresh and close the loader; errors from other requests are
     * ignored here.
     */
    @Subscribe
    public void onError(ErrorResponse response) {
        if (response.getClassName().equals(HomeFragment.class.getName())) {
            Logger.logError("error in home");
            refreshLayout.setEnabled(true);
            AppUtils.dismissProgressDialog(getActivity());
        }
    }

    /**
     * Handles the activity-recognition request made with code 190. A grant (result 0) turns Google
     * Fit on and starts counting when the account has the Fit permissions, and shows "Enable"
     * otherwise. A denial turns Google Fit off and shows a toast. An empty result array, as when
     * the request is cancelled, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 190) {
            return;
        }
        if (grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, true);
                if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getActivity()), fitnessOptions)) {
                    stepCountText.setText("0");
                    stepText.setText((homeData != null && homeData.getStepsTarget() != null && !homeData.getStepsTarget().equalsIgnoreCase("") && !homeData.getStepsTarget().equalsIgnoreCase("0")) ? "0/" + homeData.getStepsTarget() : "0");
                    refreshStepCount();
                } else {
                    stepCountText.setText("Enable");
                    stepText.setText("Enable");
                    try {
                        dailyTaskStatus = 0;
                        updateTodayTasks();
                    } catch (Exception exception) {
                        Logger.logError(exception.getLocalizedMessage());
                    }
                }
            } else {
                Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, false);
                Toast.makeText(getContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
        EventBus.getDefault().register(this);
    }

    /**
     * Receives a page of gold members. An empty first page shows "No members found.", and an empty
     * later page changes nothing. A non-empty page is appended to clientList, the total is stored
     * and the sheet is expanded.
     */
    @Subscribe
    public void onSuccessEvent(GymClientListDO gymClientListDO) {
        AppUtils.dismissProgressDialog(getContext());
        AppUtils.hideViews(loadMoreLoader);
        try {
            bottomSheetTitle.setText("Gold UMS Member");
            if (gymClientListDO.getAllClients().size() == 0) {
                if (pageIndex == 1) {
                    AppUtils.showViews(noClientLabel);
                    noClientLabel.setText("No members found.");
                    AppUtils.hideViews(clientListRecycler);
                }
            } else {
                AppUtils.hideViews(noClientLabel);
                AppUtils.showViews(clientListRecycler, inputSearchLayout, searchEditText);
                // A non-numeric total throws here, after the empty-page check and before any
                // member is added.
                totalClients = Integer.parseInt(gymClientListDO.getTotalClients());
                for (int i = 0; i < gymClientListDO.getAllClients().size(); i++) {
                    clientList.add(gymClientListDO.getAllClients().get(i));
                }
                clientAdapter.notifyDataSetChanged();
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                // setBottomSheetCallback replaces any earlier callback, so loading more pages does
                // not stack listeners.
                bottomSheet.setBottomSheetCallback(new BottomSheetStateListener(this));
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Caches the fitness center info app-wide and, when a call was waiting for it, shows the
     * contact dialog.
     */
    @Subscribe
    public void onSuccessEvent(FCInfoDO fcInfoDO) {
        AppUtils.dismissProgressDialog(getActivity());
        AppApplication.fitnessCenterInfo = fcInfoDO;
        if (callPending) {
            showContactDialog();
        }
    }

    /**
     * Only closes the loader.
     */
    @Subscribe
    public void onSuccessEvent(LogSetepDO lsdo) {
        AppUtils.dismissProgressDialog(getContext());
    }

    /**
     * Generic success event: opens the physiotherapy assessment when one is pending, and otherwise
     * reloads the home page with the loader.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        try {
            AppUtils.dismissProgressDialog(getActivity());
            if (physioPending) {
                physioPending = false;
                startActivity(new Intent(getActivity(), PhysiotherapyAssessmentActivity.class));
            } else {
                loadHome(true);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Draws membership categories in membershipRecycler, horizontally or vertically per
     * SHOW_PLAN_ON_HORIZONTAL, without a click listener; an empty list hides the section. The
     * handler does nothing while the fragment is inactive.
     */
    @Subscribe
    public void onSuccessEvent(List<SubscriptionCategoryDO> categoryDOList) {
        AppUtils.dismissProgressDialog(getContext());
        if (!isActive) {
            return;
        }
        try {
            // Generic types are erased, so EventBus delivers any List event to this handler as
            // well as to onTrainersRecieved. Reading the first element as SubscriptionCategoryDO
            // forces a cast that throws ClassCastException for a list of another type, and the
            // handler then returns without touching the views. An empty list of any type passes
            // this guard.
            if (categoryDOList.size() > 0) {
                SubscriptionCategoryDO firstCategory = categoryDOList.get(0);
            }
        } catch (Exception exception) {
            return;
        }
        try {
            if (categoryDOList.size() > 0) {
                AppUtils.showViews(membershipLayout);
                boolean isHorizontal;
                if (getActivity().getResources().getString(com.hnw.dancity.R.string.SHOW_PLAN_ON_HORIZONTAL).equalsIgnoreCase("1")) {
                    membershipRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    isHorizontal = true;
                } else {
                    membershipRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    isHorizontal = false;
                }
                SubscriptionCategoryAdapter fcPlanAdapter = new SubscriptionCategoryAdapter(getContext(), categoryDOList, isHorizontal, screenWidth);
                membershipRecycler.setHasFixedSize(true);
                membershipRecycler.setNestedScrollingEnabled(false);
                membershipRecycler.setAdapter(fcPlanAdapter);
            } else {
                AppUtils.hideViews(membershipLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the live-trainer strip only when workout plans are off and the resource switch
     * SHOW_LIVE_TRAINERS is not "0"; an empty list hides it.
     */
    @Subscribe
    public void onTrainersRecieved(List<LiveTrainerDO> list) {
        try {
            if (!AppApplication.isWOPlanAllowed && !getContext().getResources().getString(com.hnw.dancity.R.string.SHOW_LIVE_TRAINERS).equalsIgnoreCase("0")) {
                if (list.size() > 0) {
                    // As in the category handler, reading the first element as LiveTrainerDO
                    // throws ClassCastException for a List of another type, and that is logged
                    // before any view changes.
                    LiveTrainerDO liveTrainerDO = list.get(0);
                    AppUtils.showViews(liveTrainerLayout);
                    liveTrainersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    liveTrainersRecycler.setAdapter(new LiveTrainerAdapter(getActivity(), list));
                } else {
                    AppUtils.hideViews(liveTrainerLayout);
                }
            } else {
                AppUtils.hideViews(liveTrainerLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Registers two sets of four repeating alarms and records them in preferences so
     * cancelReminderAlarms can find them. Log-weight reminders fire at 22:00 on days 7, 14, 21 and
     * 27 of the month, and body measurement reminders at 06:00 on days 8, 15, 22 and 28. Each
     * repeats roughly every 30 days through setInexactRepeating, so the system may deliver it
     * late.
     */
    public final void scheduleReminders() {
        try {
            ArrayList<PendingIntent> pendingIntents = new ArrayList<>();
            ArrayList<Integer> selectedDays = new ArrayList<>();
            selectedDays.add(Integer.valueOf(7));
            selectedDays.add(Integer.valueOf(14));
            selectedDays.add(Integer.valueOf(21));
            selectedDays.add(Integer.valueOf(27));
            int reminderDays = selectedDays.size();
            AlarmManager[] alarmManager = new AlarmManager[reminderDays];
            Intent[] intent = new Intent[selectedDays.size()];
            if (selectedDays.size() > 0) {
                for (int i = 0; i < reminderDays; i++) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        Preferences.getInstance().saveString("LOG_WEIGHT_REMINDER_TIME", "10:00 PM");
                        new SimpleDateFormat("hh:mm aa").parse(Preferences.getInstance().getString("LOG_WEIGHT_REMINDER_TIME", ""));
                        // HOUR 10 with AM_PM set to PM gives 22:00 on the chosen day of the
                        // current month.
                        calendar.set(Calendar.DAY_OF_MONTH, selectedDays.get(i).intValue());
                        calendar.set(Calendar.HOUR, 10);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.AM_PM, Calendar.PM);
                        // A time that has already passed is moved 30 days later. Called on day 10
                        // of a month, the day-7 alarm therefore first fires 30 days after this
                        // month's day 7 instead of in the past.
                        if (calendar.before(Calendar.getInstance())) {
                            calendar.add(Calendar.DATE, 30);
                        }
                        intent[i] = new Intent(getContext(), LogWeightReminderNotificationReceiver.class);
                        // Request codes 0 to 3, together with the receiver class, make each
                        // PendingIntent distinct. Because an alarm set with an equal PendingIntent
                        // replaces the earlier one, scheduling again does not add duplicates.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), i, intent[i], PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager[i] = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        // Repeats every 30 days
                        alarmManager[i].setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 2592000000L, pendingIntent);
                        pendingIntents.add(pendingIntent);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The count saved here is what cancelReminderAlarms loops over.
                Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, true);
                Preferences.getInstance().saveInt(Preferences.noOfWorkoutPlanReminder, reminderDays);
            }
            // The second set reuses request codes 0 to 3, but its Intents target
            // MeasurementNotifReceiver, so they do not replace the log-weight alarms.
            pendingIntents.clear();
            selectedDays.clear();
            selectedDays.add(Integer.valueOf(8));
            selectedDays.add(Integer.valueOf(15));
            selectedDays.add(Integer.valueOf(22));
            selectedDays.add(Integer.valueOf(28));
            int measurementDays = selectedDays.size();
            AlarmManager[] alarmManager2 = new AlarmManager[measurementDays];
            Intent[] intent2 = new Intent[selectedDays.size()];
            if (selectedDays.size() > 0) {
                for (int i2 = 0; i2 < measurementDays; i2++) {
                    try {
                        Calendar calendar2 = Calendar.getInstance();
                        Preferences.getInstance().saveString("BODY_MEASUREMENT_REMINDER_TIME", "06:00 AM");
                        new SimpleDateFormat("hh:mm aa").parse(Preferences.getInstance().getString("BODY_MEASUREMENT_REMINDER_TIME", ""));
                        calendar2.set(Calendar.DAY_OF_MONTH, selectedDays.get(i2).intValue());
                        // HOUR 6 with AM gives 06:00.
                        calendar2.set(Calendar.HOUR, 6);
                        calendar2.set(Calendar.MINUTE, 0);
                        calendar2.set(Calendar.SECOND, 0);
                        calendar2.set(Calendar.AM_PM, Calendar.AM);
                        if (calendar2.before(Calendar.getInstance())) {
                            calendar2.add(Calendar.DATE, 30);
                        }
                        intent2[i2] = new Intent(getContext(), MeasurementNotifReceiver.class);
                        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getContext(), i2, intent2[i2], PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager2[i2] = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        // 2592000000 ms is 30 × 24 × 3600 × 1000, that is 30 days.
                        alarmManager2[i2].setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), 2592000000L, pendingIntent2);
                        pendingIntents.add(pendingIntent2);
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                }
                Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, true);
                Preferences.getInstance().saveInt(Preferences.noOfBodyMeasurementReminder, measurementDays);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Horizontal strip of all trainers from homeData, using the same adapter as the live trainers.
     */
    public final void updateAllTrainers() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(allTrainerLayout);
            } else if (homeData.getAllTrainerDOS() != null && homeData.getAllTrainerDOS().size() > 0) {
                AppUtils.showViews(allTrainerLayout);
                allTrainersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                allTrainersRecycler.setAdapter(new LiveTrainerAdapter(getActivity(), homeData.getAllTrainerDOS()));
            } else {
                AppUtils.hideViews(allTrainerLayout);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * A subscription purchase either completes the class attendance that was waiting on it or
     * opens the subscription summary with the plan, title, new subscription id and default
     * trainer.
     */
    @Subscribe
    public void subscriptionAdded(AddSubscriptionDO asdo) {
        try {
            AppUtils.dismissProgressDialog(getContext());
            if (pendingAttendance) {
                markClassAttendance(pendingClassId);
            } else {
                Intent intent = new Intent(getContext(), SubscriptionSummaryActivity.class);
                intent.putExtra("membershipPlanId", membershipPlanId);
                intent.putExtra("navBarTitle", navBarTitle);
                intent.putExtra("subscriptionId", asdo.getSubscriptionId());
                intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                startActivity(intent);
            }
            pendingAttendance = false;
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Pull-to-refresh reloads without the dialog loader; homeDataReceived stops the spinner.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        loadHome(false);
    }

    /**
     * Stores the traffic response and draws the meter; any exception from the meter update is
     * logged here.
     */
    @Subscribe
    public void trafficReceived(FCTrafficDO fcTrafficDO) {
        try {
            trafficData = fcTrafficDO;
            updateTrafficMeter();
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Shows the batch section. For one specific package it always shows, with the join link.
     * Otherwise it shows only when batch info is enabled, with the join link when the server
     * allows joining. updateBatchList then lists the user's batches, except when batch info is
     * off, which returns first.
     */
    public final void updateBatches() {
        try {
            if (AppApplication.IS_BRANDED_CLUB_APP && AppApplication.selectedServiceId.equalsIgnoreCase("10")) {
                AppUtils.hideViews(batchInfoLayout, joinBatchesLabel);
            } else {
                if (getContext().getPackageName().equalsIgnoreCase("com.example.clientfour")) {
                    AppUtils.showViews(batchInfoLayout, joinBatchesLabel);
                } else {
                    if (!AppApplication.showBatchInfo) {
                        AppUtils.hideViews(batchInfoLayout);
                        return;
                    }
                    AppUtils.showViews(batchInfoLayout);
                    if (homeData.getCanJoinBatch() != null && homeData.getCanJoinBatch().equalsIgnoreCase("1")) {
                        AppUtils.showViews(joinBatchesLabel);
                    } else {
                        AppUtils.hideViews(joinBatchesLabel);
                    }
                }
                updateBatchList();
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Wires the gold-member sheet once: ClientSearchWatcher for the search box, clientList shared
     * with ClientAdapter and ClientClickListener, and ClientListScrollListener on the sheet's
     * scroll view. The list is non-nested, so the sheet's NestedScrollView does the scrolling and
     * reports it to that listener.
     */
    public final void setupClientSearch() {
        try {
            searchEditText.addTextChangedListener(new ClientSearchWatcher(this));
            clientList = new ArrayList<>();
            clientAdapter = new ClientAdapter(getContext(), clientList, new ClientClickListener(this), "1");
            clientListRecycler.setAdapter(clientAdapter);
            clientLayoutManager = new LinearLayoutManager(getContext());
            clientListRecycler.setLayoutManager(clientLayoutManager);
            clientListRecycler.setNestedScrollingEnabled(false);
            clientListRecycler.setHasFixedSize(true);
            bottomScrollView.setOnScrollChangeListener(new ClientListScrollListener(this));
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Vertical, non-nested list of secondary banners with SecondaryBannerClickListener; hidden
     * when there are none.
     */
    public final void updateSecondaryBanners() {
        try {
            if (homeData.getSecondaryBanners() != null && homeData.getSecondaryBanners().size() > 0) {
                AppUtils.showViews(secondaryBannerRecycler);
                BlogsAdapter blogsAdapter = new BlogsAdapter(getActivity(), homeData.getSecondaryBanners(), true, 0, false, new SecondaryBannerClickListener(this));
                secondaryBannerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                secondaryBannerRecycler.setHasFixedSize(true);
                secondaryBannerRecycler.setNestedScrollingEnabled(false);
                secondaryBannerRecycler.setAdapter(blogsAdapter);
            } else {
                AppUtils.hideViews(secondaryBannerRecycler);
            }
        } catch (Exception exception) {
            Logger.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Contract the host activity must implement, which onAttach enforces; this class itself only
     * calls openCommunityTab.
     */
    public interface HomeListener {
        void openShopTab();

        void openCoachTab();

        void openTorreRexTab();

        void openCommunityTab();

        void openServicesTab();
    }
}
