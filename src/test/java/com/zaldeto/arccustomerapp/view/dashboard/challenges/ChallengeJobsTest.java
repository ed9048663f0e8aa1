/*
 * Robolectric tests for the challenge screens: the list, the details screen, the board of member
 * posts, and the add-post screen reached from the board. signIn resets the static AppApplication
 * flags isSubscribed and isFlagV2 before every test, because some tests change them and the
 * screens read them. The post helper reads the backend's ChallengePosts collection. Tests use it
 * to confirm that claps, deletions and new posts reached the backend, and then check that the
 * board reflects the change.
 */
package com.zaldeto.arccustomerapp.view.dashboard.challenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.FcGymVideoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
        // The home screen sets these from the member's check list and the app's build flags.
        AppApplication.isSubscribed = true;
        // These are static fields, so the values one test sets would carry into the next test
        // without this reset.
        AppApplication.isFlagV2 = false;
    }

    /**
     * The only extra the screen is given is challengeId.
     */
    private static <T extends Activity> T open(Class<T> screen, String challengeId) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("challengeId", challengeId)).setup().get();
    }

    /**
     * Posts that lack the field are skipped by the has() check. Values are compared as strings.
     * The method returns the first match, or null, which deleteOwnPost uses as proof that a post
     * was removed.
     */
    private static JsonObject post(String field, String value) {
        for (JsonElement e : Ui.backend().coll("ChallengePosts")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /**
     * Waiting for both posters' names means the recycler has at least two rows, which the tests
     * index as child 0 and child 1.
     */
    private static ChallengeBoardActivity board() {
        ChallengeBoardActivity screen = open(ChallengeBoardActivity.class, "1301");
        Ui.waitFor(() -> Ui.texts(screen).contains("Ravi Menon") && Ui.texts(screen).contains("Asha Rao"));
        return screen;
    }

    /** J26: the challenge list shows each challenge's banner; a tap opens its details (its board with the V2 flag). */
    @Test
    public void listOpensChallenge() {
        ChallengeListActivity screen = Robolectric.buildActivity(ChallengeListActivity.class).setup().get();
        // The test continues only once both challenges are laid out, so child 1 exists for the
        // second tap.
        Ui.waitFor(() -> screen.challengeRecycler.getChildCount() == 2);
        screen.challengeRecycler.getChildAt(0).findViewById(R.id.container).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(ChallengesDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1301", next.getStringExtra("challengeId"));
        // The flag is read when the tap happens, not when the screen is built, so setting it here
        // changes where the second row leads.
        AppApplication.isFlagV2 = true;
        screen.challengeRecycler.getChildAt(1).findViewById(R.id.container).performClick();
        next = Ui.nextScreen(screen);
        assertEquals(ChallengeBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1302", next.getStringExtra("challengeId"));
    }

    /** J27: the details show the challenge; "view board" opens its board; a member without a plan is offered to enrol. */
    @Test
    public void detailsViewBoardAndEnroll() {
        ChallengesDetailsActivity screen = open(ChallengesDetailsActivity.class, "1301");
        Ui.waitFor(() -> Ui.texts(screen).contains("30-day spin challenge"));
        assertTrue(Ui.texts(screen).contains("Post a clean double spin every day."));
        // While isSubscribed is true, the enrol label stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lblEnroll).getVisibility());
        screen.findViewById(R.id.lblViewChallenge).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(ChallengeBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1301", next.getStringExtra("challengeId"));

        // A new screen is built after the flag changes, so the enrol label is evaluated again.
        AppApplication.isSubscribed = false;
        ChallengesDetailsActivity free = open(ChallengesDetailsActivity.class, "1301");
        Ui.waitFor(() -> free.findViewById(R.id.lblEnroll).getVisibility() == View.VISIBLE);
        free.findViewById(R.id.lblEnroll).performClick();
        assertEquals(FCMembershipsActivity.class.getName(), Ui.nextScreen(free).getComponent().getClassName());
    }

    /** J28: the board lists the challenge's posts; "My Post" keeps only the member's own. */
    @Test
    public void boardAndMyPosts() {
        ChallengeBoardActivity screen = board();
        assertTrue(Ui.texts(screen).contains("30-day spin challenge"));
        assertTrue(Ui.texts(screen).contains("Day 1 spin"));
        screen.findViewById(R.id.imgMyPost).performClick();
        // Waiting for the "My Post" text shows that the filter has been applied before the absence
        // of the other poster is checked.
        Ui.waitFor(() -> Ui.texts(screen).contains("My Post") && Ui.texts(screen).contains("Asha Rao"));
        assertFalse(Ui.texts(screen).contains("Ravi Menon"));
    }

    /** J29: clapping a post counts the clap and the board shows the new count. */
    @Test
    public void clapPost() {
        ChallengeBoardActivity screen = board();
        // The text "2" is the first post's current clap count, so tapping it sends a clap. The
        // backend count for post 1351 goes from 2 to 3, and the board is then expected to show 3.
        Ui.tap(screen.challengeRecycler.getChildAt(0), "2");
        Ui.waitFor(() -> "3".equals(post("PostId", "1351").get("Claps").getAsString()));
        Ui.waitFor(() -> Ui.find(screen.challengeRecycler, "3") != null);
    }

    /** J29: deleting the member's own post (confirmed) removes it from the board. */
    @Test
    public void deleteOwnPost() {
        ChallengeBoardActivity screen = board();
        // The delete icon is hidden on the first row because that post belongs to another member.
        // The second row is the member's own post, so its icon can be clicked.
        assertEquals(View.GONE, screen.challengeRecycler.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
        screen.challengeRecycler.getChildAt(1).findViewById(R.id.imgDelete).performClick();
        Ui.settle();
        // Delete asks for confirmation first, and the post is removed only after the positive
        // button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> post("PostId", "1352") == null);
        Ui.waitFor(() -> !Ui.texts(screen).contains("Asha Rao") && Ui.texts(screen).contains("Ravi Menon"));
        assertEquals(screen.getString(R.string.challenge_delete_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** J29: the poster's name opens their community profile; a post's video opens the video player. */
    @Test
    public void posterProfileAndVideo() {
        ChallengeBoardActivity screen = board();
        Ui.tap(screen.challengeRecycler, "Ravi Menon");
        Intent next = Ui.nextScreen(screen);
        assertEquals("102", next.getStringExtra("profileUserId"));
        // Tapping the image area of a post opens the player, and the post's video address is
        // passed in the url extra.
        screen.challengeRecycler.getChildAt(0).findViewById(R.id.lytChallengeImg).performClick();
        next = Ui.nextScreen(screen);
        assertEquals(FcGymVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://videos.dancity.example/spin1.mp4", next.getStringExtra("url"));
    }

    /** J29: a clap the server refuses (the post is gone) ends in the error bar with RETRY. */
    @Test
    public void clapRefusedShowsRetry() {
        ChallengeBoardActivity screen = board();
        // Removing post 1351 from the backend before the tap makes the server refuse the clap,
        // which leads to the error bar.
        Ui.backend().coll("ChallengePosts").remove(post("PostId", "1351"));
        Ui.tap(screen.challengeRecycler.getChildAt(0), "2");
        Ui.waitFor(() -> Ui.texts(screen).contains("Unable to load data") && Ui.texts(screen).contains("RETRY"));
    }

    /** J30: the add button opens the post screen for this challenge; a picked photo with a note is posted to the board. */
    @Test
    public void addPostToBoard() {
        ChallengeBoardActivity screen = board();
        screen.findViewById(R.id.fabAdd).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(AddDiaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("challenge", next.getStringExtra("screenType"));
        AddDiaryActivity add = Robolectric.buildActivity(AddDiaryActivity.class, next).setup().get();
        // Submitting with no media attached is refused with a toast and posts nothing.
        add.submitButton.performClick();
        assertEquals("Select a photo or video", ShadowToast.getTextOfLatestToast());
        // The storage permission is granted so that tapping add-media starts the picker instead of
        // asking for permission.
        shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        add.addMediaText.performClick();
        // A one-element array lets the lambda below store the started-for-result intent for later
        // use.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] pick = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        Ui.waitFor(() -> (pick[0] = shadowOf(add).getNextStartedActivityForResult()) != null);
        // The picker result is delivered as if the user had chosen a gallery item, and its URI is
        // later expected as the post's ImageLink.
        shadowOf(add).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.example/spin3.jpg")));
        add.noteInput.setText("Triple spin!");
        add.submitButton.performClick();
        // The add screen finishing marks the end of the submit, after which the new post is
        // expected in the backend.
        Ui.waitFor(add::isFinishing);
        JsonObject added = post("Description", "Triple spin!");
        assertEquals("1301", added.get("ChallengeId").getAsString());
        assertEquals("content://gallery.example/spin3.jpg", added.get("ImageLink").getAsString());
        // The board was not rebuilt, so onRefresh is called to reload it from the backend.
        screen.onRefresh();
        Ui.waitFor(() -> Ui.texts(screen).contains("Triple spin!"));
    }
}
