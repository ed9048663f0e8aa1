// Stands in for Chat SDK v5's interface adapter (ChatSDK.ui()): which activities show the chat
// list and a chat, the chat list's tabs, and starting those screens.
package sdk.chat.core.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InterfaceAdapter {
    public static final String THREAD_ENTITY_ID = "thread-entity-id";

    private final List<String> tabs = new ArrayList<>(Arrays.asList("Conversations", "Chat Rooms", "Contacts"));
    private Class<? extends Activity> mainActivity;
    private Class<? extends Activity> chatActivity;

    public synchronized void removeTab(int index) {
        if (index >= 0 && index < tabs.size()) {
            tabs.remove(index);
        }
    }

    public synchronized List<String> tabs() {
        return new ArrayList<>(tabs);
    }

    public void setMainActivity(Class<? extends Activity> activity) {
        mainActivity = activity;
    }

    public void setChatActivity(Class<? extends Activity> activity) {
        chatActivity = activity;
    }

    public Class<? extends Activity> getMainActivity() {
        return mainActivity;
    }

    public Class<? extends Activity> getChatActivity() {
        return chatActivity;
    }

    public void startMainActivity(Context context) {
        if (mainActivity == null) {
            throw new IllegalStateException("No chat main activity is set");
        }
        start(context, new Intent(context, mainActivity));
    }

    public void startChatActivityForID(Context context, String threadEntityID) {
        if (chatActivity == null) {
            throw new IllegalStateException("No chat activity is set");
        }
        start(context, new Intent(context, chatActivity).putExtra(THREAD_ENTITY_ID, threadEntityID));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
