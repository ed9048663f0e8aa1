// Stands in for Google Play services' safe-parcel writer/reader and argument checks, which the
// bundled Play-services and Firebase-Auth code in common/, auth/ and app/parcel/ reaches as one
// class. The layout written here: an object is an int header (0xFFFF0000 | 0x4F45) and an int
// payload size; each field is an int header (0xFFFF0000 | field id), an int size, then the value;
// readers dispatch on the header's low 16 bits, as the creators in the tree do.
package common.parcel;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParcelWriter {
    private static final int OBJECT_ID = 0x4F45;
    private static final int LONG_FORM = 0xFFFF0000;

    private ParcelWriter() {
    }

    // ---- checks

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static String checkNotEmpty(String value, Object message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    // ---- writing

    private static int begin(Parcel p, int id) {
        // Every field here gets a long-form header followed by a separate size int, even
        // fixed-size ints, booleans and longs. Play services' writer instead packs small sizes
        // into the header's upper 16 bits. size() below reads either form.
        p.writeInt(LONG_FORM | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void finish(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static int beginHeader(Parcel p) {
        return begin(p, OBJECT_ID);
    }

    public static int beginObjectHeader(Parcel p) {
        return begin(p, OBJECT_ID);
    }

    public static int beginObject(Parcel p) {
        return begin(p, OBJECT_ID);
    }

    public static void finishHeader(Parcel p, int start) {
        finish(p, start);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        finish(p, start);
    }

    public static void endObject(Parcel p, int start) {
        finish(p, start);
    }

    private static void writeNullField(Parcel p, int id, boolean writeNull) {
        if (writeNull) {
            // A null placeholder is likewise long form with size zero, where the library writes a
            // short header of size zero.
            p.writeInt(LONG_FORM | id);
            p.writeInt(0);
        }
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        int s = begin(p, id);
        p.writeInt(value ? 1 : 0);
        finish(p, s);
    }

    public static void writeInt(Parcel p, int id, int value) {
        int s = begin(p, id);
        p.writeInt(value);
        finish(p, s);
    }

    public static void writeLong(Parcel p, int id, long value) {
        int s = begin(p, id);
        p.writeLong(value);
        finish(p, s);
    }

    public static void writeLongObject(Parcel p, int id, Long value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        writeLong(p, id, value);
    }

    public static void writeFloatObject(Parcel p, int id, Float value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeFloat(value);
        finish(p, s);
    }

    public static void writeDoubleObject(Parcel p, int id, Double value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeDouble(value);
        finish(p, s);
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeString(value);
        finish(p, s);
    }

    public static void writeStringArray(Parcel p, int id, String[] value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeStringArray(value);
        finish(p, s);
    }

    public static void writeStringList(Parcel p, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeStringList(value);
        finish(p, s);
    }

    public static void writeIBinder(Parcel p, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeStrongBinder(value);
        finish(p, s);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        value.writeToParcel(p, flags);
        finish(p, s);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            writeNullField(p, id, writeNull);
            return;
        }
        int s = begin(p, id);
        p.writeInt(value.size());
        for (T item : value) {
            writeItem(p, item);
        }
        finish(p, s);
    }

    private static void writeItem(Parcel p, Parcelable item) {
        if (item == null) {
            p.writeInt(0);
            return;
        }
        p.writeInt(1);
        p.writeInt(0);
        int s = p.dataPosition();
        item.writeToParcel(p, 0);
        finish(p, s);
    }

    /** Puts the object into the intent as a marshalled byte array under key. */
    public static void writeToIntent(Parcelable value, Intent intent, String key) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        byte[] bytes = p.marshall();
        p.recycle();
        intent.putExtra(key, bytes);
    }

    // ---- reading

    private static int size(Parcel p, int header) {
        if ((header & LONG_FORM) != LONG_FORM) {
            return (header >> 16) & 0xFFFF;
        }
        return p.readInt();
    }

    private static int objectEnd(Parcel p) {
        int header = p.readInt();
        int size = size(p, header);
        int start = p.dataPosition();
        if ((header & 0xFFFF) != OBJECT_ID) {
            // Malformed input raises BadParcelableException here, where Play services' reader
            // throws its own parse exception.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readHeader(Parcel p) {
        return objectEnd(p);
    }

    public static int readObjectHeader(Parcel p) {
        return objectEnd(p);
    }

    public static int validateHeader(Parcel p) {
        return objectEnd(p);
    }

    public static int validateObjectHeader(Parcel p) {
        return objectEnd(p);
    }

    private static void atEnd(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void validateEnd(Parcel p, int end) {
        atEnd(p, end);
    }

    public static void checkEnd(Parcel p, int end) {
        atEnd(p, end);
    }

    public static void ensureAtEnd(Parcel p, int end) {
        atEnd(p, end);
    }

    public static void skipField(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static void skipUnknownField(Parcel p, int header) {
        skipField(p, header);
    }

    /** The size of the field whose header was just read (the value follows). */
    public static int readFieldSize(Parcel p, int header) {
        return size(p, header);
    }

    /** Throws unless a field has the size its type needs. */
    public static void checkSize(Parcel p, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static Long readLongObject(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        checkSize(p, size, 8);
        return p.readLong();
    }

    public static boolean readBoolean(Parcel p, int header) {
        // Unlike Play services' reader, which requires size 4 for booleans and ints and 8 for
        // longs and throws otherwise, this stub reads the value whatever the size says; readInt
        // and readLong below do the same.
        size(p, header);
        return p.readInt() != 0;
    }

    public static int readInt(Parcel p, int header) {
        size(p, header);
        return p.readInt();
    }

    public static long readLong(Parcel p, int header) {
        size(p, header);
        return p.readLong();
    }

    public static String readString(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        String value = p.readString();
        p.setDataPosition(pos + size);
        return value;
    }

    public static String[] readStringArray(Parcel p, int header) {
        return createStringArray(p, header);
    }

    public static String[] createStringArray(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        String[] value = p.createStringArray();
        p.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        ArrayList<String> value = p.createStringArrayList();
        p.setDataPosition(pos + size);
        return value;
    }

    public static Bundle createBundle(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        Bundle value = p.readBundle(ParcelWriter.class.getClassLoader());
        p.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readIBinder(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        IBinder value = p.readStrongBinder();
        p.setDataPosition(pos + size);
        return value;
    }

    public static <T> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(pos + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        return createTypedList(p, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        if (size == 0) {
            return null;
        }
        int pos = p.dataPosition();
        int n = p.readInt();
        ArrayList<T> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            list.add(readItem(p, creator));
        }
        p.setDataPosition(pos + size);
        return list;
    }

    public static <T> T[] createTypedArray(Parcel p, int header, Parcelable.Creator<T> creator) {
        ArrayList<T> list = createTypedList(p, header, creator);
        if (list == null) {
            return null;
        }
        return list.toArray(creator.newArray(list.size()));
    }

    private static <T> T readItem(Parcel p, Parcelable.Creator<T> creator) {
        if (p.readInt() == 0) {
            return null;
        }
        int size = p.readInt();
        int pos = p.dataPosition();
        T value = creator.createFromParcel(p);
        p.setDataPosition(pos + size);
        return value;
    }
}
