/*
 * Credential holding one non-empty access token under a fixed provider ID. writeToParcel writes
 * the token as field 1, copy rebuilds through the checking constructor, and toWebCredential turns
 * the credential into a Profile.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Profile;
import common.parcel.ParcelWriter;

public class FacebookAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
    public final String accessToken;

    /**
     * The token goes in the second Profile argument, the provider ID in the third and tenantId in
     * the sixth; every other argument is null.
     */
    public static Profile toWebCredential(FacebookAuthCredential credential, String tenantId) {
        ParcelWriter.checkNotNull(credential);
        return new Profile(null,
                credential.accessToken,
                "facebook.com",
                null,
                null,
                tenantId,
                null,
                null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.accessToken, false);
        ParcelWriter.finishHeader(dest, header);
    }

    @Override
    public String getProviderId() {
        return "facebook.com";
    }

    @Override
    public final AuthCredential copy() {
        return new FacebookAuthCredential(this.accessToken);
    }

    public FacebookAuthCredential(String accessToken) {
        ParcelWriter.checkNotEmpty(accessToken);
        this.accessToken = accessToken;
    }
}
