/*
 * Builds profile, measurement and report requests and enqueues them on a shared Retrofit
 * ProfileInterface, each with its own Callback. Most methods read the signed-in user's id from
 * Preferences.userId, defaulting to "0"; the report and notification methods take their ids from
 * the caller instead. Each constructor stores the context in the static appContext, which the
 * callbacks read when reporting errors, so a ProfileService must exist before any reply arrives.
 * Every method returns right after enqueueing, and results reach the app only through the
 * callbacks.
 */
package app.network.callbacks;

import android.content.Context;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.physiotherapy.PhysiotheraphyFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.AddChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.ChildFormDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerFormDetailsDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.profile.interfaces.ProfileInterface;

import app.util2.CalorieCalculator;
import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

public class ProfileService {
    /**
     * Created once when the class loads and shared by all instances, so RetrofitProvider must be
     * ready by then.
     */
    public static ProfileInterface profileApi = RetrofitProvider.getRetrofit().create(ProfileInterface.class);
    /**
     * Static and overwritten by every constructor, so all callbacks use the context of the most
     * recently built service.
     */
    public static Context appContext;
    public ProfileListener listener;
    public String customerId;

    public ProfileService(Context context) {
        appContext = context;
    }

    /**
     * Works like the one-argument constructor but also keeps customerId; the other constructor
     * leaves customerId null.
     */
    public ProfileService(Context context, String customerId) {
        appContext = context;
        this.customerId = customerId;
    }

    public void loadProfile() {
        // "0" is the fallback when no user id is stored, and it is sent as is rather than blocking
        // the request.
        String customer_id = Preferences.getInstance().getString(Preferences.userId, "0");
        // The main customer app asks for the profile by member id instead of customer id
        if (AppApplication.packageName.equals("com.zaldeto.arccustomerapp"))
            customer_id = Preferences.getInstance().getString(Preferences.userId, "0");
        profileApi.getProfile(Constants.appApiKey, Constants.formContentType, customer_id).enqueue(new CustomerProfileCallback(this));
    }

    public void loadClientMeasurement(int userId) {
        // The stored user id acts as the trainer id and is sent twice, before and after the
        // client's numeric userId, following the parameter order of getClientShowMeasurement.
        String trainerid = Preferences.getInstance().getString(Preferences.userId, "0");
        profileApi.getClientShowMeasurement(Constants.appApiKey, Constants.formContentType, trainerid, userId, trainerid).enqueue(new ClientsMeasurementCallback(this));
    }

    public void loadCategoryStats(String year, String btnSelected) {
        String customer_id = Preferences.getInstance().getString(Preferences.userId, "0");
        // The API takes btnSelected before year, the reverse of this method's parameters, so this
        // mapping must be kept if either signature changes.
        profileApi.getCategoryWiseDetailedStats(Constants.appApiKey, Constants.formContentType, customer_id, btnSelected, year).enqueue(new CategoryStatsCallback(this));
    }

    public void loadCardioReport(String startdate, String enddate, String assignedId) {
        // No stored id is used here: assignedId picks whose report is fetched, and the date
        // strings are passed through unchanged.
        profileApi.getCardioReport(Constants.appApiKey, Constants.formContentType, assignedId, startdate, enddate).enqueue(new CardioReportCallback(this));
    }

    public void updateProfile(String member_Id, String member_Img, String username, String fname, String lname, String email, String address, String city, String state, String country, String mobile,
                              String whatsapp, String profilepic, String trainerid, String heightFt, String heightInc, String currentweight, String ideal_weight, String intrested_in, String dOB, String veg_Non,
                              String heightMeasurement, String weightMeasurement, String Discomfortindiet, String Discomfortintraining, String Motiveforjoingym) {
        // The stored id fills the leading customer id slot. The 26 arguments after it are
        // forwarded in their declared order, so adding a field means changing both signatures
        // together.
        String customer_id = Preferences.getInstance().getString(Preferences.userId, "0");
        profileApi.updateWholeProfile(Constants.appApiKey, Constants.formContentType, customer_id, member_Id, member_Img, username, fname, lname, email, address
                , city, state, country, mobile, whatsapp, profilepic, trainerid, heightFt, heightInc, currentweight, ideal_weight, intrested_in,
                dOB, veg_Non, heightMeasurement, weightMeasurement, Discomfortindiet, Discomfortintraining, Motiveforjoingym
        ).enqueue(new SimpleResultCallback(this));


    }

