/*
 * Immutable parcelable holding a name, an AccountLink and a description, written as safe-parcel
 * fields 1, 2 and 3. Its CREATOR, TargetParcelCreator, reads those ids and calls this constructor,
 * so both classes must change together.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.AccountLink;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class ShareInfo extends SafeParcelBase {
    public final String name;

    public final AccountLink link;

    public final String description;

    public static final Parcelable.Creator<ShareInfo> CREATOR = new TargetParcelCreator();

    public ShareInfo(String name, AccountLink link, String description) {
        this.name = name;
        this.link = link;
        this.description = description;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int object = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.name, false);
        // The link is nested through its own Parcelable support, with the caller's flags passed
        // on.
        ParcelWriter.writeParcelable(dest, 2, this.link, flags, false);
        ParcelWriter.writeString(dest, 3, this.description, false);
        ParcelWriter.finishHeader(dest, object);
    }
}
