// Stands in for the Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeetUserInfo: the local user's
// display name, email and avatar for a conference.
package org.jitsi.meet.sdk;

import android.os.Bundle;

public class JitsiMeetUserInfo {
    private final Bundle bundle;

    public JitsiMeetUserInfo(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    Bundle asBundle() {
        return new Bundle(bundle);
    }
}
