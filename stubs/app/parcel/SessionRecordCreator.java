// Stands in for the missing creator of the bundled app.parcel.SessionRecord: reads back fields 2-14
// in the order SessionRecord writes them.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import auth.credential.WebSignInCredential;
import common.parcel.ParcelWriter;

public final class SessionRecordCreator implements Parcelable.Creator<SessionRecord> {
    @Override
    public SessionRecord createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readHeader(parcel);
        String title = null, description = null, imageUrl = null, linkUrl = null, token = null, subtitle = null;
        boolean enabled = false, active = false;
        ItemList attributes = null;
        long startTime = 0, endTime = 0;
        WebSignInCredential target = null;
        List<ExtraInfo> items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 2: title = ParcelWriter.readString(parcel, header); break;
                case 3: description = ParcelWriter.readString(parcel, header); break;
                case 4: enabled = ParcelWriter.readBoolean(parcel, header); break;
                case 5: imageUrl = ParcelWriter.readString(parcel, header); break;
                case 6: linkUrl = ParcelWriter.readString(parcel, header); break;
                case 7: attributes = ParcelWriter.readParcelable(parcel, header, ItemList.CREATOR); break;
                case 8: token = ParcelWriter.readString(parcel, header); break;
                case 9: subtitle = ParcelWriter.readString(parcel, header); break;
                case 10: startTime = ParcelWriter.readLong(parcel, header); break;
                case 11: endTime = ParcelWriter.readLong(parcel, header); break;
                case 12: active = ParcelWriter.readBoolean(parcel, header); break;
                case 13: target = ParcelWriter.readParcelable(parcel, header, WebSignInCredential.CREATOR); break;
                case 14: items = ParcelWriter.createTypedList(parcel, header, ExtraInfo.CREATOR); break;
                default: ParcelWriter.skipUnknownField(parcel, header);
            }
        }
        ParcelWriter.validateEnd(parcel, end);
        return new SessionRecord(title, description, enabled, imageUrl, linkUrl, attributes, token, subtitle,
                startTime, endTime, active, target, items);
    }

    @Override
    public SessionRecord[] newArray(int size) {
        return new SessionRecord[size];
    }
}