    /**
     * Every argument is positional, and the stored USER_ID sits between arms and muscle_mass, so
     * the ProfileInterface parameter order must match this call exactly.
     */
    public void addClientMeasurement(String ClientId, String weight, String height_feet,
                                     String height_inches, String age, String chest, String stomach, String thigh,
                                     String shoulder, String neck, String flank, String diet_plan,
                                     String workout_plan, String create_date, String height_measurement,
                                     String weight_measurement, String dealerId, String full_name, String gst_number,
                                     String isActive, String left_calf, String right_calf, String left_bicep,
                                     String right_bicep, String left_forearm, String right_forearm, String bfp,
                                     String updated_at, String waist, String hips, String arms,
                                     String muscle_mass, String bone_mass, String protein, String skeletal_muscle,
                                     int is_active, int breadth_size, int hipsaddomen,
                                     int subscapular, String BodyMetabolicAge, String VisceralFat, String Water, String BMI, String BMR) {

        // USER_ID is read by a literal key, defaulting to "". The four int fields are converted
        // with CalorieCalculator.concat("", n) before sending.
        profileApi.getClientAddMeasurement(Constants.appApiKey, Constants.formContentType, ClientId, weight, height_feet,
                height_inches, age, chest, stomach, thigh, shoulder, neck, flank, diet_plan,
                workout_plan, create_date, height_measurement, weight_measurement, dealerId,
                full_name, gst_number, isActive, left_calf, right_calf, left_bicep, right_bicep, left_forearm,
                right_forearm, bfp, updated_at, waist, hips, arms,
                Preferences.getInstance().getString("USER_ID", ""),
                muscle_mass, bone_mass, protein, skeletal_muscle, CalorieCalculator.concat("", is_active),
                CalorieCalculator.concat("", breadth_size), CalorieCalculator.concat("", hipsaddomen), CalorieCalculator.concat("", subscapular),
                BodyMetabolicAge, VisceralFat, Water, BMI, BMR).enqueue(new ClientAddMeasurementCallback(this));

    }

    public void loadDetailedStats(String month, String year) {
        String customer_id = Preferences.getInstance().getString(Preferences.userId, "0");
        // Month and year are forwarded in the order they were received.
        profileApi.getDetailedStats(Constants.appApiKey, Constants.formContentType, customer_id, month, year).enqueue(new DetailedStatsCallback(this));
    }

    public void loadRunningReport(String startdate, String enddate, String assignedId) {
        // Mirrors loadCardioReport but fetches the running report; RunningReportCallback posts it
        // as WorkoutReportDO.
        profileApi.getRunningReport(Constants.appApiKey, Constants.formContentType, assignedId, startdate, enddate).enqueue(new RunningReportCallback(this));
    }

    public void loadDetailedWoStats(String month, String year) {
        String customer_id = Preferences.getInstance().getString(Preferences.userId, "0");
        // Same as loadDetailedStats but against the workout stats endpoint; the result is still
        // posted as DetailedStatsDO.
        profileApi.getDetailedWOStats(Constants.appApiKey, Constants.formContentType, customer_id, month, year).enqueue(new DetailedWoStatsCallback(this));
    }

    public void loadWoReport(String startdate, String enddate, String assignedId) {
        // WorkoutAnalysisCallback posts under the same WorkoutReportDO class as the cardio and
        // running report callbacks.
        profileApi.getWoReport(Constants.appApiKey, Constants.formContentType, assignedId, startdate, enddate).enqueue(new WorkoutAnalysisCallback(this));
    }

