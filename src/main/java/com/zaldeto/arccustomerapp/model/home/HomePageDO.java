/*
 * Holds one JSON object decoded by Gson. Each field is bound to a key through @SerializedName, so
 * the Java name and the wire name can differ: for example, key "PaidCourseList" fills pcourses.
 * There is no logic. Each method reads or writes exactly one field, and the fields are public, so
 * code that skips the accessors gets the same effect. Nested values come either from types shown
 * in this package (LiveSessionDO) or from the inner classes at the bottom, which Gson fills from
 * the matching sub-objects. A missing key leaves its field at the initializer, so some lists start
 * empty and others start null.
 */
package com.zaldeto.arccustomerapp.model.home;

import com.zaldeto.arccustomerapp.model.classes.ClassList;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.OfferDO;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit public no-arg constructor lets Gson build an instance through it and run every
 * field initializer before it copies JSON values in. A key missing from the payload therefore
 * keeps the default written here.
 */
public class HomePageDO {
    /**
     * Starts null, unlike the Notifications and ClassList lists below, so readers must null-check
     * when the response omits "StarTrainer". starTrainers and allTrainerDOS share the element type
     * LiveTrainerDO but are filled from different keys.
     */
    @SerializedName("StarTrainer")
    public List<LiveTrainerDO> starTrainers = null;
    @SerializedName("AllTrainers")
    public List<LiveTrainerDO> allTrainerDOS = null;
    /**
     * The count is kept as a String and is "0" when the key is absent, so a caller that parses it
     * gets 0 instead of hitting a null.
     */
    @SerializedName("UnReadNotifications")
    public String UnReadNotifications = "0";
    /**
     * The field has the same name as its element type. Java keeps field and type names in separate
     * spaces, so inside this class the bare word Notifications in an expression means this list.
     * It starts as an empty ArrayList, so iteration works when the key is missing.
     */
    @SerializedName("Notifications")
    public List<Notifications> Notifications = new ArrayList<>();
    /**
     * Same element type as Notifications but filled from the separate "ActionItems" key. It is
     * also empty rather than null when absent.
     */
    @SerializedName("ActionItems")
    public List<Notifications> actionItems = new ArrayList<>();
    @SerializedName("ClassList")
    public List<ClassList> classes = new ArrayList<>();
    /**
     * workshop, courses and pcourses all hold CourseList and differ only by source key
     * ("WorkShop", "CourseList", "PaidCourseList"). All three default to empty lists.
     */
    @SerializedName("WorkShop")
    public List<CourseList> workshop = new ArrayList<>();
    @SerializedName("CourseList")
    public List<CourseList> courses = new ArrayList<>();
    @SerializedName("PaidCourseList")
    public List<CourseList> pcourses = new ArrayList<>();
    @SerializedName("NotifIndicator")
    public List<String> notifIndicators = new ArrayList<>();
    /**
     * The nested objects from here through batchInfo have no initializer, so each is null whenever
     * its key is absent.
     */
    @SerializedName("User")
    public UserObject userObj;
    @SerializedName("Community")
    public HomeCommunityDO community;
    @SerializedName("LastSessionDetails")
    public LastSessionDetailsObject lastSessionDetailsObject;
    @SerializedName("ExtraNotifications")
    public ExtraNotifications extraNotifications;
    @SerializedName("Offer")
    public OfferDO offer;
    @SerializedName("BatchInfo")
    public BatchInfoDO batchInfo;
    /**
     * A flag kept as text with no default, so it can be null. Several flags further down instead
     * default to "0" or "1".
     */
    @SerializedName("isFCOpen")
    public String isFCOpen;
    @SerializedName("TransformationsImage")
    public String transformationsImage = "";
    @SerializedName("ActivitiesImage")
    public String activitiesImage = "";
    /**
     * Has no initializer, so unlike the lists above it is null when "LiveSessions" is absent. Each
     * element is a LiveSessionDO.
     */
    @SerializedName("LiveSessions")
    public List<LiveSessionDO> liveSessions;
    /**
     * The radius arrives as text and defaults to "25" when the key is missing. Any numeric use
     * needs parsing by the caller.
     */
    @SerializedName("AutoCheckInRadius")
    public String autoCheckinRadius = "25";
    @SerializedName("ShowScanQR")
    public String showScanQR;
    /**
     * Read from the top-level "TotalCheckins" key. UserObject.checkins binds the same key name
     * inside the "User" sub-object, so the two values are independent and can differ.
     */
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    /**
     * checkInTime and checkinTimeFormated come from two separate keys. This class does no
     * conversion between them.
     */
    @SerializedName("CheckinTime")
    public String checkInTime;
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;
    @SerializedName("CheckedInId")
    public String checkedInId;
    @SerializedName("CustomerProfileId")
    public String customerProfileId;
    @SerializedName("isCheckedIn")
    public String isCheckedIn;
    @SerializedName("Notification")
    public String notification;
    @SerializedName("SubscriptionAboutToExpire")
    public String subscriptionAbtToExpire;
    /**
     * Defaults to "1", like isChildFormFilled and appVersion, while upsellPT, showServiceAlert and
     * several other flags default to "0". Each flag's absent-key value must be checked on its own.
     */
    @SerializedName("ShowToolTip")
    public String showToolTip = "1";
    @SerializedName("CustomerProfileMeterMsg")
    public String profileMeterMsg;
    /**
     * The percentage arrives as a String with no default, so it can be null, and nothing here
     * checks its range.
     */
    @SerializedName("CustomerProfileMeterPercentage")
    public String profileMeterPercent;
    @SerializedName("isPersonalized")
    public String isPersonalized;
    @SerializedName("AppVersion")
    public String appVersion = "1";
    /**
     * sponsoredFeed and secondaryBanners both hold BlogsDO and both start null.
     */
    @SerializedName("Sponsored")
    public List<BlogsDO> sponsoredFeed = null;
    @SerializedName("FitnessCenterName")
    public String fcName = "";
    @SerializedName("ReopenTime")
    public String reopenTime = "";
    @SerializedName("UpsellPT")
    public String upsellPT = "0";
    /**
     * totalWorkoutTime and stepsTarget hold numbers as text and default to "0", so
     * Integer.parseInt succeeds on them when the key is absent. waterConsumedToday below defaults
     * to "" instead, and Integer.parseInt("") throws NumberFormatException.
     */
    @SerializedName("TotalWorkoutTime")
    public String totalWorkoutTime = "0";
    @SerializedName("ShowBtnTransformation")
    public String showBtnTransformation = "0";
    @SerializedName("StepsTarget")
    public String stepsTarget = "0";
    @SerializedName("ShowServiceAlert")
    public String showServiceAlert = "0";
    @SerializedName("IsOnlineSubscribed")
    public String isOnlineSubscribed = "0";
    /**
     * Defaults to an empty string rather than "0", so when the key is missing a test against "0"
     * and a test for emptiness give different answers.
     */
    @SerializedName("CanJoinBatch")
    public String canJoinBatch = "";
    @SerializedName("IsChildFormFilled")
    public String isChildFormFilled = "1";
    @SerializedName("AfterCheckinMsg")
    public String afterCheckinMsg = "";
    @SerializedName("CheckinMsgColorCode")
    public String checkinMsgColorCode = "";
    @SerializedName("WaterConsumedToday")
    public String waterConsumedToday = "";
    @SerializedName("ReferTitle")
    public String referTitle = "";
    @SerializedName("ReferDesc")
    public String referDesc = "";
    @SerializedName("ReferMsg")
    public String referMsg = "";
    @SerializedName("EcommerceImg")
    public String ecommerceImg = "";
    @SerializedName("AssessmentImage")
    public String assessmentImage = "";
    /**
     * The field name begins with a capital letter, so its setter assigns it without this. while
     * the accessor pair keeps the usual getAssessmentBodyPartId form.
     */
    @SerializedName("AssessmentBodyPartId")
    public String AssessmentBodyPartId = "";
    /**
     * This field and every field after it starts null, so callers must check before iterating or
     * dereferencing.
     */
    @SerializedName("DailyCheckList")
    public List<DailyCheckList> dailyCheckList = null;
    @SerializedName("BatchInfoList")
    public List<BatchList> batchListInfo = null;
    /**
     * memberList and HomeCommunityDO.members share the element type
     * CommunityClientListDO.AllClient but are filled from different keys at different nesting
     * levels.
     */
    @SerializedName("MemberList")
    public List<CommunityClientListDO.AllClient> memberList = null;
    @SerializedName("Transformation")
    public List<FCClientDO> transformation = null;
    @SerializedName("Campaign")
    public CampaignDO campaign = null;
    @SerializedName("RecipesList")
    public List<DietList> recipes = null;
    @SerializedName("SecondaryBanners")
    public List<BlogsDO> secondaryBanners = null;
    @SerializedName("Challenges")
    public List<Challenge> challenges = null;

