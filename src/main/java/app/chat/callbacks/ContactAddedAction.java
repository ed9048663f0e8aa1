/*
 * Rx action that runs when adding a contact completes; it holds the chat list screen but only
 * writes a log line and changes nothing else.
 */
package app.chat.callbacks;

import com.zaldeto.arccustomerapp.view.dashboard.chat.ChatListActivity;

import app.util.Logger;
import io.reactivex.functions.Action;

public class ContactAddedAction implements Action {
    public final ChatListActivity activity;

    public ContactAddedAction(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        Logger.logError("in function Contact added ");
    }
}
