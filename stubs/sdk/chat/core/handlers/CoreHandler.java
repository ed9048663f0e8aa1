// Stands in for Chat SDK v5's core handler (ChatSDK.core()): the signed-in user and user lookups.
package sdk.chat.core.handlers;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatServer;

public class CoreHandler {
    private User currentUser;

    public synchronized User currentUser() {
        return currentUser;
    }

    synchronized void setCurrentUser(User user) {
        currentUser = user;
    }

    /** The user with this entity id, made at once (empty) if the chat server has none yet. */
    public User getUserNowForEntityID(String entityID) {
        return ChatServer.get().userNow(entityID);
    }

    /** Sends the signed-in user's details to the chat server. */
    public Completable pushUser() {
        return Completable.defer(() -> {
            User user = currentUser();
            if (user == null) {
                return Completable.error(new IllegalStateException("No user is logged in"));
            }
            ChatServer.get().userNow(user.getEntityID());
            return Completable.complete();
        });
    }
}
