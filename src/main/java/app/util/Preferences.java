/*
 * Wraps one private SharedPreferences file behind a lazily created singleton with typed get and
 * save methods. The file and its single editor are opened once, in a static initializer, from the
 * application context. Every instance shares them, and each save commits at once. The public
 * static String fields are the key names. resetPreservingSettings wipes the file but first reads a
 * set of facility, token and terms values and writes them back, then sets tooltips and reminders
 * to fixed defaults. saveUserSession copies an authentication result into the user keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;

public class Preferences {

    /**
     * Opened in the static block below, so it is ready before getInstance first returns; the
     * instance itself holds no state.
     */
    public static SharedPreferences prefs;
    public static Preferences instance;
    /**
     * One editor shared by all writes; each save method puts its value and commits, which also
     * flushes anything else pending on this editor.
     */
    public static SharedPreferences.Editor editor;

    /**
     * File name passed to getSharedPreferences; changing it opens a different, empty file and
     * leaves saved keys behind in the old one.
     */
    public static String prefsFileName = "arc_prefs_";
    public static String walkThruDone = "IS_WALK_THRU_DONE";
    public static String fitnessCenterTermUserUrl = "FITNESS_CENTER_TERM_USER_URL";
    public static String dietPlanReminder = "DIET_PLAN_REMINDER";
    public static String noOfDietPlanReminder = "NO_OF_DIET_PLAN_REMINDER";
    /**
     * workoutPlanReminder and bodyMeasurementReminder also serve as prefixes:
     * resetPreservingSettings stores their value plus "_TIME" as separate keys, e.g.
     * "WORKOUT_PLAN_REMINDER_TIME".
     */
    public static String workoutPlanReminder = "WORKOUT_PLAN_REMINDER";
    public static String noOfWorkoutPlanReminder = "NO_OF_WORKOUT_PLAN_REMINDER";
    public static String bodyMeasurementReminder = "BODY_MEASUREMENT_REMINDER";
    public static String bodyMeasurementReminderTime = "BODY_MEASUREMENT_REMINDER_TIME";
    public static String noOfBodyMeasurementReminder = "NO_OF_BODY_MEASUREMENT_REMINDER";
    public static String logWeightReminder = "LOG_WEIGHT_REMINDER";
    public static String logWeightReminderDay = "LOG_WEIGHT_REMINDER_DAY";
    public static String logWeightReminderTime = "LOG_WEIGHT_REMINDER_TIME";
    public static String noOfLogWeightReminder = "NO_OF_LOG_WEIGHT_REMINDER";
    public static String gFitIsOn = "G_FIT_IS_ON";
    public static String productCartPincode = "PRODUCT_CART_PINCODE";

    /**
     * Keys from userLoggedIn to userMobile are filled from the authentication result in
     * saveUserSession.
     */
    public static String userLoggedIn = "IS_USER_LOGGED_IN";
    public static String profileId = "PROFILE_ID";
    public static String userId = "USER_ID";
    public static String demoUserId = "DEMO_USER_ID";
    public static String ogUserId = "OG_USER_ID";
    public static String membershipActive = "IS_MEMBERSHIP_ACTV";
    public static String membershipWillExpire = "WILL_MEMBERSHIP_EXPIRE";
    public static String userName = "USER_NAME";
    public static String userFirstName = "USER_F_NAME";
    public static String userDpUrl = "USER_DP_URL";
    public static String userStatus = "USER_STATUS";
    public static String userCoverUrl = "USER_COVER_URL";
    public static String userEmail = "USER_EMAIL";
    public static String userGender = "USER_GENDER";
    public static String userMobile = "USER_MOBILE";
    /**
     * deviceToken, termMessage, privacyTermUrl, fitnessCenterTermUserUrl and ydlTerms survive
     * resetPreservingSettings; most other keys here do not.
     */
    public static String deviceToken = "device_token";
    public static String tokenUpdated = "IS_TOKEN_UPDATED";

    /**
     * These five tooltip flags are not rewritten by resetPreservingSettings, so after its wipe
     * they read back as whatever default the caller passes.
     */
    public static String myTimelineTooltipShown = "IS_MY_TIMELINE_TOOLTIP_SHOWN";
    public static String friendListTooltipShown = "IS_FRIEND_LIST_TOOLTIP_SHOWN";
    public static String communityNotificationTooltipShown = "IS_COMMUNITY_NOTIFICATION_TOOLTIP_SHOWN";
    public static String addPostTooltipShown = "IS_ADD_POST_TOOLTIP_SHOWN";
    public static String woFilterTooltipShown = "IS_WO_FILTER_TOOLTIP_SHOWN";
    public static String termMessage = "TERM_MESSAGE";
    public static String ydlTerms = "YDL_TERMS";
    public static String privacyTermUrl = "FITNESS_CENTER_PRIVACY_TERM_URL";
    public static String goalKey = "USER_GOAL";
    public static String KEY_PLAN_ID = "PLAN_ID";
    public static String KEY_HOME_REFRESH = "HOME_REFRESH";
    public static String KEY_SUBSCRIPTION_REFRESH = "SUBSCRIPTION_REFRESH";

    static {
        // Runs when the class is first used and needs AppApplication.appContext to be set by then;
        // a null context here makes class initialization fail.
        prefs = AppApplication.appContext.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // edit() is called only here, so every later put in this class goes through this one
        // editor.
        editor = prefs.edit();
    }

    /**
     * Every value to keep is read before clear(). Android applies a pending clear() at the next
     * commit, which is the saveString on the following line, so only keys written after that
     * commit survive. Reading afterwards would return the defaults.
     */
    public void resetPreservingSettings() {
        String savedFcName = SessionPrefs.getInstance().getFcName();
        String savedFcImage = SessionPrefs.getInstance().getFcImage();
        String savedFcLat = SessionPrefs.getInstance().getFcLat();
        String savedFcLng = SessionPrefs.getInstance().getFcLng();
        String savedApiKey = SessionPrefs.getInstance().getApiKey();
        String savedFcBranch = SessionPrefs.getInstance().getFcBranch();
        String savedFcLoginType = SessionPrefs.getInstance().getFcLoginType();
        String savedDeviceToken = Preferences.getInstance().getString(Preferences.deviceToken, "");
        String savedTermMessage = Preferences.getInstance().getString(Preferences.termMessage, "");
        String savedPrivacyTermUrl = Preferences.getInstance().getString(Preferences.privacyTermUrl, "");
        String savedFitnessCenterTermUserUrl = Preferences.getInstance().getString(Preferences.fitnessCenterTermUserUrl, "");
        String savedYdlTerms = Preferences.getInstance().getString(Preferences.ydlTerms, "");
        editor.clear();
        // The commit inside this call applies the clear first and then stores an empty profileId.
        Preferences.getInstance().saveString(profileId, "");
        // Marks the walk-through and five tooltips as already shown, so the wiped file does not
        // bring them back.
        Preferences.getInstance().saveBoolean(Preferences.walkThruDone, true);
        Preferences.getInstance().saveBoolean("IS_TW_TOOLTIP_SHOWN", true);
        Preferences.getInstance().saveBoolean("IS_CHECKIN_TOOLTIP_SHOWN", true);
        Preferences.getInstance().saveBoolean("IS_STEP_TOOLTIP_SHOWN", true);
        Preferences.getInstance().saveBoolean("IS_QA_TOOLTIP_SHOWN", true);
        Preferences.getInstance().saveBoolean("IS_TRAFFIC_TOOLTIP_SHOWN", true);
        // A key that was absent before the reset was read as "", so it now exists with an empty
        // value rather than being missing.
        Preferences.getInstance().saveString(Preferences.deviceToken, savedDeviceToken);
        Preferences.getInstance().saveString(Preferences.termMessage, savedTermMessage);
        Preferences.getInstance().saveString(Preferences.privacyTermUrl, savedPrivacyTermUrl);
        Preferences.getInstance().saveString(Preferences.fitnessCenterTermUserUrl, savedFitnessCenterTermUserUrl);
        Preferences.getInstance().saveString(Preferences.ydlTerms, savedYdlTerms);
        // Every reminder is switched off, with zero counts and empty times and days; Google Fit
        // and the cart pincode are reset too.
        Preferences.getInstance().saveBoolean(Preferences.dietPlanReminder, false);
        Preferences.getInstance().saveInt(Preferences.noOfDietPlanReminder, 0);
        Preferences.getInstance().saveBoolean(Preferences.workoutPlanReminder, false);
        Preferences.getInstance().saveString(Preferences.workoutPlanReminder + "_TIME", "");
        Preferences.getInstance().saveInt(Preferences.noOfWorkoutPlanReminder, 0);
        Preferences.getInstance().saveBoolean(Preferences.bodyMeasurementReminder, false);
        Preferences.getInstance().saveString(Preferences.bodyMeasurementReminder + "_TIME", "");
        Preferences.getInstance().saveInt(Preferences.noOfBodyMeasurementReminder, 0);
        Preferences.getInstance().saveBoolean(Preferences.logWeightReminder, false);
        Preferences.getInstance().saveString(Preferences.logWeightReminderDay, "");
        Preferences.getInstance().saveString(Preferences.logWeightReminderTime, "");
        Preferences.getInstance().saveInt(Preferences.noOfLogWeightReminder, 0);
        Preferences.getInstance().saveBoolean(Preferences.gFitIsOn, false);
        Preferences.getInstance().saveString(Preferences.productCartPincode, "");
        SessionPrefs.getInstance().setFcName(savedFcName);
        SessionPrefs.getInstance().setFcImage(savedFcImage);
        // The API key is written back only when resetApiKeyOnLogout is false and the package name
        // differs from the one given. For example, if the package name equals that string, this
        // method does not restore the key.
        if (!AppApplication.resetApiKeyOnLogout && !AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
            SessionPrefs.getInstance().setApiKey(savedApiKey);
        }
        SessionPrefs.getInstance().setFcLat(savedFcLat);
        SessionPrefs.getInstance().setFcLng(savedFcLng);
        // The branch is stored under SessionPrefs' key name through this class, and copied to
        // Constants.fcBranch so the in-memory value matches the stored one.
        Preferences.getInstance().saveString(SessionPrefs.getInstance().fcBranchPrefKey, savedFcBranch);
        Constants.fcBranch = savedFcBranch;
        SessionPrefs.getInstance().setFcLoginType(savedFcLoginType);
        // Each save above has already committed its own change; this last commit only flushes
        // anything still pending on the shared editor.
        editor.commit();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; because all state is static,
     * any instance would read and write the same file.
     */
    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * commit() writes to disk before returning, on the calling thread, so these saves block the
     * caller while they write.
     */
    public void saveInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void saveLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Writes 14 keys, each in its own commit. ogUserId gets the same customer user id as userId.
     * userName joins first and last name with a space, so "A" and "B" give "A B", and a null last
     * name gives "A null". getChecklist() must not be null. Membership and personalization become
     * true only when the value is exactly "1"; "0", null or " 1" give false.
     */
    public void saveUserSession(AuthenticationDO authenticationDO) {
        Preferences.getInstance().saveBoolean(Preferences.userLoggedIn, true);
        Preferences.getInstance().saveString(Preferences.userId, authenticationDO.getCustomerUserId());
        Preferences.getInstance().saveString(Preferences.demoUserId, authenticationDO.getDemoUserId());
        Preferences.getInstance().saveString(Preferences.ogUserId, authenticationDO.getCustomerUserId());
        Preferences.getInstance().saveBoolean(Preferences.membershipActive, "1".equals(authenticationDO.getChecklist().getIsSubscribed()));
        Preferences.getInstance().saveString(Preferences.userName, authenticationDO.getCustomerFirstName() + " " + authenticationDO.getCustomerLastName());
        Preferences.getInstance().saveString(Preferences.userFirstName, authenticationDO.getCustomerFirstName());
        Preferences.getInstance().saveString(Preferences.userDpUrl, authenticationDO.getCustomerProfilePic());
        Preferences.getInstance().saveString(Preferences.userStatus, authenticationDO.getMotivationStatus());
        Preferences.getInstance().saveString(Preferences.userCoverUrl, authenticationDO.getCustomerCoverPic());
        Preferences.getInstance().saveBoolean("IS_PERSONALIZED", "1".equals(authenticationDO.getChecklist().getIsPersonalized()));
        Preferences.getInstance().saveString(Preferences.userMobile, authenticationDO.getCustomerMobile());
        Preferences.getInstance().saveString(Preferences.userEmail, authenticationDO.getCustomerEmail());
        Preferences.getInstance().saveString(Preferences.userGender, authenticationDO.getCustomerGender());
    }

}
