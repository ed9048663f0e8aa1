/*
 * Robolectric tests drive the single-post screen and the community notifications screen against
 * the in-memory backend reached through Ui.backend(). They check what each screen shows and which
 * screen each tap starts. Most tests sign in, build the activity, then poll with Ui.waitFor until
 * the asynchronous load has filled a field such as postData, clients or notifications, because
 * assertions made earlier would see empty views. Some tests add or remove backend rows before the
 * screen loads so that the seed data yields the count being checked. Helpers from
 * PostCommentsJobsTest are shared: row, count, find, clickText and closeScreens.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Ui;

/** One post full screen (PostImageDetailsActivity) and the community notifications list. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsJobsTest {

    /** After a test: the screens it opened stop listening for results, as when they are closed. */
    @org.junit.After
    public void forgetScreens() {
        // JUnit runs After methods whether the test passed or failed, so screens left open by a
        // failing test are closed too.
        com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.closeScreens();
    }

    /**
     * Signs in first, then returns only once postData is set, so callers can read the text views
     * directly without waiting themselves.
     */
    private static PostImageDetailsActivity openById(String postId) {
        Ui.signIn();
        // Only the "PostId" extra is given here, so the screen has to fetch the post from the
        // backend instead of receiving it ready-made.
        PostImageDetailsActivity screen = Robolectric.buildActivity(PostImageDetailsActivity.class,
                new Intent().putExtra("PostId", postId)).setup().get();
        Ui.waitFor(() -> screen.postData != null);
        return screen;
    }

    /** J22: a deep link (PostId) loads the post: author, date, caption, like and comment counts. */
    @Test
    public void showsPostByLink() {
        // Post 901 comes from the seed; the singular "1 Like" and "1 Comment" show that the count
        // labels are worded according to the number.
        PostImageDetailsActivity screen = openById("901");
        assertEquals("Ravi Menon", screen.clientNameTxt.getText().toString());
        assertEquals("2026-12-10 18:30:00", screen.postDateTxt.getText().toString());
        assertEquals("First salsa social tonight!", screen.captionTxt.getText().toString());
        assertEquals("1 Like", screen.likesCountTxt.getText().toString());
        assertEquals("1 Comment", screen.commentCountTxt.getText().toString());
    }

    /** J22: without a post or id the screen says "Failed to load the page" and closes on OK. */
    @Test
    public void noPostFailsToLoad() {
        Ui.signIn();
        // The Intent carries neither PostId nor postData, and the alert is expected straight after
        // setup, with no waiting.
        PostImageDetailsActivity screen = Robolectric.buildActivity(PostImageDetailsActivity.class, new Intent()).setup().get();
        assertEquals("Failed to load the page", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Settling after the click lets the dialog's button handler run before isFinishing is
        // checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertTrue(screen.isFinishing());
    }

    /** J22: a video post (handed over as the row's postData) starts muted in the player; the volume button unmutes and mutes. */
    @Test
    public void videoPostMutes() {
        Ui.signIn();
        // The post is built as JSON and turned into the model with Gson, so the keys must match
        // the names the model class maps; VideoUrl points at the fake backend's base address.
        JsonObject post = new JsonObject();
        post.addProperty("PostId", "901");
        post.addProperty("UserId", "102");
        post.addProperty("UserName", "Ravi Menon");
        post.addProperty("VideoUrl", Ui.backend().baseUrl() + "/media/spin.mp4");
        post.addProperty("LikedPost", "0");
        post.addProperty("LikesCount", "0");
        CommunityPostListDO.AllPost allPost = new Gson().fromJson(post, CommunityPostListDO.AllPost.class);
        // The whole post travels in the postData extra, and postPosition is passed as a string.
        PostImageDetailsActivity screen = Robolectric.buildActivity(PostImageDetailsActivity.class,
                new Intent().putExtra("postData", allPost).putExtra("postPosition", "2")).setup().get();
        assertEquals(View.VISIBLE, screen.videoView.getVisibility());
        assertEquals(View.VISIBLE, screen.volumeBtn.getVisibility());
        assertTrue(screen.player.getPlayWhenReady());
        // A volume of 0 with playWhenReady true means the video plays muted; each click then
        // toggles between 1 and 0 and swaps the drawable, read back from the resource id the
        // shadow records.
        assertEquals(0f, screen.player.getVolume(), 0f);
        screen.volumeBtn.performClick();
        assertEquals(1f, screen.player.getVolume(), 0f);
        assertEquals(R.drawable.volume_on, shadowOf(screen.volumeBtn.getDrawable()).getCreatedFromResId());
        screen.volumeBtn.performClick();
        assertEquals(0f, screen.player.getVolume(), 0f);
        assertEquals(R.drawable.volume_off, shadowOf(screen.volumeBtn.getDrawable()).getCreatedFromResId());
    }

    /** J23: the heart likes the post (count, stored like, feed told), a second tap unlikes it. */
    @Test
    public void likeAndUnlike() {
        // The first tap is expected to give "1 Like" and one Likes row for 903, so this post
        // starts with no likes.
        PostImageDetailsActivity screen = openById("903");
        screen.likeImg.performClick();
        // The like is stored asynchronously, so the test waits for postData's liked flag before
        // reading the count label.
        Ui.waitFor(() -> "1".equals(screen.postData.getLikedPost()));
        assertEquals("1 Like", screen.likesCountTxt.getText().toString());
        assertEquals(1, PostCommentsJobsTest.count("Likes", "PostId", "903"));
        // This static on the application records the last post action; the like leaves it set to
        // "likePost".
        assertEquals("likePost", com.zaldeto.arccustomerapp.application.AppApplication.postAction);
        screen.likeImg.performClick();
        // After the second tap the label already reads "0 Likes" without waiting, while the liked
        // flag and the removal of the Likes row are only checked after waiting.
        assertEquals("0 Likes", screen.likesCountTxt.getText().toString());
        Ui.waitFor(() -> "0".equals(screen.postData.getLikedPost()));
        assertEquals(0, PostCommentsJobsTest.count("Likes", "PostId", "903"));
    }

    /** J23: the like count opens the likers sheet; the author opens the profile; comments open the comments screen. */
    @Test
    public void likersAuthorAndComments() {
        // Adds a second like on post 901, so the likers sheet holds two members; the seed already
        // has one, as the "1 Like" in showsPostByLink shows.
        Ui.backend().coll("Likes").add(PostCommentsJobsTest.row("LikeId", "962", "PostId", "901", "CustomerUserId", "103"));
        PostImageDetailsActivity screen = openById("901");
        screen.likesCountTxt.performClick();
        Ui.waitFor(() -> screen.clients.size() == 2);
        assertEquals("Liked by", screen.bottomSheetTitleTxt.getText().toString());
        String shown = Ui.texts(screen.clientListRecycler);
        assertTrue(shown.contains("Asha Rao") && shown.contains("Meera Iyer"));

        screen.clientNameTxt.performClick();
        // Ui.nextScreen yields the Intent the screen started; the profile receives the author's
        // user id in profileUserId.
        Intent profile = Ui.nextScreen(screen);
        assertEquals(CommunityProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("102", profile.getStringExtra("profileUserId"));
        screen.commentsLayout.performClick();
        Intent comments = Ui.nextScreen(screen);
        assertEquals(PostCommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("901", comments.getStringExtra("postId"));
    }

    /** J16: the notifications list shows the member's notifications; a linked one opens its screen. */
    @Test
    public void notificationsList() {
        // Adds a notification with a Link for member 101, so the list shows the seeded one plus
        // this one, two in all.
        Ui.backend().coll("CommunityNotifications").add(PostCommentsJobsTest.row("NotificationId", "982", "CustomerUserId", "101",
                "NotificationTitle", "Your plan renews soon", "NotificationDescription", "Tap to see it", "CreatedAt", "2026-12-12 08:00:00", "Link", "SUBSCRIPTIONS"));
        Ui.signIn();
        CommunityNotificationActivity screen = Robolectric.buildActivity(CommunityNotificationActivity.class).setup().get();
        Ui.waitFor(() -> screen.notifications.size() == 2);
        // Runs main-thread work posted within the next 100 ms, so the rows are bound before
        // Ui.texts reads them.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        String shown = Ui.texts(screen.recyclerView);
        assertTrue(shown.contains("Ravi Menon started following you") && shown.contains("Your plan renews soon"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drains activities already started, so nextScreen sees only the one from
        // this click. The order of the two rows isn't fixed here, so the linked row's position is
        // taken from the first item's Link: 0 if it is SUBSCRIPTIONS, otherwise 1.
        int linked = screen.notifications.get(0).getLink().equals("SUBSCRIPTIONS") ? 0 : 1;
        // The clickable view inside the row is found by a tag equal to the row's adapter position.
        View row = screen.recyclerView.findViewHolderForAdapterPosition(linked).itemView;
        ((View) row.findViewWithTag(linked)).performClick();
        assertTrue(Ui.nextScreen(screen).getComponent().getClassName().endsWith("UserSubscriptionsActivity"));
    }

    /** J16: no notifications says so; a failed load offers RETRY, which loads them. */
    @Test
    public void noNotificationsAndRetry() {
        Ui.signIn();
        // Removing member 101's Customers row makes the load fail; the same object is added back
        // before RETRY.
        JsonObject me = PostCommentsJobsTest.find("Customers", "CustomerUserId", "101");
        Ui.backend().coll("Customers").remove(me);
        CommunityNotificationActivity screen = Robolectric.buildActivity(CommunityNotificationActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Unable to load data"));
        Ui.backend().coll("Customers").add(me);
        // With one seeded notification, as the count of two in notificationsList implies, removing
        // index 0 leaves none, so RETRY ends on the empty message.
        Ui.backend().coll("CommunityNotifications").remove(0);
        PostCommentsJobsTest.clickText(screen.getWindow().getDecorView(), "RETRY");
        // The test waits on both the visibility and the text of the empty view, so the assertion
        // reads the final message.
        Ui.waitFor(() -> screen.emptyTextView.getVisibility() == View.VISIBLE && screen.emptyTextView.getText().length() > 0);
        assertEquals("No notification found.", screen.emptyTextView.getText().toString());
    }
}
