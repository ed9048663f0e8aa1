/*
 * Tests the community profile screen in Robolectric. Each test seeds or edits rows in Ui.backend()
 * collections before calling open(), which signs in, builds the activity for a profile user id and
 * type, and waits until both the name and the post list are loaded. The row, find, bindRows,
 * clickText and closeScreens helpers come from PostCommentsJobsTest: row builds a JsonObject from
 * key/value pairs, and find returns the first row whose field equals a value, or null. The @Before
 * step turns the community feature on. The @After step unregisters every EventBus subscriber, so a
 * screen from one test cannot react to events in the next.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import static com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.find;
import static com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.community.adapters.ClientListAdapter;
import app.community.adapters.PostViewHolder;
import testing.Ui;

/** A member's community profile (CommunityProfileActivity), opened with profileUserId and profileUserType. */
@RunWith(RobolectricTestRunner.class)
public class CommunityProfileJobsTest {

    /** After a test: the screens it opened stop listening for results, as when they are closed. */
    @org.junit.After
    public void forgetScreens() {
        // Unregisters every subscriber of the default EventBus by reading its typesBySubscriber
        // map through reflection. Screens that were never destroyed would otherwise stay
        // registered on that static bus.
        com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.closeScreens();
    }
    /**
     * Replaced on every open(), so when a test opens two profiles it holds the controller of the
     * later one.
     */
    private ActivityController<CommunityProfileActivity> controller;

    /**
     * The flag is static and would normally be set by the home page, which these tests never open.
     */
    @Before
    public void communityOn() {
        // Set by the home page from the member's check list (IsCommunityFeatureAllowed = 1 in the seed).
        AppApplication.isCommunityAllowed = true;
    }

    /**
     * The wait needs both a non-empty name and a non-null post list, because the profile and the
     * posts arrive separately. frame() then runs the list updates they posted.
     */
    private CommunityProfileActivity open(String userId, String userType) {
        Ui.signIn();
        Intent intent = new Intent().putExtra("profileUserId", userId).putExtra("profileUserType", userType);
        controller = Robolectric.buildActivity(CommunityProfileActivity.class, intent).setup();
        CommunityProfileActivity screen = controller.get();
        Ui.waitFor(() -> screen.userNameTxt.getText().length() > 0 && screen.postList.getAllPost() != null);
        frame();
        return screen;
    }

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of simulated time, such as a
     * RecyclerView rebinding after its data changed.
     */
    private static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Lays out the sheet's list at 1080 px wide each time it is called, so the holder returned for
     * the position reflects the list's current state. Tests call it again after a change instead
     * of keeping an earlier holder.
     */
    private static ClientListAdapter.ClientViewHolder client(CommunityProfileActivity screen, int position) {
        frame();
        PostCommentsJobsTest.bindRows(screen.clientListsRV);
        return (ClientListAdapter.ClientViewHolder) screen.clientListsRV.findViewHolderForAdapterPosition(position);
    }

    /** J24: one's own profile: name, follower/following/check-in counts, goal, weight, member details and the edit entry. */
    @Test
    public void ownProfile() {
        CommunityProfileActivity screen = open("101", "Customer");
        assertEquals("Asha Rao", screen.userNameTxt.getText().toString());
        assertEquals("1", screen.followersTxt.getText().toString());
        assertEquals("0", screen.followingTxt.getText().toString());
        assertEquals("Stay fit", screen.goalTxt.getText().toString());
        assertEquals("58 kg", screen.weightTxt.getText().toString());
        // The contact line is expected as phone, then " - ", then email.
        assertEquals("9876543210 - asha@example.com", screen.emailPhoneTxt.getText().toString());
        assertEquals(View.VISIBLE, screen.profileEdit.getVisibility());
        assertEquals(View.VISIBLE, screen.profileEditImg.getVisibility());
        assertTrue(screen.followLayout.getVisibility() != View.VISIBLE);
    }

