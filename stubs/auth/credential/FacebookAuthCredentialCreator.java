// Stands in for the missing creator of the bundled auth.credential.FacebookAuthCredential: reads
// back field 1 (the access token).
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class FacebookAuthCredentialCreator implements Parcelable.Creator<FacebookAuthCredential> {
    @Override
    public FacebookAuthCredential createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readHeader(parcel);
        String accessToken = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                accessToken = ParcelWriter.readString(parcel, header);
            } else {
                ParcelWriter.skipField(parcel, header);
            }
        }
        ParcelWriter.validateEnd(parcel, end);
        return new FacebookAuthCredential(accessToken);
    }

    @Override
    public FacebookAuthCredential[] newArray(int size) {
        return new FacebookAuthCredential[size];
    }
}
