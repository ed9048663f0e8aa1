// Stand-in for the chat backend Chat SDK v5 talks to (its Firebase realtime database): an
// in-memory store of users, threads with their messages, and contacts, shared by the process.
package sdk.chat.core.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;

/**
 * Everything here is kept only in this process's memory and is lost when the process ends, unlike
 * the Firebase realtime database, which keeps its data on the server and shares it between
 * devices.
 */
public final class ChatServer {
    private static final ChatServer INSTANCE = new ChatServer();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Thread> threads = new LinkedHashMap<>();
    private final Map<String, Set<String>> contacts = new HashMap<>();
    private long nextThreadId = 1;

    private ChatServer() {
    }

    public static ChatServer get() {
        return INSTANCE;
    }

    public synchronized User user(String entityID) {
        return users.get(entityID);
    }

    /** The stored user with this id, created empty when the server has none yet. */
    public synchronized User userNow(String entityID) {
        User user = users.get(entityID);
        if (user == null) {
            user = new User(entityID);
            users.put(entityID, user);
        }
        return user;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized Thread createThread(int type, String name, User creator, List<User> members) {
        Thread thread = new Thread(nextThreadId++, UUID.randomUUID().toString().replace("-", ""), type, name, creator, members);
        threads.put(thread.getEntityID(), thread);
        return thread;
    }

    public synchronized Thread thread(String entityID) {
        return threads.get(entityID);
    }

    public synchronized Thread thread(Long id) {
        for (Thread thread : threads.values()) {
            if (thread.getId().equals(id)) {
                return thread;
            }
        }
        return null;
    }

    public synchronized List<Thread> threadsOf(User user) {
        List<Thread> list = new ArrayList<>();
        for (Thread thread : threads.values()) {
            if (thread.containsUser(user)) {
                list.add(thread);
            }
        }
        return list;
    }

    public synchronized void addContact(User owner, User contact) {
        Set<String> set = contacts.get(owner.getEntityID());
        if (set == null) {
            set = new LinkedHashSet<>();
            contacts.put(owner.getEntityID(), set);
        }
        set.add(contact.getEntityID());
    }

    public synchronized List<User> contactsOf(User owner) {
        List<User> list = new ArrayList<>();
        Set<String> set = contacts.get(owner.getEntityID());
        if (set != null) {
            for (String id : set) {
                list.add(users.get(id));
            }
        }
        return list;
    }
}