    /**
     * Like every getter here, it returns the stored reference itself, so adding to or clearing the
     * returned list changes this object.
     */
    public List<Notifications> getActionItems() {
        return actionItems;
    }

    /**
     * Stores the given reference as is. Passing null replaces the empty default, and later readers
     * then see null.
     */
    public void setActionItems(List<Notifications> actionItems) {
        this.actionItems = actionItems;
    }

    public String getActivitiesImage() {
        return activitiesImage;
    }

    public void setActivitiesImage(String activitiesImage) {
        this.activitiesImage = activitiesImage;
    }

    public String getAfterCheckinMsg() {
        return afterCheckinMsg;
    }

    public void setAfterCheckinMsg(String afterCheckinMsg) {
        this.afterCheckinMsg = afterCheckinMsg;
    }

    public List<LiveTrainerDO> getAllTrainerDOS() {
        return allTrainerDOS;
    }

    public void setAllTrainerDOS(List<LiveTrainerDO> allTrainerDOS) {
        this.allTrainerDOS = allTrainerDOS;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAssessmentBodyPartId() {
        return AssessmentBodyPartId;
    }

    public void setAssessmentBodyPartId(String assessmentBodyPartId) {
        AssessmentBodyPartId = assessmentBodyPartId;
    }

    public String getAssessmentImage() {
        return assessmentImage;
    }

    public void setAssessmentImage(String assessmentImage) {
        this.assessmentImage = assessmentImage;
    }

    public String getAutoCheckinRadius() {
        return autoCheckinRadius;
    }

    public void setAutoCheckinRadius(String autoCheckinRadius) {
        this.autoCheckinRadius = autoCheckinRadius;
    }

    public BatchInfoDO getBatchInfo() {
        return batchInfo;
    }

    public void setBatchInfo(BatchInfoDO batchInfo) {
        this.batchInfo = batchInfo;
    }

    public List<BatchList> getBatchListInfo() {
        return batchListInfo;
    }

    public void setBatchListInfo(List<BatchList> batchListInfo) {
        this.batchListInfo = batchListInfo;
    }

    public CampaignDO getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignDO campaign) {
        this.campaign = campaign;
    }

