// Stands in for Chat SDK v5's sdk.chat.firebase.push.FirebasePushModule: chat push notifications
// through FCM. Plain: it takes part in the module list only; no pushes are sent here.
package sdk.chat.firebase.push;

import sdk.chat.core.module.Module;

public class FirebasePushModule implements Module {
    private static final FirebasePushModule SHARED = new FirebasePushModule();

    public static FirebasePushModule shared() {
        return SHARED;
    }

    @Override
    public String getName() {
        return "FirebasePushModule";
    }
}
