// Stands in for Chat SDK's sdk.chat.core.dao.User: a chat user (entity id, name, avatar, meta
// values) as the in-memory chat server keeps it.
package sdk.chat.core.dao;

import java.util.HashMap;
import java.util.Map;

public class User {
    private final String entityID;
    private final Map<String, String> meta = new HashMap<>();

    public User(String entityID) {
        this.entityID = entityID;
    }

    public String getEntityID() {
        return entityID;
    }

    public synchronized String getName() {
        return meta.get("name");
    }

    public synchronized void setName(String name) {
        meta.put("name", name);
    }

    public synchronized String getAvatarURL() {
        return meta.get("pictureURL");
    }

    public synchronized void setAvatarURL(String url) {
        meta.put("pictureURL", url);
    }

    public synchronized String getEmail() {
        return meta.get("email");
    }

    public synchronized void setEmail(String email) {
        meta.put("email", email);
    }

    public synchronized String getMetaValue(String key) {
        return meta.get(key);
    }

    public synchronized void setMetaValue(String key, String value) {
        meta.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof User && ((User) o).entityID.equals(entityID);
    }

    @Override
    public int hashCode() {
        return entityID.hashCode();
    }
}
