/*
 * Parcelable pair of two strings whose CREATOR is PairRecordCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class PairRecord2 extends SafeParcelBase {
    public static final Parcelable.Creator<PairRecord2> CREATOR = new PairRecordCreator();
    public final String first;
    public final String second;

    public PairRecord2(String first, String second) {
        this.first  = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // first and second are written as fields 1 and 2. The creators read those numbers back
        // into the same constructor positions, so renumbering here breaks them.
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.first,  false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
