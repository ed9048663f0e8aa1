/*
 * Hosts the main dashboard: it loads the account's feature checklist from the server, turns it
 * into static flags on AppApplication, and then either blocks the screen (forced update, lapsed
 * subscription) or builds the bottom navigation and its fragments. onCreate binds the views and
 * calls loadFeatures, which enqueues the request and shows a full-screen loader. A result arrives
 * through the HomeService listener methods or through EventBus; both paths end in applyFeatures or
 * in the shared error layout, whose retry button runs loadFeatures again. After setup, bottom
 * navigation swaps fragments with hide/show transactions and records the visible one in
 * currentFragment and currentTab, which the back and scanner-return handlers read. EventBus
 * registration follows onStart/onStop, and the tab broadcast receiver follows onCreate/onDestroy.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.generic.CheckList;
import com.zaldeto.arccustomerapp.model.home.FeaturesDO;
import com.zaldeto.arccustomerapp.model.home.OfferProductListDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatActivity;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.newMember.NewMemberActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sdk.chat.core.session.ChatSDK;
import sdk.chat.ui.module.UIModule;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.network.callback.FeaturesCallback;
import app.network.callback.HomeService;
import app.notification.token.NotificationTokenSender;
import app.dashboard.ServiceFortyFiveClickListener;
import app.dashboard.ServiceTenClickListener;
import app.community.feed.CommunityFragment;
import app.dashboard.dancehome.DanceHomeFragment;
import app.fitness.core.ui.dashboard.diet.DietFragment;
import app.dashboard.home.listeners.HomeFragment;
import app.fitnesscenter.ServicesTabFragment;
import app.view.settings.SettingsFragment;
import app.fitness.torrerex.TorreRexFragment;
import app.dashboard.workout.BodyPartWiseWorkoutFragment;
import app.dashboard.workout.FitnessTabFragment;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.SessionPrefs;

/**
 * Hosted fragments call back through the implemented listener interfaces. They ask for tab
 * switches through the open...Tab methods and report their bottom sheet through
 * onBottomSheetStateChanged. Every tab switch goes through bottomNavigation.setSelectedItemId, so
 * onNavigationItemSelected is the single place that changes the visible fragment.
 */
public class AppHomePageActitvity extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, SettingsFragment.OnFragmentInteractionListener, BodyPartWiseWorkoutFragment.OnFragmentInteractionListener, FitnessTabFragment.OnFragmentInteractionListener, DietFragment.DietListener, TorreRexFragment.OnFragmentInteractionListener, HomeFragment.HomeListener, CommunityFragment.FragmentListener, HomeService.HomeServiceListener, ServicesTabFragment.OnFragmentInteractionListener, DanceHomeFragment.HomeInteractionListener {

    /**
     * Starts hidden, and only the normal branch of applyFeatures reveals it. Its menu is empty
     * until applyFeatures adds items, so tab selections from fragments or broadcasts have nothing
     * to match before that.
     */
    public BottomNavigationView bottomNavigation;
    /**
     * Support fragment manager, taken in onCreate before loadFeatures runs, because applyFeatures
     * adds every tab fragment through it.
     */
    public FragmentManager fragmentManager;
    public FrameLayout fragmentContainer;
    /**
     * The tab fragments below are all null until applyFeatures reaches its normal branch. The
     * navigation handlers dereference them, so those handlers must not run before then; the
     * navigation listener is only attached at that point.
     */
    public Fragment fitnessFragment;
    public Fragment homeFragment;
    public DietFragment dietFragment;
    public Fragment profileFragment;
    public Fragment torreRexFragment;
    public Fragment servicesFragment;
    public Fragment communityFragment;
    /**
     * The fragment currently on screen. Each tab switch hides it and shows the target in one
     * transaction, then reassigns it. onActivityResult compares it by equals to decide which menu
     * item to reselect.
     */
    public Fragment currentFragment;
    /**
     * Request code for the QR scanner launch. onActivityResult matches on it to restore the tab
     * selection afterwards.
     */
    public int scanRequestCode = 123;
    public RelativeLayout errorLayout;
    public Button retryButton;
    public ImageView backButton;
    public CoordinatorLayout mainContainer;
    /**
     * Label of the active tab. onBackPressed compares it case-insensitively with "home" to choose
     * between finishing the activity and returning to the home tab.
     */
    public String currentTab;
    public TextView statusDescription;
    public TextView statusText;
    /**
     * Preferences key that onSuccessEvent writes with System.currentTimeMillis() after every
     * successful features load.
     */
    public String featuresTimeKey = "Features_API_Time_In_MilliSec";
    /**
     * String form of the last bottom sheet state a fragment reported, for example "3" for
     * STATE_EXPANDED. It stays empty until a report arrives, so onBackPressed skips the collapse
     * step until then.
     */
    public String bottomSheetState = "";
    /**
     * Behavior object reported together with the state. It is null until a fragment calls
     * onBottomSheetStateChanged.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Receiver that turns the ENABLE_CHAT_TAB and ENABLE_HOME_TAB broadcasts into tab selections.
     * It is registered in onCreate and unregistered in onDestroy.
     */
    public TabSwitchReceiver tabReceiver;
    /**
     * True from the moment loadFeatures enqueues the request until the first success or error
     * handler clears it. Both error handlers only show the error layout while it is true, so a
     * late or repeated error cannot replace a page that has already loaded.
     */
    public boolean isLoadingFeatures=false;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean blnTab=true;
        try{
            // When another tab is visible, the cast throws ClassCastException and the outer catch
            // ignores it. When currentFragment is null, the cast succeeds but the field access
            // throws inside the inner try and is only logged.
            CommunityFragment communityFragment=(CommunityFragment) currentFragment;
            try{
                // Runs on every selection while the community tab is the one being left or
                // reselected. It marks the tip as showing and resets the fragment's helper before
                // any switch happens.
                communityFragment.isTipShowing=true;
                communityFragment.helper.reset();
            }catch(Exception e){
                Logger.logError(e.getLocalizedMessage());
            }
        }catch (Exception e){
            // the current tab is not the community tab
        }

