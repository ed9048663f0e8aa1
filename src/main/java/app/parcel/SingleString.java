/*
 * Parcelable wrapper for one string, written as field 1 between beginHeader and finishHeader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class SingleString extends SafeParcelBase {
    public static final Parcelable.Creator<SingleString> CREATOR = new SingleStringCreator();
    public final String value;

    public SingleString(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = ParcelWriter.beginHeader(parcel);
        // SingleStringCreator reads only field 1, so changing this number would leave the value
        // null after decoding.
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
