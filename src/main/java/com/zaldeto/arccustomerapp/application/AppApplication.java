/*
 * Starts the app process and keeps global state in static fields that screens read and write while
 * the process lives. onCreate sets night mode, Firebase and a topic subscription, the API base URL
 * and key, branding flags from the package name, the quick-action lists from a resource, and the
 * chat SDK. It then installs lifecycle callbacks that track foreground and background. A pause
 * schedules a background notice 400 ms later and any resume cancels it, so moving from one
 * activity to the next does not count as leaving the app. The diary and challenge listeners
 * confirm success with a toast.
 */
package com.zaldeto.arccustomerapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.zaldeto.arccustomerapp.model.authentication.IntroSlidersDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;
import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatActivity;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatListActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.challenges.callbacks.ChallengeBO;
import app.diary.network.DiaryService;
import app.lifecycle.BackgroundNotifier;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.QuickActionsConfig;
import app.util.SessionPrefs;

import ui.theme.compat.ThemeUtil;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.firebase.adapter.module.FirebaseModule;
import sdk.chat.firebase.push.FirebasePushModule;
import sdk.chat.firebase.ui.FirebaseUIModule;
import sdk.chat.firebase.upload.FirebaseUploadModule;
import sdk.chat.ui.module.UIModule;

import com.google.firebase.FirebaseApp;

/**
 * Its static fields hold values only for the life of the process. A restart brings every one back
 * to its initializer here, and the ones onCreate fills keep those defaults until the platform has
 * run onCreate.
 */
public class AppApplication extends Application implements DiaryService.DiaryItemListener, ChallengeBO.AddChallengeListener {

    /**
     * Built when the Application object is constructed on the main thread, so it posts to the main
     * looper; onActivityPaused uses it for the delayed background notice.
     */
    public Handler handler = new Handler();
    /**
     * The background notice waiting to run, or null when none is pending; onActivityResumed
     * removes it from the handler and resets it to null, so a later resume finds nothing pending.
     */
    public Runnable backgroundTask;

    /**
     * Each branding flag becomes true in onCreate only on an exact, case-sensitive match of
     * packageName with one package id, so at most one of the four is true; before onCreate they
     * are all false.
     */
    public static boolean IS_BRANDED_FITNESS_APP = false;

    public static boolean IS_BRANDED_PHYSIO_APP = false;

    public static boolean IS_PARTNER_STUDIO_APP = false;

    public static boolean IS_BRANDED_CLUB_APP = false;
    /**
     * This and the other object fields without an initializer are null until code elsewhere
     * assigns them, so readers have to allow for null, for example right after a process restart.
     */
    public static List<IntroSlidersDO> introSliders;
    public static CommunityPostListDO.AllPost allCommunityPost;
    public static OfferDO offer;

    /**
     * -1 until the first activity resumes, then 1 while in the foreground; when it reads 0,
     * onActivityPaused schedules no further background notice.
     */
    public static int appState = -1;

    /**
     * The application context saved in onCreate; onChallengeAdded and onItemAdded pass it to
     * AppUtils, so they depend on onCreate having run first.
     */
    public static Context appContext;
    /**
     * Starts empty and gets the selected base URL plus Constants.apiPath appended in onCreate, so
     * it holds the full API prefix only after startup.
     */
    public static String chatPrefix = "";

    public static String tempPath = "com.zaldeto.arccustomerapp//TEMP";
    public static FCInfoDO fitnessCenterInfo;


    /**
     * Set from the application context in onCreate and then compared with fixed package ids to
     * pick the branding flags, the API key rule and one quick-action variant.
     */
    public static String packageName;
    public static boolean isFlagA = false;
    public static boolean isFlagB = true;
    public static boolean isFlagB0 = false;
    public static boolean isFlagC = true;
    public static String valueA0 = "";
    public static boolean isFlagC0 = false;
    public static boolean isFlagD0 = false;
    public static boolean isFlagD = false;
    public static String valueB0 = "";
    public static String valueE0 = "";
    public static boolean isFlagE0 = false;
    public static boolean isFlagE = true;
    public static boolean isFlagF = true;
    public static boolean isFlagF0 = false;
    public static boolean isFlagG = false;
    public static boolean isFlagG0 = false;
    public static boolean isFlagH = true;
    public static boolean isFlagH0 = false;
    public static boolean isFlagI = false;
    public static boolean isFlagI0 = false;
    public static boolean isFlagJ = true;
    public static boolean isFlagJ0 = false;
    public static boolean isFlagK = true;
    public static boolean isFlagK0 = false;
    public static boolean isFlagL = false;
    public static boolean isFlagL0 = false;
    public static boolean isFlagM = false;
    public static boolean isFlagM0 = false;
    public static boolean isFlagN = true;
    public static String valueF0;
    public static boolean isFlagN0 = false;

