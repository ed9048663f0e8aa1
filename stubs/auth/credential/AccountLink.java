// Stands in for the Firebase Auth safe-parcelable that the bundled auth.credential.OAuthCredentialCreator
// reads back (ten fields; written here in the same field order).
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class AccountLink extends SafeParcelBase {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AccountLink> CREATOR = new OAuthCredentialCreator();

    public final String token;
    public final String secret;
    public final String extra;
    public final String pin;
    public final boolean isDiscoverable;
    public final String appId;
    public final boolean isApproved;
    public final String issuedAt;
    public final int validity;
    public final String expirationDate;

    public AccountLink(String token, String secret, String extra, String pin, boolean isDiscoverable, String appId,
                       boolean isApproved, String issuedAt, int validity, String expirationDate) {
        this.token = token;
        this.secret = secret;
        this.extra = extra;
        this.pin = pin;
        this.isDiscoverable = isDiscoverable;
        this.appId = appId;
        this.isApproved = isApproved;
        this.issuedAt = issuedAt;
        this.validity = validity;
        this.expirationDate = expirationDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, token, false);
        ParcelWriter.writeString(dest, 2, secret, false);
        ParcelWriter.writeString(dest, 3, extra, false);
        ParcelWriter.writeString(dest, 4, pin, false);
        ParcelWriter.writeBoolean(dest, 5, isDiscoverable);
        ParcelWriter.writeString(dest, 6, appId, false);
        ParcelWriter.writeBoolean(dest, 7, isApproved);
        ParcelWriter.writeString(dest, 8, issuedAt, false);
        ParcelWriter.writeInt(dest, 9, validity);
        ParcelWriter.writeString(dest, 10, expirationDate, false);
        ParcelWriter.finishHeader(dest, header);
    }
}
