package app.dashboard.home.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** Home jobs beyond the first load: free trial, gold members, membership categories and promo cards, live sessions, chat, steps. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreJobsTest {

    private ActivityController<AppHomePageActitvity> controller;
    private AppHomePageActitvity screen;

    /** The screen stops, so it no longer takes the next test's events. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private HomeFragment openHome() {
        Ui.signIn();
        screen = (controller = Robolectric.buildActivity(AppHomePageActitvity.class)).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        Ui.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof HomeFragment) home[0] = (HomeFragment) f;
            return home[0] != null && home[0].homeData != null;
        });
        Ui.settle();
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // screens opened while loading are not what the tests tap for
        }
        return home[0];
    }

    /** J11: the "free trial" action item claims the trainer's free trial; the server keeps the claim and home reloads. */
    @Test
    public void actionItemClaimsFreeTrial() {
        JsonObject item = new JsonObject();
        item.addProperty("Text", "Claim your free trial");
        item.addProperty("Link", "FREE_TRIAL");
        item.addProperty("ColorCode", "#2E7D32");
        Ui.backend().coll("ActionItems").set(0, item);
        HomeFragment home = openHome();
        Ui.tap(home.getView(), "Claim your free trial");
        Ui.waitFor(() -> Ui.backend().coll("OfferClaims").size() == 1);
        assertEquals("101", Ui.backend().coll("OfferClaims").get(0).getAsJsonObject().get("CustomerUserId").getAsString());
        assertEquals("", Ui.backend().coll("OfferClaims").get(0).getAsJsonObject().get("OfferId").getAsString());
    }

    /** J12: "view more" on the gold members opens the sheet with the members; a search of 2+ letters narrows it, one letter does nothing. */
    @Test
    public void goldMembersSheetSearches() {
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, home.goldMemberLayout.getVisibility());
        home.viewMoreLabel.performClick();
        Ui.waitFor(() -> home.clientList.size() == 2);
        String shown = Ui.texts(home.clientListRecycler);
        assertTrue(shown, shown.contains("Ravi Menon") && shown.contains("Meera Iyer"));
        home.searchEditText.setText("M");
        Ui.settle();
        assertEquals(2, home.clientList.size());
        home.searchEditText.setText("Mee");
        Ui.waitFor(() -> home.clientList.size() == 1 && Ui.texts(home.clientListRecycler).contains("Meera Iyer"));
        home.searchEditText.setText("");
        Ui.waitFor(() -> home.clientList.size() == 2);
    }

    /** J3: the membership categories show on home; a tap opens that category's plans. */
    @Test
    public void membershipCategoriesOpenPlans() {
        HomeFragment home = openHome();
        Ui.waitFor(() -> home.membershipLayout.getVisibility() == View.VISIBLE && home.membershipRecycler.getChildCount() == 2);
        home.membershipRecycler.getChildAt(1).findViewById(sdk.chat.ui.R.id.container).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(FCMembershipsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("categoryId"));
    }

    /** J7: joining a live session on home (confirmed) records the join once and, after the quality pick, starts the video call in its room. */
    @Test
    public void joinsLiveSession() {
        HomeFragment home = openHome();
        View card = Ui.find(home.getView(), "Topic: Salsa live");
        while (card.findViewById(com.hnw.dancity.R.id.joinNowL) == null) card = (View) card.getParent();
        card.findViewById(com.hnw.dancity.R.id.joinNowL).performClick();
        Ui.settle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && Ui.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Medium") != null);
        Ui.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Medium");
        Intent call = Ui.nextScreen(screen);
        assertTrue(call.getComponent().getClassName().endsWith("VideoCallActivity"));
        assertEquals("480", call.getStringExtra("videoQuality"));
        Ui.settle();
        assertEquals(1, Ui.backend().coll("SessionJoins").size());
        assertEquals("2001", Ui.backend().coll("SessionJoins").get(0).getAsJsonObject().get("session_ids").getAsString());
    }

    /** A chat account in the chat stand-in (kept for the whole run); its chat user id. */
    private static String chatAccount(String email, String password) {
        com.google.firebase.auth.FirebaseAuth auth = com.google.firebase.auth.FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, password);
        String uid = auth.signInWithEmailAndPassword(email, password).getResult().getUid();
        auth.signOut();
        return uid;
    }

    private static com.google.gson.JsonObject checkList() {
        return Ui.backend().coll("Customers").get(0).getAsJsonObject().getAsJsonObject("CheckList");
    }

    /** J8: the chat button signs the member in to chat, registers the chat id on the server and opens the chat list (no trainer chat id). */
    @Test
    public void chatButtonOpensChatList() {
        String uid = chatAccount("101c@chatserver.example", "<chat-password-prefix>101");
        HomeFragment home = openHome();
        assertTrue(home.chatFab.isShown() && !home.callFab.isShown());
        home.chatFab.performClick();
        assertTrue(Ui.nextScreen(screen).getComponent().getClassName().endsWith("YDLChatListActivity"));
        Ui.waitFor(() -> uid.equals(checkList().get("ChatId").getAsString()));
    }

    /** J8: with the trainer's chat id in the member's checklist, the chat button opens a 1:1 thread with the trainer. */
    @Test
    public void chatButtonOpensTrainerThread() {
        chatAccount("101c@chatserver.example", "<chat-password-prefix>101");
        String trainer = chatAccount("kiran.trainer@chat.example", "trainer-pass");
        checkList().addProperty("ChatId", trainer);
        HomeFragment home = openHome();
        home.chatFab.performClick();
        Intent chat = Ui.nextScreen(screen);
        assertTrue(chat.getComponent().getClassName().endsWith("YDLChatActivity"));
        sdk.chat.core.dao.Thread thread = sdk.chat.core.session.ChatServer.get().thread(chat.getStringExtra(sdk.chat.core.handlers.InterfaceAdapter.THREAD_ENTITY_ID));
        assertEquals(2, thread.getUsers().size());
        assertTrue(thread.containsUser(sdk.chat.core.session.ChatServer.get().user(trainer)));
    }

    /** J13: without Google Fit the step card offers "Enable"; a tap opens the step count screen. */
    @Test
    public void stepCardOpensStepCount() {
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, home.newStepCountLayout.getVisibility());
        assertEquals("Enable", home.stepCountText.getText().toString());
        assertEquals("Enable", home.stepText.getText().toString());
        home.newStepCountLayout.performClick();
        assertTrue(Ui.nextScreen(screen).getComponent().getClassName().endsWith("StepCountActivity"));
    }

    /** J13: with Fit switched on home asks for activity recognition; refused, Fit goes off with "Permission Denied"; granted, the card still offers "Enable" (no Fit account in the stand-in). */
    @Test
    public void stepPermissionAnswers() {
        HomeFragment home = openHome();
        for (int answer : new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_GRANTED}) {
            app.util.Preferences.getInstance().saveBoolean(app.util.Preferences.gFitIsOn, true);
            controller.pause().resume();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(screen).getLastRequestedPermission();
            assertEquals("android.permission.ACTIVITY_RECOGNITION", asked.requestedPermissions[0]);
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer});
        }
        assertEquals("Permission Denied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(app.util.Preferences.getInstance().getBoolean(app.util.Preferences.gFitIsOn, false));
        assertEquals("Enable", home.stepText.getText().toString());
    }

    /** J17: the "Join the community" action item (COMMUNITY_TAB) switches the home screen to the community tab. */
    @Test
    public void actionItemOpensCommunityTab() {
        HomeFragment home = openHome();
        Ui.tap(home.actionItemsRecycler, "Join the community");
        Ui.waitFor(() -> screen.bottomNavigation.getSelectedItemId() == com.hnw.dancity.R.id.community && screen.communityFragment != null && !screen.communityFragment.isHidden());
    }

    /** J17: a sponsored card of type WEB opens its page in the app's web view. */
    @Test
    public void sponsoredCardOpensWebPage() {
        Ui.backend().coll("SponsoredFeeds").get(0).getAsJsonObject().addProperty("WebURL", "http://127.0.0.1/stretches");
        HomeFragment home = openHome();
        assertEquals(2, home.advertisementRecycler.getAdapter().getItemCount());
        View card = home.advertisementRecycler.getChildAt(0);
        assertTrue(Ui.texts(card).contains("Five stretches for dancers"));
        card.findViewById(sdk.chat.ui.R.id.container).performClick();
        Intent web = Ui.nextScreen(screen);
        assertTrue(web.getComponent().getClassName().endsWith("ArcWebViewActivity"));
        assertEquals("http://127.0.0.1/stretches", web.getStringExtra("url"));
    }

    private static void tapCategory(HomeFragment home, int position) {
        home.membershipRecycler.getChildAt(position).findViewById(sdk.chat.ui.R.id.container).performClick();
    }

    /** J45: a membership category whose link names a screen opens that screen through the deep link. */
    @Test
    public void categoryDeepLinkOpensItsScreen() {
        JsonObject category = Ui.backend().coll("MembershipCategories").get(0).getAsJsonObject();
        category.addProperty("Link", "CONTACT");
        HomeFragment home = openHome();
        Ui.waitFor(() -> home.membershipRecycler.getChildCount() == 2);
        tapCategory(home, 0);
        Intent next = Ui.nextScreen(screen);
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CONTACT", next.getStringExtra("Link"));
    }

    /** J45: once home learns the child form is still owed, a category tap asks "Please submit the form" and Ok opens the form. */
    @Test
    public void categoryAsksForTheChildFormFirst() {
        HomeFragment home = openHome();
        Ui.backend().coll("Customers").get(0).getAsJsonObject().addProperty("IsChildFormFilled", "0");
        Ui.waitFor(() -> home.membershipRecycler.getChildCount() == 2);
        home.onRefresh();
        Intent form = Ui.nextScreen(screen);
        assertEquals(AddChildFormActivity.class.getName(), form.getComponent().getClassName());
        tapCategory(home, 1);
        AlertDialog ask = Ui.dialog(screen, "Please submit the form");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AddChildFormActivity.class.getName(), Ui.nextScreen(screen).getComponent().getClassName());
    }

    /** J46: the transformation card lists both stories; a story with a web link opens it in the app's web view. */
    @Test
    public void promoCardOpensItsLink() {
        HomeFragment home = openHome();
        Ui.waitFor(() -> home.transformationRecycler.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.transformationLayout.getVisibility());
        String shown = Ui.texts(home.transformationRecycler);
        assertTrue(shown, shown.contains("Lost 6 kg in 3 months") && shown.contains("First competition podium"));
        Ui.tap(home.transformationRecycler, "First competition podium");
        Intent web = Ui.nextScreen(screen);
        assertEquals(ArcWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/stories/arjun", web.getStringExtra("url"));
    }
}
