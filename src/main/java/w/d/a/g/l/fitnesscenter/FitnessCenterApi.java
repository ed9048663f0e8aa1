/*
 * Builds and queues fitness-center requests through one FCInterface service shared by all
 * instances, pairing each call with the callback that handles its reply. Calls go through enqueue,
 * so each method returns before any reply arrives. Each constructor writes the static appContext,
 * which many callbacks read when reporting errors, so they see the context of the most recently
 * built instance. className stays per instance and is the tag used by callbacks that keep a host
 * reference. Most requests also send the stored user id along with the fixed API key and content
 * type.
 */
package w.d.a.g.l.fitnesscenter;

import android.content.Context;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.fitnesscenter.interfaces.FCInterface;

import retrofit2.Call;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

public class FitnessCenterApi {
    /**
     * Static and overwritten by each constructor, so a callback that runs after another instance
     * is built sees the newer context.
     */
    public static Context appContext;
    /**
     * Created once, when the class is first loaded, from the Retrofit instance that
     * RetrofitProvider returns.
     */
    public static FCInterface fcService = RetrofitProvider.getRetrofit().create(FCInterface.class);
    public FCCallbackHolder listener;
    /**
     * Tag passed to error reports by callbacks that keep a host; the one-argument constructor
     * fills it with the context's class name.
     */
    public String className;

    public FitnessCenterApi(Context c) {
        appContext = c;
        className = c.getClass().getName();

    }

    public FitnessCenterApi(Context c, String cn){
        appContext = c;
        className = cn;
    }

    public void getFitnessCenterInfo(boolean isForceCall) {
        // Falls back to the empty string when no user id is stored, whereas the other methods here
        // fall back to "0".
        String access = Preferences.getInstance().getString(Preferences.userId, "");
        Call<BaseResponseDO> responseCall = fcService.getFitnessCenterInfo(Constants.appApiKey, Constants.formContentType, access);
        responseCall.enqueue(new FitnessCenterInfoCallback(this, isForceCall));
    }

    public void acceptTerms(String id, String version){
        String access = Preferences.getInstance().getString(Preferences.userId, "0");
        Call<BaseResponseDO> responseCall = fcService.acceptTerms(Constants.appApiKey, Constants.formContentType, access, id, version);
        responseCall.enqueue(new AccountAccessor(this));
    }

    public void getTerms(String type){

        String access = Preferences.getInstance().getString(Preferences.userId, "0");
        Call<BaseResponseDO> responseCall = fcService.getTerms(Constants.appApiKey, Constants.formContentType, access, type);
        responseCall.enqueue(new AccountAccessorProxy(this));
    }

    /**
     * Sends no user id: only the key, content type, category, branch and member type.
     */
    public void getFCMemberShips(String category, String branch, String memberType){

        Call<BaseResponseDO> responseCall = fcService.getFCMemberShips(Constants.appApiKey, Constants.formContentType, category, branch, memberType);
        responseCall.enqueue(new MembershipsCallback(this));
    }

    public void getFCMemberShipsCategory(String branch, String memberType){
        String access = Preferences.getInstance().getString(Preferences.userId, "0");

        Call<BaseResponseDO> responseCall = fcService.getFCMemberShipsCategory(Constants.appApiKey, Constants.formContentType, access, branch, memberType);
        responseCall.enqueue(new MembershipsCategoryCallback(this));
    }

    public void addSubscription(String subscriptionAmount, String subscriptionLength, String subscriptionTxnid, String subscriptionPlan, String subscriptionMode, String startDate){

        String access = Preferences.getInstance().getString(Preferences.userId, "0");
        // The literal "OL" always goes in the slot right after the amount; callers cannot change
        // it.
        Call<BaseResponseDO> responseCall = fcService.addSubscription(Constants.appApiKey, Constants.formContentType, access,
                subscriptionAmount, "OL", subscriptionLength, subscriptionTxnid, subscriptionPlan, subscriptionMode, startDate);

        responseCall.enqueue(new AddSubscriptionCallback(this));
    }

    public void checkout(){
        String access = Preferences.getInstance().getString(Preferences.userId, "0");

        // Sends whatever Constants.lastFcValue holds at the moment of the call.
        Call<BaseResponseDO> responseCall = fcService.checkout(Constants.appApiKey, Constants.formContentType, access,
                Constants.lastFcValue);

        responseCall.enqueue(new CheckoutCallback(this));
    }

    public void checkin(String qrValue){
        String access = Preferences.getInstance().getString(Preferences.userId, "0");

        // Sends both the scanned value and the stored lastFcValue. CheckinCallback later rereads
        // lastFcValue to decide whether to show its toast.
        Call<BaseResponseDO> responseCall = fcService.checkin(Constants.appApiKey, Constants.formContentType, access,
                qrValue, Constants.lastFcValue);

        responseCall.enqueue(new CheckinCallback(this));

    }

    public void autoCheckin(){
        String access = Preferences.getInstance().getString(Preferences.userId, "0");

        // Passes the fixed literal "1" ahead of lastFcValue; the reply goes to
        // AutoCheckinCallback, which shows no toast.
        Call<BaseResponseDO> responseCall = fcService.autoCheckin(Constants.appApiKey, Constants.formContentType,
                access, "1",Constants.lastFcValue);

        responseCall.enqueue(new AutoCheckinCallback(this));
    }

    public void getFCOffer(){

        // Sends neither a user id nor any other argument; the reply is handed to PrefsManager.
        Call<BaseResponseDO> responseCall = fcService.getFCOffer(Constants.appApiKey, Constants.formContentType);
        responseCall.enqueue(new PrefsManager(this));
    }

    public void claimTrainerOffer(String offerId, String repCode){

        String access = Preferences.getInstance().getString(Preferences.userId, "0");

        Call<BaseResponseDO> responseCall = fcService.claimTrainerOffer(Constants.appApiKey, Constants.formContentType, access, offerId, repCode);
        responseCall.enqueue(new ClaimTrainerOfferCallback(this));

    }

    /**
     * Claims a trainer's offer: the trainer is sent as the rep code of the claim.
     */
    public void applyOffer(String trainerId, String offerId){
        // The argument order flips: offerId goes first, and trainerId fills the second parameter.
        claimTrainerOffer(offerId, trainerId);
    }
}
