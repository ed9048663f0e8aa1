/*
 * Declares the Retrofit endpoints for the customer's profile, stats and workout reports, body
 * measurements, the medical, physio and child forms, batch membership, notifications and password
 * change. Each method names a POST path resolved against the Retrofit instance's base URL and
 * takes the Authorization and Content-Type header values from the caller. Each returns an
 * unstarted Call whose body the instance's converter turns into BaseResponseDO. Nothing goes out
 * until the caller runs execute or enqueue, and a Call object runs once, so a retry needs clone.
 * The interface holds no state, and no method depends on another having been called first; every
 * method that sends fields is form-encoded.
 */
package com.zaldeto.arccustomerapp.viewModel.profile.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** P R O F I L E   I N T E R F A C E S                     ***************************************/

public interface ProfileInterface {

    /**
     * The customer id goes out under the key CustomerUserId. The wire key is the string in the
     * Field annotation, not the Java parameter name, so renaming customerId changes nothing on the
     * wire, while editing the annotation string changes the request.
     */
    @FormUrlEncoded
    @POST("getProfile")
    Call<BaseResponseDO> getProfile(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    // The whole profile as CompleteProfileActivity sends it, keyed as getProfile returns it; the
    // parameter names of ProfileService.updateProfile do not tell what it passes in each place //
    @FormUrlEncoded
    @POST("updateWholeProfile")
    Call<BaseResponseDO> updateWholeProfile(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("CustomerFirstName") String customerFirstName,
            @Field("CustomerLastName") String customerLastName,
            @Field("CustomerEmail") String customerEmail,
            @Field("CustomerMobile") String customerMobile,
            @Field("CustomerGender") String customerGender,
            @Field("CustomerDOB") String customerDOB,
            @Field("CustomerStreetAddr1") String customerStreetAddr1,
            @Field("CustomerStreetAddr2") String customerStreetAddr2,
            @Field("CustomerLandmark") String customerLandmark,
            @Field("CustomerCity") String customerCity,
            @Field("CustomerState") String customerState,
            @Field("CustomerPincode") String customerPincode,
            @Field("CustomerCountry") String customerCountry,
            @Field("CustomerEmergencyFirstName") String customerEmergencyFirstName,
            @Field("CustomerEmergencyLastName") String customerEmergencyLastName,
            @Field("CustomerEmergencyPhoneNo") String customerEmergencyPhoneNo,
            @Field("CustomerEmergencyEmail") String customerEmergencyEmail,
            @Field("CustomerEmergencyRelation") String customerEmergencyRelation,
            @Field("CustomerSourceOfPromo") String customerSourceOfPromo,
            @Field("CustomerEmploymentStatus") String customerEmploymentStatus,
            @Field("CustomerOrganizationName") String customerOrganizationName,
            @Field("MotivationStatus") String motivationStatus,
            @Field("CustomerLevel") String customerLevel,
            @Field("CustomerHeight") String customerHeight,
            @Field("CustomerWeightKg") String customerWeightKg,
            @Field("CustomerGoal") String customerGoal
    );

    /**
     * The File string and its Extension travel in the URL-encoded form body, so characters such as
     * '+', '/' and '=' reach the server percent-escaped. Unlike uploadCoverPic, the owner is given
     * as AdminId rather than CustomerUserId.
     */
    @FormUrlEncoded
    @POST("uploadPic")
    Call<BaseResponseDO> uploadPic(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("File") String file,
            @Field("Extension") String extension,
            @Field("AdminId") String adminId
    );

    /**
     * It has the same shape as uploadPic but uses the keys EncodedImage and CustomerUserId. The
     * whole string is built into the request body in memory, so a large image means a body of the
     * same size.
     */
    @FormUrlEncoded
    @POST("uploadCoverPic")
    Call<BaseResponseDO> uploadCoverPic(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("EncodedImage") String encodedImage,
            @Field("Extension") String extension,
            @Field("CustomerUserId") String customerUserId
    );

    // Sends no form fields, so the call is not form encoded //
    @POST("getLevelGoalForPlan")
    Call<BaseResponseDO> getLevelGoalForPlan(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType
    );

    /**
     * The only form field is DeviceToken, and there is no CustomerUserId. Retrofit drops a Field
     * whose value is null, so a null token sends an empty form body rather than an empty key.
     */
    @FormUrlEncoded
    @POST("deleteUserData")
    Call<BaseResponseDO> deleteUserData(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("DeviceToken") String deviceToken
    );

    /**
     * Only the customer id is sent. The detailed stats calls below add Month and Year, or
     * BtnSelected and Year, to the same key.
     */
    @FormUrlEncoded
    @POST("getStats")
    Call<BaseResponseDO> getStats(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId
    );

    /**
     * Month and Year are strings passed through as given, and no format is applied here. The
     * caller decides whether March is sent as "3" or "03", and the server sees exactly that text.
     */
    @FormUrlEncoded
    @POST("getDetailedStats")
    Call<BaseResponseDO> getDetailedStats(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("Month") String month,
            @Field("Year") String year
    );

    /**
     * The body is identical to getDetailedStats (CustomerUserId, Month, Year), and only the path
     * differs. Calling one in place of the other still compiles and returns a differently shaped
     * response under the same BaseResponseDO type.
     */
    @FormUrlEncoded
    @POST("getDetailedWOStats")
    Call<BaseResponseDO> getDetailedWOStats(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("Month") String month,
            @Field("Year") String year
    );

    /**
     * BtnSelected takes the place of Month, with Year kept. Its value is whatever string the
     * caller passes for the selected button, sent verbatim.
     */
    @FormUrlEncoded
    @POST("getCategoryWiseDetailedStats")
    Call<BaseResponseDO> getCategoryWiseDetailedStats(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("BtnSelected") String btnSelected,
            @Field("Year") String year
    );

    /**
     * The record is chosen by AssignedId, not CustomerUserId, within the StartDate to EndDate
     * range. The two dates are plain strings, so their format is set by the caller.
     */
    @FormUrlEncoded
    @POST("getWoReport")
    Call<BaseResponseDO> getWoReport(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("AssignedId") String assignedId,
            @Field("StartDate") String startdate,
            @Field("EndDate") String enddate
    );

    /**
     * It takes the same three fields as getWoReport and getCardioReport. Only the path tells the
     * three reports apart.
     */
    @FormUrlEncoded
    @POST("getRunningReport")
    Call<BaseResponseDO> getRunningReport(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("AssignedId") String assignedId,
            @Field("StartDate") String startdate,
            @Field("EndDate") String enddate
    );

    /**
     * The body matches getWoReport and getRunningReport (AssignedId, StartDate, EndDate). Changing
     * a key here does not change the other two.
     */
    @FormUrlEncoded
    @POST("getCardioReport")
    Call<BaseResponseDO> getCardioReport(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("AssignedId") String assignedId,
            @Field("StartDate") String startdate,
            @Field("EndDate") String enddate
    );

    /**
     * The Java parameter memberId is sent as CustomerUserId. PageNumber is a primitive int, so it
     * is always present; for example, 0 goes out as "0". The string filters (BodyPartId, dates,
     * ExerciseFilter) are left out when null.
     */
    @FormUrlEncoded
    @POST("getWoGraph")
    Call<BaseResponseDO> getWoGraph(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String memberId,
            @Field("BodyPartId") String bodyPartId,
            @Field("StartDate") String startDate,
            @Field("EndDate") String endDate,
            @Field("ExerciseFilter") String exerciseFilter,
            @Field("PageNumber") int pageNumber
    );

    /**
     * PageNumber is always sent because an int cannot be null. AssignedBy is a string and
     * disappears from the body when the caller passes null.
     */
    @FormUrlEncoded
    @POST("getClientShowMeasurement")
    Call<BaseResponseDO> getClientShowMeasurement(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("PageNumber") int pageNumber,
            @Field("AssignedBy") String assignedBy
    );

    /**
     * It sends forty-five string form fields, all positional. Because every one is a String, an
     * argument shifted by one place still compiles and lands silently under the neighbouring key.
     * The keys mix snake_case, camelCase and PascalCase and must stay exactly as written. isActive
     * and is_active are separate keys, fed by the parameters isActive and isActive2.
     */
    @FormUrlEncoded
    @POST("getClientAddMeasurement")
    Call<BaseResponseDO> getClientAddMeasurement(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("ClientId") String clientId,
            @Field("weight") String weight,
            @Field("height_feet") String heightFeet,
            @Field("height_inches") String heightInches,
            @Field("age") String age,
            @Field("chest") String chest,
            @Field("stomach") String stomach,
            @Field("thigh") String thigh,
            @Field("shoulder") String shoulder,
            @Field("neck") String neck,
            @Field("flank") String flank,
            @Field("diet_plan") String dietPlan,
            @Field("workout_plan") String workoutPlan,
            @Field("create_date") String createDate,
            @Field("height_measurement") String heightMeasurement,
            @Field("weight_measurement") String weightMeasurement,
            @Field("dealerId") String dealerId,
            @Field("full_name") String fullName,
            @Field("gst_number") String gstNumber,
            @Field("isActive") String isActive,
            @Field("left_calf") String leftCalf,
            @Field("right_calf") String rightCalf,
            @Field("left_bicep") String leftBicep,
            @Field("right_bicep") String rightBicep,
            @Field("left_forearm") String leftForearm,
            @Field("right_forearm") String rightForearm,
            @Field("bfp") String bfp,
            @Field("updated_at") String updatedAt,
            @Field("waist") String waist,
            @Field("hips") String hips,
            @Field("arms") String arms,
            @Field("user_id") String userId,
            @Field("muscle_mass") String muscleMass,
            @Field("bone_mass") String boneMass,
            @Field("protein") String protein,
            @Field("skeletal_muscle") String skeletalMuscle,
            @Field("is_active") String isActive2,
            @Field("breadth_size") String breadthSize,
            @Field("hipsaddomen") String hipsaddomen,
            @Field("subscapular") String subscapular,
            @Field("BodyMetabolicAge") String bodyMetabolicAge,
            @Field("VisceralFat") String visceralFat,
            @Field("Water") String water,
            @Field("BMI") String bMI,
            @Field("BMR") String bMR
    );

    /**
     * The parameter named userId goes out under CustomerUserId, the same key the other profile
     * calls use.
     */
    @FormUrlEncoded
    @POST("showMeasurementGraph")
    Call<BaseResponseDO> showMeasurementGraph(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId
    );

    /**
     * Only DeleteId is sent, with no customer id in the body. The record is picked by that one
     * value together with whatever the Authorization header carries.
     */
    @FormUrlEncoded
    @POST("deleteMeasurement")
    Call<BaseResponseDO> deleteMeasurement(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("DeleteId") String deleteId
    );

    /**
     * Only CustomerUserId is sent. Its sibling submitMedicalHistroy takes the chosen pointer ids
     * back as one string.
     */
    @FormUrlEncoded
    @POST("getMedicalHistoryPointers")
    Call<BaseResponseDO> getMedicalHistoryPointers(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId
    );

    /**
     * The path string must match the server's route character for character, spelling included.
     * SelectedPointerIds is a single String, so several ids have to be joined into one value by
     * the caller before the call.
     */
    @FormUrlEncoded
    @POST("submitMedicalHistroy")
    Call<BaseResponseDO> submitMedicalHistroy(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId,
            @Field("SelectedPointerIds") String selectedPointerIds,
            @Field("Notes") String notes
    );

    /**
     * It reads the physio form data for one customer, keyed by CustomerUserId. addPhysioFormInfo
     * writes with camelCase keys instead.
     */
    @FormUrlEncoded
    @POST("getPhysioFormInfo")
    Call<BaseResponseDO> getPhysioFormInfo(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId
    );

    /**
     * The keys here are camelCase (userId, formId), unlike the CustomerUserId used elsewhere. The
     * four image strings share one extension field, so all of them are sent under a single
     * extension value. Images the caller leaves null are dropped from the body.
     */
    @FormUrlEncoded
    @POST("addPhysioFormInfo")
    Call<BaseResponseDO> addPhysioFormInfo(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("userId") String userId,
            @Field("formId") String formId,
            @Field("complain") String complain,
            @Field("problemDuration") String problemDuration,
            @Field("startMode") String startMode,
            @Field("startDuration") String startDuration,
            @Field("painGrade") String painGrade,
            @Field("frontImage") String frontImage,
            @Field("sideImage") String sideImage,
            @Field("backImage") String backImage,
            @Field("fullImage") String fullImage,
            @Field("extension") String extension,
            @Field("additionalNote") String additionalNote,
            @Field("Extra") String extra
    );

    /**
     * The key is ApiKey in PascalCase, while addChildForm sends apiKey. Form keys are
     * case-sensitive text, so the two are different names on the wire.
     */
    @FormUrlEncoded
    @POST("showChildForm")
    Call<BaseResponseDO> showChildForm(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId,
            @Field("ApiKey") String apiKey
    );

    /**
     * The first kid has a location field and the second does not. When the caller passes null for
     * any second-kid value, Retrofit omits that key, so a one-child form sends only the first-kid
     * fields.
     */
    @FormUrlEncoded
    @POST("addChildForm")
    Call<BaseResponseDO> addChildForm(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("userId") String userId,
            @Field("apiKey") String apiKey,
            @Field("refCode") String refCode,
            @Field("firstKidName") String firstKidName,
            @Field("firstKidLocation") String firstKidLocation,
            @Field("firstKidDob") String firstKidDob,
            @Field("firstKidGender") String firstKidGender,
            @Field("secondKidName") String secondKidName,
            @Field("secondKidDob") String secondKidDob,
            @Field("secondKidGender") String secondKidGender
    );

    /**
     * The body is CustomerUserId plus BatchId, identical to customerDeleteBatch. Only the path
     * decides whether the customer joins or leaves the batch.
     */
    @FormUrlEncoded
    @POST("customerJoinBatch")
    Call<BaseResponseDO> customerJoinBatch(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("BatchId") String batchId
    );

    /**
     * The fields are the same as customerJoinBatch, so swapping the two methods reverses the
     * action without any compile error.
     */
    @FormUrlEncoded
    @POST("customerDeleteBatch")
    Call<BaseResponseDO> customerDeleteBatch(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("BatchId") String batchId
    );

    /**
     * The Java parameter memberId is sent as CustomerUserId. This sits in the profile interface,
     * while token registration lives in NotificationInterface.
     */
    @FormUrlEncoded
    @POST("getNotifications")
    Call<BaseResponseDO> getNotifications(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String memberId
    );

    // Adds a body-measurement record, or updates the one named by MeasurementId //
    @FormUrlEncoded
    @POST("submitMeasurement")
    Call<BaseResponseDO> submitMeasurement(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId,
            @Field("GymId") String gymId,
            @Field("MeasurementId") String measurementId,
            @Field("HeightFeet") String heightFeet,
            @Field("HeightInch") String heightInches,
            @Field("WeightKG") String weightKg,
            @Field("HeartRate") String heartRate,
            @Field("BodyFat") String bodyFat,
            @Field("BloodPressure") String bloodPressure,
            @Field("Bust") String bust,
            @Field("Chest") String chest,
            @Field("Waist") String waist,
            @Field("Hips") String hips,
            @Field("Midway") String midway,
            @Field("Thighs") String thighs,
            @Field("Knees") String knees,
            @Field("Calves") String calves,
            @Field("UpperArm") String upperArms,
            @Field("Forearm") String foreArms,
            @Field("MeasureDate") String date,
            @Field("Neck") String neck,
            @Field("Shoulder") String shoulder,
            @Field("Wrist") String wrist,
            @Field("UpperAbdomen") String upperAbdomen,
            @Field("LowerAbdomen") String lowerAbdomen,
            @Field("BMI") String bmi,
            @Field("BMR") String bmr,
            @Field("VisceralFat") String visceral,
            @Field("SubCutaneousFat") String subCutaneous,
            @Field("BodyMetabolicAge") String bodyMetabolicAge,
            @Field("MuscleMass") String muscleMass,
            @Field("MeasureUnit") String unit,
            @Field("WeeklyImage") String imageName,
            @Field("WeeklyImageExt") String catExt,
            @Field("DeviationNote") String deviationNote,
            @Field("PR1Km") int pr1Seconds,
            @Field("PR3Km") int pr3Seconds,
            @Field("PR5Km") int pr5Seconds,
            @Field("PR10Km") int pr10Seconds,
            @Field("ImageTwo") String imageTwo,
            @Field("ImageTwoExt") String catExtTwo,
            @Field("ImageThree") String imageThree,
            @Field("ImageThreeExt") String catExtThree,
            @Field("Extra") String extra
    );

    /**
     * OldPassword and NewPassword go into the form body as given, URL-encoded by Retrofit with no
     * other transformation in this declaration. Any hashing or checks must happen in the caller or
     * on the server.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<BaseResponseDO> changePassword(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId,
            @Field("OldPassword") String oldPassword,
            @Field("NewPassword") String newPassword
    );
}
