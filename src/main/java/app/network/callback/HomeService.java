/*
 * Issues the home-screen requests. Each public method reads the signed-in user id from Preferences
 * (falling back to "0"), calls the matching HomeInterface endpoint with the shared API key and
 * form content type, and enqueues the call with a callback built from this instance. Each method
 * returns before any reply arrives, and replies to separate calls may come back in any order.
 * HomePageCallback and SponsoredFeedCallback read tag to label their error reports.
 * FeaturesCallback reports through listener. The weight, session-request and TorreRex callbacks
 * post their results through AppUtils.
 */
package app.network.callback;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.viewModel.home.interfaces.HomeInterface;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

public class HomeService {

    /**
     * Created once, at class initialisation, and shared by all HomeService instances. Every
     * request from any screen goes through this single proxy.
     */
    public static HomeInterface api = RetrofitProvider.getRetrofit().create(HomeInterface.class);
    ;


    /**
     * Only callbacks that report through the listener read this field, and they read it when the
     * reply arrives. It must be set before then, or those callbacks throw.
     */
    public HomeServiceListener listener;
    /**
     * Passed to AppUtils error reports by the callbacks that report errors, so a failure can be
     * matched to the screen or caller that set it.
     */
    public String tag;

    public HomeService(Context context) {
        // Uses the runtime class name of the context as the tag, e.g. the name of the activity
        // subclass that created this service.
        this.tag = context.getClass().getName();
    }

    public HomeService(Context context, String tag) {
        // The context is not used here; only the given tag is kept.
        this.tag = tag;
    }

    public void loadHomePage() {
        // Uses the stored user id, or "0" when none is saved. The reply is handled by
        // HomePageCallback.
        api.homePage(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0")).enqueue(new HomePageCallback(this));
    }

    public void loadPtSessionRequests(String status) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // The status string is passed to the server unchanged. The reply is posted under
        // RequestSessionListDO by RequestSessionListCallback.
        api.getRequestPTSessionList(Constants.appApiKey, Constants.formContentType, userId, status).enqueue(new RequestSessionListCallback(this));
    }

    /**
     * The answer is posted as a PtSubscriptionSessionListDO event.
     */
    public void loadPtSubscriptionSessions(String subscriptionId, String sessionType) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.getPtSubscriptionSessionList(Constants.appApiKey, Constants.formContentType, userId, subscriptionId, sessionType).enqueue(new PtSubscriptionSessionListCallback(this));
    }

    /**
     * The answer goes through TorreRexCallback2, not the list callback.
     */
    public void acceptOrRejectPtSession(String id,String status) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.acceptRejectPtSession(Constants.appApiKey, Constants.formContentType, userId, id, status).enqueue(new TorreRexCallback2(this));
    }

    /**
     * The thirty measurement strings are forwarded unchanged and in this order, after the stored
     * user id. Their positions must line up with the parameters of HomeInterface.addWeight.
     */
    public void addWeight(String weight_in_KG, String waist, String hip, String thigh, String calf, String neck, String shoulder,
                          String back_top, String chest, String lower_abs, String weight_measure_date, String weight_measured_time,
                          String body_fat, String height, String resting_metabolism, String metabolic_age, String fat_mass, String lean_bean_mass,
                          String body_fat_per_segment_rightarm, String body_fat_per_segment_leftarm, String body_fat_per_segment_rightleg, String body_fat_per_segment_leftleg,
                          String mass_per_segment_rightarm, String mass_per_segment_leftarm, String mass_per_segment_rightleg, String mass_per_segment_leftleg,
                          String lean_body_mass_per_segment_right_arm, String lean_body_mass_per_segment_left_arm, String lean_body_mass_per_segment_right_leg,
                          String lean_body_mass_per_segment_left_leg) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.addWeight(Constants.appApiKey, Constants.formContentType, userId, weight_in_KG, waist, hip, thigh, calf, neck, shoulder, back_top, chest, lower_abs,
                weight_measure_date, weight_measured_time, body_fat, height, resting_metabolism, metabolic_age, fat_mass, lean_bean_mass, body_fat_per_segment_rightarm,
                body_fat_per_segment_leftarm, body_fat_per_segment_rightleg, body_fat_per_segment_leftleg, mass_per_segment_rightarm, mass_per_segment_leftarm,
                mass_per_segment_rightleg, mass_per_segment_leftleg, lean_body_mass_per_segment_right_arm, lean_body_mass_per_segment_left_arm, lean_body_mass_per_segment_right_leg,
                lean_body_mass_per_segment_left_leg).enqueue(new AddWeightCallback(this));
    }

    public void deleteWeight(String weight_ids, String user_id) {

        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // The endpoint receives weight_ids first, then the stored user id, then the user_id
        // argument. Both ids are sent, and neither replaces the other.
        api.deleteWeight(Constants.appApiKey, Constants.formContentType, weight_ids, userId, user_id).enqueue(new DeleteWeightCallback(this));
    }


    public void loadSponsoredFeeds(String page) {
        // The page string is forwarded unchanged for paging. Replies come back through
        // SponsoredFeedCallback under SponsoredFeedDO.
        api.getSponsoredFeeds(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), page).enqueue(new SponsoredFeedCallback(this));
    }


    public void loadTorreRex(String page, String category_id) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // Both strings are sent unchanged after the user id. TorreRexCallback posts the result
        // under TorreRexDO.
        api.getTorreRex(Constants.appApiKey, Constants.formContentType, userId, page, category_id).enqueue(new TorreRexCallback(this));
    }

    /**
     * The programmes list is searched, not paged: the search text goes in the page slot.
     */
    public void getTorreRexDetails(String category_id, String search_key) {
        // The argument order is swapped on purpose, because loadTorreRex takes page first and
        // category_id second.
        loadTorreRex(search_key, category_id);
    }

    public void loadOfferProducts(String campaign_id) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // campaign_id selects the offer list, and OfferProductListCallback handles the reply.
        api.productOfferList(Constants.appApiKey, Constants.formContentType, userId, campaign_id).enqueue(new OfferProductListCallback(this));
    }

    public void loadRedeemedOffers(String campaign_id) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.redeemProductOfferList(Constants.appApiKey, Constants.formContentType, userId, campaign_id).enqueue(new RedeemProductOfferListCallback(this));
    }

    public void loadStepCount(String date, String step_count) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // The endpoint receives step_count before date, which is the reverse of this method's
        // parameter order.
        api.loadStepCount(Constants.appApiKey, Constants.formContentType, userId, step_count, date).enqueue(new LogStepCallback(this));
    }

    public void joinSession(String session_ids) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // session_ids is forwarded as a single string. The reply goes to EventTrackingCallback2.
        api.joinSession(Constants.appApiKey, Constants.formContentType, userId, session_ids).enqueue(new EventTrackingCallback2(this));

    }


    /**
     * The callbacks that use the listener call it with a feature result, an offer product list, or
     * an error code string on failure.
     */
    public interface HomeServiceListener {
        void onFeaturesLoaded(FeaturesDO fdo);

        void onError2(String errorCode);

        void onOfferProductsLoaded(OfferProductListDO opldo);
    }
}
