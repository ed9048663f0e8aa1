// Stands in for Chat SDK's sdk.chat.core.dao.Message: one text message in a thread.
package sdk.chat.core.dao;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Message {
    private final String entityID = UUID.randomUUID().toString();
    private final Thread thread;
    private final User sender;
    private final String text;
    private final Date date = new Date();
    private final Set<String> readBy = new HashSet<>();

    Message(Thread thread, User sender, String text) {
        this.thread = thread;
        this.sender = sender;
        this.text = text;
        readBy.add(sender.getEntityID());
    }

    public String getEntityID() {
        return entityID;
    }

    public Thread getThread() {
        return thread;
    }

    public User getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }

    public synchronized boolean isReadBy(User user) {
        return readBy.contains(user.getEntityID());
    }

    public synchronized void markReadBy(User user) {
        readBy.add(user.getEntityID());
    }
}
