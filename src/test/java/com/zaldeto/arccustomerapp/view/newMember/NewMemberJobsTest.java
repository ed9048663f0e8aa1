/*
 * Tests the page a signed-in member without an active membership lands on. It covers the loaded
 * content, the load-error retry, notification links, navigation rows, and the restart, log-out,
 * reset and terms dialogs. open() marks the first customer as not subscribed, signs in, applies an
 * optional change to server data and builds the activity with the extras the home page passes.
 * openLoaded() then waits until the nav header is visible, which is taken as the sign that the
 * page's data has arrived. next() and confirm() read the next started screen and press OK on the
 * latest alert. resetApp changes the static AppApplication.packageName, so the packageName field
 * and @After put it back.
 */
package com.zaldeto.arccustomerapp.view.newMember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.FcGymVideoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.zaldeto.arccustomerapp.view.starter.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.Preferences;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class NewMemberJobsTest {
    /**
     * Holds the original package name only when a test replaces it; null means there is nothing to
     * restore.
     */
    private String packageName;

    @After
    public void restorePackage() {
        // The static field outlives the test, so leaving it changed would alter later tests in the
        // same process.
        if (packageName != null) AppApplication.packageName = packageName;
    }

    /** The seeded member without a membership signs in; the new-member page opens as the home page opens it. */
    private static NewMemberActivity open() {
        return open(() -> { });
    }

    /** As open(), with a change to the server's data made after sign-in. */
    private static NewMemberActivity open(Runnable afterSignIn) {
        // Set before sign-in, so the member is already unsubscribed when sign-in reads the data.
        Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList").addProperty("IsSubscribed", "0");
        Ui.signIn();
        // Runs after sign-in, so sign-in still succeeds while the page's own load sees the change,
        // as loadErrorThenRetry needs.
        afterSignIn.run();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMemberActivity.class)
                .putExtra("from", "signup").putExtra("isFromSignUp", true).putExtra("showMembershipBtn", true)
                .putExtra("isPersonalized", "0").putExtra("isAccepted", "1");
        return Robolectric.buildActivity(NewMemberActivity.class, intent).setup().get();
    }

    private static NewMemberActivity openLoaded() {
        NewMemberActivity page = open();
        Ui.waitFor(() -> page.navHeader.getVisibility() == View.VISIBLE);
        return page;
    }

    private static String next(NewMemberActivity page) {
        Intent next = shadowOf(page).getNextStartedActivity();
        // Returns null when nothing was started, so a comparison fails with a message instead of a
        // NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button's click before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J10: the page shows the unread count, both notifications in the ticker, both sponsored items, the video row and the action grid. */
    @Test
    public void pageShowsMembersContent() {
        NewMemberActivity page = openLoaded();
        // The count equals the two seeded notifications, both of which also appear in the ticker.
        assertEquals("2", page.notificationCountText.getText().toString());
        assertEquals(View.VISIBLE, page.notificationTicker.getVisibility());
        assertEquals(2, page.notificationTicker.getChildCount());
        // Ticker children follow the order of the Notifications collection.
        assertEquals("Your membership renews on 31 December", ((TextView) page.notificationTicker.getChildAt(0)).getText().toString());
        assertEquals("Salsa social on Friday at 8 pm", ((TextView) page.notificationTicker.getChildAt(1)).getText().toString());
        assertEquals(2, page.advertisementRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.advertisementPageIndicator.getVisibility());
        assertEquals(View.VISIBLE, page.fcVideoLayout.getVisibility());
        assertEquals(2, page.featuresRecyclerView.getAdapter().getItemCount());
        String texts = Ui.texts(page);
        assertTrue(texts, texts.contains("Book a trial") && texts.contains("Talk to us"));
    }

    /** J10: the server refuses the page: "Unable to load data" with RETRY, which loads it. */
    @Test
    public void loadErrorThenRetry() {
        JsonArray customers = Ui.backend().coll("Customers");
        // An array lets the lambda hand back the removed record, since a local variable cannot be
        // assigned inside it.
        JsonElement[] me = new JsonElement[1];
        // Removing the member after sign-in makes the page's own load fail while sign-in has
        // already succeeded.
        NewMemberActivity page = open(() -> me[0] = customers.remove(0));
        Ui.waitFor(() -> Ui.find(page.getWindow().getDecorView(), "Unable to load data") != null);
        // Putting the record back lets the request made by RETRY succeed.
        customers.add(me[0]);
        page.refreshLayout.setRefreshing(false);
        Ui.tap(page.getWindow().getDecorView(), "RETRY");
        Ui.waitFor(() -> page.navHeader.getVisibility() == View.VISIBLE);
        assertEquals("2", page.notificationCountText.getText().toString());
    }

    /** J11: a tap on a notification opens the screen its link names; a single notification shows as a banner. */
    @Test
    public void openNotification() {
        JsonArray notes = Ui.backend().coll("Notifications");
        // With one note left, the page shows the single banner instead of the ticker.
        notes.remove(1);
        NewMemberActivity page = openLoaded();
        assertEquals(View.GONE, page.notificationTicker.getVisibility());
        assertEquals("Your membership renews on 31 December", page.singleNotificationText.getText().toString());
        page.singleNotificationLayout.performClick();
        // The remaining note's link names the subscriptions screen.
        assertEquals(UserSubscriptionsActivity.class.getName(), next(page));
    }

    /** J12: the rows open the gym video, notifications, profile, gym info, plans and contact screens. */
    @Test
    public void navigate() {
        NewMemberActivity page = openLoaded();
        page.fcVideoLayout.performClick();
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(FcGymVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/tour.mp4", video.getStringExtra("url"));
        page.notificationImage.performClick();
        assertEquals(NotificationsActivity.class.getName(), next(page));
        page.profileImage.performClick();
        assertEquals(CompleteProfileActivity.class.getName(), next(page));
        page.fcInfoLayout.performClick();
        Intent info = shadowOf(page).getNextStartedActivity();
        assertEquals(FCInfoActivity.class.getName(), info.getComponent().getClassName());
        // The page passes showMembershipBtn on to the gym info screen.
        assertTrue(info.getBooleanExtra("showMembershipBtn", false));
        page.planLayout.performClick();
        Intent plans = shadowOf(page).getNextStartedActivity();
        assertEquals(SubscriptionCategoryActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals("signup", plans.getStringExtra("from"));
        page.contactNowLabel.performClick();
        assertEquals(ContactActivity.class.getName(), next(page));
        // The offers row is only tried when the loaded data makes it visible.
        if (page.offersLayout.getVisibility() == View.VISIBLE) {
            page.viewOfferButton.performClick();
            assertEquals(OffersActivity.class.getName(), next(page));
        }
    }

    /** J13: restart, confirmed, opens the home page in a fresh task. */
    @Test
    public void restartApp() {
        NewMemberActivity page = openLoaded();
        page.restartImage.performClick();
        assertEquals("Are you sure want to restart the app?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(AppHomePageActitvity.class.getName(), home.getComponent().getClassName());
        // Only the two flags are masked out, so other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(page.isFinishing());
    }

    /** J14: log out, confirmed, forgets the member locally and opens sign-in. */
    @Test
    public void logOut() {
        NewMemberActivity page = openLoaded();
        page.logoutButton.performClick();
        confirm();
        // An empty stored user id shows the member was forgotten locally.
        assertEquals("", Preferences.getInstance().getString(Preferences.userId, ""));
        Intent signIn = shadowOf(page).getNextStartedActivity();
        assertEquals(ArcSignIn.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("isSignIn", false));
        assertTrue(page.isFinishing());
    }

    /** J15: reset (base package build), confirmed, deletes the device's data on the server and restarts at the splash. */
    @Test
    public void resetApp() {
        packageName = AppApplication.packageName;
        // The reset button is checked for in this base package build; the static field is changed
        // before open(), so the page sees it when it is built.
        AppApplication.packageName = "com.zaldeto.arccustomerapp";
        JsonObject token = new JsonObject();
        // A device-token record for member 101, which the reset is expected to delete.
        token.addProperty("TokenId", "5");
        token.addProperty("CustomerUserId", "101");
        token.addProperty("DeviceToken", "tok-9");
        Ui.backend().coll("DeviceTokens").add(token);
        NewMemberActivity page = open();
        // The local token is given the same value as the server record's DeviceToken.
        Preferences.getInstance().saveString(Preferences.deviceToken, "tok-9");
        assertEquals(View.VISIBLE, page.resetAppButton.getVisibility());
        page.resetAppButton.performClick();
        confirm();
        Intent splash = Ui.nextScreen(page);
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        // An empty DeviceTokens collection shows the matching record was deleted on the server.
        assertEquals(0, Ui.backend().coll("DeviceTokens").size());
        assertEquals("", Preferences.getInstance().getString(Preferences.userId, ""));
        assertTrue(page.isFinishing());
    }

    /** J6: a new customer who has not accepted the terms gets the terms dialog on the new-member page; accepting is recorded on the server. */
    @Test
    public void acceptTermsOnNewMemberPage() {
        JsonObject checks = Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList");
        // An unsubscribed new customer who has not accepted the terms, with a terms URL, is what
        // makes the terms dialog appear.
        checks.addProperty("IsSubscribed", "0");
        checks.addProperty("IsNewCustomer", "1");
        checks.addProperty("isAccepted", "0");
        checks.addProperty("FitnessCenterTermsUserURL", "http://127.0.0.1/terms");
        Ui.signIn();
        AppHomePageActitvity home = Robolectric.buildActivity(AppHomePageActitvity.class).setup().get();
        // The home page decides where such a member goes; its next intent is used as-is to open
        // the page.
        Intent intent = Ui.nextScreen(home);
        NewMemberActivity page = Robolectric.buildActivity(NewMemberActivity.class, intent).setup().get();
        android.app.Dialog terms = null;
        // The terms dialog is found among all shown dialogs by its checkbox, rather than taken as
        // the latest dialog.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.findViewById(com.hnw.dancity.R.id.chkTerm) != null) terms = d;
        assertTrue(Ui.texts(terms.getWindow().getDecorView()).contains("Fitness Center Terms"));
        ((android.widget.CheckBox) terms.findViewById(com.hnw.dancity.R.id.chkTerm)).setChecked(true);
        terms.findViewById(com.hnw.dancity.R.id.lblSubmit).performClick();
        Ui.waitFor(() -> Ui.backend().coll("AcceptedTerms").size() == 1);
        // checks is the CheckList object inside the server's record, so the server's update of
        // isAccepted shows up here.
        assertEquals("1", checks.get("isAccepted").getAsString());
        assertTrue(!terms.isShowing() && !page.isFinishing());
    }

    /** A2 J34: a row of the page's action menu opens its screen: "Talk to us" the contact screen, "Book a trial" the plans as from sign-up. */
    @Test
    public void menuRowsOpenScreens() {
        NewMemberActivity page = openLoaded();
        Ui.tap(page.featuresRecyclerView, "Talk to us");
        assertEquals(ContactActivity.class.getName(), next(page));
        Ui.tap(page.featuresRecyclerView, "Book a trial");
        Intent plans = shadowOf(page).getNextStartedActivity();
        assertEquals(SubscriptionCategoryActivity.class.getName(), plans.getComponent().getClassName());
        // "Book a trial" opens the plans with isFromSignUp set to true.
        assertTrue(plans.getBooleanExtra("isFromSignUp", false));
    }
}