    /** J24: another customer's profile hides the edit entries and shows the follow button as the relation stands. */
    @Test
    public void otherMemberProfile() {
        CommunityProfileActivity screen = open("102", "Customer");
        assertEquals("Ravi Menon", screen.userNameTxt.getText().toString());
        // In the Follows rows these tests build, CustomerUserId follows (or asks to follow)
        // RequestUserId. 102 already follows 101 in the seed, so 101 sees Follow Back on 102's
        // profile.
        assertEquals("Follow Back", screen.followTxt.getText().toString());
        assertEquals(View.VISIBLE, screen.followLayout.getVisibility());
        assertTrue(screen.profileEdit.getVisibility() != View.VISIBLE);
        assertTrue(screen.emailPhoneTxt.getVisibility() != View.VISIBLE);
    }

    /** J25: one's own posts of every status with their count; the menu deletes one and tells the feed. */
    @Test
    public void ownPostsAndDelete() {
        // PostStatus 0 marks a post that is not yet active. On one's own profile it is still
        // listed, next to the seeded "Morning stretch done.", so the count reads 2.
        Ui.backend().coll("Posts").add(row("PostId", "931", "UserId", "101", "UserType", "Customer", "UserName", "Asha Rao", "PostText", "Waiting for review", "PostStatus", "0"));
        CommunityProfileActivity screen = open("101", "Customer");
        Ui.waitFor(() -> screen.posts.size() == 2);
        frame();
        String shown = Ui.texts(screen.clientPostRecycler);
        assertTrue(shown.contains("Morning stretch done.") && shown.contains("Waiting for review"));
        assertEquals("2", screen.noPostTxt.getText().toString());

        // The holder at position 0 belongs to post 931, as the null lookup after the delete shows.
        PostCommentsJobsTest.bindRows(screen.clientPostRecycler);
        PostViewHolder first = (PostViewHolder) screen.clientPostRecycler.findViewHolderForAdapterPosition(0);
        first.menuImg.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The shadow popup is not clicked as a view. Its listener is called directly with the
        // delete item, which opens the confirmation dialog pressed on the next line.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> screen.posts.size() == 1);
        assertNull(find("Posts", "PostId", "931"));
        // postAction is a static on the application that the feed reads to drop the post from its
        // own list.
        assertEquals("removePost", AppApplication.postAction);
    }

    /** J25: another member's profile lists only their active posts. */
    @Test
    public void othersActivePostsOnly() {
        // Post 932 is active (status 1) and 933 is a draft (status 0). Together with the seeded
        // "First salsa social tonight!", only two posts should show on 102's profile.
        Ui.backend().coll("Posts").add(row("PostId", "932", "UserId", "102", "UserType", "Customer", "UserName", "Ravi Menon", "PostText", "Bachata night", "PostStatus", "1"));
        Ui.backend().coll("Posts").add(row("PostId", "933", "UserId", "102", "UserType", "Customer", "UserName", "Ravi Menon", "PostText", "Draft", "PostStatus", "0"));
        CommunityProfileActivity screen = open("102", "Customer");
        Ui.waitFor(() -> screen.posts.size() == 2);
        frame();
        String shown = Ui.texts(screen.clientPostRecycler);
        assertTrue(shown.contains("Bachata night") && shown.contains("First salsa social tonight!"));
        assertFalse(shown.contains("Draft"));
    }

