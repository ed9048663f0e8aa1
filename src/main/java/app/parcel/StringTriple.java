/*
 * Parcelable holder for three strings, written in order as fields 1, 2 and 3 between beginHeader
 * and finishHeader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class StringTriple extends SafeParcelBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new StringTripleCreator();
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // StringTripleCreator maps numbers 1, 2 and 3 straight back to first, second and third, so
        // the numbers here fix the decoding. The value from beginHeader must reach finishHeader
        // after the last write.
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
