package app.chat.callbacks;

import com.zaldeto.arccustomerapp.view.dashboard.chat.ChatListActivity;

import app.util.AppLogger;
import y.b.b0.Action;

/**
 * Completion action run after a contact is added; it only logs, at error level, and changes no
 * state.
 */
public class ContactAddedAction implements Action {
    public final ChatListActivity activity;

    public ContactAddedAction(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        AppLogger.logError("in function Contact added ");
    }
}
