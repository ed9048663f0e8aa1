/*
 * Parcelable record of an account's name, label, two boolean flags, a CountedList of settings and
 * a string list of tags, written in safe-parcel form under field ids 2 to 7. AccountInfoCreator
 * reads the same ids back and calls this constructor, so the ids in both classes must change
 * together.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class AccountInfo extends SafeParcelBase {
    public boolean flag;

    public boolean enabled;

    public CountedList settings;

    public List<String> tags;

    public String label;

    public String name;

    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();

    public AccountInfo(String name, boolean flag, String label, boolean enabled, CountedList countedList, List<String> list) {
        this.name = name;
        this.flag = flag;
        this.label = label;
        this.enabled = enabled;
        // settings is never null. A null argument becomes new CountedList(null); otherwise a new
        // CountedList is built from the argument's labels, so this record does not hold the
        // caller's instance.
        this.settings = countedList == null ? new CountedList(null) : new CountedList(countedList.labels);
        this.tags = list;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value beginHeader returns must be passed to finishHeader after the last field to
        // close the block.
        int object = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 2, this.name, false);
        ParcelWriter.writeBoolean(out, 3, this.flag);
        ParcelWriter.writeString(out, 4, this.label, false);
        ParcelWriter.writeBoolean(out, 5, this.enabled);
        ParcelWriter.writeParcelable(out, 6, this.settings, flags, false);
        ParcelWriter.writeStringList(out, 7, this.tags, false);
        ParcelWriter.finishHeader(out, object);
    }
}
