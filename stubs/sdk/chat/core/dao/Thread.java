// Stands in for Chat SDK's sdk.chat.core.dao.Thread: a conversation between users, with its
// messages, as the in-memory chat server keeps it. Unread counts are for the signed-in user.
package sdk.chat.core.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.chat.core.session.ChatSDK;

public class Thread {
    private final Long id;
    private final String entityID;
    private final int type;
    private final String name;
    private final User creator;
    private final List<User> users;
    private final List<Message> messages = new ArrayList<>();
    private boolean deleted;

    public Thread(Long id, String entityID, int type, String name, User creator, List<User> users) {
        this.id = id;
        this.entityID = entityID;
        this.type = type;
        this.name = name;
        this.creator = creator;
        this.users = new ArrayList<>(users);
    }

    public Long getId() {
        return id;
    }

    public String getEntityID() {
        return entityID;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public User getCreator() {
        return creator;
    }

    public synchronized List<User> getUsers() {
        return new ArrayList<>(users);
    }

    public synchronized boolean containsUser(User user) {
        return user != null && users.contains(user);
    }

    public synchronized boolean isDeleted() {
        return deleted;
    }

    public synchronized void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public synchronized List<Message> getMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public synchronized Message addMessage(User sender, String text) {
        Message message = new Message(this, sender, text);
        messages.add(message);
        return message;
    }

    public synchronized int getUnreadMessagesCount() {
        User me = ChatSDK.currentUser();
        if (me == null) {
            return 0;
        }
        int count = 0;
        for (Message message : messages) {
            if (!message.isReadBy(me)) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markRead() {
        User me = ChatSDK.currentUser();
        if (me != null) {
            for (Message message : messages) {
                message.markReadBy(me);
            }
        }
    }
}
