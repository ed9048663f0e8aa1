/*
 * Parcelable wrapper around one EmailAuthCredential, written as a nested parcelable in field 1
 * with the caller's flags passed through.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.EmailAuthCredential;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class SingleRef extends SafeParcelBase {
    public static final Parcelable.Creator<SingleRef> CREATOR = new SingleRefCreator();
    public final EmailAuthCredential location;

    public SingleRef(EmailAuthCredential location) {
        this.location = location;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // SingleRefCreator reads field 1 back with EmailAuthCredential.CREATOR, so this number
        // must stay 1.
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.location, n, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
