// Stands in for Chat SDK v5's contact handler (ChatSDK.contact()): the signed-in user's contacts.
package sdk.chat.core.handlers;

import java.util.List;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.session.ChatServer;
import sdk.chat.core.types.ConnectionType;

public class ContactHandler {

    public Completable addContact(final User user, final ConnectionType type) {
        return Completable.fromAction(() -> {
            User me = ChatSDK.currentUser();
            if (me == null) {
                throw new IllegalStateException("No user is logged in");
            }
            ChatServer.get().addContact(me, user);
        });
    }

    public List<User> contacts() {
        User me = ChatSDK.currentUser();
        return me == null ? new java.util.ArrayList<>() : ChatServer.get().contactsOf(me);
    }
}
