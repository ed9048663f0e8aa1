// Stands in for the Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeetConferenceOptions: what a
// conference is (server, room, subject, feature flags, user). Unset values come from the default
// options.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

public class JitsiMeetConferenceOptions {
    final URL serverURL;
    final String room;
    final String subject;
    final Boolean welcomePageEnabled;
    final JitsiMeetUserInfo userInfo;
    final Bundle featureFlags;

    JitsiMeetConferenceOptions(Builder b) {
        serverURL = b.serverURL;
        room = b.room;
        subject = b.subject;
        welcomePageEnabled = b.welcomePageEnabled;
        userInfo = b.userInfo;
        featureFlags = new Bundle(b.featureFlags);
    }

    public String getRoom() {
        return room;
    }

    public URL getServerURL() {
        return serverURL;
    }

    /** These options as a Bundle, with unset values taken from the given defaults. */
    Bundle asBundle(JitsiMeetConferenceOptions defaults) {
        Bundle bundle = new Bundle();
        Bundle flags = new Bundle();
        if (defaults != null) {
            flags.putAll(defaults.featureFlags);
        }
        flags.putAll(featureFlags);
        URL server = serverURL != null ? serverURL : defaults != null ? defaults.serverURL : null;
        JitsiMeetUserInfo user = userInfo != null ? userInfo : defaults != null ? defaults.userInfo : null;
        Boolean welcome = welcomePageEnabled != null ? welcomePageEnabled : defaults != null ? defaults.welcomePageEnabled : null;
        if (server != null) bundle.putString("serverURL", server.toString());
        if (room != null) bundle.putString("room", room);
        if (subject != null) bundle.putString("subject", subject);
        if (welcome != null) bundle.putBoolean("welcomePageEnabled", welcome);
        if (user != null) bundle.putBundle("userInfo", user.asBundle());
        bundle.putBundle("flags", flags);
        return bundle;
    }

    public static class Builder {
        URL serverURL;
        String room;
        String subject;
        Boolean welcomePageEnabled;
        JitsiMeetUserInfo userInfo;
        final Bundle featureFlags = new Bundle();

        public Builder setServerURL(URL url) {
            serverURL = url;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            welcomePageEnabled = enabled;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.putBoolean(flag, value);
            return this;
        }

        public Builder setFeatureFlag(String flag, String value) {
            featureFlags.putString(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
