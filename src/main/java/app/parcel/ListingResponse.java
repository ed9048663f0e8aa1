/*
 * Parcelable response with a title, a list of ExtraInfo items and a WebSignInCredential, written
 * as safe-parcel fields 1, 2 and 3. ListingResponseCreator reads those ids back and passes them
 * into this constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import auth.credential.WebSignInCredential;
import common.internal.safeparcel.SafeParcelBase;
import common.parcel.ParcelWriter;

public final class ListingResponse extends SafeParcelBase {
    public List<ExtraInfo> items;

    public WebSignInCredential info;

    public String title;

    public static final Parcelable.Creator<ListingResponse> CREATOR = new ListingResponseCreator();

    public ListingResponse(String title, List<ExtraInfo> items, WebSignInCredential info) {
        this.title = title;
        // The list is stored as given, without copying. After reading, it is null when field 2 was
        // absent.
        this.items = items;
        this.info = info;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int object = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 1, this.title, false);
        ParcelWriter.writeTypedList(out, 2, this.items, false);
        ParcelWriter.writeParcelable(out, 3, this.info, flags, false);
        ParcelWriter.finishHeader(out, object);
    }
}
