// Stands in for Chat SDK v5's storage manager (ChatSDK.db()): looks users and threads up.
package sdk.chat.core.handlers;

import io.reactivex.Single;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatServer;

public class StorageManager {

    /** The user with this entity id (made at once if the chat server has none yet). */
    public Single<User> fetchUserWithEntityIDAsync(final String entityID) {
        return Single.fromCallable(() -> {
            if (entityID == null || entityID.isEmpty()) {
                throw new IllegalArgumentException("User entity id is empty");
            }
            return ChatServer.get().userNow(entityID);
        });
    }

    public Thread fetchThreadWithID(Long id) {
        return ChatServer.get().thread(id);
    }

    public Thread fetchThreadWithEntityID(String entityID) {
        return ChatServer.get().thread(entityID);
    }
}
