// Stands in for Firebase Auth's sign-in-with-IdP request (the bundled auth/credential classes turn
// their credentials into it under this name): which provider, which tokens, which tenant.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class Profile extends SafeParcelBase {
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel parcel) {
            int end = ParcelWriter.readHeader(parcel);
            String[] v = new String[8];
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int id = header & 0xFFFF;
                if (id >= 1 && id <= 8) {
                    v[id - 1] = ParcelWriter.readString(parcel, header);
                } else {
                    ParcelWriter.skipField(parcel, header);
                }
            }
            ParcelWriter.validateEnd(parcel, end);
            return new Profile(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String tokenSecret;
    public final String authCode;
    public final String tenantId;
    public final String nonce;
    public final String pendingToken;

    public Profile(String idToken, String accessToken, String providerId, String tokenSecret, String authCode,
                   String tenantId, String nonce, String pendingToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.tokenSecret = tokenSecret;
        this.authCode = authCode;
        this.tenantId = tenantId;
        this.nonce = nonce;
        this.pendingToken = pendingToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, idToken, false);
        ParcelWriter.writeString(dest, 2, accessToken, false);
        ParcelWriter.writeString(dest, 3, providerId, false);
        ParcelWriter.writeString(dest, 4, tokenSecret, false);
        ParcelWriter.writeString(dest, 5, authCode, false);
        ParcelWriter.writeString(dest, 6, tenantId, false);
        ParcelWriter.writeString(dest, 7, nonce, false);
        ParcelWriter.writeString(dest, 8, pendingToken, false);
        ParcelWriter.finishHeader(dest, header);
    }
}
