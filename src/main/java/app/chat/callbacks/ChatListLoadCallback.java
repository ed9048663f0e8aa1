package app.chat.callbacks;

import com.zaldeto.arccustomerapp.view.dashboard.chat.ChatListActivity;

import app.util.AppLogger;
import w.r.a.d.p.OnCompleteListener;
import w.r.a.d.p.Task;
import auth.credential.e;

/**
 * Runs when the sign-in task finishes; only a successful task goes on to log in and open the
 * trainer chat, and a failure is just logged.
 */
public class ChatListLoadCallback implements OnCompleteListener<e> {

    public final ChatListActivity activity;

    public ChatListLoadCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<e> task) {
        if (task.isSuccessful()) {
            ChatListActivity.loginAndOpenTrainerChat(activity);
        } else {
            AppLogger.logError("in function sign up . error");
        }
    }
}
