// Stands in for the club's REST server's endpoints: the table from each path the app's Retrofit
// interfaces declare to a small handler over the store (list / get / save / delete / composite page).
package backend;

import backend.Backend.Fail;
import backend.Backend.Handler;
import backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class Routes {
    final Backend b;

    private Routes(Backend b) { this.b = b; }

    static void install(Backend b) { new Routes(b).table(); }

    /** A handler whose data is one JSON object. */
    interface J extends Handler { @Override JsonObject handle(Request r) throws Fail; }

    void r(String path, Handler h) { b.routes.put(Backend.trim(path), h); }

    // ---------------------------------------------------------------- the table
    void table() {
        // Authentication
        r("signIn", this::signIn);

        // Fitness centre
        r("getFitnessCenterInfo", r -> first("FitnessCenters"));
        r("getFCList", list("FitnessCenterList", "FitnessCenters"));
        r("getTerms", r -> first("Terms"));
        r("acceptTerms", save("AcceptedTerms", "AcceptId", "CustomerUserId", "TermsId"));
        r("getFCMemberShips", list("MembershipPlans", "MembershipPlans", "CategoryId", "TrainerId", "BatchId"));
        r("getFCMemberShipsCategory", list("MembershipsCategory", "MembershipCategories"));
        r("addSubscription", r -> { JsonObject s = save("Subscriptions", "SubscriptionId", "CustomerUserId", "SubscriptionPlan").handle(r); s.addProperty("TransactionId", "TXN" + str(s, "SubscriptionId")); s.addProperty("PaymentStatus", "Pending"); return s; });
        r("getCustomerSubscriptions", list("CustomerSubscriptions", "Subscriptions", "CustomerUserId"));
        r("getCustomerSubscriptionDetail", get("MembershipPlans", "MembershipPlanId=MembershipId"));
        r("orderSummary", r -> get("MembershipPlans", "MembershipPlanId").handle(r));
        r("sendSubscriptionPaymentStatus", this::paymentStatus);
        r("checkin", r -> checkin(r, "QrValue"));
        r("autoCheckin", r -> checkin(r, "IsAuto"));
        r("checkout", this::checkout);
        r("checkoutDetails", get("CheckIns", "CheckInId", "CustomerUserId"));
        r("getFCOffer", r -> first("Offers"));
        r("claimTrainerOffer", save("OfferClaims", "ClaimId", "CustomerUserId", "OfferId"));
        r("getAllTrainers", obj("Trainers", items("Trainers", "City"), "Categories", items("MembershipCategories")));
        r("getTrainer", get("Trainers", "TrainerUserId=TrainerId"));
        r("getBatchList", list("BatchList", "Batches", "TrainerUserId"));
        r("postTrainerRating", save("TrainerRatings", "RatingId", "CustomerUserId", "TrainerId", "Rating"));
        r("getTraffic", r -> traffic());
        r("getTrafficDetails", r -> obj("LastWeekTraffic", items("CheckIns"), "SessionCounts", count("CheckIns")).handle(r));
        r("getNotices", list("NoticeList", "Notices"));
        r("getRules", list("RulesList", "Rules"));
        r("getClientTransformations", list("ClientTestimonial", "Transformations", "TrainerId"));

        // Home
        r("featuresCheck", r -> { JsonObject o = new JsonObject(); o.add("CheckList", me(r).get("CheckList")); o.addProperty("IsCompulsoryUpdate", "0"); return o; });
        r("homePage", this::homePage);
        r("newMemeberPage", obj("Notifications", items("Notifications", "CustomerUserId"), "Sponsored", items("SponsoredFeeds"), "UnReadNotifications", count("Notifications", "CustomerUserId")));
        r("courseHomePage", obj("Courses", items("Courses"), "LatestReleases", items("Courses", "IsWorkshop")));
        r("getLiveTrainers", r -> obj("LiveTrainers", items("Trainers", "IsLive")).handle(fix(r, "IsLive", "1")));
        r("serviceAlert", save("ServiceChoices", "ChoiceId", "CustomerUserId", "ServiceId"));
        r("joinSession", save("SessionJoins", "JoinId", "CustomerUserId", "session_ids"));
        r("loadStepCount", save("Steps", "StepId", "CustomerUserId", "step_count", "date"));
        r("addWeight", r -> { save("Weights", "MeasurementId", "CustomerUserId", "weight_in_KG").handle(r); return weights(r); });
        r("deleteWeight", delete("Weights", "MeasurementId=weight_ids", "CustomerUserId"));
        r("showWeightList", this::weights);
        r("showCustomerBmiList", this::weights);
        r("showWeightGraphList", r -> { JsonObject o = weights(r); o.add("WeightGraph", o.remove("ClientMeasurements")); return o; });
        r("showBmiGraphList", r -> { JsonObject o = weights(r); o.add("WeightGraph", o.remove("ClientMeasurements")); return o; });
        r("goalLists", list("GoalList", "Goals"));
        r("addGoal", r -> { JsonObject g = need(b.coll("Goals"), "GoalId", r.need("GoalId")); JsonObject o = save("CustomerGoals", "RecoredId", "CustomerUserId").handle(r); o.add("GoalName", g.get("GoalName")); return o; });
        r("showGoalList", list("CustomerGoalList", "CustomerGoals", "CustomerUserId"));
        r("deleteGoal", delete("CustomerGoals", "GoalId", "CustomerUserId"));
        r("getSponsoredFeeds", list("SponsoredFeed", "SponsoredFeeds"));
        r("productOfferList", list("OfferProductList", "Products", "CampaignId"));
        r("redeemProductOfferList", r -> { JsonArray mine = new JsonArray(); for (JsonElement c : select(r, "Claims", "CustomerUserId", "CampaignId")) mine.add(find(b.coll("Products"), "ProductId", str(c.getAsJsonObject(), "ProductId"))); return wrap("OfferProductList", mine); });
        r("getTorreRex", obj("TrainersList", items("Trainers"), "PTCustomerSubscriptions", items("Subscriptions", "CustomerUserId"), "CategoryList", items("MembershipCategories")));
        r("getRequestPTSessionList", list("PTRequests", "PTSessions", "CustomerUserId", "Status"));
        r("getPtSubscriptionSessionList", list("PTSessions", "PTSessions", "CustomerUserId", "SubscriptionId", "SessionType"));
        r("acceptRejectPtSession", r -> { need(b.coll("PTSessions"), "SessionId", r.need("SessionId")).addProperty("Status", r.need("Status")); return obj("PTCustomerSubscriptions", items("Subscriptions", "CustomerUserId")).handle(r); });
        r("waterIntakeTracker", this::water);
        r("logWaterIntake", save("Water", "WaterId", "CustomerUserId", "Quantity", "Date"));

        // Appointments
        r("appointmentList", list("Appointments", "Appointments", "CustomerUserId"));
        r("appointmentSlots", list("TrainerSlot", "Slots", "AppointmentDate"));
        r("bookAppointment", r -> { need(b.coll("Slots"), "SlotId", r.need("SlotId")).addProperty("IsBooked", "1"); return save("Appointments", "RecordId", "CustomerUserId", "AppointmentDate").handle(r); });

        // Notifications
        r("sendTokenToServer", save("DeviceTokens", "TokenId", "CustomerUserId", "DeviceToken"));

        // Profile
        r("getProfile", r -> shown(me(r)));
        r("updateWholeProfile", r -> { JsonObject m = me(r); r.form.forEach(m::addProperty); return shown(m); });
        r("uploadPic", r -> { JsonObject m = need(b.coll("Customers"), "CustomerUserId", r.need("CustomerId")); m.addProperty("CustomerProfilePic", r.need("File")); return shown(m); });
        r("uploadCoverPic", r -> { JsonObject m = me(r); m.addProperty("CustomerCoverPic", r.need("EncodedImage").length() + "." + r.opt("Extension")); return shown(m); });
        r("changePassword", r -> { JsonObject m = me(r); if (!r.need("OldPassword").equals(str(m, "Password"))) throw new Fail("400", "The old password is wrong"); m.addProperty("Password", r.need("NewPassword")); return null; });
        r("getLevelGoalForPlan", obj("WorkoutGoals", items("WorkoutGoals"), "WorkoutLevels", items("WorkoutLevels")));
        r("deleteUserData", delete("DeviceTokens", "DeviceToken"));
        r("getStats", this::stats);
        r("getDetailedStats", obj("BodyPartSessionsLog", items("WorkoutLogs", "CustomerUserId")));
        r("getDetailedWOStats", obj("BodyPartSessionsLog", items("WorkoutLogs", "CustomerUserId")));
        r("getCategoryWiseDetailedStats", obj("BodyPartSessionsLog", items("WorkoutLogs", "CustomerUserId")));
        r("getWoReport", list("BodyPartSession", "WorkoutLogs", "CustomerUserId=AssignedId"));
        r("getRunningReport", list("BodyPartSession", "WorkoutLogs", "CustomerUserId=AssignedId"));
        r("getCardioReport", list("BodyPartSession", "WorkoutLogs", "CustomerUserId=AssignedId"));
        r("getWoGraph", list("VolumeGraphs", "ExerciseLogs", "CustomerUserId", "BodyPartId"));
        r("getClientShowMeasurement", list("ClientMeasurements", "Measurements", "CustomerUserId"));
        r("getClientAddMeasurement", save("Measurements", "MeasurementId", "ClientId"));
        r("submitMeasurement", save("Measurements", "MeasurementId", "CustomerUserId", "MeasureDate"));
        r("showMeasurementGraph", list("MeasurementGraphs", "Measurements", "CustomerUserId"));
        r("deleteMeasurement", delete("Measurements", "MeasurementId=DeleteId"));
        r("getMedicalHistoryPointers", this::medical);
        r("submitMedicalHistroy", r -> { JsonObject m = me(r); m.addProperty("SelectedPointerIds", r.opt("SelectedPointerIds")); m.addProperty("MedicalNotes", r.opt("Notes")); return null; });
        r("getPhysioFormInfo", r -> { JsonArray a = select(r, "PhysioForms", "userId=CustomerUserId"); if (a.isEmpty()) throw new Fail("404", "No physiotherapy form yet"); return a.get(a.size() - 1); });
        r("addPhysioFormInfo", save("PhysioForms", "PhysioId=formId", "userId", "complain"));
        r("showChildForm", r -> { JsonArray a = select(r, "ChildForms", "userId=CustomerUserId"); if (a.isEmpty()) throw new Fail("404", "No child form yet"); return a.get(a.size() - 1); });
        r("addChildForm", save("ChildForms", "ChildFormId", "userId", "firstKidName"));
        r("customerJoinBatch", r -> { need(b.coll("Batches"), "BatchId", r.need("BatchId")); return save("BatchMembers", "JoinId", "CustomerUserId", "BatchId").handle(r); });
        r("customerDeleteBatch", delete("BatchMembers", "BatchId", "CustomerUserId"));
        r("getNotifications", list("NotificationList", "Notifications", "CustomerUserId"));

        // Workout
        // These four answer with the ExercisesDO itself (no envelope).
        r("getExercises", list("Workouts", "CustomerWorkouts", "CustomerUserId", "CustomerWorkoutExerciseBodyPartId=BodyPartIds"));
        r("getExercisesToLog", list("Workouts", "CustomerWorkouts", "CustomerUserId", "CustomerWorkoutExerciseBodyPartId=BodyPartIds"));
        r("getPersonlizedExercises", list("Workouts", "CustomerWorkouts", "CustomerUserId", "DayValue"));
        r("getWorkouts", list("Workouts", "CustomerWorkouts", "CustomerUserId", "CustomerWorkoutExerciseBodyPartId=BodyPartIds"));
        b.bare.addAll(Arrays.asList("getExercises", "getExercisesToLog", "getPersonlizedExercises", "getWorkouts"));
        r("updateExercise", r -> { JsonObject e = need(b.coll("Exercises"), "CustomerWorkoutExerciseId", r.need("CustomerWorkoutExerciseId")); JsonObject w = save("CustomerWorkouts", "CustomerWorkoutId", "CustomerUserId").handle(r); copy(e, w, "CustomerWorkoutExercise"); w.add("CustomerWorkoutExerciseBodyPartId", e.get("BodyPartId")); rename(w, "Sets", "CustomerWorkoutExerciseSets", "MinReps", "CustomerWorkoutExerciseReps", "MaxReps", "CustomerWorkoutExerciseMaxReps", "Time", "CustomerWorkoutExerciseTime", "MinWeight", "CustomerMinWeight", "MaxWeight", "CustomerMaxWeight", "WeightUnit", "CustomerWeightUnit", "RoundUnit", "CustomerRoundUnit"); return w; });
        r("removeExercise", delete("CustomerWorkouts", "CustomerWorkoutId", "CustomerUserId"));
        r("addSetData", save("SetLogs", "RecordId=CustomerWorkoutRecordId", "CustomerUserId", "CustomerWorkoutExerciseRoundId"));
        r("getWeightTimeRoundList", obj("WeightUnit", items("WeightUnits"), "TimeUnit", items("TimeUnits"), "RoundUnit", items("RoundUnits")));
        r("getExerciseList", r -> { JsonObject o = list("ExerciseList", "Exercises", "BodyPartId").handle(r); added(r, o.getAsJsonArray("ExerciseList")); return o; });
        r("getWorkoutDays", r -> obj("CustomerWorkoutData", items("WorkoutDays", "CustomerUserId")).handle(r));
        r("createWOPlan", save("WorkoutPlans", "PlanId", "CustomerUserId", "PlanName", "NoOfDays"));
        r("getWOPlans", list("WorkoutPlans", "WorkoutPlans"));
        r("assignWOPlan", r -> { JsonObject p = need(b.coll("WorkoutPlans"), "PlanId", r.need("PlanId")); me(r).addProperty("WorkoutPlanId", str(p, "PlanId")); return p; });
        r("getBodyParts", r -> { JsonObject o = obj("BodyParts", items("BodyParts"), "OtherFitnessCat", items("OtherFitness")).handle(r); lastSession(r, o); return o; });
        r("logWorkout", save("WorkoutLogs", "LogId", "CustomerUserId", "BodyPartIds"));
        r("getExerciseLog", r -> { JsonObject e = need(b.coll("Exercises"), "CustomerWorkoutExerciseId", r.need("CustomerWorkoutExerciseId")); JsonObject o = obj("CurrentRecordLogs", items("ExerciseLogs", "CustomerUserId", "CustomerWorkoutExerciseId", "CheckInId")).handle(r); o.add("ExerciseDetails", e); return o; });
        r("saveExerciseLog", save("ExerciseLogs", "RecordId", "CustomerUserId", "CustomerWorkoutExerciseId"));
        r("deleteSetLog", delete("ExerciseLogs", "RecordId", "CustomerUserId"));
        r("getFitnessTabData", r -> { JsonObject o = obj("SponsoredFeeds", items("SponsoredFeeds"), "Activities", items("OtherFitness")).handle(r); lastSession(r, o); return o; });
        r("getPRS", list("Records", "ExerciseLogs", "CustomerUserId", "BodyPartName=BodyPartFilter"));

        // Custom forms
        r("getCustomForm", r -> first("CustomForms"));
        r("submitCustomForm", save("FormAnswers", "AnswerId", "CustomerUserId", "Answers"));

        // Classes
        r("class-listing/", list("ClassList", "Classes"));
        r("attend-class/", r -> { need(b.coll("Classes"), "ClassId", r.need("ClassId")); return save("Attendance", "AttendanceId", "CustomerUserId", "ClassId", "ClassDate").handle(r); });
        r("cancel-attend-class/", delete("Attendance", "ClassId", "CustomerUserId", "ClassDate"));
        r("cancel-class/", save("ClassCancels", "CancelSessionId", "CustomerUserId", "ClassId", "RecordDate"));

        // Challenges
        r("app_challenge/challenge-list/", list("Challenges", "Challenges"));
        r("app_challenge/challenge-details/", get("Challenges", "ChallengeId"));
        r("app_challenge/challenge-board/", r -> { JsonObject c = need(b.coll("Challenges"), "ChallengeId", r.need("ChallengeId")); JsonObject o = ("1".equals(r.opt("isSelf")) ? list("ChallengeBoard", "ChallengePosts", "ChallengeId", "CustomerUserId") : list("ChallengeBoard", "ChallengePosts", "ChallengeId")).handle(r); copy(c, o, "Name", "Image"); o.add("ChallengeName", c.get("Name")); return o; });
        r("app_challenge/add-challenge-post/", r -> { need(b.coll("Challenges"), "ChallengeId", r.need("ChallengeId")); return save("ChallengePosts", "PostId", "CustomerUserId").handle(r); });
        r("app_challenge/add-clap/", r -> { JsonObject p = need(b.coll("ChallengePosts"), "PostId", r.need("PostId")); p.addProperty("Claps", num(p, "Claps") + 1); return p; });
        r("app_challenge/delete-challenge/", delete("ChallengePosts", "PostId", "CustomerUserId"));

        // Campaign
        r("campaignCustomerPoints", r -> { JsonObject o = list("CampaignCustomerPoints", "CampaignPoints", "CustomerUserId", "CampaignId").handle(r); o.addProperty("SelfPoints", points(r.opt("CustomerUserId"), r.opt("CampaignId"))); return o; });
        r("campaignEarnedPointStatus", r -> { JsonObject o = list("CampaignCustomerEarnedPointStatuses", "CampaignPoints", "CustomerUserId", "CampaignId", "Date").handle(r); o.addProperty("EarnedPoints", points(r.opt("CustomerUserId"), r.opt("CampaignId"))); return o; });
        r("campaignLeaderBoard", this::leaderboard);
        r("campaignWinner", r -> wrap("WinnerList", leaderboard(r).getAsJsonArray("Leaderboard")));
        r("productDetails", r -> { JsonObject p = get("Products", "ProductId").handle(r).deepCopy(); p.addProperty("CustomerCoins", points(r.opt("CustomerUserId"), str(p, "CampaignId"))); return p; });
        r("claimProduct", this::claim);

        // Chat
        r("updateChatId", r -> { JsonObject m = me(r); m.getAsJsonObject("CheckList").addProperty("ChatId", r.need("ChatId")); return null; });

        // Community
        r("communityNotificationCount", r -> obj("NotificationCount", count("CommunityNotifications", "CustomerUserId"), "FriendRequestsCount", count("Follows", "RequestUserId=CustomerUserId", "Status")).handle(fix(r, "Status", "Requested")));
        r("homePostList", r -> posts(r, select(r, "Posts")));
        r("showPostList", r -> posts(r, select(r, "Posts", "UserId=ClientId", "PostStatus=Type")));
        r("postDetails", r -> { need(b.coll("Posts"), "PostId", r.need("PostId")); return posts(r, select(r, "Posts", "PostId")); });
        r("deletePost", delete("Posts", "PostId"));
        r("reportPost", r -> { JsonObject p = need(b.coll("Posts"), "PostId", r.need("PostId")); p.addProperty("Reported", "1"); return idOnly(p, "PostId"); });
        r("likePost", this::like);
        r("postLikeClient", r -> clients(r, select(r, "Likes", "PostId"), "CustomerUserId"));
        r("postCommentList", r -> { need(b.coll("Posts"), "PostId", r.need("PostId")); JsonArray top = new JsonArray(); for (JsonElement c : select(r, "Comments", "PostId")) if (num(c.getAsJsonObject(), "ParentId") == 0) top.add(c); JsonObject o = paged(r, "AllComments", top); for (JsonElement c : o.getAsJsonArray("AllComments")) { c.getAsJsonObject().add("SubComments", replies(str(c.getAsJsonObject(), "CommentId"))); c.getAsJsonObject().addProperty("SubCommentsCount", replies(str(c.getAsJsonObject(), "CommentId")).size() + ""); } o.add("TotalCommentCount", o.get("TotalCount")); return o; });
        r("addComment", this::addComment);
        r("deletePostComment", delete("Comments", "CommentId"));
        r("reportPostComment", r -> { JsonObject c = need(b.coll("Comments"), "CommentId", r.need("CommentId")); c.addProperty("Reported", "1"); return idOnly(c, "CommentId"); });
        r("addPostVideoWithPartData", r -> { r.need("CustomerUserId"); JsonObject m = me(r); JsonObject p = save("Posts", "PostId", "CustomerUserId").handle(r); p.addProperty("UserId", str(m, "CustomerUserId")); p.addProperty("UserName", name(m)); p.addProperty("UserType", "Customer"); p.addProperty("PostStatus", "1"); p.addProperty("PostCreatedAt", now()); p.addProperty("VideoUrl", r.opt("file")); return p; });
        r("sendRequest", this::follow);
        r("unfriendRequest", r -> { JsonObject f = null; for (JsonElement e : select(r, "Follows", "CustomerUserId=CurrentUserId", "RequestUserId=CustomerUserId")) f = e.getAsJsonObject(); if (f == null) throw new Fail("404", "Not following this member"); b.coll("Follows").remove(f); return mutual(""); });
        r("receivedRequest", r -> { JsonObject f = null; for (JsonElement e : select(r, "Follows", "RequestUserId=CustomerUserId")) if (r.opt("RequestId").equals(str(e.getAsJsonObject(), "FollowId")) || r.opt("RequestUserId").equals(str(e.getAsJsonObject(), "CustomerUserId"))) f = e.getAsJsonObject(); if (f == null) throw new Fail("404", "No such request"); f.addProperty("Status", r.need("StatusId").equals("1") ? "Following" : "Rejected"); if (!"Following".equals(str(f, "Status"))) b.coll("Follows").remove(f); return mutual(str(f, "Status")); });
        r("requestsClient", r -> clients(r, select(r, "Follows", "RequestUserId=CustomerUserId", "Status=StatusId"), "CustomerUserId"));
        r("followersClient", r -> clients(r, select(fix(r, "Status", "Following"), "Follows", "RequestUserId=CustomerUserId", "Status"), "CustomerUserId"));
        r("followingClient", r -> clients(r, select(fix(r, "Status", "Following"), "Follows", "CustomerUserId", "Status"), "RequestUserId"));
        r("friendList", r -> { JsonArray ids = new JsonArray(); for (JsonElement e : b.coll("Customers")) if (!str(e.getAsJsonObject(), "CustomerUserId").equals(r.opt("CustomerUserId"))) ids.add(e); return clients(r, ids, "CustomerUserId"); });
        r("myReferralList", r -> clients(r, select(r, "Customers", "ReferredBy=CustomerUserId"), "CustomerUserId"));
        r("userProfile", this::userProfile);
        r("communityNotification", r -> { JsonObject o = list("NotificationList", "CommunityNotifications", "CustomerUserId").handle(r); o.add("NotificationCount", o.get("TotalCount")); return o; });

        // Course
        r("courseList", r -> { JsonArray a = select(r, "Courses", "LevelId", "CategoryId", "IsWorkshop"); if ("1".equals(r.opt("BoughtCourses"))) a = bought(r, a); JsonObject o = paged(r, "CourseList", a); o.addProperty("BoughtCoursesCount", bought(r, b.coll("Courses")).size() + ""); return o; });
        r("courseDetails", r -> { JsonObject c = get("Courses", "CourseId").handle(r).deepCopy(); c.addProperty("BuyCourse", bought(r, select(r, "Courses", "CourseId")).isEmpty() ? "0" : "1"); return c; });
        r("courseLessions", r -> { JsonObject c = need(b.coll("Courses"), "CourseId", r.need("CourseId")); JsonObject o = obj("SectionList", items("CourseSections", "CourseId", "SectionId")).handle(r); copy(c, o, "CourseId", "CourseName", "Duration", "DurationUnit"); return o; });
        r("buyCourse", r -> { JsonObject c = need(b.coll("Courses"), "CourseId", r.need("CourseId")); JsonObject o = save("CoursePurchases", "TransactionId", "CustomerUserId", "CourseId").handle(r); o.addProperty("PaymentStatus", "Pending"); o.add("Amount", c.get("CourseDiscountedAmt")); o.addProperty("PaymentGateway", "razorpay"); return o; });
        r("sendPaymentStatus", this::paymentStatus);
        r("programList", list("Program", "Programs"));
        r("addProgramAttendance", r -> { need(b.coll("Programs"), "ProgramId", r.need("ProgramId")); return save("ProgramAttendance", "AttendanceId", "CustomerUserId", "ProgramId", "AttendanceDate").handle(r); });

        // Diary
        r("add-new-item-in-diary/", this::diaryItem);
        r("load-diary/", list("Diary", "Diaries", "CustomerUserId", "CheckInId"));
        r("diary-details/", r -> { JsonObject d = get("Diaries", "DiaryId").handle(r).deepCopy(); d.add("Notes", select(r, "DiaryNotes", "DiaryId")); return d; });
        r("delete-diary/", delete("Diaries", "DiaryId"));

        // Diet
        r("diet-plan-list/", list("DietPlanList", "DietPlans"));
        r("assign-diet-plan/", r -> { JsonObject p = need(b.coll("DietPlans"), "DietPlanId", r.need("DietPlanId")); me(r).addProperty("DietPlanId", str(p, "DietPlanId")); return p; });
        r("remove-diet-plan/", r -> { me(r).remove("DietPlanId"); return null; });
        r("diet-plan-days/", r -> { need(b.coll("DietPlans"), "DietPlanId", r.need("DietPlanId")); JsonObject o = list("DietPlanDays", "DietPlanDays", "DietPlanId", "Date=Dates").handle(r); o.add("PlanName", need(b.coll("DietPlans"), "DietPlanId", r.opt("DietPlanId")).get("DietPlanName")); return o; });
        r("customer-diet-plan/", r -> { JsonObject o = list("Meals", "Meals", "CustomerUserId", "DayId", "RecordDate").handle(r); o.add("MealItems", select(r, "MealLogs", "CustomerUserId", "RecordDate")); return o; });
        r("add-meal/", save("Meals", "MealId", "CustomerUserId", "MealName", "RecordDate"));
        r("clear-diet-plan/", clear("MealLogs", "CustomerUserId", "RecordDate"));
        r("update-diet-goal/", r -> { JsonObject m = me(r); if ("1".equals(r.opt("IsReset"))) m.remove("DietGoal"); JsonObject g = new JsonObject(); r.form.forEach(g::addProperty); m.add("DietGoal", g); return g; });
        r("diet-plan-analysis/", this::dietAnalysis);
        r("diet-categories/", list("DietCategories", "DietCategories"));
        r("meal-units/", list("MealUnits", "MealUnits"));
        r("diet-item-listing/", r -> list("DietList", "Foods", "DietCategoryId", "IsRecipe").handle(r));
        r("record-meal-item/", r -> { need(b.coll("Foods"), "ItemId", r.need("ItemId")); return save("MealLogs", "RecordId", "CustomerUserId", "MealId", "RecordDate", "Quantity").handle(r); });
        r("add-master-meal-items/", save("Foods", "ItemId", "CustomerUserId", "ItemName", "Calories"));
        r("delete-master-meal-items/", delete("Foods", "ItemId"));
        r("recipe-details/", r -> { JsonArray one = new JsonArray(); one.add(get("Foods", "ItemId=RecipeId").handle(r)); return wrap("DietList", one); });

        // E-commerce
        r("storeList", list("StoresList", "Stores"));
        r("storeInfo", get("Stores", "StoreId"));
        r("productList", r -> { JsonObject o = list("Products", "Products", "StoreId", "CategoryId").handle(r); o.addProperty("TotalCartCount", select(r, "Cart", "CustomerUserId").size() + ""); return o; });
        r("productDetail", get("Products", "ProductId", "StoreId"));
        r("productPincodeVerification", r -> { JsonObject s = need(b.coll("Stores"), "StoreId", r.need("StoreId")); JsonObject o = new JsonObject(); o.addProperty("ProductVerificationStatus", str(s, "DeliveryPincodes").contains(r.need("Pincode")) ? "1" : "0"); return o; });
        r("addUpdateProductCart", r -> { JsonObject p = need(b.coll("Products"), "ProductId", r.need("ProductId")); r.need("Quantity"); JsonObject c = save("Cart", "CartId", "CustomerUserId").handle(r); copy(p, c, "ProductName", "Price", "ProductType", "StoreId", "StoreName"); return c; });
        r("CartList", this::cart);
        r("deleteCartProduct", delete("Cart", "CartId", "CustomerUserId"));
        r("clearCart", clear("Cart", "CustomerUserId"));
        r("addressList", list("Address", "Addresses", "CustomerUserId"));
        r("addAddress", save("Addresses", "AddressId", "CustomerUserId", "City", "Pincode", "ContactName"));
        r("deleteAddress", delete("Addresses", "AddressId"));
        r("orderPayment", this::order);
        r("orderHistoryList", list("OrderHistory", "Orders", "CustomerUserId", "DeliveryStatus", "PaymentStatus", "OrderDate"));
        r("sendOrderPaymentStatus", this::paymentStatus);
    }

    // ---------------------------------------------------------------- generic handlers

    /** Entities of coll matching the request. Each filter "Field" or "Field=RequestField" applies
     *  when that request field is sent (a comma list matches any); "Field=Live" style constants are
     *  set with fix(). SearchKey/SearchText/Search/SearchQuery match any text value. */
    JsonArray select(Request r, String coll, String... filters) {
        String q = r.opt("SearchKey") + r.opt("SearchText") + r.opt("Search") + r.opt("SearchQuery");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            boolean ok = q.isEmpty() || values(o).contains(q.toLowerCase());
            for (String f : filters) {
                String[] p = f.split("=");
                String rq = p.length > 1 ? p[1] : p[0];
                if (r.has(rq) && !Arrays.asList(r.opt(rq).split(",")).contains(str(o, p[0]))) ok = false;
            }
            if (ok) out.add(o);
        }
        return out;
    }

    Handler items(String coll, String... filters) { return r -> select(r, coll, filters); }

    Handler count(String coll, String... filters) { return r -> String.valueOf(select(r, coll, filters).size()); }

    J list(String wrap, String coll, String... filters) { return r -> paged(r, wrap, select(r, coll, filters)); }

    /** One page (PageNo/PageNumber/Page, from 1) when the request pages, with the total count. */
    JsonObject paged(Request r, String wrap, JsonArray all) {
        String pageField = r.form.containsKey("PageNo") ? "PageNo" : r.form.containsKey("PageNumber") ? "PageNumber" : r.form.containsKey("Page") ? "Page" : null;
        JsonArray page = all;
        if (pageField != null) {
            int p = 1;
            try { p = Math.max(1, Integer.parseInt(r.opt(pageField))); } catch (NumberFormatException ignored) { }
            page = new JsonArray();
            for (int i = (p - 1) * b.pageSize; i < Math.min(all.size(), p * b.pageSize); i++) page.add(all.get(i));
        }
        JsonObject o = wrap(wrap, page);
        o.addProperty("TotalCount", String.valueOf(all.size()));
        return o;
    }

    /** The entity whose field equals the request's (spec "Field" or "Field=RequestField", required);
     *  further keys must match too when sent. Unknown -> 404. */
    J get(String coll, String spec, String... alsoMatch) {
        return r -> {
            String[] p = spec.split("=");
            String id = r.need(p.length > 1 ? p[1] : p[0]);
            JsonObject o = need(b.coll(coll), p[0], id);
            for (String k : alsoMatch) if (r.has(k) && o.has(k) && !r.opt(k).equals(str(o, k))) throw new Fail("404", k + " does not match");
            return o;
        };
    }

    /** Adds an entity from the posted fields, or updates the one the id names (spec "Field" or
     *  "Field=RequestField"); the required fields must be sent. */
    J save(String coll, String spec, String... required) {
        return r -> {
            for (String f : required) r.need(f);
            String[] p = spec.split("=");
            String rq = p.length > 1 ? p[1] : p[0];
            JsonObject o;
            if (r.has(rq)) {
                o = need(b.coll(coll), p[0], r.opt(rq));
            } else {
                o = new JsonObject();
                o.addProperty(p[0], b.newId());
                o.addProperty("CreatedAt", now());
                b.coll(coll).add(o);
            }
            r.form.forEach((k, v) -> { if (!k.equals(rq)) o.addProperty(k, v); });
            return o;
        };
    }

    /** Removes the entities that match every key ("Field" or "Field=RequestField"; the first is
     *  required, a comma list names several); none -> 404. */
    J delete(String coll, String... keys) {
        return r -> {
            String[] p0 = keys[0].split("=");
            r.need(p0.length > 1 ? p0[1] : p0[0]);
            JsonArray gone = select(r, coll, keys);
            if (gone.isEmpty()) throw new Fail("404", "Nothing found to delete");
            for (JsonElement e : gone) b.coll(coll).remove(e);
            JsonObject o = new JsonObject();
            o.addProperty("Deleted", String.valueOf(gone.size()));
            return o;
        };
    }

    /** Like delete, but an empty match is no error. */
    J clear(String coll, String... keys) {
        return r -> {
            r.need(keys[0]);
            JsonArray gone = select(r, coll, keys);
            for (JsonElement e : gone) b.coll(coll).remove(e);
            JsonObject o = new JsonObject();
            o.addProperty("Deleted", String.valueOf(gone.size()));
            return o;
        };
    }

    /** A composite: key, handler (or a fixed value), key, handler ... */
    J obj(Object... kv) {
        return r -> {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                Object v = kv[i + 1] instanceof Handler ? ((Handler) kv[i + 1]).handle(r) : kv[i + 1];
                o.add((String) kv[i], b.gson.toJsonTree(v));
            }
            return o;
        };
    }

    // ---------------------------------------------------------------- endpoints with their own work

    Object signIn(Request r) throws Fail {
        String mobile = r.need("CustomerMobile"), password = r.need("Password");
        for (JsonElement e : b.coll("Customers")) {
            JsonObject m = e.getAsJsonObject();
            if (mobile.equals(str(m, "CustomerMobile")) && password.equals(str(m, "Password"))) return shown(m);
        }
        throw new Fail("401", "Invalid phone number or password");
    }

    Object homePage(Request r) throws Fail {
        JsonObject m = me(r);
        JsonObject o = obj("AllTrainers", items("Trainers"), "StarTrainer", items("Trainers", "IsStar"), "Notifications", items("Notifications", "CustomerUserId"),
            "ClassList", items("Classes"), "CourseList", items("Courses", "IsWorkshop"), "WorkShop", items("Courses", "IsWorkshop"),
            "Offer", first("Offers"), "UnReadNotifications", count("Notifications", "CustomerUserId")).handle(fix(fix(r, "IsStar", "1"), "IsWorkshop", "0"));
        o.add("WorkShop", select(fix(r, "IsWorkshop", "1"), "Courses", "IsWorkshop"));
        JsonObject user = new JsonObject();
        copy(m, user, "CustomerGoal", "CustomerWeightKg");
        user.addProperty("TotalCheckins", select(r, "CheckIns", "CustomerUserId").size() + "");
        o.add("User", user);
        o.addProperty("TotalCheckins", str(user, "TotalCheckins"));
        JsonArray open = open(r);
        o.addProperty("isCheckedIn", open.isEmpty() ? "0" : "1");
        if (!open.isEmpty()) o.add("CheckedInId", open.get(0).getAsJsonObject().get("CheckInId"));
        return o;
    }

    Object checkin(Request r, String how) throws Fail {
        JsonObject fc = first("FitnessCenters");
        if (r.has("QrValue") && !r.opt("QrValue").equals(str(fc, "QrValue"))) throw new Fail("400", "This QR code is not of this fitness centre");
        JsonArray open = open(r);
        if (!open.isEmpty()) { JsonObject c = open.get(0).getAsJsonObject().deepCopy(); c.addProperty("IsCheckedIn", "1"); c.add("CheckedInId", c.get("CheckInId")); return c; }
        JsonObject c = save("CheckIns", "CheckInId", "CustomerUserId").handle(r);
        c.addProperty("CheckedInAt", now());
        c.addProperty("Open", "1");
        c.addProperty("How", how);
        JsonObject out = c.deepCopy();
        out.add("CheckedInId", c.get("CheckInId"));
        out.addProperty("IsCheckedIn", "0");
        return out;
    }

    Object checkout(Request r) throws Fail {
        JsonArray open = open(r);
        if (open.isEmpty()) throw new Fail("400", "Not checked in");
        JsonObject c = open.get(0).getAsJsonObject();
        c.addProperty("Open", "0");
        c.addProperty("CheckedOutAt", now());
        JsonObject o = new JsonObject();
        o.add("CheckInId", c.get("CheckInId"));
        o.addProperty("SessionRecorded", select(r, "WorkoutLogs", "CustomerUserId").isEmpty() ? "0" : "1");
        o.add("Rules", select(r, "Rules"));
        return o;
    }

    JsonArray open(Request r) { return select(fix(r, "Open", "1"), "CheckIns", "CustomerUserId", "Open"); }

    Object traffic() throws Fail {
        int male = 0, female = 0;
        for (JsonElement e : b.coll("CheckIns")) {
            JsonObject c = e.getAsJsonObject();
            if (!"1".equals(str(c, "Open"))) continue;
            JsonObject m = find(b.coll("Customers"), "CustomerUserId", str(c, "CustomerUserId"));
            if (m != null && "Female".equalsIgnoreCase(str(m, "CustomerGender"))) female++; else male++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalMaleCheckins", male + "");
        o.addProperty("TotalFemaleCheckins", female + "");
        o.addProperty("TotalCheckins", (male + female) + "");
        o.addProperty("TimeNow", new SimpleDateFormat("HH:mm").format(new Date()));
        o.addProperty("GymMeterPercent", Math.min(100, (male + female) * 100 / Math.max(1, num(first("FitnessCenters"), "Capacity"))) + "");
        return o;
    }

    JsonObject weights(Request r) throws Fail {
        JsonObject o = list("ClientMeasurements", "Weights", "CustomerUserId").handle(r).getAsJsonObject();
        for (JsonElement e : o.getAsJsonArray("ClientMeasurements")) { JsonObject w = e.getAsJsonObject(); w.add("WeightKG", w.get("weight_in_KG")); w.add("RecordDate", w.get("weight_measure_date")); }
        o.add("TargetWeight", me(r).get("TargetWeight"));
        return o;
    }

    Object water(Request r) throws Fail {
        me(r);
        JsonArray logs = select(r, "Water", "CustomerUserId");
        double total = 0, today = 0;
        String date = r.opt("EndDate");
        for (JsonElement e : logs) {
            JsonObject w = e.getAsJsonObject();
            String d = str(w, "Date");
            if (!r.opt("StartDate").isEmpty() && (d.compareTo(r.opt("StartDate")) < 0 || d.compareTo(date) > 0)) continue;
            total += dbl(w, "Quantity");
            if (d.equals(date)) today += dbl(w, "Quantity");
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalConsumption", total + "");
        o.addProperty("CurrentConsumption", today + "");
        o.addProperty("AverageConsumption", (logs.isEmpty() ? 0 : total / logs.size()) + "");
        o.addProperty("Date", date);
        return o;
    }

    Object stats(Request r) throws Fail {
        me(r);
        JsonObject o = new JsonObject();
        o.addProperty("TotalCheckins", select(r, "CheckIns", "CustomerUserId").size() + "");
        o.addProperty("RecordedWO", select(r, "WorkoutLogs", "CustomerUserId").size() + "");
        o.add("BodyPartSessions", select(r, "WorkoutLogs", "CustomerUserId"));
        return o;
    }

    Object medical(Request r) throws Fail {
        Set<String> chosen = new HashSet<>(Arrays.asList(str(me(r), "SelectedPointerIds").split(",")));
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("MedicalHistoryPointers")) { JsonObject p = e.getAsJsonObject().deepCopy(); p.addProperty("IsSelected", chosen.contains(str(p, "Id")) ? "1" : "0"); out.add(p); }
        JsonObject o = wrap("MedicalHistoryPointers", out);
        o.add("Notes", me(r).get("MedicalNotes"));
        return o;
    }

    void lastSession(Request r, JsonObject o) {
        JsonArray logs = select(r, "WorkoutLogs", "CustomerUserId");
        JsonArray open = open(r);
        if (!open.isEmpty()) o.add("CheckInId", open.get(0).getAsJsonObject().get("CheckInId"));
        if (logs.isEmpty()) return;
        JsonObject last = logs.get(logs.size() - 1).getAsJsonObject();
        o.add("LastWOdate", last.get("CreatedAt"));
        JsonObject part = find(b.coll("BodyParts"), "BodyPartId", str(last, "BodyPartIds").split(",")[0]);
        if (part != null) o.add("LastWOName", part.get("BodyPartName"));
    }

    void added(Request r, JsonArray exercises) {
        JsonArray mine = select(r, "CustomerWorkouts", "CustomerUserId");
        for (JsonElement e : exercises) {
            boolean in = false;
            for (JsonElement w : mine) in |= str(w.getAsJsonObject(), "CustomerWorkoutExerciseId").equals(str(e.getAsJsonObject(), "CustomerWorkoutExerciseId"));
            e.getAsJsonObject().addProperty("IsAdded", in ? "1" : "0");
        }
    }

    String points(String userId, String campaignId) {
        int sum = 0;
        for (JsonElement e : b.coll("CampaignPoints")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(str(p, "CustomerUserId")) && (campaignId.isEmpty() || campaignId.equals(str(p, "CampaignId")))) sum += num(p, "Points");
        }
        return String.valueOf(sum);
    }

    JsonObject leaderboard(Request r) throws Fail {
        JsonArray board = new JsonArray();
        for (JsonElement e : b.coll("Customers")) {
            JsonObject m = e.getAsJsonObject(), row = new JsonObject();
            row.add("CustomerUserId", m.get("CustomerUserId"));
            row.addProperty("Name", name(m));
            row.addProperty("Points", points(str(m, "CustomerUserId"), r.opt("CampaignId")));
            board.add(row);
        }
        java.util.List<JsonElement> rows = new java.util.ArrayList<>();
        board.forEach(rows::add);
        rows.sort((x, y) -> num(y.getAsJsonObject(), "Points") - num(x.getAsJsonObject(), "Points"));
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < rows.size(); i++) { rows.get(i).getAsJsonObject().addProperty("Rank", (i + 1) + ""); sorted.add(rows.get(i)); }
        JsonObject o = paged(r, "Leaderboard", sorted);
        for (JsonElement e : sorted) if (str(e.getAsJsonObject(), "CustomerUserId").equals(r.opt("CustomerUserId"))) o.add("SelfRank", e);
        return o;
    }

    Object claim(Request r) throws Fail {
        JsonObject p = need(b.coll("Products"), "ProductId", r.need("ProductId"));
        int coins = Integer.parseInt(points(r.need("CustomerUserId"), str(p, "CampaignId"))), cost = num(p, "Coins");
        if (num(p, "StockCount") <= 0) throw new Fail("400", "Out of stock");
        if (coins < cost) throw new Fail("400", "Not enough coins");
        p.addProperty("StockCount", (num(p, "StockCount") - 1) + "");
        JsonObject spend = new JsonObject();
        spend.addProperty("CustomerUserId", r.opt("CustomerUserId"));
        spend.add("CampaignId", p.get("CampaignId"));
        spend.addProperty("Points", (-cost) + "");
        spend.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        b.coll("CampaignPoints").add(spend);
        return save("Claims", "ClaimId", "CustomerUserId", "ProductId").handle(r);
    }

    Object paymentStatus(Request r) throws Fail {
        // No payment is taken here: the status is recorded as the app reports it from the gateway.
        JsonObject o = save("Payments", "PaymentId", "CustomerUserId", "TransactionId", "PaymentStatus").handle(r);
        if (r.has("SubscriptionId")) need(b.coll("Subscriptions"), "SubscriptionId", r.opt("SubscriptionId")).addProperty("PaymentStatus", r.opt("PaymentStatus"));
        if (r.has("OrderId")) need(b.coll("Orders"), "OrderId", r.opt("OrderId")).addProperty("PaymentStatus", r.opt("PaymentStatus"));
        return o;
    }

    Object cart(Request r) throws Fail {
        JsonArray items = select(r, "Cart", "CustomerUserId");
        double total = 0;
        for (JsonElement e : items) { JsonObject c = e.getAsJsonObject(); double t = dbl(c, "Price") * dbl(c, "Quantity"); c.addProperty("TotalPrice", t + ""); total += t; }
        JsonObject o = wrap("CartList", items);
        o.addProperty("TotalCartCount", items.size() + "");
        o.addProperty("TotalPrice", total + "");
        return o;
    }

    Object order(Request r) throws Fail {
        need(b.coll("Addresses"), "AddressId", r.need("AddressId"));
        JsonObject c = (JsonObject) cart(r);
        if (c.getAsJsonArray("CartList").isEmpty()) throw new Fail("400", "The cart is empty");
        JsonObject o = save("Orders", "OrderId", "CustomerUserId", "PaymentMode").handle(r);
        o.add("Items", c.get("CartList"));
        o.add("TotalPrice", c.get("TotalPrice"));
        o.addProperty("TransactionId", "TXN" + str(o, "OrderId"));
        o.addProperty("PaymentStatus", "Pending");
        o.addProperty("DeliveryStatus", "Pending");
        o.addProperty("OrderDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        for (JsonElement e : c.getAsJsonArray("CartList")) b.coll("Cart").remove(e);
        return o;
    }

    Object diaryItem(Request r) throws Fail {
        if (r.has("DiaryId")) {
            need(b.coll("Diaries"), "DiaryId", r.opt("DiaryId"));
            JsonObject n = save("DiaryNotes", "NoteId", "CustomerUserId", "Note").handle(r);
            n.addProperty("UserId", r.opt("CustomerUserId"));
            n.addProperty("UserName", name(me(r)));
            return n;
        }
        return save("Diaries", "DiaryId", "CustomerUserId", "Name").handle(r);
    }

    Object dietAnalysis(Request r) throws Fail {
        me(r);
        double[] sum = new double[5];
        String[] keys = {"Calories", "ProtiensInGms", "CarbsInGms", "FatsInGms", "FibersInGms"};
        for (JsonElement e : select(r, "MealLogs", "CustomerUserId")) for (int i = 0; i < keys.length; i++) sum[i] += dbl(e.getAsJsonObject(), keys[i]);
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length; i++) o.addProperty(keys[i], sum[i] + "");
        o.add("DietGoal", me(r).get("DietGoal"));
        return o;
    }

    JsonObject posts(Request r, JsonArray all) throws Fail {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject().deepCopy();
            JsonArray likes = select(fix(r, "PostId", str(p, "PostId")), "Likes", "PostId");
            boolean liked = false;
            for (JsonElement l : likes) liked |= str(l.getAsJsonObject(), "CustomerUserId").equals(r.opt("CustomerUserId").isEmpty() ? r.opt("CurrentUserId") : r.opt("CustomerUserId"));
            p.addProperty("LikesCount", likes.size() + "");
            p.addProperty("LikedPost", liked ? "1" : "0");
            p.addProperty("CommentsCount", select(fix(r, "PostId", str(p, "PostId")), "Comments", "PostId").size() + "");
            out.add(p);
        }
        JsonObject o = paged(r, "AllPost", out);
        o.addProperty("UnreadNotificationCount", select(r, "CommunityNotifications", "CustomerUserId").size() + "");
        return o;
    }

    Object like(Request r) throws Fail {
        need(b.coll("Posts"), "PostId", r.need("PostId"));
        JsonArray mine = select(r, "Likes", "PostId", "CustomerUserId");
        if (mine.isEmpty()) save("Likes", "LikeId", "CustomerUserId").handle(r); else b.coll("Likes").remove(mine.get(0));
        JsonObject o = new JsonObject();
        o.addProperty("IsLiked", mine.isEmpty() ? "1" : "0");
        o.addProperty("LikesCount", select(r, "Likes", "PostId").size() + "");
        return o;
    }

    Object addComment(Request r) throws Fail {
        JsonObject m = me(r);
        need(b.coll("Posts"), "PostId", r.need("PostId"));
        if (r.has("ParentId")) need(b.coll("Comments"), "CommentId", r.opt("ParentId"));
        JsonObject c = save("Comments", "CommentId", "CustomerUserId", "Comment").handle(r);
        c.add("UserId", m.get("CustomerUserId"));
        c.addProperty("UserName", name(m));
        c.addProperty("UserType", "Customer");
        c.addProperty("CommentType", r.has("ParentId") ? "Reply" : "Comment");
        return c;
    }

    JsonArray replies(String commentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("Comments")) if (commentId.equals(str(e.getAsJsonObject(), "ParentId"))) out.add(e);
        return out;
    }

    Object follow(Request r) throws Fail {
        JsonObject other = need(b.coll("Customers"), "CustomerUserId", r.need("RequestUserId"));
        JsonArray mine = select(r, "Follows", "CustomerUserId", "RequestUserId");
        if (!mine.isEmpty()) { b.coll("Follows").remove(mine.get(0)); return mutual(""); }
        JsonObject f = save("Follows", "FollowId", "CustomerUserId", "RequestUserId").handle(r);
        f.addProperty("Status", "1".equals(str(other, "IsPrivate")) ? "Requested" : "Following");
        return mutual(str(f, "Status"));
    }

    JsonObject mutual(String status) { JsonObject o = new JsonObject(); o.addProperty("MutualStatus", status); return o; }

    /** Members named by a field of each row, as the community lists show them. */
    JsonObject clients(Request r, JsonArray rows, String idField) {
        String me = r.has("CurrentUserId") ? r.opt("CurrentUserId") : r.opt("CustomerUserId");
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject m = find(b.coll("Customers"), "CustomerUserId", str(e.getAsJsonObject(), idField));
            if (m == null) continue;
            String q = r.opt("SearchKey").toLowerCase();
            if (!q.isEmpty() && !name(m).toLowerCase().contains(q)) continue;
            JsonObject c = new JsonObject();
            c.add("ClientUserId", m.get("CustomerUserId"));
            c.addProperty("ClientName", name(m));
            c.add("ClientProfilePic", m.get("CustomerProfilePic"));
            c.addProperty("UserType", "Customer");
            c.addProperty("MutualStatus", status(me, str(m, "CustomerUserId")));
            out.add(c);
        }
        JsonObject o = new JsonObject();
        JsonObject p = paged(r, "AllClients", out);
        o.add("AllClients", p.get("AllClients"));
        o.add("TotalClients", p.get("TotalCount"));
        return o;
    }

    String status(String me, String other) {
        if (me.equals(other)) return "SelfProfile";
        for (JsonElement e : b.coll("Follows")) {
            JsonObject f = e.getAsJsonObject();
            if (me.equals(str(f, "CustomerUserId")) && other.equals(str(f, "RequestUserId"))) return str(f, "Status");
            if (other.equals(str(f, "CustomerUserId")) && me.equals(str(f, "RequestUserId"))) return "Requested".equals(str(f, "Status")) ? "Received" : "FollowBack";
        }
        return "";
    }

    Object userProfile(Request r) throws Fail {
        JsonObject m = need(b.coll("Customers"), "CustomerUserId", r.need("ClientId"));
        String id = str(m, "CustomerUserId");
        JsonObject o = new JsonObject();
        o.addProperty("UserId", id);
        o.addProperty("UserName", name(m));
        copy(m, o, "CustomerGoal", "CustomerWeightKg");
        o.add("UserProfilePic", m.get("CustomerProfilePic"));
        o.add("UserCoverPic", m.get("CustomerCoverPic"));
        o.addProperty("UserFollowersCount", select(fix(fix(r, "RequestUserId", id), "Status", "Following"), "Follows", "RequestUserId", "Status").size() + "");
        o.addProperty("UserFollowingCount", select(fix(fix(r, "CustomerUserId", id), "Status", "Following"), "Follows", "CustomerUserId", "Status").size() + "");
        o.addProperty("UserCheckins", select(fix(r, "CustomerUserId", id), "CheckIns", "CustomerUserId").size() + "");
        o.addProperty("MutualStatus", status(r.opt("CurrentUserId"), id));
        return o;
    }

    JsonArray bought(Request r, JsonArray courses) {
        JsonArray out = new JsonArray();
        for (JsonElement c : courses)
            for (JsonElement p : select(r, "CoursePurchases", "CustomerUserId"))
                if (str(p.getAsJsonObject(), "CourseId").equals(str(c.getAsJsonObject(), "CourseId")) && "Success".equalsIgnoreCase(str(p.getAsJsonObject(), "PaymentStatus"))) { out.add(c); break; }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    JsonObject me(Request r) throws Fail { return need(b.coll("Customers"), "CustomerUserId", r.need("CustomerUserId")); }

    /** A member as the app may see it: without the password. */
    static JsonObject shown(JsonObject m) { JsonObject o = m.deepCopy(); o.remove("Password"); return o; }

    JsonObject first(String coll) throws Fail {
        JsonArray a = b.coll(coll);
        if (a.isEmpty()) throw new Fail("404", "No " + coll);
        return a.get(0).getAsJsonObject();
    }

    /** A copy of the request with one field set (for filters on fixed values). */
    static Request fix(Request r, String k, String v) { Request c = new Request(r.path); c.form.putAll(r.form); c.form.put(k, v); return c; }

    static JsonObject wrap(String key, JsonElement v) { JsonObject o = new JsonObject(); o.add(key, v); return o; }

    static JsonObject idOnly(JsonObject o, String id) { return wrap(id, o.get(id)); }

    static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject need(JsonArray a, String field, String value) throws Fail {
        JsonObject o = find(a, field, value);
        if (o == null) throw new Fail("404", "Unknown " + field + " " + value);
        return o;
    }

    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && e.isJsonPrimitive() ? e.getAsString() : ""; }

    static int num(JsonObject o, String k) { try { return (int) Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; } }

    static double dbl(JsonObject o, String k) { try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; } }

    static String name(JsonObject m) { return (str(m, "CustomerFirstName") + " " + str(m, "CustomerLastName")).trim(); }

    /** Posted names -> the names the app reads: old, new, old, new ... */
    static void rename(JsonObject o, String... pairs) { for (int i = 0; i < pairs.length; i += 2) if (o.has(pairs[i])) o.add(pairs[i + 1], o.get(pairs[i])); }

    static void copy(JsonObject from, JsonObject to, String... keys) { for (String k : keys) if (from.has(k)) to.add(k, from.get(k)); }

    static String values(JsonObject o) {
        StringBuilder s = new StringBuilder();
        for (Iterator<java.util.Map.Entry<String, JsonElement>> i = o.entrySet().iterator(); i.hasNext(); ) { JsonElement v = i.next().getValue(); if (v.isJsonPrimitive()) s.append(v.getAsString().toLowerCase()).append('\n'); }
        return s.toString();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
