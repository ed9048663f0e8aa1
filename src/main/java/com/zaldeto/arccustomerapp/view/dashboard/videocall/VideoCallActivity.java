/*
 * Starts a Jitsi Meet video conference on the public meet.jit.si server for a room named in the
 * launching intent. onCreate sets the default conference options (server, no welcome page, and the
 * user's display name and avatar from preferences), then either launches the room through
 * launchMeeting or shows an alert that closes the screen. launchMeeting adds room-level settings,
 * opens the Jitsi activity and finishes this one. onButtonClick offers the same launch from a
 * typed room name.
 */
package com.zaldeto.arccustomerapp.view.dashboard.videocall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.hnw.dancity.R;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Preferences;

public class VideoCallActivity extends AppCompatActivity {

    /**
     * These options only carry the room, subject and feature flags, so they depend on the defaults
     * set in onCreate. Invite, meeting password, recording and call integration are switched off,
     * and videoQuality is passed as the resolution flag.
     */
    public final void launchMeeting(String roomName, String subject, String videoQuality) {
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setRoom(roomName)
                .setFeatureFlag("invite.enabled", false)
                .setFeatureFlag("meeting-password.enabled", false)
                .setFeatureFlag("recording.enabled", false)
                .setFeatureFlag("call-integration.enabled", false)
                .setFeatureFlag("resolution", videoQuality)
                .setSubject(subject)
                .build();

        JitsiMeetActivity.launch(VideoCallActivity.this, options);
        // Finishing removes this screen, so leaving the call does not return to it.
        finish();
    }

    /**
     * An empty room name does nothing; otherwise the same defaults as the intent path are used, a
     * one-space subject and resolution "480".
     */
    public void onButtonClick(View v) {
        EditText editText = findViewById(R.id.conferenceName);
        String roomName = editText.getText().toString();

        if (roomName.length() > 0) {
            String subject = " ";
            String videoQuality = "480";
            launchMeeting(roomName, subject, videoQuality);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen capture of this window when the app-wide
        // setting is on.
        if(AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_video_call);

        URL serverURL;
        try {
            // The address is a fixed literal, so the checked exception is only rethrown as an
            // unchecked one.
            serverURL = new URL("https://meet.jit.si");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        Bundle userBundle = new Bundle();
        // Both values fall back to empty strings when no name or avatar is stored.
        userBundle.putString("displayName", Preferences.getInstance().getString(Preferences.userName,""));
        userBundle.putString("avatarURL", Preferences.getInstance().getString(Preferences.userDpUrl, ""));

        JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo(userBundle);

        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setUserInfo(userInfo)
                .build();
        // Must run before launchMeeting so the launched conference picks up the server and user
        // details.
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);

        Intent intent = getIntent();
        String roomName  = intent.getStringExtra("roomName");
        String subject = intent.getStringExtra("subject");
        String videoQuality = intent.getStringExtra("videoQuality");

        // Missing extras take defaults; for example, an intent with only roomName launches with
        // subject " " and resolution "480".
        if(videoQuality == null){
            videoQuality = "480";
        }

        if(roomName != null && roomName.length() > 0) {
            if(subject == null){
                subject = " ";
            }
            launchMeeting(roomName, subject, videoQuality);
        } else {
            // A missing or empty room name shows an alert whose button finishes the activity.
            AppUtils.showConfirmDialogOptional(VideoCallActivity.this, "Video meeting/call link is broken", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, true);
        }
    }
}
