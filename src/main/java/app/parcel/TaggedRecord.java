/*
 * Parcelable record of three strings and a nested ExtraInfo, written as fields 2 to 5 with no
 * field 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class TaggedRecord extends SafeParcelBase {
    public static final Parcelable.Creator<TaggedRecord> CREATOR = new TaggedRecordCreator();
    /**
     * These fields are not final, so they can be changed after construction or decoding.
     */
    public String first;
    public String second;
    public String third;
    public ExtraInfo link;

    public TaggedRecord(String first, String second, String third, ExtraInfo link) {
        this.first   = first;
        this.second  = second;
        this.third   = third;
        this.link = link;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.first,   false);
        ParcelWriter.writeString(parcel, 3, this.second,  false);
        ParcelWriter.writeString(parcel, 4, this.third,   false);
        // The flags passed to writeToParcel are forwarded to the nested ExtraInfo write.
        // TaggedRecordCreator reads it back with ExtraInfo.CREATOR.
        ParcelWriter.writeParcelable(parcel, 5, this.link,    n, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
