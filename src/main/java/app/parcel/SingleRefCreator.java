/*
 * Rebuilds a SingleRef by reading tagged fields up to readHeader's end offset. It decodes field 1
 * as an EmailAuthCredential and skips every other field number.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.EmailAuthCredential;
import common.parcel.ParcelWriter;

public final class SingleRefCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelWriter.readHeader(parcel);
        EmailAuthCredential emailAuthCredential = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            int n3 = n2 & 0xFFFF;
            // If field 1 is absent the credential stays null. If it appears more than once, the
            // last one wins.
            if (n3 != 1) {
                ParcelWriter.skipField(parcel, n2);
                continue;
            }
            emailAuthCredential = ParcelWriter.readParcelable(parcel, n2, EmailAuthCredential.CREATOR);
        }
        ParcelWriter.ensureAtEnd(parcel, n);
        return new SingleRef(emailAuthCredential);
    }

    @Override
    public final Object[] newArray(int n) {
        return new SingleRef[n];
    }
}
