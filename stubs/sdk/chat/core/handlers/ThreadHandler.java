// Stands in for Chat SDK v5's thread handler (ChatSDK.thread()): the signed-in user's threads,
// making threads, and sending/reading text messages, on the in-memory chat server.
package sdk.chat.core.handlers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Single;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.session.ChatServer;

public class ThreadHandler {

    /** The signed-in user's threads of the given type (deleted ones only when asked for). */
    public List<Thread> getThreads(int type, boolean allowDeleted) {
        List<Thread> list = new ArrayList<>();
        User me = ChatSDK.currentUser();
        if (me == null) {
            return list;
        }
        for (Thread thread : ChatServer.get().threadsOf(me)) {
            if ((thread.getType() & type) != 0 && (allowDeleted || !thread.isDeleted())) {
                list.add(thread);
            }
        }
        return list;
    }

    /** A thread between the given users (the signed-in user among them); an existing 1-to-1
     * thread of the same two users is given back instead of a new one. */
    public Single<Thread> createThread(final String name, final User... users) {
        return Single.fromCallable(() -> {
            User me = ChatSDK.currentUser();
            if (me == null) {
                throw new IllegalStateException("No user is logged in");
            }
            Set<User> members = new LinkedHashSet<>(Arrays.asList(users));
            members.remove(null);
            members.add(me);
            if (members.size() < 2) {
                throw new IllegalArgumentException("A thread needs at least two users");
            }
            int type = members.size() == 2 ? ThreadType.Private1to1 : ThreadType.PrivateGroup;
            if (type == ThreadType.Private1to1) {
                for (Thread thread : ChatServer.get().threadsOf(me)) {
                    if (thread.getType() == type && !thread.isDeleted() && thread.getUsers().size() == 2
                            && new LinkedHashSet<>(thread.getUsers()).equals(members)) {
                        return thread;
                    }
                }
            }
            return ChatServer.get().createThread(type, name, me, new ArrayList<>(members));
        });
    }

    /** Sends a text message from the signed-in user into the thread. */
    public Completable sendMessageWithText(final String text, final Thread thread) {
        return Completable.fromAction(() -> {
            User me = ChatSDK.currentUser();
            if (me == null) {
                throw new IllegalStateException("No user is logged in");
            }
            Thread stored = thread == null ? null : ChatServer.get().thread(thread.getEntityID());
            if (stored == null || !stored.containsUser(me)) {
                throw new IllegalArgumentException("Not a member of this thread");
            }
            if (text == null || text.trim().isEmpty()) {
                throw new IllegalArgumentException("Message is empty");
            }
            stored.addMessage(me, text);
        });
    }
}