    public String getCanJoinBatch() {
        return canJoinBatch;
    }

    public void setCanJoinBatch(String canJoinBatch) {
        this.canJoinBatch = canJoinBatch;
    }

    public List<Challenge> getChallenges() {
        return challenges;
    }

    public void setChallenges(List<Challenge> challenges) {
        this.challenges = challenges;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public String getCheckinMsgColorCode() {
        return checkinMsgColorCode;
    }

    public void setCheckinMsgColorCode(String checkinMsgColorCode) {
        this.checkinMsgColorCode = checkinMsgColorCode;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public List<ClassList> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassList> classes) {
        this.classes = classes;
    }

    /**
     * Returns null when "Community" was absent, since the field has no initializer.
     */
    public HomeCommunityDO getCommunity() {
        return community;
    }

    public void setCommunity(HomeCommunityDO community) {
        this.community = community;
    }

    public List<CourseList> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseList> courses) {
        this.courses = courses;
    }

    public String getCustomerProfileId() {
        return customerProfileId;
    }

    public void setCustomerProfileId(String customerProfileId) {
        this.customerProfileId = customerProfileId;
    }

    public List<DailyCheckList> getDailyCheckList() {
        return dailyCheckList;
    }

    public void setDailyCheckList(List<DailyCheckList> dailyCheckList) {
        this.dailyCheckList = dailyCheckList;
    }

