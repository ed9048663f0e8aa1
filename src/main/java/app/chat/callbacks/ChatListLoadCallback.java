/*
 * Completion listener for a Firebase sign-in task: when the task succeeds it tells the chat list
 * screen to log in and open the trainer chat, and when it fails it only writes an error log line.
 */
package app.chat.callbacks;

import com.zaldeto.arccustomerapp.view.dashboard.chat.ChatListActivity;

import app.util.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class ChatListLoadCallback implements OnCompleteListener<AuthResult> {

    public final ChatListActivity activity;

    public ChatListLoadCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        // On failure nothing is called on the activity, so the screen stays as it was.
        if (task.isSuccessful()) {
            activity.loginAndOpenTrainerChat();
        } else {
            Logger.logError("in function sign up . error");
        }
    }
}
