package com.zaldeto.arccustomerapp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.DemoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatActivity;
import com.zaldeto.arccustomerapp.view.dashboard.chat.YDLChatListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.Constants;
import sdk.chat.core.session.ChatSDK;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {

    /** J22: the process start sets the API key and server address, subscribes the push topic (once Firebase gives a token), fills the quick actions and sets up chat. */
    @Test
    public void processStartConfiguresApp() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.YDL_API_KEY), Constants.appApiKey);
        assertEquals(System.getProperty("dancity.baseUrl") + Constants.apiPath, AppApplication.chatPrefix);
        // The topic subscription completes once Firebase has issued the instance's token.
        FirebaseInstanceId.getInstance().receiveToken("tok-3");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("General"));
        assertFalse(Constants.primaryQuickActions.isEmpty());
        assertFalse(Constants.extraQuickActions.isEmpty());
        assertEquals(YDLChatListActivity.class, ChatSDK.ui().getMainActivity());
        assertEquals(YDLChatActivity.class, ChatSDK.ui().getChatActivity());
    }

    /** J22: the app reports going to the background shortly after its last screen pauses, and back to the foreground on resume. */
    @Test
    public void foregroundAndBackground() {
        List<String> states = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getAction());
            }
        }, new IntentFilter() {{ addAction("com.xxx.appstate.FOREGROUND"); addAction("com.xxx.appstate.BACKGROUND"); }});
        ActivityController<DemoActivity> screen = Robolectric.buildActivity(DemoActivity.class).setup();
        Ui.waitFor(() -> AppApplication.appState == 1);
        screen.pause();
        Ui.waitFor(() -> AppApplication.appState == 0);
        screen.resume();
        Ui.waitFor(() -> AppApplication.appState == 1);
        assertEquals("com.xxx.appstate.BACKGROUND", states.get(states.size() - 2));
        assertEquals("com.xxx.appstate.FOREGROUND", states.get(states.size() - 1));
    }
}
