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
        r("acceptTerms", r -> { JsonObject a = save("AcceptedTerms", "AcceptId", "CustomerUserId", "TermsId").handle(r); me(r).getAsJsonObject("CheckList").addProperty("isAccepted", "1"); return a; });
        r("getFCMemberShips", list("MembershipPlans", "MembershipPlans", "CategoryId", "TrainerId", "BatchId"));
        r("getFCMemberShipsCategory", list("MembershipsCategory", "MembershipCategories"));
        r("addSubscription", r -> { JsonObject s = save("Subscriptions", "SubscriptionId", "CustomerUserId", "SubscriptionAmount").handle(r); s.addProperty("TransactionId", "TXN" + str(s, "SubscriptionId")); s.addProperty("PaymentStatus", "Pending"); s.add("MembershipId", s.get("SubscriptionAmount")); s.addProperty("GatewayKey", "rzp_test_dancity"); return s; });
        r("getCustomerSubscriptions", r -> { JsonObject o = list("CustomerSubscriptions", "Subscriptions", "CustomerUserId").handle(r); for (JsonElement e : o.getAsJsonArray("CustomerSubscriptions")) { JsonObject s = e.getAsJsonObject(), p = find(b.coll("MembershipPlans"), "MembershipPlanId", str(s, "MembershipId")); if (p != null) { p = p.deepCopy(); rename(p, "PlanName", "MembershipPlanName", "PlanPeriodLength", "PlanPeriod", "PlanPeriodUnits", "PlanPeriodUnit", "DiscountPrice", "TotalPrice"); copy(p, s, "MembershipPlanName", "Category", "PlanPeriod", "PlanPeriodUnit", "TotalPrice"); } s.add("DisplayStatus", s.get("Status")); } return o; });
        r("getCustomerSubscriptionDetail", get("MembershipPlans", "MembershipPlanId=MembershipId"));
        r("orderSummary", this::orderSummary);
        r("sendSubscriptionPaymentStatus", this::paymentStatus);
        r("checkin", r -> checkin(r, "QrValue"));
        r("autoCheckin", r -> checkin(r, "IsAuto"));
        r("checkout", this::checkout);
        r("checkoutDetails", this::checkoutDetails);
        r("getFCOffer", r -> first("Offers"));
        r("claimTrainerOffer", save("OfferClaims", "ClaimId", "CustomerUserId"));
        r("getAllTrainers", obj("Trainers", items("Trainers", "City", "CategoryId=Filter"), "Categories", items("MembershipCategories"), "Cities", (Handler) r -> { JsonArray c = new JsonArray(); Set<String> seen = new HashSet<>(); for (JsonElement t : b.coll("Trainers")) if (seen.add(str(t.getAsJsonObject(), "City"))) c.add(wrap("Title", t.getAsJsonObject().get("City"))); return c; }));
        r("getTrainer", this::trainer);
        r("getBatchList", list("BatchList", "Batches", "TrainerUserId"));
        r("postTrainerRating", save("TrainerRatings", "RatingId", "CustomerUserId", "TrainerId", "Rating"));
        r("getTraffic", r -> traffic());
        r("getTrafficDetails", this::trafficDetails);
        r("getNotices", list("NoticeList", "Notices"));
        r("getRules", list("RulesList", "Rules"));
        r("getClientTransformations", list("ClientTestimonial", "Transformations", "TrainerId"));

        // Home
        r("featuresCheck", r -> { JsonObject o = new JsonObject(); o.add("CheckList", me(r).get("CheckList")); o.addProperty("IsCompulsoryUpdate", "1".equals(str(first("FitnessCenters"), "IsCompulsoryUpdate")) ? "1" : "0"); copy(first("FitnessCenters"), o, "AppUpdateMsg"); return o; });
        r("homePage", this::homePage);
        r("newMemeberPage", obj("Notifications", items("Notifications", "CustomerUserId"), "Sponsored", items("SponsoredFeeds"), "UnReadNotifications", count("Notifications", "CustomerUserId"), "Actions", items("MemberActions"), "GymVideoUrl", (Handler) r -> str(first("FitnessCenters"), "GymVideoUrl")));
        r("courseHomePage", r -> { JsonArray cats = new JsonArray(); for (JsonElement e : b.coll("CourseCategories")) { JsonObject c = e.getAsJsonObject().deepCopy(); c.add("CourseList", select(fix(fix(r, "CategoryId", str(c, "CategoryId")), "IsWorkshop", "0"), "Courses", "CategoryId", "IsWorkshop")); cats.add(c); } return obj("Courses", cats, "LatestReleases", items("Courses", "IsWorkshop")).handle(fix(r, "IsWorkshop", "0")); });
        r("getLiveTrainers", r -> obj("LiveTrainers", items("Trainers", "IsLive")).handle(fix(r, "IsLive", "1")));
        r("serviceAlert", save("ServiceChoices", "ChoiceId", "CustomerUserId", "ServiceId"));
        r("joinSession", save("SessionJoins", "JoinId", "CustomerUserId", "session_ids"));
        r("loadStepCount", save("Steps", "StepId", "CustomerUserId", "step_count", "date"));
        // A weight, or a BMI alone (the BMI tool sends it in the mass_per_segment_rightleg slot).
        r("addWeight", r -> { if (r.opt("mass_per_segment_rightleg").isEmpty()) r.need("weight_in_KG"); save("Weights", "MeasurementId", "CustomerUserId").handle(r); return weights(r); });
        r("deleteWeight", delete("Weights", "MeasurementId=weight_ids", "CustomerUserId"));
        r("showWeightList", this::weights);
        r("showCustomerBmiList", this::weights);
        r("showWeightGraphList", r -> { JsonObject o = weights(r); o.add("WeightGraph", o.remove("ClientMeasurements")); return o; });
        r("showBmiGraphList", r -> { JsonObject o = weights(r); o.add("WeightGraph", o.remove("ClientMeasurements")); return o; });
        r("goalLists", list("GoalList", "Goals"));
        r("addGoal", r -> { JsonObject g = need(b.coll("Goals"), "GoalId", r.need("GoalId")); JsonObject o = save("CustomerGoals", "RecoredId", "CustomerUserId").handle(r); o.add("GoalName", g.get("GoalName")); return o; });
        r("showGoalList", list("CustomerGoalList", "CustomerGoals", "CustomerUserId"));
        r("deleteGoal", delete("CustomerGoals", "RecoredId=GoalId", "CustomerUserId"));
        // The app sends the asking screen's name in the PageNo slot; the answer names it back.
        r("getSponsoredFeeds", r -> { JsonObject o = list("SponsoredFeed", "SponsoredFeeds").handle(r); o.addProperty("ScreenName", r.opt("PageNo")); return o; });
        r("productOfferList", list("OfferProductList", "Products", "CampaignId"));
        r("redeemProductOfferList", r -> { JsonArray mine = new JsonArray(); for (JsonElement c : select(r, "Claims", "CustomerUserId")) { JsonObject p = find(b.coll("Products"), "ProductId", str(c.getAsJsonObject(), "ProductId")); if (p != null && (!r.has("CampaignId") || r.opt("CampaignId").equals(str(p, "CampaignId")))) mine.add(p); } return wrap("OfferProductList", mine); }); // a claim keeps no campaign: its product does
        r("getTorreRex", this::torreRex);
        r("getRequestPTSessionList", r -> list("PTRequests", "PTSessions", "CustomerUserId", "SubscriptionId", "Status").handle(fix(r, "Status", "Requested")));
        r("getPtSubscriptionSessionList", r -> { String want = "NO_SHOW".equalsIgnoreCase(r.opt("SessionType")) ? "NoShow" : "Accepted"; JsonArray out = new JsonArray(); for (JsonElement e : select(fix(r, "Status", want), "PTSessions", "CustomerUserId", "SubscriptionId", "Status")) { JsonObject s = e.getAsJsonObject().deepCopy(); s.add("RecordTime", s.get("RequestTime")); s.addProperty("IsNoShow", "NoShow".equals(want) ? "1" : "0"); out.add(s); } return paged(r, "PTSessions", out); });
        r("acceptRejectPtSession", r -> { need(b.coll("PTSessions"), "SessionId", r.need("SessionId")).addProperty("Status", "ACCEPT".equalsIgnoreCase(r.need("Status")) ? "Accepted" : "Rejected"); return torreRex(r); });
        r("waterIntakeTracker", this::water);
        r("logWaterIntake", save("Water", "WaterId", "CustomerUserId", "Quantity", "Date"));

        // Appointments
        r("appointmentList", this::appointments);
        r("appointmentSlots", list("TrainerSlot", "Slots", "AppointmentDate"));
        r("bookAppointment", r -> { need(b.coll("Slots"), "SlotId", r.need("SlotId")).addProperty("IsBooked", "1"); JsonObject a = save("Appointments", "RecordId", "CustomerUserId", "AppointmentDate").handle(r); a.add("AppointmentPurpose", find(b.coll("Slots"), "SlotId", r.opt("SlotId")).get("SlotType")); a.addProperty("AppointmentStatus", "Booked"); return a; });

        // Notifications
        r("sendTokenToServer", r -> { JsonObject t = find(b.coll("DeviceTokens"), "DeviceToken", r.need("DeviceToken")); if (t == null) return save("DeviceTokens", "TokenId", "CustomerUserId", "DeviceToken").handle(r); t.addProperty("CustomerUserId", r.need("CustomerUserId")); return t; });

        // Profile
        r("getProfile", r -> shown(me(r)));
        r("updateWholeProfile", r -> { JsonObject m = me(r); String goal = str(m, "CustomerGoal"); r.form.forEach(m::addProperty); JsonObject g = find(b.coll("WorkoutGoals"), "WorkoutGoalId", r.opt("CustomerGoal")); m.addProperty("CustomerGoal", g != null ? str(g, "WorkoutGoalName") : r.has("CustomerGoal") ? r.opt("CustomerGoal") : goal); return shown(m); });
        r("uploadPic", r -> { JsonObject m = need(b.coll("Customers"), "CustomerUserId", r.need("AdminId")); m.addProperty("CustomerProfilePic", "data:image/" + r.need("Extension") + ";base64," + r.need("File").replace("\n", "")); return shown(m); });
        r("uploadCoverPic", r -> { JsonObject m = me(r); m.addProperty("CustomerCoverPic", r.need("EncodedImage").length() + "." + r.opt("Extension")); return shown(m); });
        r("changePassword", r -> { JsonObject m = me(r); if (!r.need("OldPassword").equals(str(m, "Password"))) throw new Fail("400", "The old password is wrong"); m.addProperty("Password", r.need("NewPassword")); return null; });
        r("getLevelGoalForPlan", obj("WorkoutGoals", items("WorkoutGoals"), "WorkoutLevels", items("WorkoutLevels")));
        r("deleteUserData", delete("DeviceTokens", "DeviceToken"));
        r("getStats", this::stats);
        r("getDetailedStats", obj("BodyPartSessionsLog", items("WorkoutLogs", "CustomerUserId")));
        r("getDetailedWOStats", obj("BodyPartSessionsLog", items("WorkoutLogs", "CustomerUserId")));
        r("getCategoryWiseDetailedStats", obj("BodyPartSessionsLog", items("WorkoutLogs", "CustomerUserId")));
        r("getWoReport", this::woReport);
        r("getRunningReport", list("BodyPartSession", "WorkoutLogs", "CustomerUserId=AssignedId"));
        r("getCardioReport", list("BodyPartSession", "WorkoutLogs", "CustomerUserId=AssignedId"));
        r("getWoGraph", this::woGraph);
        r("getClientShowMeasurement", this::measurementLog);
        r("getClientAddMeasurement", save("Measurements", "MeasurementId", "ClientId"));
        r("submitMeasurement", r -> { JsonObject m = save("Measurements", "MeasurementId", "CustomerUserId", "MeasureDate").handle(r); try { m.addProperty("MeasureDate", new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("dd/MM/yyyy").parse(r.opt("MeasureDate")))); } catch (java.text.ParseException e) { throw new Fail("400", "MeasureDate is not dd/MM/yyyy"); } return m; });
        r("showMeasurementGraph", this::measurementGraphs);
        r("deleteMeasurement", delete("Measurements", "MeasurementId=DeleteId"));
        r("getMedicalHistoryPointers", this::medical);
        r("submitMedicalHistroy", r -> { JsonObject m = me(r); m.addProperty("SelectedPointerIds", r.opt("SelectedPointerIds")); m.addProperty("MedicalNotes", r.opt("Notes")); return null; });
        r("getPhysioFormInfo", r -> { JsonArray a = select(r, "PhysioForms", "CustomerUserId"); if (a.isEmpty()) throw new Fail("404", "No physiotherapy form yet"); return a.get(a.size() - 1); });
        r("addPhysioFormInfo", r -> { JsonObject f = save("PhysioForms", "PhysioId=formId", "userId", "complain").handle(r); rename(f, "userId", "CustomerUserId", "complain", "CheifComplain", "problemDuration", "ProblemDurationValue", "startMode", "HowStartValue", "startDuration", "UnknownReason", "painGrade", "PainGrade", "additionalNote", "Note"); return f; }); // the four photos stay stored as posted (frontImage...)
        r("showChildForm", r -> { JsonArray a = select(r, "ChildForms", "CustomerUserId"); if (a.isEmpty()) throw new Fail("404", "No child form yet"); return a.get(a.size() - 1); });
        r("addChildForm", r -> { JsonArray a = select(fix(r, "CustomerUserId", r.need("userId")), "ChildForms", "CustomerUserId"); if (!a.isEmpty()) r.form.put("ChildFormId", str(a.get(0).getAsJsonObject(), "ChildFormId")); JsonObject f = save("ChildForms", "ChildFormId", "userId", "firstKidName").handle(r); rename(f, "userId", "CustomerUserId", "firstKidLocation", "ChildLocation", "firstKidName", "ChildOneName", "firstKidDob", "ChildOneDOB", "firstKidGender", "ChildOneGender", "secondKidName", "ChildTwoName", "secondKidDob", "ChildTwoDOB", "secondKidGender", "ChildTwoGender"); for (String k : new String[] {"ChildOneDOB", "ChildTwoDOB"}) if (str(f, k).matches("\\d{4}-\\d{2}-\\d{2}")) { String[] d = str(f, k).split("-"); f.addProperty(k, d[2] + "-" + d[1] + "-" + d[0]); } return f; }); // DOBs come as yyyy-MM-dd, are shown as dd-MM-yyyy
        r("customerJoinBatch", r -> { need(b.coll("Batches"), "BatchId", r.need("BatchId")); return save("BatchMembers", "JoinId", "CustomerUserId", "BatchId").handle(r); });
        r("customerDeleteBatch", delete("BatchMembers", "BatchId", "CustomerUserId"));
        r("getNotifications", list("NotificationList", "Notifications", "CustomerUserId"));

        // Workout
        // These four answer with the ExercisesDO itself (no envelope).
        r("getExercises", r -> exercises(r, "CustomerUserId", "CustomerWorkoutExerciseBodyPartId=BodyPartIds"));
        r("getExercisesToLog", r -> exercises(r, "CustomerUserId", "CustomerWorkoutExerciseBodyPartId=BodyPartIds"));
        r("getPersonlizedExercises", r -> exercises(r, "CustomerUserId", "DayValue"));
        r("getWorkouts", r -> exercises(r, "CustomerUserId", "CustomerWorkoutExerciseBodyPartId=BodyPartIds"));
        b.bare.addAll(Arrays.asList("getExercises", "getExercisesToLog", "getPersonlizedExercises", "getWorkouts"));
        r("updateExercise", r -> { JsonObject e = need(b.coll("Exercises"), "CustomerWorkoutExerciseId", r.need("CustomerWorkoutExerciseId")); JsonObject w = save("CustomerWorkouts", "CustomerWorkoutId", "CustomerUserId").handle(r); copy(e, w, "CustomerWorkoutExercise"); w.add("CustomerWorkoutExerciseBodyPartId", e.get("BodyPartId")); rename(w, "Sets", "CustomerWorkoutExerciseSets", "MinReps", "CustomerWorkoutExerciseReps", "MaxReps", "CustomerWorkoutExerciseMaxReps", "Time", "CustomerWorkoutExerciseTime", "MinWeight", "CustomerMinWeight", "MaxWeight", "CustomerMaxWeight", "WeightUnit", "CustomerWeightUnit", "RoundUnit", "CustomerRoundUnit"); return w; });
        r("removeExercise", delete("CustomerWorkouts", "CustomerWorkoutId", "CustomerUserId"));
        r("addSetData", r -> { JsonObject w = need(select(r, "CustomerWorkouts", "CustomerUserId"), "CustomerWorkoutId", r.need("CustomerWorkoutRoundId")); JsonObject l = save("ExerciseLogs", "RecordId=CustomerWorkoutRecordId", "CustomerUserId").handle(r); l.add("CustomerWorkoutExerciseId", w.get("CustomerWorkoutExerciseId")); return l; });
        r("getWeightTimeRoundList", obj("WeightUnit", items("WeightUnits"), "TimeUnit", items("TimeUnits"), "RoundUnit", items("RoundUnits")));
        r("getExerciseList", r -> { JsonObject o = list("ExerciseList", "Exercises", "BodyPartId").handle(r); added(r, o.getAsJsonArray("ExerciseList")); return o; });
        r("getWorkoutDays", this::workoutDays);
        r("createWOPlan", r -> { JsonObject p = save("WorkoutPlans", "PlanId", "CustomerUserId", "PlanName", "NoOfDays").handle(r); for (int i = 1; i <= num(p, "NoOfDays"); i++) { JsonObject d = new JsonObject(); d.add("PlanId", p.get("PlanId")); d.addProperty("DayOfWeek", "Day " + i); d.addProperty("DayOfWeekValue", i + ""); d.addProperty("DaysCount", i + ""); b.coll("WorkoutDays").add(d); } me(r).add("WorkoutPlanId", p.get("PlanId")); return p; });
        r("getWOPlans", r -> { JsonArray a = new JsonArray(); for (JsonElement e : b.coll("WorkoutPlans")) { JsonObject p = e.getAsJsonObject().deepCopy(); rename(p, "PlanId", "WorkoutPlanId", "PlanName", "WorkoutPlanName", "NoOfDays", "WorkoutPlanDaysInAWeek", "AssignedDate", "CreatedDate"); a.add(p); } return paged(r, "WorkoutPlans", a); });
        r("assignWOPlan", r -> { JsonObject p = need(b.coll("WorkoutPlans"), "PlanId", r.need("PlanId")); me(r).addProperty("WorkoutPlanId", str(p, "PlanId")); return p; });
        r("getBodyParts", r -> { JsonObject o = obj("BodyParts", items("BodyParts"), "OtherFitnessCat", items("OtherFitness")).handle(r); lastSession(r, o); today(r, o); return o; });
        r("logWorkout", save("WorkoutLogs", "LogId", "CustomerUserId", "BodyPartIds"));
        r("getExerciseLog", this::exerciseLog);
        r("saveExerciseLog", save("ExerciseLogs", "RecordId=WorkoutId", "CustomerUserId", "CustomerWorkoutExerciseId"));
        r("deleteSetLog", delete("ExerciseLogs", "RecordId", "CustomerUserId"));
        r("getFitnessTabData", r -> { JsonObject o = obj("SponsoredFeeds", items("SponsoredFeeds"), "Activities", items("OtherFitness")).handle(r); lastSession(r, o); return o; });
        r("getPRS", this::records);

        // Custom forms
        r("getCustomForm", r -> first("CustomForms"));
        r("submitCustomForm", save("FormAnswers", "AnswerId", "CustomerUserId", "Answers"));

        // Classes
        r("class-listing/", this::classes);
        r("attend-class/", r -> { need(b.coll("Classes"), "ClassId", r.need("ClassId")); return save("Attendance", "AttendanceId", "CustomerUserId", "ClassId", "ClassDate").handle(r); });
        r("cancel-attend-class/", delete("Attendance", "ClassId", "CustomerUserId", "ClassDate"));
        r("cancel-class/", save("ClassCancels", "CancelSessionId", "CustomerUserId", "ClassId", "RecordDate"));

        // Challenges
        r("app_challenge/challenge-list/", list("Challenges", "Challenges"));
        r("app_challenge/challenge-details/", get("Challenges", "ChallengeId"));
        r("app_challenge/challenge-board/", r -> { JsonObject c = need(b.coll("Challenges"), "ChallengeId", r.need("ChallengeId")); JsonObject o = ("1".equals(r.opt("isSelf")) ? list("ChallengeBoard", "ChallengePosts", "ChallengeId", "CustomerUserId") : list("ChallengeBoard", "ChallengePosts", "ChallengeId")).handle(r); copy(c, o, "Name", "Image"); o.add("ChallengeName", c.get("Name")); return o; });
        r("app_challenge/add-challenge-post/", r -> { need(b.coll("Challenges"), "ChallengeId", r.need("ChallengeId")); JsonObject m = me(r), p = save("ChallengePosts", "PostId", "CustomerUserId").handle(r); p.add("UserId", m.get("CustomerUserId")); p.addProperty("UserName", name(m)); p.addProperty("UserType", "Customer"); p.add("Image", p.get("ImageLink")); p.add("Video", p.get("VideoLink")); p.addProperty("Date", now().substring(0, 10)); if (!p.has("Status")) p.addProperty("Status", "In review"); return p; });
        r("app_challenge/add-clap/", r -> { JsonObject p = need(b.coll("ChallengePosts"), "PostId", r.need("PostId")); p.addProperty("Claps", num(p, "Claps") + 1); return p; });
        r("app_challenge/delete-challenge/", delete("ChallengePosts", "PostId", "CustomerUserId"));

        // Campaign
        r("campaignCustomerPoints", this::campaignPoints);
        r("campaignEarnedPointStatus", this::earnedStatus);
        r("campaignLeaderBoard", this::leaderboard);
        r("campaignWinner", r -> { JsonArray top = new JsonArray(), all = leaderboard(fix(r, "PageNo", "1")).getAsJsonArray("Leaderboard"); for (int i = 0; i < Math.min(3, all.size()); i++) top.add(all.get(i)); return wrap("WinnerList", top); });
        r("productDetails", r -> { JsonObject p = get("Products", "ProductId").handle(r).deepCopy(); p.addProperty("CustomerCoins", points(r.opt("CustomerUserId"), str(p, "CampaignId"))); JsonArray imgs = new JsonArray(); imgs.add(str(p, "Image")); p.add("Images", imgs); p.addProperty("CanBeRedeemed", p.has("Coins") ? "1" : "0"); JsonArray mine = select(r, "Claims", "CustomerUserId", "ProductId"); if (!mine.isEmpty()) p.addProperty("RedeemDate", str(mine.get(0).getAsJsonObject(), "CreatedAt").substring(0, 10)); return p; });
        r("claimProduct", this::claim);

        // Chat
        r("updateChatId", r -> { JsonObject m = me(r); m.getAsJsonObject("CheckList").addProperty("ChatId", r.need("ChatId")); return null; });

        // Community
        r("communityNotificationCount", r -> obj("NotificationCount", count("CommunityNotifications", "CustomerUserId"), "FriendRequestsCount", count("Follows", "RequestUserId=CustomerUserId", "Status")).handle(fix(r, "Status", "Requested")));
        r("homePostList", r -> posts(r, select(r, "Posts")));
        r("showPostList", r -> posts(r, select(fix(r, "Type", "active".equalsIgnoreCase(r.opt("Type")) ? "1" : r.opt("Type")), "Posts", "UserId=ClientId", "PostStatus=Type")));
        r("postDetails", r -> { need(b.coll("Posts"), "PostId", r.need("PostId")); return posts(r, select(r, "Posts", "PostId")); });
        r("deletePost", delete("Posts", "PostId"));
        r("reportPost", r -> { JsonObject p = need(b.coll("Posts"), "PostId", r.need("PostId")); p.addProperty("Reported", "1"); return idOnly(p, "PostId"); });
        r("likePost", this::like);
        r("postLikeClient", r -> clients(r, select(fix(r, "SearchKey", ""), "Likes", "PostId"), "CustomerUserId"));
        r("postCommentList", r -> { need(b.coll("Posts"), "PostId", r.need("PostId")); JsonArray top = new JsonArray(); for (JsonElement c : select(r, "Comments", "PostId")) if (num(c.getAsJsonObject(), "ParentId") == 0) top.add(c); JsonObject o = paged(r, "AllComments", top); for (JsonElement c : o.getAsJsonArray("AllComments")) { c.getAsJsonObject().add("SubComments", replies(str(c.getAsJsonObject(), "CommentId"))); c.getAsJsonObject().addProperty("SubCommentsCount", replies(str(c.getAsJsonObject(), "CommentId")).size() + ""); } o.add("TotalCommentCount", o.get("TotalCount")); return o; });
        r("addComment", this::addComment);
        r("deletePostComment", delete("Comments", "CommentId"));
        r("reportPostComment", r -> { JsonObject c = need(b.coll("Comments"), "CommentId", r.need("CommentId")); c.addProperty("Reported", "1"); return idOnly(c, "CommentId"); });
        r("addPostVideoWithPartData", r -> { r.need("CustomerUserId"); JsonObject m = me(r); JsonObject p = save("Posts", "PostId", "CustomerUserId").handle(r); p.addProperty("UserId", str(m, "CustomerUserId")); p.addProperty("UserName", name(m)); p.addProperty("UserType", "Customer"); p.addProperty("PostStatus", "1"); p.addProperty("PostCreatedAt", now()); p.addProperty("VideoUrl", r.opt("file")); return p; });
        r("sendRequest", this::follow);
        r("unfriendRequest", r -> { JsonObject f = null; for (JsonElement e : select(r, "Follows", "CustomerUserId=CurrentUserId", "RequestUserId=CustomerUserId")) f = e.getAsJsonObject(); if (f == null) throw new Fail("404", "Not following this member"); b.coll("Follows").remove(f); return mutual(""); });
        r("receivedRequest", r -> { JsonObject f = null; for (JsonElement e : select(r, "Follows", "RequestUserId=CustomerUserId")) if (r.opt("RequestId").equals(str(e.getAsJsonObject(), "FollowId")) || r.opt("RequestUserId").equals(str(e.getAsJsonObject(), "CustomerUserId"))) f = e.getAsJsonObject(); if (f == null) throw new Fail("404", "No such request"); f.addProperty("Status", r.need("StatusId").equals("1") ? "Following" : "Rejected"); if (!"Following".equals(str(f, "Status"))) b.coll("Follows").remove(f); return mutual(str(f, "Status")); });
        r("requestsClient", r -> clients(r, select(fix(r, "SearchKey", ""), "Follows", "RequestUserId=CustomerUserId", "Status=StatusId"), "CustomerUserId"));
        r("followersClient", r -> clients(r, select(fix(fix(r, "Status", "Following"), "SearchKey", ""), "Follows", "RequestUserId=CustomerUserId", "Status"), "CustomerUserId"));
        r("followingClient", r -> clients(r, select(fix(fix(r, "Status", "Following"), "SearchKey", ""), "Follows", "CustomerUserId", "Status"), "RequestUserId"));
        r("friendList", r -> { JsonArray ids = new JsonArray(); for (JsonElement e : b.coll("Customers")) if (!str(e.getAsJsonObject(), "CustomerUserId").equals(r.opt("CustomerUserId"))) ids.add(e); return clients(r, ids, "CustomerUserId"); });
        r("myReferralList", r -> clients(r, select(fix(r, "SearchKey", ""), "Customers", "ReferredBy=CustomerUserId"), "CustomerUserId"));
        r("userProfile", this::userProfile);
        r("communityNotification", r -> { JsonObject o = list("NotificationList", "CommunityNotifications", "CustomerUserId").handle(r); o.add("NotificationCount", o.get("TotalCount")); o.add("UnreadNotificationCount", o.get("TotalCount")); return o; });

        // Course
        r("courseList", r -> { JsonArray a = select(r, "Courses", "LevelId", "CategoryId", "IsWorkshop"); if ("1".equals(r.opt("BoughtCourses"))) a = bought(r, a); JsonObject o = paged(r, "CourseList", a); o.addProperty("BoughtCoursesCount", bought(r, b.coll("Courses")).size() + ""); return o; });
        r("courseDetails", r -> { JsonObject c = get("Courses", "CourseId").handle(r).deepCopy(); c.addProperty("BuyCourse", bought(r, select(r, "Courses", "CourseId")).isEmpty() ? "0" : "1"); return c; });
        r("courseLessions", r -> { JsonObject c = need(b.coll("Courses"), "CourseId", r.need("CourseId")); JsonObject o = obj("SectionList", items("CourseSections", "CourseId", "SectionId")).handle(r); copy(c, o, "CourseId", "CourseName", "Duration", "DurationUnit"); return o; });
        r("buyCourse", r -> { JsonObject c = need(b.coll("Courses"), "CourseId", r.need("CourseId")); JsonObject o = save("CoursePurchases", "TransactionId", "CustomerUserId", "CourseId").handle(r); boolean free = "FRE".equals(str(c, "CourseType")); o.addProperty("PaymentStatus", free ? "Success" : "Pending"); o.add("Amount", c.get("CourseDiscountedAmt")); o.addProperty("PaymentGateway", free ? "0" : "1"); o.addProperty("GatewayKey", free ? "" : "rzp_test_dancity"); return o; });
        r("sendPaymentStatus", this::paymentStatus);
        r("programList", list("Program", "Programs"));
        r("addProgramAttendance", r -> { need(b.coll("Programs"), "ProgramId", r.need("ProgramId")); return save("ProgramAttendance", "AttendanceId", "CustomerUserId", "ProgramId", "AttendanceDate").handle(r); });

        // Diary
        r("add-new-item-in-diary/", this::diaryItem);
        r("load-diary/", r -> { JsonObject o = list("Diary", "Diaries", "CustomerUserId", "CheckInId").handle(r).deepCopy(); for (JsonElement d : o.getAsJsonArray("Diary")) d.getAsJsonObject().add("Notes", select(fix(r, "DiaryId", str(d.getAsJsonObject(), "DiaryId")), "DiaryNotes", "DiaryId")); return o; });
        r("diary-details/", r -> { JsonObject d = get("Diaries", "DiaryId").handle(r).deepCopy(); d.add("Notes", select(r, "DiaryNotes", "DiaryId")); return d; });
        r("delete-diary/", delete("Diaries", "DiaryId"));

        // Diet
        r("diet-plan-list/", list("DietPlanList", "DietPlans"));
        r("assign-diet-plan/", r -> { JsonObject p = need(b.coll("DietPlans"), "DietPlanId", r.need("DietPlanId")); me(r).addProperty("DietPlanId", str(p, "DietPlanId")); return p; });
        r("remove-diet-plan/", r -> { me(r).remove("DietPlanId"); return null; });
        r("diet-plan-days/", this::dietDays);
        r("customer-diet-plan/", this::dietDay);
        r("add-meal/", save("Meals", "MealId", "CustomerUserId", "MealName", "RecordDate"));
        r("clear-diet-plan/", r -> { String d = ymd(r.need("RecordDate")); JsonArray gone = new JsonArray(); for (JsonElement e : select(r, "MealLogs", "CustomerUserId")) if (d.equals(ymd(str(e.getAsJsonObject(), "RecordDate")))) gone.add(e); for (JsonElement e : gone) b.coll("MealLogs").remove(e); JsonObject o = new JsonObject(); o.addProperty("Deleted", gone.size() + ""); return o; });
        r("update-diet-goal/", r -> { JsonObject m = me(r); if ("1".equals(r.opt("IsReset"))) m.remove("DietGoal"); JsonObject g = new JsonObject(); r.form.forEach(g::addProperty); m.add("DietGoal", g); return g; });
        r("diet-plan-analysis/", this::dietAnalysis);
        r("diet-categories/", list("DietCategory", "DietCategories"));
        r("meal-units/", obj("MealUnits", items("MealUnits"), "PrimarySource", items("PrimarySources")));
        r("diet-item-listing/", r -> list("DietList", "Foods", "DietCategoryId", "IsRecipe").handle(r));
        r("record-meal-item/", r -> { need(b.coll("Foods"), "ItemId", r.has("ItemId") ? r.opt("ItemId") : r.need("MasterItemId")); return save("MealLogs", "RecordId", "CustomerUserId", "MealId", "RecordDate", "Quantity").handle(r); });
        r("add-master-meal-items/", save("Foods", "ItemId", "CustomerUserId", "ItemName", "Calories"));
        r("delete-master-meal-items/", delete("Foods", "ItemId"));
        r("recipe-details/", r -> { JsonArray one = new JsonArray(); one.add(get("Foods", "ItemId=RecipeId").handle(r)); return wrap("DietList", one); });

        // E-commerce
        r("storeList", list("StoresList", "Stores"));
        r("storeInfo", get("Stores", "StoreId"));
        r("productList", r -> { JsonObject o = list("Products", "Products", "StoreId", "CategoryId").handle(r); o.addProperty("TotalCartCount", select(r, "Cart", "CustomerUserId").size() + ""); return o; });
        r("productDetail", this::productDetail);
        r("productPincodeVerification", r -> { JsonObject s = need(b.coll("Stores"), "StoreId", r.need("StoreId")); me(r).addProperty("Pincode", r.need("Pincode")); JsonObject o = new JsonObject(); o.addProperty("ProductVerificationStatus", str(s, "DeliveryPincodes").contains(r.need("Pincode")) ? "1" : "0"); return o; });
        r("addUpdateProductCart", r -> { JsonObject p = need(b.coll("Products"), "ProductId", r.need("ProductId")); r.need("Quantity"); JsonObject c = save("Cart", "CartId", "CustomerUserId").handle(r); copy(p, c, "ProductName", "Price", "ProductType", "StoreId", "StoreName", "ProductCategoryName"); c.add("StockQuantity", p.get("StockCount")); return c; });
        r("CartList", this::cart);
        r("deleteCartProduct", delete("Cart", "CartId", "CustomerUserId"));
        r("clearCart", clear("Cart", "CustomerUserId"));
        r("addressList", list("Address", "Addresses", "CustomerUserId"));
        r("addAddress", r -> { JsonObject a = save("Addresses", "AddressId", "CustomerUserId", "City", "Pincode", "ContactName").handle(r); rename(a, "RoadArea", "RoadName", "ContactMobile", "ContactMobileNo"); return a; });
        r("deleteAddress", delete("Addresses", "AddressId"));
        r("orderPayment", this::order);
        r("orderHistoryList", r -> { JsonObject o = list("OrderHistory", "OrderItems", "CustomerUserId", "DeliveryStatus", "PaymentStatus", "OrderDate").handle(r); o.add("DeliveryStatus", b.gson.toJsonTree(Arrays.asList("Pending", "Shipped", "Delivered"))); return o; });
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
            "Offer", first("Offers"), "UnReadNotifications", count("Notifications", "CustomerUserId"), "ActionItems", items("ActionItems"), "LiveSessions", items("LiveSessions"), "Sponsored", items("SponsoredFeeds")).handle(fix(fix(r, "IsStar", "1"), "IsWorkshop", "0"));
        o.add("WorkShop", select(fix(r, "IsWorkshop", "1"), "Courses", "IsWorkshop"));
        JsonObject user = new JsonObject();
        copy(m, user, "CustomerGoal", "CustomerWeightKg");
        user.addProperty("TotalCheckins", select(r, "CheckIns", "CustomerUserId").size() + "");
        o.add("User", user);
        o.add("MemberList", clients(r, b.coll("Customers"), "CustomerUserId").get("AllClients"));
        o.addProperty("TotalCheckins", str(user, "TotalCheckins"));
        JsonArray open = open(r);
        o.addProperty("isCheckedIn", open.isEmpty() ? "0" : "1");
        JsonArray joined = new JsonArray();
        for (JsonElement j : select(r, "BatchMembers", "CustomerUserId")) { JsonObject bt = find(b.coll("Batches"), "BatchId", str(j.getAsJsonObject(), "BatchId")); if (bt != null) { bt = bt.deepCopy(); bt.addProperty("CanDelete", "1"); joined.add(bt); } }
        o.add("BatchInfoList", joined);
        o.add("Transformation", b.coll("Transformations")); // the studio's transformation stories, shown when its ShowBtnTransformation is "1"
        copy(b.coll("FitnessCenters").get(0).getAsJsonObject(), o, "ShowBtnTransformation");
        copy(m, o, "IsChildFormFilled"); // "0" for a member whose child form is still owed
        JsonArray classes = new JsonArray();
        for (JsonElement c : o.getAsJsonArray("ClassList")) { JsonObject k = c.getAsJsonObject().deepCopy(); k.addProperty("ShowAttended", "1"); k.addProperty("isAttended", select(fix(fix(r, "ClassId", str(k, "ClassId")), "ClassDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date())), "Attendance", "CustomerUserId", "ClassId", "ClassDate").isEmpty() ? "0" : "1"); classes.add(k); }
        o.add("ClassList", classes);
        o.addProperty("CanJoinBatch", "1");
        if (!open.isEmpty()) { JsonObject c = open.get(0).getAsJsonObject(); o.add("CheckedInId", c.get("CheckInId")); o.addProperty("CheckinTime", str(c, "CheckedInAt") + ".0"); String at = str(c, "CheckedInAt"); o.addProperty("CheckinTimeFormated", at.length() >= 16 ? at.substring(11, 16) : at); }
        return o;
    }

    /** Max-weight graph per exercise of a body part: the member's logged sets in the date range (ExerciseFilter: exercise ids). */
    Object woGraph(Request r) throws Fail {
        String from = r.opt("StartDate"), to = r.opt("EndDate"), only = "," + r.opt("ExerciseFilter") + ",";
        JsonArray graphs = new JsonArray();
        for (JsonElement e : b.coll("Exercises")) {
            JsonObject x = e.getAsJsonObject();
            String id = str(x, "CustomerWorkoutExerciseId");
            if (!str(x, "BodyPartId").equals(r.opt("BodyPartId")) || (only.length() > 2 && !only.contains("," + id + ","))) continue;
            JsonArray values = new JsonArray();
            double pr = 0;
            for (JsonElement l : select(fix(r, "CustomerWorkoutExerciseId", id), "ExerciseLogs", "CustomerUserId", "CustomerWorkoutExerciseId")) {
                JsonObject s = l.getAsJsonObject();
                String day = str(s, "CreatedAt").substring(0, 10);
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                pr = Math.max(pr, Double.parseDouble(str(s, "Weight")));
                values.add(obj("Value", str(s, "Weight"), "Reps", str(s, "Reps"), "RecordDate", day).handle(r));
            }
            if (values.isEmpty()) continue;
            JsonObject g = obj("Name", str(x, "CustomerWorkoutExercise"), "Pr", String.valueOf(pr), "IsBodyWeight", "0").handle(r);
            g.add("VolumeGraphValues", values);
            graphs.add(g);
        }
        return paged(r, "VolumeGraphs", graphs);
    }

    /** The classes of a day as the member sees them: booked (a class subscription, SubscriptionPlan = ClassId,
     *  StartDate = the day), cancelled, attending. */
    Object classes(Request r) throws Fail {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("Classes")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            Request q = fix(fix(fix(fix(r, "SubscriptionPlan", str(c, "ClassId")), "StartDate", r.opt("RecordDate")), "ClassId", str(c, "ClassId")), "ClassDate", r.opt("RecordDate"));
            JsonArray booked = select(q, "Subscriptions", "CustomerUserId", "SubscriptionPlan", "StartDate");
            boolean cancelled = !select(q, "ClassCancels", "CustomerUserId", "ClassId", "RecordDate").isEmpty();
            if (!booked.isEmpty()) {
                c.addProperty("IsBooked", "1");
                c.add("SubscriptionId", booked.get(0).getAsJsonObject().get("SubscriptionId"));
                c.addProperty("IsCanceled", cancelled ? "1" : "0");
                c.addProperty("ShowCancel", cancelled ? "0" : "1");
            }
            c.addProperty("ShowAttended", "1");
            c.addProperty("ShowCancelAttended", select(q, "Attendance", "CustomerUserId", "ClassId", "ClassDate").isEmpty() ? "0" : "1");
            c.addProperty("isAttended", "0");
            out.add(c);
        }
        return wrap("ClassList", out);
    }

    /** The member's appointments (recorded, CanBook "0") and, for each day with a free slot, a bookable
     *  entry (CanBook "1", no RecordId); dates as dd/MM/yyyy. */
    Object appointments(Request r) throws Fail {
        me(r);
        JsonArray out = new JsonArray();
        Set<String> days = new java.util.TreeSet<>();
        for (JsonElement e : b.coll("Slots")) if ("0".equals(str(e.getAsJsonObject(), "IsBooked"))) days.add(str(e.getAsJsonObject(), "AppointmentDate"));
        for (String d : days) {
            JsonObject o = new JsonObject();
            o.addProperty("AppointmentDate", d.substring(8) + "/" + d.substring(5, 7) + "/" + d.substring(0, 4));
            o.addProperty("CanBook", "1");
            o.addProperty("RecordId", "");
            out.add(o);
        }
        for (JsonElement e : select(r, "Appointments", "CustomerUserId")) { JsonObject a = e.getAsJsonObject().deepCopy(); a.addProperty("CanBook", "0"); out.add(a); }
        return wrap("Appointments", out);
    }

    /** The PT tab: trainers, categories, promotions and the member's PT subscriptions (plans with a
     *  trainer) with their session counters (accepted requests count as shown). */
    Object torreRex(Request r) throws Fail {
        JsonObject o = obj("TrainersList", items("Trainers"), "CategoryList", items("MembershipCategories"), "Promotions", items("SponsoredFeeds")).handle(r);
        // The PT tab sends its trainer search in the Page field (HomeService.getTorreRexDetails).
        String q = r.opt("Page").toLowerCase();
        if (!q.matches("\\d*")) { JsonArray found = new JsonArray(); for (JsonElement t : o.getAsJsonArray("TrainersList")) if (str(t.getAsJsonObject(), "TrainerName").toLowerCase().contains(q)) found.add(t); o.add("TrainersList", found); }
        JsonArray pts = new JsonArray();
        for (JsonElement e : select(r, "Subscriptions", "CustomerUserId")) {
            JsonObject s = e.getAsJsonObject(), plan = find(b.coll("MembershipPlans"), "MembershipPlanId", str(s, "MembershipId"));
            if (plan == null || str(plan, "TrainerId").isEmpty()) continue;
            JsonObject pt = s.deepCopy(), tr = find(b.coll("Trainers"), "TrainerId", str(plan, "TrainerId"));
            pt.add("MembershipPlanId", plan.get("MembershipPlanId"));
            pt.add("MembershipPlanName", plan.get("PlanName"));
            pt.add("TrainerId", plan.get("TrainerId"));
            if (tr != null) copy(tr, pt, "TrainerName", "TrainerProfilePic");
            int total = num(plan, "PlanPeriodLength"), shown = 0, noShow = 0;
            for (JsonElement x : b.coll("PTSessions")) {
                JsonObject ses = x.getAsJsonObject();
                if (!str(ses, "SubscriptionId").equals(str(s, "SubscriptionId"))) continue;
                if ("Accepted".equals(str(ses, "Status"))) shown++;
                if ("NoShow".equals(str(ses, "Status"))) noShow++;
            }
            pt.addProperty("TotalPTSessions", total + "");
            pt.addProperty("ClientShow", shown + "");
            pt.addProperty("ClientNoShow", noShow + "");
            pt.addProperty("PendingSessions", (total - shown - noShow) + "");
            pt.addProperty("DisplayPaymentStatus", "Success".equalsIgnoreCase(str(s, "PaymentStatus")) ? "Paid" : str(s, "PaymentStatus"));
            pt.addProperty("DisplayStatus", str(s, "Status"));
            pts.add(pt);
        }
        o.add("PTCustomerSubscriptions", pts);
        o.addProperty("IsPTActive", pts.isEmpty() ? "0" : "1");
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
        out.addProperty("RedirectLink", "CHECKIN");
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
        o.add("Rules", titles(select(r, "Rules")));
        o.add("Tips", titles(select(r, "Tips")));
        return o;
    }

    static JsonArray titles(JsonArray a) { JsonArray t = new JsonArray(); for (JsonElement e : a) t.add(e.getAsJsonObject().get("Title")); return t; }

    /** The report of one check-in: time, what was logged against it, rules and tips. */
    Object checkoutDetails(Request r) throws Fail {
        JsonObject c = get("CheckIns", "CheckInId", "CustomerUserId").handle(r), o = new JsonObject();
        JsonArray done = new JsonArray(), logs = select(r, "ExerciseLogs", "CustomerUserId", "CheckInId");
        double kg = 0;
        for (JsonElement e : logs) {
            JsonObject l = e.getAsJsonObject(), x = new JsonObject();
            JsonObject ex = find(b.coll("Exercises"), "CustomerWorkoutExerciseId", str(l, "CustomerWorkoutExerciseId"));
            x.add("ExerciseName", ex == null ? null : ex.get("CustomerWorkoutExercise"));
            x.addProperty("BestSet", str(l, "Weight") + " kg x " + str(l, "Reps"));
            x.add("CheckInId", c.get("CheckInId"));
            x.add("BodyPartId", ex == null ? null : ex.get("BodyPartId"));
            x.addProperty("CategoryType", "WORKOUT");
            done.add(x);
            kg += dbl(l, "Weight") * Math.max(1, dbl(l, "Reps"));
        }
        o.add("CheckInId", c.get("CheckInId"));
        Set<String> parts = new java.util.LinkedHashSet<>();
        for (JsonElement w : select(r, "WorkoutLogs", "CustomerUserId", "CheckInId"))
            for (String id : str(w.getAsJsonObject(), "BodyPartIds").split(",")) { JsonObject p = find(b.coll("BodyParts"), "BodyPartId", id.trim()); if (p != null) parts.add(str(p, "BodyPartName")); }
        o.addProperty("SessionRecorded", parts.isEmpty() ? "0" : String.join(", ", parts));
        o.add("Rules", titles(b.coll("Rules")));
        o.add("Tips", titles(b.coll("Tips")));
        o.addProperty("CampaignId", "1");
        o.addProperty("PointMsg", "10");
        o.addProperty("ButtonTxt", "View offers");
        try { java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); o.addProperty("TotalTime", (f.parse(str(c, "CheckedOutAt").isEmpty() ? now() : str(c, "CheckedOutAt")).getTime() - f.parse(str(c, "CheckedInAt")).getTime()) / 60000 + " mins"); } catch (java.text.ParseException e) { o.addProperty("TotalTime", ""); }
        o.addProperty("TotalKg", String.valueOf((int) kg));
        o.addProperty("TotalPR", String.valueOf(logs.size()));
        o.add("CheckoutExerciseDOS", done);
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
        int cap = Math.max(1, num(first("FitnessCenters"), "Capacity"));
        o.addProperty("GymMeterPercent", Math.min(100, (male + female) * 100 / cap) + "");
        // The day's meter: per hour so far, the share of capacity that checked in in that hour.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int[] perHour = new int[24];
        for (JsonElement e : b.coll("CheckIns")) { String at = str(e.getAsJsonObject(), "CheckedInAt"); if (at.startsWith(today) && at.length() >= 13) perHour[Integer.parseInt(at.substring(11, 13))]++; }
        JsonArray meter = new JsonArray();
        for (int h = 0; h <= Integer.parseInt(new SimpleDateFormat("HH").format(new Date())); h++) meter.add(Math.min(100, perHour[h] * 100 / cap));
        o.add("ListGymMeter", meter);
        return o;
    }

    /** Last week's check-ins per day, overall and per part of the day (by check-in hour), with males/females, and session counts. */
    Object trafficDetails(Request r) throws Fail {
        String[][] sessions = {{"Total", "0", "24"}, {"Morning", "0", "12"}, {"Afternoon", "12", "17"}, {"Evening", "17", "24"}};
        JsonArray lastWeek = new JsonArray(), counts = new JsonArray();
        for (String[] s : sessions) {
            JsonArray meter = new JsonArray();
            int sessionTotal = 0;
            for (int d = 6; d >= 0; d--) {
                Date day = new Date(System.currentTimeMillis() - d * 86400000L);
                String ymd = new SimpleDateFormat("yyyy-MM-dd").format(day);
                int males = 0, females = 0;
                for (JsonElement e : b.coll("CheckIns")) {
                    String at = str(e.getAsJsonObject(), "CheckedInAt");
                    if (!at.startsWith(ymd) || at.length() < 13) continue;
                    int h = Integer.parseInt(at.substring(11, 13));
                    if (h < Integer.parseInt(s[1]) || h >= Integer.parseInt(s[2])) continue;
                    JsonObject m = find(b.coll("Customers"), "CustomerUserId", str(e.getAsJsonObject(), "CustomerUserId"));
                    if (m != null && "Female".equalsIgnoreCase(str(m, "CustomerGender"))) females++; else males++;
                }
                JsonObject md = new JsonObject();
                md.addProperty("Day", new SimpleDateFormat("EEE").format(day));
                md.addProperty("TotalCheckins", (males + females) + "");
                md.addProperty("Males", males + "");
                md.addProperty("Females", females + "");
                meter.add(md);
                sessionTotal += males + females;
            }
            JsonObject one = new JsonObject();
            one.addProperty("Session", s[0]);
            one.add("Meter", meter);
            lastWeek.add(one);
            if (!s[0].equals("Total")) { JsonObject c = new JsonObject(); c.addProperty("Title", s[0]); c.addProperty("Count", sessionTotal + ""); counts.add(c); }
        }
        JsonObject o = new JsonObject();
        o.add("LastWeekTraffic", lastWeek);
        o.add("SessionCounts", counts);
        return o;
    }

    JsonObject weights(Request r) throws Fail {
        JsonObject o = list("ClientMeasurements", "Weights", "CustomerUserId").handle(r).getAsJsonObject();
        for (JsonElement e : o.getAsJsonArray("ClientMeasurements")) { JsonObject w = e.getAsJsonObject(); w.add("WeightKG", w.get("weight_in_KG")); w.add("RecordDate", w.get("weight_measure_date")); }
        o.add("TargetWeight", me(r).get("TargetWeight"));
        return o;
    }

    /** Water logs come dated dd/MM/yyyy, the range yyyy-MM-dd: totals per day in the range (Analysis, dd/MM/yyyy), today's and the average. */
    Object water(Request r) throws Fail {
        me(r);
        java.util.TreeMap<String, Double> days = new java.util.TreeMap<>();
        String from = iso(r.opt("StartDate")), to = iso(r.opt("EndDate"));
        for (JsonElement e : select(r, "Water", "CustomerUserId")) {
            String d = iso(str(e.getAsJsonObject(), "Date"));
            if (!from.isEmpty() && (d.compareTo(from) < 0 || d.compareTo(to) > 0)) continue;
            days.merge(d, dbl(e.getAsJsonObject(), "Quantity"), Double::sum);
        }
        JsonArray analysis = new JsonArray();
        double total = 0;
        for (java.util.Map.Entry<String, Double> d : days.entrySet()) {
            JsonObject a = new JsonObject();
            String[] ymd = d.getKey().split("-");
            a.addProperty("Date", ymd.length == 3 ? ymd[2] + "/" + ymd[1] + "/" + ymd[0] : d.getKey());
            a.addProperty("TotalConsumption", d.getValue() + "");
            analysis.add(a);
            total += d.getValue();
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalConsumption", total + "");
        o.addProperty("CurrentConsumption", days.getOrDefault(to, 0.0) + "");
        o.addProperty("AverageConsumption", (days.isEmpty() ? 0 : total / days.size()) + "");
        o.add("Analysis", analysis);
        o.addProperty("Date", r.opt("EndDate"));
        return o;
    }

    /** dd/MM/yyyy -> yyyy-MM-dd; other forms as they are. */
    static String iso(String d) { String[] p = d.split("/"); return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : d; }

    /** The member's check-in and workout statistics, worked out from CheckIns and WorkoutLogs (dates "yyyy-MM-dd ..."). */
    /** The member's logged sets in the date range (yyyy-MM-dd, when sent), per body part: sessions (check-ins), sets, reps, volume (kg x reps). */
    Object woReport(Request r) throws Fail {
        need(b.coll("Customers"), "CustomerUserId", r.need("AssignedId"));
        java.util.Map<String, JsonObject> parts = new java.util.LinkedHashMap<>();
        java.util.Map<String, Set<String>> sessions = new java.util.HashMap<>();
        for (JsonElement e : b.coll("ExerciseLogs")) {
            JsonObject l = e.getAsJsonObject();
            String day = str(l, "CreatedAt").length() >= 10 ? str(l, "CreatedAt").substring(0, 10) : "";
            if (!str(l, "CustomerUserId").equals(r.opt("AssignedId"))) continue;
            if (!r.opt("StartDate").isEmpty() && (day.compareTo(r.opt("StartDate")) < 0 || day.compareTo(r.opt("EndDate")) > 0)) continue;
            JsonObject ex = find(b.coll("Exercises"), "CustomerWorkoutExerciseId", str(l, "CustomerWorkoutExerciseId"));
            JsonObject bp = ex == null ? null : find(b.coll("BodyParts"), "BodyPartId", str(ex, "BodyPartId"));
            if (bp == null) continue;
            JsonObject p = parts.computeIfAbsent(str(bp, "BodyPartId"), k -> { JsonObject o = new JsonObject(); o.add("BodyPartId", bp.get("BodyPartId")); o.add("BodyPartName", bp.get("BodyPartName")); o.addProperty("TotalSets", 0); o.addProperty("TotalReps", 0); o.addProperty("TotalVolume", 0); return o; });
            p.addProperty("TotalSets", p.get("TotalSets").getAsInt() + 1);
            p.addProperty("TotalReps", p.get("TotalReps").getAsInt() + num(l, "Reps"));
            p.addProperty("TotalVolume", p.get("TotalVolume").getAsDouble() + dbl(l, "Weight") * num(l, "Reps"));
            sessions.computeIfAbsent(str(bp, "BodyPartId"), k -> new HashSet<>()).add(str(l, "CheckInId"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : parts.values()) { p.addProperty("CustomerSessions", sessions.get(str(p, "BodyPartId")).size()); out.add(p); }
        return wrap("BodyPartSession", out);
    }

    Object stats(Request r) throws Fail {
        JsonObject m = me(r);
        JsonArray ins = select(r, "CheckIns", "CustomerUserId"), logs = select(r, "WorkoutLogs", "CustomerUserId");
        java.time.LocalDate today = java.time.LocalDate.now(), weekStart = today.minusDays(today.getDayOfWeek().getValue() % 7);
        String month = today.toString().substring(0, 7), lastMonth = today.minusMonths(1).toString().substring(0, 7), first = "";
        int thisMonth = 0, prevMonth = 0; long minutes = 0;
        Set<String> days = new HashSet<>();
        for (JsonElement e : ins) {
            JsonObject c = e.getAsJsonObject();
            String at = str(c, "CheckedInAt").isEmpty() ? str(c, "CreatedAt") : str(c, "CheckedInAt");
            if (at.length() < 10) continue;
            if (first.isEmpty() || at.compareTo(first) < 0) first = at;
            if (at.startsWith(month)) thisMonth++;
            if (at.startsWith(lastMonth)) prevMonth++;
            java.time.LocalDate d = java.time.LocalDate.parse(at.substring(0, 10));
            if (!d.isBefore(weekStart)) days.add(d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH));
            if (str(c, "CheckedOutAt").length() >= 16 && at.length() >= 16)
                minutes += java.time.Duration.between(java.time.LocalDateTime.parse(at.replace(' ', 'T')), java.time.LocalDateTime.parse(str(c, "CheckedOutAt").replace(' ', 'T'))).toMinutes();
        }
        JsonObject o = new JsonObject();
        o.addProperty("TotalCheckins", ins.size() + "");
        o.addProperty("CurrentMonthCheckins", thisMonth + "");
        o.addProperty("LastMonthCheckins", prevMonth + "");
        o.addProperty("RecordedWO", logs.size() + "");
        o.addProperty("MissedWO", Math.max(0, ins.size() - logs.size()) + "");
        o.addProperty("FormattedWorkoutHrs", String.format("%d:%02d", minutes / 60, minutes % 60));
        long avg = ins.isEmpty() ? 0 : minutes / ins.size();
        o.addProperty("AvgWorkoutHRs", String.format("%d:%02d", avg / 60, avg % 60));
        o.addProperty("IsOtherFitness", "0");
        o.addProperty("WorkoutStartDate", first.isEmpty() ? str(m, "CreatedAt") : first.substring(0, 10));
        o.add("LastWeekActivity", b.gson.toJsonTree(days));
        JsonArray competitive = new JsonArray();
        JsonObject analysis = new JsonObject();
        analysis.addProperty("Analysis", "You checked in " + thisMonth + " times this month and " + prevMonth + " times last month");
        competitive.add(analysis);
        o.add("CompetitiveStats", competitive);
        JsonArray parts = new JsonArray();
        for (JsonElement e : b.coll("BodyParts")) {
            JsonObject p = e.getAsJsonObject(), s = new JsonObject();
            int[] n = new int[5];
            for (JsonElement l : logs) {
                String at = str(l.getAsJsonObject(), "CreatedAt");
                if (at.length() < 10 || !Arrays.asList(str(l.getAsJsonObject(), "BodyPartIds").split(",")).contains(str(p, "BodyPartId"))) continue;
                java.time.LocalDate d = java.time.LocalDate.parse(at.substring(0, 10));
                n[0]++;
                if (!d.isBefore(weekStart)) n[1]++;
                if (at.startsWith(month)) n[2]++;
                if (d.isBefore(weekStart) && !d.isBefore(weekStart.minusDays(7))) n[3]++;
                if (at.startsWith(lastMonth)) n[4]++;
            }
            if (n[0] == 0) continue;
            s.add("BodyPartId", p.get("BodyPartId"));
            s.add("BodyPartName", p.get("BodyPartName"));
            String[] keys = {"CustomerSessions", "CurrentWeekCustomerSessions", "CurrentMonthCustomerSessions", "LastWeekCustomerSessions", "LasttMonthCustomerSessions"};
            for (int i = 0; i < 5; i++) s.addProperty(keys[i], n[i]);
            parts.add(s);
        }
        o.add("BodyPartSessions", parts);
        JsonArray counts = new JsonArray();
        counts.add(session("Total", ins.size(), ""));
        int categorised = 0;
        for (JsonElement e : ins) if (!str(e.getAsJsonObject(), "CategoryId").isEmpty()) categorised++;
        counts.add(session("All categories", categorised, ""));
        for (JsonElement e : b.coll("MembershipCategories")) {
            int n = 0;
            for (JsonElement c : ins) if (str(e.getAsJsonObject(), "Id").equals(str(c.getAsJsonObject(), "CategoryId"))) n++;
            counts.add(session(str(e.getAsJsonObject(), "Title"), n, str(e.getAsJsonObject(), "Id")));
        }
        o.add("SessionCounts", counts);
        return o;
    }

    static JsonObject session(String title, int count, String categoryId) {
        JsonObject s = new JsonObject();
        s.addProperty("Title", title);
        s.addProperty("Count", count + "");
        s.addProperty("CategoryId", categoryId);
        return s;
    }

    /** The member's logged measurements, a page at a time; a field never measured reads "--". */
    Object measurementLog(Request r) throws Fail {
        JsonObject o = list("ClientMeasurements", "Measurements", "CustomerUserId").handle(r);
        JsonArray rows = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("ClientMeasurements")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            for (String f : "HeightFeet HeightInch WeightKG HeartRate BodyFat BloodPressure Bust Chest Waist Hips Midway Thighs Knees Calves UpperArm Forearm Neck Shoulder Wrist UpperAbdomen LowerAbdomen BMI BMR VisceralFat SubCutaneousFat BodyMetabolicAge MuscleMass DeviationNote MeasureUnit WeeklyImage ImageTwo ImageThree".split(" "))
                if (str(m, f).isEmpty()) m.addProperty(f, "--");
            rows.add(m);
        }
        o.add("ClientMeasurements", rows);
        return o;
    }

    /** One graph per measured field, its points (whole numbers) in the order the member logged them. */
    Object measurementGraphs(Request r) throws Fail {
        me(r);
        JsonArray graphs = new JsonArray();
        for (String f : new String[] {"WeightKG", "BodyFat", "Chest", "Waist", "Hips", "Thighs", "UpperArm", "BMI"}) {
            JsonArray points = new JsonArray();
            for (JsonElement e : select(r, "Measurements", "CustomerUserId")) {
                JsonObject m = e.getAsJsonObject(), p = new JsonObject();
                if (dbl(m, f) <= 0) continue;
                p.addProperty("Value", Math.round(dbl(m, f)));
                p.add("RecordDate", m.get("MeasureDate"));
                points.add(p);
            }
            if (points.isEmpty()) continue;
            JsonObject g = new JsonObject();
            g.addProperty("Name", f.equals("WeightKG") ? "Weight" : f);
            g.add("GraphValues", points);
            graphs.add(g);
        }
        return wrap("MeasurementGraphs", graphs);
    }

    Object medical(Request r) throws Fail {
        Set<String> chosen = new HashSet<>(Arrays.asList(str(me(r), "SelectedPointerIds").split(",")));
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("MedicalHistoryPointers")) { JsonObject p = e.getAsJsonObject().deepCopy(); p.addProperty("IsSelected", chosen.contains(str(p, "Id")) ? "1" : "0"); out.add(p); }
        JsonObject o = wrap("MedicalHistoryPointers", out);
        o.add("Notes", me(r).get("MedicalNotes"));
        return o;
    }

    /** Gym workouts are shown; "personalised" when the member has a plan, with its first day as today's workout. */
    void today(Request r, JsonObject o) throws Fail {
        String plan = str(me(r), "WorkoutPlanId");
        JsonArray days = plan.isEmpty() ? new JsonArray() : select(fix(r, "PlanId", plan), "WorkoutDays", "PlanId");
        o.addProperty("ShowGymWO", "1");
        o.addProperty("ShowPersonalizeCard", "1");
        o.addProperty("IsPersonalized", days.isEmpty() ? "0" : "1");
        if (!days.isEmpty()) { o.add("TodayWOID", days.get(0).getAsJsonObject().get("DayOfWeekValue")); o.add("TodayWOName", days.get(0).getAsJsonObject().get("CustomerWorkoutNames")); }
    }

    void lastSession(Request r, JsonObject o) {
        o.addProperty("LastWOName", "");
        o.addProperty("LastSession", "");
        o.addProperty("LastWOdate", "");
        JsonArray logs = select(r, "WorkoutLogs", "CustomerUserId");
        JsonArray open = open(r);
        if (!open.isEmpty()) o.add("CheckInId", open.get(0).getAsJsonObject().get("CheckInId"));
        if (logs.isEmpty()) return;
        JsonObject last = logs.get(logs.size() - 1).getAsJsonObject();
        o.add("LastWOdate", last.get("CreatedAt"));
        o.addProperty("LastSession", logs.size() + "");
        JsonObject part = find(b.coll("BodyParts"), "BodyPartId", str(last, "BodyPartIds").split(",")[0]);
        if (part != null) o.add("LastWOName", part.get("BodyPartName"));
    }

    /** The member's exercises (filters as in select), narrowed by the tags (Filters) and body parts
     *  (BodyPartFilters) the member picked, with the filter choices the results offer. */
    JsonObject exercises(Request r, String... filters) throws Fail {
        me(r);
        JsonArray all = select(r, "CustomerWorkouts", filters), out = new JsonArray(), parts = new JsonArray();
        Set<String> tags = new java.util.TreeSet<>(), seen = new HashSet<>();
        for (JsonElement e : all) {
            JsonObject w = e.getAsJsonObject();
            tags.addAll(Arrays.asList(str(w, "Tags").split(",")));
            JsonObject part = find(b.coll("BodyParts"), "BodyPartId", str(w, "CustomerWorkoutExerciseBodyPartId"));
            if (part != null && seen.add(str(part, "BodyPartId"))) parts.add(part);
            if (r.has("Filters") && !Arrays.asList(str(w, "Tags").split(",")).containsAll(Arrays.asList(r.opt("Filters").split(",")))) continue;
            if (r.has("BodyPartFilters") && !Arrays.asList(r.opt("BodyPartFilters").split(",")).contains(str(w, "CustomerWorkoutExerciseBodyPartId"))) continue;
            out.add(w);
        }
        tags.remove("");
        JsonObject o = wrap("Workouts", out);
        o.addProperty("ExerciseViewType", "VERTICAL");
        o.addProperty("Filters", String.join(",", tags));
        o.add("BodyPartFilters", parts);
        o.addProperty("AppliedFilters", r.opt("Filters"));
        o.addProperty("AppliedBodyPartFilters", r.opt("BodyPartFilters"));
        o.add("Promotions", b.coll("Promotions"));
        JsonObject day = r.has("DayValue") ? find(select(fix(r, "PlanId", str(me(r), "WorkoutPlanId") + ",-"), "WorkoutDays", "PlanId"), "DayOfWeekValue", r.opt("DayValue")) : null;
        o.addProperty("DayNotes", str(day, "Notes"));
        o.addProperty("CanViewExerciseDetails", "1");
        JsonObject plan = find(b.coll("WorkoutPlans"), "PlanId", str(me(r), "WorkoutPlanId"));
        o.addProperty("CanAutoPlay", str(plan, "CanAutoPlay").isEmpty() ? "0" : str(plan, "CanAutoPlay"));
        return o;
    }

    /** One exercise's sets of this check-in and of earlier ones, its best set and the unit choices. */
    Object exerciseLog(Request r) throws Fail {
        JsonObject e = need(b.coll("Exercises"), "CustomerWorkoutExerciseId", r.need("CustomerWorkoutExerciseId")), o = new JsonObject(), best = null;
        JsonArray current = new JsonArray(), previous = new JsonArray();
        for (JsonElement x : select(fix(r, "CheckInId", ""), "ExerciseLogs", "CustomerUserId", "CustomerWorkoutExerciseId")) {
            JsonObject l = x.getAsJsonObject().deepCopy();
            if (!l.has("Poundage")) l.add("Poundage", l.get("Weight"));
            if (!l.has("PoundageUnit")) l.add("PoundageUnit", l.get("UnitId"));
            (r.opt("CheckInId").equals(str(l, "CheckInId")) ? current : previous).add(l);
            if (best == null || dbl(l, "Poundage") > dbl(best, "Poundage")) best = l;
        }
        o.add("ExerciseDetails", e);
        o.add("CurrentRecordLogs", current);
        o.add("PreviousRecordLogs", previous);
        o.add("PoundageUnits", b.coll("WeightUnits"));
        o.add("TimeUnits", b.coll("TimeUnits"));
        o.add("DistanceUnits", b.coll("DistanceUnits"));
        o.add("CaloriesUnits", b.coll("CaloriesUnits"));
        if (best != null) { o.addProperty("RecordedDate", str(best, "CreatedAt").split(" ")[0]); o.add("TotalRM", best.get("Reps")); o.add("TotalWeight", best.get("Poundage")); }
        if (!previous.isEmpty()) o.addProperty("LastDate", str(previous.get(previous.size() - 1).getAsJsonObject(), "CreatedAt").split(" ")[0]);
        return o;
    }

    /** Personal records: the heaviest set of each exercise, within the dates and body parts asked, one page at a time. */
    Object records(Request r) throws Fail {
        me(r);
        java.util.Map<String, JsonObject> best = new java.util.LinkedHashMap<>();
        String from = day(r.opt("StartDate")), to = day(r.opt("EndDate"));
        for (JsonElement x : select(fix(r, "CheckInId", ""), "ExerciseLogs", "CustomerUserId")) {
            JsonObject l = x.getAsJsonObject(), e = find(b.coll("Exercises"), "CustomerWorkoutExerciseId", str(l, "CustomerWorkoutExerciseId"));
            String date = str(l, "CreatedAt").split(" ")[0];
            if (e == null || (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) continue;
            if (r.has("BodyPartFilter") && !Arrays.asList(r.opt("BodyPartFilter").split(",")).contains(str(e, "BodyPartId"))) continue;
            JsonObject old = best.get(str(e, "CustomerWorkoutExerciseId"));
            if (old != null && dbl(old, "Weight") >= dbl(l, "Weight")) continue;
            JsonObject pr = new JsonObject();
            pr.add("ExerciseName", e.get("CustomerWorkoutExercise"));
            pr.add("BodyPartName", e.get("CustomerWorkoutExerciseBodyPart"));
            pr.addProperty("RecordDate", date);
            pr.addProperty("Weight", str(l, "Weight") + " Kg");
            pr.addProperty("TotalRM", str(l, "Reps") + " RM");
            best.put(str(e, "CustomerWorkoutExerciseId"), pr);
        }
        JsonArray all = new JsonArray();
        best.values().forEach(all::add);
        return paged(r, "Records", all);
    }

    /** A date as yyyy-MM-dd, from the forms the date pickers write. */
    static String day(String s) {
        for (String f : new String[] {"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "dd MMM yyyy"}) {
            try { SimpleDateFormat in = new SimpleDateFormat(f); in.setLenient(false); return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(s)); } catch (java.text.ParseException ignored) { }
        }
        return s;
    }

    /** The member's assigned plan with its days; no plan -> no days. */
    Object workoutDays(Request r) throws Fail {
        JsonObject p = find(b.coll("WorkoutPlans"), "PlanId", str(me(r), "WorkoutPlanId"));
        JsonObject o = p == null ? new JsonObject() : p.deepCopy();
        o.add("CustomerWorkoutData", p == null ? new JsonArray() : select(fix(r, "PlanId", str(p, "PlanId")), "WorkoutDays", "PlanId"));
        return o;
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
            row.add("ClientUserId", m.get("CustomerUserId"));
            row.addProperty("ClientName", name(m));
            row.add("ClientProfilePic", m.get("CustomerProfilePic"));
            row.addProperty("UserType", "Customer");
            row.addProperty("MemberPoint", points(str(m, "CustomerUserId"), r.opt("CampaignId")));
            board.add(row);
        }
        java.util.List<JsonElement> rows = new java.util.ArrayList<>();
        board.forEach(rows::add);
        rows.sort((x, y) -> num(y.getAsJsonObject(), "MemberPoint") - num(x.getAsJsonObject(), "MemberPoint"));
        JsonArray sorted = new JsonArray();
        for (int i = 0; i < rows.size(); i++) { rows.get(i).getAsJsonObject().addProperty("MemberRank", (i + 1) + ""); sorted.add(rows.get(i)); }
        JsonObject o = paged(r, "Leaderboard", sorted);
        for (JsonElement e : sorted) if (str(e.getAsJsonObject(), "ClientUserId").equals(r.opt("CustomerUserId"))) o.add("SelfRank", e.getAsJsonObject().get("MemberRank"));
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
        spend.addProperty("Activity", "Redeemed " + str(p, "Name"));
        spend.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        b.coll("CampaignPoints").add(spend);
        return save("Claims", "ClaimId", "CustomerUserId", "ProductId").handle(r);
    }

    /** The member's coin history in a campaign (credits and spends), inside StartDate..EndDate when sent. */
    Object campaignPoints(Request r) throws Fail {
        JsonObject c = need(b.coll("Campaigns"), "CampaignId", r.need("CampaignId"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : select(r, "CampaignPoints", "CustomerUserId", "CampaignId")) {
            JsonObject p = e.getAsJsonObject(), row = new JsonObject();
            String d = str(p, "Date");
            if ((r.has("StartDate") && d.compareTo(r.opt("StartDate")) < 0) || (r.has("EndDate") && d.compareTo(r.opt("EndDate")) > 0)) continue;
            row.add("ActivityDes", p.get("Activity"));
            row.addProperty("IsCredit", num(p, "Points") >= 0 ? "1" : "0");
            row.addProperty("ActivityPoint", Math.abs(num(p, "Points")) + "");
            row.add("ActivityDate", p.get("Date"));
            rows.add(row);
        }
        JsonObject o = paged(r, "CampaignCustomerPoints", rows);
        copy(c, o, "StartDate", "EndDate", "NotificationTxt", "ShowReedemButton");
        o.addProperty("SelfPoints", points(r.opt("CustomerUserId"), r.opt("CampaignId")));
        return o;
    }

    /** Coins the member earned per campaign activity on one day (today when no Date is sent). */
    Object earnedStatus(Request r) throws Fail {
        JsonObject c = need(b.coll("Campaigns"), "CampaignId", r.need("CampaignId"));
        Request day = fix(r, "Date", r.has("Date") ? r.opt("Date") : now().substring(0, 10));
        JsonArray rows = new JsonArray();
        int total = 0;
        for (JsonElement e : select(r, "CampaignActivities", "CampaignId")) {
            JsonObject a = e.getAsJsonObject(), row = new JsonObject();
            int earned = 0;
            for (JsonElement p : select(day, "CampaignPoints", "CustomerUserId", "CampaignId", "Date"))
                if (str(p.getAsJsonObject(), "Activity").equals(str(a, "ActivityName"))) earned += num(p.getAsJsonObject(), "Points");
            copy(a, row, "ActivityName", "DailyPoints");
            row.addProperty("EarnedCoins", earned + "");
            row.addProperty("IsEarned", earned > 0 ? "1" : "0");
            rows.add(row);
            total += earned;
        }
        JsonObject o = wrap("CampaignCustomerEarnedPointStatuses", rows);
        copy(c, o, "StartDate", "EndDate", "CampaignName");
        o.addProperty("EarnedPoints", total + "");
        return o;
    }

    Object paymentStatus(Request r) throws Fail {
        // No payment is taken here: the status is recorded as the app reports it from the gateway.
        // The shop and course screens report it as 1 / 0; the server keeps its codes (PI paid, FL failed).
        if (r.opt("PaymentStatus").matches("[01]")) r.form.put("PaymentStatus", r.opt("PaymentStatus").equals("1") ? "PI" : "FL");
        JsonObject o = save("Payments", "PaymentId", "CustomerUserId", "TransactionId", "PaymentStatus").handle(r);
        if (r.has("SubscriptionId")) need(b.coll("Subscriptions"), "SubscriptionId", r.opt("SubscriptionId")).addProperty("PaymentStatus", r.opt("PaymentStatus"));
        if (r.has("OrderId")) need(b.coll("Orders"), "OrderId", r.opt("OrderId")).addProperty("PaymentStatus", r.opt("PaymentStatus"));
        JsonObject purchase = r.has("CourseId") ? find(b.coll("CoursePurchases"), "TransactionId", r.opt("TransactionId")) : null;
        if (purchase != null) purchase.addProperty("PaymentStatus", r.opt("PaymentStatus"));
        for (JsonElement e : select(r, "OrderItems", "OrderId")) if (r.has("OrderId")) e.getAsJsonObject().addProperty("PaymentStatus", r.opt("PaymentStatus"));
        return o;
    }

    /** The bill for a plan: its price, less a valid coupon's percentage, with the trainer it is with. */
    Object orderSummary(Request r) throws Fail {
        JsonObject p = get("MembershipPlans", "MembershipPlanId").handle(r).deepCopy();
        double price = dbl(p, "DiscountPrice") > 0 ? dbl(p, "DiscountPrice") : dbl(p, "PlanPrice");
        JsonObject c = r.opt("CouponCode").isEmpty() ? null : find(b.coll("Coupons"), "Code", r.opt("CouponCode").toUpperCase());
        double off = c == null ? 0 : Math.round(price * dbl(c, "Percent")) / 100.0;
        rename(p, "DiscountPrice", "DiscountedPrice");
        p.addProperty("CouponCodeApplied", c == null ? "" : str(c, "Code"));
        p.addProperty("CouponIsValid", c == null ? "0" : "1");
        p.addProperty("CouponText", c == null ? "" : str(c, "Text"));
        p.addProperty("CouponDiscountPrice", c == null ? "0" : String.valueOf(off));
        p.addProperty("BillPrice", String.valueOf(price));
        p.addProperty("NewBillPrice", String.valueOf(price - off));
        p.addProperty("PayablePrice", String.valueOf(price - off));
        p.addProperty("IsPaymentEnabled", "1");
        JsonObject t = find(b.coll("Trainers"), "TrainerId", r.has("TrainerId") ? r.opt("TrainerId") : str(p, "TrainerId"));
        if (t != null) copy(t, p, "TrainerId", "TrainerName", "TrainerProfilePic"); else p.addProperty("TrainerId", "");
        return p;
    }

    /** A trainer's profile with the member's view of it: average rating, PT subscription, an unclaimed offer. */
    Object trainer(Request r) throws Fail {
        JsonObject t = get("Trainers", "TrainerUserId=TrainerId").handle(r).deepCopy();
        JsonArray rates = select(fix(r, "CustomerUserId", ""), "TrainerRatings", "TrainerId");
        double sum = 0;
        for (JsonElement e : rates) sum += dbl(e.getAsJsonObject(), "Rating");
        t.addProperty("TrainerRatings", rates.isEmpty() ? "0" : String.valueOf(sum / rates.size()));
        t.addProperty("TrainerRatingsCount", rates.size() + "");
        t.addProperty("IsTorreRexAvailable", "1");
        t.addProperty("IsSubscribed", select(r, "Subscriptions", "CustomerUserId", "TrainerId").isEmpty() ? "0" : "1");
        for (JsonElement e : select(r, "TrainerOffers", "TrainerId"))
            if (select(fix(r, "OfferId", str(e.getAsJsonObject(), "Id")), "OfferClaims", "CustomerUserId", "OfferId").isEmpty()) t.add("Offer", e);
        return t;
    }

    /** A product as one variant (the asked one, else its first), with its colour and size choices. */
    Object productDetail(Request r) throws Fail {
        JsonObject p = get("Products", "ProductId", "StoreId").handle(r).deepCopy();
        JsonArray vs = select(fix(r, "ProductVarientId", ""), "ProductVariants", "ProductId");
        JsonObject v = r.has("ProductVariantId") ? need(vs, "ProductVarientId", r.opt("ProductVariantId")) : vs.isEmpty() ? null : vs.get(0).getAsJsonObject();
        JsonArray colors = new JsonArray(), sizes = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : vs) {
            if (seen.add(str(e.getAsJsonObject(), "Color"))) colors.add(e);
            if (str(e.getAsJsonObject(), "Color").equals(str(v, "Color"))) sizes.add(e);
        }
        if (v != null) { v.entrySet().forEach(x -> p.add(x.getKey(), x.getValue())); p.add("ColorVarients", colors); p.add("SizeVarients", sizes); }
        p.addProperty("TotalCartCount", select(r, "Cart", "CustomerUserId").size() + "");
        p.addProperty("isProductVerified", str(need(b.coll("Stores"), "StoreId", str(p, "StoreId")), "DeliveryPincodes").contains(str(me(r), "Pincode")) && !str(me(r), "Pincode").isEmpty() ? "1" : "0");
        return p;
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
        o.addProperty("PG", "ONLINE".equals(r.opt("PaymentMode")) ? "1" : "0");
        o.addProperty("GatewayKey", "rzp_test_dancity");
        o.addProperty("PaymentStatus", "Pending");
        o.addProperty("DeliveryStatus", "Pending");
        o.addProperty("OrderDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        for (JsonElement e : c.getAsJsonArray("CartList")) { b.coll("Cart").remove(e); JsonObject i = e.getAsJsonObject().deepCopy(); copy(o, i, "OrderId", "PaymentStatus", "DeliveryStatus", "OrderDate"); b.coll("OrderItems").add(i); }
        return o;
    }

    Object diaryItem(Request r) throws Fail {
        if (r.has("DiaryId")) {
            // An existing diary: the sent name and media replace its own; a note, if any, is added to it.
            JsonObject d = need(b.coll("Diaries"), "DiaryId", r.opt("DiaryId"));
            for (String k : new String[] {"Name", "ImageLink", "VideoLink"}) if (r.has(k)) d.addProperty(k, r.opt(k));
            if (r.opt("Note").isEmpty() && r.has("Name")) return d;
            JsonObject n = save("DiaryNotes", "NoteId", "CustomerUserId", "Note").handle(r);
            n.addProperty("UserId", r.opt("CustomerUserId"));
            n.addProperty("UserName", name(me(r)));
            n.addProperty("UserType", "CUSTOMER");
            return n;
        }
        return save("Diaries", "DiaryId", "CustomerUserId", "Name").handle(r);
    }

    static String ymd(String d) { return d.matches("\\d\\d/\\d\\d/\\d{4}") ? d.substring(6) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2) : d; }

    /** One day: the plan day's meals and the member's own meals of the date, each with its foods
     *  (logged ones carry their record) and the day's planned and logged calories. */
    Object dietDay(Request r) throws Fail {
        me(r);
        String date = ymd(r.need("RecordDate"));
        JsonArray meals = new JsonArray();
        double planned = 0, earned = 0;
        for (JsonElement e : b.coll("Meals")) {
            JsonObject m = e.getAsJsonObject();
            boolean plan = !r.opt("DayId").isEmpty() && r.opt("DayId").equals(str(m, "DayId"));
            boolean own = r.opt("CustomerUserId").equals(str(m, "CustomerUserId")) && date.equals(ymd(str(m, "RecordDate")));
            if (!plan && !own) continue;
            JsonObject meal = m.deepCopy();
            JsonArray items = new JsonArray();
            for (String id : str(m, "Items").split(",")) {
                JsonObject f = find(b.coll("Foods"), "ItemId", id);
                if (f == null) continue;
                JsonObject item = f.deepCopy();
                item.add("MasterItemId", f.get("ItemId"));
                planned += dbl(f, "Calories");
                items.add(item);
            }
            for (JsonElement l : select(r, "MealLogs", "CustomerUserId")) {
                JsonObject log = l.getAsJsonObject();
                if (!str(log, "MealId").equals(str(m, "MealId")) || !date.equals(ymd(str(log, "RecordDate")))) continue;
                earned += dbl(log, "Calories");
                JsonObject item = null;
                for (JsonElement i : items) if (str(i.getAsJsonObject(), "MasterItemId").equals(str(log, "MasterItemId"))) item = i.getAsJsonObject();
                if (item == null) { JsonObject f = find(b.coll("Foods"), "ItemId", str(log, "MasterItemId")); item = f == null ? new JsonObject() : f.deepCopy(); items.add(item); }
                item.add("RecordId", log.get("RecordId"));
                item.addProperty("IsLogged", "1");
                copy(log, item, "Quantity", "QuantityUnits", "Calories");
            }
            meal.add("MealItems", items);
            meals.add(meal);
        }
        JsonObject o = wrap("DietPlanList", meals);
        o.addProperty("RecordDate", date);
        o.addProperty("TotalCalories", String.valueOf(Math.round(planned)));
        o.addProperty("EarnedCalories", String.valueOf(Math.round(earned)));
        return o;
    }

    /** The plan's days (one per week day) with the plan's note, PDF and weekly totals. */
    Object dietDays(Request r) throws Fail {
        if (!r.has("DietPlanId")) return wrap("DietPlanDays", new JsonArray()); // no plan assigned: no days
        JsonObject p = need(b.coll("DietPlans"), "DietPlanId", r.need("DietPlanId"));
        JsonObject o = list("DietPlanDays", "DietPlanDays", "DietPlanId").handle(r);
        copy(p, o, "Notes", "PDFUrl");
        o.add("PlanName", p.get("DietPlanName"));
        String[] keys = {"Calories", "Proteins", "Carbs", "Fats", "Fibers"};
        for (String k : keys) { double t = 0; for (JsonElement e : o.getAsJsonArray("DietPlanDays")) t += dbl(e.getAsJsonObject(), k); o.addProperty("Total" + k, String.valueOf(Math.round(t))); }
        return o;
    }

    /** The member's goal against the food logged from StartDate to EndDate (yyyy-MM-dd): totals, per day, per nutrient. */
    Object dietAnalysis(Request r) throws Fail {
        JsonObject g = me(r).has("DietGoal") ? me(r).getAsJsonObject("DietGoal") : new JsonObject();
        String from = r.need("StartDate"), to = r.need("EndDate");
        String[] keys = {"ProtiensInGms", "CarbsInGms", "FatsInGms", "FibersInGms"}, names = {"Proteins", "Carbs", "Fats", "Fibres"};
        double[] sum = new double[4];
        java.util.TreeMap<String, Double> perDay = new java.util.TreeMap<>();
        int meals = 0;
        for (JsonElement e : select(r, "MealLogs", "CustomerUserId")) {
            JsonObject m = e.getAsJsonObject();
            String d = str(m, "RecordDate");
            if (d.matches("\\d\\d/\\d\\d/\\d{4}")) d = d.substring(6) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2);
            if (d.compareTo(from) < 0 || d.compareTo(to) > 0) continue;
            meals++;
            perDay.merge(d, dbl(m, "Calories"), Double::sum);
            for (int i = 0; i < keys.length; i++) sum[i] += dbl(m, keys[i]);
        }
        double consumed = 0;
        JsonArray daily = new JsonArray(), breakdown = new JsonArray();
        for (java.util.Map.Entry<String, Double> d : perDay.entrySet()) { JsonObject o = new JsonObject(); o.addProperty("RecordDate", d.getKey()); o.addProperty("DailyEarnedCalories", String.valueOf(Math.round(d.getValue()))); daily.add(o); consumed += d.getValue(); }
        for (int i = 0; i < keys.length; i++) { JsonObject o = new JsonObject(); o.addProperty("Name", names[i]); o.addProperty("Value", String.valueOf(Math.round(sum[i]))); breakdown.add(o); }
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from), java.time.LocalDate.parse(to)) + 1;
        JsonObject o = new JsonObject();
        String goal = str(g, "Goal");
        o.addProperty("CustomerGoal", goal.equals("2") ? "Weight Loss" : goal.equals("3") ? "Weight Gain" : goal.equals("6") ? "Maintain Weight" : "");
        o.addProperty("CustomerWeeklyWeightTarget", str(g, "WeeklyWeightTarget"));
        o.addProperty("DailyTargetCalories", str(g, "DailyCalories"));
        o.addProperty("GoalEndDate", str(g, "GoalEndDate"));
        o.addProperty("CaloriesConsumed", String.valueOf(Math.round(consumed)));
        o.addProperty("AvgCaloriesPerDay", String.valueOf(perDay.isEmpty() ? 0 : Math.round(consumed / perDay.size())));
        o.addProperty("MealsLogged", String.valueOf(meals));
        o.addProperty("DaysLogged", String.valueOf(perDay.size()));
        o.addProperty("DaysMissed", String.valueOf(days - perDay.size()));
        o.add("DailyCaloriesIntake", daily);
        o.add("CaloriesBreakdown", breakdown);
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
        c.addProperty("CommentType", r.has("ParentId") ? "SubComment" : "ParentComment");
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
        String[] shownAs = {"CustomerWeightKg", "CustomerWeight", "CustomerEmail", "CustomerEmailId", "CustomerMobile", "CustomerPhoneNo", "CustomerGender", "UserGender", "CustomerDOB", "UserDOB", "CustomerLevel", "UserLevel"};
        for (int i = 0; i < shownAs.length; i += 2) if (m.has(shownAs[i])) o.add(shownAs[i + 1], m.get(shownAs[i]));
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
                if (str(p.getAsJsonObject(), "CourseId").equals(str(c.getAsJsonObject(), "CourseId")) && ("Success".equalsIgnoreCase(str(p.getAsJsonObject(), "PaymentStatus")) || "PI".equals(str(p.getAsJsonObject(), "PaymentStatus")))) { out.add(c); break; }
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
