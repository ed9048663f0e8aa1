// Stands in for Chat SDK v5's authentication handler (ChatSDK.auth()): logs in through
// FirebaseAuth's email/password accounts (unknown users and wrong passwords are refused) and
// makes the account's chat user the current user.
package sdk.chat.core.handlers;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.session.ChatServer;
import sdk.chat.core.types.AccountDetails;

public class AuthenticationHandler {

    public Completable authenticate(final AccountDetails details) {
        return Completable.defer(() -> {
            Task<AuthResult> task = FirebaseAuth.getInstance().signInWithEmailAndPassword(details.username, details.password);
            if (!task.isSuccessful()) {
                return Completable.error(task.getException());
            }
            User user = ChatServer.get().userNow(task.getResult().getUid());
            if (user.getEmail() == null) {
                user.setEmail(details.username);
            }
            ChatSDK.core().setCurrentUser(user);
            return Completable.complete();
        });
    }

    public boolean isAuthenticated() {
        return ChatSDK.core().currentUser() != null;
    }

    public Completable logout() {
        return Completable.fromAction(() -> {
            FirebaseAuth.getInstance().signOut();
            ChatSDK.core().setCurrentUser(null);
        });
    }
}
