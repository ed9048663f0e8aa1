/*
 * Rebuilds AccountInfo from a parcel. It reads the block header to learn the end position, then
 * consumes tagged fields until that position is reached. Fields may arrive in any order. Absent
 * ones stay null or false, and the constructor turns a null CountedList into an empty one.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import common.parcel.ParcelWriter;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelWriter.readHeader(parcel);
        String str = null;
        String label = null;
        CountedList countedList = null;
        ArrayList<String> arrayList = null;
        boolean flag = false;
        boolean enabled = false;
        // readHeader returns the end position of this object's block, which bounds the loop.
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header hold the field id. For example, a header whose
            // low half is 6 reads a CountedList through CountedList.CREATOR.
            switch (65535 & readInt) {
                case 2:
                    str = ParcelWriter.readString(parcel, readInt);
                    break;
                case 3:
                    flag = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 4:
                    label = ParcelWriter.readString(parcel, readInt);
                    break;
                case 5:
                    enabled = ParcelWriter.readBoolean(parcel, readInt);
                    break;
                case 6:
                    countedList = ParcelWriter.readParcelable(parcel, readInt, CountedList.CREATOR);
                    break;
                case 7:
                    arrayList = ParcelWriter.createStringList(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so data carrying extra fields
                    // still reads.
                    ParcelWriter.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // validateEnd runs after the loop to check the final position against the block end.
        ParcelWriter.validateEnd(parcel, readHeader);
        return new AccountInfo(str, flag, label, enabled, countedList, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountInfo[size];
    }
}