        switch(item.getItemId()){
            case R.id.services:
            fragmentManager.beginTransaction().hide(currentFragment).show(servicesFragment).commit();
            currentFragment = servicesFragment;
            currentTab="Services";
            break;

            case R.id.shop:
            // Shop keeps its own currentTab label, "Shop", while the ourTeam, coach and torreRex
            // items below share "PT" for the same fragment.
            fragmentManager.beginTransaction().hide(currentFragment).show(torreRexFragment).commit();
            currentFragment = torreRexFragment;
            currentTab="Shop";
            break;

            case R.id.ourTeam:
            fragmentManager.beginTransaction().hide(currentFragment).show(torreRexFragment).commit();
            currentFragment = torreRexFragment;
            currentTab="PT";
            break;

            case R.id.coach:
            fragmentManager.beginTransaction().hide(currentFragment).show(torreRexFragment).commit();
            currentFragment = torreRexFragment;
            currentTab="PT";
            break;

            case R.id.workout:
            fragmentManager.beginTransaction().hide(currentFragment).show(fitnessFragment).commit();
            currentFragment = fitnessFragment;
            currentTab="workout";
            break;

            case R.id.home:
            fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
            currentFragment = homeFragment;
            currentTab="home";
            break;

            case R.id.community:
            fragmentManager.beginTransaction().hide(currentFragment).show(communityFragment).commit();
            currentFragment = communityFragment;
            currentTab="feed";
            ((CommunityFragment) currentFragment).showNextTip();
            break;

            case R.id.diet:
            // This tab has no fragment to show
            fragmentManager.beginTransaction().hide(currentFragment);
            throw new NullPointerException();

            case R.id.scanner:
            // The scanner is a separate activity, so no transaction runs and currentFragment stays
            // on screen underneath. Only the highlight and currentTab move to the scanner, and
            // onActivityResult puts them back.
            Intent intent=new Intent(AppHomePageActitvity.this,QRScanner.class);
            intent.putExtra("from","Home");

            ActivityOptions.makeCustomAnimation(this, R.anim.slide_up, R.anim.slide_down);
            startActivityForResult(intent,scanRequestCode);
            // Applies the slide-up enter and slide-down exit animations to the scanner launch that
            // has just started.
            overridePendingTransition(R.anim.slide_up,R.anim.slide_down);
            currentTab="Scan QR";
            break;

            case R.id.profile:
            // Profile and settings lead to the same SettingsFragment. applyFeatures adds exactly
            // one of the two items, depending on the package name.
            fragmentManager.beginTransaction().hide(currentFragment).show(profileFragment).commit();
            currentFragment = profileFragment;
            currentTab="settings";
            break;

            case R.id.torreRex:
            fragmentManager.beginTransaction().hide(currentFragment).show(torreRexFragment).commit();
            currentFragment = torreRexFragment;
            currentTab="PT";
            break;

            case R.id.settings:
            fragmentManager.beginTransaction().hide(currentFragment).show(profileFragment).commit();
            currentFragment = profileFragment;
            currentTab="settings";
            break;

            default:
            // An id with no case, for example the chat item selected by TabSwitchReceiver when it
            // is not in the menu, is logged and reported as unhandled.
            Logger.logError("Unable to identify the tab");
            blnTab=false;
            break;
        }

