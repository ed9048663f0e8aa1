/*
 * Rebuilds a PropertyRecord from a parcel by reading tagged fields until the end offset given by
 * the header. Fields can arrive in any order, and any field that is missing keeps its default.
 * Unknown ids are skipped. The nullable Float and Double fields treat a zero size as null.
 */
package app.events.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class PropertyRecordCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The new array's slots are all null.
        return new PropertyRecord[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Despite its name, start is the end offset of the payload: the loop reads until the
        // parcel position reaches it.
        int start = ParcelWriter.readHeader(parcel);
        Double doubleValue = null;
        Float floatValue = null;
        String stringValue = null;
        Long longObjectValue = null;
        String stringValue2 = null;
        String stringValue3 = null;
        // Primitive fields default to 0 and object fields to null when their id never appears.
        int intValue = 0;
        long longValue = 0;
        while (parcel.dataPosition() < start) {
            // The header is passed to each reader so it can find the field's size.
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    intValue = ParcelWriter.readInt(parcel, header);
                    break;
                case 2:
                    stringValue = ParcelWriter.readString(parcel, header);
                    break;
                case 3:
                    longValue = ParcelWriter.readLong(parcel, header);
                    break;
                case 4:
                    longObjectValue = ParcelWriter.readLongObject(parcel, header);
                    break;
                case 5:
                    int fieldSize = ParcelWriter.readFieldSize(parcel, header);
                    // A size of 0 encodes a null Float; otherwise checkSize requires the stated
                    // size to match 4 bytes before the float is read.
                    if (fieldSize == 0) {
                        floatValue = null;
                        break;
                    } else {
                        ParcelWriter.checkSize(parcel, fieldSize, 4);
                        floatValue = parcel.readFloat();
                        break;
                    }
                case 6:
                    stringValue2 = ParcelWriter.readString(parcel, header);
                    break;
                case 7:
                    stringValue3 = ParcelWriter.readString(parcel, header);
                    break;
                case 8:
                    int fieldSize2 = ParcelWriter.readFieldSize(parcel, header);
                    // The same rule as for field 5, but a non-null value must be 8 bytes for a
                    // double.
                    if (fieldSize2 == 0) {
                        doubleValue = null;
                        break;
                    } else {
                        ParcelWriter.checkSize(parcel, fieldSize2, 8);
                        doubleValue = parcel.readDouble();
                        break;
                    }
                default:
                    // The header lets skipField move past an unknown field, so reading goes on
                    // with the next one.
                    ParcelWriter.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset.
        ParcelWriter.validateEnd(parcel, start);
        // The constructor takes its arguments in field-id order, 1 through 8.
        return new PropertyRecord(intValue, stringValue, longValue, longObjectValue, floatValue, stringValue2, stringValue3, doubleValue);
    }
}