    /** J26: followers open in the sheet titled Followers, with search; with nobody followed, Following says so. */
    @Test
    public void followersSheetAndEmptyFollowing() {
        // 103 now follows 101, which raises 101's follower count from 1 to 2.
        Ui.backend().coll("Follows").add(row("FollowId", "972", "CustomerUserId", "103", "RequestUserId", "101", "Status", "Following"));
        CommunityProfileActivity screen = open("101", "Customer");
        assertEquals("2", screen.followersTxt.getText().toString());
        screen.followersLayout.performClick();
        Ui.waitFor(() -> screen.clients.size() == 2);
        assertEquals("Followers", screen.bottomSheetTitle.getText().toString());
        frame();
        String shown = Ui.texts(screen.clientListsRV);
        assertTrue(shown.contains("Ravi Menon") && shown.contains("Meera Iyer"));
        // "av" matches Ravi Menon but not Meera Iyer, so the sheet narrows to one client.
        screen.searchClientEt.setText("av");
        Ui.waitFor(() -> screen.clients.size() == 1 && "Ravi Menon".equals(screen.clients.get(0).getClientName()));

        // 101 follows nobody in the seed, so the Following sheet shows the empty message with the
        // member's name.
        screen.followingLayout.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("OOPS! Asha Rao is yet to follow a member"));
    }

    /** J26: follow a follower from the sheet (Follow Back becomes Following, stored on the server). */
    @Test
    public void followBackFromSheet() {
        CommunityProfileActivity screen = open("101", "Customer");
        screen.followersLayout.performClick();
        Ui.waitFor(() -> screen.clients.size() == 1);
        assertEquals("Follow Back", client(screen, 0).actionView.getText().toString());
        client(screen, 0).actionView.performClick();
        Ui.waitFor(() -> "Following".equals(screen.clients.get(0).getMutualStatus()));
        assertEquals("Following", client(screen, 0).actionView.getText().toString());
        // The seeded Follows row plus the new one created by Follow Back make two.
        assertEquals(2, Ui.backend().coll("Follows").size());
    }

    /** J27: the header button: Follow a private member (Requested), cancel it; Follow Back a follower, then unfollow. */
    @Test
    public void headerFollowActions() {
        // 103 has no Follows row with 101. Tapping Follow creates one with status Requested, and
        // Cancel deletes it again.
        CommunityProfileActivity screen = open("103", "Customer");
        assertEquals("Follow", screen.followTxt.getText().toString());
        screen.requestLayout.performClick();
        Ui.waitFor(() -> "Requested".equals(screen.followTxt.getText().toString()));
        assertEquals(View.VISIBLE, screen.cancelTxt.getVisibility());
        assertEquals("Requested", find("Follows", "RequestUserId", "103").get("Status").getAsString());
        screen.cancelTxt.performClick();
        Ui.waitFor(() -> "Follow".equals(screen.followTxt.getText().toString()));
        assertNull(find("Follows", "RequestUserId", "103"));

        // A second profile screen is opened while the first one is still alive. 102 follows 101,
        // so the first tap follows back and the second tap unfollows, which removes the row whose
        // RequestUserId is 102.
        CommunityProfileActivity ravi = open("102", "Customer");
        ravi.requestLayout.performClick();
        Ui.waitFor(() -> "Following".equals(ravi.followTxt.getText().toString()));
        ravi.requestLayout.performClick();
        Ui.waitFor(() -> !"Following".equals(ravi.followTxt.getText().toString()));
        assertNull(find("Follows", "RequestUserId", "102"));
    }

    /** J27: a received request is accepted from the header. */
    @Test
    public void headerAcceptsRequest() {
        // 103 has asked to follow 101, so the header on 103's profile offers Accept, and tapping
        // it changes that row's status to Following.
        Ui.backend().coll("Follows").add(row("FollowId", "972", "CustomerUserId", "103", "RequestUserId", "101", "Status", "Requested"));
        CommunityProfileActivity screen = open("103", "Customer");
        assertEquals("Accept", screen.followTxt.getText().toString());
        screen.requestLayout.performClick();
        Ui.waitFor(() -> "Following".equals(find("Follows", "FollowId", "972").get("Status").getAsString()));
    }

    /** J28: My Referrals lists the members one referred, with search. */
    @Test
    public void myReferrals() {
        // With 103 marked as referred by 101, the referral list is expected to hold two members,
        // and "av" then leaves only Ravi Menon.
        find("Customers", "CustomerUserId", "103").addProperty("ReferredBy", "101");
        CommunityProfileActivity screen = open("101", "Customer");
        assertEquals(View.VISIBLE, screen.myReferralLayout.getVisibility());
        screen.myReferralLayout.performClick();
        Ui.waitFor(() -> screen.clients.size() == 2);
        assertEquals("My Referrals", screen.bottomSheetTitle.getText().toString());
        screen.searchClientEt.setText("av");
        Ui.waitFor(() -> screen.clients.size() == 1 && "Ravi Menon".equals(screen.clients.get(0).getClientName()));
    }

    /** J31: tapping the cover or profile picture opens it zoomed. */
    @Test
    public void zoomPictures() {
        String url = Ui.backend().baseUrl() + "/media/cover.jpg";
        find("Customers", "CustomerUserId", "101").addProperty("CustomerCoverPic", url);
        // The profile picture URL gets a "?p" suffix so that it differs from the cover URL, and
        // each "url" extra can be traced to the picture that was tapped.
        find("Customers", "CustomerUserId", "101").addProperty("CustomerProfilePic", url + "?p");
        CommunityProfileActivity screen = open("101", "Customer");
        screen.coverPic.performClick();
        Intent zoom = Ui.nextScreen(screen);
        assertTrue(zoom.getComponent().getClassName().endsWith("ZoomImageActivity"));
        assertEquals(url, zoom.getStringExtra("url"));
        screen.userImg.performClick();
        assertEquals(url + "?p", Ui.nextScreen(screen).getStringExtra("url"));
    }

    /** J32: edit opens the profile editor with the member's data; its "saved" result reloads the profile. */
    @Test
    public void editReloadsProfile() {
        CommunityProfileActivity screen = open("101", "Customer");
        // The editor receives the loaded profile as its "data" extra, so the test waits for
        // customerProfile before tapping edit.
        Ui.waitFor(() -> screen.customerProfile != null);
        screen.profileEdit.performClick();
        Intent edit = Ui.nextScreen(screen);
        assertTrue(edit.getComponent().getClassName().endsWith("ProfileEditActivity"));
        assertTrue(edit.getStringExtra("data").contains("Asha"));
        find("Customers", "CustomerUserId", "101").addProperty("CustomerFirstName", "Asha K");
        // The first name is changed in the backend before the result arrives. A result with
        // request code 124 and status 1 makes the screen reload, and the name then reads "Asha K
        // Rao".
        shadowOf(screen).receiveResult(edit, 124, new Intent().putExtra("status", 1));
        Ui.waitFor(() -> "Asha K Rao".equals(screen.userNameTxt.getText().toString()));
    }

    /** J33: on a member's profile, weight-training and cardio analysis open the analysis screen for that member. */
    @Test
    public void analysisScreens() {
        CommunityProfileActivity screen = open("102", "Customer");
        assertEquals(View.VISIBLE, screen.workoutAnalysisLayout.getVisibility());
        screen.workoutAnalysisLayout.performClick();
        Intent wt = Ui.nextScreen(screen);
        assertTrue(wt.getComponent().getClassName().endsWith("BodyPartAnalysisActivity"));
        assertEquals("102", wt.getStringExtra("customerUserId"));
        assertEquals("wtAnalysis", wt.getStringExtra("screen"));
        screen.cardioAnalysisLayout.performClick();
        assertEquals("cardioAnalysis", Ui.nextScreen(screen).getStringExtra("screen"));
    }

    /** Picks a picture (the chooser answers with a PNG file) and crops it with the cropper stand-in's button. */
    private static void pickAndCrop(CommunityProfileActivity screen, View button) throws Exception {
        // The storage and camera permissions are granted first, so the tap goes straight to the
        // picker intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        button.performClick();
        Intent pick = Ui.nextScreen(screen);
        // Writes an 800x600 bitmap as a PNG at quality 100 into a temp file. Its file Uri is
        // returned to the screen as the picker's RESULT_OK answer, and the screen then starts the
        // crop intent.
        java.io.File png = java.io.File.createTempFile("pic", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        Intent crop = Ui.nextScreen(screen);
        // The real cropper activity is built from the crop intent, its "Next" button is pressed,
        // and its result code and intent are passed back to the profile screen as the crop result.
        com.theartofdev.edmodo.cropper.CropImageActivity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        assertTrue(PostCommentsJobsTest.clickText(cropper.getWindow().getDecorView(), "Next"));
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** J29: the profile picture: pick, crop, and the 500x500 JPEG is uploaded and stored for the member. */
    @Test
    public void changesProfilePicture() throws Exception {
        CommunityProfileActivity screen = open("101", "Customer");
        pickAndCrop(screen, screen.profileEditImg);
        // The test waits until the stored profile picture value is longer than 100 characters,
        // which shows that the upload was written for member 101.
        Ui.waitFor(() -> find("Customers", "CustomerUserId", "101").get("CustomerProfilePic").getAsString().length() > 100);
    }

    /** J30: the cover picture: pick, crop 16:9, and it is uploaded as a JPEG for the member. */
    @Test
    public void changesCoverPicture() throws Exception {
        CommunityProfileActivity screen = open("101", "Customer");
        pickAndCrop(screen, screen.editCoverImg);
        // The cover upload counts as done once the stored cover value ends in ".jpg".
        Ui.waitFor(() -> find("Customers", "CustomerUserId", "101").get("CustomerCoverPic").getAsString().endsWith(".jpg"));
    }
}
