/*
 * Robolectric tests of the community feed tab, driven through a small Host activity that adds a
 * CommunityFragment and records bottom sheet callbacks. Each test edits the JsonArray collections
 * returned by Ui.backend().coll before or after openFeed, then acts on the fragment's views and
 * checks its lists, labels and the intents it starts. Shared helpers lay out rows before looking
 * them up, find rows by post id and records by field, and confirm popup-menu actions. The
 * controller field carries the activity from openFeed to later pause, resume and intent checks.
 */
package app.community.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.community.AddCommunityPostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityNotificationActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.FriendListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.community.adapters.ClientListAdapter;
import app.community.adapters.PostViewHolder;
import app.util.Preferences;
import com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest;
import testing.Ui;

/** The community feed tab (CommunityFragment) and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedJobsTest {

    /** After a test: the screens it opened stop listening for results, as when they are closed. */
    @org.junit.After
    public void forgetScreens() {
        // JUnit runs @After methods after every test, failed ones included, so this cleanup is not
        // skipped when an assertion throws.
        com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.closeScreens();
    }

    /** Holds the feed as AppHomePageActitvity holds its community tab (tag "2", FragmentListener). */
    public static class Host extends AppCompatActivity implements CommunityFragment.FragmentListener {
        /**
         * Created along with the activity, so tests reach this same fragment instance through
         * controller.get().feed without a fragment-manager lookup.
         */
        final CommunityFragment feed = new CommunityFragment();
        /**
         * -1 marks that onBottomSheetStateChanged has not run; afterwards it holds the featureType
         * argument, not a BottomSheetBehavior state.
         */
        int sheetState = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment needs a container view with an id; android.R.id.custom is a framework
            // id, so no layout resource is needed.
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.custom);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, feed, "2").commit();
        }

        @Override
        public void onBottomSheetStateChanged(int featureType, BottomSheetBehavior bottomSheetBehavior) {
            sheetState = featureType;
        }
    }

    private ActivityController<Host> controller;

    private CommunityFragment openFeed() {
        // Called before buildActivity, so anything the fragment reads while setup() creates it
        // comes after signIn.
        Ui.signIn();
        controller = Robolectric.buildActivity(Host.class).setup();
        CommunityFragment feed = controller.get().feed;
        // openFeed returns only once at least one post is listed, so callers can look up rows
        // right away. A test that needs the first load to fail builds the activity itself, as
        // emptyFeedAndRetry does.
        Ui.waitFor(() -> feed.posts.size() > 0);
        return feed;
    }

    /** Lets the list lay out its rows again (a changed list binds on the next frame). */
    private static void frame() {
        // idleFor advances the main looper's clock by 100 ms and runs what falls due, including
        // layout and binding posted after a list change.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static PostViewHolder row(CommunityFragment feed, int position) {
        // findViewHolderForAdapterPosition returns null for a position without a laid-out holder,
        // so the frame and bindRows run before the lookup.
        frame();
        PostCommentsJobsTest.bindRows(feed.postRecyclerView);
        return (PostViewHolder) feed.postRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Used with indices into feed.clients, so the adapter position and the list index must refer
     * to the same member.
     */
    private static ClientListAdapter.ClientViewHolder client(CommunityFragment feed, int position) {
        frame();
        PostCommentsJobsTest.bindRows(feed.clientListRecyclerView);
        return (ClientListAdapter.ClientViewHolder) feed.clientListRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static int rowOf(CommunityFragment feed, String postId) {
        // Linear scan by post id; -1 means absent, which deleteOwnPost and reportPost assert after
        // removal. Example: if 902 is the second post listed, the result is 1.
        for (int i = 0; i < feed.posts.size(); i++) if (feed.posts.get(i).getPostId().equals(postId)) return i;
        return -1;
    }

    private static void menu(PostViewHolder row, int itemId) {
        // Tapping menuImg is what builds the popup, so getLatestPopupMenu must follow the click.
        row.menuImg.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Fails if the item is hidden, which pins which entries a row offers: delete on one's own
        // post, report on another's.
        assertTrue(popup.getMenu().findItem(itemId).isVisible());
        // The listener is called directly through the shadow rather than by tapping a menu row.
        // The latest alert dialog after that is taken to be the confirmation, whose positive
        // button is pressed.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        // The arguments alternate key and value, all strings; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key. Example: row("PostId", "930") gives
        // {"PostId":"930"}.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject find(String coll, String field, String value) {
        // Returns the first match as the JsonObject held in the collection itself, so edits to it,
        // as in postLinkOpensScreen, change the stored record. A row lacking the field makes get
        // return null, and getAsString then throws.
        for (JsonElement e : Ui.backend().coll(coll))
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** J1: the feed shows the posts newest first, loads the next page on scrolling to the end, and a pull to refresh reloads page 1. */
    @Test
    public void feedPagesAndRefreshes() {
        JsonArray posts = Ui.backend().coll("Posts");
        // "91" + i gives ids 911 through 9110; every added row has the same author, user 102.
        for (int i = 1; i <= 10; i++)
            posts.add(row("PostId", "91" + i, "UserId", "102", "UserType", "Customer", "UserName", "Ravi Menon", "PostText", "Practice log " + i, "PostStatus", "1"));
        CommunityFragment feed = openFeed();
        // The first page holds 10 posts although 13 exist: the ten added here plus the three that
        // deleteOwnPost and reportPost start from.
        assertEquals(10, feed.posts.size());
        // Practice log 10 was added last, so newest-first order puts it on page 1.
        assertTrue(Ui.texts(feed.postRecyclerView).contains("Practice log 10"));
        // Scrolling past the end is what requests page 2, which brings in the remaining 3 posts.
        feed.scrollView.scrollTo(0, 100000);
        Ui.waitFor(() -> feed.posts.size() == 13);
        String shown = Ui.texts(feed.postRecyclerView);
        // These texts belong to posts that existed before the test, which page 2 now lists with
        // their like and comment counts.
        assertTrue(shown.contains("First salsa social tonight!") && shown.contains("1 Like") && shown.contains("1 Comment"));

        // Post 930 is added after page 2 has loaded. onRefresh is then called directly, as a pull
        // would, resetting to page 1, so the list drops back to 10 and 930 leads it.
        posts.add(row("PostId", "930", "UserId", "103", "UserType", "Customer", "UserName", "Meera Iyer", "PostText", "Fresh from the studio", "PostStatus", "1"));
        feed.onRefresh();
        Ui.waitFor(() -> !feed.refreshLayout.isRefreshing());
        assertEquals(10, feed.posts.size());
        assertEquals("Fresh from the studio", feed.posts.get(0).getPostText());
    }

    /** J1: an empty feed says so; a failing load offers RETRY, which loads the feed once the server answers. */
    @Test
    public void emptyFeedAndRetry() {
        // Removes one of the posts present before the test; two more are removed below, leaving
        // none.
        Ui.backend().coll("Posts").remove(Ui.backend().coll("Posts").get(0));
        Ui.signIn();
        JsonObject me = find("Customers", "CustomerUserId", "101");
        // Taking out the signed-in member's record (user 101) makes the first load fail and show
        // the error text.
        Ui.backend().coll("Customers").remove(me);
        controller = Robolectric.buildActivity(Host.class).setup();
        CommunityFragment feed = controller.get().feed;
        Ui.waitFor(() -> Ui.texts(controller.get()).contains("Unable to load data"));
        // The record goes back and the remaining posts go, so the retried load succeeds with an
        // empty list and shows the no-feeds label.
        Ui.backend().coll("Customers").add(me);
        Ui.backend().coll("Posts").remove(Ui.backend().coll("Posts").get(0));
        Ui.backend().coll("Posts").remove(Ui.backend().coll("Posts").get(0));
        // RETRY is found by its text anywhere in the decor view, since the test holds no reference
        // to that button.
        clickText(controller.get().getWindow().getDecorView(), "RETRY");
        Ui.waitFor(() -> feed.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("No feeds available.", feed.noDataLabel.getText().toString());
    }

    private static boolean clickText(View v, String text) {
        // Depth-first search for a TextView whose text equals the given string exactly.
        // performClick returns true only when a click listener ran, so a matching view without one
        // lets the search go on to later views.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v.performClick();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** J2: the notification and member-request badges show the counts on resume, and hide when they drop to none. */
    @Test
    public void badgesRefreshOnResume() {
        // A pending request from user 103 to user 101, expected to show as member-request count 1.
        Ui.backend().coll("Follows").add(row("FollowId", "972", "CustomerUserId", "103", "RequestUserId", "101", "Status", "Requested"));
        CommunityFragment feed = openFeed();
        Ui.waitFor(() -> feed.memberRequestCountText.getVisibility() == View.VISIBLE);
        assertEquals("1", feed.memberRequestCountText.getText().toString());
        assertEquals("1", feed.notificationCountText.getText().toString());
        // JsonArray.remove(int) drops by index: index 0 is the first notification. Index 1 points
        // at the request added above only when Follows held a single entry before it.
        Ui.backend().coll("CommunityNotifications").remove(0);
        Ui.backend().coll("Follows").remove(1);
        // Pausing and resuming drives onResume, where the counts are read again; both badges are
        // expected hidden once both counts are zero.
        controller.pause().resume();
        Ui.waitFor(() -> feed.memberRequestCountText.getVisibility() != View.VISIBLE);
        assertFalse(feed.notificationCountText.getVisibility() == View.VISIBLE);
    }

    /** J3: a comment added on the comments screen opened from a row shows in that row's count when the feed comes back. */
    @Test
    public void commentCountFollowsCommentsScreen() {
        CommunityFragment feed = openFeed();
        int pos = rowOf(feed, "902");
        row(feed, pos).commentsLayout.performClick();
        // The started intent is taken from the host and used to build PostCommentsActivity by
        // hand, with the host paused as it would be behind that screen.
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause();
        PostCommentsActivity comments = Robolectric.buildActivity(PostCommentsActivity.class, open).setup().get();
        Ui.settle();
        comments.commentEditText.setText("Nice stretch!");
        comments.sendButton.performClick();
        Ui.waitFor(() -> comments.comments.size() == 1);
        // The comments screen finishes before the host resumes, and the wait is on post 902's
        // comment count becoming "1", shown as the singular "1 Comment".
        comments.finish();
        controller.resume();
        Ui.waitFor(() -> "1".equals(feed.posts.get(pos).getCommentsCount()));
        assertTrue(Ui.texts(row(feed, pos).itemView).contains("1 Comment"));
    }

    /** J4: tapping the heart likes a post (count and heart change, the like is stored); tapping again unlikes it. */
    @Test
    public void likeAndUnlike() {
        CommunityFragment feed = openFeed();
        int pos = rowOf(feed, "903");
        row(feed, pos).likeImg.performClick();
        // getLikedPost is "1" when liked and "0" when not; the row text switches between "1 Like"
        // and "0 Likes", singular only for one.
        Ui.waitFor(() -> "1".equals(feed.posts.get(pos).getLikedPost()));
        assertTrue(Ui.texts(row(feed, pos).itemView).contains("1 Like"));
        // The server side is checked as well: a Likes record for post 903 exists after liking and
        // is gone after unliking.
        assertTrue(find("Likes", "PostId", "903") != null);
        row(feed, pos).likeImg.performClick();
        Ui.waitFor(() -> "0".equals(feed.posts.get(pos).getLikedPost()));
        assertTrue(Ui.texts(row(feed, pos).itemView).contains("0 Likes"));
        assertNull(find("Likes", "PostId", "903"));
    }

    /** J5: the menu of one's own post deletes it after confirming; the row goes and the server no longer has it. */
    @Test
    public void deleteOwnPost() {
        CommunityFragment feed = openFeed();
        int pos = rowOf(feed, "902");
        // Post 902 belongs to the signed-in member, so its menu shows delete; menu also confirms
        // the dialog.
        menu(row(feed, pos), R.id.delete);
        // Three posts drop to two once the delete succeeds.
        Ui.waitFor(() -> feed.posts.size() == 2);
        assertEquals(-1, rowOf(feed, "902"));
        assertNull(find("Posts", "PostId", "902"));
        assertFalse(Ui.texts(feed.postRecyclerView).contains("Morning stretch done."));
    }

    /** J6: the menu of another's post reports it after confirming; the row goes and the server marks it reported. */
    @Test
    public void reportPost() {
        CommunityFragment feed = openFeed();
        int pos = rowOf(feed, "901");
        menu(row(feed, pos), R.id.report);
        Ui.waitFor(() -> feed.posts.size() == 2);
        assertEquals(-1, rowOf(feed, "901"));
        // Reporting keeps the record on the server with Reported set to "1". Calling get on a null
        // result would throw here, so the record must still exist.
        assertEquals("1", find("Posts", "PostId", "901").get("Reported").getAsString());
    }

    /** J7: tapping a like count opens the "Liked by" sheet with the likers; a search of two letters narrows it. */
    @Test
    public void likersSheetWithSearch() {
        // With the two likes added here and one already on post 901, three likers are expected.
        Ui.backend().coll("Likes").add(row("LikeId", "962", "PostId", "901", "CustomerUserId", "102"));
        Ui.backend().coll("Likes").add(row("LikeId", "963", "PostId", "901", "CustomerUserId", "103"));
        CommunityFragment feed = openFeed();
        row(feed, rowOf(feed, "901")).likeCountTxt.performClick();
        Ui.waitFor(() -> feed.clients.size() == 3);
        assertEquals("Liked by", feed.bottomSheetTitleText.getText().toString());
        // The sheet is expected fully expanded, not just peeking.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, feed.bottomSheetBehavior.getState());
        String shown = Ui.texts(feed.clientListRecyclerView);
        assertTrue(shown.contains("Ravi Menon") && shown.contains("Meera Iyer") && shown.contains("Asha Rao"));
        // A two-letter query filters: "me" matches Meera Iyer and Ravi Menon regardless of case
        // but not Asha Rao, so 3 becomes 2.
        feed.searchClientEditText.setText("me");
        Ui.waitFor(() -> feed.clients.size() == 2);
        assertFalse(Ui.texts(feed.clientListRecyclerView).contains("Asha Rao"));
        // A one-letter query does not refilter, so the list stays at the two names matched by
        // "me".
        feed.searchClientEditText.setText("x");
        Ui.settle();
        assertEquals(2, feed.clients.size());
    }

    /** J8: in the likers sheet: Follow a private member (Requested), cancel it, Follow Back a follower, unfollow, accept a request. */
    @Test
    public void followActionsInLikersSheet() {
        Ui.backend().coll("Likes").add(row("LikeId", "962", "PostId", "901", "CustomerUserId", "102"));
        Ui.backend().coll("Likes").add(row("LikeId", "963", "PostId", "901", "CustomerUserId", "103"));
        CommunityFragment feed = openFeed();
        row(feed, rowOf(feed, "901")).likeCountTxt.performClick();
        Ui.waitFor(() -> feed.clients.size() == 3);
        int meera = -1, ravi = -1;
        // Indices into feed.clients are found once by user id and reused below, so the test relies
        // on the sheet keeping that order when it is reopened.
        for (int i = 0; i < 3; i++) {
            if (feed.clients.get(i).getClientUserId().equals("103")) meera = i;
            if (feed.clients.get(i).getClientUserId().equals("102")) ravi = i;
        }
        final int m = meera, r = ravi;
        assertEquals("Follow", client(feed, m).actionView.getText().toString());
        // Meera Iyer is a private member, so Follow leads to Requested with a cancel button, and
        // cancelling clears the status to an empty string.
        client(feed, m).actionView.performClick();
        Ui.waitFor(() -> "Requested".equals(feed.clients.get(m).getMutualStatus()));
        assertEquals("Requested", client(feed, m).actionView.getText().toString());
        assertEquals(View.VISIBLE, client(feed, m).cancelView.getVisibility());
        client(feed, m).cancelView.performClick();
        Ui.waitFor(() -> "".equals(feed.clients.get(m).getMutualStatus()));
        assertEquals("Follow", client(feed, m).actionView.getText().toString());

        // Ravi Menon already follows the signed-in member, so the button offers Follow Back;
        // pressing it again while Following unfollows.
        assertEquals("Follow Back", client(feed, r).actionView.getText().toString());
        client(feed, r).actionView.performClick();
        Ui.waitFor(() -> "Following".equals(feed.clients.get(r).getMutualStatus()));
        assertEquals("Following", client(feed, r).actionView.getText().toString());
        client(feed, r).actionView.performClick();
        Ui.waitFor(() -> "".equals(feed.clients.get(r).getMutualStatus()));

        // A request from 103 is added on the server and the sheet is reopened, so that row now
        // shows Received, offered as Accept. Accepting sets follow 972 to Following on the server.
        Ui.backend().coll("Follows").add(row("FollowId", "972", "CustomerUserId", "103", "RequestUserId", "101", "Status", "Requested"));
        row(feed, rowOf(feed, "901")).likeCountTxt.performClick();
        Ui.waitFor(() -> feed.clients.size() == 3 && "Received".equals(feed.clients.get(m).getMutualStatus()));
        assertEquals("Accept", client(feed, m).actionView.getText().toString());
        client(feed, m).actionView.performClick();
        Ui.waitFor(() -> "Following".equals(feed.clients.get(m).getMutualStatus()));
        assertEquals("Following", find("Follows", "FollowId", "972").get("Status").getAsString());
    }

    /** J9: tapping a post's author opens that member's community profile. */
    @Test
    public void authorOpensProfile() {
        CommunityFragment feed = openFeed();
        // Both the name and the avatar open the profile; the intent carries the author's id and
        // user type as string extras.
        row(feed, rowOf(feed, "901")).userNameTxt.performClick();
        Intent next = Ui.nextScreen(controller.get());
        assertEquals(CommunityProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("profileUserId"));
        assertEquals("Customer", next.getStringExtra("profileUserType"));
        row(feed, rowOf(feed, "903")).userImg.performClick();
        // Post 903's author is user 201.
        assertEquals("201", Ui.nextScreen(controller.get()).getStringExtra("profileUserId"));
    }

    /** J10: tapping a post's comments opens the comments screen with the post id and its row. */
    @Test
    public void commentsOpenCommentsScreen() {
        CommunityFragment feed = openFeed();
        int pos = rowOf(feed, "901");
        row(feed, pos).commentsLayout.performClick();
        Intent next = Ui.nextScreen(controller.get());
        assertEquals(PostCommentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("901", next.getStringExtra("postId"));
        // The row position is sent as a string, so it is compared through String.valueOf.
        assertEquals(String.valueOf(pos), next.getStringExtra("postPosition"));
    }

    /** J11: a post's link opens the screen it names. */
    @Test
    public void postLinkOpensScreen() {
        // Done before openFeed, since find returns the stored record and the feed must load it
        // with Link set; SUBSCRIPTIONS is expected to open UserSubscriptionsActivity.
        find("Posts", "PostId", "903").addProperty("Link", "SUBSCRIPTIONS");
        CommunityFragment feed = openFeed();
        PostViewHolder r = row(feed, rowOf(feed, "903"));
        assertEquals(View.VISIBLE, r.linkTxt.getVisibility());
        r.linkTxt.performClick();
        assertTrue(Ui.nextScreen(controller.get()).getComponent().getClassName().endsWith("UserSubscriptionsActivity"));
    }

    /** J12: + opens the add-post screen; its result (a trimmed video and caption) is uploaded with progress, ending "in review". */
    @Test
    public void createVideoPost() throws Exception {
        CommunityFragment feed = openFeed();
        feed.addPostImg.performClick();
        Intent open = Ui.nextScreen(controller.get());
        assertEquals(AddCommunityPostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("communityFragment", open.getStringExtra("screen"));
        AddCommunityPostActivity add = Robolectric.buildActivity(AddCommunityPostActivity.class, open).setup().get();
        // A 2048-byte file is written so that trimmedVideoPath points at an existing, non-empty
        // file.
        File video = File.createTempFile("trimmed", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        add.trimmedVideoPath = video.getPath();
        add.captionEditText.setText("Spin practice");
        add.postButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The add-post screen's result code and intent are handed to the host with receiveResult,
        // as the system would, and the upload then runs from the feed.
        shadowOf(controller.get()).receiveResult(open, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Progress ends at 100 with the in-review message, and the post captioned Spin practice is
        // then on the server.
        Ui.waitFor(() -> "Upload completed. Your post is in review.".equals(feed.uploadProgressText.getText().toString()));
        assertEquals(100, feed.uploadProgressBar.getProgress());
        assertTrue(find("Posts", "PostText", "Spin practice") != null);
        feed.dismissUploadText.performClick();
        assertTrue(feed.uploadingLayout.getVisibility() != View.VISIBLE);
    }

    /** J12: the post screen refuses to post without a video; a result while an upload runs is refused. */
    @Test
    public void postNeedsVideoAndOneUploadAtATime() {
        CommunityFragment feed = openFeed();
        feed.addPostImg.performClick();
        AddCommunityPostActivity add = Robolectric.buildActivity(AddCommunityPostActivity.class, Ui.nextScreen(controller.get())).setup().get();
        add.postButton.performClick();
        assertFalse(add.isFinishing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Please select a video to post"));
        // videoUploadInProgress is a static flag, so it is reset in finally; left true, it would
        // block the add-post screen in every later test in this process.
        com.zaldeto.arccustomerapp.application.AppApplication.videoUploadInProgress = true;
        try {
            feed.addPostImg.performClick();
            // No activity is started while the flag is set; the latest alert mentions the previous
            // post instead.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("previous post"));
        } finally {
            com.zaldeto.arccustomerapp.application.AppApplication.videoUploadInProgress = false;
        }
    }

    /** J13: the header opens notifications, friends (Following) and the timeline. */
    @Test
    public void headerNavigates() {
        CommunityFragment feed = openFeed();
        feed.notificationImg.performClick();
        assertEquals(CommunityNotificationActivity.class.getName(), Ui.nextScreen(controller.get()).getComponent().getClassName());
        feed.friendBtn.performClick();
        Intent friends = Ui.nextScreen(controller.get());
        assertEquals(FriendListActivity.class.getName(), friends.getComponent().getClassName());
        // The friends screen is opened in Following mode through the apiMode extra.
        assertEquals("Following", friends.getStringExtra("apiMode"));
        feed.timelineImg.performClick();
        assertEquals(TimelinePostActivity.class.getName(), Ui.nextScreen(controller.get()).getComponent().getClassName());
    }

    /** J14: selecting the tab shows the first tip (timeline) and stores it as seen; the next selection shows the friends tip. */
    @Test
    public void firstRunTips() {
        CommunityFragment feed = openFeed();
        // Tips come in a fixed order, and each is remembered in Preferences once shown. The helper
        // view is clicked away before the second call, which then shows the friends tip.
        feed.showNextTip();
        Ui.waitFor(() -> feed.helper != null);
        assertTrue(Ui.texts(controller.get()).contains("View your community timeline"));
        assertTrue(Preferences.getInstance().getBoolean(Preferences.myTimelineTooltipShown, false));
        feed.helper.performClick();
        feed.showNextTip();
        Ui.waitFor(() -> Preferences.getInstance().getBoolean(Preferences.friendListTooltipShown, false));
        assertTrue(Ui.texts(controller.get()).contains("Find new friends"));
    }

    /** J15: choosing a filter reloads the feed from page 1. */
    @Test
    public void filterReloadsFeed() {
        CommunityFragment feed = openFeed();
        // Added after the feed has loaded, so it can appear only after the filter's reload: 3
        // posts become 4, with 930 newest first.
        Ui.backend().coll("Posts").add(row("PostId", "930", "UserId", "103", "UserType", "Customer", "UserName", "Meera Iyer", "PostText", "Fresh from the studio", "PostStatus", "1"));
        feed.onFilterSelected("Active");
        Ui.waitFor(() -> feed.posts.size() == 4);
        assertEquals("Active", feed.searchText);
        assertEquals("Fresh from the studio", feed.posts.get(0).getPostText());
    }
}
