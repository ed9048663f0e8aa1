// Stands in for the Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeet: holds the default conference
// options that launched conferences build on.
package org.jitsi.meet.sdk;

public class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    public static JitsiMeetConferenceOptions getDefaultConferenceOptions() {
        return defaultConferenceOptions;
    }

    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        defaultConferenceOptions = options;
    }
}
