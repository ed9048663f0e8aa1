// Stands in for Chat SDK's sdk.chat.core.interfaces.ThreadType: the kinds of chat thread.
package sdk.chat.core.interfaces;

public final class ThreadType {
    public static final int Private1to1 = 0x1;
    public static final int PrivateGroup = 0x2;
    public static final int Private = Private1to1 | PrivateGroup;

    private ThreadType() {
    }
}
