/*
 * Gathers the feature switches, states, links and identifiers that a JSON response supplies, read
 * by Gson into public String fields bound to fixed keys. Each flag stays a string, so callers test
 * it by string comparison, and a getter and setter pair wraps each field without checks. Many
 * fields start with a value such as "0" or "1" that Gson leaves in place when the key is absent,
 * while fields without an initializer start as null, so a missing key yields either that default
 * or null depending on the field.
 */
package com.zaldeto.arccustomerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class CheckList {

    /**
     * Keys are matched exactly and are case-sensitive: "AllowCourses" and "allowCourses" are
     * different keys. Several keys below begin in lower case ("isAccepted", "isCenterActive",
     * "isCustomerBlocked", "isYDmembership", "willSubscriptionExpire"), so a response that changes
     * their case leaves those fields at their defaults.
     */
    @SerializedName("AllowCourses")
    public String allowCourses = "0";
    @SerializedName("AllowRecipes")
    public String allowRecipes = "1";
    /**
     * Bound to "IsOfferAllowed" under the name allowOffers; with no initializer it is null when
     * the key is absent, unlike the neighbouring switches that start at "1".
     */
    @SerializedName("IsOfferAllowed")
    public String allowOffers;
    /**
     * Bound to "IsTrafficAllowed"; keeps "1" when the key is missing.
     */
    @SerializedName("IsTrafficAllowed")
    public String allowTraffic = "1";
    @SerializedName("BlockedMsg")
    public String blockedMsg = "";
    /**
     * The "0" defaults here and on the chat and WhatsApp fields survive an absent key, but an
     * explicit null replaces them, so "1".equals(canCallTrainer) is null-safe while
     * canCallTrainer.equals("1") can throw NullPointerException.
     */
    @SerializedName("CanCallTrainer")
    public String canCallTrainer = "0";
    /**
     * Bound to "CanCreateWorkoutPlan"; no default, so null when the key is absent.
     */
    @SerializedName("CanCreateWorkoutPlan")
    public String canCReateWoPlan;
    @SerializedName("CanChat")
    public String canChat = "0";
    @SerializedName("CanChatTrainer")
    public String canChatTrainer = "0";
    /**
     * Some fields start with a capital letter (this one, CanViewPhysioForm, IsNewCustomer,
     * IsCustomFormAvailable, IsOnlineTrainingApp, IsPlansAvailable); the annotation fixes the key,
     * so that spelling only affects Java code.
     */
    @SerializedName("CanTrackDirectly")
    public String CanTrackDirectly;
    @SerializedName("CanUploadVideo")
    public String canUploadVideo = "0";
    @SerializedName("CanViewPhysioForm")
    public String CanViewPhysioForm = "0";
    @SerializedName("CanWhatsAppTrainer")
    public String canWhatsAppTrainer = "0";
    @SerializedName("ChatId")
    public String chatId;
    /**
     * Key "CanViewPARQForm" fills viewParqForm, read through getViewParqForm.
     */
    @SerializedName("CanViewPARQForm")
    public String viewParqForm = "0";
    @SerializedName("CourseHomePage")
    public String courseHomePage = "";
    /**
     * One of two keys written in upper case with underscores, together with "IS_PAYMENT_ENABLED";
     * the spelling must match the response exactly.
     */
    @SerializedName("DROPBOX_ACCESS_TOKEN")
    public String dropBoxAccessToken = "";
    /**
     * Links are stored as plain strings; no URL format is checked here.
     */
    @SerializedName("FitnessCenterPrivacyTermsURL")
    public String fitnessCenterPrivacyTermsURL = "";
    @SerializedName("FitnessCenterTermsUserURL")
    public String fitnessCenterTermsUserURL = "";
    @SerializedName("IsNewCustomer")
    public String IsNewCustomer;
    @SerializedName("IsExpired")
    public String isExpired = "";
    /**
     * Lower-case key: a response sending "IsAccepted" would not bind, and the field would keep its
     * initial value.
     */
    @SerializedName("isAccepted")
    public String isAccepted = "";
    /**
     * Both e-commerce switches keep "1" when the response omits them.
     */
    @SerializedName("IsAllowedEcommerce")
    public String isAllowedEcommerce = "1";
    @SerializedName("IsAllowedEcommerceCashPayment")
    public String isAllowedEcommerceCashPayment = "1";
    @SerializedName("IsAutoCheckInAllowed")
    public String isAutoCheckInAllowed = "0";
    @SerializedName("IsCardioAllowed")
    public String isCardioAllowed = "1";
    /**
     * Lower-case key and no default, so null unless the response sends "isCenterActive".
     */
    @SerializedName("isCenterActive")
    public String isCenterActive;
    /**
     * Key "IsCommunityFeatureAllowed" fills isCommunityAllowed.
     */
    @SerializedName("IsCommunityFeatureAllowed")
    public String isCommunityAllowed = "0";
    @SerializedName("IsCustomFormAvailable")
    public String IsCustomFormAvailable = "0";
    @SerializedName("isCustomerBlocked")
    public String isCustomerBlocked;
    @SerializedName("IsDietPlanAllowed")
    public String isDietPlanAllowed = "1";
    @SerializedName("IsOnlineSubscribed")
    public String isOnlineSubscribed = "";
    @SerializedName("IsOnlineTrainingApp")
    public String IsOnlineTrainingApp = "";
    /**
     * Bound to "IS_PAYMENT_ENABLED", whereas SubscriptionSummaryDO binds its own isPaymentEnabled
     * to "IsPaymentEnabled"; the two are separate fields in separate objects that both start at
     * "1".
     */
    @SerializedName("IS_PAYMENT_ENABLED")
    public String isPaymentEnabled = "1";
    @SerializedName("IsPersonalized")
    public String isPersonalized;
    @SerializedName("IsPlansAvailable")
    public String IsPlansAvailable;
    @SerializedName("IsPRAllowed")
    public String isPRAllowed = "1";
    @SerializedName("IsPTTabAllowed")
    public String isPTTabAllowed = "1";
    @SerializedName("IsQRTabAllowed")
    public String isQRTabAllowed = "1";
    /**
     * No default: null when the key is missing, unlike the "1" defaults on the permission switches
     * around it.
     */
    @SerializedName("IsSubscribed")
    public String isSubscribed;
    @SerializedName("IsWeightTrainingAllowed")
    public String isWeightTrainingAllowed = "1";
    @SerializedName("IsWOPlanAllowed")
    public String isWOPlanAllowed = "1";
    @SerializedName("isYDmembership")
    public String isYDmembership;
    @SerializedName("IsYoga")
    public String isYoga = "1";
    @SerializedName("MultiGym")
    public String multiGym = "";
    /**
     * Key "CategoryId" fills otCategoryId, and "TrainerId" below fills otTrainerId;
     * SubscriptionSummaryDO reads the same key names into its own fields.
     */
    @SerializedName("CategoryId")
    public String otCategoryId;
    @SerializedName("TrainerId")
    public String otTrainerId;
    @SerializedName("RestrictScreenshot")
    public String restrictScreenshot = "0";
    /**
     * Key "IsClassesAllowed" fills showClasses; with no default it is null when absent, while the
     * other show switches start at "0" or "1".
     */
    @SerializedName("IsClassesAllowed")
    public String showClasses;
    @SerializedName("ShowExerciseVolumeGraph")
    public String showExerciseVolumeGraph = "1";
    @SerializedName("TermsMessage")
    public String termsMessage = "";
    /**
     * Lower-case key "willSubscriptionExpire"; no default.
     */
    @SerializedName("willSubscriptionExpire")
    public String willSubscriptionExpire;
    @SerializedName("YDLTermsURL")
    public String yDLTermsURL = "";
    /**
     * The show switches start differently: batch info, my activities and assessment at "0",
     * appointment, water intake, workshop and exercise volume graph at "1".
     */
    @SerializedName("ShowBatchInfo")
    public String showBatchInfo = "0";
    @SerializedName("ShowAppointment")
    public String showAppointment = "1";
    @SerializedName("ShowWaterIntake")
    public String showWaterIntake = "1";
    @SerializedName("ShowMyActivities")
    public String showMyActivities = "0";
    @SerializedName("ShowWorkshop")
    public String showWorkshop = "1";
    @SerializedName("ShowAssessment")
    public String showAssessment = "0";

    /**
     * Getters return the stored string unchanged, which may be a default, whatever the response
     * sent, or null; none converts it to a boolean.
     */
    public String getAllowCourses() {
        return allowCourses;
    }

    public String getAllowOffers() {
        return allowOffers;
    }

    public String getAllowRecipes() {
        return allowRecipes;
    }

    public String getAllowTraffic() {
        return allowTraffic;
    }

    public String getBlockedMsg() {
        return blockedMsg;
    }

    /**
     * Getter and setter follow the field spelling canCReateWoPlan, not the key, so renaming them
     * changes the Java API but not the JSON mapping.
     */
    public String getCanCReateWoPlan() {
        return canCReateWoPlan;
    }

    public String getCanCallTrainer() {
        return canCallTrainer;
    }

    public String getCanChat() {
        return canChat;
    }

    public String getCanChatTrainer() {
        return canChatTrainer;
    }

    /**
     * Returns the capitalised field CanTrackDirectly, which has no default and is null when
     * absent.
     */
    public String getCanTrackDirectly() {
        return CanTrackDirectly;
    }

    public String getCanUploadVideo() {
        return canUploadVideo;
    }

    public String getCanViewPhysioForm() {
        return CanViewPhysioForm;
    }

    public String getCanWhatsAppTrainer() {
        return canWhatsAppTrainer;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCourseHomePage() {
        return courseHomePage;
    }

    public String getDropBoxAccessToken() {
        return dropBoxAccessToken;
    }

    public String getFitnessCenterPrivacyTermsURL() {
        return fitnessCenterPrivacyTermsURL;
    }

    public String getFitnessCenterTermsUserURL() {
        return fitnessCenterTermsUserURL;
    }

    /**
     * Returns "" when the response omitted "isAccepted", or null when it sent an explicit null.
     */
    public String getIsAccepted() {
        return isAccepted;
    }

    public String getIsAllowedEcommerce() {
        return isAllowedEcommerce;
    }

    public String getIsAllowedEcommerceCashPayment() {
        return isAllowedEcommerceCashPayment;
    }

    public String getIsAutoCheckInAllowed() {
        return isAutoCheckInAllowed;
    }

    public String getIsCardioAllowed() {
        return isCardioAllowed;
    }

    public String getIsCenterActive() {
        return isCenterActive;
    }

    public String getIsCommunityAllowed() {
        return isCommunityAllowed;
    }

    public String getIsCustomFormAvailable() {
        return IsCustomFormAvailable;
    }

    public String getIsCustomerBlocked() {
        return isCustomerBlocked;
    }

    public String getIsDietPlanAllowed() {
        return isDietPlanAllowed;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public String getIsNewCustomer() {
        return IsNewCustomer;
    }

    public String getIsOnlineSubscribed() {
        return isOnlineSubscribed;
    }

    public String getIsOnlineTrainingApp() {
        return IsOnlineTrainingApp;
    }

    public String getIsPRAllowed() {
        return isPRAllowed;
    }

    public String getIsPTTabAllowed() {
        return isPTTabAllowed;
    }

    /**
     * Reads only this object's "IS_PAYMENT_ENABLED" value, not the one held on a
     * SubscriptionSummaryDO.
     */
    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public String getIsPlansAvailable() {
        return IsPlansAvailable;
    }

    public String getIsQRTabAllowed() {
        return isQRTabAllowed;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public String getIsWOPlanAllowed() {
        return isWOPlanAllowed;
    }

    public String getIsWeightTrainingAllowed() {
        return isWeightTrainingAllowed;
    }

    public String getIsYDmembership() {
        return isYDmembership;
    }

    public String getIsYoga() {
        return isYoga;
    }

    public String getMultiGym() {
        return multiGym;
    }

    public String getOtCategoryId() {
        return otCategoryId;
    }

    public String getOtTrainerId() {
        return otTrainerId;
    }

    public String getRestrictScreenshot() {
        return restrictScreenshot;
    }

    public String getShowAppointment() {
        return showAppointment;
    }

    public String getShowAssessment() {
        return showAssessment;
    }

    public String getShowBatchInfo() {
        return showBatchInfo;
    }

    public String getShowClasses() {
        return showClasses;
    }

    public String getShowExerciseVolumeGraph() {
        return showExerciseVolumeGraph;
    }

    public String getShowMyActivities() {
        return showMyActivities;
    }

    public String getShowWaterIntake() {
        return showWaterIntake;
    }

    public String getShowWorkshop() {
        return showWorkshop;
    }

    public String getTermsMessage() {
        return termsMessage;
    }

    public String getViewParqForm() {
        return viewParqForm;
    }

    public String getWillSubscriptionExpire() {
        return willSubscriptionExpire;
    }

    /**
     * The getter keeps the field's lower-case first letter after "get".
     */
    public String getyDLTermsURL() {
        return yDLTermsURL;
    }

    /**
     * Setters assign directly with no validation; a call made after parsing replaces the value
     * Gson read from the response.
     */
    public void setAllowCourses(String allowCourses) {
        this.allowCourses = allowCourses;
    }

    public void setAllowOffers(String allowOffers) {
        this.allowOffers = allowOffers;
    }

    public void setAllowRecipes(String allowRecipes) {
        this.allowRecipes = allowRecipes;
    }

    public void setAllowTraffic(String allowTraffic) {
        this.allowTraffic = allowTraffic;
    }

    public void setBlockedMsg(String blockedMsg) {
        this.blockedMsg = blockedMsg;
    }

    public void setCanCReateWoPlan(String canCReateWoPlan) {
        this.canCReateWoPlan = canCReateWoPlan;
    }

    public void setCanCallTrainer(String canCallTrainer) {
        this.canCallTrainer = canCallTrainer;
    }

    public void setCanChat(String canChat) {
        this.canChat = canChat;
    }

    public void setCanChatTrainer(String canChatTrainer) {
        this.canChatTrainer = canChatTrainer;
    }

    public void setCanTrackDirectly(String CanTrackDirectly) {
        this.CanTrackDirectly = CanTrackDirectly;
    }

    public void setCanUploadVideo(String canUploadVideo) {
        this.canUploadVideo = canUploadVideo;
    }

    public void setCanViewPhysioForm(String CanViewPhysioForm) {
        this.CanViewPhysioForm = CanViewPhysioForm;
    }

    public void setCanWhatsAppTrainer(String canWhatsAppTrainer) {
        this.canWhatsAppTrainer = canWhatsAppTrainer;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCourseHomePage(String courseHomePage) {
        this.courseHomePage = courseHomePage;
    }

    /**
     * Stores the given string as is, with no check of its content.
     */
    public void setDropBoxAccessToken(String dropBoxAccessToken) {
        this.dropBoxAccessToken = dropBoxAccessToken;
    }

    public void setFitnessCenterPrivacyTermsURL(String fitnessCenterPrivacyTermsURL) {
        this.fitnessCenterPrivacyTermsURL = fitnessCenterPrivacyTermsURL;
    }

    public void setFitnessCenterTermsUserURL(String fitnessCenterTermsUserURL) {
        this.fitnessCenterTermsUserURL = fitnessCenterTermsUserURL;
    }

    public void setIsAccepted(String isAccepted) {
        this.isAccepted = isAccepted;
    }

    public void setIsAllowedEcommerce(String isAllowedEcommerce) {
        this.isAllowedEcommerce = isAllowedEcommerce;
    }

    public void setIsAllowedEcommerceCashPayment(String isAllowedEcommerceCashPayment) {
        this.isAllowedEcommerceCashPayment = isAllowedEcommerceCashPayment;
    }

    public void setIsAutoCheckInAllowed(String isAutoCheckInAllowed) {
        this.isAutoCheckInAllowed = isAutoCheckInAllowed;
    }

    public void setIsCardioAllowed(String isCardioAllowed) {
        this.isCardioAllowed = isCardioAllowed;
    }

    public void setIsCenterActive(String isCenterActive) {
        this.isCenterActive = isCenterActive;
    }

    public void setIsCommunityAllowed(String isCommunityAllowed) {
        this.isCommunityAllowed = isCommunityAllowed;
    }

    public void setIsCustomFormAvailable(String IsCustomFormAvailable) {
        this.IsCustomFormAvailable = IsCustomFormAvailable;
    }

    public void setIsCustomerBlocked(String isCustomerBlocked) {
        this.isCustomerBlocked = isCustomerBlocked;
    }

    public void setIsDietPlanAllowed(String isDietPlanAllowed) {
        this.isDietPlanAllowed = isDietPlanAllowed;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsNewCustomer(String IsNewCustomer) {
        this.IsNewCustomer = IsNewCustomer;
    }

    public void setIsOnlineSubscribed(String isOnlineSubscribed) {
        this.isOnlineSubscribed = isOnlineSubscribed;
    }

    public void setIsOnlineTrainingApp(String IsOnlineTrainingApp) {
        this.IsOnlineTrainingApp = IsOnlineTrainingApp;
    }

    public void setIsPRAllowed(String isPRAllowed) {
        this.isPRAllowed = isPRAllowed;
    }

    public void setIsPTTabAllowed(String isPTTabAllowed) {
        this.isPTTabAllowed = isPTTabAllowed;
    }

    /**
     * Changes only this object's field; SubscriptionSummaryDO keeps its own isPaymentEnabled.
     */
    public void setIsPaymentEnabled(String isPaymentEnabled) {
        this.isPaymentEnabled = isPaymentEnabled;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setIsPlansAvailable(String IsPlansAvailable) {
        this.IsPlansAvailable = IsPlansAvailable;
    }

    public void setIsQRTabAllowed(String isQRTabAllowed) {
        this.isQRTabAllowed = isQRTabAllowed;
    }

    /**
     * Accepts any string, including null; it does not restore the missing-key state, since this
     * field had no default to begin with.
     */
    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsWOPlanAllowed(String isWOPlanAllowed) {
        this.isWOPlanAllowed = isWOPlanAllowed;
    }

    public void setIsWeightTrainingAllowed(String isWeightTrainingAllowed) {
        this.isWeightTrainingAllowed = isWeightTrainingAllowed;
    }

    public void setIsYDmembership(String isYDmembership) {
        this.isYDmembership = isYDmembership;
    }

    public void setIsYoga(String isYoga) {
        this.isYoga = isYoga;
    }

    public void setMultiGym(String multiGym) {
        this.multiGym = multiGym;
    }

    public void setOtCategoryId(String otCategoryId) {
        this.otCategoryId = otCategoryId;
    }

    public void setOtTrainerId(String otTrainerId) {
        this.otTrainerId = otTrainerId;
    }

    public void setRestrictScreenshot(String restrictScreenshot) {
        this.restrictScreenshot = restrictScreenshot;
    }

    public void setShowAppointment(String showAppointment) {
        this.showAppointment = showAppointment;
    }

    public void setShowAssessment(String showAssessment) {
        this.showAssessment = showAssessment;
    }

    public void setShowBatchInfo(String showBatchInfo) {
        this.showBatchInfo = showBatchInfo;
    }

    public void setShowClasses(String showClasses) {
        this.showClasses = showClasses;
    }

    public void setShowExerciseVolumeGraph(String showExerciseVolumeGraph) {
        this.showExerciseVolumeGraph = showExerciseVolumeGraph;
    }

    public void setShowMyActivities(String showMyActivities) {
        this.showMyActivities = showMyActivities;
    }

    public void setShowWaterIntake(String showWaterIntake) {
        this.showWaterIntake = showWaterIntake;
    }

    public void setShowWorkshop(String showWorkshop) {
        this.showWorkshop = showWorkshop;
    }

    public void setTermsMessage(String termsMessage) {
        this.termsMessage = termsMessage;
    }

    public void setViewParqForm(String viewParqForm) {
        this.viewParqForm = viewParqForm;
    }

    public void setWillSubscriptionExpire(String willSubscriptionExpire) {
        this.willSubscriptionExpire = willSubscriptionExpire;
    }

    /**
     * Stores the link text unchanged; nothing checks that it is a well-formed URL.
     */
    public void setyDLTermsURL(String yDLTermsURL) {
        this.yDLTermsURL = yDLTermsURL;
    }
}