        return blnTab;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the scanner (request scanRequestCode, 123) reselects the bottom item that
        // belongs to the fragment still on screen, since the scanner item was highlighted when it
        // was opened.
        if (requestCode==scanRequestCode)
        {
            // The first matching branch wins; the torreRex branch reselects whichever of the
            // shop, coach and PT items (all showing torreRexFragment) the menu has.
            if(currentFragment.equals(homeFragment))
            {
                // setSelectedItemId calls onNavigationItemSelected again. That handler re-shows
                // the same fragment and resets currentTab from "Scan QR" to the tab's own label.
                bottomNavigation.setSelectedItemId(R.id.home);
            }
            else if(currentFragment.equals(fitnessFragment))
            {
                bottomNavigation.setSelectedItemId(R.id.workout);
            }
            else if(currentFragment.equals(communityFragment)){
                bottomNavigation.setSelectedItemId(R.id.community);
            }
            else if(currentFragment.equals(dietFragment))
            {
                bottomNavigation.setSelectedItemId(R.id.scanner);
            }
            else if(currentFragment.equals(torreRexFragment))
            {
                // Example: in a service-selection app the menu holds coach but not shop, so
                // findItem(shop) is null, findItem(coach) is not, and R.id.coach is selected.
                bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().findItem(R.id.shop) != null ? R.id.shop
                        : bottomNavigation.getMenu().findItem(R.id.coach) != null ? R.id.coach : R.id.torreRex);
            }
            else if(currentFragment.equals(servicesFragment))
            {
                bottomNavigation.setSelectedItemId(R.id.services);
            }
            else if(currentFragment.equals(null))
            {
                bottomNavigation.setSelectedItemId(R.id.shop);
            }
            else if(currentFragment.equals(torreRexFragment))
            {
                bottomNavigation.setSelectedItemId(R.id.ourTeam);
            }
            else if(currentFragment.equals(profileFragment))
            {
                bottomNavigation.setSelectedItemId(R.id.profile);
            }
            else if(currentFragment.equals(torreRexFragment))
            {
                bottomNavigation.setSelectedItemId(R.id.coach);
            }
        else
            {
                bottomNavigation.setSelectedItemId(R.id.settings);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try{
            // The stored state is a string, so the constant is turned into a string for the
            // comparison, for example "3". Collapsing does not update bottomSheetState here; a
            // later back press gets past this step only after the fragment reports its new state
            // through onBottomSheetStateChanged.
            if(bottomSheetState.equalsIgnoreCase(BottomSheetBehavior.STATE_EXPANDED+"")){
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }else {
                String page = currentTab;
                if (page.equalsIgnoreCase("home")) {
                    finish();
                } else {
                    // Selecting R.id.home also fires onNavigationItemSelected, which hides the
                    // previous fragment again and sets the same fields. The assignments that
                    // follow leave the same final state either way.
                    fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                    bottomNavigation.setSelectedItemId(R.id.home);
                    currentFragment = homeFragment;
                    currentTab = "home";
                }
            }
        }catch (Exception e){
            // Any exception, such as currentTab still being null before applyFeatures has built
            // the menu, is logged and the back press is consumed without effect.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.restrictScreenshot) {
            // FLAG_SECURE is set before setContentView, so the window blocks screenshots from its
            // first frame when the restriction is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_app_home_page_actitvity);
        SessionPrefs.getInstance().loadAll();
        // Clears the offer and intro slider objects held statically on AppApplication before this
        // screen loads.
        AppApplication.offer=null;
        AppApplication.introSliders=null;
        try{
            if(AppApplication.isServiceSelectionApp) {
                // A non-empty serviceId extra selects the service directly. A missing or empty one
                // opens the picker dialog instead.
                if (getIntent().getStringExtra("serviceId") != null && !getIntent().getStringExtra("serviceId").equalsIgnoreCase("")) {
                    AppApplication.selectedServiceId = getIntent().getStringExtra("serviceId");
                } else {
                    final Dialog selectServiceDialog = new Dialog(AppHomePageActitvity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    selectServiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The picker can be closed neither by back nor by touching outside it. This
                    // method never dismisses it; that is left to the two click listeners, which
                    // receive this activity.
                    selectServiceDialog.setCancelable(false);
                    selectServiceDialog.setCanceledOnTouchOutside(false);
                    selectServiceDialog.setContentView(R.layout.select_service_dialog);
                    ImageView fiftyImg = (ImageView) selectServiceDialog.findViewById(R.id.firstImg);
                    ImageView fiftyFiveImg = (ImageView) selectServiceDialog.findViewById(R.id.secondImg);
                    fiftyImg.setOnClickListener(new ServiceTenClickListener(AppHomePageActitvity.this));
                    fiftyFiveImg.setOnClickListener(new ServiceFortyFiveClickListener(AppHomePageActitvity.this));
                    selectServiceDialog.show();
                }
            }
        }catch (Exception e){
            // A failure while choosing the service is logged so that view binding and the features
            // request still go ahead.
            Logger.logError(e.getLocalizedMessage());
        }
        retryButton = (Button) findViewById(R.id.retryBtn);
        errorLayout = (RelativeLayout) findViewById(R.id.errorLayout);
        backButton = (ImageView) findViewById(R.id.backBtn);
        mainContainer=(CoordinatorLayout)findViewById(R.id.mainContainer);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        // The navigation bar, error page and back button stay hidden until the features result
        // decides what to show.
        AppUtils.hideViews(bottomNavigation,errorLayout,backButton);
        statusDescription=(TextView)findViewById(R.id.statusDescrptnTxt);
        statusText=(TextView)findViewById(R.id.statusTxt);
        fragmentManager = getSupportFragmentManager();
        loadFeatures();
        AppUtils.applyBoldTypeface(this,retryButton,statusText);
        AppUtils.applyRegularTypeface(this,statusDescription);
        // A saved token is resent to the server on every launch. When none has been saved, the
        // empty default sends the code down the Firebase branch instead.
        String savedToken=Preferences.getInstance().getString(Preferences.deviceToken,"");
        if(!savedToken.equals(""))
        {
            Logger.logDebug("Firebase token loaded from preferences");
            NotificationTokenSender tokenSender=new NotificationTokenSender(AppHomePageActitvity.this);
            tokenSender.sendToken(savedToken);
        }
        else
        {
            // No saved token yet: fetch it from Firebase
            FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure nothing is saved, so the next launch asks Firebase again.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "getInstanceId failed", task.getException());
                            return;
                        } else {
                            Logger.logDebug("R:// Firebase token from instance service: " + savedToken);
                        }

                        // Save the token and send it to the server
                        String token = task.getResult().getToken();
                        // Saving the token before sending it means later launches take the
                        // preferences branch and skip the Firebase lookup.
                        Preferences.getInstance().saveString(Preferences.deviceToken,token);
                        NotificationTokenSender tokenSender=new NotificationTokenSender(AppHomePageActitvity.this);
                        tokenSender.sendToken(token);
                    }
                });
        }

        // Broadcast receiver for tab switching
        IntentFilter filter = new IntentFilter();
        // The receiver only sees these two actions, and TabSwitchReceiver maps each one to a menu
        // item.
        filter.addAction("ENABLE_CHAT_TAB");
        filter.addAction("ENABLE_HOME_TAB");
        tabReceiver = new TabSwitchReceiver();
        // Registered with the activity context here. The matching unregisterReceiver call in
        // onDestroy must stay paired with this registration.
        registerReceiver(tabReceiver, filter);

    }

    ///////////////////////////////EVENT BUS /////////////////////////////////////

    @Subscribe
    public void onSuccessEvent(FeaturesDO event) {
        isLoadingFeatures=false;
        AppApplication.features = event;
        applyFeatures(event);
        Preferences.getInstance().saveLong(featuresTimeKey,System.currentTimeMillis());
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this activity's fully qualified class name are handled. Errors
        // meant for other screens are ignored.
        if (errorResponse.getClassName().equals(AppHomePageActitvity.class.getName())) {
            AppUtils.dismissPaymentDialog();
            // The switch has only a default branch, so every status code gets the same generic
            // failure page.
            switch (errorResponse.getStatus_code()){
                default:
                    // When no load is in progress the loader is still dismissed, but the error
                    // page is left as it is.
                    if(isLoadingFeatures){
                        isLoadingFeatures=false;
                        statusText.setText("OOPS!");
                        statusDescription.setText("Failed to load data from server. Please try again.");
                        retryButton.setText("Retry");
                        AppUtils.showViews(errorLayout);
                        // A new listener replaces any earlier one, so the retry button only ever
                        // runs reloadPage once per tap.
                        retryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadPage(AppHomePageActitvity.this);
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Online, it marks a load in progress, hides the navigation and error page, enqueues the
     * request, and shows a non-cancelable full-screen loader. Offline, it sends no request and
     * only shows a no-internet error page whose retry button calls this method again.
     */
    public final void loadFeatures(){
        if(AppUtils.isNetworkConnected(this)){
            //check features updates
            isLoadingFeatures=true;
            AppUtils.hideViews(bottomNavigation,errorLayout,backButton);
            // The service's listener is this activity, which is how the callback built from the
            // service can reach onFeaturesLoaded or onError2.
            HomeService homeService=new HomeService(AppHomePageActitvity.this);
            homeService.listener=this;
            // A user id of "0" is sent when none has been saved. enqueue returns at once, so the
            // loader below is built and shown while the request is still running.
            HomeService.api.featuresCheck(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), Integer.toString(4))
                    .enqueue(new FeaturesCallback(homeService));
            // The loader is kept in the static AppUtils.activeDialog, which replaces any earlier
            // reference, so every retry creates a new dialog.
            AppUtils.activeDialog= new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            AppUtils.activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppUtils.activeDialog.setCancelable(false);
            AppUtils.activeDialog.setCanceledOnTouchOutside(false);
            AppUtils.activeDialog.setContentView(R.layout.loader_view);

            // These views are looked up only to apply typefaces; the loader layout supplies its
            // own text.
            Button btnEnableAuthLay = (Button) AppUtils.activeDialog.findViewById(R.id.btnEnableAuthLay);
            SpinKitView loader = (SpinKitView)AppUtils.activeDialog.findViewById(R.id.loader);
            TextView lblMsg = (TextView) AppUtils.activeDialog.findViewById(R.id.loaderMsg);
            TextView lblTitle = (TextView) AppUtils.activeDialog.findViewById(R.id.loaderTitle);
            AppUtils.applyBoldTypeface(this, lblTitle,btnEnableAuthLay);
            AppUtils.applyRegularTypeface(this, lblMsg);
            AppUtils.activeDialog.show();
        }
        else{
            // The retry button label is not set here, so it keeps the layout's text or whatever an
            // earlier call left on it.
            statusText.setText("OOPS! No Internet");
            statusDescription.setText("Connect to an active internet connection and retry.");
            AppUtils.showViews(errorLayout);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadPage(AppHomePageActitvity.this);
                }
            });
        }
    }

    /**
     * Lets the retry listeners start a new load from inside an anonymous class. It does nothing
     * beyond calling loadFeatures on the activity it is given.
     */
    public static void reloadPage(AppHomePageActitvity activity){
        activity.loadFeatures();
    }

    /**
     * An inner class so that it can reach bottomNavigation. Selecting an item goes through
     * onNavigationItemSelected just as a user tap would.
     */
    public class TabSwitchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, android.content.Intent intent) {

            String action = intent.getAction();

            // The intent filter only lets ENABLE_CHAT_TAB and ENABLE_HOME_TAB through, so action
            // is always one of the two cases below.
            switch(action) {

                case "ENABLE_CHAT_TAB":

                    bottomNavigation.setSelectedItemId(R.id.chat);

                    break;

                case "ENABLE_HOME_TAB":

                    bottomNavigation.setSelectedItemId(R.id.home);

                    break;

            }

        }

    }


    /**
     * Runs at the end of each applyFeatures pass that builds the dashboard, so a later successful
     * load applies the same tab removals and activity settings again. It removes tabs 1 and 2 from
     * the chat UI, points the chat list and conversation screens at the app's own activities, and
     * allows back navigation from the chat main activity.
     */
    public final void configureChatTabs(){

        // Drop two of the chat SDK's default tabs
        ChatSDK.ui().removeTab(1);

        ChatSDK.ui().removeTab(2);

        // Set custom chat list activity
        ChatSDK.ui().setMainActivity(YDLChatListActivity.class);

        // Set custom chat/message activity
        ChatSDK.ui().setChatActivity(YDLChatActivity.class);

        // Enable back navigation from main activity
        UIModule.config().setAllowBackPressFromMainActivity(true);

    }


    /**
     * All three URL arguments must be non-null because each is trimmed. A null one throws inside
     * the try, the exception is logged, and no dialog appears. Each non-blank URL becomes a
     * clickable label that opens ArcWebViewActivity with that URL, and accepting requires the
     * checkbox.
     */
    public final void showTermsDialog(final Context context, String content, final String fcPrivacyUrl, final String fcTermsUrl, final String termsUrl){
        try{
            final Dialog acceptTermDialog = new Dialog(context);
            acceptTermDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            acceptTermDialog.setCancelable(false);
            acceptTermDialog.setCanceledOnTouchOutside(false);
            acceptTermDialog.setContentView(R.layout.accept_term_dialog);
            LinearLayout termLinear = (LinearLayout) acceptTermDialog.findViewById(R.id.termLinear);
            TextView lblTerm = (TextView) acceptTermDialog.findViewById(R.id.lblTerm);
            TextView lblMsg = (TextView) acceptTermDialog.findViewById(R.id.lblMsg);
            RelativeLayout termsRelative = (RelativeLayout) acceptTermDialog.findViewById(R.id.termsRelative);
            TextView lblTermMsg = (TextView) acceptTermDialog.findViewById(R.id.lblTermMsg);
            final CheckBox termCheckBox = (CheckBox) acceptTermDialog.findViewById(R.id.chkTerm);
            TextView lblSubmit = (TextView) acceptTermDialog.findViewById(R.id.lblSubmit);

            AppUtils.applyBoldTypeface(context, lblTerm,lblSubmit);
            AppUtils.applySemiboldTypeface(context,lblMsg);

            // The message comes from the checklist's terms text and may be null; setText then
            // shows an empty label.
            lblMsg.setText(content);

            Window p=acceptTermDialog.getWindow();
            p.setGravity(Gravity.CENTER);
            // The dialog is centred, spans the screen width and is as tall as its content.
            p.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //creating text terms
            String private_text = fcPrivacyUrl.trim().equalsIgnoreCase("")?"":"Fitness Center Privacy Policy";
            String con_text = fcTermsUrl.trim().equalsIgnoreCase("")?"":"Fitness Center Terms";
            String term_txt = termsUrl.trim().equalsIgnoreCase("")?"":"App Terms & Privacy Policy";

            SpannableStringBuilder ssTermsBuilder = new SpannableStringBuilder();
            // The intro sentence is only added when at least one label exists, so with three blank
            // URLs the message stays empty.
            if(!private_text.trim().equalsIgnoreCase("") || !con_text.trim().equalsIgnoreCase("") || !term_txt.trim().equalsIgnoreCase("")) {
                ssTermsBuilder.append("By clicking on Accept, you agree that you are above 18 Years and also accept our ");
            }
            if(!private_text.trim().equalsIgnoreCase("")){
                ssTermsBuilder.append(private_text);
                ssTermsBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent i=new Intent(context, ArcWebViewActivity.class);
                        i.putExtra("url",fcPrivacyUrl);
                        context.startActivity(i);
                    }
                },ssTermsBuilder.length()-private_text.length(),ssTermsBuilder.length(), 0);
                ssTermsBuilder.append(" , ");
            }
            if(!con_text.trim().equalsIgnoreCase("")){
                ssTermsBuilder.append(con_text);
                ssTermsBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent i=new Intent(context, ArcWebViewActivity.class);
                        i.putExtra("url",fcTermsUrl);
                        context.startActivity(i);
                    }
                },ssTermsBuilder.length()-con_text.length(),ssTermsBuilder.length(), 0);
                ssTermsBuilder.append(" , ");
            }
            if(!term_txt.trim().equalsIgnoreCase("")){
                ssTermsBuilder.append(term_txt);
                ssTermsBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent i=new Intent(context, ArcWebViewActivity.class);
                        i.putExtra("url",termsUrl);
                        context.startActivity(i);
                    }
                },ssTermsBuilder.length()-term_txt.length(),ssTermsBuilder.length(), 0);
            }
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans,
            // and the links would not open.
            lblTermMsg.setMovementMethod(LinkMovementMethod.getInstance());
            lblTermMsg.setText(ssTermsBuilder, TextView.BufferType.SPANNABLE);

            lblSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acceptance is sent as "OVERALL" with "1" and the dialog closes at once,
                    // without waiting for the server to answer. An unticked box only shows a toast
                    // and the dialog stays open.
                    if(termCheckBox.isChecked()){
                        // The API object is built with this activity, not with the context
                        // parameter used for the rest of the dialog.
                        final FitnessCenterApi centerApi = new FitnessCenterApi(AppHomePageActitvity.this);
                        centerApi.acceptTerms("OVERALL","1");
                        acceptTermDialog.dismiss();
                    }
                    else
                    {
                        Toast.makeText(context,"Please check the box to accept Terms & Privacy policy.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            acceptTermDialog.show();
        }catch(Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFeaturesLoaded(FeaturesDO event) {
        onSuccessEvent(event);
    }

    @Override
    public void onOfferProductsLoaded(OfferProductListDO event) {

    }

    @Override
    public void onError2(String error) {
        if(error.equals("check-yd-features/")){
            AppUtils.dismissPaymentDialog();
            switch (error){
                case "check-yd-features/":
                    if(isLoadingFeatures){
                        isLoadingFeatures=false;
                        statusText.setText("OOPS!");
                        statusDescription.setText("Failed to load data from server. Please try again.");
                        retryButton.setText("Retry");
                        AppUtils.showViews(errorLayout);
                        retryButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadPage(AppHomePageActitvity.this);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public void openCoachTab() {
        bottomNavigation.setSelectedItemId(R.id.coach);
    }

    // No listener interface in the tree declares openHome.
    public void openHome() {
        // Goes through onNavigationItemSelected like a user tap, so homeFragment is shown and
        // currentTab becomes "home".
        bottomNavigation.setSelectedItemId(R.id.home);
    }

    @Override
    public void onBottomSheetStateChanged(int state, BottomSheetBehavior behaviour) {
        bottomSheetState=state+"";
        bottomSheetBehavior=behaviour;
    }

    /**
     * Flags are copied from the checklist strings into AppApplication statics in one of two ways.
     * Assigning flags become false for null or any value other than "1". Conditional flags change
     * only when the value matches and otherwise keep their earlier or default value. Any exception
     * is logged and the rest of the method is skipped.
     */
    public final void applyFeatures(FeaturesDO event){
        try{
            CheckList checkList = event.getCheckList();
            // Assigning flag: a null or "0" value makes community false.
            AppApplication.isCommunityAllowed = checkList.getIsCommunityAllowed() != null && checkList.getIsCommunityAllowed().equals("1") ? true : false;
            // Conditional flag: a null value leaves isPTTabAllowed as it was, and only an explicit
            // "0" turns it off; nothing in this method turns it back on except the package
            // overrides below.
            if (checkList.getIsPTTabAllowed() != null && checkList.getIsPTTabAllowed().equals("0")) AppApplication.isPTTabAllowed = false;
            if (checkList.getIsQRTabAllowed() != null && checkList.getIsQRTabAllowed().equals("0")) AppApplication.isQRTabAllowed = false;
            if (checkList.getIsWOPlanAllowed() != null && checkList.getIsWOPlanAllowed().equals("0")) AppApplication.isWOPlanAllowed = false;
            if (checkList.getIsDietPlanAllowed() != null && checkList.getIsDietPlanAllowed().equals("0")) AppApplication.isDietPlanAllowed = false;
            // Can only switch offers on; a "0" from the server does not switch off offers enabled
            // earlier in the process.
            if (checkList.getAllowOffers() != null && checkList.getAllowOffers().equals("1")) AppApplication.allowOffers = true;
            if (checkList.getAllowTraffic() != null && checkList.getAllowTraffic().equals("0")) AppApplication.allowTraffic = false;
            if (checkList.getIsAutoCheckInAllowed() != null && checkList.getIsAutoCheckInAllowed().equals("1")) AppApplication.isAutoCheckInAllowed = true;
            if (checkList.getIsWeightTrainingAllowed() != null && checkList.getIsWeightTrainingAllowed().equals("0")) AppApplication.isWeightTrainingAllowed = false;
            AppApplication.isPRAllowed = checkList.getIsPRAllowed() != null && checkList.getIsPRAllowed().equals("1") ? true : false;
            if (checkList.getIsCardioAllowed() != null && checkList.getIsCardioAllowed().equals("0")) AppApplication.isCardioAllowed = false;
            AppApplication.showExerciseVolumeGraph = checkList.getShowExerciseVolumeGraph() != null && checkList.getShowExerciseVolumeGraph().equals("1") ? true : false;
            AppApplication.isPaymentEnabled = checkList.getIsPaymentEnabled() != null && checkList.getIsPaymentEnabled().equals("1") ? true : false;
            AppApplication.canCreateWoPlan = checkList.getCanCReateWoPlan() != null && checkList.getCanCReateWoPlan().equals("1") ? true : false;
            // Inverted flag: isNotExpired is true only when isExpired is exactly "0", so a null
            // value counts as expired.
            AppApplication.isNotExpired = checkList.getIsExpired() != null && checkList.getIsExpired().equals("0") ? true : false;
            AppApplication.isOnlineTrainingApp = checkList.getIsOnlineTrainingApp() != null && checkList.getIsOnlineTrainingApp().equals("1") ? true : false;
            AppApplication.canTrackDirectly = checkList.getCanTrackDirectly() != null && checkList.getCanTrackDirectly().equals("1") ? true : false;
            AppApplication.isMultiGym = checkList.getMultiGym() != null && checkList.getMultiGym().equals("1") ? true : false;
            AppApplication.canViewPhysioForm = checkList.getCanViewPhysioForm() != null && checkList.getCanViewPhysioForm().equals("1") ? true : false;
            AppApplication.canViewParqForm = checkList.getViewParqForm() != null && checkList.getViewParqForm().equals("1") ? true : false;
            AppApplication.allowRecipes = checkList.getAllowRecipes() != null && checkList.getAllowRecipes().equals("1") ? true : false;
            AppApplication.allowCourses = checkList.getAllowCourses() != null && checkList.getAllowCourses().equals("1") ? true : false;
            AppApplication.isYoga = checkList.getIsYoga() != null && checkList.getIsYoga().equals("1") ? true : false;
            AppApplication.isOnlineSubscribed = checkList.getIsOnlineSubscribed() != null && checkList.getIsOnlineSubscribed().equals("1") ? true : false;
            AppApplication.isSubscribed = checkList.getIsSubscribed() != null && checkList.getIsSubscribed().equals("1") ? true : false;
            AppApplication.isPlansAvailable = checkList.getIsPlansAvailable() != null && checkList.getIsPlansAvailable().equals("1") ? true : false;
            AppApplication.showBatchInfo = checkList.getShowBatchInfo() != null && checkList.getShowBatchInfo().equals("1") ? true : false;
            AppApplication.restrictScreenshot = checkList.getRestrictScreenshot() != null && checkList.getRestrictScreenshot().equals("1") ? true : false;
            AppApplication.isCustomFormAvailable = checkList.getIsCustomFormAvailable() != null && checkList.getIsCustomFormAvailable().equals("1") ? true : false;
            AppApplication.canChat= checkList.getCanChat() !=null && checkList.getCanChat().equals("1") ? true:false;
            // chatId falls back to an empty string, so readers get a non-null value.
            AppApplication.chatId= checkList.getChatId() !=null ? checkList.getChatId():"";
            AppApplication.showAppointment = checkList.getShowAppointment() != null && checkList.getShowAppointment().equals("1") ? true : false;
            AppApplication.showWaterIntake = checkList.getShowWaterIntake() != null && checkList.getShowWaterIntake().equals("1") ? true : false;
            AppApplication.showMyActivities = checkList.getShowMyActivities() != null && checkList.getShowMyActivities().equals("1") ? true : false;
            AppApplication.canUploadVideo = checkList.getCanUploadVideo() != null && checkList.getCanUploadVideo().equals("1") ? true : false;
            // From here on the comparisons ignore case, which for the value "1" gives the same
            // result.
            AppApplication.showClasses = checkList.getShowClasses() != null && checkList.getShowClasses().equalsIgnoreCase("1") ? true : false;
            AppApplication.showWorkshop = checkList.getShowWorkshop() != null && checkList.getShowWorkshop().equalsIgnoreCase("1") ? true : false;
            AppApplication.canCallTrainer = checkList.getCanCallTrainer() != null && checkList.getCanCallTrainer().equalsIgnoreCase("1") ? true : false;
            AppApplication.canWhatsAppTrainer = checkList.getCanWhatsAppTrainer() != null && checkList.getCanWhatsAppTrainer().equalsIgnoreCase("1") ? true : false;
            AppApplication.canChatTrainer = checkList.getCanChatTrainer() != null && checkList.getCanChatTrainer().equalsIgnoreCase("1") ? true : false;
            AppApplication.isEcommerceAllowed = checkList.getIsAllowedEcommerce() != null && checkList.getIsAllowedEcommerce().equalsIgnoreCase("1") ? true : false;
            AppApplication.isEcommerceCashPaymentAllowed = checkList.getIsAllowedEcommerceCashPayment() != null && checkList.getIsAllowedEcommerceCashPayment().equalsIgnoreCase("1") ? true : false;
            AppApplication.showCourseHomePage = checkList.getCourseHomePage() != null && checkList.getCourseHomePage().equalsIgnoreCase("1") ? true : false;
            AppApplication.showAssessment = checkList.getShowAssessment() != null && checkList.getShowAssessment().equalsIgnoreCase("1") ? true : false;

            // A null or empty token from the server keeps the token stored by an earlier load.
            if(checkList.getDropBoxAccessToken() !=null && !checkList.getDropBoxAccessToken().equalsIgnoreCase("")){
                AppApplication.dropBoxAccessToken=checkList.getDropBoxAccessToken();
            }
            // A null trainer id likewise keeps the previous value.
            if(checkList.getOtTrainerId() != null )
                AppApplication.otTrainerId = checkList.getOtTrainerId();

            // Package-specific overrides run after the server values, so for these packages they
            // always win over the checklist.
            if(AppApplication.packageName.equals("com.example.partnerone")){
                AppApplication.isQRTabAllowed = true;
                AppApplication.isPTTabAllowed = false;
            }

            if (AppApplication.packageName.equals("com.example.coreclient")) {
                AppApplication.isQRTabAllowed = true;
                AppApplication.isOnlineTrainingApp = false;
                AppApplication.isPTTabAllowed = true;
            }

            // The checklist values are saved to preferences so other screens can read
            // subscription and terms data without refetching (subscription as a boolean, the
            // rest as strings, nulls passed through as they are).
            AppUtils.showDeactivatedDialog(this, checkList);
            // Written as "1".equals(...) so a null subscription value stores false instead of
            // throwing.
            Preferences.getInstance().saveBoolean(Preferences.membershipActive, "1".equals(checkList.getIsSubscribed()));
            Preferences.getInstance().saveString(Preferences.membershipWillExpire, checkList.getWillSubscriptionExpire());
            Preferences.getInstance().saveString(Preferences.termMessage, checkList.getTermsMessage());
            Preferences.getInstance().saveString(Preferences.privacyTermUrl, checkList.getFitnessCenterPrivacyTermsURL());
            Preferences.getInstance().saveString(Preferences.fitnessCenterTermUserUrl, checkList.getFitnessCenterTermsUserURL());
            Preferences.getInstance().saveString(Preferences.ydlTerms, checkList.getyDLTermsURL());

            // A null compulsory-update value throws here; the catch logs it and no dashboard is
            // built.
            if (event.getIsCompulsoryUpdate().equals("1")) {
                // Compulsory update: show the update prompt instead of the home page, with the
                // full-screen loader closed so the prompt can be seen.
                AppUtils.dismissPaymentDialog();
                ImageView statusImg=(ImageView)findViewById(R.id.statusImg);
                statusImg.setImageResource(R.drawable.update_app_icon);
                statusText.setText("Woah! Upgrade your App");
                statusDescription.setText((event.getAppUpdateMsg() == null || event.getAppUpdateMsg().equals("")) ?
                        "There is a new update loaded with latest features and few bug fixes available on Google Play" :
                        event.getAppUpdateMsg());
                retryButton.setText("Update App Now");
                AppUtils.showViews(errorLayout);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String packageName=getPackageName();
                        try {
                            // The market scheme opens the store app. When nothing handles that
                            // scheme, the browser URL for the same package is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                });
            }
            else if (!AppApplication.isCommunityFirstApp && (checkList.getIsSubscribed().equals("0")||checkList.getIsSubscribed().equals(""))) {
                Intent intent=new Intent(AppHomePageActitvity.this,NewMemberActivity.class);
                intent.putExtra("from","signup");
                intent.putExtra("isFromSignUp",true);
                intent.putExtra("showMembershipBtn",true);
                intent.putExtra("isPersonalized",checkList.getIsPersonalized());
                intent.putExtra("isAccepted",checkList.getIsAccepted());
                // NEW_TASK together with CLEAR_TASK makes the new-member page the only activity in
                // the task, on top of the finish() calls below.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The new-member page is started inside the branches only: a returning customer
                // first sees the "Browse Plans" screen.
                if(!checkList.getIsNewCustomer().equals("1")) {
                    AppUtils.dismissPaymentDialog();
                    final Intent finalIntent = intent;
                    ImageView statusImg = (ImageView) findViewById(R.id.statusImg);
                    statusImg.setImageResource(R.drawable.error_page_not_found);
                    statusText.setText("OOPS!");
                    statusDescription.setText("Your fitness center subscription has expired. \nBrowse and buy a new plan now.");
                    retryButton.setText("Browse Plans");
                    AppUtils.showViews(errorLayout);
                    retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // finish() runs before startActivity, so this dashboard is already
                            // leaving when the new-member page starts.
                            finish();
                            startActivity(finalIntent);
                        }
                    });
                }
                else{
                    // New customers skip the expired-plan page and go straight to the new-member
                    // page.
                    finish();
                    startActivity(intent);
                }
            }
            else{
                if (getApplicationContext().getPackageName().equals(AppApplication.tempPath)) {
                    // For this package the user id is replaced by the saved demo user id, which is
                    // empty when none is saved. Offers and PR are forced on after the server
                    // values.
                    Preferences.getInstance().saveString(Preferences.userId, Preferences.getInstance().getString(Preferences.demoUserId, ""));
                    AppApplication.allowOffers = true;
                    AppApplication.isPRAllowed = true;
                }

                // The terms dialog appears only when acceptance is explicitly "0" and at least one
                // of the three URLs is non-blank.
                if(checkList.getIsAccepted() != null && checkList.getIsAccepted().trim().equalsIgnoreCase("0")) {
                    if ((checkList.getFitnessCenterPrivacyTermsURL() != null && !checkList.getFitnessCenterPrivacyTermsURL().trim().equalsIgnoreCase("")) ||
                            (checkList.getFitnessCenterTermsUserURL() != null && !checkList.getFitnessCenterTermsUserURL().trim().equalsIgnoreCase("")) || (checkList.getyDLTermsURL() != null && !checkList.getyDLTermsURL().trim().equalsIgnoreCase(""))) {
                        showTermsDialog(this, checkList.getTermsMessage(), checkList.getFitnessCenterPrivacyTermsURL(),
                                checkList.getFitnessCenterTermsUserURL(), checkList.getyDLTermsURL());
                    }
                }

                MenuItem item;
                // The item order is: community-first apps get community (when allowed), home, then
                // the account item. Other apps get home, community, scanner, one trainer-style
                // item chosen by package or service-selection mode, then the account item.
                // Example: community allowed, QR allowed, PT allowed, service-selection app gives
                // Home, Community, Scan QR, Coach, My Account.
                Menu menu = bottomNavigation.getMenu();
                if(AppApplication.isCommunityFirstApp){

                    if (AppApplication.isCommunityAllowed) {
                        menu.add(0, R.id.community, Menu.NONE, getResources().getString(R.string.communityTabName)).setIcon(R.drawable.community);
                    }
                    menu.add(0, R.id.home, Menu.NONE, "Home").setIcon(R.drawable.home_bottom_icon);
                    item = menu.add(0, R.id.settings, Menu.NONE, "My Account");
                }else {

                    menu.add(0, R.id.home, Menu.NONE, "Home").setIcon(R.drawable.home_bottom_icon);
                    if(AppApplication.isCommunityAllowed) menu.add(0,R.id.community,Menu.NONE,getResources().getString(R.string.communityTabName)).setIcon(R.drawable.community);
                    if (AppApplication.isQRTabAllowed) menu.add(0, R.id.scanner, Menu.NONE, "Scan QR").setIcon(R.drawable.scan_bottom_icon);
                    if (AppApplication.isPTTabAllowed) {
                        if(AppApplication.packageName.equals("com.example.partnerthree"))
                            menu.add(0, R.id.services, Menu.NONE, "Services").setIcon(R.drawable.services_tab_icon);
                        else if(AppApplication.packageName.equals("com.example.partnerfour"))
                            menu.add(0, R.id.shop, Menu.NONE, "Shop").setIcon(R.drawable.trainer_icon);
                        else if(AppApplication.isServiceSelectionApp)
                            menu.add(0, R.id.coach, Menu.NONE, "Coach").setIcon(R.drawable.trainer_icon);
                        else
                            menu.add(0, R.id.torreRex, Menu.NONE, getResources().getString(R.string.PTTabName)).setIcon(R.drawable.trainer_icon);
                    }

                    if (AppApplication.packageName.equals("com.example.partnerfive"))
                        item = menu.add(0, R.id.profile, Menu.NONE, "Profile");
                    else
                        item = menu.add(0, R.id.settings, Menu.NONE, "My Account");
                }
                // item always holds the account entry (profile or settings) from whichever branch
                // ran, so it always receives the profile icon.
                item.setIcon(R.drawable.profile_bottom_icon);

                // The course home page flag picks DanceHomeFragment over HomeFragment for the home
                // tab.
                homeFragment = AppApplication.showCourseHomePage ?new DanceHomeFragment():new HomeFragment();
                fitnessFragment = new FitnessTabFragment();
                dietFragment = new DietFragment();
                profileFragment = new SettingsFragment();
                torreRexFragment = new TorreRexFragment();
                servicesFragment = new ServicesTabFragment();
                communityFragment = new CommunityFragment();

                // Each fragment is added to the container in its own transaction under its own
                // tag, and all but home are hidden, so only home is visible. The tab switches can
                // only show fragments that were added here.
                fragmentManager.beginTransaction().add(R.id.fragmentContainer,homeFragment,"1").commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer,communityFragment,"2").hide(communityFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer,torreRexFragment,"4").hide(torreRexFragment).commit();
                fragmentManager.beginTransaction().add(R.id.fragmentContainer,servicesFragment,"5").hide(servicesFragment).commit();

                fragmentManager.beginTransaction().add(R.id.fragmentContainer,profileFragment,"6").hide(profileFragment).commit();
                // currentFragment has to be set before the selection below. The listener it fires
                // hides currentFragment, and a null value would make that hide call fail.
                currentFragment = homeFragment;
                // The listener is attached before the home item is selected, so that selection
                // runs onNavigationItemSelected and sets currentTab to "home".
                bottomNavigation.setOnNavigationItemSelectedListener(AppHomePageActitvity.this);
                bottomNavigation.setSelectedItemId(R.id.home);
                bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                // The navigation bar becomes visible only on this branch. The forced-update and
                // lapsed-subscription pages keep it hidden.
                AppUtils.showViews(bottomNavigation);

                /*----- open screen for deeplinking -----*/
                if(getIntent().getStringExtra("Link")!=null && !getIntent().getStringExtra("Link").equalsIgnoreCase("")){
                    AppUtils.dismissPaymentDialog();

                    if(getIntent().getStringExtra("Link").equalsIgnoreCase("COMMUNITY_TAB")){
                        openCommunityTab();
                    }else if(getIntent().getStringExtra("Link").equalsIgnoreCase("SERVICE_TAB")){
                        openServicesTab();
                    }else if(getIntent().getStringExtra("Link").equalsIgnoreCase("PT_TAB")){
                        openTorreRexTab();
                    }else if(getIntent().getStringExtra("Link").equalsIgnoreCase("SHOP_TAB")){
                        openShopTab();
                    }else if(getIntent().getStringExtra("Link").equalsIgnoreCase("COACH_TAB")){
                        openCoachTab();
                    }
                    else {
                        Intent intent1 = AppUtils.buildScreenIntent(this, getIntent().getStringExtra("Link"),
                                getIntent().getStringExtra("LinkId"), getIntent().getStringExtra("LinkSubId"),
                                getIntent().getStringExtra("CustomerUserType"), new WebLinkDO());
                        if (intent1 != null) {
                            startActivity(intent1);
                        }
                    }
                }else{
                    AppUtils.dismissPaymentDialog();
                }

                // Configure the chat screens
                configureChatTabs();

            }
        } catch (Exception e) {
            // The failure is only logged; onSuccessEvent still records the load time afterwards.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void openShopTab() {
        bottomNavigation.setSelectedItemId(R.id.shop);
    }

    @Override
    public void openTorreRexTab() {
        bottomNavigation.setSelectedItemId(R.id.torreRex);
    }

    @Override
    public void openServicesTab() {
        bottomNavigation.setSelectedItemId(R.id.services);
    }

    @Override
    public void openCommunityTab() {
        bottomNavigation.setSelectedItemId(R.id.community);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(tabReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bold typeface is applied to the main container again on every resume.
        AppUtils.applyBoldTypeface(this,mainContainer);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started. Events posted while the activity is stopped are not
        // delivered here, so a features result that arrives then reaches the screen only through
        // the HomeService listener.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
      super.onStop();
      // Pairs with the register call in onStart.
      EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO event) {

    }

}