    public static String valueG0;
    public static boolean isFlagO0 = false;
    public static String valueH0;
    public static boolean isFlagP0 = false;
    public static String valueI0;
    public static boolean isFlagQ = false;
    public static boolean isFlagQ0 = false;
    public static String valueJ0;
    public static boolean isFlagS = false;
    public static boolean isFlagT = false;
    public static boolean isFlagT0 = false;
    public static boolean isFlagT2 = false;
    public static boolean isFlagU = false;
    public static boolean isFlagU0 = false;
    public static boolean isFlagU2 = false;
    public static boolean isFlagV = false;
    public static boolean isFlagV2 = false;
    public static boolean isFlagW = false;
    public static boolean isFlagW0 = false;
    public static boolean isFlagW2 = false;
    public static boolean isFlagX = false;
    public static boolean isFlagX2 = false;
    public static boolean isFlagY = false;
    public static boolean isFlagY2 = false;
    public static boolean isFlagZ = false;
    public static boolean isFlagZ2 = false;
    /**
     * True only when the IS_UNIVERSAL_APP string resource equals "1", ignoring case; it is one of
     * the two build kinds for which a stored API key clears the bundled one.
     */
    public static boolean isUniversalApp = false;

    public static FeaturesDO features;
    public static String valueK0;
    public static String valueL0;
    public static boolean isFlagM2 = false;
    public static boolean isFlagN2 = false;
    public static boolean isFlagO = false;
    public static boolean isFlagP = false;
    public static String valueR3 = "";
    public static String valueR0 = "";
    public static String valueS0 = "";



    /*
     * Features of the signed-in member's fitness centre, copied from the features checklist by
     * AppHomePageActitvity.applyFeatures. The flags that the checklist can only turn off start
     * true.
     */
    public static boolean isCommunityAllowed = false;
    public static boolean isPTTabAllowed = true;
    public static boolean isQRTabAllowed = true;
    public static boolean isWOPlanAllowed = true;
    public static boolean isDietPlanAllowed = true;
    public static boolean allowOffers = false;
    public static boolean allowTraffic = true;
    public static boolean isAutoCheckInAllowed = false;
    public static boolean isWeightTrainingAllowed = true;
    public static boolean isPRAllowed = false;
    public static boolean isCardioAllowed = true;
    public static boolean showExerciseVolumeGraph = false;
    public static boolean isPaymentEnabled = false;
    public static boolean canCreateWoPlan = false;
    public static boolean isNotExpired = false;
    public static boolean isOnlineTrainingApp = false;
    public static boolean canTrackDirectly = false;
    public static boolean isMultiGym = false;
    public static boolean canViewPhysioForm = false;
    public static boolean canViewParqForm = false;
    public static boolean allowRecipes = false;
    public static boolean allowCourses = false;
    public static boolean isYoga = false;
    public static boolean isOnlineSubscribed = false;
    public static boolean isSubscribed = false;
    public static boolean isPlansAvailable = false;
    public static boolean showBatchInfo = false;
    public static boolean restrictScreenshot = false;
    public static boolean isCustomFormAvailable = false;
    public static boolean canChat = false;
    public static String chatId = "";
    public static boolean showAppointment = false;
    public static boolean showWaterIntake = false;
    public static boolean showMyActivities = false;
    public static boolean canUploadVideo = false;
    public static boolean showClasses = false;
    public static boolean showWorkshop = false;
    public static boolean canCallTrainer = false;
    public static boolean canWhatsAppTrainer = false;
    public static boolean canChatTrainer = false;
    public static boolean isEcommerceAllowed = false;
    public static boolean isEcommerceCashPaymentAllowed = false;
    public static boolean showCourseHomePage = false;
    public static boolean showAssessment = false;
    public static String dropBoxAccessToken = "";
    public static String otTrainerId = "";

