package com.zaldeto.arccustomerapp.view.dashboard.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.hnw.dancity.R;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Ui;

/** Joining a live video class (VideoCallActivity) through the Jitsi Meet stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallJobsTest {

    /** After a test: the screens it opened stop listening for results, as when they are closed. */
    @org.junit.After
    public void forgetScreens() {
        com.zaldeto.arccustomerapp.view.dashboard.community.PostCommentsJobsTest.closeScreens();
    }

    /** J40: with a room, the call opens in Jitsi with the member's name, the subject and quality, and the flags turned off. */
    @Test
    public void joinsRoom() {
        Ui.signIn();
        Intent open = new Intent().putExtra("roomName", "salsa-live-1601").putExtra("subject", "Live Zumba").putExtra("videoQuality", "720");
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, open).setup().get();
        Intent call = Ui.nextScreen(screen);
        assertEquals(JitsiMeetActivity.class.getName(), call.getComponent().getClassName());
        Bundle options = call.getBundleExtra("options");
        assertEquals("salsa-live-1601", options.getString("room"));
        assertEquals("Live Zumba", options.getString("subject"));
        assertEquals("https://meet.jit.si", options.getString("serverURL"));
        assertFalse(options.getBoolean("welcomePageEnabled"));
        assertEquals("Asha Rao", options.getBundle("userInfo").getString("displayName"));
        Bundle flags = options.getBundle("flags");
        assertFalse(flags.getBoolean("invite.enabled", true));
        assertFalse(flags.getBoolean("recording.enabled", true));
        assertEquals("720", String.valueOf(flags.get("resolution")));
        assertTrue(screen.isFinishing());
    }

    /** J40: without a room it says the link is broken and closes on Ok; a room typed by hand joins at 480. */
    @Test
    public void brokenLinkAndTypedRoom() {
        Ui.signIn();
        VideoCallActivity screen = Robolectric.buildActivity(VideoCallActivity.class, new Intent()).setup().get();
        assertEquals("Video meeting/call link is broken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) screen.findViewById(R.id.conferenceName)).setText("stretch-room");
        ((android.view.ViewGroup) screen.findViewById(R.id.conferenceName).getParent()).getChildAt(1).performClick();
        Bundle options = Ui.nextScreen(screen).getBundleExtra("options");
        assertEquals("stretch-room", options.getString("room"));
        assertEquals("480", String.valueOf(options.getBundle("flags").get("resolution")));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertTrue(screen.isFinishing());
    }
}
