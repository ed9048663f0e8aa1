/*
 * Parcelable pair of an int priority and a list of label strings, written as fields 1 and 2
 * between beginHeader and finishHeader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.internal.safeparcel.SafeParcelBase;
import common.util.StringChecks;
import common.parcel.ParcelWriter;

public final class CountedList extends SafeParcelBase {
    public static final Parcelable.Creator<CountedList> CREATOR = new CountedListCreator();
    public final int priority;
    public List<String> labels;

    public CountedList(int priority, List<String> list) {
        this.priority = priority;
        List list2;
        // Each element is replaced by the result of StringChecks.checkNotEmpty, which changes the
        // caller's list in place. The list is then wrapped as an unmodifiable view, and null or
        // empty input gives an immutable empty list.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); ++i) {
                list.set(i, StringChecks.checkNotEmpty(list.get(i)));
            }
            list2 = Collections.unmodifiableList(list);
        } else {
            list2 = Collections.emptyList();
        }
        this.labels = list2;
    }

    /**
     * Unlike the other constructor, this one fixes priority at 1 and copies the elements into a
     * fresh modifiable ArrayList.
     */
    public CountedList(List<String> list) {
        this.priority = 1;
        this.labels = new ArrayList<String>();
        if (list != null && !list.isEmpty()) {
            this.labels.addAll(list);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.priority);
        ParcelWriter.writeStringList(parcel, 2, this.labels, false);
        ParcelWriter.finishHeader(parcel, n2);
    }
}
