package com.zaldeto.arccustomerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.shared.view.dashboard.community.ReplyDialogFragment;
import app.core.shared.view.dashboard.community.adapter.CommentsAdapter;
import testing.Ui;

/** A post's comments (PostCommentsActivity), opened from a post row with postId and postPosition. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentsJobsTest {

    static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject find(String coll, String field, String value) {
        for (JsonElement e : Ui.backend().coll(coll))
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        return null;
    }

    static int count(String coll, String field, String value) {
        int n = 0;
        for (JsonElement e : Ui.backend().coll(coll))
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) n++;
        return n;
    }

    /** After a test: the screens it opened stop listening for results, as when they are closed. */
    @org.junit.After
    public void forgetScreens() {
        closeScreens();
    }

    @SuppressWarnings("unchecked")
    public static void closeScreens() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object s : new java.util.ArrayList<>(((java.util.Map<Object, ?>) subscribers.get(bus)).keySet())) bus.unregister(s);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out now, so a changed list's rows are bound again (as on the next frame) even while its sheet is hidden. */
    public static void bindRows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Taps the first visible view showing exactly this text (a snackbar action, a button). */
    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Ravi's comment 952 and two replies (953 by Ravi, 954 by Asha) under Asha's seeded comment 951 on post 901. */
    static void moreComments() {
        Ui.backend().coll("Comments").add(row("CommentId", "952", "PostId", "901", "ParentId", "", "CustomerUserId", "102", "UserId", "102", "UserName", "Ravi Menon", "Comment", "Bring water!", "CreatedAt", "2026-12-10 19:30:00"));
        Ui.backend().coll("Comments").add(row("CommentId", "953", "PostId", "901", "ParentId", "951", "CustomerUserId", "102", "UserId", "102", "UserName", "Ravi Menon", "Comment", "Great!"));
        Ui.backend().coll("Comments").add(row("CommentId", "954", "PostId", "901", "ParentId", "951", "CustomerUserId", "101", "UserId", "101", "UserName", "Asha Rao", "Comment", "At eight"));
    }

    private PostCommentsActivity open(String postId, String position, int comments) {
        Ui.signIn();
        Intent intent = new Intent().putExtra("postId", postId).putExtra("postPosition", position);
        intent.setClassName("com.hnw.dancity", PostCommentsActivity.class.getName());
        PostCommentsActivity screen = Robolectric.buildActivity(PostCommentsActivity.class, intent).setup().get();
        Ui.waitFor(() -> screen.comments.size() == comments && screen.adapter.getItemCount() == comments);
        frame();
        return screen;
    }

    private static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static CommentsAdapter.CommentViewHolder comment(PostCommentsActivity screen, int position) {
        frame();
        PostCommentsJobsTest.bindRows(screen.commentRecyclerView);
        return (CommentsAdapter.CommentViewHolder) screen.commentRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static int indexOf(PostCommentsActivity screen, String commentId) {
        for (int i = 0; i < screen.comments.size(); i++) if (screen.comments.get(i).getCommentId().equals(commentId)) return i;
        return -1;
    }

    /** The action label ("Delete"/"Report") of reply number i under a comment row. */
    private static TextView replyAction(CommentsAdapter.CommentViewHolder row, int i) {
        return ((ViewGroup) row.subCommentsLayout.getChildAt(i)).findViewById(com.hnw.dancity.R.id.replyActionTxt);
    }

    /** J17: the comments of a post with their replies, newest page first. */
    @Test
    public void listsComments() {
        moreComments();
        PostCommentsActivity screen = open("901", "2", 2);
        String shown = Ui.texts(screen.commentRecyclerView);
        assertTrue(shown.contains("See you there!") && shown.contains("Bring water!"));
        assertTrue(shown.contains("Great!") && shown.contains("At eight"));
        assertEquals("2", screen.comments.get(indexOf(screen, "951")).getSubCommentsCount());
    }

    /** J17: a post without comments says so. */
    @Test
    public void noComments() {
        Ui.signIn();
        Intent intent = new Intent().putExtra("postId", "903").putExtra("postPosition", "0");
        PostCommentsActivity screen = Robolectric.buildActivity(PostCommentsActivity.class, intent).setup().get();
        Ui.waitFor(() -> screen.noCommentsLabel.getVisibility() == View.VISIBLE);
        assertEquals("No Comment available.", screen.noCommentsLabel.getText().toString());
    }

    /** J18: typing a comment and tapping send adds it on top, stores it on the post and tells the feed the new count. */
    @Test
    public void addsComment() {
        PostCommentsActivity screen = open("901", "2", 1);
        screen.commentEditText.setText("  Count me in ");
        screen.sendButton.performClick();
        Ui.waitFor(() -> screen.comments.size() == 2);
        assertEquals("Count me in", screen.comments.get(0).getComment());
        assertTrue(Ui.texts(comment(screen, 0).itemView).contains("Count me in"));
        assertEquals("", screen.commentEditText.getText().toString());
        JsonObject stored = find("Comments", "Comment", "Count me in");
        assertEquals("901", stored.get("PostId").getAsString());
        assertEquals("", stored.get("ParentId").getAsString());
        assertEquals("addMainComment", AppApplication.postAction);
        assertEquals("2", AppApplication.updatedCommentsCount);
    }

    /** J18: send with an empty comment asks for one and sends nothing. */
    @Test
    public void emptyCommentRefused() {
        PostCommentsActivity screen = open("901", "2", 1);
        screen.commentEditText.setText("   ");
        screen.sendButton.performClick();
        assertEquals("Enter Comments", String.valueOf(screen.commentEditText.getError()));
        Ui.settle();
        assertEquals(1, Ui.backend().coll("Comments").size());
    }

    /** J19: Reply on a comment opens the reply dialog; the reply is stored under that comment and shown beneath it. */
    @Test
    public void repliesToComment() {
        moreComments();
        PostCommentsActivity screen = open("901", "2", 2);
        int row = indexOf(screen, "952");
        comment(screen, row).replyTxt.performClick();
        Ui.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        ReplyDialogFragment dialog = (ReplyDialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        dialog.replyEditText.setText("Sure, two bottles");
        dialog.sendButton.performClick();
        Ui.waitFor(() -> screen.comments.get(row).getSubComments().size() == 1);
        assertEquals("952", find("Comments", "Comment", "Sure, two bottles").get("ParentId").getAsString());
        assertTrue(Ui.texts(comment(screen, row).itemView).contains("Sure, two bottles"));
        assertEquals("1", screen.comments.get(row).getSubCommentsCount());
    }

    /** J20: Delete on one's own reply, then on one's own comment, removes each from the list and the server. */
    @Test
    public void deletesOwnReplyAndComment() {
        moreComments();
        PostCommentsActivity screen = open("901", "2", 2);
        int row = indexOf(screen, "951");
        TextView ownReply = replyAction(comment(screen, row), 1);
        assertEquals("Delete", ownReply.getText().toString());
        ownReply.performClick();
        Ui.waitFor(() -> screen.comments.get(indexOf(screen, "951")).getSubComments().size() == 1);
        assertNull(find("Comments", "CommentId", "954"));
        assertEquals("deleteSubComment", AppApplication.postAction);

        TextView own = comment(screen, indexOf(screen, "951")).actionTxt;
        assertEquals("Delete", own.getText().toString());
        own.performClick();
        Ui.waitFor(() -> screen.comments.size() == 1);
        assertNull(find("Comments", "CommentId", "951"));
        assertFalse(Ui.texts(screen.commentRecyclerView).contains("See you there!"));
        assertEquals("deleteMainComment", AppApplication.postAction);
    }

    /** J21: Report on another member's reply, then on their comment, removes each and marks it reported on the server. */
    @Test
    public void reportsReplyAndComment() {
        moreComments();
        PostCommentsActivity screen = open("901", "2", 2);
        TextView reply = replyAction(comment(screen, indexOf(screen, "951")), 0);
        assertEquals("Report", reply.getText().toString());
        reply.performClick();
        Ui.waitFor(() -> screen.comments.get(indexOf(screen, "951")).getSubComments().size() == 1);
        assertEquals("1", find("Comments", "CommentId", "953").get("Reported").getAsString());

        TextView other = comment(screen, indexOf(screen, "952")).actionTxt;
        assertEquals("Report", other.getText().toString());
        other.performClick();
        Ui.waitFor(() -> screen.comments.size() == 1);
        assertEquals("1", find("Comments", "CommentId", "952").get("Reported").getAsString());
        assertEquals("reportMainComment", AppApplication.postAction);
    }
}
