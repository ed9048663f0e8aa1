// Stands in for a Firebase-Auth/Play-services safe-parcelable that the bundled code in app/parcel/
// carries and reads back as LinkInfo.CREATOR. Its fields are unknown (nothing in the tree reads one), so
// this minimum has none: it writes and reads back an empty object.
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class LinkInfo extends SafeParcelBase {
    public static final Parcelable.Creator<LinkInfo> CREATOR = new Parcelable.Creator<LinkInfo>() {
        @Override
        public LinkInfo createFromParcel(Parcel parcel) {
            int end = ParcelWriter.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelWriter.skipField(parcel, parcel.readInt());
            }
            ParcelWriter.validateEnd(parcel, end);
            return new LinkInfo();
        }

        @Override
        public LinkInfo[] newArray(int size) {
            return new LinkInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.finishHeader(dest, header);
    }
}