    /*
     * Settings of a white-label build; this build sets none of them.
     */
    public static boolean isCommunityFirstApp = false;
    public static boolean isServiceSelectionApp = false;
    public static boolean isDirectMembershipApp = false;
    public static boolean useDefaultCategory = false;
    public static boolean useDefaultApiKey = false;
    public static boolean useDirectEmailContact = false;
    public static boolean resetApiKeyOnLogout = false;
    public static boolean isGuidedWorkoutApp = false;
    public static boolean isSubscriptionApp = false;
    public static boolean isPlansOnlyApp = false;
    public static boolean isSingleTrainerApp = false;
    public static boolean isRoleRestrictedApp = false;
    public static boolean buyViaMemberships = false;
    public static boolean finishOnResume = false;
    public static boolean openWorkoutDirectly = false;
    public static boolean skipRulesAndTips = false;
    public static boolean hideBoughtCourses = false;
    public static boolean hideBuyButton = false;
    public static boolean hideCoursePurchase = false;
    public static boolean hideTrainerDetails = false;
    public static boolean hideWorkoutExtras = false;
    public static boolean hideWorkoutInfo = false;
    public static boolean isCheckinCountHidden = false;
    public static boolean isProfileEditHidden = false;
    public static boolean isRulesHidden = false;
    public static boolean isFitnessProfileEnabled = false;
    public static boolean isCalorieToolsEnabled = false;
    public static boolean showCalorieGoalTool = false;
    public static boolean showDiary = false;
    public static boolean showWorkoutDetails = false;
    public static boolean showTrainerInfo = false;
    public static boolean trainerSelected = false;
    public static boolean trainerMembershipEnabled = false;
    public static boolean hasUpgradedMembership = false;
    public static boolean useAlternateMenu = false;
    public static boolean useLeanMassFormula = false;
    public static boolean useNewSettingsLayout = false;
    public static String freeTrialPackageName = "";
    public static String defaultTrainerId = "";
    public static String defaultCategoryId = "";
    /**
     * The service picked on the service-selection screen (AppHomePageActitvity's serviceId extra).
     */
    public static String selectedServiceId = "";
    public static String selectedVirtualId = "";

    /*
     * State shared between screens while the app runs.
     */
    public static boolean isCheckedIn = false;
    /**
     * Id of the current check-in; "" when checked out.
     */
    public static String checkInId = "";
    public static boolean checkInRefreshed = false;
    public static boolean checkoutDone = false;
    public static String checkoutMessage = "";
    public static String lastWorkoutInfo = "";
    public static boolean workoutInProgress = false;
    public static boolean isWorkoutTimerOn = false;
    public static boolean isWorkoutPlanUpdated = false;
    public static boolean isDietPlanUpdated = false;
    public static boolean subscriptionCompleted = false;
    public static boolean childFormFilled = false;
    public static boolean isChildFormSubmitted = false;
    public static boolean videoUploadInProgress = false;
    /**
     * A change made to a community post on a detail screen (postAction: likePost, removePost,
     * addMainComment, deleteMainComment, ...), applied to the lists when they resume. The
     * position stays null until a screen sets it.
     */
    public static String postAction = "";
    public static String updatedPostId = "";
    public static String updatedPostPosition;
    public static String updatedCommentId = "";
    public static String updatedCommentsCount = "";
    public static String updatedLikedPost = "";
    public static String updatedLikesCount = "";

    public static String sessionRecorded = "0";
    public static String selectedWorkoutId = "0";
    public static int cacheSeconds = 60;

    /**
     * Null until some screen stores a check-in time.
     */
    public static Date checkInTime;


