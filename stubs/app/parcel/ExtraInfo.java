// Stands in for a Firebase-Auth/Play-services safe-parcelable that the bundled code in app/parcel/
// carries and reads back as ExtraInfo.CREATOR. Its fields are unknown (nothing in the tree reads one), so
// this minimum has none: it writes and reads back an empty object.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class ExtraInfo extends SafeParcelBase {
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new Parcelable.Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel parcel) {
            int end = ParcelWriter.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelWriter.skipField(parcel, parcel.readInt());
            }
            ParcelWriter.validateEnd(parcel, end);
            return new ExtraInfo();
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.finishHeader(dest, header);
    }
}
