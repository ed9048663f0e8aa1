// Stands in for Google Play services' com.google.android.gms.auth.api.credentials.CredentialsOptions:
// the options of a Credentials API client (calling package, log session id).
package com.google.android.gms.auth.api.credentials;

public class CredentialsOptions {
    public final String callingPackage;
    public final String logSessionId;

    public CredentialsOptions(Builder builder) {
        this.callingPackage = builder.callingPackage;
        this.logSessionId = builder.logSessionId;
    }

    public static class Builder {
        protected String callingPackage;
        protected String logSessionId;

        public Builder setLogSessionId(String id) {
            logSessionId = id;
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions(this);
        }
    }
}
