/*
 * Credential pairing a token with a secret, both of which pass checkNotEmpty in the constructor.
 * writeToParcel writes them as fields 1 and 2, copy rebuilds through the same checks, and
 * toWebCredential maps them into a Profile.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Profile;
import common.parcel.ParcelWriter;

public class TwitterAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TwitterAuthCredentialCreator();
    public String idToken;
    public String secret;

    public static Profile toWebCredential(TwitterAuthCredential twitterCredential, String tenantId) {
        ParcelWriter.checkNotNull(twitterCredential);
        // The token goes in the second Profile argument and the secret in the fourth. The provider
        // ID goes third, tenantId goes sixth and the rest are null.
        return new Profile(null,
                twitterCredential.idToken,
                "twitter.com",
                twitterCredential.secret,
                null,
                tenantId,
                null,
                null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.idToken, false);
        ParcelWriter.writeString(dest, 2, this.secret, false);
        ParcelWriter.finishHeader(dest, header);
    }

    @Override
    public String getProviderId() {
        return "twitter.com";
    }

    @Override
    public final AuthCredential copy() {
        return new TwitterAuthCredential(this.idToken, this.secret);
    }

    public TwitterAuthCredential(String token, String secret) {
        ParcelWriter.checkNotEmpty(token);
        this.idToken = token;
        ParcelWriter.checkNotEmpty(secret);
        this.secret = secret;
    }
}
