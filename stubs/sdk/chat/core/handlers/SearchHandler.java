// Stands in for Chat SDK v5's search handler (ChatSDK.search()): finds chat users whose indexed
// values (name, email, other meta values) match.
package sdk.chat.core.handlers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.session.ChatServer;

public class SearchHandler {

    public Observable<User> usersForIndexes(final String value, final int limit, final String... indexes) {
        return Observable.defer(() -> {
            List<User> found = new ArrayList<>();
            User me = ChatSDK.currentUser();
            String wanted = value == null ? "" : value.trim().toLowerCase();
            if (!wanted.isEmpty()) {
                for (User user : ChatServer.get().users()) {
                    if (found.size() >= limit || user.equals(me)) {
                        continue;
                    }
                    for (String index : indexes) {
                        String v = user.getMetaValue(index);
                        if (v != null && v.toLowerCase().contains(wanted)) {
                            found.add(user);
                            break;
                        }
                    }
                }
            }
            return Observable.fromIterable(found);
        });
    }
}
