// Stands in for Chat SDK v5's sdk.chat.ui.activities.ChatActivity, the screen of one chat thread
// (ChatSDK.ui().startChatActivityForID opens it with the thread's entity id). Built in code: the
// thread's messages as "sender: text" rows, a text field and a Send button that sends through
// ChatSDK.thread() and lists the thread again; opening the thread marks it read.
package sdk.chat.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.handlers.InterfaceAdapter;
import sdk.chat.core.session.ChatSDK;
import sdk.guru.common.RX;

public class ChatActivity extends BaseActivity {
    public Thread thread;
    public ListView messageList;
    public EditText messageInput;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String entityId = getIntent().getStringExtra(InterfaceAdapter.THREAD_ENTITY_ID);
        thread = entityId == null ? null : ChatSDK.db().fetchThreadWithEntityID(entityId);
        if (thread == null) {
            Toast.makeText(this, "Thread not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        messageList = new ListView(this);
        LinearLayout inputRow = new LinearLayout(this);
        messageInput = new EditText(this);
        sendButton = new Button(this);
        sendButton.setText("Send");
        inputRow.addView(messageInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(sendButton);
        column.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(column);
        sendButton.setOnClickListener(v -> sendMessage(messageInput.getText().toString()));
        reloadMessages();
    }

    public void sendMessage(String text) {
        ChatSDK.thread().sendMessageWithText(text, thread)
                .observeOn(RX.main())
                .subscribe(() -> {
                    messageInput.setText("");
                    reloadMessages();
                }, this::onError);
    }

    /** Lists the thread's messages again and marks them read. */
    public void reloadMessages() {
        List<String> rows = new ArrayList<>();
        for (Message message : thread.getMessages()) {
            String sender = message.getSender().getName() != null ? message.getSender().getName() : message.getSender().getEntityID();
            rows.add(sender + ": " + message.getText());
        }
        thread.markRead();
        messageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
