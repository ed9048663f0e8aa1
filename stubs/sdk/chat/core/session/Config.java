// Stands in for Chat SDK v5's sdk.chat.core.session.Config: the SDK-wide settings set through
// ChatSDK.builder().
package sdk.chat.core.session;

public class Config {
    public int pushNotificationColor;
    public int pushNotificationImageDefaultResourceId;
    public int logoDrawableResourceID;
    public long publicChatRoomLifetimeMinutes;
    public boolean replyFromNotificationEnabled = true;
    public boolean inboundPushHandlingEnabled = true;
    public boolean clientPushEnabled;

    public Config setPushNotificationColor(int color) {
        pushNotificationColor = color;
        return this;
    }

    public Config setPushNotificationImageDefaultResourceId(int resId) {
        pushNotificationImageDefaultResourceId = resId;
        return this;
    }

    public Config setLogoDrawableResourceID(int resId) {
        logoDrawableResourceID = resId;
        return this;
    }

    public Config setPublicChatRoomLifetimeMinutes(long minutes) {
        publicChatRoomLifetimeMinutes = minutes;
        return this;
    }

    public Config setReplyFromNotificationEnabled(boolean enabled) {
        replyFromNotificationEnabled = enabled;
        return this;
    }

    public Config setInboundPushHandlingEnabled(boolean enabled) {
        inboundPushHandlingEnabled = enabled;
        return this;
    }

    public Config setClientPushEnabled(boolean enabled) {
        clientPushEnabled = enabled;
        return this;
    }

    public ChatSDK.Builder build() {
        return new ChatSDK.Builder(this);
    }
}