    /**
     * Loads the member's notifications; GenericResponseCallback posts them as a list of
     * NotificationsDO.
     */
    public void getNotifications(String memberId) {
        // The member id comes from the caller, not from preferences.
        profileApi.getNotifications(Constants.appApiKey, Constants.formContentType, memberId).enqueue(new GenericResponseCallback(this));
    }

    /**
     * Adds a body-measurement record, or updates the one with the given measurement id.
     * Circumferences arrive in cm; the four running PRs in total seconds. ClientAddMeasurementCallback
     * posts ClientAddMeasurementDO on success.
     */
    public void submitMeasurement(String userId, String gymId, String measurementId, String heightFeet, String heightInches,
                                  String weightKg, String heartRate, String bodyFat, String bloodPressure, String bust,
                                  String chest, String waist, String hips, String midway, String thighs, String knees, String calves,
                                  String upperArms, String foreArms, String date, String neck, String shoulder,
                                  String wrist, String upperAbdomen, String lowerAbdomen, String bmi, String bmr, String visceral,
                                  String subCutaneous, String bodyMetabolicAge, String muscleMass, String unit, String imageName,
                                  String catExt, String deviationNote, int pr1Seconds, int pr3Seconds, int pr5Seconds, int pr10Seconds,
                                  String imageTwo, String catExtTwo, String imageThree, String catExtThree, String extra) {
        // Unlike addClientMeasurement, the caller supplies the user id, and the four int PR values
        // go to the interface as ints with no string conversion. Both methods share
        // ClientAddMeasurementCallback.
        profileApi.submitMeasurement(Constants.appApiKey, Constants.formContentType, userId, gymId, measurementId, heightFeet, heightInches,
                weightKg, heartRate, bodyFat, bloodPressure, bust, chest, waist, hips, midway, thighs, knees, calves, upperArms, foreArms,
                date, neck, shoulder, wrist, upperAbdomen, lowerAbdomen, bmi, bmr, visceral, subCutaneous, bodyMetabolicAge, muscleMass,
                unit, imageName, catExt, deviationNote, pr1Seconds, pr3Seconds, pr5Seconds, pr10Seconds, imageTwo, catExtTwo,
                imageThree, catExtThree, extra).enqueue(new ClientAddMeasurementCallback(this));
    }

    public void uploadPicture(String file, String customerid) {
        // The stored user id is sent as the admin id, after the file and the trimmed extension.
        String AdminId = Preferences.getInstance().getString(Preferences.userId, "0");
        // Callers pass the file extension here: substring(1) drops its dot, so ".jpg" is sent as
        // "jpg". An empty value throws StringIndexOutOfBoundsException before any request is made.
        profileApi.uploadPic(Constants.appApiKey, Constants.formContentType, file, customerid.substring(1), AdminId).enqueue(new UploadCallback(this));
    }


    /**
     * Callbacks for profile results. The form and graph callbacks call this listener; the other
     * callbacks post events.
     */
    public interface ProfileListener {

        void onPhysiotherapyFormDetails(PhysiotheraphyFormDetailsDO physiotherapyFromDetails);

        void onChildForm(ChildFormDO childFormDO);

        void onError(String errorString);

        void onCustomerFormDetails(CustomerFormDetailsDO customerFormDetails);

        void onWorkoutVolumeGraph(WorkoutVolumeGraphDO workoutVolumeGraph);

        /**
         * Takes the whole BaseResponseDO rather than its data payload, so the implementer can read
         * the status itself.
         */
        void onBaseResponseReceived(BaseResponseDO baseResponseDO);

        /**
         * Receives the same whole-response type as onBaseResponseReceived, for the failing case.
         */
        void onBaseResponseFailed(BaseResponseDO baseResponseDO);

        void onAddChildForm(AddChildFormDO addChildFormDO);

    }

}