    /**
     * Called when a challenge has been added: closes the progress dialog and shows the success
     * string as a short toast, using appContext rather than any screen; the response is not
     * inspected.
     */
    @Override
    public void onChallengeAdded(BaseResponseDO response) {
        AppUtils.dismissProgressDialog(appContext);
        AppUtils.showShortToast(appContext, getResources().getString(R.string.challenge_added_successfully));
    }

    /**
     * Same pattern for a diary item: the dialog is dismissed and the added-to-diary string is
     * shown as a toast, whatever the response holds.
     */
    @Override
    public void onItemAdded(BaseResponseDO response) {
        AppUtils.dismissProgressDialog(appContext);
        AppUtils.showShortToast(appContext, getResources().getString(R.string.lbl_added_diary));
    }

    /**
     * Runs once per process before any activity starts. Order matters: FirebaseApp is initialised
     * before FirebaseMessaging is used, packageName is set before the branding and API key checks
     * read it, and the chat UI is adjusted only after the SDK has activated. A dark-mode resource
     * problem or a chat SDK error is only logged, and startup continues.
     */
    public void onCreate() {



        super.onCreate();

        // Logging is on before anything can log.
        Logger.debugEnabled = true;
        // Night mode 1 is applied when DISABLE_DARK_MODE is "1"
        try{
            boolean isDarkNotAllow = getApplicationContext().getResources().getString(R.string.DISABLE_DARK_MODE).equalsIgnoreCase("1");
            if(isDarkNotAllow){
                ThemeUtil.setNightMode(1);
            }
        }catch (Exception e){
            // Reached if the DISABLE_DARK_MODE resource is missing; the night mode is then left as
            // it was.
            Logger.logError(e.getLocalizedMessage());
        }

        // Must come before FirebaseMessaging.getInstance below, which needs a default FirebaseApp.
        FirebaseApp.initializeApp(this);

        // The same topic name as MyFirebaseInstanceIDService (topics are case-sensitive).
        FirebaseMessaging.getInstance().subscribeToTopic("General");

        // Read first because the branding flags, the API key rule and the quick-action variant
        // below all compare against it.
        packageName = getApplicationContext().getPackageName();
        appContext = getApplicationContext();
        // A dev package picks Constants.devBaseUrl and any other package picks Constants.baseUrl;
        // for example, a release build ends up with baseUrl followed by apiPath.
        chatPrefix += (getPackageName().equals("com.yourdeadlift.devapp") ? Constants.devBaseUrl : Constants.baseUrl) + Constants.apiPath;
        String affiliateBaseUrl = Constants.affiliateBaseUrl;

        // Starts from the key in the build's resources; the check below may clear it again.
        Constants.appApiKey =  getString(R.string.YDL_API_KEY);
        Constants.privacyPolicyUrl = getString(R.string.PrivacyPolicy);

        IS_BRANDED_FITNESS_APP = packageName.equals("com.yourdeadlift.bleedfit");
        IS_BRANDED_PHYSIO_APP = packageName.equals("com.ydl.physiotrendz");
        packageName.equals("com.ydl.haachikofitness");
        IS_PARTNER_STUDIO_APP = packageName.equals("com.ydl.partnerstudio");
        packageName.equals("com.ydl.samplestudio");
        packageName.equals("com.ydl.kalariyogi");
        packageName.equals("com.tsf.thestayfitness");
        IS_BRANDED_CLUB_APP = packageName.equals("com.ydl.rnc");

        // Must be set before the key check just below, which reads it.
        isUniversalApp = getApplicationContext().getResources().getString(R.string.IS_UNIVERSAL_APP).equalsIgnoreCase("1");
        // A saved API key replaces the bundled one for universal and main builds
        if(!Preferences.getInstance().getString(Preferences.userId, "").equals("") && !Preferences.getInstance().getString("APP_API_KEY", "").equals("") && (isUniversalApp || packageName.equals("com.zaldeto.arccustomerapp"))){
            // Reached only when the saved user id and the saved APP_API_KEY are both non-empty and
            // the build is universal or the main package. For example, a universal build with a
            // saved user id but no saved key keeps the resource key, as does a signed-in branded
            // build.
            Constants.appApiKey = "";
        }

        SessionPrefs.getInstance().loadAll();

        // Quick action lists depend on the quick_actions_type resource
        QuickActionsConfig.getInstance();
        // The switch below matches this string exactly, so "2" through "6" select a variant, and
        // any other value, such as "1" or " 2", falls to the default.
        String quickActionsType = getApplicationContext().getResources().getString(R.string.quick_actions_type);
        Resources resources = appContext.getResources();
        // Each case builds fresh ArrayLists for the lists it fills and replaces whatever Constants
        // held in them.
        switch (quickActionsType) {
            case "2":
                // Type 2 swaps the roles: diet actions lead as primary, and the workout actions
                // with the diary move to secondary.
                Constants.primaryQuickActions = new ArrayList<>();
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_diet_plan));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_weekly_diet_analysis));
                Constants.secondaryQuickActions = new ArrayList<>();
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_plan));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_analysis));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_cardio_analysis));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_exercise_graph));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_diary));
                Constants.extraQuickActions = new ArrayList<>();
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_log_weight));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_fitness_tools));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_measurement));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                break;
            case "3":
                // Type 3 on this one package sets only the extra list, subscriptions followed by
                // four social links. The primary and secondary lists keep whatever Constants
                // already held, unlike every other branch, which fills all three.
                if (packageName.equalsIgnoreCase("com.ydl.namasteyoga")) {
                    Constants.extraQuickActions = new ArrayList<>();
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_facebook));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_instagram));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_website));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_linkdin));
                } else {
                    // Other type 3 builds have the same primary and secondary lists as type 6 and
                    // differ only in the extra list, with four items here against one there.
                    Constants.primaryQuickActions = new ArrayList<>();
                    Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_plan));
                    Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_diary));
                    Constants.secondaryQuickActions = new ArrayList<>();
                    Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_diet_plan));
                    Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_weekly_diet_analysis));
                    Constants.extraQuickActions = new ArrayList<>();
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_log_weight));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_fitness_tools));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_measurement));
                    Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                }
                break;
            case "4":
                // Type 4 moves the diary from the end of the default extra list to the end of the
                // primary list, giving five primary and four extra actions.
                Constants.primaryQuickActions = new ArrayList<>();
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_plan));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_analysis));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_cardio_analysis));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_exercise_graph));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_diary));
                Constants.secondaryQuickActions = new ArrayList<>();
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_diet_plan));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_weekly_diet_analysis));
                Constants.extraQuickActions = new ArrayList<>();
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_log_weight));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_fitness_tools));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_measurement));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                break;
            case "5":
                // Type 5 is type 4 without cardio analysis and the exercise graph, leaving three
                // primary actions.
                Constants.primaryQuickActions = new ArrayList<>();
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_plan));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_analysis));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_diary));
                Constants.secondaryQuickActions = new ArrayList<>();
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_diet_plan));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_weekly_diet_analysis));
                Constants.extraQuickActions = new ArrayList<>();
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_log_weight));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_fitness_tools));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_measurement));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                break;
            case "6":
                // Type 6 trims the extras to subscriptions alone.
                Constants.primaryQuickActions = new ArrayList<>();
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_plan));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_diary));
                Constants.secondaryQuickActions = new ArrayList<>();
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_diet_plan));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_weekly_diet_analysis));
                Constants.extraQuickActions = new ArrayList<>();
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                break;
            default:
                // Used for any other value; it is the only layout that ends the extra list with
                // the diary, giving 4, 2 and 5 actions.
                Constants.primaryQuickActions = new ArrayList<>();
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_plan));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_workout_analysis));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_cardio_analysis));
                Constants.primaryQuickActions.add(resources.getString(R.string.lbl_quick_exercise_graph));
                Constants.secondaryQuickActions = new ArrayList<>();
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_diet_plan));
                Constants.secondaryQuickActions.add(resources.getString(R.string.lbl_quick_weekly_diet_analysis));
                Constants.extraQuickActions = new ArrayList<>();
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_log_weight));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_fitness_tools));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_measurement));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_subscriptions));
                Constants.extraQuickActions.add(resources.getString(R.string.lbl_quick_diary));
                break;
        }

        ChatSDK chatSDKBuilder;
        // Stays false if building or activating the SDK throws, which keeps the tab and activity
        // setup below from running on an SDK that failed to start.
        boolean configurationSet = false;

        try {
            // The public room lifetime is 24 hours expressed in minutes, 1440. Replying from a
            // notification and inbound push handling are both off, while client push stays on. The
            // modules added are the Firebase adapter under a fixed root path, the UI module with
            // public rooms disabled, Firebase upload, Firebase push, and the Firebase UI login
            // with password and phone providers.
            chatSDKBuilder = ChatSDK.builder()
                    .setPushNotificationColor(R.color.colorPrimary)
                    .setPushNotificationImageDefaultResourceId(R.mipmap.ic_launcher)
                    .setLogoDrawableResourceID(R.mipmap.ic_launcher)
                    .setPublicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))
                    .setReplyFromNotificationEnabled(false)
                    .setPushNotificationColor(R.color.colorPrimary)
                    .setInboundPushHandlingEnabled(false)
                    .setClientPushEnabled(true)
                    .setPushNotificationImageDefaultResourceId(R.mipmap.ic_launcher)
                    .build()
                    .addModule(FirebaseModule.builder().setFirebaseRootPath("ydl_com").build())
                    .addModule(UIModule.builder()
                            .setTheme(R.style.CustomChatSDKTheme)
                            .setPublicRoomCreationEnabled(false)
                            .setPublicRoomsEnabled(false)
                            .setSaveImagesToDirectoryEnabled(true)
                            .setAllowBackPressFromMainActivity(true)
                            .setShowAvatarInChatView(false)
                            .setImageCroppingEnabled(false)
                            .setAllowBackPressFromMainActivity(true)
                            .build())

                    .addModule(FirebaseUploadModule.shared())
                    .addModule(FirebasePushModule.shared())
                    .addModule(FirebaseUIModule.builder().setProviders("password", "phone").build())
                    .build();
            // Activation is the last step in the try, so configurationSet is only set when both
            // build and activate returned normally.
            chatSDKBuilder.activate(this, "chat.owner@mail.example");
            configurationSet = true;

        } catch (Exception e) {
            Logger.logError("Chat sdk error : " + e);
        }


        if(configurationSet){
            try {
                // Runs only after a successful activation: two tabs are removed and the SDK's main
                // and chat screens are replaced with the app's own list and chat activities; any
                // failure is logged and startup goes on.
                ChatSDK.ui().removeTab(1);
                ChatSDK.ui().removeTab(2);

                ChatSDK.ui().setMainActivity(YDLChatListActivity.class);
                ChatSDK.ui().setChatActivity(YDLChatActivity.class);
                UIModule.config().setAllowBackPressFromMainActivity(true);
            }catch (Exception e){
                Logger.logError(e.getLocalizedMessage());
            }
        }

        Logger.logError("In application "+" class");
        // Detects foreground and background across all activities. Moving from activity A to B
        // calls A's pause before B's resume, so the pause only schedules a notice; if B resumes
        // within 400 ms the notice is removed and nothing is sent.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            // Cancels any pending background notice first, then broadcasts the foreground intent
            // only on a change of state, so repeated resumes inside the app send nothing.
            public void onActivityResumed(Activity activity) {
                if (backgroundTask != null) {
                    handler.removeCallbacks(backgroundTask);
                    backgroundTask = null;
                }
                // Also true for the initial -1, so the very first resume after launch sends the
                // broadcast, and returning from a 0 state sends it again.
                if (AppApplication.appState != 1) {
                    //Put app in foreground state
                    AppApplication.appState = 1;
                    sendBroadcast(new Intent("com.xxx.appstate.FOREGROUND"));
                }
            }

            public void onActivityPaused(Activity activity) {
                // When appState is already 0, no second notice is scheduled.
                if (AppApplication.appState == 0) {
                    return;
                }
                // Inside this anonymous class, this is the callbacks object, not the Application;
                // that object is what BackgroundNotifier receives.
                backgroundTask = new BackgroundNotifier(this);
                // Example: a pause at 0 ms schedules the notice for 400 ms; a resume at 150 ms
                // removes it, while no resume before 400 ms lets it run.
                handler.postDelayed(backgroundTask, 400);
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

}
