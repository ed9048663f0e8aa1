// Stands in for Chat SDK v5's sdk.chat.core.api.SimpleAPI: shortcuts over the handlers.
package sdk.chat.core.api;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;

public class SimpleAPI {

    /** Sets the signed-in user's name and avatar and sends them to the chat server at once. */
    public static Completable updateUser(String name, String avatarURL) {
        User user = ChatSDK.currentUser();
        if (user == null) {
            return Completable.error(new IllegalStateException("No user is logged in"));
        }
        user.setName(name);
        user.setAvatarURL(avatarURL);
        return ChatSDK.core().pushUser();
    }
}
