package com.zaldeto.arccustomerapp.view.dashboard.chat;

import sdk.chat.ui.activities.ChatActivity;

/**
 * The app's chat screen for the chat SDK (ChatSDK.ui().setChatActivity); it shows the SDK's chat
 * as it is, as YDLChatListActivity does for the chat list.
 */
public class YDLChatActivity extends ChatActivity {
}
