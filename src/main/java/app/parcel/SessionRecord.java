/*
 * Parcelable record of a session. It holds title, description, subtitle, image and link strings, a
 * token, start and end times as longs, and two boolean flags. It also holds an ItemList of
 * attributes, a WebSignInCredential target and a list of ExtraInfo items. The constructor gives
 * attributes a private copy and makes items a non-null list. writeToParcel emits the thirteen
 * fields under safe-parcel ids 2 to 14, so changing an id or a field type changes the layout that
 * CREATOR must read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import auth.credential.WebSignInCredential;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class SessionRecord extends SafeParcelBase {
    public String imageUrl;
    public String subtitle;
    public String linkUrl;
    public List<ExtraInfo> items;
    public WebSignInCredential target;
    public String title, description, token;

    public long startTime, endTime;

    public ItemList attributes;

    public boolean enabled, active;

    public static final Parcelable.Creator<SessionRecord> CREATOR = new SessionRecordCreator();

    public SessionRecord(String title, String description, boolean enabled, String imageUrl, String linkUrl, ItemList attributeList, String token, String subtitle, long startTime, long endTime, boolean active, WebSignInCredential target, List<ExtraInfo> items) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        // always keep a fresh copy of the given attributes
        ItemList copy = new ItemList();
        // A null attributeList, or one whose items are null, yields an empty ItemList. Otherwise
        // the elements are added to the new list, so later additions to the caller's list do not
        // show up here, though the element objects themselves are shared.
        if (attributeList != null && attributeList.items != null) {
            copy.items.addAll(attributeList.items);
        }
        this.attributes = copy;
        this.token = token;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.active = active;
        this.target = target;
        // A null items argument becomes the empty ImmutableList, so items is never null after
        // construction and field 14 is always written from a list.
        this.items = items == null ? ImmutableList.emptyList() : items;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int object = ParcelWriter.beginHeader(out);
        // Fields are written in id order from 2 to 14 with no gaps. The times go under ids 10 and
        // 11 as 64-bit values.
        ParcelWriter.writeString(out, 2, this.title, false);
        ParcelWriter.writeString(out, 3, this.description, false);
        ParcelWriter.writeBoolean(out, 4, this.enabled);
        ParcelWriter.writeString(out, 5, this.imageUrl, false);
        ParcelWriter.writeString(out, 6, this.linkUrl, false);
        ParcelWriter.writeParcelable(out, 7, this.attributes, flags, false);
        ParcelWriter.writeString(out, 8, this.token, false);
        ParcelWriter.writeString(out, 9, this.subtitle, false);
        ParcelWriter.writeLong(out, 10, this.startTime);
        ParcelWriter.writeLong(out, 11, this.endTime);
        ParcelWriter.writeBoolean(out, 12, this.active);
        ParcelWriter.writeParcelable(out, 13, this.target, flags, false);
        ParcelWriter.writeTypedList(out, 14, this.items, false);
        ParcelWriter.finishHeader(out, object);
    }
}