    public String getEcommerceImg() {
        return ecommerceImg;
    }

    public void setEcommerceImg(String ecommerceImg) {
        this.ecommerceImg = ecommerceImg;
    }

    public ExtraNotifications getExtraNotifications() {
        return extraNotifications;
    }

    public void setExtraNotifications(ExtraNotifications extraNotifications) {
        this.extraNotifications = extraNotifications;
    }

    public String getFcName() {
        return fcName;
    }

    public void setFcName(String fcName) {
        this.fcName = fcName;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getIsChildFormFilled() {
        return isChildFormFilled;
    }

    public void setIsChildFormFilled(String isChildFormFilled) {
        this.isChildFormFilled = isChildFormFilled;
    }

    public String getIsFCOpen() {
        return isFCOpen;
    }

    public void setIsFCOpen(String isFCOpen) {
        this.isFCOpen = isFCOpen;
    }

    public String getIsOnlineSubscribed() {
        return isOnlineSubscribed;
    }

    public void setIsOnlineSubscribed(String isOnlineSubscribed) {
        this.isOnlineSubscribed = isOnlineSubscribed;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public LastSessionDetailsObject getLastSessionDetailsObject() {
        return lastSessionDetailsObject;
    }

    public void setLastSessionDetailsObject(LastSessionDetailsObject lastSessionDetailsObject) {
        this.lastSessionDetailsObject = lastSessionDetailsObject;
    }

    /**
     * Can return null, so check before calling size() or iterating.
     */
    public List<LiveSessionDO> getLiveSessions() {
        return liveSessions;
    }

    public void setLiveSessions(List<LiveSessionDO> liveSessions) {
        this.liveSessions = liveSessions;
    }

    /**
     * Can return null when "MemberList" was absent.
     */
    public List<CommunityClientListDO.AllClient> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CommunityClientListDO.AllClient> memberList) {
        this.memberList = memberList;
    }

    public List<String> getNotifIndicators() {
        return notifIndicators;
    }

    public void setNotifIndicators(List<String> notifIndicators) {
        this.notifIndicators = notifIndicators;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public List<Notifications> getNotifications() {
        return Notifications;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment targets the field
     * without this.
     */
    public void setNotifications(List<Notifications> notifications) {
        Notifications = notifications;
    }

    public OfferDO getOffer() {
        return offer;
    }

    public void setOffer(OfferDO offer) {
        this.offer = offer;
    }

    public List<CourseList> getPcourses() {
        return pcourses;
    }

    public void setPcourses(List<CourseList> pcourses) {
        this.pcourses = pcourses;
    }

    public String getProfileMeterMsg() {
        return profileMeterMsg;
    }

    public void setProfileMeterMsg(String profileMeterMsg) {
        this.profileMeterMsg = profileMeterMsg;
    }

    public String getProfileMeterPercent() {
        return profileMeterPercent;
    }

    public void setProfileMeterPercent(String profileMeterPercent) {
        this.profileMeterPercent = profileMeterPercent;
    }

    public List<DietList> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<DietList> recipes) {
        this.recipes = recipes;
    }

    public String getReferDesc() {
        return referDesc;
    }

    public void setReferDesc(String referDesc) {
        this.referDesc = referDesc;
    }

    public String getReferMsg() {
        return referMsg;
    }

    public void setReferMsg(String referMsg) {
        this.referMsg = referMsg;
    }

    public String getReferTitle() {
        return referTitle;
    }

    public void setReferTitle(String referTitle) {
        this.referTitle = referTitle;
    }

    public String getReopenTime() {
        return reopenTime;
    }

    public void setReopenTime(String reopenTime) {
        this.reopenTime = reopenTime;
    }

    public List<BlogsDO> getSecondaryBanners() {
        return secondaryBanners;
    }

    public void setSecondaryBanners(List<BlogsDO> secondaryBanners) {
        this.secondaryBanners = secondaryBanners;
    }

    public String getShowBtnTransformation() {
        return showBtnTransformation;
    }

    public void setShowBtnTransformation(String showBtnTransformation) {
        this.showBtnTransformation = showBtnTransformation;
    }

    public String getShowScanQR() {
        return showScanQR;
    }

    public void setShowScanQR(String showScanQR) {
        this.showScanQR = showScanQR;
    }

    public String getShowServiceAlert() {
        return showServiceAlert;
    }

    public void setShowServiceAlert(String showServiceAlert) {
        this.showServiceAlert = showServiceAlert;
    }

    public String getShowToolTip() {
        return showToolTip;
    }

    public void setShowToolTip(String showToolTip) {
        this.showToolTip = showToolTip;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }

    /**
     * Can return null, since starTrainers has no list default.
     */
    public List<LiveTrainerDO> getStarTrainers() {
        return starTrainers;
    }

    public void setStarTrainers(List<LiveTrainerDO> starTrainers) {
        this.starTrainers = starTrainers;
    }

    public String getStepsTarget() {
        return stepsTarget;
    }

    public void setStepsTarget(String stepsTarget) {
        this.stepsTarget = stepsTarget;
    }

    public String getSubscriptionAbtToExpire() {
        return subscriptionAbtToExpire;
    }

    public void setSubscriptionAbtToExpire(String subscriptionAbtToExpire) {
        this.subscriptionAbtToExpire = subscriptionAbtToExpire;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public String getTotalWorkoutTime() {
        return totalWorkoutTime;
    }

    public void setTotalWorkoutTime(String totalWorkoutTime) {
        this.totalWorkoutTime = totalWorkoutTime;
    }

    public List<FCClientDO> getTransformation() {
        return transformation;
    }

    public void setTransformation(List<FCClientDO> transformation) {
        this.transformation = transformation;
    }

    public String getTransformationsImage() {
        return transformationsImage;
    }

    public void setTransformationsImage(String transformationsImage) {
        this.transformationsImage = transformationsImage;
    }

    public String getUnReadNotifications() {
        return UnReadNotifications;
    }

    /**
     * Same pattern: the capitalised field is set without this. because the lower-case parameter
     * does not hide it.
     */
    public void setUnReadNotifications(String unReadNotifications) {
        UnReadNotifications = unReadNotifications;
    }

    public String getUpsellPT() {
        return upsellPT;
    }

    public void setUpsellPT(String upsellPT) {
        this.upsellPT = upsellPT;
    }

    /**
     * Returns null when "User" was absent.
     */
    public UserObject getUserObj() {
        return userObj;
    }

    public void setUserObj(UserObject userObj) {
        this.userObj = userObj;
    }

    public String getWaterConsumedToday() {
        return waterConsumedToday;
    }

    public void setWaterConsumedToday(String waterConsumedToday) {
        this.waterConsumedToday = waterConsumedToday;
    }

    public List<CourseList> getWorkshop() {
        return workshop;
    }

    public void setWorkshop(List<CourseList> workshop) {
        this.workshop = workshop;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing HomePageDO, and
     * code outside this class must create one as outer.new HomeCommunityDO(). Gson fills it from
     * the "Community" sub-object. bgImg and link are declared with empty-string initializers.
     */
    public class HomeCommunityDO {
        @SerializedName("CommunityImage")
        public String bgImg = "";
        @SerializedName("Link")
        public String link = "";
        /**
         * Declared null, so getMembers() can return null and callers must check it.
         */
        @SerializedName("Members")
        public List<CommunityClientListDO.AllClient> members = null;

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<CommunityClientListDO.AllClient> getMembers() {
            return members;
        }

        public void setMembers(List<CommunityClientListDO.AllClient> members) {
            this.members = members;
        }
    }

    /**
     * Filled from the "User" sub-object. checkins, goal and weight are text, and thisWeekActivity
     * is a list of strings declared null.
     */
    public class UserObject {
        @SerializedName("TotalCheckins")
        public String checkins;
        @SerializedName("CustomerGoal")
        public String goal;
        /**
         * Kept as text from the "CustomerWeightKg" key. Nothing here parses or validates it.
         */
        @SerializedName("CustomerWeightKg")
        public String weight;
        @SerializedName("ThisWeekActivity")
        public List<String> thisWeekActivity = null;

        public String getCheckins() {
            return checkins;
        }

        public void setCheckins(String checkins) {
            this.checkins = checkins;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        /**
         * Returns the live list reference, which can be null.
         */
        public List<String> getThisWeekActivity() {
            return thisWeekActivity;
        }

        public void setThisWeekActivity(List<String> thisWeekActivity) {
            this.thisWeekActivity = thisWeekActivity;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Filled from "LastSessionDetails". All four fields are text with empty-string initializers,
     * and date is not parsed here.
     */
    public class LastSessionDetailsObject {
        @SerializedName("Session")
        public String session = "";
        @SerializedName("Date")
        public String date = "";
        @SerializedName("BodypartId")
        public String bodypartId = "";
        @SerializedName("Bodypart")
        public String bodypart = "";

        public String getBodypart() {
            return bodypart;
        }

        public void setBodypart(String bodypart) {
            this.bodypart = bodypart;
        }

        public String getBodypartId() {
            return bodypartId;
        }

        public void setBodypartId(String bodypartId) {
            this.bodypartId = bodypartId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSession() {
            return session;
        }

        public void setSession(String session) {
            this.session = session;
        }
    }

    public class ExtraNotifications {
        /**
         * Gson reads this field from either "NotificatioText" or "NotificationText", and when
         * serialising it writes the value key "NotificatioText".
         */
        @SerializedName(alternate = "NotificationText", value = "NotificatioText")
        public String notifTxt;
        @SerializedName("ColorCode")
        public String colorCode;
        @SerializedName("NotificationLink")
        public String link;

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getNotifTxt() {
            return notifTxt;
        }

        public void setNotifTxt(String notifTxt) {
            this.notifTxt = notifTxt;
        }
    }

    /**
     * Three text fields from "BatchInfo" with no initializers, so each can be null.
     */
    public class BatchInfoDO {
        @SerializedName("BatchTitle")
        public String title;
        @SerializedName("BatchSubTitle")
        public String subtitle;
        @SerializedName("BatchDescription")
        public String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One item of the "DailyCheckList" array. Every field is text declared with an empty-string
     * initializer, and isLogged and targetValue are not interpreted here.
     */
    public class DailyCheckList {
        @SerializedName("Title")
        public String title = "";
        @SerializedName("SubTitle")
        public String subTitle = "";
        @SerializedName("IsLogged")
        public String isLogged = "";
        @SerializedName("Link")
        public String link = "";
        @SerializedName("LinkId")
        public String linkId = "";
        @SerializedName("LinkSubId")
        public String linkSubId = "";
        /**
         * Carried per item, so two items in the same list can report different values.
         */
        @SerializedName("CustomerUserType")
        public String customerUserType = "";
        @SerializedName("Image")
        public String image = "";
        @SerializedName("TargetValue")
        public String targetValue = "";

        public String getCustomerUserType() {
            return customerUserType;
        }

        public void setCustomerUserType(String customerUserType) {
            this.customerUserType = customerUserType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIsLogged() {
            return isLogged;
        }

        public void setIsLogged(String isLogged) {
            this.isLogged = isLogged;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public String getLinkSubId() {
            return linkSubId;
        }

        public void setLinkSubId(String linkSubId) {
            this.linkSubId = linkSubId;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(String targetValue) {
            this.targetValue = targetValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
