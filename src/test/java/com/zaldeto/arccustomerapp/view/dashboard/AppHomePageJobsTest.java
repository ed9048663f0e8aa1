/*
 * Runs the dashboard home activity against the Backend server's seed data and checks each path its
 * start-up can take. These are the tabs built from the member's features, the error, offline,
 * expired, new-customer and compulsory-update layouts, and service selection. They also cover tab
 * switching and Back, the terms dialog, deep links, push-token upload and chat screen setup. Tests
 * edit the backend's collections before opening the screen to pick a path, then poll with
 * Ui.waitFor because loading is asynchronous.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatActivity;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.newMember.NewMemberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.community.feed.CommunityFragment;
import app.dashboard.home.listeners.HomeFragment;
import app.util.AppUtils;
import app.util.Preferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import sdk.chat.core.session.ChatSDK;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class AppHomePageJobsTest {

    /** Signs in, forgetting the home page the sign-in screen opened. */
    private static void signIn() {
        Ui.signIn();
    }

    /**
     * isServiceSelectionApp is a static that outlives the test, so it is cleared after every test,
     * not only the one that sets it.
     */
    @After
    public void resetBuildFlags() {
        AppApplication.isServiceSelectionApp = false;
    }

    /**
     * The first stored customer's CheckList; later requests see changes made through it, so tests
     * edit it to steer what the home page shows.
     */
    private static JsonObject checkList() {
        return Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList");
    }

    /** Opens the home page the way the splash does for a signed-in member. */
    private static AppHomePageActitvity openHome(Intent extras) {
        // Every test builds the intent the same way, so extras such as Link or serviceId are the
        // only difference.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppHomePageActitvity.class);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(AppHomePageActitvity.class, intent).setup().get();
    }

    private static AppHomePageActitvity openLoadedHome(Intent extras) {
        AppHomePageActitvity home = openHome(extras);
        // The bottom navigation becomes visible only after the features have loaded, so it marks
        // the end of loading.
        Ui.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE);
        return home;
    }

    /** The last dialog shown that holds the given view. */
    private static Dialog dialogWith(int viewId) {
        // Searches from the newest shown dialog backwards, so if several dialogs hold the view the
        // latest wins; it throws if none does.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(viewId) != null) return shown.get(i);
        throw new AssertionError("no dialog with that view");
    }

    private static void idle() {
        // Runs pending main-looper tasks so fragment changes from a tab switch take effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Appends each title followed by '|', so three items A, B, C give A|B|C| and one equality
     * checks both the tabs and their order.
     */
    private static String titles(Menu menu) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) s.append(menu.getItem(i).getTitle()).append('|');
        return s.toString();
    }

    /** J2: the member's features come in, the loader goes, and the tabs of the entitlements show. */
    @Test
    public void featuresBuildTheTabs() {
        signIn();
        AppHomePageActitvity home = openLoadedHome(null);
        // Two tab titles come from string resources, so the expected text is built from them.
        String community = home.getString(R.string.communityTabName), pt = home.getString(R.string.PTTabName);
        assertEquals("Home|" + community + "|Scan QR|" + pt + "|My Account|", titles(home.bottomNavigation.getMenu()));
        assertTrue(home.homeFragment instanceof HomeFragment);
        assertSame(home.homeFragment, home.currentFragment);
        // The shared loader dialog must be dismissed once loading has ended.
        assertFalse(AppUtils.activeDialog.isShowing());
        assertTrue(AppApplication.isCommunityAllowed);
        assertTrue(Preferences.getInstance().getBoolean(Preferences.membershipActive, false));
    }

    /** J2: the server refuses the features request: error layout with Retry; Retry loads the tabs. */
    @Test
    public void serverErrorThenRetry() {
        signIn();
        JsonArray customers = Ui.backend().coll("Customers");
        // Removing the signed-in member's record makes the features request fail; the same element
        // is put back before Retry so the second load succeeds.
        JsonElement me = customers.remove(0);
        AppHomePageActitvity home = openHome(null);
        Ui.waitFor(() -> home.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(home).contains("Failed to load data from server. Please try again."));
        assertEquals("Retry", home.retryButton.getText().toString());
        customers.add(me);
        home.retryButton.performClick();
        Ui.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE);
        assertEquals(5, home.bottomNavigation.getMenu().size());
    }

    /** J2: offline: "No Internet" with Retry; back online, Retry loads the tabs. */
    @Test
    public void offlineThenRetry() {
        signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored after the active network is set to
        // null, which the app sees as offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppHomePageActitvity home = openHome(null);
        // No polling here: the offline message must already be showing once setup returns.
        assertTrue(Ui.texts(home).contains("OOPS! No Internet"));
        shadowOf(cm).setActiveNetworkInfo(online);
        home.retryButton.performClick();
        Ui.waitFor(() -> home.bottomNavigation.getVisibility() == View.VISIBLE);
    }

    /** J2: a member without a membership is sent to the new-member page (new customer: at once). */
    @Test
    public void newCustomerGoesToNewMemberPage() {
        // IsSubscribed 0 together with IsNewCustomer 1 sends the member straight to the new-member
        // page, without the expired layout of the next test.
        checkList().addProperty("IsSubscribed", "0");
        checkList().addProperty("IsNewCustomer", "1");
        signIn();
        AppHomePageActitvity home = openHome(null);
        Intent next = Ui.nextScreen(home);
        assertEquals(NewMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signup", next.getStringExtra("from"));
        assertTrue(next.getBooleanExtra("isFromSignUp", false));
        assertEquals("1", next.getStringExtra("isAccepted"));
    }

    /** J2: an expired member first sees "Browse Plans"; the tap opens the new-member page. */
    @Test
    public void expiredMemberBrowsesPlans() {
        // Only IsSubscribed is cleared, so the member counts as expired, not new; the error layout
        // shows the expiry message and its retry button opens the new-member page.
        checkList().addProperty("IsSubscribed", "0");
        signIn();
        AppHomePageActitvity home = openHome(null);
        Ui.waitFor(() -> home.errorLayout.getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(home).contains("Your fitness center subscription has expired."));
        home.retryButton.performClick();
        assertEquals(NewMemberActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J3: a compulsory update covers the app; "Update App Now" opens the store page of the app. */
    @Test
    public void compulsoryUpdateOpensStore() {
        // IsCompulsoryUpdate 1 on the first fitness center makes the page show the upgrade layout,
        // with the retry button relabelled Update App Now.
        Ui.backend().coll("FitnessCenters").get(0).getAsJsonObject().addProperty("IsCompulsoryUpdate", "1");
        signIn();
        AppHomePageActitvity home = openHome(null);
        Ui.waitFor(() -> "Update App Now".contentEquals(home.retryButton.getText()));
        assertTrue(Ui.texts(home).contains("Woah! Upgrade your App"));
        assertFalse(AppUtils.activeDialog.isShowing());
        home.retryButton.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running package name, so it holds for any application
        // id.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    /** J4: a service-selection build asks for the service; a pick restarts home with its id. */
    @Test
    public void pickService() {
        AppApplication.isServiceSelectionApp = true;
        signIn();
        AppHomePageActitvity home = openHome(null);
        // The picker is found by its firstImg view; tapping it picks service 10, and home starts
        // itself again with that id and finishes.
        Dialog picker = dialogWith(R.id.firstImg);
        picker.findViewById(R.id.firstImg).performClick();
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals("10", restart.getStringExtra("serviceId"));
        assertTrue(home.isFinishing());
        // Opening home with the restart intent shows that the serviceId extra ends up in
        // AppApplication.selectedServiceId.
        AppHomePageActitvity again = openLoadedHome(restart);
        assertEquals("10", AppApplication.selectedServiceId);
        assertEquals(5, again.bottomNavigation.getMenu().size());
    }

    /** J5: tabs switch by hide/show; Back returns to Home, Back on Home closes; the scanner tab opens QRScanner. */
    @Test
    public void switchTabsAndBack() {
        signIn();
        AppHomePageActitvity home = openLoadedHome(null);
        // Selecting a tab posts fragment changes to the main looper; idle runs them before the
        // hidden state is checked.
        home.bottomNavigation.setSelectedItemId(R.id.community);
        idle();
        assertTrue(home.currentFragment instanceof CommunityFragment);
        assertTrue(home.homeFragment.isHidden());
        assertFalse(home.communityFragment.isHidden());
        // Back on a non-home tab returns to Home instead of closing the activity.
        home.onBackPressed();
        idle();
        assertSame(home.homeFragment, home.currentFragment);
        assertFalse(home.homeFragment.isHidden());
        home.bottomNavigation.setSelectedItemId(R.id.scanner);
        // The scanner tab starts QRScanner with from=Home instead of switching fragments; coming
        // back with result code 0 leaves Home selected.
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(QRScanner.class.getName(), scan.getComponent().getClassName());
        assertEquals("Home", scan.getStringExtra("from"));
        shadowOf(home).receiveResult(scan, 0, null);
        assertEquals(R.id.home, home.bottomNavigation.getSelectedItemId());
        // The ENABLE_HOME_TAB broadcast is sent first; Back on the Home tab then finishes the
        // activity.
        home.sendBroadcast(new Intent("ENABLE_HOME_TAB"));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** J6: terms not yet accepted: the dialog insists on the box, then the server records acceptance. */
    @Test
    public void acceptTerms() {
        // isAccepted 0 makes the terms dialog appear, and the custom message and privacy URL are
        // expected in its text.
        checkList().addProperty("isAccepted", "0");
        checkList().addProperty("FitnessCenterPrivacyTermsURL", "http://127.0.0.1/privacy");
        checkList().addProperty("TermsMessage", "Studio rules changed.");
        signIn();
        openLoadedHome(null);
        Dialog terms = dialogWith(R.id.chkTerm);
        assertTrue(Ui.texts(terms.getWindow().getDecorView()).contains("Studio rules changed."));
        assertTrue(Ui.texts(terms.getWindow().getDecorView()).contains("Fitness Center Privacy Policy"));
        // Submitting while the box is unchecked only shows a toast and keeps the dialog open.
        terms.findViewById(R.id.lblSubmit).performClick();
        assertEquals("Please check the box to accept Terms & Privacy policy.", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        ((CheckBox) terms.findViewById(R.id.chkTerm)).setChecked(true);
        // Once the box is checked, Submit closes the dialog and posts acceptance; the server
        // records member 101 and sets isAccepted to 1 in the stored CheckList.
        terms.findViewById(R.id.lblSubmit).performClick();
        assertFalse(terms.isShowing());
        Ui.waitFor(() -> Ui.backend().coll("AcceptedTerms").size() == 1);
        assertEquals("101", Ui.backend().coll("AcceptedTerms").get(0).getAsJsonObject().get("CustomerUserId").getAsString());
        assertEquals("1", checkList().get("isAccepted").getAsString());
    }

    /** J7: a tab link selects its tab; a screen link opens its screen. */
    @Test
    public void deepLinks() {
        signIn();
        // COMMUNITY_TAB selects the community tab on the same screen.
        Intent tab = new Intent().putExtra("Link", "COMMUNITY_TAB");
        AppHomePageActitvity home = openLoadedHome(tab);
        assertEquals(R.id.community, home.bottomNavigation.getSelectedItemId());
        // OFFERS with LinkId 1 opens OffersActivity and passes the id on; LinkSubId and
        // CustomerUserType are supplied as empty strings.
        Intent offers = new Intent().putExtra("Link", "OFFERS").putExtra("LinkId", "1").putExtra("LinkSubId", "").putExtra("CustomerUserType", "");
        AppHomePageActitvity second = openLoadedHome(offers);
        Intent next = Ui.nextScreen(second);
        assertEquals(OffersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("LinkId"));
    }

    /** J8: with no cached push token the one Firebase issues is stored and sent to the server for the member. */
    @Test
    public void registerPushToken() {
        signIn();
        // The token is issued before the page opens; with none cached, the page sends it exactly
        // once, giving one DeviceTokens record for member 101.
        FirebaseInstanceId.getInstance().receiveToken("tok-1");
        openLoadedHome(null);
        Ui.waitFor(() -> Ui.backend().coll("DeviceTokens").size() > 0);
        assertEquals(1, Ui.backend().coll("DeviceTokens").size());
        JsonObject sent = Ui.backend().coll("DeviceTokens").get(0).getAsJsonObject();
        assertEquals("tok-1", sent.get("DeviceToken").getAsString());
        assertEquals("101", sent.get("CustomerUserId").getAsString());
        assertEquals("tok-1", Preferences.getInstance().getString(Preferences.deviceToken, ""));
    }

    /** J9: the loaded home page points the chat SDK at the app's chat list and chat screens. */
    @Test
    public void configureChatScreens() {
        signIn();
        // Both chat screens are cleared first, so finding them set again shows that the loaded
        // home page sets them.
        ChatSDK.ui().setMainActivity(null);
        ChatSDK.ui().setChatActivity(null);
        openLoadedHome(null);
        Ui.waitFor(() -> ChatSDK.ui().getMainActivity() != null);
        assertEquals(YDLChatListActivity.class, ChatSDK.ui().getMainActivity());
        assertEquals(YDLChatActivity.class, ChatSDK.ui().getChatActivity());
    }
}
